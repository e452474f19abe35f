/*
 * Loads the home data for the fragment's view. It shows loading and subscribes to the manager's
 * request. For each response that passes isSuccess and carries a non-empty result, it converts the
 * value under "item" into an IntegralParadiseHome for the view. Completion shows content, and an
 * error passes its message to showError.
 */
package cn.teldavel.symall.ui.group_member.frg.integral_paradise;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity.IntegralParadiseHome;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class IntegralParadisePresenter extends BasePresenter<IntegralParadiseContract.IntegralParadiseView>
        implements IntegralParadiseContract.IIntegralParadisePresenter {
    private GroupMemberServiceManager manager;

    public IntegralParadisePresenter(FragmentActivity activity, IntegralParadiseContract.IntegralParadiseView view) {
        super(activity, view);
        manager = new GroupMemberServiceManager();
    }

    @Override
    public void getPointParadiseHome() {
        mView.showLoading();
        // The subscription is handed to addSubscribe in the base presenter rather than kept here.
        addSubscribe(manager.getPointParadiseHome().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                // Runs after onNext even when the response failed isSuccess or held no result, so
                // the view then shows content with no data set.
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        // The "item" value is an untyped object from the map, so it is written
                        // back to JSON and parsed again to get the typed bean.
                        String itemStr = FastJsonUtil.toJSONString(result.get("item"));
                        IntegralParadiseHome integralParadiseHome = FastJsonUtil.toBean(itemStr, IntegralParadiseHome.class);
                        mView.showIntegralParadiseHome(integralParadiseHome);
                    }
                }
            }
        }));
    }
}
