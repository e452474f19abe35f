package cn.teldavel.symall.ui.vote.frg.pro;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.vote.frg.pro.entity.ProItem;
import cn.teldavel.symall.ui.vote.frg.pro.entity.VoteItem;

import java.util.List;

public class VoteProContract {
    public interface IVoteProPresenter extends IPresenter {
        void getVotePro(long voteActId);

        /**
         * pageNo and hasMore drive paging. searchWord narrows the list, and isSearch shows the load
         * dialog. voteSuccess carries a tip string to show.
         */
        void getVoteList(long voteActId, String searchWord, int pageNo, boolean isSearch);

        void vote(long voteActId, long voteItemId);
    }

    public interface IVoteProView extends IBaseView {
        void showProItem(ProItem item);

        void showVoteList(List<VoteItem> data, boolean hasMore);

        void voteSuccess(String tip);
    }
}
