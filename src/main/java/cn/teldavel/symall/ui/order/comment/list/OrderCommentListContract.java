/*
 * Pairs the view and presenter of the order comment list: the presenter loads the reviewable
 * products for a member and order, and the view receives them through showCommentProductList.
 */
package cn.teldavel.symall.ui.order.comment.list;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.order.comment.entity.CommentProductItem;

import java.util.List;

/**
 * 订单评价页面契约类
 */
public class OrderCommentListContract {

    public interface IOrderCommentListView extends IBaseView{

        void showCommentProductList(List<CommentProductItem> list);
    }

    public interface IOrderCommentListPresenter extends IPresenter{

        /**
         * 获取可以评价的单品列表
         * @param memberId
         * @param orderId
         */
        void getOrderCommentList(String memberId, String orderId);
    }
}
