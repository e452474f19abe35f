/*
 * Adds a way to show a dialog fragment through a transaction committed with state loss allowed.
 */
package cn.teldavel.symall.core.frg;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * DialogFragment 基类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * 显示对话框，Activity 已保存状态时也不抛异常
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Returning early for an instance that is already added keeps the same fragment from being
        // added twice.
        if (isAdded()) {
            return;
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
