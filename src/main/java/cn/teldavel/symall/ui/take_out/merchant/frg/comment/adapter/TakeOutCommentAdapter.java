/*
 * Binds each CommentItem to one row of a BaseQuickAdapter list: the member avatar through Glide,
 * then the name, time and comment text, while the reply views in the shared row layout stay
 * hidden.
 */
package cn.teldavel.symall.ui.take_out.merchant.frg.comment.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.take_out.merchant.frg.comment.entity.CommentItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TakeOutCommentAdapter  extends BaseQuickAdapter<CommentItem, BaseViewHolder> {
    public TakeOutCommentAdapter() {
        // Every row inflates the same product comment layout, so the reply views exist in each row
        // and must be hidden in convert.
        super(R.layout.product_comment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentItem item) {
        // The same avatar drawable serves as both the loading placeholder and the error image, so
        // a missing or failed avatar URL still shows an avatar.
        GlideImageLoader.loadImageWithPlaceHolder((ImageView) helper.getView(R.id.product_comment_img),
                item.getMemberImage(),R.drawable.touxiang,R.drawable.touxiang);
        helper.setText(R.id.tv_product_comment_name,item.getMemberName());
        helper.setText(R.id.tv_product_comment_time,item.getCommentTime());
        helper.setText(R.id.tv_product_comment_msg,item.getCommentContent());
        // The layout has merchant-reply views, but CommentItem supplies no reply here, so both are
        // set to GONE on every bind rather than left to show stale or empty text.
        helper.getView(R.id.product_comment_reply_msg_tv).setVisibility(View.GONE);
        helper.getView(R.id.product_comment_reply_time_tv).setVisibility(View.GONE);
    }
}
