/*
 * Binds shopping-cart products, choosing between an editable QuantityView and plain quantity text
 * by isAddQuantity. Each row gets a subtotal line whose amount after the last colon is coloured
 * with one shared ForegroundColorSpan. Quantity edits, number-picker requests and the delete
 * button each read the product from a view tag and call back into ShoppingCartActivity; updates
 * and deletion pass the product id as a string. Every bound QuantityView is recorded by adapter
 * position so setQuantityViewEnable can switch them all at once.
 */
package cn.teldavel.symall.ui.auto_pay.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayCartProduct;
import cn.teldavel.symall.ui.auto_pay.shopping_cart.ShoppingCartActivity;
import cn.teldavel.symall.view.QuantityView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CartProductAdapter extends BaseQuickAdapter<AutoPayCartProduct, BaseViewHolder> {

    private ForegroundColorSpan foregroundColorSpan;

    private ShoppingCartActivity shoppingCartActivity;

    /**
     * QuantityViews keyed by adapter position; a rebind at the same position replaces the stored
     * view.
     */
    private SparseArray<QuantityView> quantityViewSparseArray;

    public CartProductAdapter(ShoppingCartActivity shoppingCartActivity) {
        super(R.layout.auto_pay_shopping_cart_item);

        this.shoppingCartActivity = shoppingCartActivity;

        foregroundColorSpan = new ForegroundColorSpan(
                Color.parseColor("#FF2741"));
        quantityViewSparseArray = new SparseArray<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoPayCartProduct item) {
        final QuantityView quantityView = helper.getView(R.id.view_quantity);
        final TextView tvQuantity = helper.getView(R.id.tv_quantity);
        quantityViewSparseArray.put(helper.getAdapterPosition(), quantityView);
        quantityView.setViewFocusable(false);
        quantityView.setTag(item);
        int quantity = item.getQuantity();
        quantityView.setText(quantity + "");
        tvQuantity.setText(quantity + "");
        // The same flag shows either the stepper or the plain text, and further down it decides
        // whether the stepper is enabled.
        if (item.isAddQuantity()) {
            quantityView.setVisibility(View.VISIBLE);
            tvQuantity.setVisibility(View.GONE);
        } else {
            quantityView.setVisibility(View.GONE);
            tvQuantity.setVisibility(View.VISIBLE);
        }
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); /*设置中划线*/
        //判断是否支持加减按钮
        if (!item.isAddQuantity()) {
            tvMarketPrice.setVisibility(View.GONE);
        } else {
            tvMarketPrice.setVisibility(View.VISIBLE);
        }
        quantityView.setViewEnabled(item.isAddQuantity());
        helper
                .setText(R.id.tv_name, item.getFullName())
                .setText(R.id.tv_price, "¥ " + item.getPrice())
                .setText(R.id.tv_market_price, "¥ " + item.getMarketPrice());
        TextView tvTip = helper.getView(R.id.tv_tip);
        String tips = item.getTips();
        tvTip.setText(tips);
        // An empty or null tip removes the tip view from the layout instead of leaving a blank
        // line.
        tvTip.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
        TextView tvSubTotal = helper.getView(R.id.tv_subTotal);
        String price = "";
        //判断是否显示省钱数字
        if (item.isShowSavePrice()) {
            price = "优惠: ¥ " + item.getSavePrice() + " ";
            tvMarketPrice.setVisibility(View.VISIBLE);
        } else {
            tvMarketPrice.setVisibility(View.GONE);
        }
        price += "小计: ¥ " + item.getSubTotal();
        // lastIndexOf picks the subtotal colon even when the savings part comes first. For a
        // subtotal of 20 without savings, the text has its colon at index 2, so indices 3 to 8, "
        // ¥ 20", take the colour.
        int index = price.lastIndexOf(":");
        SpannableString ss = new SpannableString(price);
        ss.setSpan(foregroundColorSpan, index + 1, price.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSubTotal.setText(ss);

        quantityView.setUpdateTextListener(new QuantityView.UpdateTextListener() {
            public void update(String text, QuantityView quantityView) {
                // The product is read from the view's tag at callback time, so it is the item of
                // the latest bind.
                AutoPayCartProduct product = (AutoPayCartProduct) quantityView.getTag();
                //提交数量的修改
                shoppingCartActivity.updateQuantity(String.valueOf(product.getId()), text);
            }
        });
        quantityView.setShowNumberFragmentListener(new QuantityView.ShowNumberFragmentListener() {
            public void showNumberFragment(QuantityView quantityView) {
                AutoPayCartProduct product = (AutoPayCartProduct) quantityView.getTag();
                shoppingCartActivity.showNumberFragment(product);
            }
        });
        Button rightView = helper.getView(R.id.right_view);
        rightView.setTag(item);
        rightView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AutoPayCartProduct product = (AutoPayCartProduct) v.getTag();
                //删除商品
                shoppingCartActivity.deleteProduct(String.valueOf(product.getId()));
            }
        });
    }

    /**
     * 设置数量是否可以点击的状态
     *
     * @param enable
     */
    public void setQuantityViewEnable(boolean enable) {
        // valueAt walks the stored entries by index, so every recorded view is reached whatever
        // its position key.
        if (quantityViewSparseArray != null && quantityViewSparseArray.size() > 0) {
            for (int i = 0; i < quantityViewSparseArray.size(); i++) {
                QuantityView quantityView = quantityViewSparseArray.valueAt(i);
                quantityView.setViewEnabled(enable);
            }
        }
    }
}
