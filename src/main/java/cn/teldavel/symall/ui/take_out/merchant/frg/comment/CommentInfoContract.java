/*
 * Declares both sides of the merchant comment screen. The presenter requests scores and numbered
 * pages, with the page number passed as a string. The view receives scores, a page of items with a
 * hasNext flag, or a load-more failure.
 */
package cn.teldavel.symall.ui.take_out.merchant.frg.comment;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.take_out.merchant.frg.comment.entity.CommentItem;
import cn.teldavel.symall.ui.take_out.merchant.frg.comment.entity.CommentScore;

import java.util.List;

/**
 * <p>商家详情商家评论契约</p>
 */

public class CommentInfoContract {

    public interface ICommentInfoPresenter extends IPresenter {

        void getTakeOutMerchantCommentInfo(String merchantCode, String warehouse);

        void getTakeOutMerchantCommentList(String merchantCode, String pageNo);
    }

    public interface ICommentInfoView extends IBaseView {

        void showCommentScore(CommentScore commentScore);

        void showCommentList(List<CommentItem> commentItems, boolean hasNext);

        void loadMoreError();
    }
}
