/*
 * Drives the exchange-product screen by calling the group-member service and turning each response
 * into view calls. Each request subscribes to an observable of ApiResponse and registers the
 * subscription with the base presenter. onNext reads the result map only when the response reports
 * success, and the terminal callbacks end the loading state. Product loading uses the view's
 * loading, content and error pages, while the certification check and the exchange use a loading
 * dialog instead.
 */
package cn.teldavel.symall.ui.group_member.exchange_product;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class ExchangeProductPresenter extends BasePresenter<ExchangeProductContract.IExchangeProductView> implements ExchangeProductContract.IExchangeProductPresenter {

    /**
     * One service manager per presenter, shared by all three requests.
     */
    private GroupMemberServiceManager manager = new GroupMemberServiceManager();

    public ExchangeProductPresenter(FragmentActivity activity, ExchangeProductContract.IExchangeProductView view) {
        super(activity, view);
    }

    @Override
    public void getExchangeProduct(String id) {
        mView.showLoading();
        addSubscribe(manager.getExchangeProduct(id).subscribe(new Subscriber<ApiResponse>() {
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
                // On an unsuccessful response, or a null or empty result map, no detail is passed
                // to the view; only the terminal callback changes the page.
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> resultMap = apiResponse.getResult();
                    if (resultMap != null && resultMap.size() > 0) {
                        // The item entry is written back to JSON text so it can be parsed into the
                        // detail bean.
                        String itemString = FastJsonUtil.toJSONString(resultMap.get("item"));
                        // 转成Bean对象
                        ExchangeProductDetail detail = FastJsonUtil.toBean(itemString, ExchangeProductDetail.class);
                        mView.showExchangeProductDetail(detail);
                    }
                }
            }
        }));
    }

    @Override
    public void checkAutonym() {
        showLoadDialog();
        addSubscribe(manager.checkAutonym().subscribe(new Subscriber<ApiResponse>() {

            @Override
            public void onCompleted() {
                clearLoadDialog();

            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();

            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // The dialog is cleared as soon as a response arrives, before the result is read.
                clearLoadDialog();
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> response = apiResponse.getResult();
                    if (response != null && response.size() > 0) {
                        try {
                            // The cast unboxes value as a Boolean; a missing or non-boolean value
                            // throws, is caught and printed, and isCertified is then not called.
                            boolean value = (boolean) response.get("value");
                            mView.isCertified(value);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }));

    }

    @Override
    public void exchangeProduct(String memberId, String productId) {
        // This request shows and clears the dialog through MyUtil directly, with the activity as
        // context.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.exchangeProduct(memberId, productId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // On success the server's message is toasted before the view is told the exchange
                // went through; otherwise exchangeSuccess is not called.
                if (apiResponse.isSuccess(mActivity)) {
                    MyUtil.showToast(apiResponse.getMsg());
                    mView.exchangeSuccess();
                }
            }
        }));
    }
}
