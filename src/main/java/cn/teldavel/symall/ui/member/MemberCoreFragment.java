/*
 * Shows the member center: name and portrait, badge counts for messages and order states, a grid
 * of functions from the server, and buttons leading to login, messages, settings and orders. The
 * function list is read from a disk cache on view creation and replaced by a server fetch, which
 * also writes the cache again. Every resume refreshes the member info and badges and fetches the
 * function list again when it is empty. Grid clicks are handed to WebInteract, which handles a
 * hotline action or opens the action URL.
 */
package cn.teldavel.symall.ui.member;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.member.MainFunctionAdapter;
import cn.teldavel.symall.core.Constants;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.WebInteract;
import cn.teldavel.symall.response.member.MemberDetailResponse;
import cn.teldavel.symall.response.member.MemberFunctionResponse;
import cn.teldavel.symall.response.member.MessageCountResponse;
import cn.teldavel.symall.ui.member.info.MemberInfoActivity;
import cn.teldavel.symall.ui.member.more.MemberMoreActivity_;
import cn.teldavel.symall.ui.member.order.MemberOrderActivity_;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.ObjCache;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.view.RoundImageView;
import cn.teldavel.symall.ui.member.login.LoginActivity;

import com.android.volley.toolbox.ImageLoader;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 会员中心首页
 * 
 */
@EFragment(R.layout.member)
public class MemberCoreFragment extends SYFragment implements AdapterView.OnItemClickListener {
	/**
	 * Page name given to the analytics page start and end calls.
	 */
	private static final String TAG = MemberCoreFragment.class.getSimpleName();
	// view
	@ViewById(R.id.riv_portrait)
	RoundImageView riv_portrait;
	@ViewById(R.id.tv_uname)
	TextView tv_uname;
	@ViewById(R.id.tv_num_msg)
	TextView tv_num_msg;
	@ViewById(R.id.tv_num_dfk)
	TextView tv_num_dfk;
	@ViewById(R.id.tv_num_dsh)
	TextView tv_num_dsh;
	@ViewById(R.id.tv_num_dzt)
	TextView tv_num_dzt;
	@ViewById(R.id.tv_num_dpj)
	TextView tv_num_dpj;
	@ViewById(R.id.gv_menu)
	GridView gv_menu;

	// data
	private WebInteract functionListener;
	private MainFunctionAdapter adapter;
	private SYRequest req_memberMsg, req_memberFunction;
	/**
	 * The same list is held by the adapter and read by onItemClick, so positions in the grid index
	 * into it directly.
	 */
	private List<MemberFunctionResponse> funcList;

