/*
 * Binds each ordered product into a row with image, name, spec, price and quantity, then rebuilds
 * a strip of colored text labels from the product's card list. The labels are created in code, one
 * TextView per card, and added left to right into the row's LinearLayout.
 */
package cn.teldavel.symall.ui.order.detail.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.detail.entity.OrderDetailProduct;
import cn.teldavel.symall.ui.order.detail.entity.ProductCard;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<OrderDetailProduct, BaseViewHolder> {

    public ProductAdapter() {
        super(R.layout.order_detail_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailProduct item) {
        ImageView iv_product = helper.getView(R.id.iv_product);
        // An empty image URL hides the image view, though the load call below still runs with the
        // placeholder.
        iv_product.setVisibility(TextUtils.isEmpty(item.getProductImage()) ? View.GONE : View.VISIBLE);
        GlideImageLoader.loadImageWithPlaceHolder(iv_product, item.getProductImage(), R.drawable.def_image);
        helper.setText(R.id.tv_product_name, item.getProductName());
        helper.setText(R.id.tv_product_spec, item.getSpecificaDepict());
        helper.setText(R.id.tv_product_price, item.getPrice());
        helper.setText(R.id.tv_product_number, " x " + item.getQuantity());

        LinearLayout layout_card = helper.getView(R.id.layout_product_cards);
        initCardLabel(layout_card, item.getProductIdCards());
    }

    private void initCardLabel(final LinearLayout layout_card, List<ProductCard> cards) {
        // Recycled rows still hold the labels of the item they showed last, so they are cleared
        // first; with a null or empty list the strip stays empty.
        layout_card.removeAllViews();
        if (cards != null && cards.size() != 0) {
            for (int i = 0; i < cards.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setText(cards.get(i).getName());
                textView.setTextSize(10);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                // The card color is stored without the hash, so a value such as FF2741 becomes
                // #FF2741 here.
                textView.setBackgroundColor(Color.parseColor("#" + cards.get(i).getColor()));
                // This padding and the right margin below are raw pixels, while setTextSize(10) is
                // in sp.
                textView.setPadding(10, 0, 10, 0);

                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.gravity = Gravity.CENTER_VERTICAL;
                linearParams.rightMargin = 8;
                textView.setLayoutParams(linearParams);
                layout_card.addView(textView);
            }
        }
    }
}
