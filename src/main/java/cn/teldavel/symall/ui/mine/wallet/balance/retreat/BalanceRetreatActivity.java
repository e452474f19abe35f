/*
 * Screen for refunding a member card balance. On start it asks the presenter for the refund home
 * data and lists its notice lines. The user then enters a card number and captcha, and submit asks
 * the presenter to check the card. The presenter answers through showRetreatCheckResult, which
 * opens a confirm dialog. Confirming sends the refund with the card number and encrypted captcha
 * kept in fields from the check, and retreatSuccess opens the wallet home and closes this screen.
 * Network steps are skipped when NetWorkUtil reports no network.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.retreat;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.wallet.balance.retreat.entity.RetreatCheckResult;
import cn.teldavel.symall.ui.mine.wallet.balance.retreat.entity.RetreatHomeInfo;
import cn.teldavel.symall.ui.mine.wallet.balance.retreat.entity.RetreatHomeNotice;
import cn.teldavel.symall.ui.mine.wallet.home.WalletHomeActivity;
import cn.teldavel.symall.util.encryption.RsaUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;
import cn.teldavel.symall.widget.edit_text.filter.EmojiFilter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Objects;

/**
 * Description:会员卡余额退款.
 **/

public class BalanceRetreatActivity extends BaseActivity<BalanceRetreatPresenter> implements
        BalanceRetreatContract.IBalanceRetreatView {
    // 布局
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;

    @BindView(R.id.et_card_no)
    ClearCommonEditText etCardNo;// 会员卡号

    @BindView(R.id.et_captcha)
    ClearCommonEditText etCaptcha;// 验证码

    @BindView(R.id.tv_ensure)
    TextView tvEnsure;// 提交

    // 通知
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;

    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;

    @BindView(R.id.rv_notice_content)
    RecyclerView rvNoticeContent;
    /**
     * Created in initDataAndEvent before the home query, so showNotice can always call setNewData
     * on it.
     */
    private NoticeContentAdapter contentAdapter;

    // 数据
    private String cardNo;// 会员卡号
    /**
     * Set by checkOneCard and reused unchanged by retreatOneCard, so the refund sends the same
     * encrypted captcha that passed the check, not whatever is typed later.
     */
    private String captcha;// 加密后的验证码

    @Override
    protected BalanceRetreatPresenter getPresenter() {
        return new BalanceRetreatPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_retreat;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // Each watcher reads the other field, so submit is enabled only while both fields are
        // non-empty; clearing either one disables it again.
        etCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean cardNoBlank = s == null || s.length() <= 0;
                String strCaptcha = String.valueOf(etCaptcha.getText());

                //setEnable tvEnsure
                tvEnsure.setEnabled(!cardNoBlank && !TextUtils.isEmpty(strCaptcha));
            }
        });
        //过滤表情
        InputFilter[] filters = {new EmojiFilter()};
        // Only the captcha field filters emoji; the card number field has no filter set here.
        etCaptcha.setFilters(filters);
        etCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                boolean captchaBlank = s == null || s.length() <= 0;
                String strCardNo = String.valueOf(etCardNo.getText());

                //setEnable tvEnsure
                tvEnsure.setEnabled(!captchaBlank && !TextUtils.isEmpty(strCardNo));

            }
        });
        // Disabled until both watchers have seen text, because neither watcher runs before the
        // first edit.
        tvEnsure.setEnabled(false);// 初始化禁用--->输入后判断是否可以用

        contentAdapter = new NoticeContentAdapter();
        rvNoticeContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager
                .VERTICAL, false));
        rvNoticeContent.setAdapter(contentAdapter);

        // Runs last, after the adapter is attached, because a fast reply reaches showNotice, which
        // uses contentAdapter.
        getOneCardHome();
    }

    /**
     * 查询会员卡退款首页.
     */
    private void getOneCardHome() {
        // Offline, the error view is shown at once; its retry action calls this method again,
        // which rechecks the network.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getOneCardHome();
        } else {
            showError("");
        }
    }

    @Override
    public void showRetreatHomeInfo(RetreatHomeInfo homeInfo) {
        // A null home entity is treated like a failed load and shows the retry error view.
        if (homeInfo == null) {
            showError("");
            return;
        }
        showNotice(homeInfo);
    }

    private void showNotice(RetreatHomeInfo homeInfo) {
        RetreatHomeNotice notice = homeInfo.getNotice();
        // With no notice, the whole notice block is hidden and the list keeps whatever it held
        // before.
        if (notice == null) {
            llNotice.setVisibility(View.GONE);
            return;
        }
        llNotice.setVisibility(View.VISIBLE);
        tvNoticeTitle.setText(notice.getTitle());

        // setNewData replaces the list contents, so a retry after an error does not append
        // duplicate lines.
        contentAdapter.setNewData(notice.getContents());
    }

    /**
     * 查询会员卡基本信息判断是否可退款.
     */
    private void checkOneCard() {
        // Offline, tapping submit does nothing and gives no message.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            //get信息
            cardNo = Objects.requireNonNull(etCardNo.getText()).toString();
            String mCaptcha = Objects.requireNonNull(etCaptcha.getText()).toString();

            // Rechecked here even though submit is disabled on empty input, so the method stays
            // correct if it is called another way.
            if (TextUtils.isEmpty(cardNo)) {
                MyUtil.showToast("会员卡号不能为空!");
                etCardNo.requestFocus();
                return;
            }

            if (TextUtils.isEmpty(mCaptcha)) {
                MyUtil.showToast("验证码不能为空!");
                etCaptcha.requestFocus();
                return;
            }

            //验证码加密
            try {
                String strRsaPublicKey =
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCpDrtECal8FBNcKz3JfoNrSo//Fw3TP99Xa1KrHHP6Zuqkc+GFDy" +
                                "+gmu1gpUc0c92BAIYiRkH3IP7ipD1KLJ8YwCZGhSW+kFoHU2JG2xk7+9m13919sCSzBKrYYv+5eKAWmB5hKwYuMVJjc" +
                                "bcoUV6st3dzcCiExEk+IuQ7vDSIhQIDAQAB";

                // Uppercased before encryption, so "ab3x" is sent as the encryption of "AB3X", and
                // the typed case does not matter.
                mCaptcha = mCaptcha.toUpperCase();//大写字母
                byte[] data1 = mCaptcha.getBytes();
                byte[] encodedDate1 = RsaUtil.encryptByPublicKeyForSpilt(data1, strRsaPublicKey);
                // The encrypted bytes become Base64 text with Android's DEFAULT flags, which can
                // include line breaks.
                captcha = Base64.encodeToString(encodedDate1, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The check only sends; the reply arrives later through showRetreatCheckResult.
            mPresenter.checkOneCard(cardNo, captcha);//加密后的大写验证码
        }
    }

    @Override
    public void showRetreatCheckResult(RetreatCheckResult result) {
        // A null check result opens no dialog, so the user stays on the form.
        if (result == null) {
            return;
        }
        showRetreatCheckResultDialog(result);
    }

    private void showRetreatCheckResultDialog(RetreatCheckResult result) {
        // The dialog shows the message from the check result. Cancel only closes it, while confirm
        // starts the refund first and then closes it.
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(this);
        String strMsg = result.getMsg();
        builder.setTitle("温馨提示");
        builder.setContent(strMsg);
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("确认", (dialog, which) -> {
            retreatOneCard(result);
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * 发起退款.
     */
    private void retreatOneCard(RetreatCheckResult result) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The amount comes from the check result, not from user input. Offline, nothing is
            // sent and the dialog has already closed.
            mPresenter.retreatOneCard(cardNo, captcha, result.getAmount());
        }
    }

    @Override
    public void retreatSuccess() {
        goWallBalance();
    }

    /**
     * 跳转钱包首页
     */
    private void goWallBalance() {
        //启动时判断网络是否可用.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Offline, the screen stays open after a successful refund instead of going to the
            // wallet home.
            Intent mIntent = new Intent(mContext, WalletHomeActivity.class);
            startActivity(mIntent);
            finish();
        }
    }

    @Override
    public void showLoading() {
        // Switches to the loading state only while isContent() is false, and makes the layout
        // visible if it was INVISIBLE.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // Calls showContent only while isContent() is false, so a second call does nothing.
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // The error view is given a retry listener that re-runs the home query.
        layoutProgress.showError(v -> getOneCardHome());
    }

    @OnClick({R.id.iv_back, R.id.tv_ensure})
    void onClick(View view) {
        // Back closes the screen; submit starts the card check.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ensure:
                checkOneCard();
                break;
        }
    }

    /**
     * Static nested adapter that binds each notice line string to the text view of one row layout.
     */
    public static class NoticeContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public NoticeContentAdapter() {
            super(R.layout.balance_retreat_notice_content_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_notice_content, item);
        }
    }
}
