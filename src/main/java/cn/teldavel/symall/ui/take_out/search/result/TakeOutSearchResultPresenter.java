/*
 * Runs a take-out merchant search through TakeOutServiceManager and passes the outcome to the
 * view. The view is put into its loading state first. The single response then delivers either a
 * merchant list with a has-next flag or an error message, and onCompleted switches to content only
 * when no error was reported. Each call builds its own subscriber and registers it with
 * addSubscribe from the base presenter.
 */
package cn.teldavel.symall.ui.take_out.search.result;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.take_out.TakeOutServiceManager;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutMerchant;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class TakeOutSearchResultPresenter extends BasePresenter<TakeOutSearchResultContract.ITakeOutSearchResultView> implements TakeOutSearchResultContract.ITakeOutSearchResultPresenter {
    private TakeOutServiceManager takeOutServiceManager;

    public TakeOutSearchResultPresenter(FragmentActivity activity, TakeOutSearchResultContract.ITakeOutSearchResultView iTakeOutSearchResultView) {
        super(activity, iTakeOutSearchResultView);
        takeOutServiceManager = new TakeOutServiceManager();
    }

    @Override
    public void searchTakeOut(String keyword, String tagKey, String warehouse, String lat, String lng, String orderType, String pageNo) {
        mView.showLoading();
        addSubscribe(takeOutServiceManager.searchTakeOut(keyword, tagKey, warehouse, lat, lng, orderType, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Per-request flag, set only by onNext on failure, so that onCompleted cannot
                    // replace that error with showContent.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onCompleted after onError, so this path needs no
                        // flag.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        MyUtil.clearLoadDialog();
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> map = apiResponse.getResult();
                            // A null or empty result map, like a failed response, goes to
                            // showError, which onCompleted then leaves in place.
                            if (map != null && map.size() > 0) {
                                // Tells the view whether another page exists after pageNo.
                                boolean hasNext = (Boolean) map.get("hasNext");
                                // The anonymous subclass keeps the generic List<TakeOutMerchant>
                                // type that erasure would otherwise drop, so the items can be
                                // converted into merchants.
                                Type type = new TypeToken<List<TakeOutMerchant>>() {
                                }.getType();
                                List<TakeOutMerchant> data = JsonUtil.getData(map.get("items"), type);
                                mView.showMerchantList(data, hasNext);
                                // Returning here leaves failed false, so onCompleted shows the
                                // content.
                                return;
                            }
                        }
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                }));
    }
}
