/*
 * Shows a member's messages in an endlessly scrolling list, loading them page by page from the
 * message-list service. A tap marks a message read, and a long press deletes it after a confirm
 * dialog. One request, req_message, is built once in init and reused for every page; req_success
 * advances both the pageNo field and the request's pageNo parameter, and EndlessList resends that
 * request through OnLoadData. The read and delete handlers share clickPosition with the list
 * listeners, and a successful delete reloads from page one. All three requests report network
 * failures through req_error, which dismisses the loading dialog.
 */
package cn.teldavel.symall.ui.member;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.member.MemberMessageAdapter;
import cn.teldavel.symall.core.EndlessList;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.member.MessageDetailResponse;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 会员消息提示
 */
@EActivity(R.layout.listview)
public class MemberMessageActivity extends SYActivity implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	@ViewById(R.id.head_title)
	TextView tv_title;
	@ViewById(R.id.listView)
	ListView lv_message;

	/**
	 * Position last tapped or long-pressed. req_read_success uses it to find the adapter item to
	 * flag, so it is set before the read request is queued.
	 */
	private int clickPosition;
	/**
	 * Number of the page the list expects next. It is kept in step with the request's pageNo
	 * parameter and reset to 1 after a delete.
	 */
	private int pageNo = 1;
	private SYRequest req_message, req_read, req_del;
	private MemberMessageAdapter adapter;
	private EndlessList endlessList;

	@Override
	protected void initData() {

	}

	@AfterViews
	void init() {
		// Built once. Every later page load reuses this same object with only its pageNo parameter
		// changed.
		req_message = new SYRequest(Method.POST,
				"http://api.shop.example/router.do?service=mobile.message.list.get&version=2.0",
				req_success, req_error);
		req_message.put("memberId", SYApplication.memberId + "");
		req_message.put("pageSize", "10");
		req_message.put("pageNo", "1");
		// The dialog is dismissed by req_success or by req_error, whichever answers first.
		SYUtil.showLoadDialog(this);
		VolleyUtil.addToRequestQueue(req_message);

		tv_title.setText(R.string.message_title);
		adapter = new MemberMessageAdapter(this);
		// OnLoadData resends req_message as it stands, so the pageNo last put by req_success
		// decides which page arrives.
		endlessList = new EndlessList(this, lv_message, adapter) {

			@Override
			public void OnLoadData() {
				VolleyUtil.addToRequestQueue(req_message);
			}
		};
		lv_message.setOnItemClickListener(this);
		lv_message.setOnItemLongClickListener(this);
	}

	private SYListener req_success = new SYListener() {

		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			// Only code 000000 takes the data path. Codes 400000 and 500000 are only logged, and
			// any other code shows msg as a toast.
			if (code.equals("000000")) {
				Type type = new TypeToken<List<MessageDetailResponse>>() {
				}.getType();
				List<MessageDetailResponse> items = JsonUtil.getData(
						result.get("items"), type);
				if (items != null) {
					// String.valueOf turns a missing hasNext into "null", which parseBoolean reads
					// as false, so a missing flag ends paging.
					boolean hasNext = Boolean.parseBoolean(String.valueOf(result
							.get("hasNext")));
					if (items.size() < 1) {
						// On the first page, an empty result becomes one blank
						// MessageDetailResponse so the adapter has a row for its empty state. On
						// later pages, the footer only shows that the list has ended.
						if (pageNo== 1) {
							MessageDetailResponse response = new MessageDetailResponse();
							List<MessageDetailResponse> list = new ArrayList<MessageDetailResponse>();
							list.add(response);
							adapter.setDatas(list);
						} else {
							endlessList.setFinishFooter();
						}
					} else {
						adapter.addDatas(items);
						// Example: after page 1 comes back with hasNext true, pageNo becomes 2 and
						// "2" is stored in the request before loadNext runs, so the next
						// OnLoadData call asks for page 2.
						if (hasNext) {
							++pageNo;
							req_message.put("pageNo", pageNo+"");
							
							endlessList.setLoadFooter();
							endlessList.loadNext();
						} else {
							endlessList.setFinishFooter();
						}
					}
				} else {
					// A null item list is treated as the end of the list, with no placeholder row.
					endlessList.setFinishFooter();
				}

			} else if (code.equals("400000")
					|| code.equals("500000")) {
				Log.v("dev", "CODE: " + code + ", msg: " + msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};

	private SYListener req_read_success = new SYListener() {

		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				// Uses clickPosition rather than a position argument, because the response
				// callback carries no reference to the tapped row.
				MessageDetailResponse response = (MessageDetailResponse) adapter
						.getItem(clickPosition);
				// Flags the row locally so the adapter redraws it as read without refetching the
				// page.
				response.setReceiverRead(true);

				adapter.notifyDataSetChanged();
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				Log.v("dev", "CODE: " + code + ", msg: " + msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};

	private SYListener req_del_success = new SYListener() {

		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				SYUtil.showToast(msg);
				// Existing rows are cleared before page one is reloaded, so the refetched items
				// are not appended after the stale ones.
				if (adapter.getMlist() != null && adapter.getMlist().size() > 0) {
					adapter.getMlist().clear();
					adapter.notifyDataSetChanged();
				}
				// The field and the request parameter are reset together so paging restarts from
				// the first page.
				pageNo = 1;
				req_message.put("pageNo", "1");
				VolleyUtil.addToRequestQueue(req_message);
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				Log.v("dev", "CODE: " + code + ", msg: " + msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};

	private Response.ErrorListener req_error = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			SYUtil.clearLoadDialog();
			SYUtil.showToast("网络连接失败，请检查网络");
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MessageDetailResponse response = (MessageDetailResponse) adapter
				.getItem(position);
		// Only unread messages send a read request; tapping a message already read does nothing.
		if (!response.isReceiverRead()) {
			// A new request is built on each tap, because the id differs for each message.
			req_read = new SYRequest(
					"http://api.shop.example/router.do?service=mobile.message.info.read&version=2.0",
					req_read_success, req_error);
			req_read.put("id", response.getId() + "");
			clickPosition = position;
			VolleyUtil.addToRequestQueue(req_read);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Declared final so the dialog's button listener can read the message id when the user
		// confirms.
		final MessageDetailResponse response = (MessageDetailResponse) adapter
				.getItem(position);
		clickPosition = position;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认删除吗！");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The delete request is built and queued only when the positive button is pressed;
				// the negative button just closes the dialog.
				req_del = new SYRequest(
						"http://api.shop.example/router.do?service=mobile.message.info.delete&version=2.0",
						req_del_success, req_error);
				req_del.put("id", response.getId() + "");
				req_del.put(
						"memberId",
						SYApplication.getInstance().getMemberId()
								+ "");
				VolleyUtil.addToRequestQueue(req_del);
			}
		});
		builder.setNegativeButton("取消", null);
		builder.create().show();
		return false;
	}

	@Click({ R.id.head_back })
	void onClick(View view) {
		switch (view.getId()) {
		case R.id.head_back:
			finish();
			break;

		default:
			break;
		}
	}
}
