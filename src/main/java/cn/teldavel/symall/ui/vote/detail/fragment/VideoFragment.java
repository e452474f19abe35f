/*
 * Fragment built on BaseMVPFragment whose only override supplies the layout id hook.
 */
package cn.teldavel.symall.ui.vote.detail.fragment;

import cn.teldavel.symall.core.frg.BaseMVPFragment;

public class VideoFragment extends BaseMVPFragment {


    @Override
    protected int getLayoutId() {
        return 0;
    }
}
