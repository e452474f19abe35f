/*
 * Fetches one page of park pay records for a member and reports the outcome to the view. Each call
 * shows loading and subscribes to the service observable; onNext either unpacks hasNext and items
 * from the response map into ParkPayRecord objects or reports the server message as an error.
 * onCompleted shows content only if onNext did not already report an error.
 */
package cn.teldavel.symall.ui.mine.park.order.list;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.park.ParkServiceManager;
import cn.teldavel.symall.ui.mine.park.order.list.entity.ParkPayRecord;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ParkOrderListPresenter extends BasePresenter<ParkOrderListContract.IParkOrderListView>
        implements ParkOrderListContract.IParkOrderListPresenter {

    private ParkServiceManager serviceManager = new ParkServiceManager();

    public ParkOrderListPresenter(FragmentActivity activity, ParkOrderListContract.IParkOrderListView view) {
        super(activity, view);
    }

    @Override
    public void getParkCarOrderList(String memberId, int pageNo) {
        mView.showLoading();
        addSubscribe(serviceManager.getParkCarOrderList(memberId, pageNo).subscribe(new Subscriber<ApiResponse>() {
            // Per-request flag that keeps onCompleted from calling showContent after onNext has
            // shown an error.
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
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> result = apiResponse.getResult();
                    // An empty or missing result sends no list; onCompleted then calls
                    // showContent, which fails a pending refresh on the screen.
                    if (result == null || result.size() <= 0) {
                        return;
                    }
                    boolean hasNext = (Boolean) result.get("hasNext");
                    // items is serialized back to JSON and parsed again to turn the generic map
                    // values into typed ParkPayRecord objects.
                    String itemsJson = FastJsonUtil.toJSONString(result.get("items"));
                    List<ParkPayRecord> records = FastJsonUtil.toList(itemsJson, ParkPayRecord.class);
                    mView.showParkCarOrderList(records, hasNext);
                } else {
                    failed = true;
                    mView.showError(apiResponse.getMsg());
                }
            }
        }));
    }
}
