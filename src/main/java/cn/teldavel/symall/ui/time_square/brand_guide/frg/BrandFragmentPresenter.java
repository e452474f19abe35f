/*
 * Fetches one page of brand merchants for BrandFragment and turns the reply into view calls.
 * getList shows loading, then subscribes to the service call and registers that subscription with
 * addSubscribe. A successful reply with a non-empty result is split into hasNext and items and
 * passed to showBrandGuideMerchantList. Failed replies, empty results and stream errors go to
 * showError.
 */
package cn.teldavel.symall.ui.time_square.brand_guide.frg;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.time_square.TimeSquareServiceManager;
import cn.teldavel.symall.ui.time_square.brand_guide.frg.entity.BrandGuideMerchant;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class BrandFragmentPresenter extends BasePresenter<BrandFragmentContract.IBrandFragmentView> implements BrandFragmentContract.IBrandFragmentPresenter {

    private TimeSquareServiceManager manager = new TimeSquareServiceManager();

    public BrandFragmentPresenter(FragmentActivity activity, BrandFragmentContract.IBrandFragmentView view) {
        super(activity, view);
    }

    @Override
    public void getList(String timeSquareCode, String categoryCode, String tagId, int pageNo) {
        mView.showLoading();
        addSubscribe(manager.getTimeSquareBrandGuideList(timeSquareCode, categoryCode, tagId, pageNo).subscribe(new Subscriber<ApiResponse>() {

            // Runs after onNext when the stream finishes normally, and hides whichever loading
            // indicator showLoading chose.
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            // Covers network and stream failures; the message passed on can be null.
            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // Failed responses and an empty result go to showError, which ends a pending
                // load-more and keeps the current list.
                if (apiResponse.isSuccess()) {
                    Map<String, Object> map = apiResponse.getResult();
                    if (map == null || map.size() <= 0) {
                        mView.showError(null);
                        return;
                    }
                    // The result must hold hasNext as a boolean, because it decides whether the
                    // fragment keeps load-more on.
                    boolean hasNext = (boolean) map.get("hasNext");
                    // items arrives as an untyped map value, so it is written back to JSON and
                    // then parsed into BrandGuideMerchant objects.
                    String json = FastJsonUtil.toJSONString(map.get("items"));
                    List<BrandGuideMerchant> merchantList = FastJsonUtil.toList(json, BrandGuideMerchant.class);
                    mView.showBrandGuideMerchantList(merchantList, hasNext);
                } else {
                    mView.showError(apiResponse.getMsg());
                }
            }
        }));
    }
}
