/*
 * Pairs the auction view with its presenter. The presenter fetches one page of bidders for an
 * auction product id, and the view receives that page plus whether more pages follow.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.frg.auction;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.product.upgrade.frg.product.frg.auction.entity.AuctionBidder;

import java.util.List;

/*
 * Product Auction Contract
 */
public class ProductAuctionContract {

    public interface IProductAuctionView extends IBaseView {
        void showAuctionBidderList(List<AuctionBidder> list, boolean hasNext);
    }

    public interface IProductAuctionPresenter extends IPresenter {
        void getAuctionProductPriceList(long auctionProductId, int pageNo);
    }
}
