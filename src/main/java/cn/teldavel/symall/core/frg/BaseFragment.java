/*
 * Base fragment that calls lazyLoad each time it becomes visible to the user, but only after its
 * activity has been created; it also shows and clears a shared load dialog through MyUtil.
 */
package cn.teldavel.symall.core.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import cn.teldavel.symall.utils.MyUtil;

/**
 * Fragment 基类：对用户可见时调用 lazyLoad
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    /**
     * Set once in onActivityCreated and never cleared, so a visibility hint that arrives before
     * the activity is created does not trigger lazyLoad.
     */
    private boolean isPrepared;

    protected void lazyLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {
            lazyLoad();
        }
    }

    public void showLoadDialog() {
        MyUtil.showLoadDialog(mContext);
    }

    public void clearLoadDialog() {
        MyUtil.clearLoadDialog();
    }
}
