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
         * reload and hasMore drive paging. searchType and id narrow the list. voteSuccess carries
         * a tip string to show.
         */
        void getVoteList(long voteActId, String searchType, int id, boolean reload);

        void vote(long itemId, long voteActId);
    }

    public interface IVoteProView extends IBaseView {
        void showProItem(ProItem item);

        void showVoteList(List<VoteItem> data, boolean hasMore);

        void voteSuccess(String tip);
    }
}
