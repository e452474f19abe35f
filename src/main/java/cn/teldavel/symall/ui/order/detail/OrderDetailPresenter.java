/*
 * Runs the order-detail screen's network requests through one OrderServiceManager and reports the
 * results to the view. Each method subscribes to a single request and registers that subscription
 * with addSubscribe. getOrderDetail drives the screen's loading, content and error states. The
 * action methods instead use a load dialog that their subscribers close in both onCompleted and
 * onError. Apart from getOrderDetail, a view callback happens only for a successful response;
 * anything else just closes the dialog.
 */
package cn.teldavel.symall.ui.order.detail;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.order.OrderServiceManager;
import cn.teldavel.symall.ui.order.detail.OrderDetailContract.IOrderDetailPresenter;
import cn.teldavel.symall.ui.order.detail.OrderDetailContract.IOrderDetailView;
import cn.teldavel.symall.ui.order.detail.entity.OrderDetail;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class OrderDetailPresenter extends BasePresenter<IOrderDetailView> implements IOrderDetailPresenter {
    /**
     * Created once in the constructor, and every request in this class goes through it.
     */
    private OrderServiceManager serviceManager;

    public OrderDetailPresenter(FragmentActivity activity, IOrderDetailView view) {
        super(activity, view);
        serviceManager = new OrderServiceManager();
    }

    @Override
    public void getOrderDetail(String memberId, final String orderId) {
        // showLoading runs first. The subscriber then ends in showError or showContent, and for
        // code 600000 it calls showFinish followed by showContent.
        mView.showLoading();
        addSubscribe(serviceManager.getOrderDetail(memberId, orderId)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set by onNext when it has shown an error, so that onCompleted does not
                    // replace that error with content. Each request gets a new subscriber, so the
                    // flag starts false every time.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        // Runs whatever the response's success flag said. An unsuccessful or empty
                        // body has ended in showError already, which stays.
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under RxJava's contract, onCompleted does not follow onError, so this
                        // error state stays without setting the flag.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if(response.isSuccess()) {
                            Map<String, Object> resultMap = response.getResult();
                            // A missing or empty result goes to showError, as a failed request
                            // does.
                            if (resultMap == null || resultMap.size() <= 0) {
                                failed = true;
                                mView.showError(response.getMsg());
                                return;
                            }
                            // Only the item entry is used: it is turned back into JSON and parsed
                            // as OrderDetail. If that yields null, no view call happens here and
                            // onCompleted still shows content.
                            OrderDetail detail = FastJsonUtil.toBean(FastJsonUtil.toJSONString(resultMap.get("item")), OrderDetail.class);
                            if(detail != null) {
                                mView.showOrderDetail(detail);
                            }
                        }else if (response.getCode().equals("600000")){
                            mView.showFinish();
                        } else {
                            failed = true;
                            mView.showError(response.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void buyAgain(String memberId, String orderId) {
        // The dialog closes whether the request succeeds or errors, since both terminal callbacks
        // clear it.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(serviceManager.buyAgain(memberId, orderId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // The cart opens only when the request succeeded and
                        // CoreApplication.isLogin reports a logged-in user. Otherwise the only
                        // visible effect is the dialog closing.
                        if(response.isSuccess()  && (CoreApplication.isLogin(mActivity))){
                            // A static flag on CartBaseActivity. It is set before startActivity,
                            // so it already holds true when that screen starts.
                            CartBaseActivity.isFromCartActivity = true;
                            Intent intent = new Intent(mActivity, CartBaseActivity.class);
                            mActivity.startActivity(intent);
                        }
                    }
                }));
    }

    @Override
    public void cancelOrderReason() {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(serviceManager.cancelOrderReason()
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if(response.isSuccess()){
                            Map<String, Object> resultMap = response.getResult();
                            // A missing or empty result ends with no view callback. Only the
                            // dialog closes.
                            if (resultMap == null || resultMap.size() <= 0) {
                                return;
                            }
                            // JsonUtil converts the items entry to a Map, and the result is passed
                            // on as Map<String, String> without any check of its value types.
                            Map<String, String> reasonMap = JsonUtil.getData(resultMap.get("items"), Map.class);
                            mView.getCancelReasonSuccessful(reasonMap);
                        }
                    }
                }));
    }

    @Override
    public void cancelOrder(String memberId, String orderId, String reason) {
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
             }

             @Override
             public void onNext(ApiResponse response) {
                // An unsuccessful response gives the view no callback and no message. Only the
                // dialog closes.
                if(response.isSuccess()){
                    mView.cancelOrderSuccessful();
                }
             }
         }));
    }

    @Override
    public void receiptOrder(String memberId, String orderId) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(serviceManager.receiptOrder(memberId, orderId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if(response.isSuccess()){
                            mView.confirmOrderSuccessful();
                        }
                    }
                }));
    }

    @Override
    public void deleteOrder(String memberId, String orderId) {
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
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if(response.isSuccess()){
                            mView.deleteSuccessful();
                        }
                    }
                }));
    }

    @Override
    public void updateOrderReceiver(String memberId, String orderId, String receiverId) {
        // This method shows no load dialog of its own, yet its subscriber still calls
        // clearLoadDialog on both completion and error.
        addSubscribe(serviceManager.updateOrderReceiver(memberId, orderId, receiverId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // updateReceiverSuccess is the only outcome the view hears about; a failed
                        // response or a stream error leaves it uninformed.
                        if(response.isSuccess()){
                            mView.updateReceiverSuccess();
                        }
                    }
                }));
    }
}
