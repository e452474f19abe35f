/*
 * Shows the screen that follows account cancellation and logs the member out locally. It fills the
 * title, subtitle and reason list from a CancelSuccessResult passed as the "data" extra. It then
 * clears the stored login keys. If the network is up and a push registration id is stored, it also
 * asks CancelSuccessPresenter to unregister it; on success the presenter calls back
 * unregisterMiPushSuccess. The back icon, the ensure button and the hardware back key all leave
 * through loginOut, which opens IndexActivity, broadcasts "loginOut" and finishes.
 */
package cn.teldavel.symall.ui.member.account_cancel.success;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.member.account_cancel.captcha.entity.CancelSuccessResult;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Objects;

/**
 * 注销成功-活动
 */
public class CancelSuccessActivity extends BaseActivity<CancelSuccessPresenter> implements CancelSuccessContract.ICancelSuccessView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.rv_cancel_success_reason)
    RecyclerView rvCancelSuccessReason;

    /**
     * Assigned in initDataAndEvent before offLine runs. offLine, unregisterMiPush and
     * unregisterMiPushSuccess all read it, so that order must be kept.
     */
    private SharedPreferencesUtil mSharedPreferencesUtil;// 本地数据

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_cancel_success;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    // 使用黑色字体
    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected CancelSuccessPresenter getPresenter() {
        // Passes this activity as the view, so unregister results come back to
        // unregisterMiPushSuccess or showError.
        return new CancelSuccessPresenter(mContext,this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        //获取数据
        ReasonAdapter reasonAdapter = new ReasonAdapter();
        // Vertical list, not reversed, so reasons appear in the order given.
        rvCancelSuccessReason.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rvCancelSuccessReason.setAdapter(reasonAdapter);

        //本地数据
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        //注销前接收的数据
        CancelSuccessResult cancelSuccessResult = Objects.requireNonNull(getIntent().getExtras()).containsKey("data")
                ? (CancelSuccessResult) getIntent().getExtras().getSerializable("data") : null;
        // Without a "data" extra, the title, subtitle and list keep their layout defaults, but the
        // local logout below still runs.
        if (null != cancelSuccessResult){
            tvTitle.setText(cancelSuccessResult.getTitle());
            tvSubTitle.setText(cancelSuccessResult.getSubTitle());
            // setNewData replaces the adapter's list. convert compares positions against this
            // list's size to place dividers.
            reasonAdapter.setNewData(cancelSuccessResult.getReasons());
        }

        //清除本地登录数据
        offLine();
    }

    /**
     * Runs once, on creation. unregisterMiPush only sends the request and returns at once, so the
     * six keys are removed while the request is still in flight. "pushRegId" and
     * "pushRegisterStatus" are not among the removed keys.
     */
    private void offLine() {
        CoreApplication.cartCount = "";
        unregisterMiPush();
        //清除用户登录信息
        mSharedPreferencesUtil.remove("loginMember");
        mSharedPreferencesUtil.remove("memberId");
        mSharedPreferencesUtil.remove("token");
        mSharedPreferencesUtil.remove("groupId");
        mSharedPreferencesUtil.remove("imUserId");
        mSharedPreferencesUtil.remove("receiverId");
    }

    /**
     * Called from loginOut after IndexActivity is started, so listeners registered with
     * ListenerManager hear "loginOut".
     */
    private void sendBroadcast() {
        //发送退出登录广播
        ListenerManager.getInstance().sendBroadCast("loginOut");
    }

    /**
     * 解除注册小米推送
     */
    public void unregisterMiPush() {
        // When offline it returns without retrying, so "pushRegisterStatus" is left unchanged.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        // A missing id reads as the default "", which the next check skips like an empty id.
        String regId = (String) mSharedPreferencesUtil.get("pushRegId", "");
        if (!TextUtils.isEmpty(regId)) {
            mPresenter.unregisterMiPush(regId);
        }
    }

    @Override
    public void unregisterMiPushSuccess() {
        // Reached only when the server response reports success; it marks the stored push status
        // as -1.
        mSharedPreferencesUtil.put("pushRegisterStatus",-1);
    }

    @Override
    public void showContent() {

    }

    /**
     * Errors from the unregister request arrive here and are dropped, so the screen shows nothing.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * The back icon and the ensure button share this handler, so both end in loginOut.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back, R.id.tv_ensure})
    void onClick() {
        loginOut();
    }

    /**
     * 退出登陆
     */
    private void loginOut() {
        MyUtil.showToast("您已退出登录!");
        Intent intent = new Intent(mContext, IndexActivity.class);
        intent.putExtra("index", 4);
        // With CLEAR_TOP and SINGLE_TOP, if an IndexActivity is already in the task, the
        // activities above it are closed and that instance receives this intent instead of a new
        // one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        sendBroadcast();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key also goes through loginOut. Returning true consumes the event, so
        // the default back handling does not finish the activity a second time.
        if(keyCode ==KeyEvent.KEYCODE_BACK){
            loginOut();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private static class ReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public ReasonAdapter() {
            super(R.layout.account_cancel_success_reason_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_item,item);
            //当前位置为最后一项时 底部分割线 隐藏
            View divider = helper.getView(R.id.view_divider);
            // With 3 reasons, positions 0 and 1 show the divider and position 2, the last, hides
            // it.
            divider.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE:View.VISIBLE);
        }
    }
}