	/**
	 * Fills the five badges from the message-count response; each badge is hidden when its count
	 * is 0 or below.
	 */
	private SYListener resp_memberMsg = new SYListener() {
		@Override
		public void onResponse(String code, String messsage, Map<String, Object> result) {
			if (code.equals("000000")) {
				MessageCountResponse mc = JsonUtil.getData(result, MessageCountResponse.class);
				int msg = mc.getMessageCount(); // 消息数
				int dfk = mc.getWaitPayCount();
				int dsh = mc.getShippingCount();
				int dzt = mc.getWaitSelfCarry();
				int dpj = mc.getUnReviewCount(); // 待评价数据
				// 如果消息数大于0，则显示；否则，隐藏
				tv_num_msg.setVisibility(msg > 0 ? View.VISIBLE : View.INVISIBLE);
				tv_num_dfk.setVisibility(dfk > 0 ? View.VISIBLE : View.INVISIBLE);
				tv_num_dsh.setVisibility(dsh > 0 ? View.VISIBLE : View.INVISIBLE);
				tv_num_dzt.setVisibility(dzt > 0 ? View.VISIBLE : View.INVISIBLE);
				tv_num_dpj.setVisibility(dpj > 0 ? View.VISIBLE : View.INVISIBLE);
				// 如果消息数大于9，则显示9+；否则，显示实际值
				tv_num_msg.setText(parseNumToStr(msg));
				tv_num_dfk.setText(parseNumToStr(dfk));
				tv_num_dsh.setText(parseNumToStr(dsh));
				tv_num_dzt.setText(parseNumToStr(dzt));
				tv_num_dpj.setText(parseNumToStr(dpj));
			} else {
				SYUtil.showToast(messsage);
			}
		}

		// Caps the badge text at two characters: 12 gives "9+", 9 gives "9", 0 gives "0", and a 0
		// badge is hidden anyway.
		private String parseNumToStr(int num) {
			return num > 9 ? "9+" : String.valueOf(num);
		}
	};
	private SYListener resp_memberFuntion = new SYListener() {
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			if (code.equals("000000")) {
				Type type = new TypeToken<List<MemberFunctionResponse>>() {
				}.getType();
				// The new list replaces funcList before it goes to the adapter, so onItemClick and
				// the grid stay on the same list.
				funcList = JsonUtil.getData(result.get("items"), type);
				adapter.setData(funcList);// 设置数据源
				// Saving the list lets the next launch show the grid before the network reply
				// arrives.
				ObjCache.create(funcList, Constants.MEMBER_MAIN_CACHE_PATH);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};

	@AfterViews
	void setView() {
		Object obj = ObjCache.get(Constants.MEMBER_MAIN_CACHE_PATH);
		// A non-null cached object is cast to the function list without checking its element type;
		// a null one leads to the cache file being deleted.
		if (obj != null || obj instanceof List<?>)
			funcList = (List<MemberFunctionResponse>) obj;
		else
			ObjCache.delete(Constants.MEMBER_MAIN_CACHE_PATH);

		// funcList may still be null here when there is no cache, and the list response fills it
		// later.
		adapter = new MainFunctionAdapter(mContext, funcList);
		gv_menu.setAdapter(adapter);
		gv_menu.setOnItemClickListener(this);
		functionListener = new WebInteract(mContext, getFragmentManager());

		// No error listener is given, so on a network failure the badges stay hidden and the grid
		// keeps its cached contents.
		req_memberMsg = new SYRequest("http://api.mall.example/router.do?service=mobile.member.message.get&version=2.0",
				resp_memberMsg, null);
		req_memberFunction = new SYRequest("http://api.mall.example/router.do?service=mobile.member.navigation.get&version=2.0",
				resp_memberFuntion, null);

		// 获取会员功能列表
		VolleyUtil.addToRequestQueue(req_memberFunction);

		// Badges start hidden until the message-count response sets each one.
		hiddenMsg();// 隐藏消息数量提示
	}

	private void hiddenMsg() {
		tv_num_msg.setVisibility(View.INVISIBLE);
		tv_num_dfk.setVisibility(View.INVISIBLE);
		tv_num_dsh.setVisibility(View.INVISIBLE);
		tv_num_dzt.setVisibility(View.INVISIBLE);
		tv_num_dpj.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		// This retries the function list on resume when neither the cache nor an earlier fetch
		// gave any items.
		if (funcList == null || funcList.isEmpty())
			VolleyUtil.addToRequestQueue(req_memberFunction);
		bindMemberInfo();
		loadMessage();
	}

	/**
	 * Logged-in state is memberId greater than 0. The name falls back to the username when it is
	 * empty, and the portrait shows the default drawable while loading and on error.
	 */
	private void bindMemberInfo() {
		if (SYApplication.memberId > 0) { // 更新会员基本信息
			MemberDetailResponse member = SYApplication.getInstance().getMember();
			if (member != null) {
				String s = TextUtils.isEmpty(member.getName()) ? member.getUsername() : member.getName();
				tv_uname.setText(s);
				// Use local default image
				ImageLoader.ImageListener imgListener = ImageLoader.getImageListener(riv_portrait, R.drawable.top_weidengr,
						R.drawable.top_weidengr);
				mImageLoader.get(member.getPortraitPath(), imgListener);
			}
		} else { // 未登录默认显示
			tv_uname.setText(R.string.login_tip);
			riv_portrait.setImageResource(R.drawable.top_weidengr);
		}
	}

	private void loadMessage() {
		// The request is sent when either the network check passes or a member is logged in, so
		// memberId 0 can be sent when logged out.
		if (SYUtil.isNetworkAvailable(mContext, false) || SYApplication.memberId > 0) {
			req_memberMsg.put("memberId", "" + SYApplication.memberId);
			VolleyUtil.addToRequestQueue(req_memberMsg);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}

	/**
	 * Both targets work without login; the header opens login only when no member is logged in.
	 */
	@Click({ R.id.ll_top_container, R.id.ib_more })
	public void onClickWithoutLogin(View v) {
		switch (v.getId()) {
		case R.id.ll_top_container:
			if (SYApplication.memberId <= 0)
				startActivity(new Intent().setClass(mContext, LoginActivity.class));
			break;
		case R.id.ib_more:
			startActivity(new Intent().setClass(mContext, MemberMoreActivity_.class));
			break;
		}
	}

	@Click(R.id.ib_msg)
	public void onClickRequireLogin(View v) {
		// The message button needs a login; without one a toast shows and the login screen opens.
		if (SYApplication.memberId <= 0) {
			SYUtil.showToast(R.string.no_Login);
			startActivity(new Intent().setClass(mContext, LoginActivity.class));
		} else
			switch (v.getId()) {
			case R.id.ib_msg:
				startActivity(new Intent().setClass(mContext, MemberMessageActivity_.class));
				break;
			}
	}

	@Click({ R.id.ll_info, R.id.iv_go_userinfo })
	public void onClickMemberInfo() {
		if (SYApplication.memberId <= 0) {
			startActivity(new Intent(mContext, LoginActivity.class));
		} else if (!SYUtil.isDiscon()) {
			startActivity(new Intent(mContext, MemberInfoActivity.class));
		}
	}

	@Click({ R.id.bt_order_qbdd, R.id.bt_order_dfk, R.id.bt_order_dsh, R.id.bt_order_dzt, R.id.bt_order_dpj })
	public void onClickOrder(View v) {
		if (!SYUtil.isDiscon()) {
			if (SYApplication.memberId <= 0) {
				SYUtil.showToast(R.string.no_Login);
				startActivity(new Intent(mContext, LoginActivity.class));
			} else {
				Intent intent = new Intent(mContext, MemberOrderActivity_.class);
				// Each order button passes a status code to the order screen: all orders 0, then
				// -101, -102, -103 and -104 for the four state buttons in the order listed in the
				// annotation.
				int status = 0;
				switch (v.getId()) {
				case R.id.bt_order_qbdd:
					status = 0;
					break;
				case R.id.bt_order_dfk:
					status = -101;
					break;
				case R.id.bt_order_dsh:
					status = -102;
					break;
				case R.id.bt_order_dzt:
					status = -103;
					break;
				case R.id.bt_order_dpj:
					status = -104;
					break;
				}
				intent.putExtra("status", status);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes funcList, which must be the list the adapter currently shows.
		MemberFunctionResponse func = funcList.get(position);
		String action = func.getAction();
		if (!TextUtils.isEmpty(action)) {
			// The action "func:url=hotline" (any case) calls the hotline handler; any other
			// non-empty action goes to interceptUrl, and an empty one does nothing.
			if (action.equalsIgnoreCase("func:url=hotline"))
				functionListener.hotline();
			else
				functionListener.interceptUrl(func.getAction());
		}
	}
}
