/*
 * Loads coupon data for the dialog through the service manager and hands parsed pages back to the
 * view. Each request is registered with addSubscribe. The "items" entry of the result map is
 * turned into a JSON string and parsed into entity lists, and its "hasNext" flag is passed along
 * with it. The grouped list reports loading, content or error to the view, while the per-group
 * requests only show and clear a loading dialog.
 */
package cn.teldavel.symall.ui.mine.code.frg.coupon;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.MineServiceManager;
import cn.teldavel.symall.ui.mine.code.frg.coupon.entity.MineCodeCoupon;
import cn.teldavel.symall.ui.mine.code.frg.coupon.entity.MineCodeCouponGroup;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MineCodeCouponPresenter extends BasePresenter<MineCodeCouponContract.IMineCodeCouponView> implements MineCodeCouponContract.IMineCodeCouponPresenter{

    /**
     * Created once per presenter and used for all three requests.
     */
    private MineServiceManager manager;

    public MineCodeCouponPresenter(FragmentActivity activity, MineCodeCouponContract.IMineCodeCouponView iBaseView) {
        super(activity, iBaseView);
        manager = new MineServiceManager();
    }

    /**
     * Shows loading, then sends the page to showCouponList on success; the view's own flags decide
     * whether that page refreshes or appends.
     */
    @Override
    public void getMemberCodeCoupon(int pageNo) {
        mView.showLoading();
        addSubscribe(manager.getMemberCodeCoupon(pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set when onNext has reported an error, so onCompleted does not follow it
                    // with showContent.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        // A refused or empty answer was sent to showError in onNext.
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error goes to showError; RxJava does not call onCompleted after
                        // onError.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess(mActivity)) {
                            Map<String,Object> map= response.getResult();
                            if(map!=null&&map.size()>0){
                                Object obj = map.get("items");
                                // Re-serialised so FastJson can bind the untyped items value to
                                // MineCodeCouponGroup; the cast below needs hasNext to be present
                                // in the map as a Boolean.
                                String jsonArray = FastJsonUtil.toJSONString(obj);
                                List<MineCodeCouponGroup> receiveCoupons = FastJsonUtil.toList(jsonArray,MineCodeCouponGroup.class);
                                boolean hasNext=(Boolean) map.get("hasNext");
                                mView.showCouponList(receiveCoupons,hasNext);
                                return;
                            }
                        }
                        // A refused answer, or a null or empty result, ends the request as failed.
                        failed = true;
                        mView.showError(response.getMsg());
                    }
                }));
    }

    /**
     * Fetches another page of one coupon group by coupon id and appends it through
     * showMoreCouponList; the dialog is cleared whether the stream completes or fails.
     */
    @Override
    public void getMineMoreCouponList(long couponId, int pageNo) {
        showLoadDialog();
        addSubscribe(manager.getMineMoreCouponList(couponId,pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // A refused or empty answer is dropped without telling the view, so the
                        // group keeps its stored page and the next tap asks for the same page
                        // again.
                        if (response.isSuccess()) {
                            Map<String, Object> result = response.getResult();
                            if (result != null && result.size() > 0) {
                                String itemsJson = FastJsonUtil.toJSONString(result.get("items"));
                                boolean hasNext = (Boolean) result.get("hasNext");
                                List<MineCodeCoupon> moreCoupons = FastJsonUtil.toList(itemsJson,MineCodeCoupon.class);
                                mView.showMoreCouponList(moreCoupons, hasNext);
                            }
                        }
                    }
                }));
    }

    /**
     * Same flow as getMineMoreCouponList, except the group is identified by its name instead of an
     * id.
     */
    @Override
    public void getMineMoreVirtualCouponList(String couponName, int pageNo) {
        showLoadDialog();
        addSubscribe(manager.getMineMoreVirtualCouponList(couponName,pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            Map<String, Object> result = response.getResult();
                            if (result != null && result.size() > 0) {
                                String itemsJson = FastJsonUtil.toJSONString(result.get("items"));
                                boolean hasNext = (Boolean) result.get("hasNext");
                                List<MineCodeCoupon> moreCoupons = FastJsonUtil.toList(itemsJson, MineCodeCoupon.class);
                                mView.showMoreCouponList(moreCoupons, hasNext);
                            }
                        }
                    }
                }));
    }
}
