/*
 * Binds each comment into the list item layout. Name, time and content are always set, and the
 * reply text and reply time appear only when a reply exists.
 */
package cn.teldavel.symall.ui.product.detail.frg.comment.adapter;

import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.entity.ProductCommentItem;
import cn.teldavel.symall.utils.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 描述:产品评论列表adapter
 */

public class CommentAdapter extends BaseQuickAdapter<ProductCommentItem, BaseViewHolder> {
    public CommentAdapter() {
        // Every row inflates the same item layout, so one view type covers all comments.
        super(R.layout.product_comment_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductCommentItem item) {
        baseViewHolder.setText(R.id.tv_product_comment_name,item.getMemberName());
        baseViewHolder.setText(R.id.tv_product_comment_time,item.getCommentTime());
        baseViewHolder.setText(R.id.tv_product_comment_msg,item.getCommentContent());

        // Both branches set visibility explicitly because rows are recycled; without that, a row
        // reused from a comment with a reply would keep showing the old reply views.
        if(!StringUtil.isEmpty(item.getCommentReply())){
            baseViewHolder.getView(R.id.product_comment_reply_msg_tv).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.product_comment_reply_time_tv).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.product_comment_reply_msg_tv,item.getCommentReply());
            baseViewHolder.setText(R.id.product_comment_reply_time_tv,item.getCommentReplyTime());
        }else {
            baseViewHolder.getView(R.id.product_comment_reply_msg_tv).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.product_comment_reply_time_tv).setVisibility(View.GONE);
        }
    }
}
