/*
 * Pairs the rank screen's view, which receives the ranked item list, with its presenter, which
 * loads the ranking for one activity id.
 */
package cn.teldavel.symall.ui.vote.frg.rank;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

import java.util.List;

public class VoteRankContract {

    public interface IVoteRankView extends IBaseView {
        void showVoteItemList(List<VoteRankItem> items);
    }

    public interface IVoteRankPresenter extends IPresenter {
        void getVoteRank(long actId);
    }

}
