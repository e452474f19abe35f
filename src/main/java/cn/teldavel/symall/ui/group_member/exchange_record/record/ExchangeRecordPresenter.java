/*
 * Runs two network calls through GroupMemberServiceManager and reports each outcome back to the
 * view. Each Subscription is handed to addSubscribe. Loading uses the view's loading, content and
 * error states. It turns the response's "item" into an ExchangeRecordInfo. Verification instead
 * uses a modal load dialog, and on success shows any server message before calling verifySuccess.
 */
package cn.teldavel.symall.ui.group_member.exchange_record.record;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class ExchangeRecordPresenter extends BasePresenter<ExchangeRecordContract.IExchangeRecordView>
                             implements ExchangeRecordContract.IExchangeRecordPresenter{

    private GroupMemberServiceManager manager;

    public  ExchangeRecordPresenter(FragmentActivity mActivity, ExchangeRecordContract.IExchangeRecordView mView) {
        super(mActivity, mView);
        manager = new GroupMemberServiceManager();
    }


    @Override
    public void getExchangeRecord(String syMemberId, String recordId) {
        // The loading state is set before subscribing, so it is visible for the whole request.
        mView.showLoading();
        Subscription mSubscription = manager
                .getExchangeRecordDetail(syMemberId, recordId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // A failed response, or a null or empty result, skips
                        // showExchangeRecordInfo entirely, yet onCompleted still switches to
                        // content.
                        if (response.isSuccess(mActivity)) {
                            Map<String, Object> result = response.getResult();
                            if (null != result && result.size() > 0) {
                                Object json = result.get("item");
                                // "item" arrives as a generic object. Serialising it to a JSON
                                // string and parsing it back lets FastJson bind it to
                                // ExchangeRecordInfo's fields.
                                String jsonString = FastJsonUtil.toJSONString(json);
                                ExchangeRecordInfo recordInfo = FastJsonUtil.toBean(jsonString, ExchangeRecordInfo.class);
                                mView.showExchangeRecordInfo(recordInfo);
                            }
                        }
                    }
                });
        addSubscribe(mSubscription);
    }

    @Override
    public void verifyExchangeRecord(String recordId, String password) {
        // The dialog is cleared in both onCompleted and onError, since either one can end the
        // stream.
        MyUtil.showLoadDialog(mActivity);
        Subscription mSubscription = manager
                .verifyExchangeRecord(recordId, password)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        MyUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess(mActivity)) {
                            // The server message is shown only when non-empty, and before
                            // verifySuccess reloads the record.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                MyUtil.showToast(response.getMsg());
                            }
                            mView.verifySuccess();
                        } else {
                            mView.verifyFailure();
                        }
                    }
                });
        addSubscribe(mSubscription);
    }

}
