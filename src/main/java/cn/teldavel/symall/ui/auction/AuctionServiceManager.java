/*
 * Wraps the auction Retrofit interface so that callers get Observables already composed with
 * SchedulersCompat's I/O schedulers. Besides that it adds nothing to the requests or responses.
 */
package cn.teldavel.symall.ui.auction;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class AuctionServiceManager {

    /**
     * Built when the manager is constructed, from the instance returned by
     * RetrofitServiceManager.getInstance().
     */
    private AuctionApi auctionApi = RetrofitServiceManager.getInstance().create(AuctionApi.class);

    /**
     * 获取拍卖列表
     */
    public Observable<ApiResponse> getAuctionList(String orderType, int pageNo) {
        return auctionApi.getAuctionList(orderType, pageNo).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 参与拍卖列表
     */
    public Observable<ApiResponse> getAuctionJoinBidProductList(String memberId, String bidOrderType, int pageNo) {
        return auctionApi.getAuctionJoinBidProductList(memberId, bidOrderType, pageNo).compose(SchedulersCompat.applyIoSchedulers());
    }

}
