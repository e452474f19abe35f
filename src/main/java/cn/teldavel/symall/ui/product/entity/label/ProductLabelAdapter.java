/*
 * Binds a list of ProductIdCard labels to the product_label layout, one TextView per label.
 * convert sets the label text and then picks one of five gradient backgrounds by code, falling
 * back to a plain background.
 */
package cn.teldavel.symall.ui.product.entity.label;

import android.widget.TextView;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductLabelAdapter extends BaseQuickAdapter<ProductIdCard, BaseViewHolder> {
    public ProductLabelAdapter() {
        super(R.layout.product_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductIdCard el) {
        // Held so the background can be set directly; the text itself is set through the helper.
        TextView textView = helper.getView(R.id.tv_label);
        helper.setText(R.id.tv_label, el.getName());
        String code = el.getCode();
        // Each test calls equals on the constant, so a null code never throws and simply reaches
        // the final else.
        if (ProductIdCard.code_season.equals(code) || ProductIdCard.code_kill.equals(code) || ProductIdCard.code_second.equals(code) ||
                ProductIdCard.code_gift.equals(code) || ProductIdCard.code_flash.equals(code) || ProductIdCard.code_shop.equals(code)) {
            textView.setBackgroundResource(R.drawable.bg_gradient_label_promotion);
        } else if (ProductIdCard.code_preSellSale.equals(code) || ProductIdCard.code_wholeSale.equals(code)) {
            textView.setBackgroundResource(R.drawable.bg_gradient_label_sec_kill);
        } else if (ProductIdCard.code_specialPrice.equals(code) || ProductIdCard.code_giftGoods.equals(code)) {
            textView.setBackgroundResource(R.drawable.bg_gradient_label_special);
        } else if (ProductIdCard.code_couponNo.equals(code)) {
            textView.setBackgroundResource(R.drawable.bg_gradient_label_coupon_no);

        } else if (ProductIdCard.code_preSell.equals(code) || ProductIdCard.code_oayep.equals(code) || ProductIdCard.code_virtual.equals(code)
                || ProductIdCard.code_group.equals(code) || ProductIdCard.code_bargain.equals(code)
        ) {
            textView.setBackgroundResource(R.drawable.bg_gradient_label_coupon);

        } else {
            // Used for null codes and for any code outside the five groups above.
            textView.setBackgroundResource(R.drawable.bg_ff2741_corner_3);
        }
    }
}
