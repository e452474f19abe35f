/*
 * Shows the names from a list of AreaResponse, using city_item rows. setData replaces the list and
 * asks the view to redraw. Until setData is called with a list, the list is null and the count is
 * zero, so no row is built.
 */
package cn.teldavel.symall.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.home.AreaResponse;

import java.util.List;

/**
 * 地区列表适配器（city_item 行，只显示名称）
 */
public class AreaLocationAdapter extends BaseAdapter {

	private Context mContext;
	private List<AreaResponse> areaList;

	public AreaLocationAdapter(Context context) {
		this.mContext = context;
	}

	public void setData(List<AreaResponse> dataList) {
		this.areaList = dataList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, which lets the adapter be attached before any data arrives.
		return areaList == null ? 0 : areaList.size();
	}

	@Override
	public Object getItem(int position) {
		return areaList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from the area's own id, not from its position.
		return areaList.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.city_item, parent, false);
			// The letter header is hidden once, when the row is inflated. Recycled rows keep it
			// hidden, so each bind only has to set the name.
			convertView.findViewById(R.id.tv_letter).setVisibility(View.GONE);
		}
		((TextView) convertView.findViewById(R.id.tv_city)).setText(areaList.get(position).getName());
		return convertView;
	}
}
