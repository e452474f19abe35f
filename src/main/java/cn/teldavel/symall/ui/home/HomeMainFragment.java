/*
 * Builds the home screen from a server list of ad positions. After views are bound, the
 * pull-to-refresh header is set up and initData runs. initData first rebuilds the body from the
 * on-disk cache so content shows at once, then queues one request whose response rebuilds the body
 * again and overwrites the cache. initView turns each position into a child fragment through
 * dynamicLayout. Pull-to-refresh, the reconnect button and onHiddenChanged all re-queue the same
 * req_homeData, and a type 14 position is kept in adPosition for the suggest fragment.
 */
package cn.teldavel.symall.ui.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.Constants;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.response.home.AdPositionResponse;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.ObjCache;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.StringUtils;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.view.HomeScrollView;
import cn.teldavel.symall.view.MaterialHeader;
import cn.teldavel.symall.view.PtrDefaultHandler;
import cn.teldavel.symall.view.PtrFrameLayout;
import cn.teldavel.symall.view.PtrHandler;
import cn.teldavel.symall.view.PtrLocalDisplay;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentById;
import org.androidannotations.annotations.ViewById;

/**
 * 首页
 * 包含十多种HomeFragment，根据后台返回动态布局
 * 
 */
@EFragment(R.layout.home_main)
public class HomeMainFragment extends SYFragment {

	/**
	 * Used both as the analytics page name and as the log tag.
	 */
	private static final String TAG = HomeMainFragment.class.getSimpleName();
	/**
	 * Milliseconds between the start of a pull and re-queuing the home request.
	 */
	public static final int REFRESH_DELAY = 500;
	@FragmentById(value = R.id.frg_head, childFragment = true)
	HomeHeadFragment frg_head;
	@ViewById(R.id.ll_home_disconnect)
	LinearLayout ll_home_disconnect;
	@ViewById(R.id.ultra_pull_to_refresh)
	PtrFrameLayout ultra_pull_to_refresh;
	@ViewById(R.id.home_scroll_view)
	HomeScrollView home_scroll_view;

