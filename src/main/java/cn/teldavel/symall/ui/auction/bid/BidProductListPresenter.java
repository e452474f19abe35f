/*
 * Loads one page of joined auction products for the view. Each request calls showLoading,
 * subscribes through AuctionServiceManager and registers the subscription with addSubscribe. A
 * successful response's result map becomes a list of JoinBidProduct items and a hasNext flag for
 * showBidProductList. onCompleted then restores the content view and clears the dialog.
 */
package cn.teldavel.symall.ui.auction.bid;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.auction.AuctionServiceManager;
import cn.teldavel.symall.ui.auction.bid.entity.JoinBidProduct;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class BidProductListPresenter extends BasePresenter<BidProductListContract.IBidProductListView>
        implements BidProductListContract.IBidProductListPresenter {

    /**
     * One manager per presenter. Its Observables are already composed with the I/O schedulers.
     */
    private final AuctionServiceManager auctionServiceManager = new AuctionServiceManager();

    public BidProductListPresenter(FragmentActivity mContext, BidProductListContract.IBidProductListView mView) {
        super(mContext, mView);
    }

    @Override
    public void getAuctionJoinBidProductList(String memberId, String bidOrderType, int pageNo) {
        // Called before subscribing, while the activity's isRefresh flag is still set, so the view
        // can choose between the layout loading state and the dialog.
        mView.showLoading();
        addSubscribe(auctionServiceManager.getAuctionJoinBidProductList(memberId, bidOrderType, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // An unsuccessful or empty result is thrown here, so it reaches onError,
                        // which shows the error, and onCompleted does not show the content.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                // The items value is written back to a JSON string and then parsed
                                // again as a list of JoinBidProduct.
                                String jsonObject = FastJsonUtil.toJSONString(result.get("items"));
                                List<JoinBidProduct> joinBidProductList = FastJsonUtil.toList(jsonObject, JoinBidProduct.class);
                                // The cast needs hasNext to be a Boolean. A missing key or a value
                                // of another type throws, and that exception then reaches onError.
                                boolean hasNext = (boolean) result.get("hasNext");
                                mView.showBidProductList(joinBidProductList, hasNext);
                                return;
                            }
                        }
                        throw new IllegalStateException("Failed to load bid product list");
                    }
                }));
    }

}
