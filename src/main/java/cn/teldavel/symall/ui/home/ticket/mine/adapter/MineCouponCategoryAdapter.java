/*
 * Turns coupon categories into cells of the ticket_category_item layout, each a quarter of the
 * screen wide, with one cell marked as selected. The selected index lives in this adapter. convert
 * compares each holder's adapter position with that index to pick the selected or unselected image
 * URL and to set the text's selected state. Taps on a cell's layout go to the listener set on the
 * adapter through addOnClickListener.
 */
package cn.teldavel.symall.ui.home.ticket.mine.adapter;

import android.util.TypedValue;
import android.view.View;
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

public class MineCouponCategoryAdapter extends BaseQuickAdapter<CouponCategory, BaseViewHolder> {

    private List<CouponCategory> mData;
    private int mWidth;
    private int selectedPosition = 0;


    public MineCouponCategoryAdapter(List<CouponCategory> data) {
        super(R.layout.ticket_category_item);
        this.mData = data;
        int totalWidth = DeviceUtil.getScreenPixelsWidth(CoreApplication.getInstance());
        // Each cell gets a quarter of the screen width by integer division. A 1080-pixel screen
        // gives 270 pixels per cell, so four cells fill one screen width.
        mWidth = totalWidth / 4;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponCategory category) {
        int position = helper.getAdapterPosition();
        LinearLayout layoutCategory = helper.getView(R.id.layout_category_item);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutCategory.setLayoutParams(layoutParams);
        ImageView ivCategory = helper.getView(R.id.iv_category);
        ivCategory.setVisibility(View.GONE);
        if (position == selectedPosition){
            GlideImageLoader.loadImageWithPlaceHolder(ivCategory, category.getSelectImage(), R.drawable.icon_ticket, R.drawable.icon_ticket);
        }else {
            GlideImageLoader.loadImageWithPlaceHolder(ivCategory, category.getNotSelectImage(), R.drawable.icon_ticket, R.drawable.icon_ticket);
        }
        TextView tvCategroyName = helper.getView(R.id.tv_category_name);
        tvCategroyName.setSelected(position == selectedPosition);
        tvCategroyName.setText(category.getName());
        tvCategroyName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        helper.addOnClickListener(R.id.layout_category_item);
    }

    /**
     * Redraws only when the index actually changes. Selection depends on position rather than on
     * the item, so every visible cell has to rebind, which is why the whole data set is notified.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }
}
