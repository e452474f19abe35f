/*
 * Binds one invalid (no longer purchasable) cart product row: its image with a placeholder, name,
 * price with a yuan sign, tax line and specification text. The spec line's down-arrow drawable is
 * loaded once in the constructor and reused on every bind. The editing flag is only stored here.
 */
package cn.teldavel.symall.ui.cart.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.cart.entity.CartProductItem;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CartInvalidProductAdapter extends BaseQuickAdapter<CartProductItem, BaseViewHolder> {


    private boolean isEditing;

    /**
     * Loaded and given bounds once in getDrawable, then shared by every row.
     */
    private Drawable downArrow;

    public CartInvalidProductAdapter() {
        // A null list starts the adapter empty; rows arrive later through setNewData.
        super(R.layout.cart_invalid_product_item, null);

        // Must run before any bind, since convert attaches downArrow to the spec view.
        getDrawable();
    }

    @Override
    protected void convert(BaseViewHolder helper, CartProductItem item) {
        helper.getAdapterPosition();


        ImageView ivProductImage = helper.getView(R.id.invalid_product_img);
        TextView tvName = helper.getView(R.id.product_name);

        GlideImageLoader.loadImageWithPlaceHolder(ivProductImage, item.getImage(), R.drawable.cart_default);
        tvName.setText(item.getName());
        // 折扣单价
        TextView tv_product_discount = helper.getView(R.id.product_discount);
        String price = item.getPrice();
        // Passing RelativeSizeSpan(1) keeps the price text at normal size.
        CommonUtil.setPrice(tv_product_discount, new RelativeSizeSpan(1), price, "¥", "¥");

        // 税
        TextView tvTax = helper.getView(R.id.product_tax);
        tvTax.setVisibility(View.GONE);
        // Tax text is built only for a non-empty value other than "0.00"; a zero tax keeps the
        // view hidden.
        if (!TextUtils.isEmpty(item.getTax())) {

            if (!"0.00".equals(item.getTax())) {
                tvTax.setText("(税) ¥  " + item.getTax());
                tvTax.setVisibility(View.VISIBLE);
            } else {
                tvTax.setVisibility(View.GONE);
            }

        }
        tvTax.setVisibility(View.GONE);


        TextView tvSpec = helper.getView(R.id.product_spec);

        tvSpec.setText(item.getSpecificaDepict());

        // Rows are recycled, so the empty case also clears the compound drawable left from an
        // earlier bind.
        if (TextUtils.isEmpty(item.getSpecificaDepict())) {
            tvSpec.setVisibility(View.GONE);
            tvSpec.setCompoundDrawables(null, null, null, null);

        } else {
            tvSpec.setVisibility(View.VISIBLE);
            tvSpec.setCompoundDrawables(null, null, downArrow, null);
            // The gap between text and arrow is 5dp, converted to pixels for the current screen.
            tvSpec.setCompoundDrawablePadding(DeviceUtil.dp2px(mContext, 5));
        }
    }

    private void getDrawable() {
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size.
        downArrow = CoreApplication.getInstance().getResources().getDrawable(R.drawable.arrow_down_gray);
        // 这一步必须要做,否则不会显示.
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());

    }



    /**
     * 设置可编辑状态
     */
    public void setEditing(boolean editing) {
        // Only stores the flag; this call does not rebind any rows.
        isEditing = editing;
    }



}
