/*
 * Lists member messages with title, time and content, and marks unread ones. setDatas replaces and
 * addDatas appends to the list, each followed by a refresh, and getView binds a reused row and
 * styles it by the message's read flag.
 */
package cn.teldavel.symall.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.member.MessageDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class MemberMessageAdapter extends BaseAdapter {

	private Context mcontext;

	private List<MessageDetailResponse> mlist;

	public MemberMessageAdapter(Context context) {
		mcontext = context;
		// Starts empty so addDatas can append before any setDatas call.
		mlist = new ArrayList<MessageDetailResponse>();
	}
	

	public List<MessageDetailResponse> getMlist() {
		return mlist;
	}


	public void setMlist(List<MessageDetailResponse> mlist) {
		// Replaces the list without a refresh; the caller must notify the list view.
		this.mlist = mlist;
	}


	public void setDatas(List<MessageDetailResponse> messages) {
		if (messages == null) {
			// A null list becomes an empty one so later appends and binds have a list.
			mlist = new ArrayList<MessageDetailResponse>();
		} else {
			mlist = messages;
		}
		notifyDataSetChanged();
	}

	public void addDatas(List<MessageDetailResponse> messages) {
		if (messages != null) {
			// Appends to the list last stored by setDatas, which may be the caller's own list
			// object.
			mlist.addAll(messages);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return mlist == null ? 0 : mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the message's own id, not its position.
		return mlist.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(mcontext, R.layout.member_message_item, null);
			holder = new ViewHolder();
			holder.ll_msg_status = (LinearLayout) convertView.findViewById(R.id.ll_msg_status);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_datetime = (TextView) convertView.findViewById(R.id.tv_datetime);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MessageDetailResponse message = mlist.get(position);
		// Both branches set the icon, padding and background, so a recycled row never keeps the
		// other state's look.
		if(message.isReceiverRead()){
			// A read message has no left icon and a 30-pixel left padding, compared with 20 pixels
			// when the unread dot sits there.
			holder.tv_title.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);  
			holder.tv_title.setPadding(30, 10, 0, 10);
			holder.ll_msg_status.setBackgroundResource(R.drawable.message_read);
		}else{
			// An unread message shows the red dot left of its title on the highlighted background.
			holder.tv_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_dot,0,0,0);
			holder.tv_title.setPadding(20, 10, 0, 10);
			holder.ll_msg_status.setBackgroundResource(R.drawable.yellow1);
		}
		
		holder.tv_title.setText(message.getTitle());
		holder.tv_datetime.setText(message.getCreateDate());
		holder.tv_content.setText(message.getContent());

		return convertView;
	}

	private class ViewHolder {
		LinearLayout ll_msg_status;
		TextView tv_title;
		TextView tv_datetime;
		TextView tv_content;
	}
}
