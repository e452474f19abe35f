/*
 * Lists flash-sale goods with image, name, sale price and struck-through regular price, formatting
 * both prices with SYUtil.parsePrice. The backing list starts empty. setData or clearData replaces
 * it, addDatas appends a page, and each change refreshes the view through notifyDataSetChanged.
 * Rows are recycled through a ViewHolder and rebound in full by setView.
 */
package cn.teldavel.symall.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.home.SecKillGoodsResponse;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 类功能描述:限时热销商品列表适配器
 */
public class SecKillAdapter extends BaseAdapter {


	/**
	 * Never null after construction, because setData and clearData substitute an empty list for
	 * null input.
	 */
	private List<SecKillGoodsResponse> goodsList;

	private Context context;

	private ImageLoader imageLoader;

	public SecKillAdapter(Context context) {
		this.context = context;
		goodsList = new ArrayList<SecKillGoodsResponse>();
		
		imageLoader = VolleyUtil.getImageLoader();
	}
	
	public List<SecKillGoodsResponse> getGoodsList() {
		// Returns the live list, so a caller that mutates it must call notifyDataSetChanged
		// itself.
		return this.goodsList;
	}

	/**
	 * Appends one page of goods. A null page is ignored and triggers no refresh.
	 */
	public void addDatas(List<SecKillGoodsResponse> goods) {
		if (goods != null) {
			this.goodsList.addAll(goods);
			notifyDataSetChanged();
		}

	}

	public void setData(List<SecKillGoodsResponse> goods) {
		if (goods == null) {
			this.goodsList = new ArrayList<SecKillGoodsResponse>();
		} else {
			// The caller's list is kept by reference, so a later addDatas also appends to that
			// caller's list.
			this.goodsList = goods;
		}
		notifyDataSetChanged();
	}

	public void clearData() {
		// Swaps in a new list rather than clearing the old one, so a list handed in through
		// setData is left untouched.
		this.goodsList = new ArrayList<SecKillGoodsResponse>();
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
		// The row id is the goods id, not the position.
		return goodsList.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.seckill_item, null);
			viewHolder = new ViewHolder();
			viewHolder.niv_seckill_icon = (NetworkImageView) convertView
					.findViewById(R.id.niv_seckill_icon);
			viewHolder.tv_seckill_name = (TextView) convertView
					.findViewById(R.id.tv_seckill_name);
			viewHolder.tv_price = (TextView) convertView
					.findViewById(R.id.tv_price);
			viewHolder.tv_price_del = (TextView) convertView
					.findViewById(R.id.tv_price_del);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Each call rebinds all four views, since a recycled view shows another position's goods.
		setView(viewHolder, position);
		return convertView;
	}

	private class ViewHolder {
		NetworkImageView niv_seckill_icon;
		TextView tv_seckill_name;
		TextView tv_price;
		TextView tv_price_del;
	}

	private void setView(ViewHolder viewHolder, int position) {
		SecKillGoodsResponse good = goodsList.get(position);
		viewHolder.niv_seckill_icon.setImageUrl(good.getImageUrl(), imageLoader);
		viewHolder.tv_seckill_name.setText(good.getName());
		// tv_price shows the active sale price and tv_price_del shows the regular price.
		viewHolder.tv_price.setText("￥" + SYUtil.parsePrice(good.getActivePrice()));
		viewHolder.tv_price_del.setText("￥" + SYUtil.parsePrice(good.getPrice()));
	}
}
