/*
 * Fetches one page of growth entries and passes it to the view. Each call shows loading,
 * subscribes to the manager's page request and registers the subscription through addSubscribe. A
 * completed stream calls showContent, and an error calls showError with the exception message. A
 * successful response is unpacked from its result map into MemberGrowth items plus the hasNext
 * flag.
 */
package cn.teldavel.symall.ui.group_member.growth;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.ui.group_member.growth.entity.MemberGrowth;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class GrowthPresenter extends BasePresenter<GrowthContract.IGrowthView> implements GrowthContract.IGrowthPresenter {

    private GroupMemberServiceManager manager = new GroupMemberServiceManager();

    public GrowthPresenter(FragmentActivity activity, GrowthContract.IGrowthView mView) {
        super(activity, mView);
    }

    @Override
    public void getGrowthList(int pageNo) {
        mView.showLoading();
        addSubscribe(
                manager.getGrowthList(pageNo).subscribe(new Subscriber<ApiResponse>() {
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
                        // A response that fails isSuccess or has an empty result map gives no
                        // showGrowthList call. The view then only gets showContent on completion,
                        // which is why the activity closes a pending refresh there.
                        if (response.isSuccess(mActivity)) {
                            Map<String, Object> resultMap = response.getResult();
                            if (null != resultMap && resultMap.size() > 0) {
                                // The items value is written back to JSON text and parsed into
                                // MemberGrowth objects. The map must also hold hasNext as a
                                // boolean for the cast on the next line.
                                String items = FastJsonUtil.toJSONString(resultMap.get("items"));
                                boolean hasNext = (boolean) resultMap.get("hasNext");
                                List<MemberGrowth> list = FastJsonUtil.toList(items, MemberGrowth.class);
                                mView.showGrowthList(list, hasNext);
                            }
                        }
                    }
                })
        );
    }
}
