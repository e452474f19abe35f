/*
 * Loads the reviewable products of an order through CommentServiceManager and reports progress to
 * the view: loading before the request, content on completion and an error on failure. The
 * subscription is handed to addSubscribe from the base presenter.
 */
package cn.teldavel.symall.ui.order.comment.list;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.order.comment.CommentServiceManager;
import cn.teldavel.symall.ui.order.comment.entity.CommentProductItem;
import cn.teldavel.symall.utils.JsonUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class OrderCommentListPresenter extends BasePresenter<OrderCommentListContract.IOrderCommentListView> implements OrderCommentListContract.IOrderCommentListPresenter {

    private CommentServiceManager commentServiceManager = new CommentServiceManager();

    public OrderCommentListPresenter(FragmentActivity activity, OrderCommentListContract.IOrderCommentListView view) {
        super(activity, view);
    }

    @Override
    public void getOrderCommentList(String memberId, String orderId) {
        mView.showLoading();
        addSubscribe(commentServiceManager.getOrderCommentList(memberId, orderId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                // Runs after onNext, so content is shown even when the response failed or had no
                // items and no list was set.
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                // Passes only the exception message, which can be null for a Throwable.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if(apiResponse.isSuccess(mActivity)){
                    Map<String, Object> map = apiResponse.getResult();
                    // A null or empty result map skips the update and leaves the previous list in
                    // the adapter.
                    if(map != null && map.size() > 0){
                        // The anonymous TypeToken subclass keeps the generic
                        // List<CommentProductItem> type, which erasure would drop from a plain
                        // class literal.
                        Type type = new TypeToken<List<CommentProductItem>>(){}.getType();
                        List<CommentProductItem> list = JsonUtil.getData(map.get("items"), type);
                        mView.showCommentProductList(list);
                    }
                }
            }
        }));

    }
}
