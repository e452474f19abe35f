/*
 * Pairs the guide dialog's view and presenter: the presenter's register(memberId) reports success
 * back through the view's registerSuccess.
 */
package cn.teldavel.symall.ui.group_member.frg.guide;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class GuideFragmentContract {

    public interface IGuideFragmentView extends IBaseView {

        void registerSuccess();
    }

    public interface IGuideFragmentPresenter extends IPresenter {

        void register(String memberId);
    }
}
