/*
 * Lists member cards with each card's number, balance and points, and leaves unbinding a card to a
 * subclass. getView reuses recycled rows through a holder kept in the row's tag, fills it from the
 * card at that position, and wires the row's cancel button so that a click passes the card id, as
 * a string, to the abstract onCancelBind.
 */
package cn.teldavel.symall.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.member.MemberCardResponse;

import java.util.List;

public abstract class MemberCardAdapter extends BaseAdapter {

	private List<MemberCardResponse> mCardList;

	private Context mcontext;

	/**
	 * The list is kept by reference, so later changes to it show up after the list view is
	 * refreshed.
	 */
	public MemberCardAdapter(Context context, List<MemberCardResponse> cardList) {
		mcontext = context;
		mCardList = cardList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows.
		return mCardList == null ? 0 : mCardList.size();
	}

	@Override
	public Object getItem(int position) {
		return mCardList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return mCardList.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = View.inflate(mcontext, R.layout.member_card_list_item, null);
			holder = new ViewHolder();
			holder.tv_cardNo = (TextView) convertView.findViewById(R.id.tv_cno);
			holder.tv_balance = (TextView) convertView.findViewById(R.id.tv_balance);
			holder.tv_points = (TextView) convertView.findViewById(R.id.tv_points);
			holder.btn_cancel = (Button) convertView.findViewById(R.id.btn_cancel);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final MemberCardResponse card = mCardList.get(position);
		holder.tv_cardNo.setText(card.getCardNo());
		// Concatenating with an empty string turns the balance into its text form before setText
		// gets it.
		holder.tv_balance.setText("" + card.getBalance());
		holder.tv_points.setText("" + card.getPoint());
		// the card id travels with the button and is handed to onCancelBind
		holder.btn_cancel.setTag(Long.valueOf(card.getId()));
		// A new listener is set on every bind; it reads the id from the button's tag at click
		// time, so a recycled row reports the card it now shows.
		holder.btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The Long tag becomes its decimal string, e.g. id 42 arrives as "42".
				onCancelBind(v.getTag().toString());
			}
		});

		return convertView;
	}

	protected abstract void onCancelBind(String id);

	private class ViewHolder {
		TextView tv_cardNo;
		TextView tv_balance;
		TextView tv_points;
		Button btn_cancel;
	}
}
