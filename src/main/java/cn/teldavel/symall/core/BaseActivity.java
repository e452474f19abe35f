/*
 * A base activity for MVP screens. onCreate sets the layout and binds views, colors the status
 * bar, asks the subclass for its presenter, registers for global events and then calls
 * initDataAndEvent. onDestroy undoes this in reverse order and detaches the presenter.
 * interceptAction turns an ad or menu click into either a local function call through WebInteract
 * or an HtmlActivity page. The ListenerManager and CIM callbacks are empty so that screens
 * override only what they use.
 */
package cn.teldavel.symall.core;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.listener.IListener;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.utils.ActivityUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;

import com.jaeger.library.StatusBarUtil;
import com.teldavel.cim.sdk.CIMEventListener;
import com.teldavel.cim.sdk.model.Message;
import com.teldavel.cim.sdk.model.ReplyBody;
import com.teldavel.cim.sdk.model.SentBody;

import java.util.Map;

/**
 * Activity 基类（MVP）
 * <p/>
 * 1、加载布局、绑定 ButterKnife、设置状态栏
 * 2、创建 Presenter，注册全局事件（ListenerManager）
 * 3、广告/菜单点击统一跳转 interceptAction
 */
public abstract class BaseActivity<P extends IPresenter> extends FragmentActivity
        implements IListener, CIMEventListener {
    /**
     * Set to this in onCreate, before anything else in the subclass can use it.
     */
    protected FragmentActivity mContext;
    /**
     * Null unless the subclass overrides getPresenter.
     */
    protected P mPresenter;

    protected abstract int getLayoutId();

    protected P getPresenter() {
        return null;
    }

    /**
     * 状态栏颜色资源
     */
    protected int getStatusBarColor() {
        return R.color.base_bg_red;
    }

    /**
     * 状态栏是否使用黑色字体
     */
    protected boolean isUseBlackFontWithStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityUtil.addActivity(this);
        // A layout id of 0 skips both setContentView and ButterKnife binding, for screens that
        // build their own views.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        // The color comes from getStatusBarColor, so a subclass changes it by overriding that
        // method.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, getStatusBarColor()), 0);
        if (isUseBlackFontWithStatusBar()) {
            StatusBarUtil.setLightMode(this);
        }
        // The presenter is created before initDataAndEvent, so subclasses can use mPresenter
        // there.
        mPresenter = getPresenter();
        // Pairs with the unregister call in onDestroy. Without it, the global notifyAllActivity
        // events never reach this screen.
        ListenerManager.getInstance().registerListener(this);
        initDataAndEvent(savedInstanceState);
    }

    /**
     * By default this forwards to the no-argument version, so a subclass overrides whichever form
     * it needs.
     */
    protected void initDataAndEvent(Bundle savedInstanceState) {
        initDataAndEvent();
    }

    protected void initDataAndEvent() {
    }

    @Override
    protected void onDestroy() {
        // Stops global events and removes the screen from ActivityUtil before detaching the
        // presenter. Detaching clears pending subscriptions so results no longer reach this view.
        ListenerManager.getInstance().unRegisterListener(this);
        ActivityUtil.removeActivity(this);
        // Only a BasePresenter has detachView. A null presenter fails the instanceof check, so
        // nothing is called.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).detachView();
        }
        super.onDestroy();
    }

    public void showLoadDialog() {
        MyUtil.showLoadDialog(mContext);
    }

    public void clearLoadDialog() {
        MyUtil.clearLoadDialog();
    }

    /**
     * 广告、菜单点击：func:url 交给 WebInteract，其它链接用 HtmlActivity 打开
     *
     * @param info {action, title, subTitle}
     */
    public void interceptAction(Map<String, Object> info, Context context) {
        if (info == null) {
            return;
        }
        Object action = info.get("action");
        Object title = info.get("title");
        Object subTitle = info.get("subTitle");
        // Quietly does nothing with no network or with a null or empty action.
        if (!NetWorkUtil.isNetworkAvailable(context) || action == null || "".equals(action)) {
            return;
        }
        String url = action.toString();
        // A "func:url" anywhere in the action sends it to WebInteract, and HtmlActivity is not
        // opened.
        if (url.contains("func:url")) {
            new WebInteract(context, getSupportFragmentManager()).interceptUrl(url);
            return;
        }
        // 抽奖页需要登录
        if (url.contains("home-lottery.html") && !CoreApplication.isLogin(context)) {
            return;
        }
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("url", url);
        // The title is added only when it is non-empty. The subtitle is added whenever present,
        // even if empty, as its String form.
        if (title != null && !"".equals(title)) {
            intent.putExtra("title", title.toString());
        }
        if (subTitle != null) {
            intent.putExtra("subTitle", String.valueOf(subTitle));
        }
        // Every page opened this way is tagged with flag "app".
        intent.putExtra("flag", "app");
        context.startActivity(intent);
    }

    // ---------------- ListenerManager 全局事件 ----------------

    @Override
    public void notifyAllActivity(boolean update) {
    }

    /**
     * Like the other ListenerManager callbacks, this is left empty on purpose so subclasses
     * override only the events they need.
     */
    @Override
    public void notifyAllActivity(int messageNum) {
    }

    @Override
    public void notifyAllActivity(String hisHotData, String serviceNumber) {
    }

    @Override
    public void notifyAllActivity(String broadCastType) {
    }

    // ---------------- CIM 消息回调，需要的页面自行覆盖 ----------------

    @Override
    public void onMessageReceived(Message message) {
    }

    /**
     * The CIM callbacks are empty defaults, and pages that handle these messages override them.
     */
    @Override
    public void onReplyReceived(ReplyBody replyBody) {
    }

    @Override
    public void onSendFinished(SentBody sentBody) {
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {
    }

    @Override
    public void onConnectFinished(boolean hasAutoBind) {
    }

    @Override
    public void onConnectionClosed() {
    }

    @Override
    public void onConnectFailed() {
    }

    @Override
    public int getEventDispatchOrder() {
        // Every screen reports the same dispatch order, 0, unless a subclass overrides this.
        return 0;
    }
}
