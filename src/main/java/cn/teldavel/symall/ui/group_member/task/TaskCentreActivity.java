/*
 * Lists member tasks, sends the user to the page that completes each one and reports shares back
 * to the server. Every onResume reloads the list through TaskCentrePresenter and sends a widget
 * refresh broadcast. The goNext flag records that the user left for a task, so the next list
 * arrival also sends the convert_success broadcast. Share completions arrive through the QQ
 * listener, by way of onActivityResult while userShare is set, or through onNewIntent with a
 * wxSuccess extra. Each calls shareTask, whose success reloads the list.
 */
package cn.teldavel.symall.ui.group_member.task;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.group_member.day_sign_1.DaySign1Activity;
import cn.teldavel.symall.ui.group_member.task.adapter.TaskAdapter;
import cn.teldavel.symall.ui.member.info.MemberInfoActivity;
import cn.teldavel.symall.ui.mine.autonym.AutonymActivity;
import cn.teldavel.symall.ui.mine.share.ShareFragment;
import cn.teldavel.symall.ui.order.list.OrderListActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

public class TaskCentreActivity extends BaseActivity<TaskCentrePresenter> implements TaskCentreContract.ITaskCentreView {

    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;

    private TaskAdapter taskAdapter;
    private ShareFragment shareFragment;
    /**
     * Set when the QQ listener is handed to a share dialog and cleared after the next
     * onActivityResult, so only results that follow a share are passed to the Tencent SDK.
     */
    private boolean userShare;
    /**
     * Set by goNext and consumed by the next showTask, which then sends the convert_success
     * broadcast once.
     */
    private boolean goNext;

