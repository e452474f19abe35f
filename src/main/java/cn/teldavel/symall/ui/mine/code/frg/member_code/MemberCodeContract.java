/*
 * Pairs the member-code view, which renders a MemberCode, with the presenter that fetches it on
 * request.
 */
package cn.teldavel.symall.ui.mine.code.frg.member_code;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class MemberCodeContract {
    public interface IMemberCodeView extends IBaseView {

        void showMemberCode(MemberCode memberCode);

    }


    public interface IMemberCodePresenter extends IPresenter {

        void getMemberCode();

    }
}
