/*
 * Renders one product row of the comment list: image, name, spec, price and a status button whose
 * text and enabled state follow the review status. Clicks on the button and on the row are
 * registered as child clicks for the activity's listener.
 */
package cn.teldavel.symall.ui.order.comment.list.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.comment.entity.CommentProductItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 订单评价列表适配器类
 */
public class CommentProductAdapter extends BaseQuickAdapter<CommentProductItem, BaseViewHolder>{

    public CommentProductAdapter(){
        super(R.layout.order_comment_product_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentProductItem item) {

        GlideImageLoader.loadImageWithPlaceHolder((ImageView)helper.getView(R.id.iv_product), item.getProductImage(), R.drawable.take_out_hot_li_def, R.drawable.take_out_hot_li_def);
        helper.setText(R.id.tv_product_name, item.getProductName())
                .setText(R.id.tv_product_spec, item.getSpecificaDepict());
        ((TextView)helper.getView(R.id.tv_product_price)).setText("￥"+item.getPrice());
        TextView btnCommentStatus = (TextView)helper.getView(R.id.tv_comment_status);
        // These literals match REVIEW and UN_REVIEW in OrderCommentListActivity. A disabled button
        // receives no clicks, so a reviewed item cannot reopen the comment screen.
        if("unReview".equals(item.getReviewStatus())){ //未评价状态显示
            btnCommentStatus.setEnabled(true);
            btnCommentStatus.setText("立即评价");
        } else if("review".equals(item.getReviewStatus())){ //已评价状态显示
            btnCommentStatus.setEnabled(false);
            btnCommentStatus.setText("已评价");
        }
        helper.addOnClickListener(R.id.tv_comment_status);
        helper.addOnClickListener(R.id.layout_product_comment_item);
    }
}
