/*
 * Renders each OrderSelfItem as a card with merchant, status, amount and item count, plus a
 * horizontal strip of product images, a single product name row and a row of action buttons built
 * at bind time. convert fills every row and hands clicks back through the OrderListCallback given
 * to setOrderListCallback: an action button calls doButtonOperation with its op type, and a tap on
 * any image in the strip calls goOrderDetail. Clicks on fl_product and tv_order_sn go through
 * BaseQuickAdapter's item-child click mechanism instead.
 */
package cn.teldavel.symall.ui.order.list.frg.self.adapter;

import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.list.frg.self.entity.OrderSelfButton;
import cn.teldavel.symall.ui.order.list.frg.self.entity.OrderSelfItem;
import cn.teldavel.symall.ui.order.list.frg.self.entity.OrderSelfProduct;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderSelfListAdapter extends BaseQuickAdapter<OrderSelfItem, BaseViewHolder> {

    /**
     * Implemented by the owner of the list; both methods receive the bound order, and neither is
     * called while no callback is set.
     */
    public interface OrderListCallback {
        void doButtonOperation(String type, OrderSelfItem orderItem);

        void goOrderDetail (OrderSelfItem orderItem);
    }
    private OrderListCallback orderListCallback;

    public OrderSelfListAdapter() {
        super(R.layout.order_self_list_item);
    }

    /**
     * Runs for every bind, including recycled holders, so the three optional sections get their
     * visibility set in both branches rather than keeping a previous order's state.
     */
    @Override
    protected void convert(BaseViewHolder holder, final OrderSelfItem orderItem) {
        TextView merchantTV = holder.getView(R.id.tv_order_merchant);
        TextView orderStateTV = holder.getView(R.id.tv_order_status_name);
        LinearLayout orderLL = holder.getView(R.id.ll_product);
        RecyclerView productImageRV = holder.getView(R.id.rv_product_image);
        TextView orderAmountImage = holder.getView(R.id.tv_order_amount_image);
        TextView countTVImage = holder.getView(R.id.tv_order_count_image);
        LinearLayout singleItem = holder.getView(R.id.ll_product_single);
        TextView productName = holder.getView(R.id.tv_product_name);
        TextView orderAmount = holder.getView(R.id.tv_order_amount);
        TextView countTV = holder.getView(R.id.tv_order_count);
        LinearLayout orderBtnLL = holder.getView(R.id.ll_buttons);

        orderStateTV.setText(orderItem.getStatusName());
        merchantTV.setText(orderItem.getMerchantName());
        countTV.setText(orderItem.getItemCount());
        countTVImage.setText(orderItem.getItemCount());
        // 显示金额
        String rmb = orderItem.getRmb();
        // Only the part after the currency prefix is enlarged: with rmb "¥" and amount "25.00" the
        // text is "¥25.00", start is 1 and characters 1 to 6 get 1.2 times the size; with an empty
        // prefix start is 0 and the whole text is enlarged.
        int start = TextUtils.isEmpty(rmb)? 0 : rmb.length();
        String amountText = rmb + orderItem.getOrderAmout();
        SpannableString span = new SpannableString(amountText);
        span.setSpan(new RelativeSizeSpan(1.2f), start, amountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderAmount.setText(span);
        orderAmountImage.setText(span);
        // 多商品显示
        if (orderItem.getImage().isShow()) {
            orderLL.setVisibility(View.VISIBLE);
            // A fresh image adapter and layout manager are created on every bind, so the strip
            // never shows images from the order a recycled row held before.
            final OrderSelfImageAdapter productImageAdapter = new OrderSelfImageAdapter();
            productImageRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            productImageRV.setAdapter(productImageAdapter);
            productImageAdapter.setNewData(orderItem.getImage().getImages());
            // Any image tap opens the detail of the whole order; the tapped position is not used.
            productImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (orderListCallback != null) {
                        orderListCallback.goOrderDetail(orderItem);
                    }
                }
            });
        } else {
            orderLL.setVisibility(View.GONE);
        }
        // 单商品显示
        OrderSelfProduct orderItemInfo = orderItem.getItem();
        // The single-product row and the image strip are toggled independently, so both, one or
        // neither may show depending on the two show flags.
        if (orderItemInfo.isShow()) {
            productName.setText(orderItemInfo.getProductName());
            singleItem.setVisibility(View.VISIBLE);
        } else {
            singleItem.setVisibility(View.GONE);
        }

        // 按钮布局展示
        List<OrderSelfButton> orderButtonsModels = orderItem.getOrderButtons();
        // Buttons are rebuilt from scratch; without clearing, a recycled row would keep the
        // previous order's buttons as well.
        orderBtnLL.removeAllViews();
        if (orderButtonsModels != null && orderButtonsModels.size() > 0) {
            orderBtnLL.setVisibility(View.VISIBLE);
            for (int i = 0; i < orderButtonsModels.size(); i ++) {
                final OrderSelfButton buttonInfo = orderButtonsModels.get(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Right margins are raw pixels: with three buttons the first two get 16 px after
                // them and the last gets 0, so the row ends flush.
                params.setMargins(0, 0, 16, 0);
                if (i == orderButtonsModels.size() - 1) {
                    params.setMargins(0,0,0,0);
                }
                TextView button = new TextView(mContext);
                Resources resources = mContext.getResources();
                if (buttonInfo.getIsImportant()) {
                    button.setBackground(resources.getDrawable(R.drawable.bg_border_circle_red_white));
                    button.setTextColor(resources.getColor(R.color.base_font_red));
                } else {
                    button.setBackground(resources.getDrawable(R.drawable.circle_white_1dp_cccccc));
                    button.setTextColor(resources.getColor(R.color.base_font_hint));
                }
                // Padding is in pixels while setTextSize(12) is in scaled sp, so the padding does
                // not grow with the font scale.
                button.setPadding(30, 10, 30, 10);
                button.setText(buttonInfo.getOpName());
                button.setTextSize(12);
                button.setLayoutParams(params);
                button.setTag(R.id.order_obj, orderItem);
                button.setTag(R.id.order_type, buttonInfo.getOpType());
                button.setText(buttonInfo.getOpName());
                button.setOnClickListener((View view) -> {
                    if (orderListCallback != null) {
                        orderListCallback.doButtonOperation(buttonInfo.getOpType(), orderItem);
                    }
                });
                orderBtnLL.addView(button);
            }
        } else {
            orderBtnLL.setVisibility(View.GONE);
        }

        // These two clicks are routed to the adapter's OnItemChildClickListener, not to
        // OrderListCallback.
        holder.addOnClickListener(R.id.fl_product);
        holder.addOnClickListener(R.id.tv_order_sn);
    }

    /**
     * May be set or replaced at any time; the listeners read the field when clicked, so rows bound
     * earlier use the newest callback.
     */
    public void setOrderListCallback(OrderListCallback orderListCallback) {
        this.orderListCallback = orderListCallback;
    }
}
