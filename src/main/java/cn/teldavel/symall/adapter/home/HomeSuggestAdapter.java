/*
 * Binds recommended goods to a GridView, with each good stored as a map holding id, image, name,
 * price and isBuy keys. Images load through the shared Volley image loader. Rows are recycled
 * through a ViewHolder, which also keeps the cart button's original drawable so it can be restored
 * after an out-of-stock row replaced it. Tapping an in-stock cart button reads the item id from
 * the button's tag and passes it to the owning fragment's addToCart.
 */
package cn.teldavel.symall.adapter.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.HomeSuggestFragment;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 类功能描述:首页推荐商品适配器
 */
public class HomeSuggestAdapter extends BaseAdapter {

	/**
	 * One map per product. setView calls toString on the image, name, price and isBuy values, so a
	 * missing key throws. The list is null until setData, and getCount then reports 0.
	 */
	private List<Map<String, Object>> suggestList;

	private Context mContext;

	private GridView mGridView;

	private HomeSuggestFragment mHomeSuggestFragment;

	private ImageLoader mImageLoader;

	public HomeSuggestAdapter(Context mContext, GridView mGridView,
			HomeSuggestFragment mHomeSuggestFragment) {
		super();
		this.mContext = mContext;
		this.mGridView = mGridView;
		this.mHomeSuggestFragment = mHomeSuggestFragment;
		// One loader is fetched at construction and shared by every row's image request.
		this.mImageLoader = VolleyUtil.getImageLoader();
	}

	public void setData(List<Map<String, Object>> dataList) {
		if (suggestList == null) {
			suggestList = new ArrayList<Map<String, Object>>();
		}
		// The caller's list is kept by reference and not copied.
		this.suggestList = dataList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return suggestList == null ? 0 : suggestList.size();
	}

	@Override
	public Object getItem(int position) {
		return suggestList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id goes through Double and is then truncated, so a value such as "12.0" becomes 12.
		// A missing or non-numeric id throws.
		long id = new Double(suggestList.get(position).get("id").toString())
				.longValue();
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.home_suggest_item,
					null);
			viewHolder = new ViewHolder();
			viewHolder.niv_item_img = (NetworkImageView) convertView
					.findViewById(R.id.niv_item_img);
			viewHolder.tv_item_name = (TextView) convertView
					.findViewById(R.id.tv_item_name);
			viewHolder.tv_item_price = (TextView) convertView
					.findViewById(R.id.tv_item_price);
			viewHolder.ib_item_cart = (ImageButton) convertView
					.findViewById(R.id.ib_item_cart);
			// Keeps the layout's own cart icon, so a recycled view that last showed the disabled
			// icon can be switched back for an in-stock item.
			viewHolder.cartDrawable = viewHolder.ib_item_cart.getDrawable();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Every field is rebound on each call, because a recycled view still holds another
		// position's content.
		setView(viewHolder, convertView, position);
		return convertView;
	}

	private class ViewHolder {
		NetworkImageView niv_item_img;
		TextView tv_item_name;
		TextView tv_item_price;
		ImageButton ib_item_cart;
		Drawable cartDrawable;

		// 布局完成后可以测量到高度
		private void updateHeight() {
			tv_item_price.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							// 当前GridView的第二列的时刷新奇数行
							int position = (Integer) tv_item_price.getTag(); // 当前的position
							if (position > 0 && (position % 2 == 1)) {
								View v = (View) tv_item_name.getTag(); // 当前position的item
								int height = v.getHeight();
								View view = mGridView.getChildAt(position - 1);
								int lastheight = view.getHeight(); // 当前position的前一个
								if (height > lastheight) {
									view.setLayoutParams(new AbsListView.LayoutParams(
											AbsListView.LayoutParams.WRAP_CONTENT, height));
								} else if (height < lastheight) {
									v.setLayoutParams(new AbsListView.LayoutParams(
											AbsListView.LayoutParams.WRAP_CONTENT,
											lastheight));
								}
							}
						}
					});
		}

	}

	private void setView(ViewHolder viewHolder, View view, int position) {
		Map<String, Object> dataMap = suggestList.get(position);
		viewHolder.niv_item_img.setImageUrl(dataMap.get("image").toString(),
				mImageLoader);

		viewHolder.tv_item_name.setText(dataMap.get("name").toString());
		viewHolder.tv_item_name.setTag(view);

		// The price is shown as the raw map value after a yuan sign, with no formatting.
		viewHolder.tv_item_price.setText("￥" + dataMap.get("price").toString());
		viewHolder.tv_item_price.setTag(position);

		// The button's tag carries the item id. The click handler reads the id back from the
		// clicked view instead of capturing the position, so it always follows whatever item the
		// recycled button currently shows.
		viewHolder.ib_item_cart.setTag(getItemId(position));
		
		// Boolean.valueOf is true only for "true" in any case, so any other text, such as "1",
		// marks the item out of stock.
		boolean isBuy = Boolean.valueOf(dataMap.get("isBuy").toString());
		if (isBuy) {
			viewHolder.ib_item_cart.setImageDrawable(viewHolder.cartDrawable);
			viewHolder.ib_item_cart.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 加入购物车
					mHomeSuggestFragment.addToCart(Long.valueOf(v.getTag()
							.toString()));
				}
			});
		} else {
			//无货状态
			viewHolder.ib_item_cart.setImageResource(R.drawable.btn_cart_disabled);
			// Clearing the listener matters on recycled views, because otherwise an out-of-stock
			// row would keep the previous item's add-to-cart action.
			viewHolder.ib_item_cart.setOnClickListener(null);
		}
	}
}