	/**
	 * Created once in initData, after loadCache has run, and then re-queued as is for every
	 * reload.
	 */
	private SYRequest req_homeData;
	private SharedPreferences mSharedPreferences;
	/**
	 * Last type 14 position met by dynamicLayout; loadSuggest passes it to frg_homesuggest.
	 */
	private AdPositionResponse adPosition;
	@FragmentById(value = R.id.frg_homesuggest, childFragment = true)
	HomeSuggestFragment frg_homesuggest;
	/**
	 * Set only by loadSuggest once a suggest position was handed over, so later rebuilds in
	 * initView pass the new position on again.
	 */
	private boolean isLoadSuggest;

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		// Refreshed on every resume so the header shows the current city name.
		frg_head.setCityName();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}

	@AfterViews
	public void afterViewProcess() {
		// Must be ready before initData, because cached positions already reach dynamicLayout,
		// where type 17 reads and writes these preferences.
		mSharedPreferences = mContext.getSharedPreferences(
				"SY_SharedPreferences", 0);
		// 下拉刷新头部，使用google配色
		MaterialHeader header = new MaterialHeader(mContext);
		int[] colors = getResources().getIntArray(R.array.google_colors);
		header.setColorSchemeColors(colors);
		// Width matches the parent and height wraps the content.
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
		header.setPadding(0, PtrLocalDisplay.dp2px(35), 0,
				PtrLocalDisplay.dp2px(15));
		header.setPtrFrameLayout(ultra_pull_to_refresh);

		ultra_pull_to_refresh.autoRefresh(false);
		ultra_pull_to_refresh.setLoadingMinTime(800);
		ultra_pull_to_refresh.setDurationToCloseHeader(200);
		ultra_pull_to_refresh.setHeaderView(header);
		ultra_pull_to_refresh.addPtrUIHandler(header);
		ultra_pull_to_refresh.setPtrHandler(new PtrHandler() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// The reload is posted rather than queued at once, so the header animates for
				// REFRESH_DELAY (500 ms) before the request goes out.
				ultra_pull_to_refresh.postDelayed(new Runnable() {

					@Override
					public void run() {
						VolleyUtil.addToRequestQueue(req_homeData);
					}
				}, REFRESH_DELAY);
			}

			// The pull is allowed only when home_scroll_view can be pulled down, i.e. it is at its
			// top, not whatever view the frame passes as content.
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					View content, View header) {
				// 以滚动视图判断是否可下拉
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						home_scroll_view, header);
			}
		});

		// Runs last, so that the header and every bound view exist before cached data is laid out.
		initData();
	}

	private void initData() {
		// 装载缓存，界面快速显示
		loadCache();

		// Built after loadCache, so a rebuild from the cache never depends on this request.
		req_homeData = new SYRequest(
				"https://api.mall.example/router.do?service=mobile.home.info.get&version=2.2",
				resp_homeData, error_homeData);
		VolleyUtil.addToRequestQueue(req_homeData);
	}

	SYListener resp_homeData = new SYListener() {

		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			// The header is closed first, whatever the result code, so it never stays open after a
			// reply.
			ultra_pull_to_refresh.refreshComplete();
			// Only code 000000 rebuilds the body; a missing "containers" value leaves the current
			// views and cache untouched.
			if (code.equals("000000")) {
				Object homeData = result.get("containers");
				if (homeData != null && !"".equals(homeData)) {
					Type type = new TypeToken<List<AdPositionResponse>>() {
					}.getType();
					// Parsed as a list of positions, then laid out, then saved, so the next
					// loadCache shows this same list.
					List<AdPositionResponse> adPositionList = JsonUtil
							.<List<AdPositionResponse>> getData(homeData, type);

					// 视图控制
					initView(adPositionList);
					// 数据缓存
					ObjCache.create(adPositionList, Constants.HOME_CACHE_PATH);
				}
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				// The raw code and message are logged only in development mode; users get the
				// generic server-error text.
				if (SYApplication.IS_DEVELOPMENT_MODE) {
					Log.d(TAG, "code：" + code + ", msg：" + msg);
				}
				SYUtil.showToast(R.string.server_error);
			} else {
				// Any other code shows the message sent by the server.
				SYUtil.showToast(msg);
			}
		}
	};

	SYVolleyError error_homeData = new SYVolleyError() {

		@Override
		public void onErrorResponse() {
			// On a network error the header is only closed; the views already shown stay as they
			// were.
			ultra_pull_to_refresh.refreshComplete();
		}
	};

	/**
	 * Rebuilds the home body in one transaction. Every fragment with a tag is removed, then one
	 * fragment per position is added in list order under the position id as its tag.
	 */
	private void initView(List<AdPositionResponse> adPositionList) {
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		// 移除之前按tag添加的Fragment
		List<Fragment> fragmentList = fragmentManager.getFragments();
		// Removing tagged fragments first matters because initView runs twice on start (cache,
		// then network); without this the body would hold each section twice.
		if (fragmentList != null && fragmentList.size() > 0) {
			for (Fragment fragment : fragmentList) {
				if (fragment != null
						&& !StringUtils.isNull(fragment.getTag())) {
					fragmentTransaction.remove(fragment);
				}
			}
		}
		for (int i = 0; i < adPositionList.size(); i++) {
			AdPositionResponse adPosition = adPositionList.get(i);
			dynamicLayout(fragmentManager, fragmentTransaction, adPosition);
		}

		// Allows committing after state was saved, since the response can arrive while the
		// fragment is in the background.
		fragmentTransaction.commitAllowingStateLoss();

		ll_home_disconnect.setVisibility(View.GONE);
		ultra_pull_to_refresh.setVisibility(View.VISIBLE);

		// The suggest fragment receives the type 14 position collected during this rebuild only
		// after loadSuggest has once succeeded.
		if (isLoadSuggest) {
			loadSuggest();
		}
	}

	private void dynamicLayout(FragmentManager fragmentManager,
			FragmentTransaction fragmentTransaction, AdPositionResponse adPosition) {

		// Each position becomes at most one fragment, added to ll_homebody under its id as tag;
		// types 14 and 17 add nothing to the body.
		int type = adPosition.getType();
		switch (type) {
		case 1:
			fragmentTransaction.add(R.id.ll_homebody,
					HomeNoticeFragment_.newInstance(adPosition),
					adPosition.getId());
			break;
		case 2:
			HomeBannerFragment_ bannerFragment = (HomeBannerFragment_) HomeBannerFragment_
					.newInstance(adPosition);
			fragmentTransaction.add(R.id.ll_homebody, bannerFragment,
					adPosition.getId());
			// The banner gets the refresh layout after being added.
			bannerFragment.setPtrPullRefresh(ultra_pull_to_refresh);
			break;
		case 3:
			fragmentTransaction.add(R.id.ll_homebody,
					HomeNavigationFragment_.newInstance(adPosition),
					adPosition.getId());
			break;
		case 4:
			fragmentTransaction.add(R.id.ll_homebody,
					HomeTitleFragment_.newInstance(adPosition),
					adPosition.getId());
			break;
		case 5:
			fragmentTransaction.add(R.id.ll_homebody,
					HomeFiveFragment_.newInstance(adPosition), adPosition.getId());
			break;
		case 6:
			fragmentTransaction.add(R.id.ll_homebody,
					HomeSixFragment_.newInstance(adPosition), adPosition.getId());
			break;
		case 7:
			fragmentTransaction.add(R.id.ll_homebody,
					HomeSevenFragment_.newInstance(adPosition), adPosition.getId());
			break;
		case 11:
			fragmentTransaction.add(R.id.ll_homebody,
					HomeElevenFragment.newInstance(adPosition),
					adPosition.getId());
			break;
		case 12:
			fragmentTransaction.add(R.id.ll_homebody,
					HomeTwelveFragment_.newInstance(adPosition),
					adPosition.getId());
			break;
		case 13:
			fragmentTransaction.add(R.id.ll_homebody,
					HomeThirteenFragment_.newInstance(adPosition),
					adPosition.getId());
			break;
		case 15:
			fragmentTransaction.add(R.id.ll_homebody,
					HomeWebSuggestFragment.newInstance(adPosition),
					adPosition.getId());
			break;
		case 16:
			fragmentTransaction.add(R.id.ll_homebody,
					HomeSixteenFragment_.newInstance(adPosition),
					adPosition.getId());
			break;
		case 14:
			// 推荐位，由底部SuggestFragment加载
			this.adPosition = adPosition;
			// Not removed by initView, so a later list without a type 14 position keeps the old
			// one here.
			break;
		case 17:
			// Trace: with isClickWindow false the title is always stored and the window opens;
			// with it true and stored "A", a new title "B" is stored and opens the window, while a
			// repeat of "B" opens nothing.
			boolean isClickWindow = mSharedPreferences.getBoolean(
					"isClickWindow", false);
			String windowTitle = mSharedPreferences.getString("windowTitle",
					"");
			// Needs at least one item, otherwise this throws. A missing "title" reads as "null".
			String title = String.valueOf(adPosition.getItems().get(0).get("title"));
			// Nothing happens without network or without a "warehouse" key in the preferences.
			if (SYUtil.isNetworkAvailable(mContext, false)
					&& mSharedPreferences.contains("warehouse")) {
				if (isClickWindow) {
					if (!windowTitle.equals(title)) {
						mSharedPreferences.edit().putString("windowTitle", title)
								.commit();
						Intent intent = new Intent(mContext,
								HomeWindowActivity_.class);
						intent.putExtra("adPosition", adPosition);
						mContext.startActivity(intent);
					}
				} else {
					mSharedPreferences.edit().putString("windowTitle", title)
							.commit();
					Intent intent = new Intent(mContext,
							HomeWindowActivity_.class);
					intent.putExtra("adPosition", adPosition);
					mContext.startActivity(intent);
				}
			}
			break;
		case 18:
			fragmentTransaction.add(R.id.ll_homebody,
					HomeEighteenFragment_.newInstance(adPosition),
					adPosition.getId());
			break;
		// Unknown types are skipped silently.
		default:
			break;
		}
	}

	/**
	 * 页面重新显示且网络恢复时，重新加载首页数据
	 */
	@Override
	public void onHiddenChanged(boolean isHidden) {
		super.onHiddenChanged(isHidden);
		// A reload happens only when the fragment is shown again, the network is back and the
		// disconnect panel is still visible, that is after a start without cache or network.
		if (isHidden == false) {
			if (SYUtil.isNetworkAvailable(mContext)
					&& ll_home_disconnect.getVisibility() == View.VISIBLE) {
				ll_home_disconnect.setVisibility(View.GONE);
				ultra_pull_to_refresh.setVisibility(View.VISIBLE);
				VolleyUtil.addToRequestQueue(req_homeData);
			}
		}
	}

	@Click({ R.id.btn_reconnect })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_reconnect:
			// Re-queues the same request built in initData.
			VolleyUtil.addToRequestQueue(req_homeData);
			break;
		default:
			break;
		}
	}

	/**
	 * 数据缓存方式
	 * 
	 */
	public void loadCache() {
		// Any exception here, including one thrown while laying out the cached list, deletes the
		// cache, so a bad file cannot fail every start.
		try {
			Object obj = ObjCache.get(Constants.HOME_CACHE_PATH);
			if (obj != null) {
				@SuppressWarnings("unchecked")
				List<AdPositionResponse> homeListBeansCach = (List<AdPositionResponse>) obj;
				initView(homeListBeansCach);
			} else {
				// 如果没有网且无缓存
				if (!SYUtil.isNetworkAvailable(mContext, false)) {
					// The disconnect panel replaces the content only when there is neither cache
					// nor network.
					ll_home_disconnect.setVisibility(View.VISIBLE);
					ultra_pull_to_refresh.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			// 缓存读取失败则清除缓存
			ObjCache.delete(Constants.HOME_CACHE_PATH);
		}
	}

	public void loadSuggest() {
		// The position is sent only with network; otherwise isLoadSuggest stays as it was.
		if (adPosition != null
				&& adPosition.getType() == 14) {
			// has net
			if (SYUtil.isNetworkAvailable(mContext, false)) {
				isLoadSuggest = true;
				frg_homesuggest.setAdPosition(adPosition);
			}
		}
	}

}
