/*
 * Base for MVP dialog fragments that follows a fixed lifecycle. onAttach caches the activity and
 * asks the subclass for its presenter. onCreateView removes the dialog title, inflates getLayoutId
 * and binds views with ButterKnife. onActivityCreated runs initEventAndData, and onDestroy
 * detaches the presenter.
 */
package cn.teldavel.symall.core.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import cn.teldavel.symall.core.BasePresenter;

/**
 * DialogFragment 基类（MVP），无标题栏，视图创建后调用 initEventAndData
 */
public abstract class BaseDialogMVPFragment<P extends BasePresenter> extends BaseDialogFragment {
    protected FragmentActivity mContext;
    protected P mPresenter;
    protected View mRootView;

    protected abstract int getLayoutId();

    /**
     * The default null means no presenter, and onDestroy then skips detaching.
     */
    protected P getPresenter() {
        return null;
    }

    /**
     * Subclasses override either overload; this one forwards to the no-argument form unless it is
     * replaced.
     */
    protected void initEventAndData(Bundle savedInstanceState) {
        initEventAndData();
    }

    protected void initEventAndData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        mPresenter = getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is embedded rather than shown as a dialog. The title
        // has to be removed here, before the dialog's content is set.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        mRootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEventAndData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
