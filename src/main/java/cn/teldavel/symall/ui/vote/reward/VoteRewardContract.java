/*
 * Declares the contract between the vote reward screen and its presenter. The presenter loads the
 * vote order, starts a payment or votes by integral, and reports back through showVoteOrderItem,
 * showPaymentParameterItem or voteByIntegralSuccess.
 */
package cn.teldavel.symall.ui.vote.reward;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;
import cn.teldavel.symall.ui.vote.reward.entity.VoteOrderItem;

public class VoteRewardContract {

    public interface IVoteRewardView extends IBaseView {
        void showVoteOrderItem(VoteOrderItem voteOrderItem);

        void showPaymentParameterItem(PaymentParameterItem paymentParameterItem);

        void voteByIntegralSuccess();
    }

    public interface IVoteRewardPresenter extends IPresenter {
      /**
       * voteItemId is passed as a string unchanged to the service call.
       */
      void getVoteOrder(String voteItemId);
        /**
         * Both voting paths take the same vote item, aid and quantity; only payVoteOrder also
         * needs the member and the payment plugin.
         */
        void payVoteOrder(String memberId, String voteItemId,String voteAidId,int quantity,String paymentPluginId);
        void voteByIntegral(String voteItemId,String voteAidId,int quantity);
    }

}
