/*
 * Lays out the coupon-category tabs for the coupon centre, sizing each tab from the screen width
 * and drawing one tab as selected. The constructor fixes the tab width once. convert applies that
 * width to every item and compares the holder's position with selectedPosition to pick the
 * selected or unselected image and text state. setSelectedPosition moves the highlight and
 * redraws.
 */
package cn.teldavel.symall.ui.home.ticket.center.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.home.ticket.center.entity.CouponCategory;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 领券中心优惠券类目adapter
 */

public class CenterCouponCategoryAdapter extends BaseQuickAdapter<CouponCategory, BaseViewHolder> {
    private List<CouponCategory> mData;
    private int mWidth;
    /**
     * Index of the highlighted tab; the first tab starts selected.
     */
    private int selectedPosition = 0;

    /**
     * Requires a non-empty list. At most four tabs share the screen width: on a 1080-pixel screen,
     * six categories get 270 pixels each and three get 360 each.
     */
    public CenterCouponCategoryAdapter(List<CouponCategory> data) {
        super(R.layout.ticket_category_item);
        mData = data;
        int width = DeviceUtil.getScreenPixelsWidth(CoreApplication.getInstance());
        if (mData.size() >= 4) {
            mWidth = width / 4;
        } else {
            mWidth = width / mData.size();
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CouponCategory couponCategory) {
        LinearLayout layoutCategoryItem = baseViewHolder.getView(R.id.layout_category_item);
        int position = baseViewHolder.getAdapterPosition();
        // The width is set again on every bind, so recycled views keep the computed width.
        layoutCategoryItem.setLayoutParams(new LinearLayout.LayoutParams(mWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView ivCategory = baseViewHolder.getView(R.id.iv_category);
        if (position == selectedPosition) {
            GlideImageLoader.loadImageWithPlaceHolder(ivCategory, couponCategory.getSelectImage(), R.drawable.icon_ticket, R.drawable.icon_ticket);
        } else {
            GlideImageLoader.loadImageWithPlaceHolder(ivCategory, couponCategory.getNotSelectImage(), R.drawable.icon_ticket, R.drawable.icon_ticket);
        }
        TextView tvCategoryName = baseViewHolder.getView(R.id.tv_category_name);
        tvCategoryName.setSelected(position == selectedPosition);
        tvCategoryName.setText(couponCategory.getName());
        // A tap anywhere on the tab is reported through the adapter's child-click listener.
        baseViewHolder.addOnClickListener(R.id.layout_category_item);
    }


    public void setSelectedPosition(int selectPosition) {
        // Redraws all items only when the index actually changes.
        if (selectedPosition != selectPosition) {
            selectedPosition = selectPosition;
            notifyDataSetChanged();
        }
    }
}
