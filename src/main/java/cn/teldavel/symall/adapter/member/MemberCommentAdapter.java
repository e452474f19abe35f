/*
 * Shows the member's products together with their review state, and sends taps either to the
 * product page or to the comment editor. setDatas replaces and addDatas appends to the backing
 * list, each followed by a refresh. getView binds a recycled row through its holder and puts the
 * row position on the submit area and the product id on the goods area, so the shared onClick can
 * tell the two apart by view id and read its data back from the tag. Only items whose review
 * status is not 1 open the editor, which the hosting activity starts for a result with request
 * code 100.
 */
package cn.teldavel.symall.adapter.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.member.MemberCommentResponse;
import cn.teldavel.symall.ui.member.comment.MemberConmmentEditActivity_;
import cn.teldavel.symall.ui.product.info.GoodsActivity;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class MemberCommentAdapter extends BaseAdapter implements View.OnClickListener {

    private ImageLoader mimageLoder;

    private List<MemberCommentResponse> reviews;

    private Context mcontext;

    public MemberCommentAdapter(Context context) {
        mcontext = context;
        // Starts empty so addDatas can append before any setDatas call.
        reviews = new ArrayList<MemberCommentResponse>();
        // One shared Volley image loader serves every row's NetworkImageView.
        mimageLoder = VolleyUtil.getImageLoader();
    }

    public List<MemberCommentResponse> getReviews() {
        return reviews;
    }

    public void setReviews(List<MemberCommentResponse> reviews) {
        // Unlike setDatas, this swaps the list without notifying the list view, so the caller has
        // to trigger the refresh.
        this.reviews = reviews;
    }

    public void setDatas(List<MemberCommentResponse> reviews) {
        // A null list becomes an empty one so addDatas and getView always have a list to work on.
        if (reviews == null) {
            this.reviews = new ArrayList<MemberCommentResponse>();
        } else {
            this.reviews = reviews;
        }
        notifyDataSetChanged();
    }

    public void addDatas(List<MemberCommentResponse> reviews) {
        // Null input is ignored and causes no refresh; otherwise items are appended to the current
        // list, which is the very object passed to the last setDatas call.
        if (reviews != null) {
            this.reviews.addAll(reviews);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return reviews == null ? 0 : reviews.size();
    }

    @Override
    public Object getItem(int position) {
        return reviews.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mcontext, R.layout.member_comment_item, null);
            holder.tv_comment_name = (TextView) convertView.findViewById(R.id.tv_comment_name);
            holder.tv_comment_submit = (TextView) convertView.findViewById(R.id.tv_comment_submit);
            holder.iv_image = (NetworkImageView) convertView.findViewById(R.id.iv_comment_icon);
            holder.ll_comment_submit = (LinearLayout) convertView.findViewById(R.id.ll_comment_submit);
            holder.ll_comment_goodsinfo = (LinearLayout) convertView.findViewById(R.id.ll_comment_goodsinfo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The position tag is rewritten on every bind because a recycled row may carry another
        // item's position; onClick casts it back to Integer.
        holder.ll_comment_submit.setTag(Integer.valueOf(position));
        // The adapter itself listens on both areas, and onClick dispatches on the view id.
        holder.ll_comment_submit.setOnClickListener(this);
        holder.ll_comment_goodsinfo.setOnClickListener(this);
        setView(position, holder);
        return convertView;
    }

    private void setView(int position, ViewHolder holder) {
        MemberCommentResponse review = reviews.get(position);
        holder.tv_comment_name.setText(review.getName());
        // Stored as a Long to match the cast in onClick.
        holder.ll_comment_goodsinfo.setTag(Long.valueOf(review.getProduct()));
        holder.iv_image.setImageUrl(review.getThumbnail(), mimageLoder);
        // Status 0 shows an active "write a comment" button with its icon; status 1 makes the area
        // unclickable and shows "commented" on the plain background colour.
        switch (review.getReviewStatus()) {
        case 0:
            holder.ll_comment_submit.setClickable(true);
            holder.ll_comment_submit.setBackgroundResource(R.drawable.btn_comment);
            holder.tv_comment_submit.setText("我要评论");
            Drawable commentNotDrawable = mcontext.getResources().getDrawable(R.drawable.ic_pinglun02);
            // A drawable passed to setCompoundDrawables is drawn only within bounds set
            // beforehand, here its minimum width and height.
            commentNotDrawable.setBounds(0, 0, commentNotDrawable.getMinimumWidth(), commentNotDrawable.getMinimumHeight());
            holder.tv_comment_submit.setCompoundDrawables(commentNotDrawable, null, null, null);
            break;
        case 1:
            holder.ll_comment_submit.setClickable(false);
            holder.ll_comment_submit.setBackgroundColor(mcontext.getResources().getColor(R.color.bgcolor));
            holder.tv_comment_submit.setText("已评论");
            Drawable commentDrawable = mcontext.getResources().getDrawable(R.drawable.ic_yipingjia);
            commentDrawable.setBounds(0, 0, commentDrawable.getMinimumWidth(), commentDrawable.getMinimumHeight());
            holder.tv_comment_submit.setCompoundDrawables(commentDrawable, null, null, null);
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ll_comment_goodsinfo:
            // Unboxes the Long that setView stored and opens that product.
            goGoodsInfo((Long) v.getTag());
            break;
        case R.id.ll_comment_submit:
            // The Integer tag gives the list position of the tapped item.
            goCommentEdit((Integer) v.getTag());
            break;
        }
    }

    private void goGoodsInfo(long productId) {
        Intent intent = new Intent(mcontext, GoodsActivity.class);
        // The goods page receives the id under the "productId" extra.
        intent.putExtra("productId", productId);
        mcontext.startActivity(intent);
    }

    private void goCommentEdit(int position) {
        // Status 1 is refused here as well as by making the area unclickable in setView.
        if (reviews.get(position).getReviewStatus().intValue() != 1) {
            // The context is cast to Activity to start the editor for a result, so this adapter
            // has to be built with an Activity context.
            Intent intent = new Intent(mcontext, MemberConmmentEditActivity_.class);
            // The comment object travels as an extra, which putExtra accepts only for Parcelable
            // or Serializable values.
            intent.putExtra("comment", reviews.get(position));
            // The position goes along with the comment so the editor knows which row it came from.
            intent.putExtra("position", position);
            ((Activity) mcontext).startActivityForResult(intent, 100);
        }
    }

    private class ViewHolder {
        TextView tv_comment_name;
        TextView tv_comment_submit;
        NetworkImageView iv_image;
        LinearLayout ll_comment_submit;
        LinearLayout ll_comment_goodsinfo;
    }
}
