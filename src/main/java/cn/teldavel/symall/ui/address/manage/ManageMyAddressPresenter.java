/*
 * Fetches a member's addresses through AddressServiceManager and reports to the view: loading
 * first, then either the parsed address list followed by showContent, or showError. Each request
 * is registered through addSubscribe from BasePresenter.
 */
package cn.teldavel.symall.ui.address.manage;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.address.AddressServiceManager;
import cn.teldavel.symall.ui.address.entity.MemberAddress;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ManageMyAddressPresenter extends BasePresenter<ManageMyAddressContract.IManageMyAddressView>
        implements ManageMyAddressContract.IManageMyAddressPresenter {



    /**
     * Created in the constructor and used only for the address query.
     */
    private AddressServiceManager addressServiceManager;
    public ManageMyAddressPresenter(FragmentActivity mContext, ManageMyAddressContract.IManageMyAddressView view) {
        super(mContext, view);
        addressServiceManager = new AddressServiceManager();
    }



    @Override
    public void getMyAddress(String memberId, String warehouseCode,String merchantCode, String orderConfirmTrade) {
        // Loading is shown before subscribing. onCompleted ends it with showContent, and onError
        // or a failed or empty response ends it with showError.
        mView.showLoading();
        addSubscribe( addressServiceManager.getMyAddress(memberId, warehouseCode, merchantCode,orderConfirmTrade)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Per-request flag set in onNext so that onCompleted does not replace the
                    // error view with content.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        // A failed or empty response has gone to showError already, which stays.
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // In RxJava no onCompleted follows onError, so the error view is left in
                        // place.
                        mView.showError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // A failed response or an empty result goes to showError as a failed
                        // request does.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                // The items entry is serialized back to JSON and parsed again as a
                                // MemberAddress list, which turns the untyped map value into typed
                                // objects.
                                String items = FastJsonUtil.toJSONString(result.get("items"));
                                List<MemberAddress> memberAddresses = FastJsonUtil.toList(items, MemberAddress.class);
                                mView.showMemberAddress(memberAddresses);
                                return;
                            }
                        }
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                }));
    }

}
