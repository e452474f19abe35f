/*
 * Runs the add-or-edit address screen's server calls through one AddressServiceManager and turns
 * each ApiResponse into a call on the view. The two reads, getLabel and getEditAddress, open no
 * loading dialog and unpack a value from the result map with FastJsonUtil. The three writes open
 * MyUtil's load dialog before subscribing and clear it from their callbacks, then call
 * operateSuccess when isSuccess(mActivity) returns true. Every subscription is handed to
 * addSubscribe, and mActivity and mView come from the BasePresenter constructor.
 */
package cn.teldavel.symall.ui.address.add_or_edit;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.address.AddressServiceManager;
import cn.teldavel.symall.ui.address.entity.AddressEditItem;
import cn.teldavel.symall.ui.address.entity.AddressLabel;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AddOrEditAddressPresenter extends BasePresenter<AddOrEditAddressContract.IAddOrEditAddressView>
        implements AddOrEditAddressContract.IAddOrEditAddressPresenter {

    /**
     * One manager instance serves all five requests and lives as long as the presenter.
     */
    private AddressServiceManager addressServiceManager = new AddressServiceManager();

    /**
     * @描述：　构造方法
     **/
    public AddOrEditAddressPresenter(FragmentActivity mActivity, AddOrEditAddressContract.IAddOrEditAddressView mView) {
        super(mActivity, mView);
    }

    /**
     * @描述：　获取地址标签
     */
    @Override
    public void getLabel() {
        // Of the five requests, only this one reports a failure to the view: onError calls
        // getLabelFailed, while a non-success response leaves the view with no call at all.
        addSubscribe(addressServiceManager.getLabel().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.getLabelFailed();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()){
                    Map<String,Object> result = apiResponse.getResult();
                    // A null or empty result map skips showAddressLabel, so the view is called
                    // only when there is data to read.
                    if (result != null && result.size() > 0){
                        // The "items" value is held only as an Object, so it is written back to
                        // JSON text and parsed again into a typed AddressLabel list.
                        List<AddressLabel> labels = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")),AddressLabel.class);
                        mView.showAddressLabel(labels);
                    }
                }
            }
        }));
    }

    @Override
    public void getEditAddress(String addressId, String memberId) {
        // onError is empty and no dialog is shown, so a failed load leaves the view unchanged and
        // shows no message.
        addSubscribe(addressServiceManager.getEditAddress(addressId, memberId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()){
                    Map<String,Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0){
                        // Here the key is the singular "item", read as one object with toBean
                        // rather than as a list.
                        AddressEditItem addressEditItem = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")),
                                AddressEditItem.class);
                        mView.showEditAddress(addressEditItem);
                    }
                }
            }
        }));
    }

    /**
     * @描述：　添加新地址
     **/
    @Override
    public void addAddress(String memberId, String areaId, String placeName, String houseNumber,
                           String address, String city, String lat, String lng,
                           String consignee, String mobile, String label, boolean isDefault) {
        // The dialog opens before the request is subscribed; onNext, onCompleted and onError each
        // clear it, so a successful call clears it twice in a row.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(addressServiceManager.addAddress(memberId, areaId, placeName, houseNumber, address,
                city, lat, lng, consignee, mobile, label, isDefault)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        MyUtil.clearLoadDialog();
                        // Only a success flag reaches operateSuccess; any other response closes
                        // the dialog and toasts the server's message.
                        if (apiResponse.isSuccess(mActivity)){
                            mView.operateSuccess();
                        }
                    }
                }));
    }

    /**
     * @描述　修改地址
     **/
    @Override
    public void updateAddress(String addressId, String memberId, String areaId, String placeName, String houseNumber,
                              String address, String city, String lat, String lng,
                              String consignee, String mobile, String label, boolean isDefault) {
        // Same flow as addAddress; the only extra argument is addressId, passed first to the
        // service ahead of the same fields.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(addressServiceManager.updateAddress(addressId, memberId, areaId, placeName, houseNumber, address,
                city, lat, lng, consignee, mobile, label, isDefault)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        MyUtil.clearLoadDialog();
                        // Same check as addAddress: operateSuccess runs only when the isSuccess
                        // overload that takes the activity returns true.
                        if (apiResponse.isSuccess(mActivity)){
                            mView.operateSuccess();
                        }
                    }
                }));

    }



    /**
     * @删除　删除地址
     **/
    @Override
    public void deleteAddress(String memberId, String addressId) {
        // The dialog opened here is cleared only by the subscription's terminal callbacks.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(addressServiceManager.deleteAddress(memberId,addressId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // Like add and update, this uses the isSuccess overload that takes the activity.
                // The dialog is closed only by onCompleted or onError, not here. The server
                // message is toasted before the view is told.
                if (apiResponse.isSuccess(mActivity)){
                    // getMsg is toasted only on success, making delete the one write whose success
                    // message this presenter shows itself.
                    MyUtil.showToast(apiResponse.getMsg());
                    mView.operateSuccess();
                }
            }
        }));
    }
}
