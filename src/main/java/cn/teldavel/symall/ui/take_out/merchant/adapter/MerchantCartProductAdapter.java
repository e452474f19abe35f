/*
 * Binds each CartProductItem to a merchant_cart_product_item row. The row shows the image, name,
 * prices, specification, a flow of colored tag chips and the quantity. Discount price,
 * specification and tags are hidden or cleared when the item lacks them, so a recycled row shows
 * none of the previous item's values. Taps on the reduce and add buttons are not handled here;
 * they are reported through the BaseQuickAdapter child-click mechanism.
 */
package cn.teldavel.symall.ui.take_out.merchant.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.cart.entity.CartProductItem;
import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class MerchantCartProductAdapter extends BaseQuickAdapter<CartProductItem, BaseViewHolder> {
    public MerchantCartProductAdapter() {
        super(R.layout.merchant_cart_product_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartProductItem item) {
        ImageView ivProduct = helper.getView(R.id.iv_product);
        TextView tvDiscountPrice = helper.getView(R.id.tv_discount_price);
        TextView tvSpecification = helper.getView(R.id.tv_specification);
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tag_flow_layout);
        EditText etQuantity = helper.getView(R.id.et_quantity);

        // Until the product image loads, or when there is no image, the cart_default drawable is
        // shown.
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.cart_default);

        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, " ¥ " + item.getPrice())
                .setText(R.id.tv_discount_price, " ¥ " + item.getDiscountPrice());
        // TextUtils.isEmpty is true for both null and "". The discount text is filled in first and
        // then hidden in that case, so a stale " ¥ " string never shows.
        tvDiscountPrice.setVisibility(TextUtils.isEmpty(item.getDiscountPrice()) ? View.GONE : View.VISIBLE);

        String specificaDepict = item.getSpecificaDepict();
        // Visibility is reset on every bind so a reused row doesn't keep the previous item's
        // state.
        tvSpecification.setVisibility(!TextUtils.isEmpty(specificaDepict) ? View.VISIBLE : View.GONE);
        tvSpecification.setText(specificaDepict);

        List<ProductIdCard> productIdCards = item.getProductIdCards();
        // With a null or empty tag list, no tag adapter is set on this row and a recycled row's
        // old tags are removed.
        if (productIdCards != null && productIdCards.size() > 0) {
            // A new TagAdapter is created on each bind, so the tags always follow the current
            // item's list.
            tagFlowLayout.setAdapter(new TagAdapter<ProductIdCard>(productIdCards) {
                @Override
                public View getView(FlowLayout parent, int position, ProductIdCard productIdCard) {
                    // mContext is the context field of BaseQuickAdapter.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.product_tag_view, parent, false);
                    TextView textView = view.findViewById(R.id.tv_product_tag);
                    textView.setText(productIdCard.getName());
                    // setTextSize(float) uses sp, so this is 10sp. The padding and margins below
                    // are raw pixel values, not dp.
                    textView.setTextSize(10);
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                    // The server color is given without a leading "#". For example, "FF5500"
                    // becomes "#FF5500" before parsing.
                    textView.setBackgroundColor(Color.parseColor("#" + productIdCard.getColor()));
                    textView.setPadding(10, 0, 10, 0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER_VERTICAL;
                    params.rightMargin = 12;
                    params.bottomMargin = 10;
                    textView.setLayoutParams(params);
                    return textView;
                }
            });
        } else {
            tagFlowLayout.removeAllViews();
        }

        // The quantity is always written from the item, replacing anything typed into a recycled
        // row.
        etQuantity.setText(String.valueOf(item.getQuantity()));
        // Registers the reduce and add frames so their taps reach the adapter's item-child click
        // listener along with the row position.
        helper.addOnClickListener(R.id.fl_reduce).addOnClickListener(R.id.fl_add);
    }
}
