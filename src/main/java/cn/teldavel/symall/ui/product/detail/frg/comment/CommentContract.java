/*
 * Defines the two sides of the comment list screen: the view receives pages of comments and the
 * outcome of each load-more request, and the presenter fetches one page for a product by page
 * number and page size.
 */
package cn.teldavel.symall.ui.product.detail.frg.comment;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.product.entity.ProductCommentItem;

import java.util.List;

/**
 * 描述:产品详情评论列表契约接口
 */

public class CommentContract {
    public interface ICommentView extends IBaseView {
        void showCommentList(List<ProductCommentItem> commentList,boolean hasNext);

        void loadMoreError();

        void loadMoreCompleted();
    }

    public interface ICommentPresenter extends IPresenter {
        void getCommentList(String productId, String pageNo, String pageSize);
    }
}
