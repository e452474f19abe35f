/*
 * Pairs the view and presenter interfaces for the bid list. The presenter takes a member id, a bid
 * type and a 1-based page, and answers through showBidProductList with the items and a hasNext
 * flag.
 */
package cn.teldavel.symall.ui.auction.bid;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.auction.bid.entity.JoinBidProduct;

import java.util.List;

public class BidProductListContract {

    public interface IBidProductListView extends IBaseView {
        void showBidProductList(List<JoinBidProduct> joinBidProductList, boolean hasNext);
    }

    public interface IBidProductListPresenter extends IPresenter {
        void getAuctionJoinBidProductList(String memberId, String bidOrderType, int pageNo);
    }

}
