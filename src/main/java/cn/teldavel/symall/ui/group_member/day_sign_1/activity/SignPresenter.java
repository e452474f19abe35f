/*
 * Loads the daily sign-in activity's home data and its paged product list, and adds products to
 * the cart, all through one GroupMemberServiceManager. Each request is an Rx subscription handed
 * to addSubscribe, and its result is passed to the ISignView. The home load drives the view
 * through loading, content or error. The product list shows a load dialog and clears it. A cart
 * add reports only through addToCartSuccess. The result map in each ApiResponse is turned back
 * into JSON text with FastJsonUtil and parsed into entity types.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1.activity;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.ui.group_member.day_sign_1.activity.entity.SignActivityInfo;
import cn.teldavel.symall.ui.product.entity.ProductInfo;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SignPresenter extends BasePresenter<SignContract.ISignView> implements SignContract.ISignPresenter {

    /**
     * A single manager serves all three requests for the life of this presenter.
     */
    private final GroupMemberServiceManager manager = new GroupMemberServiceManager();

    public SignPresenter(FragmentActivity activity, SignContract.ISignView signView) {
        super(activity, signView);
    }

    @Override
    public void getSignActivityHome() {
        // showLoading ends in showContent in onCompleted, or in showError on failure or on a
        // refused or empty response.
        mView.showLoading();
        addSubscribe(manager.getSignActivityHome().subscribe(new Subscriber<ApiResponse>() {
            // The flag lives in the anonymous subscriber, so each call to getSignActivityHome
            // starts with it false.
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
                // Under the Rx contract onCompleted does not follow onError, so the error state is
                // not replaced by showContent here.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (null!=result&&result.size()>0) {
                        // The result holds plain map values, so the "item" entry is written back
                        // to JSON text and then parsed into SignActivityInfo.
                        String itemJSONStr = FastJsonUtil.toJSONString(result.get("item"));
                        SignActivityInfo signActivityHomeInfo = FastJsonUtil.toBean(itemJSONStr, SignActivityInfo.class);
                        mView.showSingActivityHomeInfo(signActivityHomeInfo);
                        // Returning before the flag is set lets onCompleted show the content.
                        return;
                    }
                }
                // A refused answer, or a null or empty result, ends the request as failed.
                failed = true;
                mView.showError(apiResponse.getMsg());
            }
        }));
    }

    @Override
    public void getSignActivityProductList(int pageNo) {
        // The dialog is cleared in onNext and again in both terminal callbacks, so it closes even
        // when no item arrives or the request fails.
        showLoadDialog();
        addSubscribe(manager.getSignActivityProductList(pageNo).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                clearLoadDialog();
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (null!=result&&result.size()>0) {
                        // The result must carry hasNext as a Boolean for this cast and unboxing to
                        // succeed.
                        boolean hasNext = (Boolean) result.get("hasNext");
                        String itemsJSONStr = FastJsonUtil.toJSONString(result.get("items"));
                        List<ProductInfo> productList = FastJsonUtil.toList(itemsJSONStr, ProductInfo.class);
                        // A refused or empty answer makes no view call, so whatever list is
                        // already shown stays as it is.
                        mView.showProductList(productList, hasNext);
                    }
                }
            }
        }));
    }

    @Override
    public void addToCart(String merchantCode, String warehouse, String productId, String quantity, String
            specifics, String cartType,String salesAccountId) {
        // No loading state is shown here, and errors and completion are ignored, so the view hears
        // only of successful answers.
        addSubscribe(manager.addToCart(merchantCode, warehouse, productId, quantity, specifics, cartType,salesAccountId).subscribe
                (new Subscriber<ApiResponse>() {
                     @Override
                     public void onCompleted() {
                     }

                     @Override
                     public void onError(Throwable e) {
                     }

                     @Override
                     public void onNext(ApiResponse apiResponse) {
                         // This uses the no-argument isSuccess, not the activity form used by the
                         // other two requests.
                         if (apiResponse.isSuccess()){
                             Map<String, Object> result = apiResponse.getResult();
                             if (null!=result&&result.size()>0){
                                 // The payload is nested, so the result's "value" entry is a map
                                 // whose own "value" entry is reported. For {"value":{"value":3}}
                                 // the view gets addToCartSuccess("3").
                                 String valueJSONString = FastJsonUtil.toJSONString(result.get("value"));
                                 Map stringStringMap = FastJsonUtil.stringToMap(valueJSONString);
                                 // A nested map that is empty or can't be built ends the call
                                 // without notifying the view.
                                 if (null==stringStringMap||stringStringMap.size()<=0)return;
                                 // String.valueOf turns a missing inner entry into the text
                                 // "null", not a null reference.
                                 String value = String.valueOf(stringStringMap.get("value"));
                                 mView.addToCartSuccess(value);
                             }else {
                                 // A successful answer with no result still counts as added, with
                                 // a null value.
                                 mView.addToCartSuccess(null);
                             }
                         }
                     }
                 })
        );
    }
}
