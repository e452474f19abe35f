/*
 * Loads card details and unbinds cards through GroupMemberServiceManager and reports each outcome
 * to the view. Every request is registered with addSubscribe from the base presenter. For details,
 * the view shows loading first, gets showContent on completion and showError on failure. Unbinding
 * skips the loading step and, on success, shows the server message, if any, as a toast before
 * calling unBindSuccess.
 */
package cn.teldavel.symall.ui.group_member.point.detail;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.ui.group_member.point.detail.entity.CardItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class PointDetailPresenter extends BasePresenter<PointDetailContract.IPointDetailView> implements PointDetailContract.IPointDetailPresenter{
    private GroupMemberServiceManager manager;

    public PointDetailPresenter(FragmentActivity fragmentActivity,PointDetailContract.IPointDetailView view) {
        super(fragmentActivity,view);
        this.manager = new GroupMemberServiceManager();
    }

    @Override
    public void getCardDetail(String cardNo) {
        mView.showLoading();
        addSubscribe(manager.getCardDetail(cardNo).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // When the response is not a success, or its result map is empty, showCardItem is
                // never called; onCompleted still switches to content.
                if(apiResponse.isSuccess(mActivity)){
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        // The "item" value is written back to JSON and parsed into CardItem, which
                        // turns the untyped map entry into the entity.
                        CardItem item = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), CardItem.class);
                        mView.showCardItem(item);
                    }
                }
            }
        }));
    }

    @Override
    public void unBindCard(String cardNo) {
        // No loading state is shown here, and a failure puts up the error view, whose retry
        // reloads the details rather than repeating the unbind.
        addSubscribe(manager.unBindCard(cardNo).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if(apiResponse.isSuccess(mActivity)){
                    if (!TextUtils.isEmpty(apiResponse.getMsg())) {
                        MyUtil.showToast(apiResponse.getMsg());
                    }
                    mView.unBindSuccess();
                }
            }
        }));
    }
}
