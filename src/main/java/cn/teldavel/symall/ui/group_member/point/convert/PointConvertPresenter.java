/*
 * Drives the point-conversion screen. Each public method shows a loading indicator, subscribes to
 * a request from the GroupMemberServiceManager created in the constructor, and passes the
 * subscription to addSubscribe. Parsed results then go to the view. Card info is read from the
 * "item" entry of the result map and turned into a ConvertCardInfo; the certification check reads
 * a Boolean stored under "value". The three requests are independent of one another, and no call
 * order among them is needed.
 */
package cn.teldavel.symall.ui.group_member.point.convert;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.ui.group_member.point.convert.entity.ConvertCardInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class PointConvertPresenter extends BasePresenter<PointConvertContract.IPointExchangeView> implements PointConvertContract.IPointExchangePresenter {

    private final GroupMemberServiceManager manager;

    public PointConvertPresenter(FragmentActivity activity, PointConvertContract.IPointExchangeView pointExchangeView){
        super(activity, pointExchangeView);
        this.manager = new GroupMemberServiceManager();
    }

    @Override
    public void getExchangeCardInfo(String cardNo) {
        // showLoading is paired with showContent in onCompleted or showError in onError; onNext
        // alone never clears it.
        mView.showLoading();
        addSubscribe(manager.getExchangeCardInfo(cardNo).subscribe(new Subscriber<ApiResponse>() {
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
                // Card info reaches the view only when isSuccess returns true and the result map
                // is non-empty; otherwise the view gets nothing beyond the showContent from
                // onCompleted.
                if (response.isSuccess(mActivity)) {
                    Map<String, Object> result = response.getResult();
                    if(result != null && result.size() > 0){
                        // Serializing the untyped map value back to JSON and parsing it again is
                        // how it becomes a typed ConvertCardInfo.
                        ConvertCardInfo item = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), ConvertCardInfo.class);
                        mView.showExchangeCardInfo(item);
                    }
                }
            }
        }));
    }

    @Override
    public void checkAutonym() {
        showLoadDialog();
        addSubscribe(manager.checkAutonym().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse response) {
                clearLoadDialog();
                if (response.isSuccess(mActivity)) {
                    Map<String, Object> result = response.getResult();
                    if(result != null && result.size() > 0){
                        try {
                            // A missing value fails to unbox and a non-Boolean value fails the
                            // cast. The catch keeps either failure inside onNext, so the view is
                            // simply not told.
                            boolean isCertified = (Boolean)result.get("value");
                            mView.isCertified(isCertified);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }));
    }

    @Override
    public void exchangeCardPoint(String cardNo, String memberId, String convertPoint,String type) {
        // This request uses MyUtil's static dialog rather than the presenter's showLoadDialog.
        // Unlike in checkAutonym, onNext does not clear it, so it stays up until onCompleted or
        // onError.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.exchangeCardPoint(cardNo,memberId,convertPoint,type).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess(mActivity)) {
                    // exchangeSuccess fires before the refreshed card info is parsed, so the view
                    // sees success even when the response carries no item.
                    mView.exchangeSuccess();
                    Map<String, Object> result = response.getResult();
                    if(result != null && result.size() > 0){
                        ConvertCardInfo cardDetailInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), ConvertCardInfo.class);
                        mView.showExchangeCardInfo(cardDetailInfo);
                    }
                }


            }
        }));
    }

}
