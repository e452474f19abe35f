/*
 * Binds a list of MemberCommentResponse items to member_comment_edit2_item rows, showing each
 * product's thumbnail and name. Tapping the row or its ll_orderComment container opens
 * GoodsActivity with the item's product passed as "productId". Tapping the comment EditText opens
 * the comment editor for that item through startActivityForResult. An item whose review status is
 * 1 hides the EditText and shows tv_hide in its place.
 */
package cn.teldavel.symall.adapter.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.member.MemberCommentResponse;
import cn.teldavel.symall.ui.member.comment.MemberConmmentEditActivity_;
import cn.teldavel.symall.ui.product.info.GoodsActivity;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class MemberOrderCommentAdapter extends BaseAdapter implements OnClickListener {
	private Context mcontext;
	/**
	 * The list is stored by reference, so getCount and getItem read whatever the owner has put in
	 * it. The owner must call notifyDataSetChanged after changing it.
	 */
	private List<MemberCommentResponse> orders;
	private ImageLoader mimageLoader;

	@SuppressWarnings("unused")
	private boolean falg = false;

	public MemberOrderCommentAdapter(Context mcontext,
			List<MemberCommentResponse> orders) {
		this.mcontext = mcontext;
		this.orders = orders;
		// One ImageLoader is fetched when the adapter is built and shared by every row's
		// NetworkImageView.
		this.mimageLoader = VolleyUtil.getImageLoader();
	}

	@Override
	public int getCount() {
		return this.orders.size();
	}

	@Override
	public Object getItem(int position) {
		return this.orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The view lookups run only when a new row is inflated. A recycled row gets its holder
		// back from the view's tag.
		if (convertView == null) {
			convertView = View.inflate(this.mcontext,
					R.layout.member_comment_edit2_item, null);
			holder = new ViewHolder();
			holder.ll_orderComment = (LinearLayout) convertView
					.findViewById(R.id.ll_orderComment);
			holder.iv_comment_icon = (NetworkImageView) convertView
					.findViewById(R.id.iv_comment_icon);
			holder.tv_comment_name = (TextView) convertView
					.findViewById(R.id.tv_comment_name);
			holder.et_comment = (EditText) convertView
					.findViewById(R.id.et_comment);
			holder.tv_hide = (TextView) convertView.findViewById(R.id.tv_hide);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The tag carries the row position so the shared onClick handler can find the item.
		holder.et_comment.setTag(position);
		// The listeners are replaced on every bind so that a recycled view captures the current
		// position and item, not those of the row it last showed.
		holder.et_comment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				goCommentEdit(position);
			}
		});

		final MemberCommentResponse orderItem = this.orders.get(position);

		convertView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mcontext, GoodsActivity.class);
				intent.putExtra("productId",
						orderItem.getProduct());
				mcontext.startActivity(intent);
			}
		});

		holder.ll_orderComment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mcontext, GoodsActivity.class);
				intent.putExtra("productId",
						orderItem.getProduct());
				mcontext.startActivity(intent);
			}
		});

		holder.iv_comment_icon.setImageUrl(orderItem.getThumbnail(),
				this.mimageLoader);
		holder.tv_comment_name.setText(orderItem.getName());

		// Both branches set visibility and focusability because recycled rows keep earlier state.
		// For example, a row last used for a status-1 item would otherwise keep its EditText
		// hidden.
		if (orderItem.getReviewStatus().intValue() == 1) {
			holder.et_comment.setVisibility(View.GONE);
			holder.et_comment.setFocusable(false);
			holder.tv_hide.setVisibility(View.VISIBLE);
		} else {
			holder.tv_hide.setVisibility(View.GONE);
			holder.et_comment.setVisibility(View.VISIBLE);
			holder.et_comment.setFocusable(true);
		}

		return convertView;
	}

	/**
	 * Reads the position stored in et_comment's tag and opens the editor. Clicks on any other view
	 * id are ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.et_comment:
			goCommentEdit((Integer) v.getTag());
			break;

		default:
			break;
		}
	}

	/**
	 * Casts the context to Activity, so the adapter must be built with an Activity. The result
	 * comes back to that Activity's onActivityResult with request code 100.
	 */
	private void goCommentEdit(int position) {
		Intent intent = new Intent(this.mcontext,
				MemberConmmentEditActivity_.class);
		intent.putExtra("comment", this.orders.get(position));
		((Activity) this.mcontext).startActivityForResult(intent, 100);
	}

	private class ViewHolder {
		LinearLayout ll_orderComment;
		NetworkImageView iv_comment_icon;
		TextView tv_comment_name;
		EditText et_comment;
		TextView tv_hide;
	}

}
