/*
 * A base class for presenters. It keeps the screen's activity and view, and collects RxJava
 * subscriptions in one CompositeSubscription. Requests are registered with addSubscribe, and
 * detachView, called from BaseActivity.onDestroy, cancels them all. The loading dialog helpers use
 * the stored activity.
 */
package cn.teldavel.symall.core;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.utils.MyUtil;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类：持有 View 和 Activity，统一管理 RxJava 订阅
 */
public abstract class BasePresenter<V> implements IPresenter {
    protected V mView;
    protected FragmentActivity mActivity;
    /**
     * A single final composite for the presenter's life. Every subscription added with
     * addSubscribe ends up here.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    protected BasePresenter(FragmentActivity activity, V view) {
        this.mActivity = activity;
        this.mView = view;
    }

    public void addSubscribe(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    /**
     * 页面销毁时取消所有请求，结果不再回到 View
     */
    public void detachView() {
        // clear unsubscribes everything but leaves the composite usable for later adds, unlike
        // unsubscribe.
        mCompositeSubscription.clear();
    }

    public void showLoadDialog() {
        MyUtil.showLoadDialog(mActivity);
    }

    public void clearLoadDialog() {
        MyUtil.clearLoadDialog();
    }
}
