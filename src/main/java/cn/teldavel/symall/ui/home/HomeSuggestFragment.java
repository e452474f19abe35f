/*
 * Shows the home page's recommended-goods grid, loaded from the router service named by an
 * AdPositionResponse. setAdPosition sends the request through initData. resp_suggest parses the
 * items, records hasNext, sets the static HomeScrollView.isLoadData flag and hands the list to
 * initView, which fills the adapter and resizes the GridView to its full content height. Tapping
 * an item opens GoodsActivity. addToCart posts a one-unit cart add for a logged-in member; the
 * reply updates the app-wide cart count and IndexActivity's cart number. afterViewProcess must run
 * before any response arrives, because the callbacks use mAdapter and the bound views.
 */
package cn.teldavel.symall.ui.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.home.HomeSuggestAdapter;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.response.cart.CartBriefResponse;
import cn.teldavel.symall.response.home.AdPositionResponse;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.ui.product.info.GoodsActivity;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.view.HomeScrollView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 首页专属推荐视图
 * @Package	cn.teldavel.symall.ui.home
 * @ClassName	HomeSuggestFragment.java
 */
@EFragment(R.layout.home_suggest)
public class HomeSuggestFragment extends SYFragment implements
		AdapterView.OnItemClickListener {

	private static final String TAG = HomeSuggestFragment.class.getSimpleName();

	/**
	 * Size requested from the service; it only grows, by 10 for each call made after a page that
	 * reported more items.
	 */
	private int pageSize = 10;
	private boolean hasNext = false;
	private HomeSuggestAdapter mAdapter;

	@ViewById(R.id.ll_homesuggest_title)
	LinearLayout ll_homesuggest_title;

	@ViewById(R.id.tv_exclusive_recommend)
	TextView tv_exclusive_recommend;

	@ViewById(R.id.gv_suggest)
	GridView gv_suggest;

	@ViewById(R.id.rl_load_more)
	RelativeLayout rl_load_more;

	@AfterViews
	public void afterViewProcess() {
		mAdapter = new HomeSuggestAdapter(mContext, gv_suggest, this);
		gv_suggest.setAdapter(mAdapter);
		gv_suggest.setOnItemClickListener(this);
	}

	/**
	 * 设置推荐标题，并且发送http请求
	 * @param adPosition
	 */
	public void setAdPosition(AdPositionResponse adPosition) {
		// The request is sent even without a network; only the title and the load-more row wait on
		// the network check.
		initData(adPosition);
		if (SYUtil.isNetworkAvailable(mContext, false)) {
			tv_exclusive_recommend.setText(adPosition.getTitle());
			ll_homesuggest_title.setVisibility(View.VISIBLE);
			rl_load_more.setVisibility(View.VISIBLE);
		}
	}

	private void initData(AdPositionResponse adPosition) {
		SYRequest req_suggest = new SYRequest("http://api.mall.example/router.do" + "?"
				+ "service=" + adPosition.getLoad(), resp_suggest,
				error_suggest);
		req_suggest.put("version", "2.0");
		req_suggest.put("pageNo", "1");
		// Paging keeps pageNo at 1 and widens pageSize instead, so each load fetches the whole
		// list again: 10, then 20, then 30 while the service keeps answering hasNext true.
		if (hasNext)
			pageSize += 10;
		req_suggest.put("pageSize", pageSize + "");
		VolleyUtil.addToRequestQueue(req_suggest);
	}

	private void initView(List<Map<String, Object>> suggestList) {
		mAdapter.setData(suggestList);
		setGridViewHeightBasedOnChildren(gv_suggest);
	}

	/**
	 * 设置GrideView高度
	 * @param gridView
	 */
	private void setGridViewHeightBasedOnChildren(GridView gridView) {
		ListAdapter listAdapter = gridView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int rowCount;
		int items = 0;
		int verticalBorderHeight = 0;
		Class<?> myClass = gridView.getClass();
		// Reads the requested column count and spacing through reflection on GridView's private
		// fields. If that throws, only the column count falls back to getNumColumns, and the
		// spacing stays 0.
		try {
			Field column = myClass.getDeclaredField("mRequestedNumColumns");
			column.setAccessible(true);
			items = (Integer) column.get(gridView);
			Field rowSpaceing = myClass
					.getDeclaredField("mRequestedHorizontalSpacing");
			rowSpaceing.setAccessible(true);
			verticalBorderHeight = (Integer) rowSpaceing.get(gridView);

		} catch (Exception e) {
			e.printStackTrace();
			if (items <= 0) {
				items = gridView.getNumColumns();
			}
		}
		if (items <= 0) {
			return;
		}
		// Ceiling division: 7 items over 2 columns gives 7 % 2 = 1, so 7 / 2 + 1 = 4 rows; 6 items
		// give exactly 3.
		if (listAdapter.getCount() % items > 0) {
			rowCount = listAdapter.getCount() / items + 1;
		} else {
			rowCount = listAdapter.getCount() / items;
		}
		int height = 0;
		// Measures one item per row, taking items 0 to rowCount-1 as the row heights; measure(0,
		// 0) means unspecified width and height.
		for (int i = 0; i < rowCount; i++) {
			View listItem = listAdapter.getView(i, null, gridView);
			listItem.measure(0, 0);
			height += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		// Adds spacing only between rows: 3 rows of 200 px with spacing 10 give 600 + 2 * 10 =
		// 620.
		params.height = height + (rowCount - 1) * verticalBorderHeight;
		gridView.setLayoutParams(params);
	}

	@Override
	public void onItemClick(AdapterView<?> paren, View view, int position,
			long id) {
		if (SYUtil.isNetworkAvailable(mContext)) {
			Intent intent = new Intent(mContext, GoodsActivity.class);
			intent.putExtra("productId", id);
			startActivity(intent);
		}
	}

	/**
	 * http请求回调方法
	 */
	SYListener resp_suggest = new SYListener() {
		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			if (code.equals("000000")) {
				Type type = new TypeToken<List<Map<String, Object>>>() {
				}.getType();
				List<Map<String, Object>> suggestList = JsonUtil.getData(
						result.get("items"), type);
				// hasNext drives both the next pageSize and the scroll flag; when no further page
				// exists, the load-more row is hidden.
				hasNext = Boolean.valueOf(result.get("hasNext").toString());
				if (hasNext) {
					HomeScrollView.isLoadData = true;
				} else {
					HomeScrollView.isLoadData = false;
					rl_load_more.setVisibility(View.GONE);
				}
				gv_suggest.setVisibility(View.VISIBLE);
				initView(suggestList);
			} else if (code.equals("500000")
					|| code.equals("400000")) {
				// These two codes show the generic server_error text and log details only in
				// development mode; any other code shows the server's own msg. Both failure paths
				// set isLoadData true and hide the load-more row.
				if (SYApplication.IS_DEVELOPMENT_MODE) {
					Log.d(TAG, "code：" + code + ", msg：" + msg);
				}
				SYUtil.showToast(R.string.server_error);
				HomeScrollView.isLoadData = true;
				rl_load_more.setVisibility(View.GONE);
			} else {
				SYUtil.showToast(msg);
				HomeScrollView.isLoadData = true;
				rl_load_more.setVisibility(View.GONE);
			}
		}
	};

	SYVolleyError error_suggest = new SYVolleyError() {
		@Override
		public void onErrorResponse() {
			// Network failures end the same way as service errors: the flag becomes true and the
			// load-more row is hidden.
			HomeScrollView.isLoadData = true;
			rl_load_more.setVisibility(View.GONE);
		}
	};
	
	/**
	 * 添加商品物品
	 * @param productId
	 */
	public void addToCart(long productId){
		if (SYUtil.isNetworkAvailable(mContext)) {
			// A member id of 0 or less counts as not logged in and opens LoginActivity instead of
			// posting.
			if (SYApplication.getInstance().getMemberId() <= 0) {
				SYUtil.showToast(R.string.no_Login);
				startActivity(new Intent().setClass(mContext,
						LoginActivity.class));
			} else {
				SYRequest req_addCart = new SYRequest("http://api.mall.example/router.do"
						+ "?" + "service=mobile.cartItem.info.add&version=2.1",
						resp_addCart, error_addCart);
				req_addCart.put("memberId",
						SYApplication.getInstance().getMemberId() + "");
				req_addCart.put("productId", productId + "");
				req_addCart.put("quantity", "1");
				VolleyUtil.addToRequestQueue(req_addCart);
			}
		}
	}
	
	
	/**
	 * 添加购物车数量的http请求回调方法
	 */
	SYListener resp_addCart = new SYListener() {
		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				CartBriefResponse cartBrief = JsonUtil.getData(result, CartBriefResponse.class);
				// Stores the returned cart item count app-wide, then asks the hosting
				// IndexActivity to refresh its cart number, so the host must be an IndexActivity.
				SYApplication.setCartCount(cartBrief.getCartItemCount());
				IndexActivity indexActivity = (IndexActivity) getActivity();
				indexActivity.setCartNum();
				SYUtil.showToast(msg);
			} else if (code.equals("500000")
					|| code.equals("400000")) {
				if (SYApplication.IS_DEVELOPMENT_MODE) {
					Log.d(TAG, "code：" + code + ", msg：" + msg);
				}
				SYUtil.showToast(R.string.server_error);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};

	SYVolleyError error_addCart = new SYVolleyError() {
		@Override
		public void onErrorResponse() {
		}
	};

}
