/*
 * Loads one page of online point records through GroupMemberServiceManager and passes it to the
 * view. Each call shows the loading state, subscribes to the request and registers the
 * subscription with addSubscribe. onNext parses the result, onError shows the error, and
 * onCompleted shows the content. A response for which isSuccess returns false, or whose result map
 * is null or empty, produces no list callback.
 */
package cn.teldavel.symall.ui.group_member.point.onLine;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 在线积分
 */
public class OnLinePointPresenter extends BasePresenter<OnLinePointContract.IOnLinePointView>
        implements OnLinePointContract.IOnLinePointPresenter {
    private GroupMemberServiceManager manager;

    public OnLinePointPresenter(FragmentActivity activity, OnLinePointContract.IOnLinePointView view) {
        super(activity, view);
        manager = new GroupMemberServiceManager();
    }

    @Override
    public void getOnLinePointList(int pageNo) {
        mView.showLoading();
        addSubscribe(manager.getOnLinePointList(pageNo).subscribe(new Subscriber<ApiResponse>() {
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
                if (response.isSuccess(mActivity)) {
                    Map<String, Object> map = response.getResult();
                    if (map != null && map.size() > 0) {
                        // The items value is turned back into JSON text so FastJsonUtil can parse
                        // it into OnLinePoint objects. For example, {items:[...], hasNext:false}
                        // yields the list and false, and the activity then adds its end footer.
                        String resultStr = FastJsonUtil.toJSONString(map.get("items"));
                        boolean hasNext = (boolean) map.get("hasNext");
                        List<OnLinePoint> onLinePointList = FastJsonUtil.toList(resultStr, OnLinePoint.class);
                        mView.showOnLinePointList(onLinePointList, hasNext);
                    }
                }
            }
        }));
    }
}
