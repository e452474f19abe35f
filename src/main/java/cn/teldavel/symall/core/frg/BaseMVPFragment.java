/*
 * Base for MVP fragments. onCreateView obtains the presenter and inflates and binds the layout,
 * and onActivityCreated runs initEventAndData and then marks the fragment prepared.
 * lazyLoadEveryTime fires whenever the fragment is both prepared and shown. isPrepared is reset in
 * onDestroyView, so hints that arrive while the view is gone are ignored until it is rebuilt.
 * onDestroy detaches whatever presenter getPresenter last returned.
 */
package cn.teldavel.symall.core.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.utils.MyUtil;

/**
 * Fragment 基类（MVP）
 * <p/>
 * 视图创建后调用 initEventAndData；每次对用户可见时调用 lazyLoadEveryTime
 */
public abstract class BaseMVPFragment<P extends BasePresenter> extends Fragment {
    protected FragmentActivity mContext;
    protected P mPresenter;
    private boolean isPrepared;

    protected abstract int getLayoutId();

    protected P getPresenter() {
        return null;
    }

    protected void initEventAndData(Bundle savedInstanceState) {
        initEventAndData();
    }

    protected void initEventAndData() {
    }

    /**
     * 每次对用户可见时调用（setUserVisibleHint(true)）
     */
    protected void lazyLoadEveryTime() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fetched on every view creation, so a recreated view also triggers a fresh getPresenter
        // call.
        mPresenter = getPresenter();
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEventAndData(savedInstanceState);
        // Set only after initEventAndData, so lazyLoadEveryTime always runs on initialised views
        // and data.
        isPrepared = true;
        // Only this first check looks at isHidden; later loads depend solely on the visibility
        // hint.
        if (getUserVisibleHint() && !isHidden()) {
            lazyLoadEveryTime();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {
            lazyLoadEveryTime();
        }
    }

    /**
     * 数据加载完成，关闭等待框
     */
    public void loadSuccess() {
        MyUtil.clearLoadDialog();
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
