/*
 * Fills a grid of member-center entries with one centered TextView per function, showing its name.
 * The list can be given in the constructor or replaced later through setData, which redraws. Rows
 * are plain TextViews built in code, not inflated.
 */
package cn.teldavel.symall.adapter.member;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teldavel.symall.response.member.MemberFunctionResponse;

import java.util.List;

/**
 * 会员中心功能入口（网格，每格显示功能名称）
 */
public class MainFunctionAdapter extends BaseAdapter {

	private Context mContext;
	private List<MemberFunctionResponse> funcList;

	public MainFunctionAdapter(Context context, List<MemberFunctionResponse> funcList) {
		this.mContext = context;
		this.funcList = funcList;
	}

	public void setData(List<MemberFunctionResponse> funcList) {
		this.funcList = funcList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return funcList == null ? 0 : funcList.size();
	}

	@Override
	public Object getItem(int position) {
		return funcList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, because the items carry no id of their own here.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because getView only ever creates TextView cells.
		TextView textView = (TextView) convertView;
		if (textView == null) {
			textView = new TextView(mContext);
			// 12 dp converted to pixels and cut to an int. At density 2.0 this gives 24 px above
			// and below the text.
			int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
			textView.setPadding(0, padding, 0, padding);
			textView.setGravity(Gravity.CENTER);
		}
		textView.setText(funcList.get(position).getName());
		return textView;
	}
}
