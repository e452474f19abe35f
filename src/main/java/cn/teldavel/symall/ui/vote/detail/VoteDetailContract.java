/*
 * Sets the contract between the vote detail screen and its presenter. The presenter loads one vote
 * item's detail, pages through its vote records and casts a vote. The view receives the results, a
 * failed load-more signal, and a success message after voting.
 */
package cn.teldavel.symall.ui.vote.detail;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.vote.detail.entity.VoteDetailInfo;
import cn.teldavel.symall.ui.vote.detail.entity.VoteDetailRecord;

import java.util.List;

public class VoteDetailContract {


    /**
     * Ids are longs; page is the record page number passed straight on to the service.
     */
    public interface IVoteDetailPresenter extends IPresenter {

        void voteDetail(long voteActId, long voteItemId);

        void voteRecordList(long voteItemId, int page);

        void vote(long voteActId, long voteItemId);
    }


    public interface IVoteDetailView extends IBaseView {

        void showVoteDetailInfo(VoteDetailInfo info);

        /**
         * hasNext is the server's flag: true when another page of records exists.
         */
        void showVoteRecordList(List<VoteDetailRecord> recordList,boolean hasNext);

        /**
         * Called when a record page cannot be loaded or comes back empty.
         */
        void loadMoreFailure();

        /**
         * msg is the server's message text from a successful vote response.
         */
        void voteSuccess(String msg);
    }

}
