/*
 * Shows each AutoPayConfirmOrderProduct as a row with its name, unit price, quantity and a
 * subtotal line. convert rebuilds all four texts on every bind, so a reused row never keeps the
 * previous item's values. One color span, created with the adapter, colors the amount that follows
 * the last colon of the subtotal line.
 */
package cn.teldavel.symall.ui.auto_pay.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayConfirmOrderProduct;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * desc: 确认订单商品Adapter
 */

public class OrderProductAdapter extends BaseQuickAdapter<AutoPayConfirmOrderProduct, BaseViewHolder> {
    /**
     * Created once and passed to setSpan on every bind instead of being allocated for each row.
     */
    private ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF2741"));

    public OrderProductAdapter() {
        super(R.layout.auto_pay_order_product_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoPayConfirmOrderProduct item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvQuantity = helper.getView(R.id.tv_quantity);
        TextView tvSubTotal = helper.getView(R.id.tv_subTotal);

        tvName.setText(item.getName());
        tvPrice.setText(" ¥ " + item.getPrice());
        tvQuantity.setText(" x " + item.getQuantity());

        // When isShowSavePrice is false the prefix is empty and the line holds only the subtotal
        // part.
        String savePrice = item.isShowSavePrice() ? "优惠: ¥ " + item.getSavePrice() + " " : "";
        String subTotal = savePrice + "小计: ¥ " + item.getSubTotal();
        // lastIndexOf skips the saving's colon, so only the subtotal amount is colored: in "优惠: ¥
        // 5 小计: ¥ 20" the span covers " ¥ 20".
        int index = subTotal.lastIndexOf(":");
        SpannableString spannableString = new SpannableString(subTotal);
        // The span runs from just after the colon to the end of the string;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside it.
        spannableString.setSpan(foregroundColorSpan, index + 1, subTotal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSubTotal.setText(spannableString);
    }
}
