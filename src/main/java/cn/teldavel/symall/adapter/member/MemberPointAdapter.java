/*
 * Lists point records, each showing where the points came from, the amount and the time, using
 * member_points_item rows. The adapter owns one list instance for its whole life. setDatas clears
 * it and then appends, and addDatas only appends, for example to add the next page. Both end by
 * redrawing.
 */
package cn.teldavel.symall.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.member.PointRecordResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分记录：来源、积分和时间（member_points_item 行）
 */
public class MemberPointAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Created once and never replaced, so a list returned by getMlist stays the one the adapter
	 * shows.
	 */
	private List<PointRecordResponse> mlist = new ArrayList<PointRecordResponse>();

	public MemberPointAdapter(Context context) {
		this.mContext = context;
	}

	public List<PointRecordResponse> getMlist() {
		return mlist;
	}

	public void setDatas(List<PointRecordResponse> list) {
		// Clears in place rather than assigning a new list, so the shared instance keeps working.
		// The redraw happens in addDatas.
		mlist.clear();
		addDatas(list);
	}

	public void addDatas(List<PointRecordResponse> list) {
		// A null list adds nothing but still triggers a redraw. After setDatas(null), the list
		// shows empty.
		if (list != null) {
			mlist.addAll(list);
		}
		notifyDataSetChanged();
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.member_points_item, parent, false);
		}
		PointRecordResponse record = mlist.get(position);
		((TextView) convertView.findViewById(R.id.tv_point_name)).setText(record.getPointReport());
		((TextView) convertView.findViewById(R.id.tv_point_value)).setText(String.valueOf(record.getPoint()));
		((TextView) convertView.findViewById(R.id.tv_point_time)).setText(record.getCreateDate());
		return convertView;
	}
}
