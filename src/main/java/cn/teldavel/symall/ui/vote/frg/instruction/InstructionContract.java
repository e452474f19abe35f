/*
 * Pairs the presenter and view interfaces for the vote instruction screen: the presenter loads by
 * activity id, and the view receives one InstructionItem.
 */
package cn.teldavel.symall.ui.vote.frg.instruction;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class InstructionContract {
    public interface IInstructionPresenter extends IPresenter {
        void getVoteInstruction(long voteActId);
    }

    public interface IInstructionView extends IBaseView {
        void showInstructionItem(InstructionItem item);
    }
}
