/*
 * Pairs the review screen's view, whose publishSuccess is called after a review is accepted, with
 * the presenter contract, whose publishComment takes every value the review endpoint sends.
 */
package cn.teldavel.symall.ui.order.comment;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class OrderCommentContract {

    public interface IOrderCommentView extends IBaseView {
        void publishSuccess();
    }

    public interface IOrderCommentPresenter extends IPresenter {
        void publishComment(String memberId, String orderId, String orderItemId, String score,String content, boolean isAnonymous, String merchantCode,String flavorScore, String packScore, String shipScore);
    }
}
