/*
 * Defines the contract between the interaction message list's presenter and view: the presenter
 * fetches pages and deletes contacts, and the view receives each page with a more-pages flag and a
 * delete confirmation.
 */
package cn.teldavel.symall.ui.message.frg.interact;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.message.frg.interact.entity.InteractMessage;

import java.util.List;

public class InteractMsgContract {

    public interface IInteractMsgPresenter extends IPresenter {
        void getMessageInteractList(String memberId, int pageNo);

        void deleteContact(long contactId,  String merchantImUserId);
    }

    public interface IInteractMsgView extends IBaseView {
        void showInteractMsgList(List<InteractMessage> interactMessageList, boolean hasNext);

        void deleteContactSuccess();
    }
}
