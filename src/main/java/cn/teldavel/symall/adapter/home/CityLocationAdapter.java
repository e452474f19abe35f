/*
 * Feeds a ListView of cities and shows a letter header only on the first city of each initial. It
 * also keeps a separate floating letter view in step with the topmost visible row. getView uses
 * getSectionForPosition and getPositionForSection to decide whether the header shows. It then
 * reads the ListView's first visible position to update the floating letter, so setTextView must
 * be called before any row is drawn.
 */
package cn.teldavel.symall.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.home.CityResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 类功能描述:城市列表适配器
 */
public class CityLocationAdapter extends BaseAdapter {

	/**
	 * Cities in display order. Rows sharing an initial must be adjacent for the
	 * one-header-per-letter scheme to hold. The list is null until setData, and getCount then
	 * reports 0.
	 */
	private List<CityResponse> cityList;

	private Context mContext;
	// 右侧字母盘的Item按下时显示字母
	private TextView mTextDialog;
	// 城市ListView
	private ListView lv_city;

	public CityLocationAdapter(Context context, ListView listView) {
		this.mContext = context;
		this.lv_city = listView;
	}

	public void setData(List<CityResponse> dataList) {
		if (cityList == null)
			cityList = new ArrayList<CityResponse>();
		// The caller's list is kept by reference, so later changes to it show after the next
		// notifyDataSetChanged.
		this.cityList = dataList;
		notifyDataSetChanged();
	}

	public void setTextView(TextView textDialog) {
		this.mTextDialog = textDialog;
	}

	@Override
	public int getCount() {
		return cityList == null ? 0 : cityList.size();
	}

	@Override
	public Object getItem(int position) {
		return cityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the city id, not the position.
		return cityList.get(position).getCityId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.city_item, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_letter = (TextView) convertView
					.findViewById(R.id.tv_letter);
			viewHolder.tv_city = (TextView) convertView
					.findViewById(R.id.tv_city);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		CityResponse cityResponse = cityList.get(position);
		// 城市首字母索引
		int section = getSectionForPosition(position);

		// Example with initials A, A, B: position 2 has section 'B', whose first match is 2, so
		// its header shows. Position 1 has section 'A', whose first match is 0, so its header is
		// hidden.
		if (position == getPositionForSection(section)) {
			// 显示首字母索引
			viewHolder.tv_letter.setVisibility(View.VISIBLE);
			viewHolder.tv_letter.setText(cityResponse.getCityInitial());
		} else {
			viewHolder.tv_letter.setVisibility(View.GONE);
		}
		viewHolder.tv_city.setText(cityResponse.getCityName());

		//根据第一个position变化实时显示和改变索引字母dialog
		int firstPosition = lv_city.getFirstVisiblePosition();                  //可见的第一行的索引
		// front is the initial of the row just above the first visible one, or a space at the very
		// top. The floating letter is rewritten only when the top row starts a new initial.
		char front = firstPosition - 1 >= 0 ? cityList.get(firstPosition-1).getCityInitial().charAt(0) : ' ';
		char newFront = cityList.get(firstPosition).getCityInitial().charAt(0);
		if(newFront != front){
			// At position 0 the letter text still updates, but the view is not made visible here.
			if(firstPosition != 0){
				mTextDialog.setVisibility(View.VISIBLE);
			}
			
			mTextDialog.setText(String.valueOf(newFront));
		}

		return convertView;
	}

	private class ViewHolder {
		TextView tv_letter;
		TextView tv_city;
	}

	// 获取首字母的索引
	public int getSectionForPosition(int position) {
		// The section is the char code of the initial's first character, so 'B' gives 66.
		return cityList.get(position).getCityInitial().charAt(0);
	}

	// 获取第一个首字母出现的位置
	public int getPositionForSection(int section) {
		// Linear scan that returns the first index whose upper-cased initial equals the section,
		// or -1 when no city matches.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = cityList.get(i).getCityInitial();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

}
