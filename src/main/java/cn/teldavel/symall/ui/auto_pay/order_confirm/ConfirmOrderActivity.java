/*
 * Drives the self-service checkout confirmation screen through a presenter. It loads order
 * details, shows products, member card, coupons, promotions, points and totals, and reloads
 * whenever the points choice changes. A ten-minute timer asks the presenter whether the cart is
 * still valid. The screen either keeps waiting or sends the user back. Submitting an order passes
 * the current coupon, points and card choices to the presenter. The screen then opens either a
 * payment-channel screen or a success screen, depending on the amount due.
 */
package cn.teldavel.symall.ui.auto_pay.order_confirm;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.auto_pay.adapter.ConfirmPromotionAdapter;
import cn.teldavel.symall.ui.auto_pay.adapter.OrderProductAdapter;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayConfirmOrderInfo;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayCoupon;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayCouponChild;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayPoint;
import cn.teldavel.symall.ui.auto_pay.entity.ConfirmPromotion;
import cn.teldavel.symall.ui.auto_pay.entity.MemberCard;
import cn.teldavel.symall.ui.auto_pay.frg.CardChooseFragment;
import cn.teldavel.symall.ui.auto_pay.frg.CouponUsedFragment;
import cn.teldavel.symall.ui.pay.channel.PaymentChannelActivity;
import cn.teldavel.symall.ui.pay.success.PaySuccessActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.view.recyclerview.SwipeItemLayout;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import java.util.List;

