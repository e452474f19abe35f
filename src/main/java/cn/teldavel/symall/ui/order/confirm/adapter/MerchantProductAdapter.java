/*
 * Renders each orderable product in a merchant section: image with a placeholder, name, spec text,
 * unit price and quantity, and a row of colored tag labels. The tag row is rebuilt from the
 * product's card list on every bind, so recycled rows start empty before new labels are added.
 * MerchantOrderAdapter creates a new instance for each merchant row it binds.
 */
package cn.teldavel.symall.ui.order.confirm.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderProduct;
import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MerchantProductAdapter extends BaseQuickAdapter<ConfirmOrderProduct, BaseViewHolder> {

    public MerchantProductAdapter() {
        super(R.layout.confirm_order_frg_merchant_product_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderProduct item) {
        ImageView productImg = helper.getView(R.id.product_img);
        GlideImageLoader.loadImageWithPlaceHolder(productImg, item.getImage(), R.drawable.cart_default);
        helper.setText(R.id.product_name, item.getName());
        helper.setText(R.id.product_spec, item.getSpecificaDepict());
        // Values are prefixed as they come from the model; for example, price 8 and quantity 3
        // give " ¥ 8" and " x 3".
        helper.setText(R.id.product_price, " ¥ " + item.getPrice());
        helper.setText(R.id.product_number, " x " + String.valueOf(item.getQuantity()));
        //商品标签
        LinearLayout layoutCard = helper.getView(R.id.layout_product_cards);
        initCardLabel(layoutCard, item.getProductIdCards());
    }

    private void initCardLabel(LinearLayout layoutCard, List<ProductIdCard> productIdCards) {
        // Removing old labels first matters because row views are recycled. A product with no tags
        // would otherwise keep the labels of whatever product used the row before.
        layoutCard.removeAllViews();
        if (productIdCards == null || productIdCards.size() == 0) return;
        for (int i = 0; i < productIdCards.size(); i++) {
            TextView label = new TextView(mContext);
            label.setText(productIdCards.get(i).getName());
            label.setTextSize(10);
            label.setTextColor(mContext.getResources().getColor(R.color.white));
            // For example, a color of 00AA00 becomes #00AA00. An invalid string makes
            // Color.parseColor throw IllegalArgumentException.
            label.setBackgroundColor(Color.parseColor("#" + productIdCards.get(i).getColor()));
            // The padding of 10 and the margin of 8 are raw pixels, unlike text size 10, which is
            // in sp.
            label.setPadding(10, 0, 10, 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.rightMargin = 8;
            label.setLayoutParams(lp);
            layoutCard.addView(label);
        }
    }

}
