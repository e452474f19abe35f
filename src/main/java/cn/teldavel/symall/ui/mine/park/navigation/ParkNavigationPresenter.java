/*
 * Fetches nearby parking lots for the activity. getLotList shows loading and subscribes to
 * ParkServiceManager's request, registered through addSubscribe. The response's "items" entry is
 * converted into ParkLot objects via FastJson and handed to the view. A successful stream ends
 * with showContent, while a failed response or a stream error leads to showError.
 */
package cn.teldavel.symall.ui.mine.park.navigation;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.park.ParkServiceManager;
import cn.teldavel.symall.ui.mine.park.navigation.entity.ParkLot;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ParkNavigationPresenter extends BasePresenter<ParkNavigationContract.IParkNavigationView>
        implements ParkNavigationContract.IParkNavigationPresenter{

    private ParkServiceManager serviceManager = new ParkServiceManager();

    public ParkNavigationPresenter(FragmentActivity context, ParkNavigationContract.IParkNavigationView view) {
        super(context, view);
    }

    @Override
    public void getLotList(String lat, String lng) {
        mView.showLoading();
        addSubscribe(serviceManager.getLotList(lat, lng).subscribe(new Subscriber<ApiResponse>() {
            // Each getLotList call builds a new subscriber, so one request's failure flag never
            // carries into the next request.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess(mActivity)) {
                    Map<String, Object> result = response.getResult();
                    // A null or empty result map sends nothing to the view, so only showContent
                    // runs at completion, which ends any pending refresh as failed.
                    if (result != null && result.size() > 0) {
                        // The loosely typed map value is serialized back to JSON and reparsed to
                        // get a typed ParkLot list.
                        String jsonString = FastJsonUtil.toJSONString(result.get("items"));
                        List<ParkLot> lotList = FastJsonUtil.toList(jsonString, ParkLot.class);
                        mView.showLotList(lotList);
                    }
                } else {
                    // Shows the failed response's error; onCompleted then leaves the error view
                    // shown.
                    failed = true;
                    mView.showError(response.getMsg());
                }
            }
        }));
    }

}
