/*
 * Fetches take-out home data through a TakeOutServiceManager and pushes it to the view.
 * getTakeOutHome loads the header (hot words and category list) behind a loading state, and
 * getTakeOutHomeList loads one page of merchants for a category, location and sort order. Each
 * call subscribes to the manager's ApiResponse stream, reads the result map in onNext, converts
 * nested lists with JsonUtil, and registers the Subscription with addSubscribe from BasePresenter.
 */
package cn.teldavel.symall.ui.take_out.home;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.take_out.TakeOutServiceManager;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutCategoryItem;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutMerchant;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class TakeOutPresenter extends BasePresenter<TakeOutContract.ITakeOutView> implements TakeOutContract.ITakeOutPresenter {

    /**
     * Created once in the constructor and used for both requests.
     */
    private TakeOutServiceManager takeOutServiceManager;

    public TakeOutPresenter(FragmentActivity act, TakeOutContract.ITakeOutView view) {
        super(act, view);
        takeOutServiceManager = new TakeOutServiceManager();
    }

    /**
     * Shows loading first. onCompleted shows the content, and an unsuccessful or empty response
     * shows the error view instead, so the loading state ends either way.
     */
    @Override
    public void getTakeOutHome(String warehouse) {
        mView.showLoading();
        Subscription subscription = takeOutServiceManager.getTakeOutHome(warehouse)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set when onNext has already shown an error, so onCompleted does not replace
                    // that error with the content view; for example, a response with isSuccess
                    // false sets it and shows getMsg, and the onCompleted that follows does
                    // nothing.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the RxJava contract onCompleted does not follow onError, so the
                        // error view stays without any check of failed.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // An unsuccessful response or an empty result map goes to showError.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> map = apiResponse.getResult();
                            if (map != null && map.size() > 0) {
                                // The header data sits under the key item, which holds hotWords as
                                // a list of strings and categorys as raw data for JsonUtil.
                                Map<String, Object> item = (Map<String, Object>) map.get("item");
                                List<String> hotWords = (List<String>) item.get("hotWords");
                                // The anonymous TypeToken subclass keeps the generic element type,
                                // so the categories come back as TakeOutCategoryItem objects
                                // rather than plain maps.
                                Type type = new TypeToken<List<TakeOutCategoryItem>>() {
                                }.getType();
                                List<TakeOutCategoryItem> categorys = JsonUtil.getData(item.get("categorys"), type);
                                mView.showHotWord(hotWords);
                                mView.showCategoryList(categorys);
                                // Returning here skips the failure lines below, which serve both
                                // the unsuccessful case and the empty case.
                                return;
                            }
                        }
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void getTakeOutHomeList(String categoryId, String warehouse, String minute, String lat, String lng, String orderType, String pageNo) {
        // Shows no loading view itself; onNext and both terminal callbacks clear the load dialog,
        // so it is hidden however the request ends.
        Subscription subscription = takeOutServiceManager.getTakeOutHomeList(categoryId, warehouse, minute, lat, lng, orderType, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                        // A load-more still pending here got no page (a refused reply). Completing
                        // it would ask for the page again at once, so it fails instead.
                        mView.loadMoreError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        mView.loadMoreError();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        MyUtil.clearLoadDialog();
                        // An unsuccessful or empty response reports nothing here, so the
                        // loadMoreError in onCompleted is the view's only signal in that case.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> map = apiResponse.getResult();
                            if (map != null && map.size() > 0) {
                                // hasNext tells the view whether another page exists; items is
                                // converted to merchants the same way the header's categories are.
                                boolean hasNext = (boolean) map.get("hasNext");
                                Type type = new TypeToken<List<TakeOutMerchant>>() {
                                }.getType();
                                List<TakeOutMerchant> merchants = JsonUtil.getData(map.get("items"), type);
                                mView.showMerchantList(merchants, hasNext);
                            }
                        }
                    }
                });
        // Registered with BasePresenter in the same way as the header request.
        addSubscribe(subscription);
    }

}
