/*
 * Fetches one month of points for a card and reports the result to the view. It shows loading
 * first, then subscribes to the service manager's request. A successful, non-empty result is
 * converted into hasNext and a SupermarketPointMonth and passed to the view. Completion then calls
 * showContent, while a failure calls showError instead.
 */
package cn.teldavel.symall.ui.group_member.point.detail.frg.supermarket;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class SupermarketPointPresenter extends BasePresenter<SupermarketPointContract.ISupermarketPointView> implements SupermarketPointContract.ISupermarketPointPresenter {

    private GroupMemberServiceManager manager;

    public SupermarketPointPresenter(FragmentActivity mActivity, SupermarketPointContract.ISupermarketPointView mView) {
        super(mActivity, mView);
        manager = new GroupMemberServiceManager();
    }

    @Override
    public void getSupermarketPointByMonth(String cardNo, String tdMonth) {
        mView.showLoading();
        addSubscribe(manager.getSupermarketPointByMonth(cardNo, tdMonth).subscribe(new Subscriber<ApiResponse>() {
            // Under Rx, each request ends in either onCompleted or onError, not both. This closes
            // any gesture still pending even when onNext sent no data.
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
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> map = apiResponse.getResult();
                    // A refused or empty result sends nothing to the view; onCompleted's
                    // showContent then ends the request.
                    if (map != null && map.size() > 0) {
                        boolean hasNext = (Boolean) map.get("hasNext");
                        // The "item" value is serialized back to JSON and parsed again to map it
                        // onto SupermarketPointMonth's fields.
                        SupermarketPointMonth pointMonth = FastJsonUtil.toBean(
                                FastJsonUtil.toJSONString(map.get("item")),
                                SupermarketPointMonth.class);
                        mView.showSupermarketPointMonth(pointMonth, hasNext);
                    }
                }
            }
        }));
    }
}