    /**
     * Task codes compared against TaskContent.getCode() in goNext; a code not listed here opens
     * nothing.
     */
    public static final String TASK_UPLOAD_PORTRAIT = "uploadPortrait"; // 更新个人信息
    public static final String TASK_IDENTITY = "identity"; // 实名认证
    public static final String TASK_EMAIL = "email"; // 邮箱绑定
    public static final String TASK_SIGN = "sign"; // 每日签到
    public static final String TASK_COMMENT = "comment"; // 晒单
    public static final String TASK_DAY_SHARE = "dayShare"; // 每日分享
    public static final String TASK_ORDER = "order"; // 结算时行为

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_centre;
    }

    @Override
    protected TaskCentrePresenter getPresenter() {
        return new TaskCentrePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        taskAdapter = new TaskAdapter(this);
        rvTask.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvTask.setAdapter(taskAdapter);
        rvTask.setNestedScrollingEnabled(false);
        rvTask.setHasFixedSize(false);
        rvTask.setFocusable(false);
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
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up task state changed on the pages that goNext opens.
        getTaskCentre();
        sendMemberPointBroadcast();
    }

    /**
     * 发送会员卡积分刷新广播
     */
    private void sendMemberPointBroadcast() {
        // The explicit package limits delivery of this broadcast to receivers inside this app.
        Intent intent = new Intent();
        intent.setAction("android.appwidget.action.APPWIDGET_APP_UPDATE");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * 获取任务中心
     */
    private void getTaskCentre() {
        // With no network nothing is requested and the loading state is left as it is.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getTaskCentre();
        }
    }

    /**
     * 展示任务中心
     * @param taskList
     */
    @Override
    public void showTask(List<Task> taskList) {
        // The flag is cleared before sending, so one return from a task page yields one broadcast.
        if (goNext) {
            goNext = false;
            sendBroadcast();
        }
        // setNewData replaces the adapter's whole list rather than appending to it.
        taskAdapter.setNewData(taskList);
    }

    /**
     * 分享任务
     */
    private void shareTask() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.shareTask();
        }
    }

    /**
     * 分享成功
     */
    @Override
    public void shareSuccess() {
        getTaskCentre();
    }

    /**
     * 任务跳转
     * @param content
     */
    public void goNext(TaskContent content) {
        if (content == null) {
            return;
        }
        // Set before dispatch, even when the code matches no case or a later network check blocks
        // the jump.
        goNext = true;
        String taskCode = content.getCode();
        // For example, code "email" matches TASK_EMAIL and opens MemberInfoActivity, the same page
        // that uploadPortrait opens.
        if (TASK_UPLOAD_PORTRAIT.equals(taskCode) || TASK_EMAIL.equals(taskCode)) { // 更新个人信息 / 绑定邮箱
            goUpdateMineInfo();
        } else if (TASK_IDENTITY.equals(taskCode)) { // 实名认证
            goIdentity();
        } else if (TASK_SIGN.equals(taskCode)) { // 每日签到
            goSign();
        } else if (TASK_COMMENT.equals(taskCode)) { // 晒单
            goComment();
        } else if (TASK_DAY_SHARE.equals(taskCode)) { // 每日分享
            share();
        } else if (TASK_ORDER.equals(taskCode)) { // 结算时行为
            goCart();
        }
    }

    /**
     * 更新个人信息
     */
    private void goUpdateMineInfo() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, MemberInfoActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 实名认证
     */
    private void goIdentity() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, AutonymActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 跳转签到页面
     */
    private void goSign() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, DaySign1Activity.class);
            startActivity(intent);
        }
    }

    /**
     * 跳转评论页面
     */
    private void goComment() {
        // The order list opens only when CoreApplication.isLogin is true; otherwise the method
        // returns without starting anything.
        if (! CoreApplication.isLogin(mContext)) {
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, OrderListActivity.class);
            intent.putExtra("order_list_type", "common");
            intent.putExtra("order_status", "waitComment");
            startActivity(intent);
        }
    }

    /**
     * 跳转购物车页面
     */
    private void goCart() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The static flag is set before the start so it is already in place when
            // CartBaseActivity opens.
            CartBaseActivity.isFromCartActivity = true;
            Intent intent = new Intent(mContext, CartBaseActivity.class);
            startActivity(intent);
        }
    }

    private void share() {
        dismissShareFragment();
        // getQqShareListener both supplies the listener and sets userShare, which lets
        // onActivityResult route the QQ result to it.
        ShareFragment fragment = ShareFragment.newInstance(ShareFragment.SHARE_TYPE_DOWNLOAD, "DOWNLOAD", null, true);
        fragment.setQqShareListener(getQqShareListener());
        fragment.show(getSupportFragmentManager(), "ShareFragment");
    }


    /**
     * dismiss ShareFragment
     */
    private void dismissShareFragment() {
        if (shareFragment != null && shareFragment.isVisible()) {
            shareFragment.dismiss();
            shareFragment = null;
        }
    }

    /**
     * qq分享回调监听
     */
    private final IUiListener qqShareListener = new IUiListener() {

        @Override
        public void onComplete(Object o) {
            // A completed QQ share reports the task to the server before the toast; errors and
            // cancels only show a toast.
            shareTask();
            MyUtil.showToast("分享成功!");
        }

        @Override
        public void onError(UiError uiError) {
            MyUtil.showToast("分享失败!");
        }

        @Override
        public void onCancel() {
            MyUtil.showToast("取消分享!");
        }

        @Override
        public void onWarning(int i) {
        }
    };

    /**
     * 获取qq分享回调监听
     * @return
     */
    public IUiListener getQqShareListener() {
        // Setting userShare here is what lets onActivityResult forward the next result to the
        // Tencent SDK.
        userShare = true;
        return qqShareListener;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent!= null) {
            // Only a wxSuccess extra exactly equal to "success" reports the share; any other value
            // or a missing extra does nothing.
            String success = intent.getStringExtra("wxSuccess");
            if ("success".equals(success)) {
                shareTask();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (userShare) {
            // Every result goes to the Tencent SDK with the QQ listener. For request code 10100
            // with one of the three listed result codes, the data is also passed to
            // handleResultData.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
            // QQ 分享结果回调
            if (requestCode == 10100) {
                if (resultCode == 10103 || resultCode == 11103 || resultCode == 10104) {
                    Tencent.handleResultData(data, qqShareListener);
                }
            }
            // Cleared after any result, whether or not it matches a share, so later results are
            // not routed to the SDK until a new share sets the flag again.
            userShare = false;
        }
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        // The spinner appears only before content has been shown, so reloads on resume keep the
        // current list on screen.
        if (! layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (! layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        // The error view's retry reloads through getTaskCentre, which checks the network first.
        layoutProgress.showError(v -> getTaskCentre());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 发送广播
     */
    private void sendBroadcast() {
        // Sent through the app's ListenerManager, not as an Android system broadcast.
        ListenerManager.getInstance().sendBroadCast("convert_success");
    }
}
