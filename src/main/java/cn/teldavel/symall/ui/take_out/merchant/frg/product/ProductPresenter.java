/*
 * Fetches one page of a merchant's products through TakeOutServiceManager and reports the outcome
 * to the fragment's view. The subscription is registered with addSubscribe from BasePresenter. A
 * successful response with a non-empty result goes to showMerchantProductList; anything else calls
 * loadMoreError.
 */
package cn.teldavel.symall.ui.take_out.merchant.frg.product;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.take_out.TakeOutServiceManager;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantProduct;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProductPresenter extends BasePresenter<ProductContract.IProductView> implements ProductContract.IProductPresenter {

    /**
     * Each presenter has its own service manager.
     */
    private TakeOutServiceManager takeOutServiceManager = new TakeOutServiceManager();

    public ProductPresenter(FragmentActivity activity, ProductContract.IProductView mView) {
        super(activity, mView);
    }

    @Override
    public void getTakeOutMerchantHomeProductList(String merchantCode, String warehouseCode, String labelId, String productId, String pageNo) {

        // The dialog the fragment opens for page 1 is cleared in both onCompleted and onError. On
        // error the view only fails a pending load-more.
        addSubscribe(takeOutServiceManager.getTakeOutMerchantHomeProductList(merchantCode, warehouseCode, labelId, productId, pageNo).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
                mView.loadMoreError();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Map<String, Object> result = apiResponse.getResult();
                    // The result must hold a Boolean "hasNext" and an "items" list of
                    // MerchantProduct. Failed or empty responses fail a pending load-more.
                    if (result != null && result.size() > 0) {
                        // Unboxing the cast throws NullPointerException if hasNext is absent, and
                        // ClassCastException if it isn't a Boolean.
                        boolean hasNext = (Boolean) result.get("hasNext");
                        // The anonymous TypeToken subclass keeps the generic element type so Gson
                        // can use it.
                        Type type = new TypeToken<List<MerchantProduct>>() {
                        }.getType();
                        List<MerchantProduct> list = JsonUtil.getData(result.get("items"), type);
                        mView.showMerchantProductList(list, hasNext);
                        // Returns so that a delivered list doesn't also trigger the failure call
                        // below.
                        return;
                    }
                }
                mView.loadMoreError();

            }
        }));

    }
}
