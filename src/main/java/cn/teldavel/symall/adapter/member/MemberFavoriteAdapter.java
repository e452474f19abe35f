/*
 * Shows the member's favourite products with name, price and image, each with a checkbox that
 * starts hidden. Beside the list sit two maps keyed by row position: isVisible holds each
 * checkbox's visibility and isSelected records ticked rows, and initIsVisible fills both for every
 * index whenever data is set or appended. getView applies the stored visibility, resets the box to
 * unchecked and records later toggles in isSelected, while a tap on the row opens the product
 * page. The req_success and req_error listeners turn a favourites response into a setDatas call or
 * show the error.
 */
package cn.teldavel.symall.adapter.member;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.member.MemberFavoriteResponse;
import cn.teldavel.symall.ui.product.info.GoodsActivity;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberFavoriteAdapter extends BaseAdapter {

	private List<MemberFavoriteResponse> mlist;
	/**
	 * Maps each position to a View visibility constant; getView reads it for every row, so each
	 * shown position needs an entry.
	 */
	private HashMap<Integer, Integer> isVisible;
	/**
	 * Holds true for ticked positions; unticking removes the key rather than storing false.
	 */
	private HashMap<Integer, Boolean> isSelected;
	private Context mcontext;
	private ImageLoader mimageLoader;
	private Integer positions;

	private SYRequest req_favorite;

	/**
	 * Parses the response's "items" field into favourites; a null or empty result clears the list
	 * through setDatas(null).
	 */
	private SYListener req_success = new SYListener() {
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			Type type = new TypeToken<List<MemberFavoriteResponse>>() {
			}.getType();
			List<MemberFavoriteResponse> favorites = JsonUtil.getData(result.get("items"), type);
			if (favorites != null && favorites.size() > 0) {
				setDatas(favorites);
			} else {
				setDatas(null);
			}
		}
	};
	/**
	 * On a Volley error, shows its message as a toast and closes the loading dialog.
	 */
	private Response.ErrorListener req_error = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError arg0) {
			SYUtil.showToast(arg0.getMessage());
			SYUtil.clearLoadDialog();
		}
	};

	public MemberFavoriteAdapter(Context context) {
		mcontext = context;
		mlist = new ArrayList<MemberFavoriteResponse>();
		mimageLoader = VolleyUtil.getImageLoader();
		isVisible = new HashMap<Integer, Integer>();
		isSelected = new HashMap<Integer, Boolean>();
		// Creates map entries for the current list, here empty, so later data goes through
		// setDatas or addDatas.
		initIsVisible();
	}

	/**
	 * The given list is used directly and must not be null, since initIsVisible reads its size at
	 * once.
	 */
	public MemberFavoriteAdapter(Context context, List<MemberFavoriteResponse> list) {
		mcontext = context;
		mlist = list;
		mimageLoader = VolleyUtil.getImageLoader();
		isVisible = new HashMap<Integer, Integer>();
		isSelected = new HashMap<Integer, Boolean>();
		initIsVisible();
	}

	private void initIsVisible() {
		// Resets every index from 0 to size-1 to hidden and unselected, so an append also clears
		// earlier rows: with 3 items and 2 appended, keys 0 to 4 all become GONE and false.
		for (int i = 0; i < mlist.size(); i++) {
			isVisible.put(i, View.GONE);
			isSelected.put(i, false);
		}
	}

	public List<MemberFavoriteResponse> getMlist() {
		return mlist;
	}

	public void setMlist(List<MemberFavoriteResponse> mlist) {
		this.mlist = mlist;
	}

	public HashMap<Integer, Integer> getIsVisible() {
		return isVisible;
	}

	public void setIsVisible(HashMap<Integer, Integer> isVisible) {
		this.isVisible = isVisible;
	}

	public HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		this.isSelected = isSelected;
	}

	public void setDatas(List<MemberFavoriteResponse> favorites) {
		// A null list becomes an empty one; the maps are left as they are because no row will read
		// them.
		if (favorites == null) {
			mlist = new ArrayList<MemberFavoriteResponse>();
		} else {
			mlist = favorites;
			initIsVisible();
		}
		notifyDataSetChanged();
	}

	public void addDatas(List<MemberFavoriteResponse> favorites) {
		if (favorites != null) {
			// Appends to the list last stored by setDatas, which may be the caller's own list
			// object.
			mlist.addAll(favorites);
			initIsVisible();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return mlist.get(position).getId();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(mcontext, R.layout.member_favorite_item, null);

			holder = new ViewHolder();
			holder.cb_goods = (CheckBox) convertView.findViewById(R.id.cb_goods);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_favorite_name);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_favorite_price);
			holder.iv_image = (NetworkImageView) convertView.findViewById(R.id.iv_favorite_icon);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		setView(position, holder);
		// The stored visibility is applied here, e.g. View.GONE right after data is set.
		holder.cb_goods.setVisibility(isVisible.get(position));
		// The old listener is removed before setChecked(false) so that resetting a recycled
		// checkbox does not fire it and drop another position from isSelected.
		holder.cb_goods.setOnCheckedChangeListener(null);
		// Every bind shows the box unchecked, whatever isSelected holds for this position.
		holder.cb_goods.setChecked(false);
		// The listener captures the final position, so toggles are recorded for the row now bound.
		holder.cb_goods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					isSelected.put(position, true);
				} else {
					isSelected.remove(position);
				}
			}
		});
		final MemberFavoriteResponse favorite = mlist.get(position);
		// Tapping the row opens the product page with the favourite's product id, not the
		// favourite id returned by getItemId.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mcontext, GoodsActivity.class);
				intent.putExtra("productId", favorite.getProductId());
				mcontext.startActivity(intent);
			}
		});
		holder.tv_name.setTag(position);

		return convertView;
	}

	private void setView(int position, ViewHolder holder) {
		MemberFavoriteResponse favorite = mlist.get(position);
		holder.tv_name.setText(favorite.getName());
		// The price is turned into a float, formatted by SYUtil.parsePrice and prefixed with the
		// currency sign.
		holder.tv_price.setText("￥" + SYUtil.parsePrice(favorite.getPrice().floatValue()));

		holder.iv_image.setImageUrl(favorite.getImage(), mimageLoader);
	}

	private class ViewHolder {

		CheckBox cb_goods;
		TextView tv_name;
		TextView tv_price;
		NetworkImageView iv_image;
	}

}
