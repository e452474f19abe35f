/*
 * Binds regular cart items into swipeable rows, filling in name, quantity, image, checked state,
 * specification with a dropdown arrow, and price. It then enables the minus and plus buttons
 * according to the quantity and registers child clicks on the row's interactive views. The clicks
 * are only registered here; what they do is decided by whatever handles the adapter's child-click
 * events.
 */
package cn.teldavel.symall.ui.extension_function.village.cart.frg.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * 普通商品
 *
 */
public class VillageCartItemAdapter extends BaseQuickAdapter<VillageCartInfo.CartItem, BaseViewHolder> {

    /**
     * Shared by every row and sized once in the constructor, because setCompoundDrawables draws
     * only within the drawable's bounds.
     */
    private final Drawable downArrow;

    public VillageCartItemAdapter() {
        super(R.layout.village_cart_item);
        downArrow = CoreApplication.getInstance().getResources().getDrawable(R.drawable.arrow_down_gray);
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageCartInfo.CartItem item) {
        SwipeMenuLayout smlItem = helper.getView(R.id.swipeMenuLayout);
        ImageView ivChose = (ImageView) helper.getView(R.id.iv_chose);
        RoundCornerImageView ivProduct = (RoundCornerImageView) helper.getView(R.id.riv_product);
        RelativeLayout rlSpecification = (RelativeLayout) helper.getView(R.id.rl_specification);
        TextView tvSpecification = helper.getView(R.id.tv_specification);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        TextView tvReduce = (TextView) helper.getView(R.id.tv_reduce);
        TextView tvPlus = (TextView) helper.getView(R.id.tv_plus);

        // The quantity is written as plain text, so 3 shows as "3".
        helper.setText(R.id.tv_name, item.getName()).
                setText(R.id.et_product_count, String.valueOf(item.getQuantity()));

        // 商品图片
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.def_image);
        // 选中状态
        ivChose.setSelected(item.isChecked());
        // 规格描述
        tvSpecification.setText(item.getSpecificaDepict());
        // An empty description hides the row and clears the arrow; otherwise the arrow is shown
        // 5dp from the text, and each branch resets what a recycled view might still hold.
        if (TextUtils.isEmpty(item.getSpecificaDepict())) {
            rlSpecification.setVisibility(View.GONE);
            tvSpecification.setCompoundDrawables(null, null, null, null);
        } else {
            rlSpecification.setVisibility(View.VISIBLE);
            tvSpecification.setCompoundDrawables(null, null, downArrow, null);
            tvSpecification.setCompoundDrawablePadding(DeviceUtil.dp2px(mContext, 5));
        }
        // 商品价钱
        PriceUtil.setPrice(tvPrice, item.getPrice(), new RelativeSizeSpan(1.5f), new RelativeSizeSpan(1.2f));
        // 数量
        long quantity = item.getQuantity();
        // Minus is enabled only above 1, so the count cannot be lowered below 1; for example,
        // quantity 1 leaves minus disabled and plus enabled.
        tvReduce.setEnabled(quantity > 1);
        // Plus is disabled from 10000 up; 9999 still allows one more step to 10000.
        tvPlus.setEnabled(quantity < 10000);

        // These eight views report taps through the adapter's child-click listener; any view not
        // listed here sends no child click.
        helper.addOnClickListener(R.id.iv_chose)
                .addOnClickListener(R.id.iv_product)
                .addOnClickListener(R.id.tv_name)
                .addOnClickListener(R.id.tv_specification)
                .addOnClickListener(R.id.tv_reduce)
                .addOnClickListener(R.id.tv_plus)
                .addOnClickListener(R.id.et_product_count)
                .addOnClickListener(R.id.tv_delete);
    }
}
