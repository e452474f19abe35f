/*
 * Lists the member's browsing history as rows showing image, name and price. Tapping a row opens
 * GoodsActivity for that product. A row keeps two tags: its default tag holds the ViewHolder, and
 * a keyed tag holds the product id for the shared click listener. setData replaces the list and
 * addData appends to it; both refresh the view.
 */
package cn.teldavel.symall.adapter.product;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.product.MemberBrowseResponse;
import cn.teldavel.symall.ui.product.info.GoodsActivity;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends BaseAdapter {
	private Context context;
	private List<MemberBrowseResponse> list;
	private ImageLoader mImageLoader;
	// 商品id
	private int ID_PRODUCT = R.id.tv_name;
	private View.OnClickListener listener_goods = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// getView stores the id as a Long. It is unboxed here and sent as a long extra named
			// "productId".
			long id = (Long) view.getTag(ID_PRODUCT);
			Intent intent = new Intent(context, GoodsActivity.class);
			intent.putExtra("productId", id);
			context.startActivity(intent);
		}
	};

	public HistoryAdapter(Context context, List<MemberBrowseResponse> list) {
		super();
		this.context = context;
		mImageLoader = VolleyUtil.getImageLoader();
		// A null list becomes an empty one, so getCount, getItem and addData never dereference
		// null.
		this.list = list == null ? new ArrayList<MemberBrowseResponse>() : list;
	}

	public void setData(List<MemberBrowseResponse> list) {
		this.list = list == null ? new ArrayList<MemberBrowseResponse>() : list;
		this.notifyDataSetChanged();
	}
	
	public void addData(List<MemberBrowseResponse> goodsList) {
		if (goodsList != null) {
			// Appends into the list currently held. When that list is the caller's own object, the
			// caller's list grows as well.
			this.list.addAll(goodsList);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated with no parent; the ListView supplies its layout params when the row is
			// added.
			convertView = View.inflate(context, R.layout.history_item, null);
			holder = new ViewHolder();
			holder.niv_img = (NetworkImageView) convertView
					.findViewById(R.id.niv_img);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_price = (TextView) convertView
					.findViewById(R.id.tv_price);
			// One listener instance serves every row, because it reads the product from the
			// clicked view's tag.
			convertView.setOnClickListener(listener_goods);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Refreshed on every bind so that a recycled row opens the product it now shows.
		convertView.setTag(ID_PRODUCT, Long.valueOf(list.get(position).getId()));
		this.bindView(holder, position);
		return convertView;
	}

	private void bindView(ViewHolder holder, int position) {
		MemberBrowseResponse goods = this.list.get(position);
		holder.niv_img.setImageUrl(goods.getImage(), mImageLoader);
		holder.tv_name.setText(goods.getName());
		holder.tv_price.setText(goods.getPrice());
	}

	class ViewHolder {
		NetworkImageView niv_img;
		TextView tv_name;
		TextView tv_price;
	}
}
