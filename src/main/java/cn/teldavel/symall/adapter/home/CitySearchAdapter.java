/*
 * Shows the city names from a list of CityResponse, using city_item rows. setData replaces the
 * list and asks the view to redraw. The count stays zero until a list is given.
 */
package cn.teldavel.symall.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.home.CityResponse;

import java.util.List;

/**
 * 城市搜索结果适配器（city_item 行，只显示城市名）
 */
public class CitySearchAdapter extends BaseAdapter {

	private Context mContext;
	private List<CityResponse> cityList;

	public CitySearchAdapter(Context context) {
		this.mContext = context;
	}

	public void setData(List<CityResponse> dataList) {
		this.cityList = dataList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be attached before search results exist.
		return cityList == null ? 0 : cityList.size();
	}

	@Override
	public Object getItem(int position) {
		return cityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from the city's id, not from its position.
		return cityList.get(position).getCityId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.city_item, parent, false);
			// The letter header is hidden only when the row is inflated. Recycled rows already
			// have it hidden, so binding only sets the city name.
			convertView.findViewById(R.id.tv_letter).setVisibility(View.GONE);
		}
		((TextView) convertView.findViewById(R.id.tv_city)).setText(cityList.get(position).getCityName());
		return convertView;
	}
}
