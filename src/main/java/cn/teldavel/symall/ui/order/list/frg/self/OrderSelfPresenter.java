/*
 * Runs the fragment's three order requests through OrderServiceManager and turns their answers
 * into view calls. getOrderList asks for one page of "self" orders and reports back through
 * showOrderItemList, showContent or showError. cancelOrder and deleteOrder show a load dialog. On
 * success they toast the server message and call operateSuccessful; on failure they call
 * operateFailed. Each subscription is handed to addSubscribe from BasePresenter.
 */
package cn.teldavel.symall.ui.order.list.frg.self;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.order.OrderServiceManager;
import cn.teldavel.symall.ui.order.list.frg.self.entity.OrderSelfItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class OrderSelfPresenter extends BasePresenter<OrderSelfContract.IOrderSelfView> implements OrderSelfContract.IOrderSelfPresenter {

    /**
     * Created once per presenter and shared by all three requests.
     */
    private OrderServiceManager serviceManager;

    public OrderSelfPresenter(FragmentActivity mActivity, OrderSelfContract.IOrderSelfView mView) {
        super(mActivity, mView);
        serviceManager = new OrderServiceManager();
    }

    @Override
    public void getOrderList(String orderStatus, String searchWord, int pageNo) {
        // The list request is marked by the fragment's showLoading, not by a load dialog.
        mView.showLoading();
        String memberId = CoreApplication.getSyMemberId();
        // "self" fixes the list type, while orderStatus carries the tab status ("all" or
        // "waitPayment").
        addSubscribe(serviceManager.getOrderList(memberId, "self", orderStatus, searchWord, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set when the server answers unsuccessfully, so onCompleted does not follow
                    // showError with showContent.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                        if (!failed) {
                            // After a successful page this runs after showOrderItemList; the
                            // refresh flag is already clear by then, so showContent leaves pageNo
                            // alone.
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        // A request error ends here; RxJava does not also call onCompleted, so
                        // this path needs no failed flag.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        MyUtil.clearLoadDialog();
                        // An empty result map produces no view call at all. An unsuccessful
                        // response goes to showError, as a failed request does.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> data = apiResponse.getResult();
                            if (data != null && data.size() > 0) {
                                // parseBoolean gives true only for "true" in any letter case. For
                                // example, a result with hasNext true and an items array yields
                                // true and that list.
                                boolean hasNext = Boolean.parseBoolean(data.get("hasNext").toString());
                                // items is written back to JSON and then read as OrderSelfItem
                                // objects.
                                String json = FastJsonUtil.toJSONString(data.get("items"));
                                List<OrderSelfItem> list = FastJsonUtil.toList(json, OrderSelfItem.class);
                                mView.showOrderItemList(list, hasNext);
                            }
                        } else {
                            failed = true;
                            mView.showError(apiResponse.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void cancelOrder(String memberId, String orderId, String reason) {
        // The dialog is cleared in onCompleted or onError.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(serviceManager.cancelOrder(memberId, orderId, reason)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        mView.operateFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()) {
                            // Success toasts the server's message, then the fragment reloads page
                            // 1.
                            MyUtil.showToast(apiResponse.getMsg());
                            mView.operateSuccessful();
                        } else {
                            // The server's message goes to the fragment, which shows it as a toast
                            // when it is not empty.
                            mView.operateFailed(apiResponse.getMsg());
                        }
                    }
                }));

    }

    @Override
    public void deleteOrder(String memberId, String orderId) {
        // Same flow as cancelOrder: a dialog first, then a toast and a reload on success, or
        // operateFailed otherwise.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(serviceManager.deleteOrder(memberId, orderId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        mView.operateFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()) {
                            MyUtil.showToast(apiResponse.getMsg());
                            mView.operateSuccessful();
                        } else {
                            mView.operateFailed(apiResponse.getMsg());
                        }
                    }
                }));
    }
}
