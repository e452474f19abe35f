/*
 * A list adapter for product rows whose row-tap and add-to-cart actions are left to subclasses
 * through onGoInfo and onAddToCart. Data arrives via setDatas, addDatas or clearData, and the list
 * refreshes after each change. getView recycles rows through a ViewHolder, and setView rebinds
 * every holder field for the current product. The add-to-cart button carries its product as a tag,
 * so two shared listeners serve all rows: enabled products call onAddToCart, and the others show
 * their not-buy reasons.
 */
package cn.teldavel.symall.ui.product.goodslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.product.ProductResponse;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class GoodsListAdapter extends BaseAdapter {

	private List<ProductResponse> goodsList;

	private Context context;
	private ImageLoader imageLoader;

	public GoodsListAdapter(Context context) {
		this.context = context;
		goodsList = new ArrayList<ProductResponse>();
		imageLoader = VolleyUtil.getImageLoader();
	}

	public void clearData() {
		goodsList.clear();
		notifyDataSetChanged();
	}

	/**
	 * A null list is ignored and causes no refresh. Otherwise the items are appended after the
	 * existing ones.
	 */
	public void addDatas(List<ProductResponse> goods) {
		if (goods != null) {
			goodsList.addAll(goods);
			notifyDataSetChanged();
		}
	}

	/**
	 * A non-null list is kept by reference, not copied, so later clearData or addDatas calls
	 * change the caller's list.
	 */
	public void setDatas(List<ProductResponse> goods) {
		if (goods == null) {
			goodsList = new ArrayList<ProductResponse>();
		} else {
			goodsList = goods;
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return goodsList == null ? 0 : goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from the product id, not from the position.
		return goodsList.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ProductResponse goods = goodsList.get(position);

		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.goods_list_item, parent, false);
			holder = new ViewHolder();

			holder.niv_img = (NetworkImageView) convertView
					.findViewById(R.id.iv_img);
			holder.ll_active = (LinearLayout) convertView
					.findViewById(R.id.ll_active);
			holder.goods_list_name = (TextView) convertView
					.findViewById(R.id.goods_list_name);
			holder.goods_list_price = (TextView) convertView
					.findViewById(R.id.goods_list_price);
			holder.goods_list_price2 = (TextView) convertView
					.findViewById(R.id.goods_list_price2);
			holder.ib_add_to_cart = (ImageButton) convertView
					.findViewById(R.id.ib_add_to_cart);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		setView(holder, goods);

		// Set on every bind rather than only on inflate, so a recycled row opens the product it
		// now shows.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onGoInfo(goods);
			}
		});

		return convertView;
	}

	private void setView(ViewHolder holder, ProductResponse goods) {
		float price = goods.getPrice();
		// getMarketPrice returns a string that must parse as a float; otherwise binding throws
		// NumberFormatException.
		float marketPrice = Float.parseFloat(goods.getMarketPrice());

		// 商品图片
		holder.niv_img.setDefaultImageResId(R.drawable.pic_09);
		holder.niv_img.setImageUrl(goods.getImage(), imageLoader);

		// 商品名称
		holder.goods_list_name.setText(goods.getName());

		// 售价
		holder.goods_list_price.setText("￥" + SYUtil.parsePrice(price));

		// Example: a price of 59 with a market price of "79" shows ￥79 as a second price. An equal
		// or lower market price hides it with INVISIBLE, which keeps its space in the row.
		if (price < marketPrice) {
			// 原价
			holder.goods_list_price2.setText("￥" + goods.getMarketPrice());
			holder.goods_list_price2.setVisibility(View.VISIBLE);
		} else {
			holder.goods_list_price2.setVisibility(View.INVISIBLE);
		}

		// 添加到购物车图标状态
		int imgId;
		if (goods.isBuy()) {
			imgId = R.drawable.btn_cart;
		} else {
			imgId = R.drawable.btn_cart_disabled;
		}
		holder.ib_add_to_cart.setImageResource(imgId);
		// enableListener or disableListener reads this tag back to find the product, because the
		// same two listener instances are shared by all rows.
		holder.ib_add_to_cart.setTag(goods);
		holder.ib_add_to_cart
				.setOnClickListener(goods.isBuy() ? enableListener
						: disableListener);

		// 活动图片
		holder.ll_active.removeAllViews();
		List<String> activeImgs = goods.getActiveImages();
		int size = activeImgs.size();
		for (int i = 0; i < size; i++) {
			View view = View.inflate(context, R.layout.goods_list_active_item,
					null);
			NetworkImageView niv_active = (NetworkImageView) view
					.findViewById(R.id.niv_active);
			niv_active.setImageUrl(activeImgs.get(i), imageLoader);
			holder.ll_active.addView(view);
		}
	}

	/**
	 * Caches the row's child views on the row's tag, so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		NetworkImageView niv_img;
		LinearLayout ll_active;
		TextView goods_list_name;
		TextView goods_list_price;
		TextView goods_list_price2;
		ImageButton ib_add_to_cart;
	}

	private View.OnClickListener disableListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			ProductResponse goods = (ProductResponse) v.getTag();
			SYUtil.showToast(goods.getNotBuyReasons());
		}
	};

	private View.OnClickListener enableListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			ProductResponse goods = (ProductResponse) v.getTag();
			onAddToCart(goods);
		}
	};

	public abstract void onGoInfo(ProductResponse goods);

	public abstract void onAddToCart(ProductResponse goods);
}
