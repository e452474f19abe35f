/*
 * Shows suggested search words as a list of plain TextViews built in code, one name per row. The
 * list comes from the constructor or setData, and setData redraws. A null list shows no rows.
 */
package cn.teldavel.symall.adapter.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.product.SearchWordVo;

import java.util.List;

/**
 * 搜索联想词列表，每行一个 tv_name
 */
public class SearchAdapter extends BaseAdapter {

	private Context mContext;
	private List<SearchWordVo> wordList;

	public SearchAdapter(Context context, List<SearchWordVo> wordList) {
		this.mContext = context;
		this.wordList = wordList;
	}

	public void setData(List<SearchWordVo> wordList) {
		this.wordList = wordList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return wordList == null ? 0 : wordList.size();
	}

	@Override
	public Object getItem(int position) {
		return wordList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, because the items are not looked up by id here.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = (TextView) convertView;
		if (textView == null) {
			textView = new TextView(mContext);
			// Gives the row the tv_name id. Code that looks up tv_name in a row then gets this
			// TextView itself.
			textView.setId(R.id.tv_name);
			// 12 dp in pixels, applied on all four sides. At density 3.0 this is 36 px.
			int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
			textView.setPadding(padding, padding, padding, padding);
		}
		textView.setText(wordList.get(position).getName());
		return textView;
	}
}
