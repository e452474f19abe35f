/*
 * Shows the member's bound cards and starts binding or unbinding. Without a logged-in member id it
 * sends the user to LoginActivity and closes; otherwise it builds three reusable requests and
 * loads the card list at once. A typed card number is certified first, and the card that comes
 * back opens MemberBindCardActivity_; when that screen ends with result code 100 the list is
 * fetched again. Each row's cancel action asks for confirmation before queuing an unbind, and a
 * successful unbind also refetches through req_memberCard, the one refresh path.
 */
package cn.teldavel.symall.ui.member.card;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.member.MemberCardAdapter;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.member.CardBasicResponse;
import cn.teldavel.symall.response.member.MemberCardResponse;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * @Desc 我的会员卡
 */
@EActivity(R.layout.member_card_index)
public class MemberCardActivity extends SYActivity {
	@ViewById(R.id.lv_cards)ListView lv_cards;
	@ViewById(R.id.tv_tip)TextView tv_tip;
	@ViewById(R.id.head_title)TextView tv_title;
	@ViewById(R.id.et_cid)EditText ed_cardText;
	
	/**
	 * Captured from the static SYApplication.memberId at construction, while the login check in
	 * initData asks SYApplication.getInstance().getMemberId().
	 */
	private long memberId = SYApplication.memberId;
	private MemberCardAdapter adapter;
	private SYRequest req_memberCard, req_auth, req_card_unbind;
	
	@Override
	protected void initData() {
		// Zero or negative means no logged-in member; the requests below are then never created.
		long mid = SYApplication.getInstance().getMemberId();
		if(mid <= 0){
			SYUtil.showToast(R.string.no_Login);
			startActivity(new Intent().setClass(this, LoginActivity.class));
			finish();
		}else{
			req_memberCard = new SYRequest("http://api.mall.example/router.do?service=mobile.card.list.get&version=2.0", req_cardList, req_network_error);			
			req_auth = new SYRequest("http://api.mall.example/router.do?service=mobile.card.info.certification&version=2.0", req_authCard,req_network_error);
			req_card_unbind = new SYRequest("http://api.mall.example/router.do?service=mobile.card.info.unbind&version=2.0",req_unbind,req_network_error);
			
			req_auth.put("memberId",""+memberId);
			req_memberCard.put("memberId",""+memberId);
			
			// The list request runs right away, and its listener clears this loading dialog
			// whatever code comes back.
			SYUtil.showLoadDialog(this);
			VolleyUtil.addToRequestQueue(req_memberCard);
		}
	}
	
	@AfterViews
	void init(){
		tv_title.setText(R.string.card_title);
		// Only changes the tip text when there is no connection; nothing else is held back.
		boolean network = SYUtil.isNetworkAvailable(this);
		if(!network){
			tv_tip.setText(R.string.loading_failed);
		}
	}
	
	@Click({R.id.head_back,R.id.btn_check})
	void onClick(View view){
		switch(view.getId()){
		case R.id.head_back:
			finish();
			break;
		case R.id.btn_check:
			// Only emptiness is checked; the trimmed number is sent as typed.
			String cid = ed_cardText.getText().toString().trim();
			if(cid.equals("") || cid ==null){
				ed_cardText.setError("请输入会员卡号");
				ed_cardText.requestFocus();
			}else{
				SYUtil.showLoadDialog(this);
				req_auth.put("cardNo", cid);
				VolleyUtil.addToRequestQueue(req_auth);
			}
			break;
		}
	}
	
	private SYListener req_cardList = new SYListener() {
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				// TypeToken keeps the generic List<MemberCardResponse> type so JsonUtil can turn
				// the "items" value into that list.
				Type type = new TypeToken<List<MemberCardResponse>>() {}.getType();
				List<MemberCardResponse> cardList = JsonUtil.getData(result.get("items"), type);
				// A new adapter is built on every successful load, so refreshes after a bind or
				// unbind replace the whole list; its cancel callback leads to
				// showCancelBindDialog.
				adapter = new MemberCardAdapter(MemberCardActivity.this,cardList){
					@Override
					protected void onCancelBind(String cardID) {
						showCancelBindDialog(cardID);
					}
				};
				lv_cards.setAdapter(adapter);
				String cs =  getString(R.string.mcards_tip);
				// The card count fills the placeholder in mcards_tip; for example, three cards put
				// 3 into that text.
				tv_tip.setText(String.format(cs, cardList.size()));
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				Log.v("devlog", "CODE:" + code + ", msg:" + msg);
			} else {
				tv_tip.setVisibility(View.GONE);
				toast(msg);
			}
		}
	};
	
	private SYListener req_authCard = new SYListener() {
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				// The "item" value becomes the CardBasicResponse that MemberBindCardActivity reads
				// from its "card" extra.
				CardBasicResponse card = JsonUtil.getData(result.get("item"), CardBasicResponse.class);
				//绑定卡界面
				Intent intent = new Intent();
				intent.setClass(MemberCardActivity.this, MemberBindCardActivity_.class);
				intent.putExtra("card", card);
				// MemberBindCardActivity_ is the AndroidAnnotations-generated subclass, which
				// injects the views and runs the @AfterViews method.
				startActivityForResult(intent,100);
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				Log.v("devlog", "CODE:" + code +"\t\t msg:"+msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};
	
	private SYListener req_unbind = new SYListener() {
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				// A successful unbind reloads the whole list rather than removing the row locally.
				SYUtil.showLoadDialog(MemberCardActivity.this);
				VolleyUtil.addToRequestQueue(req_memberCard);
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				Log.v("devlog", "CODE:" + code + ", msg:" + msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};
	
	/** 访问网络失败Listener */
	private Response.ErrorListener req_network_error = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError arg0) {
			SYUtil.clearLoadDialog();
			SYUtil.showToast("网络连接失败，请检查网络");
		}
	};
	
	private void showCancelBindDialog(final String cardID){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The negative button has no listener and only closes the dialog; nothing is sent unless
		// the user confirms.
		builder.setMessage("确认取消此卡与账号的绑定吗？")
			   .setNegativeButton(R.string.cancel, null)
			   .setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					SYUtil.showLoadDialog(MemberCardActivity.this);
					// The confirmed row's cardId is set just before the request is queued.
					req_card_unbind.put("cardId", cardID);
					VolleyUtil.addToRequestQueue(req_card_unbind);
				}
			   });
		builder.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 100, the value MemberBindCardActivity sets after binding, triggers a
		// reload. The request code is not checked, and backing out of the bind screen leaves the
		// list as it was.
		if(resultCode == 100){
			ed_cardText.setText("");
			SYUtil.showLoadDialog(this);
			VolleyUtil.addToRequestQueue(req_memberCard);
		}
	}
}
