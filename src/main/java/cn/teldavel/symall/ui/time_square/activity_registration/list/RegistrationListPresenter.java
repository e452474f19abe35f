/*
 * Fetches the list screen's data through TimeSquareServiceManager and hands the parsed results to
 * the view. getRegistrationHome shows a load dialog, turns the result map's items into a
 * JoinActivityInfo, and passes that object or null to showRegistrationHome, after which the
 * activity requests page 1 itself. getRegistrationList drives the view's loading, content and
 * error states, then passes hasNext and a RegistrationInfo list to showRegistrationList. Each
 * subscription is handed to addSubscribe from BasePresenter.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.list;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.time_square.TimeSquareServiceManager;
import cn.teldavel.symall.ui.time_square.activity_registration.list.entity.JoinActivityInfo;
import cn.teldavel.symall.ui.time_square.activity_registration.list.entity.RegistrationInfo;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class RegistrationListPresenter extends BasePresenter<RegistrationListContract.IRegistrationListView>
        implements RegistrationListContract.IRegistrationListPresenter {
    private TimeSquareServiceManager manager = new TimeSquareServiceManager();

    public RegistrationListPresenter(FragmentActivity context, RegistrationListContract.IRegistrationListView view) {
        super(context, view);
    }

    @Override
    public void getRegistrationHome(String code) {
        // The dialog is cleared in each of the three callbacks, so it closes however the request
        // ends, and a response followed by completion clears it twice.
        showLoadDialog();
        addSubscribe(manager.getTimeSquareRegistrationHome(code)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoadDialog();
                        // An error here is treated like an empty summary, not shown as an error
                        // page.
                        mView.showRegistrationHome(null);
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        clearLoadDialog();
                        // Without a summary the view hides it and still loads the list.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                // Only the items entry is used; it is serialized back to JSON and
                                // parsed into a typed JoinActivityInfo, and any other keys in the
                                // map are ignored.
                                String jsonStr = FastJsonUtil.toJSONString(result.get("items"));
                                JoinActivityInfo entity = FastJsonUtil.toBean(jsonStr, JoinActivityInfo.class);
                                mView.showRegistrationHome(entity);
                                return;
                            }
                        }
                        mView.showRegistrationHome(null);
                    }
                }));
    }

    @Override
    public void getRegistrationList(String code, int pageNo) {
        mView.showLoading();
        addSubscribe(manager.getTimeSquareRegistrationList(code, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Per-request flag: onNext sets it on a refused or empty response, and
                    // onCompleted reads it.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        // Not after a refused or empty page, whose error page would be hidden.
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError does not set failed, but under RxJava's contract onCompleted
                        // never follows onError, so showContent cannot run after this.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                // The result map must hold hasNext as a boolean: the cast unboxes
                                // it, so a missing or non-boolean value throws here.
                                boolean hasNext = (boolean) result.get("hasNext");

                                String jsonStr = FastJsonUtil.toJSONString(result.get("items"));
                                List<RegistrationInfo> registrations = FastJsonUtil.toList(jsonStr, RegistrationInfo.class);
                                mView.showRegistrationList(registrations, hasNext);
                                return;
                            }
                        }
                        // Unsuccessful responses and empty result maps both end here. The flag
                        // stops onCompleted from showing content, and showError(null) lets the
                        // view either roll back a refresh or load-more or show its error page.
                        failed = true;
                        mView.showError(null);
                    }
                }));
    }
}