public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.IConfirmOrderView {

    /**
     * The view fields below are assigned by ConfirmOrderActivity_ViewBinding and set back to null
     * when it unbinds, so they are only usable between those two points.
     */
    ProgressLayout layoutProgress;
    TextView tvWarehouseName;
    TextView tvProductQuantity;
    RecyclerView rvProduct;

    LinearLayout layoutCard;
    TextView tvCard;
    TextView tvCardDescribe;
    LinearLayout layoutCoupon;
    TextView tvCoupon;
    TextView tvCouponDescribe;

    RecyclerView rvPromotion;
    LinearLayout layoutPoint;
    TextView tvPoint;
    CheckBox cbSelectedPoint;

    TextView tvTotalMessage;
    TextView tvPromotionPrice;

    TextView tvSubmitOrder;

    private AutoPayConfirmOrderInfo confirmOrderInfo;
    private OrderProductAdapter orderProductAdapter;
    private ForegroundColorSpan foregroundColorSpan;
    private MemberCard memberCard;
    private List<AutoPayCouponChild> couponChildren;
    /**
     * Starts true and is only switched off when the loaded order has an empty coupon list; it is
     * sent with every reload and with order creation.
     */
    private boolean isUseCoupon = true;
    /**
     * Follows the points checkbox; each change triggers a fresh confirmOrder call so totals
     * reflect the choice.
     */
    private boolean isPointPay = false;
    private FragmentManager fragmentManager;
    private CountDownTimer countDownTimer;
    /**
     * Holds the member card text from the server, or a card chosen later through setDefaultCardNo,
     * and is sent as the card number when the order is created.
     */
    private String defaultCardNo;
    private ConfirmPromotionAdapter promotionAdapter;
    /**
     * Local mirror of the checkbox state so a tap on the whole points row can toggle the checkbox
     * without reading it back.
     */
    private boolean isPointChecked;

    @Override
    protected ConfirmOrderPresenter getPresenter() {
        return new ConfirmOrderPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auto_pay_confirm_order;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        fragmentManager = getSupportFragmentManager();
        // One span instance is shared by the total line and the points line to colour their amount
        // parts red.
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF2741"));

        if (null == orderProductAdapter) {
            orderProductAdapter = new OrderProductAdapter();
        }
        rvProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProduct.addItemDecoration(new MyItemDecoration(CoreApplication.getInstance(), 0, R.drawable.divider_efefef));
        rvProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvProduct.setAdapter(orderProductAdapter);

        // Loads order data immediately and starts the ten-minute validity window at the same time.
        getData();
        timeCount();
    }

    private void timeCount() {
        // Total 600000 ms with one-second ticks; onTick does nothing, so only the end of the
        // window matters.
        countDownTimer = new CountDownTimer(10 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                countDownTimer.cancel();
                // After the window expires the presenter checks the cart using the stored member,
                // cart and store ids, and answers through showChange.
                checkCart();
            }
        }.start();
    }

    private void checkCart() {
        mPresenter.checkCart(CoreApplication.getSyMemberId(), CoreApplication.getAutoCartId(), CoreApplication.getStoreId());
    }

    @Override
    public void showChange(boolean isChange, String message) {
        if (isChange) {
            // When the check reports true, the same timer is restarted for another ten minutes
            // rather than a new one being created.
            countDownTimer.start();
        } else {
            // Otherwise a dialog that cannot be dismissed by tapping outside tells the user the
            // cart prices may have changed, and its button closes this screen.
            SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
            builder.setContent("购物车内商品价格可能发生了变化，即将为您返回购物车查看");
            builder.setPositiveButton("好的", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                finish();
            });
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    public void getData() {
        mPresenter.confirmOrder(CoreApplication.getSyMemberId(), CoreApplication.getStoreId(), isUseCoupon, isPointPay);
    }

    @Override
    public void showLoading() {
        // Loading and content states only switch while the progress layout is not already showing
        // content, so reloads after the first display (for example after toggling points) keep the
        // current content visible.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        layoutProgress.showError(view -> {
            // The retry tap only reloads when a network connection is available; otherwise the
            // error view stays.
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                getData();
            }
        });
    }

    @Override
    public void showConfirmOrderInfo(AutoPayConfirmOrderInfo confirmOrderInfo) {
        // Kept so getOrderId can later pass the total order amount to the success screen.
        this.confirmOrderInfo = confirmOrderInfo;

        tvWarehouseName.setText(confirmOrderInfo.getMidName());
        tvProductQuantity.setText(confirmOrderInfo.getItemCount());
        orderProductAdapter.setNewData(confirmOrderInfo.getConfirmOrderProducts());

        memberCard = confirmOrderInfo.getCard();
        if (null != memberCard) {
            // A card that should not pop a chooser loses its trailing drawable and its row is
            // disabled, so onClick never opens the card chooser for it.
            if (!memberCard.getPop()) {
                tvCardDescribe.setCompoundDrawables(null, null, null, null);
                layoutCard.setEnabled(false);
            } else {
                layoutCard.setEnabled(true);
            }
            defaultCardNo = memberCard.getDesc();
            // An empty description shows a placeholder text, but defaultCardNo still keeps the
            // empty value that createOrder will send.
            if (TextUtils.isEmpty(defaultCardNo)) {
                tvCardDescribe.setText("暂无会员卡");
            } else {
                tvCardDescribe.setText(memberCard.getDesc());
            }
            tvCard.setText(memberCard.getName());
        }

        AutoPayCoupon coupon = confirmOrderInfo.getCoupon();
        if (null != coupon) {
            couponChildren = confirmOrderInfo.getCoupon().getCoupons();
            // With no coupons the row is disabled and coupon use is turned off, so later reloads
            // and order creation request no coupon.
            if (couponChildren.isEmpty()) {
                tvCouponDescribe.setCompoundDrawables(null, null, null, null);
                layoutCoupon.setEnabled(false);
                setUseCoupon(false);
            } else {
                layoutCoupon.setEnabled(true);
            }
            tvCoupon.setText(coupon.getName());
            tvCouponDescribe.setText(coupon.getDesc());
        }

        List<ConfirmPromotion> orderPromotions = confirmOrderInfo.getOrderPromotions();
        if (null != orderPromotions && orderPromotions.size() > 0) {
            rvPromotion.setVisibility(View.VISIBLE);
            setPromotionData(orderPromotions);
        } else {
            rvPromotion.setVisibility(View.GONE);
        }

        AutoPayPoint point = confirmOrderInfo.getPoint();
        if (null != point) {
            showPoint(point);
        }

        String strMessageOrigin = "实付金额 ¥ " + confirmOrderInfo.getTotalOrderAmount();
        SpannableString ss = new SpannableString(strMessageOrigin);
        // Offset 5 is where the ¥ sign starts, after four label characters and a space; for amount
        // 12.50 the text "实付金额 ¥ 12.50" has length 12, so characters 5 to 12, "¥ 12.50", turn red.
        ss.setSpan(foregroundColorSpan, 5, strMessageOrigin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotalMessage.setText(ss);

        String totalDiscountAmountStr = confirmOrderInfo.getTotalDiscountAmount();
        if (!TextUtils.isEmpty(totalDiscountAmountStr)) {
            // The discount line is hidden only for an empty string or the exact texts "0" and
            // "0.00"; a value such as "0.0" would still be shown.
            if (!(totalDiscountAmountStr.equals("0") || totalDiscountAmountStr.equals("0.00"))) {
                tvPromotionPrice.setVisibility(View.VISIBLE);
            } else {
                tvPromotionPrice.setVisibility(View.GONE);
            }
        } else {
            tvPromotionPrice.setVisibility(View.GONE);
        }
        // The text is set even when the line is hidden, so an empty or zero value is still written
        // into the view.
        tvPromotionPrice.setText("总优惠金额 ¥ " + totalDiscountAmountStr);
    }

    private void showPoint(AutoPayPoint point) {
        // The joined text always contains at least one space, so it is never empty here.
        String description = point.getFirstDesc() + " " + point.getSecondDesc();
        if (!TextUtils.isEmpty(description)) {
            // Only the part after the last space is coloured. For first "A" and second "B" the
            // text is "A B", the index is 1, and the span covers position 2 to 3. A space inside
            // the second part moves the split further right.
            int index = description.lastIndexOf(" ");
            if (index > 0) {
                SpannableString ss = new SpannableString(description);
                ss.setSpan(foregroundColorSpan, index + 1, description.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPoint.setText(ss);
            } else {
                tvPoint.setText(description);
            }
        }

        isPointChecked = point.isCheck();
        // The server's check state is applied before this call's listener is attached.
        cbSelectedPoint.setChecked(point.isCheck());
        // A greyed-out points option disables both the row and the checkbox, so neither can toggle
        // points.
        layoutPoint.setEnabled(!point.isGray());
        cbSelectedPoint.setEnabled(!point.isGray());
        cbSelectedPoint.setClickable(!point.isGray());
        cbSelectedPoint.setOnCheckedChangeListener((compoundButton, b) -> {
            // Every change of the checkbox, whether from a tap on it or from the row toggle below,
            // updates isPointPay and reloads the order from the server.
            isPointPay = b;
            getData();
        });

        layoutPoint.setOnClickListener(view -> {
            // Tapping the row flips the mirrored flag and pushes it into the checkbox, which fires
            // the listener above.
            isPointChecked = !isPointChecked;
            cbSelectedPoint.setChecked(isPointChecked);
        });
    }

    /**
     * Reuses one adapter across reloads and replaces its data with the latest promotion list.
     */
    private void setPromotionData(List<ConfirmPromotion> promotionList) {
        if (null == promotionAdapter) {
            promotionAdapter = new ConfirmPromotionAdapter();
        }
        rvPromotion.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPromotion.addItemDecoration(new MyItemDecoration(CoreApplication.getInstance(), 0, R.drawable.divider_efefef));
        rvPromotion.setAdapter(promotionAdapter);

        promotionAdapter.setNewData(promotionList);
    }

    /**
     * Called by the view binding for the member card row, the coupon row and the submit button.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_member_card:
                if (null == memberCard)
                    return;
                // The chooser opens only when the server marked the card as poppable; a null card
                // is ignored.
                if (memberCard.getPop()) {
                    showMemberCardFragment();
                }
                break;
            case R.id.layout_coupon:
                // The coupon chooser opens only when the last loaded order had at least one
                // coupon.
                if (null != couponChildren && couponChildren.size() > 0) {
                    showCouponFragment(couponChildren);
                }
                break;
            case R.id.tv_submit_order:
                createOrder();
                break;
        }
    }

    private void showMemberCardFragment() {
        CardChooseFragment fragment = CardChooseFragment.newInstance(memberCard.getCardItems(), defaultCardNo);
        fragment.showAllowingStateLoss(fragmentManager, "CardChooseFragment");
    }

    /**
     * Updates both the card number later sent by createOrder and the visible card description.
     */
    public void setDefaultCardNo(String defaultCardNo) {
        this.defaultCardNo = defaultCardNo;
        tvCardDescribe.setText(defaultCardNo);
    }

    private void createOrder() {
        mPresenter.createOrder(CoreApplication.getSyMemberId(), CoreApplication.getStoreId(), isUseCoupon(), isPointPay, defaultCardNo);
    }

    @Override
    public void submitIng() {
        // Disables the submit button while an order request is running so it cannot be sent twice;
        // submitFailed and summitComplete enable it again.
        tvSubmitOrder.setEnabled(false);
    }

    @Override
    public void submitFailed() {
        tvSubmitOrder.setEnabled(true);
    }

    @Override
    public void summitComplete() {
        tvSubmitOrder.setEnabled(true);
    }

    @Override
    public void getOrderId(String orderId, boolean isZero) {
        Intent intent;
        // When the presenter flags the order as zero-amount, the payment step is skipped. The
        // success screen gets the order id, the loaded total and a fixed payment-method label.
        // Otherwise the payment channel screen receives the order id. In both cases this screen
        // finishes.
        if (isZero) {
            intent = new Intent(this, PaySuccessActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderIds", orderId);
            bundle.putString("orderAmount", confirmOrderInfo.getTotalOrderAmount());
            bundle.putString("pluginName", "券码支付");
            intent.putExtra("order_list_type", "self");
            intent.putExtras(bundle);
        } else {
            intent = new Intent(this, PaymentChannelActivity.class);
            intent.putExtra("order_list_type", "self");
            intent.putExtra("orderId", orderId);
        }
        startActivity(intent);
        finish();
    }

    private void showCouponFragment(List<AutoPayCouponChild> couponChildren) {
        CouponUsedFragment fragment = CouponUsedFragment.newInstance(couponChildren);
        fragment.showAllowingStateLoss(fragmentManager, "CouponUsedFragment");
    }

    public boolean isUseCoupon() {
        return isUseCoupon;
    }

    public void setUseCoupon(boolean useCoupon) {
        isUseCoupon = useCoupon;
    }
}
