/*
 * Holds one Retrofit proxy for CommentApi, created in the constructor from the shared
 * RetrofitServiceManager. It forwards each call to that proxy unchanged, with
 * SchedulersCompat.applyIoSchedulers composed on. OrderCommentPresenter uses it to post a review.
 */
package cn.teldavel.symall.ui.order.comment;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class CommentServiceManager {

    /**
     * Set only in the constructor and used by both methods.
     */
    private CommentApi commentApi;

    public CommentServiceManager() {
        commentApi = RetrofitServiceManager.getInstance().create(CommentApi.class);
    }


    public Observable<ApiResponse> getOrderCommentList(String memberId, String orderId) {
        return commentApi.getOrderCommentList(memberId,orderId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> publishComment(String memberId,
                                                             String orderId,
                                                             String orderItemId,
                                                             String score,
                                                             String content,
                                                             boolean isAnonymous,
                                                             String merchantCode,
                                                             String flavorScore,
                                                             String packScore,
                                                             String shipScore) {
        // Arguments are forwarded by position, so their order must match CommentApi.publishComment
        // exactly. Swapping two String scores would still compile but send the wrong values.
        return commentApi.publishComment(memberId,orderId,orderItemId,score,content,isAnonymous,merchantCode,flavorScore,packScore,shipScore).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }
}
