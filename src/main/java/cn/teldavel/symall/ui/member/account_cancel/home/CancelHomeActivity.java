/*
 * First screen of account cancellation. On start it asks the presenter for the page info (title,
 * subtitle and rule list), or shows the retryable error state when offline. The presenter answers
 * through showLoading, showContent, showError and showCancelHomeInfo. The apply button calls
 * applyCancel. showApplyCancelResult then routes on the jump type: "fail" opens
 * CancelFailureActivity with the whole result. "pass" stores the number from the result, requests
 * a captcha for it and opens CaptchaCheckActivity. The mobile field carries that number from
 * getCaptcha to goPass.
 */
package cn.teldavel.symall.ui.member.account_cancel.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.member.account_cancel.captcha.CaptchaCheckActivity;
import cn.teldavel.symall.ui.member.account_cancel.failure.CancelFailureActivity;
import cn.teldavel.symall.ui.member.account_cancel.home.entity.ApplyCancelResult;
import cn.teldavel.symall.ui.member.account_cancel.home.entity.CancelHomeInfo;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CancelHomeActivity extends BaseActivity<CancelHomePresenter> implements CancelHomeContract.ICancelHomeView {

    ProgressLayout layoutProgress;
    TextView tvTitle;
    TextView tvSubTitle;
    RecyclerView rvCancelRule;
    /**
     * Null until a "pass" result with a non-null ResultDTO arrives; written in getCaptcha and read
     * in goPass.
     */
    private String mobile;
    private RuleAdapter ruleAdapter;

    @Override
    protected CancelHomePresenter getPresenter() {
        return new CancelHomePresenter(mContext,this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        ruleAdapter = new RuleAdapter();
        rvCancelRule.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL,false));
        rvCancelRule.setAdapter(ruleAdapter);

        getCancelHome();
    }

    private void getCancelHome() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCancelHome();
        } else {
            // The message is ignored by showError; its retry action calls this method again.
            showError("");
        }
    }

    @Override
    public void showCancelHomeInfo(CancelHomeInfo item) {
        // A null info is treated like a failed load and shows the error state with retry.
        if (item == null) {
            showError("");
        } else {
            tvTitle.setText(item.getTitle());
            tvSubTitle.setText(item.getSubTitle());
            // A null or empty subtitle hides the view, so no blank line is left under the title.
            tvSubTitle.setVisibility(TextUtils.isEmpty(item.getSubTitle()) ? View.GONE : View.VISIBLE);
            ruleAdapter.setNewData(item.getRules());
        }
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_apply:
                applyCancel();
                break;

            default:
                break;
        }
    }

    private void applyCancel() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // When offline the tap does nothing and gives no feedback.
            mPresenter.applyCancel();
        }
    }

    @Override
    public void showApplyCancelResult(ApplyCancelResult result) {
        if (result == null) return;
        String jumpType = result.getJumpType();
        // Comparing from the literal keeps a null jumpType from throwing; any value other than
        // "fail" or "pass" is ignored.
        if ("fail".equals(jumpType)) {
            goFailure(result);
        } else if ("pass".equals(jumpType)) {
            getCaptcha(result);
        }
    }

    private void goFailure(ApplyCancelResult result) {
        Intent intent = new Intent(mContext,CancelFailureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",result);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void getCaptcha(ApplyCancelResult result) {
        ApplyCancelResult.ResultDTO resultDTO = result.getResult();
        if (resultDTO == null) return;
        // The title of a pass result is taken as the mobile number. It is both sent for the
        // captcha and passed to the captcha screen.
        mobile = resultDTO.getTitle();
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCaptcha(mobile);
        }
        // Runs whatever the network state or send outcome is. sendCaptchaSuccess only shows the
        // toast, so the captcha screen opens once.
        goPass();
    }

    @Override
    public void sendCaptchaSuccess() {
        MyUtil.showToast("验证码已发送成功,请注意查收!");
    }

    private void goPass() {
        Intent intent = new Intent(mContext,CaptchaCheckActivity.class);
        intent.putExtra("mobile",mobile);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Only acts while the layout is not already showing content, so once content is visible a
        // later load keeps it on screen.
        if(!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if(layoutProgress.getVisibility() == View.INVISIBLE){
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // Guarded like showLoading, so showContent has no effect if content is already shown.
        if(!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        // Also reached from failed apply and captcha requests, so those failures swap the page for
        // the error view, whose retry reloads the page info.
        layoutProgress.showError(v -> getCancelHome());
    }

    private static class RuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RuleAdapter() {
            super(R.layout.account_cancel_rule_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_item,item);
            // Same last-row divider rule as the failure screen: with two rules, only position 1
            // hides its divider.
            holder.getView(R.id.view_divider).setVisibility(holder.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_cancel_home;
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
