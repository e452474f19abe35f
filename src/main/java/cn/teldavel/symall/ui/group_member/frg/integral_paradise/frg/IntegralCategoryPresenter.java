/*
 * Loads one page of integral products for a category and region and moves the view from loading to
 * a product list or an error. The constructor creates the service manager, and
 * getIntegralProductList subscribes to its request and hands the subscription to addSubscribe. The
 * subscriber parses the result's "items" into IntegralProduct objects and reads the "hasNext"
 * flag. A per-request failed flag links onNext to onCompleted.
 */
package cn.teldavel.symall.ui.group_member.frg.integral_paradise.frg;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity.IntegralProduct;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class IntegralCategoryPresenter extends BasePresenter<IntegralCategoryContract.IIntegralCategoryView> implements IntegralCategoryContract.IIntegralCategoryPresenter {

    /**
     * Created once in the constructor and reused for every page request.
     */
    private GroupMemberServiceManager manager;

    public IntegralCategoryPresenter(FragmentActivity activity, IntegralCategoryContract.IIntegralCategoryView loginView) {
        super(activity, loginView);
        manager = new GroupMemberServiceManager();
    }

    @Override
    public void getIntegralProductList(String categoryType, String regionType, int pageNo) {
        // The spinner is replaced by content only in onCompleted, or by the error view in onError
        // or on a refused or empty answer.
        mView.showLoading();
        addSubscribe(manager.getIntegralProductList(categoryType,regionType,pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Belongs to one subscriber, so each request starts with failed false and one
                    // failed page does not affect the next.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        // A refused or empty answer was sent to showError in onNext.
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() may be null, so showError can receive null here.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            Map<String, Object> result = response.getResult();
                            if (result != null && result.size() > 0) {
                                // The result map holds loosely typed values, so "items" is written
                                // back to JSON and parsed again to get typed IntegralProduct
                                // objects.
                                List<IntegralProduct> list = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")), IntegralProduct.class);
                                Object o = result.get("hasNext");
                                boolean hasNext = false;
                                // A missing "hasNext" key means no more pages; for example
                                // {"items":[...]} alone gives hasNext false.
                                if (o != null) {
                                    hasNext = (boolean) o;
                                }
                                mView.showProductList(list,hasNext);
                                // Returning here skips the failure marking below, so onCompleted
                                // will go on to show the content.
                                return;
                            }

                        }
                        // A refused answer, or a null or empty result, ends the request as failed.
                        failed = true;
                        mView.showError(response.getMsg());
                    }
                })
        );
    }
}
