/*
 * Binds cart items that can no longer be bought. Each row shows the product image, name and an
 * optional specification, with its selection box forced off and disabled. Only the clear button is
 * wired for clicks, and the arrow drawable is prepared once and reused for every row.
 */
package cn.teldavel.symall.ui.extension_function.village.cart.frg.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 无效的
 *
 */
public class VillageCartInvalidItemAdapter extends BaseQuickAdapter<VillageCartInfo.CartItem, BaseViewHolder> {

    private final Drawable downArrow;

    public VillageCartInvalidItemAdapter() {
        // No initial list is passed; rows come from data set on the adapter later.
        super(R.layout.village_cart_invalid_item, null);
        downArrow = CoreApplication.getInstance().getResources().getDrawable(R.drawable.arrow_down_gray);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set once
        // here to its natural size.
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageCartInfo.CartItem item) {
        helper.getAdapterPosition();
        ImageView ivChose = helper.getView(R.id.iv_chose);
        ImageView ivProduct = helper.getView(R.id.riv_product);
        TextView tvName = helper.getView(R.id.tv_name);
        RelativeLayout rlSpecification = helper.getView(R.id.rl_specification);
        TextView tvSpecification = helper.getView(R.id.tv_specification);
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.def_image);
        // 展示名称
        tvName.setText(item.getName());
        // 禁用选择框
        ivChose.setEnabled(false);
        // The box is reset on every bind because recycled rows may carry a selected state from
        // earlier use.
        ivChose.setSelected(false);

        tvSpecification.setText(item.getSpecificaDepict());
        // An empty description hides the specification row and removes the arrow, so a recycled
        // view does not keep an arrow from a previous item.
        if (TextUtils.isEmpty(item.getSpecificaDepict())) {
            rlSpecification.setVisibility(View.GONE);
            tvSpecification.setCompoundDrawables(null, null, null, null);
        } else {
            rlSpecification.setVisibility(View.VISIBLE);
            tvSpecification.setCompoundDrawables(null, null, downArrow, null);
            tvSpecification.setCompoundDrawablePadding(DeviceUtil.dp2px(mContext, 5));
        }
        // The clear button reaches the adapter's child-click listener, and no other view in the
        // row is registered.
        helper.addOnClickListener(R.id.tv_clear_item);
    }
}
