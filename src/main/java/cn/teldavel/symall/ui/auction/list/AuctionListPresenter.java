/*
 * Loads one page of auction products through AuctionServiceManager and reports it to the view.
 * getAuctionList shows loading, subscribes to the request and registers the subscription with
 * addSubscribe. A successful response is turned into a typed list plus the hasNext flag for
 * showAuctionProductList; after that, onCompleted shows the content. Failures reach onError, which
 * shows the error; both paths also clear the load dialog.
 */
package cn.teldavel.symall.ui.auction.list;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.auction.AuctionServiceManager;
import cn.teldavel.symall.ui.auction.list.entity.AuctionProduct;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 功能描述：拍卖列表Presenter类
 */

public class AuctionListPresenter extends BasePresenter<AuctionListContract.IAuctionListView>
        implements AuctionListContract.IAuctionListPresenter {

    /**
     * A single service manager is created with the presenter and reused for every page request.
     */
    private final AuctionServiceManager auctionServiceManager = new AuctionServiceManager();

    public AuctionListPresenter(FragmentActivity activity, AuctionListContract.IAuctionListView view) {
        super(activity, view);
    }

    @Override
    public void getAuctionList(String orderType, int pageNo) {
        // The view decides between a full-page loader and a dialog, depending on whether content
        // has already been shown.
        mView.showLoading();
        addSubscribe(auctionServiceManager.getAuctionList(orderType,pageNo)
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
                    public void onNext(ApiResponse response) {
                        // A failed response or an empty result map is thrown here, so it reaches
                        // onError, which shows the error, and onCompleted does not show the content.
                        if(response.isSuccess()){

                            Map<String,Object> map = response.getResult();
                            if(map != null && map.size() > 0){

                                // The items entry is serialized back to JSON and parsed again,
                                // turning the generic map or list into AuctionProduct objects.
                                List<AuctionProduct> list = FastJsonUtil.toList(
                                        FastJsonUtil.toJSONString(map.get("items")),AuctionProduct.class);

                                // Unboxing the cast value means a missing hasNext key throws here
                                // and, like the failure below, ends up in onError.
                                boolean hasNext = (Boolean) map.get("hasNext");

                                mView.showAuctionProductList(list,hasNext);
                                // Returning here skips the throw below, so it is reached only for
                                // a failed response or an empty result.
                                return;
                            }

                        }
                        throw new IllegalStateException("Failed to load auction list");
                    }
                }));
    }
}
