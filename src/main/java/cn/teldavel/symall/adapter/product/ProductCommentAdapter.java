/*
 * Shows product reviews, each with creation time, content and reviewer, plus an optional shop
 * reply with its own time. Rows are recycled through a ViewHolder. The list starts empty: addDatas
 * appends a page and setDatas replaces the whole list. Both methods notify the ListView.
 */
package cn.teldavel.symall.adapter.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.product.ProductReviewResponse;

import java.util.ArrayList;
import java.util.List;

public class ProductCommentAdapter extends BaseAdapter {

    private Context context;
    private List<ProductReviewResponse> commentList;

    public ProductCommentAdapter(Context context) {
        this.context = context;
        // Starting with an empty list lets addDatas be called before any setDatas without a null
        // check.
        commentList = new ArrayList<>();
    }

    public void addDatas(List<ProductReviewResponse> comments) {
        if (comments != null) {
            // A null page is ignored and nothing is refreshed.
            commentList.addAll(comments);
            notifyDataSetChanged();
        }
    }

    public void setDatas(List<ProductReviewResponse> comments) {
        if (comments == null) {
            // Null becomes an empty list. Any non-null list is adopted by reference, so later
            // addDatas calls append into the caller's list.
            commentList = new ArrayList<>();
        } else
            commentList = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return commentList == null ? 0 : commentList.size();
    }

    @Override
    public Object getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflates the row and looks up its five text views only for a new row. Recycled rows
        // reuse the holder from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.goods_detail_comment_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_comment_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_comment_content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tv_comment_reviewer = (TextView) convertView.findViewById(R.id.tv_reviewer);
            viewHolder.tv_service_time = (TextView) convertView.findViewById(R.id.tv_service_time);
            viewHolder.tv_service = (TextView) convertView.findViewById(R.id.tv_service);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ProductReviewResponse item = commentList.get(position);
        setView(viewHolder, item);

        return convertView;
    }

    private void setView(ViewHolder viewHolder, ProductReviewResponse commentItem) {
        viewHolder.tv_comment_time.setText(commentItem.getCreateDate());
        viewHolder.tv_comment_content.setText(commentItem.getContent());
        viewHolder.tv_comment_reviewer.setText(commentItem.getReviewer());
        // TextUtils.isEmpty is true for both null and "", so either case hides the reply block.
        // Only the reply date decides this: a row with a date but an empty reply still shows the
        // reply views.
        if (TextUtils.isEmpty(commentItem.getReplyDate())) {
            viewHolder.tv_service.setVisibility(View.GONE);
            viewHolder.tv_service_time.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled row may have been hidden for
            // an earlier review that had no reply.
            viewHolder.tv_service.setVisibility(View.VISIBLE);
            viewHolder.tv_service_time.setVisibility(View.VISIBLE);
            viewHolder.tv_service.setText(commentItem.getReply());
            viewHolder.tv_service_time.setText(commentItem.getReplyDate());
        }
    }

    /**
     * Caches the row's text views so each inflated row is searched only once.
     */
    private class ViewHolder {
        TextView tv_comment_time;
        TextView tv_comment_content;
        TextView tv_comment_reviewer;
        TextView tv_service_time;
        TextView tv_service;
    }

}
