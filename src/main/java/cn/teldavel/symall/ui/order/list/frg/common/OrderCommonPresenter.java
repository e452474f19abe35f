/*
 * Presenter behind the order list fragment: each public method starts one request through the
 * order service manager, registers the subscription with addSubscribe, and reports the outcome to
 * the view held in mView. The list fetch pages its results and uses the view's own loading state,
 * only on the first page. Buying again, loading cancel reasons, and cancelling, confirming receipt
 * of or deleting an order instead show MyUtil's loading dialog before subscribing. Their callbacks
 * clear that dialog again. Each of these five calls its view method only when the response reports
 * success.
 */
package cn.teldavel.symall.ui.order.list.frg.common;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.order.OrderServiceManager;
import cn.teldavel.symall.ui.order.list.frg.common.entity.OrderCommonItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class OrderCommonPresenter extends BasePresenter<OrderCommonContract.IOrderCommonView> implements OrderCommonContract.IOrderCommonPresenter {
    /**
     * One service manager per presenter, created with it and shared by every request below.
     */
    private final OrderServiceManager serviceManager = new OrderServiceManager();
    public OrderCommonPresenter(FragmentActivity activity, OrderCommonContract.IOrderCommonView view) {
        super( activity, view);
    }

    @Override
    public void getOrderList(final String orderStatus, String searchWord, int pageNo){
        // Any pageNo other than 1, including 0 or a negative value, skips showLoading.
        if(pageNo == 1){
            mView.showLoading(); // 效果只限于首次加载
        }
        // The member id comes from the application, the constant "shanguo" is passed as a fixed
        // argument, and orderStatus, searchWord and pageNo are forwarded unchanged.
        addSubscribe(serviceManager.getOrderList(CoreApplication.getSyMemberId(), "shanguo", orderStatus, searchWord, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set when onNext routes a bad response to onError, so the onCompleted that
                    // may still follow does not call showContent over the error state.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        // A null throwable, as passed from onNext, reaches the view as a null
                        // message.
                        mView.showError(e == null ? null : e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        MyUtil.clearLoadDialog();
                        if(apiResponse.isSuccess()){
                            Map<String, Object> result = apiResponse.getResult();

                            // A null or empty result goes to the error path below. A non-empty
                            // result must contain "hasNext", because its value is read with
                            // toString(). parseBoolean yields true only for "true", ignoring case;
                            // any other text means no next page.
                            if(result != null && result.size() > 0){
                                //是否有下一页
                                boolean hasNext = Boolean.parseBoolean(result.get("hasNext").toString());
                                //解析数据列表
                                String items = FastJsonUtil.toJSONString(result.get("items"));
                                // The untyped items value is serialised back to JSON text and then
                                // parsed, which is how it becomes a list of OrderCommonItem
                                // objects.
                                List<OrderCommonItem> list = FastJsonUtil.toList(items, OrderCommonItem.class);
                                // The page and its hasNext flag go to the view together; the
                                // presenter keeps no page number of its own.
                                mView.showOrderList(list, hasNext);
                                // Returning keeps a good page from falling through to the error
                                // path below.
                                return;
                            }

                        }
                        // A response that is not a success, or has no result, goes through the
                        // same error path as a failed request.
                        failed = true;
                        onError(null);
                    }
                }));
    }


    /**
     * 再次购买
     * */
    @Override
    public void buyAgain(final String memberId, String orderId) {
        // Each of the three callbacks clears this dialog, so it closes on success, failure or
        // error.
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
                    public void onNext(ApiResponse apiResponse) {
                        // A response that is not a success is dropped without telling the view or
                        // the user.
                        if (apiResponse.isSuccess()){
                            //购买成功
                            mView.buyAgainSuccess();
                        }
                    }
                }));
    }

    /**
     * 查询取消订单的原因
     */
    @SuppressWarnings("unchecked")
    @Override
    public void cancelOrderReason(){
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
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()){
                            Map<String, Object> result = apiResponse.getResult();
                            if(result != null && result.size() > 0){
                                // The items value is converted through JsonUtil with the raw Map
                                // class, and assigning that to Map<String,String> is the unchecked
                                // step the method suppresses. A missing or empty result skips the
                                // view call.
                                Map<String,String> reasons = JsonUtil.getData(result.get("items"), Map.class);
                                mView.getCancelReasonSuccessful(reasons);
                            }
                        }
                    }
                }));
    }

    /**
     * 订单取消接口
     * @param orderId 订单编号
     */
    @Override
    public void cancelOrder(String memberId,String orderId,String reason) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(serviceManager.cancelOrder(memberId,orderId,reason)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        // The throwable's message is shown as a toast; the view is not told of the
                        // failure.
                        MyUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // A server message is toasted whether or not the cancel succeeded, and on
                        // success the fixed text appears only when no message came back, so
                        // success shows exactly one toast. For example, success with an empty msg
                        // shows the fixed text, while failure with msg "x" shows "x" and skips
                        // cancelOrderSuccessful.
                        String msg = apiResponse.getMsg();
                        if(!TextUtils.isEmpty(msg)){
                            MyUtil.showToast(msg);
                        }

                        if (apiResponse.isSuccess()){
                            if(TextUtils.isEmpty(msg)){
                                MyUtil.showToast("订单取消成功");
                            }
                            mView.cancelOrderSuccessful();
                        }
                    }
                }));
    }

    /**
     * 订单确认接口
     * @param orderId 订单编号
     */
    @Override
    public void receiptOrder(String memberId,String orderId) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(serviceManager.receiptOrder(memberId,orderId)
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
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()){
                            // Only success reaches the view; a failed response or an error just
                            // closes the dialog, with no toast.
                            mView.confirmOrderSuccessful();
                        }
                    }
                }));
    }

    /**
     * 订单删除
     *
     * @param orderId 订单编号
     */
    @Override
    public void deleteOrder(String memberId,String orderId) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(serviceManager.deleteOrder(memberId,orderId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        MyUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // Same message rule as cancelOrder: the server text is toasted if present,
                        // and the fixed success text fills in only when it is empty.
                        String msg = apiResponse.getMsg();
                        if(!TextUtils.isEmpty(msg)){
                            MyUtil.showToast(msg);
                        }
                        if (apiResponse.isSuccess()){
                            if(TextUtils.isEmpty(msg)){
                                MyUtil.showToast("订单删除成功");
                            }
                            mView.deleteSuccessful();
                        }
                    }
                }));
    }

}
