/*
 * Loads a product's introduction and moves the view between loading, content and error. Each
 * request shows loading and registers its subscription with the base presenter. A good response is
 * parsed from the "item" entry and handed to showDetailIntroduce, and onCompleted then shows the
 * content. A rejected response sets failed, so completion leaves the error view in place.
 */
package cn.teldavel.symall.ui.product.detail.frg.detail;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.product.ProductServiceManager;
import cn.teldavel.symall.ui.product.entity.ProductIntroduce;
import cn.teldavel.symall.utils.JsonUtil;

import java.util.Map;

import rx.Subscriber;

public class DetailFragmentPresenter extends BasePresenter<DetailFragmentContract.IDetailFragmentView> implements DetailFragmentContract.IDetailFragmentPresenter {

    private ProductServiceManager productServiceManager;

    public DetailFragmentPresenter(FragmentActivity activity, DetailFragmentContract.IDetailFragmentView view) {
        super(activity, view);
        productServiceManager =new ProductServiceManager();
    }

    @Override
    public void getProductIntroduce(String productId) {
        mView.showLoading();
        addSubscribe(productServiceManager.getProductIntroduce(productId).subscribe(new Subscriber<ApiResponse>() {
            // Set only by a rejected response; onCompleted reads it so it does not replace the
            // error view with content.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A stream error shows the throwable's message. failed stays false here, but in
                // RxJava onCompleted does not follow onError.
                mView.showError(e.getMessage());
            }

            // A null "item" returns without calling the view, and only showContent follows. An
            // unsuccessful response or an empty result map shows the error view instead.
            @Override
            public void onNext(ApiResponse apiResponse) {
                if(apiResponse.isSuccess()){
                    Map<String,Object> map = apiResponse.getResult();
                    if(map!=null&&map.size()>0){
                        // The item value is converted directly into ProductIntroduce through
                        // JsonUtil, using the class as the target type.
                        ProductIntroduce productIntroduce =JsonUtil.getData(map.get("item"),ProductIntroduce.class);
                        if(productIntroduce==null){
                            return;
                        }
                        mView.showDetailIntroduce(productIntroduce);
                        return;
                    }
                }
                failed = true;
                mView.showError(apiResponse.getMsg());
            }
        }));
    }
}
