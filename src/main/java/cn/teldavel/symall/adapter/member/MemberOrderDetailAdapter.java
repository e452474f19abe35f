/*
 * Binds OrderItemDetailResponse items to member_order_detail_item rows, showing thumbnail, name, a
 * price formatted by SYUtil.parsePrice, the quantity left after returns, and a strip of activity
 * images. Tapping a row opens GoodsActivity with the product id passed as a long "productId"
 * extra.
 */
package cn.teldavel.symall.adapter.member;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.order.OrderItemDetailResponse;
import cn.teldavel.symall.ui.product.info.GoodsActivity;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class MemberOrderDetailAdapter extends BaseAdapter {
	private Context mcontext;
	private List<OrderItemDetailResponse> orders;
	private ImageLoader mimageLoader;

	public MemberOrderDetailAdapter(Context mcontext,
			List<OrderItemDetailResponse> orders) {
		this.mcontext = mcontext;
		this.orders = orders;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(this.mcontext,
					R.layout.member_order_detail_item, null);
			holder = new ViewHolder();
			holder.iv_good_icon = (NetworkImageView) convertView
					.findViewById(R.id.iv_good_icon);
			holder.tv_good_name = (TextView) convertView
					.findViewById(R.id.tv_good_name);
			holder.tv_goods_price = (TextView) convertView
					.findViewById(R.id.tv_goods_price);
			holder.tv_goods_quantity = (TextView) convertView
					.findViewById(R.id.tv_goods_quantity);
			holder.ll_active_images = (LinearLayout) convertView
					.findViewById(R.id.ll_active_images);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The item is final so the click listener below can capture it. A recycled row gets a new
		// listener with its new item.
		final OrderItemDetailResponse order = this.orders.get(position);

		holder.iv_good_icon.setImageUrl(order.getThumbnail(), this.mimageLoader);
		holder.tv_good_name.setText(order.getName());
		holder.tv_goods_price
				.setText(SYUtil.parsePrice(order.getPrice().floatValue()));
		// The shown quantity is quantity minus returnQuantity; for example, 5 ordered and 2
		// returned shows "3". Appending "" turns the int into a String, so setText(CharSequence)
		// is called rather than the overload that treats an int as a resource id.
		holder.tv_goods_quantity
				.setText(order.getQuantity().intValue()
						- order.getReturnQuantity().intValue() + "");

		convertView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				goGoodsInfo(order.getProduct().longValue());
			}
		});

		// A recycled row still holds the previous item's images, so the strip is cleared first.
		// Otherwise images would pile up across binds.
		holder.ll_active_images.removeAllViews();
		List<String> activeImageList = order.getActiveImages();
		// A null or empty list leaves the strip empty.
		if ((activeImageList != null) && (activeImageList.size() > 0)) {
			for (String activeImage : activeImageList) {
				// Each activity image inflates a fresh member_order_goods_active view; these child
				// views are not reused between binds.
				View view = View.inflate(this.mcontext,
						R.layout.member_order_goods_active, null);
				NetworkImageView niv_active_image = (NetworkImageView) view
						.findViewById(R.id.niv_active_image);
				niv_active_image.setImageUrl(activeImage, this.mimageLoader);
				holder.ll_active_images.addView(view);
			}
		}

		return convertView;
	}

	/**
	 * The product id is put as a long, so the receiving Activity must read "productId" as a long
	 * extra.
	 */
	private void goGoodsInfo(long productId) {
		Intent intent = new Intent(this.mcontext, GoodsActivity.class);
		intent.putExtra("productId", productId);
		this.mcontext.startActivity(intent);
	}

	private class ViewHolder {
		NetworkImageView iv_good_icon;
		TextView tv_good_name;
		TextView tv_goods_price;
		TextView tv_goods_quantity;
		LinearLayout ll_active_images;
	}
}
