/*
 * Bottom-sheet dialog that confirms a face-to-face payment. initEventAndData reads the order from
 * its arguments to fill the title, description rows, amount and current payment source, then
 * labels the action button. The payment source row opens the card choice dialog as a child, which
 * reports back through setPayType. The action button calls pay or setPayPassword on the callback
 * depending on the button code. showPayPasswordFragment opens a password entry child and forwards
 * the password with the selected asset number and type to payWithPassword.
 */
package cn.teldavel.symall.ui.pay.face_2_face.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.member.password.pay.frg.PayPasswordFragment;
import cn.teldavel.symall.ui.pay.face_2_face.entity.PayFaceItemOrderAmount;
import cn.teldavel.symall.ui.pay.face_2_face.entity.PayFaceItemOrderDesc;
import cn.teldavel.symall.ui.pay.face_2_face.entity.PayFaceItemType;
import cn.teldavel.symall.ui.pay.face_2_face.entity.PayFaceOrderInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayFaceConfirmPayFragment extends BaseDialogMVPFragment {

    public static PayFaceConfirmPayFragment newInstance(PayFaceOrderInfo payFaceOrderInfo) {
        Bundle args = new Bundle();
        args.putSerializable("data", payFaceOrderInfo);
        PayFaceConfirmPayFragment fragment = new PayFaceConfirmPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    TextView tvTitle;
    RecyclerView rvOrderDesc;
    TextView tvOrderAmount;
    TextView tvPayName;
    TextView tvPayValue;
    TextView tvAction;
    /**
     * Child dialogs are tracked so that opening a new one first dismisses a visible previous one.
     */
    private PayFaceCardChoiceFragment choiceFragment;
    /**
     * Receives every outcome of this dialog, including closing; when unset, the close icon and
     * action button do nothing.
     */
    private PayFaceConfirmPayCallback payFaceConfirmPayCallback;
    private PayPasswordFragment payPasswordFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_face_confirm_pay;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        OrderDescAdapter orderDescAdapter = new OrderDescAdapter();
        rvOrderDesc.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvOrderDesc.setAdapter(orderDescAdapter);
        if (getArguments() != null) {
            PayFaceOrderInfo payFaceOrderInfo = (PayFaceOrderInfo) getArguments().getSerializable("data");
            this.payFaceOrderInfo = payFaceOrderInfo;
            if (payFaceOrderInfo != null) {
                PayFaceOrderInfo.PayFaceItem pay = payFaceOrderInfo.getPay();
                if (pay != null) {
                    tvTitle.setText(pay.getTitle());
                    orderDescAdapter.setNewData(pay.getItems());

                    List<PayFaceItemOrderAmount> orderAmounts = pay.getOrderAmount();
                    // The label is all fragment names joined, e.g. "¥" and "25.00" give "¥25.00".
                    // That string begins with the first fragment, so firstIndex is 0 and the 1.5x
                    // size span covers the whole text, here characters 0 to 6.
                    String amount = getAmount(orderAmounts);
                    if (!TextUtils.isEmpty(amount)) {
                        String first = orderAmounts.get(0).getName();
                        int firstIndex = amount.indexOf(first);
                        SpannableString spannableString = new SpannableString(amount);
                        spannableString.setSpan(new RelativeSizeSpan(1.5f), firstIndex, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvOrderAmount.setText(spannableString);
                    }
                    // The initial asset type comes from param, so it is copied onto the item type
                    // before setPayType stores assetNo and assetType; a later choice replaces it
                    // with the chosen source's type.
                    PayFaceItemType payType = pay.getPayType();
                    PayFaceOrderInfo.PayFaceParam param = payFaceOrderInfo.getParam();
                    if (param != null && payType != null) {
                        payType.setAssetType(param.getAssetType());
                    }
                    setPayType(payType);
                }
                // The button is read even when pay is null; its name labels the action view and
                // its code is checked on each click in buttonAction.
                this.button = payFaceOrderInfo.getButton();
                tvAction.setText(button.getName());
            }
        }
    }

    /**
     * Records code and asset type for showChoiceFragment and the password flow; a null item
     * changes nothing, so the previous selection stays.
     */
    public void setPayType(PayFaceItemType item) {
        if (item != null) {
            tvPayName.setText(item.getName());
            tvPayValue.setText(item.getValue());
            assetNo = item.getCode();
            assetType = item.getAssetType();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.FILL_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    /**
     * Returns null for a null or empty list, which leaves the amount label untouched.
     */
    private String getAmount(List<PayFaceItemOrderAmount> orderAmounts) {
        if (orderAmounts != null && orderAmounts.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < orderAmounts.size(); i++) {
                sb.append(orderAmounts.get(i).getName());
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Handles the payment source row, the close icon and the action button; other ids are ignored.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pay_choice:
                showChoiceFragment();
                break;
            case R.id.iv_close:
                if (payFaceConfirmPayCallback != null) {
                    payFaceConfirmPayCallback.dismiss();
                }
                break;
            case R.id.tv_action:
                buttonAction();
                break;
        }
    }

    /**
     * Passes this dialog's order and current assetNo so the list can tick the selected source.
     */
    private void showChoiceFragment() {
        dismissChoiceFragment();
        this.choiceFragment = PayFaceCardChoiceFragment.newInstance(this.payFaceOrderInfo, this.assetNo);
        this.choiceFragment.showAllowingStateLoss(getChildFragmentManager(), "PayFaceConfirmPayFragment");
    }

    /**
     * Only a visible dialog is dismissed and forgotten; a hidden one keeps its reference until it
     * is replaced.
     */
    private void dismissChoiceFragment() {
        if (this.choiceFragment != null) {
            if (this.choiceFragment.isVisible()) {
                this.choiceFragment.dismiss();
                this.choiceFragment = null;
            }
        }
    }

    private PayFaceOrderInfo.PayFaceButton button;

    /**
     * Nothing happens without a button or a callback, and codes other than pay and initPwd are
     * ignored.
     */
    private void buttonAction() {
        if (button == null) {
            return;
        }
        if (PayFaceOrderInfo.PayFaceButton.code_pay.equals(button.getCode())) {
            if (payFaceConfirmPayCallback != null) {
                payFaceConfirmPayCallback.pay();
            }
        } else if (PayFaceOrderInfo.PayFaceButton.code_initPwd.equals(button.getCode())) {
            if (payFaceConfirmPayCallback != null) {
                payFaceConfirmPayCallback.setPayPassword();
            }
        }
    }

    private PayFaceOrderInfo payFaceOrderInfo;
    private String assetNo;
    private String assetType;

    /**
     * The completion listener reads assetNo and assetType when the password arrives rather than
     * when the dialog opens, so it uses whichever source is selected at that moment.
     */
    public void showPayPasswordFragment() {
        dismissPayPasswordFragment();
        payPasswordFragment = PayPasswordFragment.newInstance();
        payPasswordFragment.showAllowingStateLoss(getChildFragmentManager(), "PayFaceConfirmPayFragment");
        payPasswordFragment.setCompleteListener(password -> {
            dismissPayPasswordFragment();
            if (payFaceConfirmPayCallback != null) {
                payFaceConfirmPayCallback.payWithPassword(password, assetNo, assetType);
            }
        });
    }

    /**
     * Unlike dismissChoiceFragment, this keeps the reference after dismissing;
     * showPayPasswordFragment overwrites it.
     */
    private void dismissPayPasswordFragment() {
        if (payPasswordFragment != null) {
            if (payPasswordFragment.isVisible()) {
                payPasswordFragment.dismiss();
            }
        }
    }

    public PayFaceConfirmPayFragment setPayFaceConfirmPayCallback(PayFaceConfirmPayCallback payFaceConfirmPayCallback) {
        this.payFaceConfirmPayCallback = payFaceConfirmPayCallback;
        return this;
    }

    private static class OrderDescAdapter extends BaseQuickAdapter<PayFaceItemOrderDesc, BaseViewHolder> {

        public OrderDescAdapter() {
            super(R.layout.pay_face_confirm_pay_order_desc);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayFaceItemOrderDesc item) {
            View view_divider = helper.getView(R.id.view_divider);
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_value, item.getValue());
        }
    }

    /**
     * pay and setPayPassword follow the button codes pay and initPwd, dismiss follows the close
     * icon, and payWithPassword gets the entered password with the selected asset number and type.
     */
    public interface PayFaceConfirmPayCallback {
        void pay();

        void setPayPassword();

        void dismiss();

        void payWithPassword(String pwd, String assetNo, String assetType);
    }
}
