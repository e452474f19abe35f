/*
 * Loads the coupon product filter list through a TicketServiceManager and reports progress and
 * results back to the view. The result map of each response is turned into Filter objects by
 * sending its items entry through JSON and back.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.frg;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.home.ticket.TicketServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProductFilterPresenter extends BasePresenter<ProductFilterContract.IProductFilterView> implements ProductFilterContract.IProductFilterPresenter {

    private final TicketServiceManager manager;

    public ProductFilterPresenter(FragmentActivity mContext, ProductFilterContract.IProductFilterView mView) {
        super(mContext, mView);
        manager = new TicketServiceManager();
    }

    @Override
    public void getCouponProductFilter(String productIds, String categoryIds, String brandIds, String dataItemCodes) {
        mView.showContent();

        // The subscription goes to addSubscribe from the base class; onCompleted and onError then
        // switch the view to its content or error state.
        addSubscribe(manager.getCouponProductFilter(productIds, categoryIds, brandIds, dataItemCodes)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view's showError offers a retry that calls this method again.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        Map<String, Object> result = response.getResult();
                        // A null or empty result leaves the grid unchanged. The items value
                        // arrives as a generic map entry, so it is written back to JSON and parsed
                        // as a list of Filter.
                        if (result != null && result.size() > 0) {

                            String itemsJson = FastJsonUtil.toJSONString(result.get("items"));
                            List<Filter> filters = FastJsonUtil.toList(itemsJson, Filter.class);

                            mView.showFilterList(filters);
                        }
                    }
                }));
    }
}
