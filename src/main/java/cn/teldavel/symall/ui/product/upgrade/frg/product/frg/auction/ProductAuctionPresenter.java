/*
 * Fetches one page of auction bidders for the fragment through ProductServiceManager and turns the
 * JSON result into AuctionBidder objects. Each request is registered with addSubscribe. Its
 * outcome goes back to the view: errors and refused responses go to showError, and a non-empty
 * result goes to showAuctionBidderList with its "items" and "hasNext" entries.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.frg.auction;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.product.ProductServiceManager;
import cn.teldavel.symall.ui.product.upgrade.frg.product.frg.auction.entity.AuctionBidder;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProductAuctionPresenter extends BasePresenter<ProductAuctionContract.IProductAuctionView>
        implements ProductAuctionContract.IProductAuctionPresenter {

    /**
     * One service manager per presenter, used for every page request.
     */
    private ProductServiceManager productServiceManager = new ProductServiceManager();

    public ProductAuctionPresenter(FragmentActivity activity, ProductAuctionContract.IProductAuctionView view) {
        super(activity, view);
    }

    @Override
    public void getAuctionProductPriceList(long auctionProductId, int pageNo) {
        addSubscribe(productServiceManager.getAuctionProductPriceList(auctionProductId, pageNo).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Request errors reach the view with the exception's message, and the fragment
                // also uses this call to step pageNo back.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                // Only a successful response with a non-empty result reaches the list. Empty
                // results produce no view call, so the list keeps what it had; a refused answer
                // and errors go to showError.
                if (!response.isSuccess()) {
                    mView.showError(response.getMsg());
                }
                if (response.isSuccess()) {
                    Map<String, Object> data = response.getResult();
                    if (data != null && data.size() > 0) {
                        // "items" is serialized to JSON and parsed again, so that each entry
                        // becomes an AuctionBidder.
                        List<AuctionBidder> list = FastJsonUtil.toList(FastJsonUtil.toJSONString(data.get("items")), AuctionBidder.class);
                        // "hasNext" is read as a Boolean object and passed to a view method that
                        // takes a boolean.
                        Boolean hasNext = (Boolean)data.get("hasNext");
                        mView.showAuctionBidderList(list, hasNext);
                    }
                }

            }
        }));
    }
}
