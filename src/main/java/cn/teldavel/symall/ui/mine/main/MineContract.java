/*
 * Pairs the presenter for the mine screen, which asks for member home data and the jml check, with
 * the view that receives each result.
 */
package cn.teldavel.symall.ui.mine.main;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.main.entity.MemberHome;

public class MineContract {
    public interface IMinePresenter extends IPresenter {

        void getMineHome();

        void checkJml();
    }

    public interface IMineView extends IBaseView {

        void showMemberHome(MemberHome home);

        void checkJmlResult(String jmlUserId);
    }
}
