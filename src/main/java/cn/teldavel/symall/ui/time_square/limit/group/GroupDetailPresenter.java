/*
 * Loads the group detail and adds group products to the cart through TimeSquareServiceManager,
 * reporting results to the view. getGroupDetail moves the view through loading, content or error
 * states. addToCart shows a load dialog and calls joinGroupSuccess when the response succeeds.
 * Both subscriptions are registered with addSubscribe.
 */
package cn.teldavel.symall.ui.time_square.limit.group;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.time_square.TimeSquareServiceManager;
import cn.teldavel.symall.ui.time_square.limit.group.entity.GroupDetail;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

/**
 * 拼团详情控制器
 */

public class GroupDetailPresenter extends BasePresenter<GroupDetailContract.IGroupDetailView> implements GroupDetailContract.IGroupDetailPresenter {
    private TimeSquareServiceManager manager;

    public GroupDetailPresenter(FragmentActivity mContext, GroupDetailContract.IGroupDetailView mView) {
        super(mContext, mView);
        manager = new TimeSquareServiceManager();
    }

    @Override
    public void getGroupDetail(String groupId) {
        mView.showLoading();
        addSubscribe(manager.getTimeSquareGroupDetail(groupId).subscribe(new Subscriber<ApiResponse>() {
            // Set when a response is unsuccessful or empty, so that onCompleted does not switch to
            // content after the error has been shown.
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
                    Map<String, Object> map = apiResponse.getResult();
                    if (map != null && map.size() > 0) {
                        // The "item" entry is serialized back to JSON and parsed into GroupDetail.
                        GroupDetail groupDetail = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map.get("item")), GroupDetail.class);
                        mView.showGroupDetail(groupDetail);
                        return;
                    }
                }
                // An unsuccessful response or an empty result shows the server message as an
                // error.
                failed = true;
                mView.showError(apiResponse.getMsg());
            }
        }));
    }

    @Override
    public void addToCart(String merchantCode, String warehouse, String productId, String quantity, String specifics, String cartType,String salesAccountId) {

        showLoadDialog();
        addSubscribe(manager.addToCart(merchantCode, warehouse, productId, quantity,
                specifics, cartType,salesAccountId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only closes the dialog; the view gets no error callback.
                clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                clearLoadDialog();
                // An unsuccessful response is dropped silently apart from closing the dialog.
                if (apiResponse.isSuccess()) {
                    mView.joinGroupSuccess();
                }
            }
        }));
    }

}
