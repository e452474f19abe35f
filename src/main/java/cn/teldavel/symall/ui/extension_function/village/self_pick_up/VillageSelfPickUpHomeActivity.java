/*
 * Activity screen where the user picks a self-pickup point, either from a current card, a
 * last-used card or a nearby list, or by searching addresses and pickup points. Entry starts with
 * coordinates from a saved chosen address or a saved location, and `getSelfPickUpHome` asks the
 * presenter for the current and nearby points using `lat`/`lng`. Search queries use the separate
 * `region`/`searchLat`/`searchLng` state, and the presenter's results are pushed into the two
 * pager fragments. Relocating, picking a city or picking a searched address updates that shared
 * coordinate state. Choosing a point sets an OK result carrying its id and finishes the activity.
 */
package cn.teldavel.symall.ui.extension_function.village.self_pick_up;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.address.city.CityChooseActivity;
import cn.teldavel.symall.ui.address.city.entity.CityInfo;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.address.entity.LocateInfo;
import cn.teldavel.symall.ui.extension_function.village.home.VillageHomeActivity;
import cn.teldavel.symall.ui.extension_function.village.home.entity.VillageHomeSelfPickUp;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.adapter.SelfPickUpHomeAdapter;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.entity.SelfPickUpHomeInfo;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.frg.search.SearchResultItem;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.frg.search.address.AddressFragment;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.frg.search.self_pick_up.SelfPickUpFragment;
import cn.teldavel.symall.util.location.BdLocationListener;
import cn.teldavel.symall.util.location.BdLocationUtil;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.utils.permission.PermissionUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;
import cn.teldavel.symall.widget.edit_text.clear.ClearTextListener;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VillageSelfPickUpHomeActivity extends BaseActivity<SelfPickUpHomePresenter> implements SelfPickUpHomeContract.ISelfPickUpHomeView {

	/**
	 * Request code for the city chooser; `onActivityResult` only handles results that match it.
	 */
	private static final int request_code_change_city = 1002;

	/**
	 * Intent extra key, read on entry and written back into the result intent by `chose` and
	 * `choseLast`.
	 */
	public static final String param_selfId = "selfId";

	/**
	 * Intent extra key; on entry it defaults to true when the caller does not supply it.
	 */
	public static final String param_has_self_pick_up = "hasSelfPickUp";
	/**
	 * Defaults to 0 when the extra is missing; sent to the presenter and used by `showNearBy` to
	 * keep the current point out of the nearby list.
	 */
	private long selfId;
	private boolean hasSelfPickUp;

	@Override
	protected SelfPickUpHomePresenter getPresenter() {
		return new SelfPickUpHomePresenter(mContext, this);
	}

	@BindView(R.id.ll_location_area)
	LinearLayout llCurrent;
	@BindView(R.id.iv_current_chose)
	ImageView ivCurrentChose;
	@BindView(R.id.riv_current_cover)
	RoundCornerImageView rivCurrent;
	@BindView(R.id.tv_current_name)
	TextView tvCurrentName;
	@BindView(R.id.tv_current_tag)
	TextView tvCurrentTag;
	@BindView(R.id.tv_current_distance)
	TextView tvCurrentDistance;
	@BindView(R.id.tv_current_address)
	TextView tvCurrentAddress;
	@BindView(R.id.v_divider)
	View viewDivider;
	@BindView(R.id.ll_current_item)
	LinearLayout llCurrentItem;

	@BindView(R.id.rl_location)
	RelativeLayout rlLocation;
	@BindView(R.id.cet_search)
	ClearCommonEditText cetSearch;


	@BindView(R.id.ll_last)
	LinearLayout llLast;
	@BindView(R.id.ll_last_item)
	LinearLayout llLastItem;
	@BindView(R.id.riv_last)
	RoundCornerImageView rivLast;
	@BindView(R.id.tv_last_name)
	TextView tvLastName;
	@BindView(R.id.tv_last_distance)
	TextView tvLastDistance;
	@BindView(R.id.tv_last_address)
	TextView tvLastAddress;

	@BindView(R.id.ll_search_contain)
	LinearLayout llSearch;
	@BindView(R.id.tl_search_type)
	TabLayout tlSearchType;
	@BindView(R.id.vp_search_result)
	ViewPager vpSearchResult;
	@BindView(R.id.ll_default_contain)
	LinearLayout llDefault;
	@BindView(R.id.ll_near)
	LinearLayout llNear;
	@BindView(R.id.rv_near)
	RecyclerView rvNear;
	@BindView(R.id.ll_nearby_no_data)
	LinearLayout llNearbyNoData;

	@BindView(R.id.tv_area)
	TextView tvArea;
	@BindView(R.id.tv_locationAddress)
	TextView tvLocationAddress;
	@BindView(R.id.tv_reLocation)
	TextView tvReLocation;

	@BindView(R.id.nsv_home_self_pick)
	NestedScrollView mNestedScrollView;

	/**
	 * `region` and the `search*` pair feed only `search`, while `lat`/`lng` feed only the home
	 * request, so the list and the search box can be anchored at different places.
	 */
	private String region;
	private String lat;
	private String lng;
	private String searchLat;
	private String searchLng;
	private AddressFragment addressFragment;
	private SelfPickUpFragment selfPickUpFragment;
	/**
	 * Tab label views keyed by tab position, so the selection highlight can be toggled per tab.
	 */
	private SparseArray<TextView> textViewSparseArray;


	private SelfPickUpHomeAdapter selfPickUpHomeAdapter;


	@Override
	protected void initDataAndEvent(Bundle savedInstanceState) {
		super.initDataAndEvent(savedInstanceState);

        Intent intent = getIntent();
        selfId = intent.getLongExtra(param_selfId, 0);
        hasSelfPickUp = intent.getBooleanExtra(param_has_self_pick_up, true);

		// Coordinate sources are tried in order: the saved chosen address, then the saved pickup
		// location, and otherwise the labels show a failure state.
		ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
		if (chooseAddress != null) {
			region = chooseAddress.getCity();
			lat = chooseAddress.getLat();
			lng = chooseAddress.getLng();
			tvArea.setText(region);
			tvLocationAddress.setText(chooseAddress.getPlaceName());
			searchLat = lat;
			searchLng = lng;
		} else {
			LocateInfo locateInfo = (LocateInfo) SharedPreferencesUtil.getObjectFromShare(mContext, "selfPickUpLocation");
			if (locateInfo != null) {
				tvArea.setText(locateInfo.getCity());
				tvLocationAddress.setText(locateInfo.getPlaceName());
				region = locateInfo.getCity();
				// When the caller says there is no pickup point, `lat`/`lng` stay null here even
				// though the search coordinates are filled.
				if (hasSelfPickUp) {
					lat = locateInfo.getLat();
					lng = locateInfo.getLng();
				}
				searchLat = locateInfo.getLat();
				searchLng = locateInfo.getLng();
			} else {
				tvArea.setText("定位失败");
				tvLocationAddress.setText("定位失败");
				// With no location at all, both the nearby list and its empty-state view are
				// hidden.
				llNear.setVisibility(View.GONE);
				llNearbyNoData.setVisibility(View.GONE);
			}
		}

		selfPickUpHomeAdapter = new SelfPickUpHomeAdapter();
		rvNear.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
		rvNear.setAdapter(selfPickUpHomeAdapter);

		// Tapping a row and tapping its `tv_chose` child both end in `chose`, which returns the
		// point to the caller.
		selfPickUpHomeAdapter.setOnItemClickListener((adapter, view, position) -> {
			SelfPickUpHomeInfo.SelfPickUpItem item = selfPickUpHomeAdapter.getItem(position);
			if (item == null) {
				return;
			}
			chose(item);
		});

		selfPickUpHomeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			SelfPickUpHomeInfo.SelfPickUpItem item = selfPickUpHomeAdapter.getItem(position);
			if (item == null) {
				return;
			}
			if (view.getId() == R.id.tv_chose) {
				chose(item);
			}
		});

		setListener();

		List<String> tabNames = new ArrayList<>();
		tabNames.add("地址");
		tabNames.add("自提点");
		initTabLayout(tabNames);
		initFragment();
		// On success, further updates are stopped and the location is saved. It is then read back
		// from the same `selfPickUpLocation` preference to refresh the labels, region and search
		// coordinates, and the home data is refetched.
		bdLocationUtil = new BdLocationUtil(CoreApplication.getInstance(), new BdLocationListener() {
			@Override
			public void locatedSuccess(BDLocation bdLocation) {
				mPresenter.clearLoadDialog();
				tvReLocation.setEnabled(true);
				bdLocationUtil.stopLocation();
				// `lat`/`lng` come from the raw fix, while the search coordinates come from the
				// stored `LocateInfo` read just below.
				lat = String.valueOf(bdLocation.getLatitude());
				lng = String.valueOf(bdLocation.getLongitude());
				SharedPreferencesUtil.getInstance().putSelfPickUpLocatedInfo(bdLocation);
				LocateInfo locateInfo = (LocateInfo) SharedPreferencesUtil.getObjectFromShare(mContext, "selfPickUpLocation");
				if (locateInfo != null) {
					tvArea.setText(locateInfo.getCity());
					tvLocationAddress.setText(locateInfo.getPlaceName());
					region = locateInfo.getCity();
					searchLat = locateInfo.getLat();
					searchLng = locateInfo.getLng();
				}
				getSelfPickUpHome();
			}

			@Override
			public void locatedFailure() {
				locateFailed();
				bdLocationUtil.stopLocation();
			}
		});
		// The search box starts unfocusable so the keyboard stays closed; clicking it calls this
		// with true.
		setCetSearchFocus(false);
		// Initial last-card state comes from the intent flag; `showSelfPickUpHome` sets it again
		// once data arrives.
		showLast(hasSelfPickUp);
		getSelfPickUpHome();
	}

	/**
	 * Location starts only when the network is available and `PermissionUtil` reports the location
	 * permissions; every other case goes to `locateFailed`.
	 */
	public void checkPermission() {
		boolean hasLocatePermission = PermissionUtil.getInstance(mContext).hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			if (hasLocatePermission) {
				startLocate();
			} else {
				locateFailed();
			}
		} else {
			locateFailed();
		}
	}

	private BdLocationUtil bdLocationUtil;

	/**
	 * The relocate button stays disabled until a location callback or `locateFailed` enables it
	 * again.
	 */
	private void startLocate() {
		tvLocationAddress.setText("定位中...");
		mPresenter.showLoadDialog();
		bdLocationUtil.startLocate();
		//禁用定位按钮
		tvReLocation.setEnabled(false);
	}

	private void locateFailed() {
		mPresenter.clearLoadDialog();
		// The loading dialog closes at once, but the failure text, the re-enabled button and the
		// empty-state view appear only 2000 ms later.
		new Handler().postDelayed(() -> {
			tvLocationAddress.setText("定位失败");
			tvReLocation.setEnabled(true);
			llNear.setVisibility(View.GONE);
			llNearbyNoData.setVisibility(View.VISIBLE);
		}, 2000);
	}



	private void setListener() {
		// `clearText` returns to the default view, and `getClearText` switches to the search pager
		// and runs a query with the reported text.
		cetSearch.setClearTextListener(new ClearTextListener() {
			@Override
			public void clearText() {
				llSearch.setVisibility(View.GONE);
				llDefault.setVisibility(View.VISIBLE);
			}

			@Override
			public void getClearText(String s) {
				llSearch.setVisibility(View.VISIBLE);
				llDefault.setVisibility(View.GONE);
				search(s);
			}
		});
	}

	/**
	 * Without a network the progress layout shows its error view, and its retry action calls this
	 * method again.
	 */
	private void getSelfPickUpHome() {
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			mPresenter.getSelfPickUpHome(selfId, lat, lng);
		} else {
			showError("");
		}
	}

	@Override
	public void showSelfPickUpHome(SelfPickUpHomeInfo info) {
		// Card selection: a shown current item gets the current card and the last card is hidden.
		// If there is no shown current item and the caller has a pickup point, the current card is
		// built from the stored record. Otherwise the last-used card is shown.
		if (info == null) {
			showError("");
			return;
		}
		//展示当前自提点
		SelfPickUpHomeInfo.CurrentItem currentItem = info.getCurrent();

		//展示附近自提点
		List<SelfPickUpHomeInfo.SelfPickUpItem> nearbys = info.getNearbys();

		if (currentItem != null && currentItem.isShow()) {
			llCurrent.setVisibility(View.VISIBLE);
			showCurrent(currentItem);
			showLast(true);
		} else {
			llCurrent.setVisibility(View.GONE);
			if (hasSelfPickUp) {
				showLast(true);
				// A null current item is replaced by an empty one and passed to `showCurrent`,
				// which hides the card when it has no pickup entry.
				if (currentItem == null) {
					currentItem = new SelfPickUpHomeInfo.CurrentItem();
				} else {
					// When the server returned a hidden current item, it is filled from the
					// locally stored `selfPickUp` record and marked as shown, so `showCurrent`
					// displays it.
					VillageHomeSelfPickUp selfPickUp = (VillageHomeSelfPickUp) SharedPreferencesUtil.getObjectFromShare(mContext, "selfPickUp");
					LogUtil.e(VillageSelfPickUpHomeActivity.class.getSimpleName(), String.valueOf(selfPickUp));
					if (selfPickUp != null) {
						SelfPickUpHomeInfo.SelfPickUpItem selfPickUpItem = new SelfPickUpHomeInfo.SelfPickUpItem();
						selfPickUpItem.setId(selfPickUp.getId());
						selfPickUpItem.setAddress(selfPickUp.getAddress());
						selfPickUpItem.setDistance(selfPickUp.getDistance());
						selfPickUpItem.setLogo(selfPickUp.getLogo());
						selfPickUpItem.setMid(selfPickUp.getMid());
						selfPickUpItem.setName(selfPickUp.getName());
						currentItem.setSelf(selfPickUpItem);
						currentItem.setShow(true);
						LogUtil.e(VillageSelfPickUpHomeActivity.class.getSimpleName(), currentItem.toString());

					}
				}
				llCurrent.setVisibility(View.VISIBLE);
				showCurrent(currentItem);
			} else {
				showLast(false);
			}
		}

		// The nearby list and its empty-state view are kept mutually exclusive.
		if (nearbys != null && nearbys.size() > 0) {
			llNearbyNoData.setVisibility(View.GONE);
			llNear.setVisibility(View.VISIBLE);
			showNearBy(info);
		} else {
			llNearbyNoData.setVisibility(View.VISIBLE);
			llNear.setVisibility(View.GONE);
		}
	}


	/**
	 * The card is hidden when the item or its pickup entry is null. Otherwise it is filled, and
	 * its final visibility still follows `isShow()`. The tag and divider are always hidden and the
	 * check icon is always shown.
	 */
	private void showCurrent(SelfPickUpHomeInfo.CurrentItem currentItem) {
		if (currentItem == null) {
			llCurrent.setVisibility(View.GONE);
			return;
		}
		SelfPickUpHomeInfo.SelfPickUpItem selfPickUpItem = currentItem.getSelf();
		if (selfPickUpItem == null) {
			llCurrent.setVisibility(View.GONE);
			return;
		}
		llCurrent.setVisibility(View.VISIBLE);
		llCurrentItem.setSelected(true);
		GlideImageLoader.loadImageWithPlaceHolder(rivCurrent, selfPickUpItem.getLogo(), R.drawable.def_image);
		tvCurrentName.setText(selfPickUpItem.getName());
		tvCurrentTag.setVisibility(View.GONE);
		tvCurrentDistance.setText(selfPickUpItem.getDistance());
		tvCurrentAddress.setText(selfPickUpItem.getAddress());
		viewDivider.setVisibility(View.GONE);
		ivCurrentChose.setVisibility(View.VISIBLE);
		llCurrent.setVisibility(
				currentItem.isShow() ? View.VISIBLE : View.GONE
		);
	}

	/**
	 * The parameter shadows the field. True hides the last-used card. False shows the stored
	 * `selfPickUp` record, or hides the card if none is stored.
	 */
	private void showLast(boolean hasSelfPickUp) {
		if (hasSelfPickUp) {
			llLast.setVisibility(View.GONE);
		} else {
			VillageHomeSelfPickUp selfPickUpItem = (VillageHomeSelfPickUp) SharedPreferencesUtil.getObjectFromShare(mContext, "selfPickUp");
			if (selfPickUpItem == null) {
				llLast.setVisibility(View.GONE);
				return;
			}
			llLast.setVisibility(View.VISIBLE);
			GlideImageLoader.loadImageWithPlaceHolder(rivLast, selfPickUpItem.getLogo(), R.drawable.def_image);
			tvLastName.setText(selfPickUpItem.getName());
			tvLastDistance.setText(selfPickUpItem.getDistance());
			tvLastAddress.setText(selfPickUpItem.getAddress());
		}
	}

	/**
	 * Entries whose id equals `selfId` are removed before the list goes to the adapter, so the
	 * current point is not offered twice.
	 */
	private void showNearBy(SelfPickUpHomeInfo selfPickUpHomeInfo) {
		List<SelfPickUpHomeInfo.SelfPickUpItem> nearbyList = selfPickUpHomeInfo.getNearbys();
		if (nearbyList != null && nearbyList.size() > 0) {
			for (int i = 0; i < nearbyList.size(); i++) {
				SelfPickUpHomeInfo.SelfPickUpItem nearbyInfo = nearbyList.get(i);
				if (selfId == nearbyInfo.getId()) {
					nearbyList.remove(nearbyInfo);
				}
			}
			selfPickUpHomeAdapter.setNewData(nearbyList);
		} else {
			llNear.setVisibility(View.GONE);
		}
	}

	/**
	 * Each non-null name gets a custom tab view whose label is registered at its index. Index 0
	 * must be non-null because its label is selected right after the loop.
	 */
	private void initTabLayout(List<String> tabNames) {
		tlSearchType.removeAllTabs();
		textViewSparseArray = new SparseArray<>();
		for (int i = 0; i < tabNames.size(); i++) {

			String tabItem = tabNames.get(i);
			if (tabItem != null) {
				View tabItemView = getTabItemView(tabItem, i);
				TabLayout.Tab newTab = tlSearchType.newTab();
				newTab.setCustomView(tabItemView);
				tlSearchType.addTab(newTab);
			}
		}
		textViewSparseArray.get(0).setSelected(true);

		tlSearchType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				int tabPosition = tab.getPosition();
				// All labels are cleared first, so only the tapped tab stays highlighted; the
				// pager then follows the tab.
				clearTextViewSparseArray();
				textViewSparseArray.get(tabPosition).setSelected(true);
				vpSearchResult.setCurrentItem(tabPosition);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	private View getTabItemView(String tabName, int position) {
		// The view is inflated without a parent, and its label is stored under `position` for the
		// selection code.
		View tabItemView = LayoutInflater.from(mContext).inflate(R.layout.self_pick_up_search_type_tab_item, null);
		TextView tvTabItem = tabItemView.findViewById(R.id.tv_tab_item);
		tvTabItem.setText(tabName);
		textViewSparseArray.put(position, tvTabItem);
		return tabItemView;
	}

	/**
	 * Reads keys 0 to size-1 with `get`, which relies on every tab name having been non-null so
	 * the keys are contiguous.
	 */
	private void clearTextViewSparseArray() {
		if (textViewSparseArray != null && textViewSparseArray.size() > 0) {
			for (int i = 0; i < textViewSparseArray.size(); i++) {
				textViewSparseArray.get(i).setSelected(false);
			}
		}
	}

	/**
	 * Fragment order must match the tab names: address at 0, pickup points at 1. The offscreen
	 * limit equals the fragment count, which keeps both pages alive so `showSearchResult` can
	 * update either one.
	 */
	private void initFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		List<BaseMVPFragment> list = new ArrayList<>();
		addressFragment = AddressFragment.newInstance(null);
		selfPickUpFragment = SelfPickUpFragment.newInstance(null);
		list.add(addressFragment);
		list.add(selfPickUpFragment);
		vpSearchResult.removeAllViews();
		SearchTypePagerAdapter searchTypePagerAdapter = new SearchTypePagerAdapter(fragmentManager, list);
		vpSearchResult.setAdapter(searchTypePagerAdapter);
		vpSearchResult.setOffscreenPageLimit(list.size());
		vpSearchResult.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Swiping selects the matching tab. The tab listener then sets the pager to the
				// page it is already on, and a tab that is already selected only fires
				// `onTabReselected`, so the two listeners do not loop. `requireNonNull` throws if
				// no tab exists at that position.
				Objects.requireNonNull(tlSearchType.getTabAt(position)).select();
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	/**
	 * `destroyItem` does nothing and skips the superclass, so `FragmentPagerAdapter` never
	 * detaches the fragments in the list.
	 */
	public static class SearchTypePagerAdapter extends FragmentPagerAdapter {

		private List<BaseMVPFragment> mFragmentList;

		public SearchTypePagerAdapter(FragmentManager fm, List<BaseMVPFragment> mFragmentList) {
			super(fm);
			this.mFragmentList = mFragmentList;
		}

		@Override
		public Fragment getItem(int position) {
			return mFragmentList.get(position);
		}

		@Override
		public int getCount() {
			return mFragmentList.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}
	}

	/**
	 * Only works online; offline the tap does nothing. The result carries the flag true, the
	 * chosen id and empty `lat`/`lng` extras.
	 */
	public void chose(SelfPickUpHomeInfo.SelfPickUpItem selfPickUpItem) {
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			Intent intent = new Intent(mContext, VillageHomeActivity.class);
			intent.putExtra(param_has_self_pick_up, true);
			intent.putExtra(param_selfId, selfPickUpItem.getId());
			intent.putExtra("lat", "");
			intent.putExtra("lng", "");
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Only the home-request coordinates move to the picked address; the search region and search
	 * coordinates keep their old values.
	 */
	public void choseAddress(SearchResultItem.Address address) {
		lat = String.valueOf(address.getLat());
		lng = String.valueOf(address.getLng());
		llSearch.setVisibility(View.GONE);
		llDefault.setVisibility(View.VISIBLE);
		cetSearch.setText("");
		getSelfPickUpHome();
	}

	/**
	 * Offline queries are silently dropped. The two listed region names are rewritten to a city
	 * name in the `region` field itself, so the change persists for later searches.
	 */
	private void search(String query) {
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			if ("北湖区".equals(region) || "苏仙区".equals(region)) {
				region = "郴州市";
			}
			mPresenter.search(query, region, searchLat, searchLng);
		}
	}

	/**
	 * Both fragments receive the same whole result.
	 */
	@Override
	public void showSearchResult(SearchResultItem searchResultItem) {
		if (searchResultItem == null) {
			return;
		}
		if (addressFragment != null) {
			addressFragment.showSearchResult(searchResultItem);
		}
		if (selfPickUpFragment != null) {
			selfPickUpFragment.showSearchResult(searchResultItem);
		}
	}

	@Override
	public void showLoading() {
		// Loading is shown only when the progress layout is not already showing content, and it is
		// made visible if it was INVISIBLE.
		if (!layoutProgress.isContent()) {
			layoutProgress.showLoading();
			if (layoutProgress.getVisibility() == View.INVISIBLE) {
				layoutProgress.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void showContent() {
		if (!layoutProgress.isContent()) {
			layoutProgress.showContent();
		}
	}

	@Override
	public void showError(String errorMsg) {
		// `errorMsg` is ignored; the error view's retry action always reruns the home request.
		layoutProgress.showError(v -> getSelfPickUpHome());
	}

	@BindView(R.id.layout_progress)
	ProgressLayout layoutProgress;
	/**
	 * Routes clicks for the back button, search box, city label, relocate button and last-used
	 * card.
	 */
	@OnClick({R.id.iv_back, R.id.cet_search, R.id.tv_area, R.id.tv_reLocation, R.id.ll_last_item})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				goBack();
				break;
			case R.id.cet_search:
				setCetSearchFocus(true);
				break;
			case R.id.tv_area:
				changeCity();
				break;
			case R.id.tv_reLocation:
				checkPermission();
				break;
			case R.id.ll_last_item:
				choseLast();
				break;
		}
	}

	private void goBack() {
		// When the caller had no pickup point, an OK result with the flag false is set. Otherwise
		// the activity finishes without calling `setResult`, which leaves Android's default
		// canceled result.
		if (!hasSelfPickUp) {
			Intent intent = new Intent(mContext, VillageHomeActivity.class);
			intent.putExtra(param_has_self_pick_up, hasSelfPickUp);
			setResult(RESULT_OK, intent);
		}
		finish();
	}

	/**
	 * 去更改城市
	 */
	private void changeCity() {
		// The current city is taken from the label text, so after a location failure it is the
		// failure text; the result comes back in `onActivityResult`.
		Intent intent = new Intent(mContext, CityChooseActivity.class);
		String cityName = tvArea.getText().toString();
		intent.putExtra("flag", "selfPickUpChangeCity");
		intent.putExtra("currentCity", cityName);
		startActivityForResult(intent, request_code_change_city);
	}

	private void setCetSearchFocus(boolean focus) {
		// Both focus flags are toggled, so an unfocusable box cannot take focus by touch either.
		cetSearch.setFocusable(focus);
		cetSearch.setFocusableInTouchMode(focus);
		if (focus) {
			cetSearch.requestFocus();
			MyUtil.openKeybord(cetSearch, mContext);
		} else {
			MyUtil.closeKeybord(cetSearch, mContext);
		}
	}

	/**
	 * Returns the stored last-used point the same way as `chose`; it does nothing when no record
	 * is stored or the network is down.
	 */
	private void choseLast() {
		VillageHomeSelfPickUp selfPickUpItem = (VillageHomeSelfPickUp) SharedPreferencesUtil.getObjectFromShare(mContext, "selfPickUp");
		if (selfPickUpItem == null) {
			return;
		}
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			Intent intent = new Intent(mContext, VillageHomeActivity.class);
			intent.putExtra(param_has_self_pick_up, true);
			intent.putExtra(param_selfId, selfPickUpItem.getId());
			intent.putExtra("lat", "");
			intent.putExtra("lng", "");
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A picked city changes only the search region and the search coordinates. The home list
		// and `lat`/`lng` stay the same, and nothing is refetched.
		if (RESULT_OK == resultCode && requestCode == request_code_change_city) {
			if (data == null) {
				return;
			}
			CityInfo cityInfo = (CityInfo) data.getSerializableExtra("cityInfo");
			if (cityInfo != null) {
				region = cityInfo.getName();
				searchLat = cityInfo.getLat();
				searchLng = cityInfo.getLng();
				tvArea.setText(region);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下的如果是BACK
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_village_self_pick_up_home;
	}

	/**
	 * White status bar paired with dark status bar icons.
	 */
	@Override
	protected int getStatusBarColor() {
		return R.color.white;
	}

	@Override
	protected boolean isUseBlackFontWithStatusBar() {
		return true;
	}
}
