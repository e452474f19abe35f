/*
 * Renders each gift card order as one list row. A row shows the order number and receive text,
 * three amount lines, the card's name, price, quantity and image, and a row of action buttons
 * built from the order's button list. Button taps call the activity's doOperation with the button
 * and its order, so the activity handles payment, invoices and give-to-friend. Each time a row is
 * bound, the amount texts are cleared and the button container is emptied first.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.list;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.gift_card.order.list.entity.OrderAmount;
import cn.teldavel.symall.ui.mine.gift_card.order.list.entity.OrderButton;
import cn.teldavel.symall.ui.mine.gift_card.order.list.entity.OrderGiftCard;
import cn.teldavel.symall.ui.mine.gift_card.order.list.entity.OrderInfo;
import cn.teldavel.symall.ui.mine.gift_card.order.list.entity.OrderListItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商场礼品卡购买 订单列表适配器
 * 涉及到支付和开发票
 */

public class GiftCardOrderListAdapter extends BaseQuickAdapter<OrderListItem, BaseViewHolder> {

    /**
     * The owning activity, which receives the doOperation calls.
     */
    private GiftCardOrderListActivity mActivity;

    public GiftCardOrderListAdapter(GiftCardOrderListActivity mActivity) {
        super(R.layout.gift_card_order_list_item);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderListItem item) {
        // 单个礼品卡订单内容
        OrderInfo orderInfo = item.getOrder();
        OrderGiftCard orderGiftCard = item.getOrderItem();
        List<OrderButton> buttons = item.getButtons();
        if (orderInfo != null) {
            // 订单号
            helper.setText(R.id.tv_order_sn, orderInfo.getOrderSn())
                    // 订单领取描述信息
                    .setText(R.id.tv_order_receive_desc, orderInfo.getReceiveQuantity());
            // 订单金额信息
            try {
                // Needs at least three amount entries: two plain, the third coloured. A null list
                // or a shorter one throws, the exception is ignored, and the amount views not yet
                // set stay empty.
                TextView tvAmount3 = helper.getView(R.id.tv_amount_3);
                // Cleared first because rows are reused; without this, a failed step would leave
                // the previous order's amounts showing.
                helper.setText(R.id.tv_amount_1, "")
                        .setText(R.id.tv_amount_2, "")
                        .setText(R.id.tv_amount_3, "");
                List<OrderAmount> amountInfos = orderInfo.getAmount();
                helper.setText(R.id.tv_amount_1, amountInfos.get(0).getName())
                        .setText(R.id.tv_amount_2, amountInfos.get(1).getName());
                // If the third name has no ¥, setSpan throws on a start of -1 and the catch below
                // leaves tv_amount_3 blank.
                setSpan(tvAmount3, amountInfos.get(2).getName());
            } catch (Exception ignored) {
            }
        }

        if (orderGiftCard != null) {
            // 礼品卡图片
            RoundCornerImageView ivGiftCard = helper.getView(R.id.iv_gift_card);
            helper.setText(R.id.tv_name, orderGiftCard.getName())
                    // 面额
                    .setText(R.id.tv_price, orderGiftCard.getActualAmount())
                    // 数量
                    .setText(R.id.tv_quantity, orderGiftCard.getQuantity());

            GlideImageLoader.loadImageWithPlaceHolder(ivGiftCard, orderGiftCard.getImage(), R.drawable.banner_def);
        }

        // 订单action button group
        LinearLayout llButtons = helper.getView(R.id.ll_buttons);
        // Reused rows still hold their old buttons, so the container is emptied before this
        // order's buttons are added. When there are no buttons it is hidden.
        llButtons.removeAllViews();
        if (buttons != null && buttons.size() > 0) {
            llButtons.setVisibility(View.VISIBLE);
            for (int i = 0; i < buttons.size(); i++) {
                OrderButton orderButton = buttons.get(i);
                //线性布局参数Margins（left，top，right，bottom）
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // A 16 px right margin separates the buttons. The last button gets none, so the
                // row ends flush.
                layoutParams.setMargins(0, 0, 16, 0);
                if (i == buttons.size() - 1) {
                    layoutParams.setMargins(0, 0, 0, 0);
                }
                //动态添加button
                TextView tvButton = new TextView(mContext);
                Resources resources = mContext.getResources();
                //button是红色外框，背景白色，字体红色
                if (orderButton.isRed()) {
                    tvButton.setBackground(resources.getDrawable(R.drawable.bg_border_circle_red_white));
                    tvButton.setTextColor(resources.getColor(R.color.base_font_red));
                } else {
                    //button外框灰色，背景白色，字体灰色
                    tvButton.setBackground(resources.getDrawable(R.drawable.circle_white_1dp_cccccc));
                    tvButton.setTextColor(resources.getColor(R.color.base_font_hint));
                }
                // Padding is in raw pixels, while the text size is 12sp.
                tvButton.setPadding(30, 10, 30, 10);
                tvButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tvButton.setLayoutParams(layoutParams);
                tvButton.setText(orderButton.getName());
                // Captures this row's button and item, so the tap reports the order the row was
                // drawn for.
                tvButton.setOnClickListener(v -> mActivity.doOperation(orderButton, item));
                llButtons.addView(tvButton);
            }
        } else {
            llButtons.setVisibility(View.GONE);
        }
    }

    /**
     * 设置字体颜色
     *
     * @param textView
     * @param spanString
     */
    private void setSpan(TextView textView, String spanString) {
        // Null or empty text leaves the view unchanged.
        if (TextUtils.isEmpty(spanString)) return;
        String color = "#FF2741";
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
        // Colors the text from the first ¥ to the end; for example, in "合计 ¥100" only "¥100" turns
        // red. Without a ¥ the start is -1 and setSpan throws.
        int startPosition = spanString.indexOf("¥");
        SpannableString span = new SpannableString(spanString);
        span.setSpan(colorSpan, startPosition, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

}
