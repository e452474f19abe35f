/*
 * Loads the limited-time screen's data through TimeSquareServiceManager and reports it to the
 * view. Each request subscribes to the manager's observable and unpacks the response's result map:
 * it writes the "items" entry back to JSON and parses it into entity objects, then calls the
 * matching view method. The user's-activities request uses the modal load dialog and always ends
 * in showLimitMine, with null on any failure. The list request drives the view's loading, content
 * and error states instead.
 */
package cn.teldavel.symall.ui.time_square.limit;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.time_square.TimeSquareServiceManager;
import cn.teldavel.symall.ui.time_square.limit.entity.LimitMine;
import cn.teldavel.symall.ui.time_square.limit.entity.LimitProduct;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class LimitPresenter extends BasePresenter<LimitContract.ILimitView>
        implements LimitContract.ILimitPresenter {

    private TimeSquareServiceManager manager;

    public LimitPresenter(FragmentActivity mContext, LimitContract.ILimitView iLimitView) {
        super(mContext, iLimitView);
        manager = new TimeSquareServiceManager();
    }

    /**
     * 请求我的限时活动
     *
     * @param pageNo   页码
     */
    @Override
    public void getLimitMine(int pageNo) {
        // The dialog is cleared in every callback, because the stream may end through onError
        // without calling onNext or onCompleted.
        showLoadDialog();
        addSubscribe(manager.getTimeSquareLimitMine(pageNo).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                mView.showLimitMine(null);
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                clearLoadDialog();
                // Without my activities the view hides them and still loads the list.
                if (apiResponse.isSuccess()) {
                    Map<String, Object> dataSet = apiResponse.getResult();
                    if (dataSet != null && dataSet.size() > 0) {
                        // Example: a result of {"items": {...}} has the inner object written back
                        // to a JSON string and read as one LimitMine. A null or empty result map
                        // falls through to null.
                        String jsonStr = FastJsonUtil.toJSONString(dataSet.get("items"));
                        LimitMine limitMine = FastJsonUtil.toBean(jsonStr, LimitMine.class);
                        mView.showLimitMine(limitMine);
                        return;
                    }
                }
                mView.showLimitMine(null);
            }
        }));
    }

    /**
     * 请求限时抢购列表
     *
     * @param channel 频道标识
     * @param code    时光广场编码
     * @param pageNo  页码
     */
    @Override
    public void getLimitList(String channel, String code, int pageNo) {
        mView.showLoading();
        addSubscribe(manager.getTimeSquareLimitList(channel, code, pageNo).subscribe(new Subscriber<ApiResponse>() {
            // Set only in onNext when the response is unusable, so onCompleted does not switch the
            // view to its content after an error was already shown.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Map<String, Object> dataSet = apiResponse.getResult();
                    if (dataSet != null && dataSet.size() > 0) {
                        // hasNext is read from the same result map as the items and passed along
                        // with them, so the view can decide whether to allow the next page.
                        boolean hasNext = (Boolean) dataSet.get("hasNext");
                        String jsonStr = FastJsonUtil.toJSONString(dataSet.get("items"));
                        List<LimitProduct> limitProductList = FastJsonUtil.toList(jsonStr, LimitProduct.class);
                        mView.showLimitList(limitProductList, hasNext);
                        return;
                    }
                }
                failed = true;
                mView.showError(apiResponse.getMsg());
            }
        }));
    }
}
