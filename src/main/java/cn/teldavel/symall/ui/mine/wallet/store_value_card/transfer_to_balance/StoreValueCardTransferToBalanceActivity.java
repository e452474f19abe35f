/*
 * Runs the screen that moves money from a store-value card into the account balance. On start it
 * reads the preselected card number and loads card data through the presenter. showHomeData then
 * either fills the header for the matching card or, when a card change was requested, opens the
 * card list dialog; the card picked there comes back through setView. A transfer tap checks that
 * an amount was typed, asks for the pay password in a dialog, then sends the card number, amount
 * and hashed password to the presenter. After a successful transfer it reloads the card data and
 * broadcasts flag_transfer_success through ListenerManager.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.transfer_to_balance;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.member.password.pay.frg.PayPasswordFragment;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.home.StoreValueCard;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.home.StoreValueCard.Info;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;
import cn.teldavel.symall.widget.edit_text.filter.EmojiFilter;

import java.util.List;

public class StoreValueCardTransferToBalanceActivity extends BaseActivity<TransferToBalancePresenter> implements TransferToBalanceContract.ITransferToBalanceView {

    /**
     * Intent extra keys; param_card_no picks the card shown first.
     */
    public static final String param_data = "data";
    public static final String param_card_no = "cardNo";
    /**
     * Event name broadcast after a successful transfer.
     */
    public static final String flag_transfer_success = "StoreValueCardTransferSuccess";

    ProgressLayout layoutProgress;
    TextView tvName;
    TextView tvAmount;
    ClearCommonEditText etTransferAmount;

    /**
     * Becomes true after the first load that returns at least one card. From then on, load errors
     * no longer replace the page with the error layout.
     */
    private boolean hasInit = false;
    /**
     * Set by a tap on the card row so that the next successful load opens the card list instead of
     * refreshing the header. It is cleared once used, or when there is no network.
     */
    private boolean isChangeCard = false;
    private Info info;
    /**
     * Card the transfer is sent from; it starts as the intent extra and setView replaces it.
     */
    private String cardNo;
    /**
     * Balance of the selected card; the tv_all button copies it into the amount field.
     */
    private float amountFloat;

    private StoreValueCardTransferCardListFragment cardListFragment;
    private PayPasswordFragment payPasswordFragment;

    @Override
    protected TransferToBalancePresenter getPresenter() {
        return new TransferToBalancePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        cardNo = getIntent().getStringExtra(param_card_no);
        InputFilter filter[] = {new EmojiFilter()};
        etTransferAmount.setFilters(filter);//过滤表情输入
        setListener();
        getHomeData();
    }

    /**
     * 输入框监听
     */
    private void setListener() {
        etTransferAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //支持2位小数监听
                if (s.toString().contains(".")) {
                    // Keeps at most two digits after the point. In "12.345" the point is at index
                    // 2, and 6 - 1 - 2 = 3 digits follow it, so the text is cut to its first 5
                    // characters, "12.34", and the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(
                            ".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        etTransferAmount.setText(s);
                        etTransferAmount.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etTransferAmount.setText(s);
                    etTransferAmount.setSelection(2);
                }
                // A leading zero followed by anything other than a point collapses to "0": "07"
                // becomes "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().startsWith(".", 1)) {
                        etTransferAmount.setText(s.subSequence(0, 1));
                        etTransferAmount.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Without network no request is made, and a pending card change is dropped so that a later
     * load does not open the list unexpectedly.
     */
    private void getHomeData() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getHomeData();
        } else {
            if (isChangeCard) isChangeCard = false;
        }
    }

    @Override
    public void showHomeData(StoreValueCard data) {
        // A null payload is treated as a load error, which showError ignores once the page has
        // loaded.
        if (data == null) {
            showError("");
            return;
        }

        List<Info> cardInfos = data.getCardInfos();
        if (cardInfos != null && cardInfos.size() > 0) {
            if (!hasInit) {
                hasInit = true;
            }
            // Reached after a tap on the card row: the list opens with the fresh data, and the
            // header is left unchanged.
            if (isChangeCard) {
                isChangeCard = false;
                showCardListFragment(data);
            } else {
                // On the normal path the header shows the card whose number equals cardNo. If no
                // card matches, setView receives null and leaves the header as it was.
                setView(getCardInfo(cardInfos));
            }
            // Clears the amount after every successful load, including the reload that follows a
            // transfer.
            etTransferAmount.setText("");
        } else {
            MyUtil.showToast("暂无更多储值卡,请您先添加!");
        }
    }

    /**
     * Public so the card list fragment can apply a chosen card. Besides the labels, it updates
     * cardNo and amountFloat, which later transfers and the tv_all button read.
     */
    public void setView(final Info info) {
        if (info != null) {
            this.cardNo = info.getCardNo();
            String name = info.getTitle() + "(" + info.getCardNo() + ")";
            tvName.setText(name);
            String amount = "可用余额:" + info.getAmount() + "元";
            tvAmount.setText(amount);
            amountFloat = info.getAmount();
        }
    }

    /**
     * Linear search by card number. It returns the first match, or null when the list is empty or
     * nothing matches.
     */
    private Info getCardInfo(List<Info> cardInfos) {
        if (cardInfos != null && cardInfos.size() > 0) {
            for (int i = 0; i < cardInfos.size(); i++) {
                Info info = cardInfos.get(i);
                if (cardNo.equals(info.getCardNo())) {
                    return info;
                }
            }
        }
        return null;
    }

    private void showCardListFragment(StoreValueCard data) {
        // Closes a visible earlier list first so two list dialogs are not stacked; the old
        // reference is dropped only if that list was visible.
        dismissCardListFragment();
        cardListFragment = StoreValueCardTransferCardListFragment.newInstance(data, cardNo);
        cardListFragment.showAllowingStateLoss(getSupportFragmentManager(), "StoreValueCardTransferToBalanceActivity");
    }

    private void dismissCardListFragment() {
        if (cardListFragment != null) {
            if (cardListFragment.isVisible()) {
                cardListFragment.dismiss();
                cardListFragment = null;
            }
        }
    }

    @Override
    public void showLoading() {
        // The spinner appears only while isContent() is false, so reloads after content has
        // appeared leave the page in place.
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
        if (!hasInit) {
            // The retry action on the error layout repeats the card data request.
            layoutProgress.showError(v -> getHomeData());
        }
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_transfer_card:
                isChangeCard = true;
                getHomeData();
                break;
            case R.id.tv_all:
                // Writes the full balance as text, so 12.5 becomes "12.5", and puts the cursor at
                // the end.
                String amount = String.valueOf(amountFloat);
                etTransferAmount.setText(amount);
                if (!TextUtils.isEmpty(amount)) {
                    etTransferAmount.setSelection(amount.length());
                }
                break;
            case R.id.tv_transfer_into:
                startTransfer();
                break;
            default:
                break;
        }
    }

    private void startTransfer() {
        // Only an empty amount is turned away before the password dialog opens; any other text is
        // passed on as typed.
        String amountStr = String.valueOf(etTransferAmount.getText()).trim();
        if (TextUtils.isEmpty(amountStr)) {
            MyUtil.showToast("请您输入转入金额!");
            etTransferAmount.requestFocus();
            return;
        }
        showPayPasswordFragment();
    }

    private void showPayPasswordFragment() {
        dismissPayPasswordFragment();
        // Builds a new password dialog each time; its completion listener passes the entered
        // password to transferIntoBalance.
        payPasswordFragment = PayPasswordFragment.newInstance();
        payPasswordFragment.showAllowingStateLoss(getSupportFragmentManager(), "PaymentChannelActivity");
        payPasswordFragment.setCompleteListener(password -> transferIntoBalance(password));
    }

    private void dismissPayPasswordFragment() {
        if (payPasswordFragment != null) {
            if (payPasswordFragment.isVisible()) {
                payPasswordFragment.dismiss();
            }
        }
    }

    private void transferIntoBalance(String password) {
        // Closes the password dialog before sending. Without network nothing is sent and no
        // message appears.
        dismissPayPasswordFragment();
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String amount = String.valueOf(etTransferAmount.getText()).trim();
            // The password goes through StringUtil.md5 rather than being sent as entered.
            mPresenter.transferIntoBalance(cardNo, amount, StringUtil.md5(password));
        }
    }

    @Override
    public void showTransferSuccess() {
        // Reloading refreshes the header balance and clears the amount field, and the broadcast
        // then notifies other listeners.
        getHomeData();
        sendBroadcast();
    }

    private void sendBroadcast() {
        ListenerManager.getInstance().sendBroadCast(flag_transfer_success);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_value_card_transfer_to_balance;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
