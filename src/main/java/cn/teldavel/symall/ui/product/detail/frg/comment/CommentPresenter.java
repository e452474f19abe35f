/*
 * Fetches one page of product comments and moves the view through its states. Each call shows
 * loading, subscribes to the service request, and registers the subscription with the base
 * presenter. A usable page goes to showCommentList. A rejected response or a stream error goes to
 * showError and loadMoreError. Completion after a good page calls showContent and then
 * loadMoreCompleted.
 */
package cn.teldavel.symall.ui.product.detail.frg.comment;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.product.ProductServiceManager;
import cn.teldavel.symall.ui.product.entity.ProductCommentItem;
import cn.teldavel.symall.utils.JsonUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 描述:产品详情评论列表控制层实现
 */

public class CommentPresenter extends BasePresenter<CommentContract.ICommentView> implements CommentContract.ICommentPresenter {
    private ProductServiceManager productServiceManager;

    public CommentPresenter(FragmentActivity activity, CommentContract.ICommentView mView) {
        super(activity, mView);
        productServiceManager =new ProductServiceManager();
    }

    @Override
    public void getCommentList(String productId, String pageNo, String pageSize) {
        mView.showLoading();
        addSubscribe(productServiceManager.getCommentList(productId,pageNo,pageSize).subscribe(new Subscriber<ApiResponse>() {
            // Set only when onNext handles a rejected response, so that onCompleted skips
            // showContent and loadMoreCompleted after the error path has already reset the view.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                    mView.loadMoreCompleted();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
                mView.loadMoreError();
            }

            // A response that is not successful, or has an empty result map, is handled as a failed
            // request: showError and loadMoreError, as in onError.
            @Override
            public void onNext(ApiResponse apiResponse) {
                if(apiResponse.isSuccess()){
                    Map<String,Object> map = apiResponse.getResult();

                    if(map!=null&&map.size()>0){
                        // The anonymous TypeToken subclass keeps the generic element type, so the
                        // items value is converted into a list of ProductCommentItem rather than
                        // raw maps.
                        Type type = new TypeToken<List<ProductCommentItem>>() {
                        }.getType();

                        List<ProductCommentItem> commentItems =JsonUtil.getData(map.get("items"),type);
                        // Boolean.parseBoolean accepts the text true in any letter case, so a JSON
                        // boolean true and the string "true" both give true; any other text gives
                        // false.
                        boolean hasNext =Boolean.parseBoolean(map.get("hasNext").toString());

                        mView.showCommentList(commentItems,hasNext);
                        return;
                    }
                }
                failed = true;
                mView.showError(apiResponse.getMsg());
                mView.loadMoreError();
            }
        }));
    }
}
