/*
 * Loads a member's coupon groups page by page, loads more coupons inside one group, and deletes a
 * coupon code, each through TicketServiceManager. Each request subscribes an RxJava Subscriber and
 * passes the Subscription to addSubscribe from BasePresenter. The group list drives the view's
 * loading, content and error states. The other two requests use the shared MyUtil load dialog,
 * which is shown before subscribing and cleared in onCompleted or onError. Results arrive as a
 * map: its "items" entry is written back to JSON and parsed into entity lists, and its "hasNext"
 * entry says whether more pages remain.
 */
package cn.teldavel.symall.ui.home.ticket.mine.frg;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.home.ticket.TicketServiceManager;
import cn.teldavel.symall.ui.home.ticket.mine.frg.entity.MineCoupon;
import cn.teldavel.symall.ui.home.ticket.mine.frg.entity.MineCouponGroup;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class MineCouponPresenter extends BasePresenter<MineCouponContract.IMineCouponView> implements MineCouponContract.IMineCouponPresenter{

    /**
     * Created once in the constructor and shared by all three requests.
     */
    private TicketServiceManager ticketServiceManager;

    public MineCouponPresenter(FragmentActivity context, MineCouponContract.IMineCouponView view){
        super(context, view);
        ticketServiceManager = new TicketServiceManager();
    }

    @Override
    public void getMineCouponList(String memberId, String pageNo, String queryCouponCategory, String queryCouponState) {
        // The loading state ends only in onCompleted or onError. A non-success or empty response
        // ends in showError and loadMoreError, with no list delivered.
        mView.showLoading();
        Subscription subscription = ticketServiceManager.getMineCouponList(memberId, pageNo, queryCouponCategory, queryCouponState)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set when onNext rejects a response, so that onCompleted, which still follows
                    // a normal end of the stream, does not replace the error just shown with
                    // content.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    // Under the Rx contract onCompleted does not follow onError, so the view stays
                    // in the error state.
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if(response.isSuccess()){
                            Map<String, Object> result = response.getResult();

                            // A null or empty result leaves the view's current list as it is,
                            // because showCouponList is never called, and goes to showError as a
                            // refused response does.
                            if(result == null || result.size() <= 0){
                                failed = true;
                                mView.showError(response.getMsg());
                                mView.loadMoreError();
                                return;
                            }

                            // The untyped map value is written to JSON text and parsed again so it
                            // becomes MineCouponGroup objects; for example, a list of two maps
                            // gives a list of two groups.
                            String jsonArray = FastJsonUtil.toJSONString(result.get("items"));
                            List<MineCouponGroup> couponList = FastJsonUtil.toList(jsonArray, MineCouponGroup.class);
                            // The unboxing cast expects hasNext to hold a Boolean; a missing key
                            // or a value of another type makes it throw inside onNext.
                            boolean hasNext = (boolean) result.get("hasNext");
                            mView.showCouponList(couponList, hasNext);
                        } else {
                            failed = true;
                            mView.showError(response.getMsg());
                            mView.loadMoreError();
                        }
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void getMineMoreCouponList(String memberId, long couponId, int pageNo) {
        // The dialog is the only feedback here: errors and refused responses are not passed to the
        // view, they only clear the dialog.
        MyUtil.showLoadDialog(mActivity);
        Subscription s = ticketServiceManager.getMineMoreCouponList(memberId, couponId, pageNo)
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
                            Map<String, Object> result = response.getResult();

                            // An empty result ends quietly, and showMoreCouponList is not called.
                            if(result == null || result.size() <= 0){
                                return;
                            }

                            String jsonArray = FastJsonUtil.toJSONString(result.get("items"));
                            boolean hasNext = (boolean) result.get("hasNext");

                            // Items here parse as single MineCoupon entries, not groups, because
                            // the request is scoped to the couponId passed in.
                            List<MineCoupon> couponList = FastJsonUtil.toList(jsonArray, MineCoupon.class);
                            mView.showMoreCouponList(couponList, hasNext);
                        }

                    }
                });
        addSubscribe(s);
    }

    @Override
    public void deleteTicket(String memberId, String couponCodeId) {
        // On success the view hears of it through deleteSuccess. A refused response gives no toast
        // and no view call, only the dialog clearing in onCompleted.
        MyUtil.showLoadDialog(mActivity);
        Subscription s = ticketServiceManager.deleteTicket(memberId, couponCodeId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if(response.isSuccess()){
                            // An empty server message falls back to a fixed success text;
                            // otherwise the server's own message is toasted.
                            if(TextUtils.isEmpty(response.getMsg())){
                                MyUtil.showToast("删除优惠券成功!");
                            }else{
                                MyUtil.showToast(response.getMsg());
                            }
                            mView.deleteSuccess();
                        }
                    }
                });
        addSubscribe(s);
    }
}
