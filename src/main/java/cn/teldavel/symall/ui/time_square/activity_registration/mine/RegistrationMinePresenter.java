/*
 * Loads one page of the user's registrations through TimeSquareServiceManager and passes the
 * outcome to the view. getMineRegistration shows loading and subscribes to the request. The
 * subscriber turns a successful result map into RegistrationMineItem objects plus a hasNext flag.
 * Errors from the stream and failed responses both end in showError, and showContent follows only
 * a request that completed without failing.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.mine;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.time_square.TimeSquareServiceManager;
import cn.teldavel.symall.ui.time_square.activity_registration.mine.RegistrationMineContract.IRegistrationMinePresenter;
import cn.teldavel.symall.ui.time_square.activity_registration.mine.RegistrationMineContract.IRegistrationMineView;
import cn.teldavel.symall.ui.time_square.activity_registration.mine.entity.RegistrationMineItem;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class RegistrationMinePresenter extends BasePresenter<IRegistrationMineView>
        implements IRegistrationMinePresenter {

    /**
     * One manager per presenter serves every page request.
     */
    private TimeSquareServiceManager manager = new TimeSquareServiceManager();

    public RegistrationMinePresenter(FragmentActivity context, IRegistrationMineView view) {
        super(context, view);
    }

    @Override
    public void getMineRegistration(int pageNo) {
        // Called for every page, including refresh and load-more; the view decides whether to show
        // it.
        mView.showLoading();
        addSubscribe(manager.getTimeSquareRegistrationMine(pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    // This flag belongs to one request; each call creates a new subscriber, so it
                    // starts false.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        // Rx delivers at most one of onCompleted and onError, and a failed response
                        // is kept out too, so content is shown only when no error was raised.
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors go straight to the view with the throwable's message.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // A failed response is reported as an error and an empty result map as an
                        // empty last page; onCompleted then runs.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> map = apiResponse.getResult();
                            if (map != null && map.size() > 0) {
                                // The result map must hold a boolean under hasNext.
                                boolean hasNext = (boolean) map.get("hasNext");
                                // The items value is serialized back to JSON and then parsed as a
                                // list of RegistrationMineItem.
                                List<RegistrationMineItem> list = FastJsonUtil.toList(FastJsonUtil.toJSONString(map.get("items")), RegistrationMineItem.class);
                                mView.showRegistrationMineList(list, hasNext);
                            } else {
                                mView.showRegistrationMineList(new ArrayList<RegistrationMineItem>(), false);
                            }
                        } else {
                            failed = true;
                            mView.showError("Request failed");
                        }
                    }
                }));
    }
}
