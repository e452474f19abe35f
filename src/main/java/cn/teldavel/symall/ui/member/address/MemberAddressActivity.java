/*
 * Lists the member's saved receiver addresses from the server and, when opened with a true
 * "forResult" extra, returns the default address to the caller on close. initData builds and
 * queues the list request, and its success listener fills a MemberAddressAdapter that init creates
 * from the optional "flag" extra. The add button opens the edit screen, and a result code of 20
 * from any child re-queues the same request to refresh the list. finish reads the adapter's
 * current list, picks the entry that is both default and available, and returns it under result
 * code 20.
 */
package cn.teldavel.symall.ui.member.address;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.member.MemberAddressAdapter;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.member.ReceiverDetailResponse;
import cn.teldavel.symall.response.order.ReceiverResponse;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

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

@EActivity(R.layout.listview_address)
public class MemberAddressActivity extends SYActivity {

	public static final int FLAG_BACK = 0x01;
	public static final int FLAG_CLOSE = 0x02;

	@ViewById(R.id.head_title)
	TextView tv_title;
	@ViewById(R.id.view_hide)
	View view_hide;
	@ViewById(R.id.head_action)
	Button btn_action;
	@ViewById(R.id.tv_commit)
	TextView tv_commit;
	@ViewById(R.id.listView)
	ListView lv_address;
	@ViewById(R.id.bt_address_delete)
	Button bt_address_delete;

	/**
	 * Copied once when the activity is constructed, so later changes to SYApplication.memberId are
	 * not seen by this screen.
	 */
	private long memberId = SYApplication.memberId;
	private SYRequest req_address;
	private MemberAddressAdapter adapter;
	private List<ReceiverDetailResponse> addressList = new ArrayList<ReceiverDetailResponse>();
	private boolean forResult;
	private Integer flagInteger;
	private SYListener req_success = new SYListener() {

		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			// "000000" means success; 400000 and 500000 are only logged, and any other code shows
			// the server message as a toast.
			if (code.equals("000000")) {
				Type type = new TypeToken<List<ReceiverDetailResponse>>() {
				}.getType();
				List<ReceiverDetailResponse> list = JsonUtil.getData(
						result.get("items"), type);
				// A null or empty list hides view_hide, but the list is still passed to the
				// adapter.
				if (list == null || list.size() <= 0) {
					view_hide.setVisibility(View.GONE);
				}
				adapter.setData(list);
				// Runs on every successful response, including refreshes after an edit.
				lv_address.setAdapter(adapter);

			} else if (code.equals("400000") || code.equals("500000")) {
				Log.v("address", "CODE:" + code + "\t\t msg:" + msg);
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
	protected void initData() {
		// Defaults to false, so finish only sets a result when the caller asked for one.
		forResult = getIntent().getBooleanExtra("forResult", false);
		SYUtil.showLoadDialog(this);
		req_address = new SYRequest(
				"https://api.shop.example/router.do?service=mobile.receiver.list.get&version=2.2",
				req_success, req_error);
		req_address.put("memberId", "" + memberId);
		// 添加进请求队列
		VolleyUtil.addToRequestQueue(req_address);
	}

	@AfterViews
	void init() {
		tv_title.setText(R.string.address_title);
		tv_commit.setVisibility(View.VISIBLE);
		tv_commit.setText(R.string.address_add);
		// 接收值
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null && bundle.containsKey("flag")) {
			// Stays null when the extra is absent, and is passed to the adapter unchanged either
			// way.
			flagInteger = (Integer) bundle.get("flag");
		}
		adapter = new MemberAddressAdapter(this, flagInteger);
	}

	@Click({ R.id.head_back, R.id.tv_commit })
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			finish();
			break;
		case R.id.tv_commit:
			Intent intent = new Intent();
			intent.setClass(this, MemberAddressEditActivity_.class);
			// Action 0 is the value this screen sends when it opens the edit screen from the add
			// button.
			intent.putExtra("action", 0);
			startActivityForResult(intent, 100);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		// Only the result code is checked, not request code 100, so any child that returns 20
		// triggers a reload with the same request object.
		case 20:
			VolleyUtil.addToRequestQueue(req_address);
			break;
		default:
			break;
		}
	}

	@Override
	public void finish() {
		if (forResult) {
			Intent intent = new Intent();
			// Taken from the adapter rather than the field, so it reflects the rows currently
			// shown.
			addressList = adapter.getAddressList();
			ReceiverResponse address = new ReceiverResponse();
			if (addressList != null && addressList.size() > 0) {
				for (ReceiverDetailResponse receiverDetailResponse : addressList) {
					// The loop does not break, so if several entries are default and available the
					// last one wins; if none match, an empty ReceiverResponse is still returned
					// with code 20.
					if (receiverDetailResponse.isDefault()
							&& receiverDetailResponse.isAvailable()) {
						address.setId(receiverDetailResponse.getId());
						// Area name and street address are joined with no separator.
						address.setAddress(receiverDetailResponse
								.getAreaName() + receiverDetailResponse.getAddress());
						address.setConsignee(receiverDetailResponse
								.getConsignee());
						address.setMobile(receiverDetailResponse.getMobile());
					}
				}
			}
			intent.putExtra("address", address);
			setResult(20, intent);
		}
		super.finish();
	}
}
