/*
 * Lets the user pick an address and hands that choice back to the caller, in one of four modes set
 * by the "flag" intent extra. In the home and takeout modes it loads the member's saved addresses
 * and nearby places through the presenter, and can re-run device location; a location result then
 * leads to a store lookup for that point. In the add and update modes it hides the saved addresses
 * and shows a paged list of places around a city or an existing address instead. A keyword search
 * panel shares the same city and coordinate state (cityResponse, isSelected, lat, lng). Every
 * pick, whether from a list or from a location result, ends in setResultBack, which saves or
 * returns a ChooseAddress according to the mode and then closes the screen.
 */
package cn.teldavel.symall.ui.address.choose;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.AppConstant;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.address.adapter.MemberAddressAdapter;
import cn.teldavel.symall.ui.address.adapter.NearbyAddAddressAdapter;
import cn.teldavel.symall.ui.address.adapter.NearbyAddressAdapter;
import cn.teldavel.symall.ui.address.adapter.SearchAddressAdapter;
import cn.teldavel.symall.ui.address.add_or_edit.AddOrEditAddressActivity;
import cn.teldavel.symall.ui.address.city.CityChooseActivity;
import cn.teldavel.symall.ui.address.city.db.DBManager;
import cn.teldavel.symall.ui.address.city.entity.CityInfo;
import cn.teldavel.symall.ui.address.entity.AddressEditItem;
import cn.teldavel.symall.ui.address.entity.AddressItem;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.address.entity.MemberAddress;
import cn.teldavel.symall.ui.address.entity.NearByAddAddress;
import cn.teldavel.symall.ui.address.entity.NearbyAddress;
import cn.teldavel.symall.ui.address.entity.SearchAddress;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.ui.home.entity.StoreTakeOut;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.util.location.BdLocationListener;
import cn.teldavel.symall.util.location.BdLocationUtil;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PermissionUtils;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;
import cn.teldavel.symall.widget.edit_text.clear.ClearTextListener;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;
import java.util.List;

public class IndexChooseAddressActivity extends BaseActivity<IndexChooseAddressContract.IIndexChooseAddressPresenter>
        implements IndexChooseAddressContract.IIndexChooseAddressView {

    /**
     * Values of the "flag" extra. The home and takeout modes (the first two) share the
     * saved-address layout; the add and update modes disable the city picker and use the paged
     * nearby list.
     */
    public static final int flag_address_index = 10001;
    public static final int flag_address_takeout = 10002;
    public static final int flag_address_add = 10003;
    public static final int flag_address_update = 10004;

    FrameLayout flSearchAddress;
    ClearCommonEditText cetSearchCity;
    TextView tvSearch;
    TextView tvLocationCity;
    TextView tvAddAddress;
    TextView tvRelocate;
    TextView tvLocationAddress;
    LinearLayout layoutRelocate;
    LinearLayout layoutAddressMember;
    LinearLayout layoutAddressNearby;
    RecyclerView rvSearchAddress;
    RecyclerView rvAddressMember;
    RecyclerView rvAddressNearby;
    RecyclerView rvAddressNearbyAdd;
    NestedScrollView nsvAddress;
    LinearLayout llAddressChoose;
    LinearLayout layoutLocationAddress;

    /**
     * True in the add and update modes. showMemberAddress then hides the member's saved addresses
     * even when the server returns some.
     */
    private boolean isMyAddress = false;
    /**
     * Only true in update mode. searchAddress then keeps the coordinates of the edited address
     * instead of replacing them with the stored location's coordinates.
     */
    private boolean isEditAddress = false;
    /**
     * Set while a load-more page is in flight. The response, or an offline failure, uses it to
     * close the adapter's load-more state; on failure it also rolls pageNo back.
     */
    private boolean isLoad;
    /**
     * Set by the add-address button. onResume opens the add screen again while it is still set,
     * for example when the add screen could not be started on the first try.
     */
    private boolean isNeedAddAgain = false;
    /**
     * Makes the next onResume reload the home addresses. onActivityResult clears it after a
     * successful add so the list is not fetched twice.
     */
    private boolean isNeedRefresh = false;
    /**
     * Holds the last "more" flag from a nearby page response; load-more requests are ignored once
     * it is false.
     */
    private boolean hasNext;
    /**
     * Remembers whether the previous permission request was granted. On the next grant it selects
     * startLocate (true) or restartLocate (false, after a denial).
     */
    private boolean isGranted = true;
    /**
     * Read from the "isTakeout" extra and passed unchanged into the home-address request.
     */
    private boolean isTakeout;
    /**
     * 定位中
     **/
    private boolean isLocating = false;
    /**
     * One of the flag_address_* values, or -1 when the extra is absent; with -1 no mode branch in
     * initDataAndEvent or setResultBack matches.
     */
    private int flags;
    /**
     * Page number of the nearby list, starting at 1. Page 1 replaces the list contents and higher
     * pages append to it.
     */
    private int pageNo = 1;
    private String placeName;
    /**
     * Coordinates are kept as strings, defaulting to "0", and are passed to the presenter as they
     * are.
     */
    private String lat = "0";
    private String lng = "0";
    private BdLocationUtil bdLocationUtil;
    private NearbyAddAddressAdapter nearbyAddAddressAdapter;
    private MemberAddressAdapter memberAddressAdapter;
    private NearbyAddressAdapter nearbyAddressAdapter;
    private SearchAddressAdapter searchAddressAdapter;
    /**
     * Address last saved in preferences, read once when the screen starts. It is null when nothing
     * has been located or chosen yet.
     */
    private ChooseAddress localChooseAddress;
    /**
     * Address whose stores are being fetched after a location result; showStore fills in its
     * stores and returns it.
     */
    private ChooseAddress storeAddress;
    private String keyword;
    /**
     * City used by search and nearby queries. It comes from the caller's "cityResponse" extra,
     * from the city picker, or from a database lookup by city name.
     */
    private CityInfo cityResponse;
    private String selectedCity;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    private DBManager dbManager;
    /**
     * Throttle for the relocate button: cleared on a tap and restored three seconds later by
     * canClick.
     */
    private boolean isCanClick = true;
    /**
     * True while the search panel is open, so another tap on the search field does not reopen it.
     */
    private boolean isSearchModel = false;
    /**
     * True once the caller passed a city or the user picked one. searchAddress then takes the city
     * and coordinates from cityResponse instead of from the stored location.
     */
    private boolean isSelected = false;
    /**
     * Request codes for the add-address screen and the city picker, matched in onActivityResult.
     */
    private static final int request_code_add_address = 11001;
    private static final int request_code_change_city = 11002;

    /**
     * City ids for which getRegion substitutes one fixed city name.
     */
    public static int[] ids = new int[]{3568, 1905, 1904, 1903, 1902, 1901, 1900, 1899, 1898, 1897, 1896, 1895};
    /**
     * Created by startCount and replaced on every tick; it drives the timeout countdown.
     */
    private MyHandler myHandler;

    @Override
    protected IndexChooseAddressContract.IIndexChooseAddressPresenter getPresenter() {
        // The presenter receives this activity as its view and answers through the show* callbacks
        // below.
        return new IndexChooseAddressPresenter(mContext, this);
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        dbManager = new DBManager(mContext);
        // The city label gets a location icon on the left and a drop-down arrow on the right. The
        // add and update modes later drop the arrow and disable the label, because the city cannot
        // be changed there.
        Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.drawable.address_current);
        Drawable drawableRight = ContextCompat.getDrawable(mContext, R.drawable.arrow_down_black);
        tvLocationCity.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableRight, null);
        Intent intent = getIntent();
        isTakeout = intent.getBooleanExtra("isTakeout", false);
        // All address sections start hidden. They become visible only when data arrives or when a
        // mode branch below shows them.
        nsvAddress.setVisibility(View.GONE);
        layoutAddressMember.setVisibility(View.GONE);
        layoutAddressNearby.setVisibility(View.GONE);
        localChooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        if (getIntent() != null) {
            flags = getIntent().getIntExtra("flag", -1);
            // init must run before any request below, because the responses are delivered to the
            // adapters it creates.
            init();

            // Home and takeout modes show the saved place and its city. Without a saved address
            // they show a failure state with the relocate row visible. In both cases they then
            // request the member's addresses around the saved point.
            if (flag_address_index == flags || flag_address_takeout == flags) {
                isMyAddress = false;
                if (localChooseAddress != null) {
                    this.placeName = localChooseAddress.getPlaceName();
                    tvLocationCity.setText(this.localChooseAddress.getCity());
                    tvLocationAddress.setText(TextUtils.isEmpty(placeName) ? "定位失败" : placeName);
                } else {
                    tvLocationAddress.setText("定位失败");
                    tvLocationCity.setText("定位失败");
                    layoutLocationAddress.setVisibility(View.VISIBLE);
                    layoutRelocate.setVisibility(View.VISIBLE);
                }
                getHomeAddress();
            } else if (flag_address_add == flags) {
                tvLocationCity.setEnabled(false);
                // Passing null for the right drawable removes the drop-down arrow while keeping
                // the location icon.
                tvLocationCity.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                isMyAddress = true;
                //隐藏定位按钮
                layoutRelocate.setVisibility(View.GONE);
                if (getIntent().hasExtra("cityResponse")) {
                    cityResponse = (CityInfo) getIntent().getSerializableExtra("cityResponse");
                }
                //从添加收货地址进入
                layoutLocationAddress.setVisibility(View.VISIBLE);
                nsvAddress.setVisibility(View.GONE);
                // A city passed by the caller counts as an explicit choice, so later searches use
                // it instead of the stored location.
                isSelected = cityResponse != null;

                // Without a passed city, the stored address supplies the place name, coordinates
                // and label. With one, the city's own coordinates become the centre of the nearby
                // query.
                if (cityResponse == null) {
                    if (localChooseAddress != null) {
                        placeName = localChooseAddress.getPlaceName();
                        lat = localChooseAddress.getLat();
                        lng = localChooseAddress.getLng();
                        setTvLocationCity(localChooseAddress);
                        getNearByAddress();
                    } else {
                        //如果城市为空，就是定位失败
                        tvLocationAddress.setText("定位失败");
                        tvLocationCity.setText("定位失败");
                        layoutLocationAddress.setVisibility(View.VISIBLE);
                        nsvAddress.setVisibility(View.GONE);
                    }
                } else {
                    selectedCity = cityResponse.getName();
                    tvLocationCity.setText(selectedCity);
                    lat = cityResponse.getLat();
                    lng = cityResponse.getLng();
                    getNearByAddress();
                }

            } else if (flag_address_update == flags) {
                tvLocationCity.setEnabled(false);
                tvLocationCity.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                isMyAddress = true;
                layoutRelocate.setVisibility(View.GONE);
                layoutLocationAddress.setVisibility(View.VISIBLE);
                nsvAddress.setVisibility(View.GONE);
                if (getIntent().hasExtra("cityResponse")) {
                    cityResponse = (CityInfo) getIntent().getSerializableExtra("cityResponse");
                }
                isSelected = cityResponse != null;
                isEditAddress = true;
                if (cityResponse == null) {
                    AddressEditItem item = (AddressEditItem) getIntent().getSerializableExtra("editItem");
                    if (item != null) {
                        this.placeName = item.getPlaceName();
                        // String.valueOf turns the item's numeric coordinates into the string form
                        // the presenter expects.
                        lat = String.valueOf(item.getLat());
                        lng = String.valueOf(item.getLng());
                        // Looks up the edited address's city in the local database, so a later
                        // search can use that city's region name.
                        cityResponse = dbManager.getCity(item.getCity());
                        tvLocationCity.setText(item.getCity());
                        tvLocationAddress.setText(TextUtils.isEmpty(placeName) ? "定位失败" : placeName);
                        if (TextUtils.isEmpty(lat) && TextUtils.isEmpty(lng)) {
                            if (localChooseAddress != null) {
                                placeName = localChooseAddress.getPlaceName();
                                lat = localChooseAddress.getLat();
                                lng = localChooseAddress.getLng();
                                tvLocationCity.setText(localChooseAddress.getCity());
                                tvLocationAddress.setText(TextUtils.isEmpty(placeName) ? "定位失败" : placeName);
                            }
                        }
                    }
                } else {
                    tvLocationCity.setText(cityResponse.getName());
                    lat = cityResponse.getLat();
                    lng = cityResponse.getLng();
                    selectedCity = cityResponse.getName();
                }
                // In update mode the nearby list is requested in every branch. With neither a city
                // nor an edit item, it uses the default coordinates "0","0".
                getNearByAddress();
            }
        }

        setListener();
        // On success the location is saved twice, as located info and as the chosen address;
        // location updates stop and the city label is refreshed. The saved receiver id is then
        // removed, and stores are fetched for the new point, which leads through showStore to
        // setResultBack.
        bdLocationUtil = new BdLocationUtil(mContext, new BdLocationListener() {
            @Override
            public void locatedSuccess(BDLocation location) {
                mSharedPreferencesUtil.putLocatedInfo(location);
                mSharedPreferencesUtil.putChooseAddress(mContext, location);
                bdLocationUtil.stopLocation();
                isLocating = false;
                setLocatedCityName();
                mSharedPreferencesUtil.remove("receiverId");
                getStore(SharedPreferencesUtil.getChooseAddress(mContext));
            }

            @Override
            public void locatedFailure() {
                // On failure only the state and the label change; the screen stays open for a
                // manual pick.
                isLocating = false;
                locateFailed();
                bdLocationUtil.stopLocation();
            }
        });
    }

    /**
     * Uses realCity when it is non-empty and otherwise city. The result is also recorded as
     * selectedCity for later queries.
     */
    private void setTvLocationCity(ChooseAddress chooseAddress) {
        String city = chooseAddress.getCity();
        String realCity = chooseAddress.getRealCity();
        city = TextUtils.isEmpty(realCity) ? city : realCity;
        this.selectedCity = city;
        tvLocationCity.setText(city);
    }

    /**
     * 显示定位地点名称,无定位信息时显示定位失败
     */
    private void setLocatedCityName() {
        // Reads back the address that the location callback just saved; with no saved address the
        // label shows a failure text.
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        if (chooseAddress == null) {
            tvLocationCity.setText("定位失败");
            return;
        }
        String cityInfoStr = chooseAddress.getPlaceName();
        String realCity = chooseAddress.getPlaceName();
        cityInfoStr = TextUtils.isEmpty(realCity) ? cityInfoStr : realCity;
        if (tvLocationCity != null) {
            tvLocationCity.setText(cityInfoStr);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both steps run only for a logged-in member.
        if (CoreApplication.isLogin()) {
            // The refresh check runs before the add-again check. So the refresh flagged after
            // reopening the add screen happens on the next resume, when the user comes back from
            // that screen.
            if (isNeedRefresh) {
                isNeedRefresh = false;
                getHomeAddress();
            }
            if (isNeedAddAgain) {
                isNeedAddAgain = false;
                gotoAddOrEditAddressActivity();
                isNeedRefresh = true;
            }
        }
    }

    /**
     * Locating always goes through the permission request; checkPermission decides whether to
     * start or restart.
     */
    private void locate() {
        //判断定位权限
        checkPermission();
    }

    /**
     * 初始化地址列表及其点击监听
     */
    private void init() {
        // The add-address button is only offered in the home and takeout modes.
        if (flag_address_index == flags || flag_address_takeout == flags) {
            tvAddAddress.setVisibility(View.VISIBLE);
        } else {
            tvAddAddress.setVisibility(View.GONE);
        }
        // The search field starts non-focusable, so a tap reaches onClick and opens the search
        // panel instead of the keyboard.
        cetSearchCity.setFocusable(false);
        cetSearchCity.setFocusableInTouchMode(false);
        // One divider instance is shared by the nearby, search and nearby-add lists; the member
        // list has no divider.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_eeeeee));
        if (memberAddressAdapter == null) {
            memberAddressAdapter = new MemberAddressAdapter();
        }
        rvAddressMember.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAddressMember.setNestedScrollingEnabled(false);
        rvAddressMember.setAdapter(memberAddressAdapter);
        // On a member-address tap, takeout mode rejects only a takeout store that exists and does
        // not support shipping; a null takeout store passes. The handler builds a ChooseAddress
        // with both city fields set to the member's city, and sets the area id only when the city
        // is found in the database.
        memberAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MemberAddress bean = (MemberAddress) adapter.getData().get(position);
            StoreTakeOut storeTakeOut = bean.getTakeOutStore();
            StoreSuperMarket storeSuperMarket = getSelectedSuperMarketStore(bean.getSupermarketStores());
            if (flags == flag_address_takeout) {
                if (storeTakeOut != null && !storeTakeOut.isSupportShipping()) {
                    MyUtil.showToast("您所选择地址暂未开通外卖服务,请重新选择");
                    return;
                }
            }
            ChooseAddress chooseAddress = new ChooseAddress();
            chooseAddress.setPlaceName(bean.getPlaceName());
            chooseAddress.setLat(bean.getLat());
            chooseAddress.setLng(bean.getLng());
            chooseAddress.setRealCity(bean.getCity());
            chooseAddress.setCity(bean.getCity());
            StoreItem storeItem = new StoreItem();
            storeItem.setSupermarketStores(bean.getSupermarketStores());
            storeItem.setTakeOutStore(storeTakeOut);
            chooseAddress.setStoreItem(storeItem);
            chooseAddress.setStoreSuperMarket(storeSuperMarket);
            chooseAddress.setStoreTakeOut(storeTakeOut);
            chooseAddress.setLocateSuccess(true);
            CityInfo cityResponse = dbManager.getCity(bean.getCity());
            if (cityResponse != null) {
                chooseAddress.setAreaId(cityResponse.get_id());
            }
            // Saves the member address id under "receiverId". Picks from the other lists remove
            // this key in the home and takeout modes, so it is only present while the current
            // choice is a saved member address.
            mSharedPreferencesUtil.put("receiverId", bean.getId());
            setResultBack(chooseAddress);
        });
        if (nearbyAddressAdapter == null) {
            nearbyAddressAdapter = new NearbyAddressAdapter();
        }
        rvAddressNearby.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAddressNearby.setNestedScrollingEnabled(false);
        rvAddressNearby.addItemDecoration(dividerItemDecoration);
        rvAddressNearby.setAdapter(nearbyAddressAdapter);
        // A nearby-address tap applies the same shipping check and fields as a member tap, plus
        // the street address. Here the coordinates are numeric and are turned into strings.
        nearbyAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NearbyAddress bean = (NearbyAddress) adapter.getData().get(position);
                StoreTakeOut storeTakeOut = bean.getTakeOutStore();
                StoreSuperMarket storeSuperMarket = getSelectedSuperMarketStore(bean.getSupermarketStores());
                if (flags == flag_address_takeout && storeTakeOut != null && !storeTakeOut.isSupportShipping()) {
                    MyUtil.showToast("您所选择地址暂未开通外卖服务,请重新选择");
                    return;
                }
                ChooseAddress chooseAddress = new ChooseAddress();
                chooseAddress.setPlaceName(bean.getPlaceName());
                chooseAddress.setAddress(bean.getAddress());
                chooseAddress.setLat(String.valueOf(bean.getLat()));
                chooseAddress.setLng(String.valueOf(bean.getLng()));
                chooseAddress.setRealCity(bean.getCity());
                chooseAddress.setCity(bean.getCity());
                StoreItem storeItem = new StoreItem();
                storeItem.setSupermarketStores(bean.getSupermarketStores());
                storeItem.setTakeOutStore(storeTakeOut);
                chooseAddress.setStoreItem(storeItem);
                chooseAddress.setStoreSuperMarket(storeSuperMarket);
                chooseAddress.setStoreTakeOut(storeTakeOut);
                chooseAddress.setLocateSuccess(true);
                CityInfo cityResponse = dbManager.getCity(bean.getCity());
                if (cityResponse != null) {
                    chooseAddress.setAreaId(cityResponse.get_id());
                }
                if (flag_address_index == flags || flag_address_takeout == flags) {
                    mSharedPreferencesUtil.remove("receiverId");
                }
                setResultBack(chooseAddress);
            }
        });
        if (searchAddressAdapter == null) {
            searchAddressAdapter = new SearchAddressAdapter();
        }
        rvSearchAddress.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvSearchAddress.setNestedScrollingEnabled(false);
        rvSearchAddress.addItemDecoration(dividerItemDecoration);
        rvSearchAddress.setAdapter(searchAddressAdapter);
        // A search-result tap uses the district as the city when one is given, otherwise the city
        // itself. The area id is parsed from districtId when present (e.g. "12" gives 12);
        // otherwise it comes from a database lookup by city name.
        searchAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SearchAddress bean = (SearchAddress) adapter.getData().get(position);
                StoreTakeOut storeTakeOut = bean.getTakeOutStore();
                StoreSuperMarket storeSuperMarket = getSelectedSuperMarketStore(bean.getSupermarketStores());
                if (flags == flag_address_takeout && storeTakeOut != null && !storeTakeOut.isSupportShipping()) {
                    MyUtil.showToast("您所选择地址暂未开通外卖服务,请重新选择");
                    return;
                }
                ChooseAddress chooseAddress = new ChooseAddress();
                chooseAddress.setPlaceName(bean.getPlaceName());
                chooseAddress.setAddress(bean.getAddress());
                chooseAddress.setLat(String.valueOf(bean.getLat()));
                chooseAddress.setLng(String.valueOf(bean.getLng()));
                chooseAddress.setRealCity(bean.getCity());

                StoreItem storeItem = new StoreItem();
                storeItem.setSupermarketStores(bean.getSupermarketStores());
                storeItem.setTakeOutStore(storeTakeOut);
                chooseAddress.setStoreItem(storeItem);
                chooseAddress.setStoreSuperMarket(storeSuperMarket);
                chooseAddress.setStoreTakeOut(storeTakeOut);
                chooseAddress.setLocateSuccess(true);
                String districtId = bean.getDistrictId();
                String district = bean.getDistrict();
                if (TextUtils.isEmpty(district)) {
                    chooseAddress.setCity(bean.getCity());
                } else {
                    chooseAddress.setCity(district);
                }
                if (TextUtils.isEmpty(districtId)) {
                    CityInfo cityResponse = dbManager.getCity(bean.getCity());
                    if (cityResponse != null) {
                        chooseAddress.setAreaId(cityResponse.get_id());
                    }
                } else {
                    chooseAddress.setAreaId(Integer.parseInt(districtId));
                }
                if (flag_address_index == flags || flag_address_takeout == flags) {
                    mSharedPreferencesUtil.remove("receiverId");
                }
                setResultBack(chooseAddress);
            }
        });
        if (nearbyAddAddressAdapter == null) {
            nearbyAddAddressAdapter = new NearbyAddAddressAdapter();
        }
        //添加头
        View header = LayoutInflater.from(mContext).inflate(R.layout.address_nearby_add_header,
                (ViewGroup) rvAddressNearbyAdd.getParent(), false);
        rvAddressNearbyAdd.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAddressNearbyAdd.addItemDecoration(dividerItemDecoration);
        rvAddressNearbyAdd.setAdapter(nearbyAddAddressAdapter);
        nearbyAddAddressAdapter.addHeaderView(header);
        // Load more only proceeds when the last page reported more. It marks the request, advances
        // pageNo and reuses getNearByAddress; e.g. after page 1 arrives with more=true, the next
        // scroll requests page 2.
        nearbyAddAddressAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (hasNext) {
                    isLoad = true;
                    pageNo++;
                    getNearByAddress();
                }
            }
        }, rvAddressNearbyAdd);
        // A nearby-add tap has no store or shipping check. The district, area id and receiverId
        // rules are the same as for search results.
        nearbyAddAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NearByAddAddress bean = (NearByAddAddress) adapter.getData().get(position);
                ChooseAddress chooseAddress = new ChooseAddress();
                chooseAddress.setPlaceName(bean.getPlaceName());
                chooseAddress.setAddress(bean.getAddress());
                chooseAddress.setLat(String.valueOf(bean.getLat()));
                chooseAddress.setLng(String.valueOf(bean.getLng()));
                chooseAddress.setRealCity(bean.getCity());
                String districtId = bean.getDistrictId();
                String district = bean.getDistrict();
                if (TextUtils.isEmpty(district)) {
                    chooseAddress.setCity(bean.getCity());
                } else {
                    chooseAddress.setCity(district);
                }
                if (TextUtils.isEmpty(districtId)) {
                    CityInfo cityResponse = dbManager.getCity(bean.getCity());
                    if (cityResponse != null) {
                        chooseAddress.setAreaId(cityResponse.get_id());
                    }
                } else {
                    chooseAddress.setAreaId(Integer.parseInt(districtId));
                }
                if (flag_address_index == flags || flag_address_takeout == flags) {
                    mSharedPreferencesUtil.remove("receiverId");
                }
                setResultBack(chooseAddress);
            }
        });
    }

    /**
     * Returns the first supermarket store flagged as selected. It returns null for a null or empty
     * list, or when no store is selected. showStore uses it on the store lookup result.
     */
    private StoreSuperMarket getSuperMarketStore(List<StoreSuperMarket> storeSuperMarkets) {
        StoreSuperMarket storeSuperMarket = null;
        if (storeSuperMarkets != null && storeSuperMarkets.size() > 0) {
            for (int i = 0; i < storeSuperMarkets.size(); i++) {
                StoreSuperMarket supermarketItem = storeSuperMarkets.get(i);
                if (supermarketItem.isSelected()) {
                    storeSuperMarket = supermarketItem;
                    break;
                }
            }
        }
        return storeSuperMarket;
    }

    private void setListener() {
        // Clearing the field closes the search results and shows the address lists again. The
        // other callback hides the lists and runs a search with the text the field reports.
        cetSearchCity.setClearTextListener(new ClearTextListener() {
            @Override
            public void clearText() {
                rvSearchAddress.setVisibility(View.GONE);
                llAddressChoose.setVisibility(View.VISIBLE);
                showLocationAddress();
            }

            @Override
            public void getClearText(String city) {
                MyUtil.clearLoadDialog();
                llAddressChoose.setVisibility(View.GONE);
                searchAddress(city);
            }
        });
    }

    /**
     * Does nothing without a network. Without an explicit city, the city and coordinates come from
     * the stored address (its city is mapped through the database and getRegion; its coordinates
     * are used unless an address is being edited), or else from cityResponse. With an explicit
     * city they always come from cityResponse. The city stays null when none is available.
     */
    private void searchAddress(String keyword) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String city = null;
            if (!isSelected) {
                if (localChooseAddress != null) {
                    city = localChooseAddress.getCity();
                    // This lookup overwrites cityResponse with the stored address's city.
                    cityResponse = dbManager.getCity(city);
                    if (cityResponse != null) {
                        city = getRegion(cityResponse);
                    }
                    if (!isEditAddress) {
                        lat = localChooseAddress.getLat();
                        lng = localChooseAddress.getLng();
                    }
                } else {
                    if (cityResponse != null) {
                        city = getRegion(cityResponse);
                        if (!isEditAddress) {
                            lat = cityResponse.getLat();
                            lng = cityResponse.getLng();
                        }
                    }
                }
            } else {
                if (cityResponse != null) {
                    city = getRegion(cityResponse);
                    lat = cityResponse.getLat();
                    lng = cityResponse.getLng();
                }
            }
            // Kept so showSearchAddress can pass the keyword to the adapter for the result rows.
            this.keyword = keyword;
	        mPresenter.searchAddress(keyword, city, lat, lng, true);
        }
    }

    @Override
    public void showSearchAddress(List<SearchAddress> list) {
        // Clears the list first, so an empty or null result leaves no old rows behind before the
        // list is hidden.
        searchAddressAdapter.setNewData(null);
        if (list != null && list.size() > 0) {
            rvSearchAddress.setVisibility(View.VISIBLE);
            searchAddressAdapter.setKeyWord(keyword);
            searchAddressAdapter.setNewData(list);
        } else {
            rvSearchAddress.setVisibility(View.GONE);
        }
    }

    /**
     * The view ignores the presenter's generic loading, error and content signals; loading dialogs
     * are closed directly in the show* callbacks.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showContent() {

    }

    /**
     * Gives the name used as the search region: any id listed in ids yields one fixed city name,
     * and every other city uses its own name.
     */
    private String getRegion(CityInfo cityResponse) {
        int id = cityResponse.get_id();
        for (int i = 0; i < ids.length; i++) {
            if (id == ids[i]) {
                return "郴州市";
            }
        }
        return cityResponse.getName();
    }

    private void checkPermission() {
        // Requests fine and coarse location together. A grant stops any running countdown and
        // begins locating; a denial records it, shows a permission message and opens the settings
        // dialog.
        new RxPermissions(mContext).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(granted -> {
            if (granted) {
                removeCallback();
                isLocating = true;
                if (isGranted) {
                    //已授权定位
                    startLocate();
                } else {
                    restartLocate();
                }
                // Recorded after the choice, so the next grant following a denial is the case that
                // restarts location instead of starting it.
                isGranted = true;
            } else {
                isGranted = false;
                tvLocationAddress.setText("定位失败,请开启定位权限");
                showLocateFailedDialog(true);
            }
        });
    }

    /**
     * 开始定位
     **/
    private void startLocate() {
        // The label shows a locating message until the callback replaces it with the result.
        tvLocationAddress.setText("正在定位...");
        bdLocationUtil.startLocate();
    }

    /**
     * 重新定位
     **/
    private void restartLocate() {
        tvLocationAddress.setText("正在定位...");
        bdLocationUtil.reStartLocate();
    }

    /**
     * 取消定位
     **/
    private void stopLocate() {
        bdLocationUtil.stopLocation();
    }

    /**
     * 设置定位失败状态
     **/
    private void locateFailed() {
        // Only the address label changes; the city label keeps its previous text.
        tvLocationAddress.setText("定位失败");
    }

    /**
     * 弹窗提示
     **/
    private void showLocateFailedDialog(boolean isNeedOpen) {
        // Marks location permission as not granted app-wide and ends the locating state. With true
        // it shows a dialog offering the app settings, which cannot be dismissed by an outside
        // touch; with false it shows a toast and resets the countdown. The only call here passes
        // true.
        AppConstant.isLocationPermissionGranted = false;
        isLocating = false;
        if (isNeedOpen) {
            SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
            builder.setContent("定位失败,是否开启定位权限?");
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton("去开启", (dialog, which) -> {
                PermissionUtils.goAppDetailSettingIntent(mContext);
                dialog.dismiss();
            });
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            MyUtil.showToast("定位失败,请您重新定位!");
            removeCallback();
        }
    }

    //获取门店信息
    private void getStore(ChooseAddress chooseAddress) {
        // The address is stored before the request, so showStore can attach the stores to it. A
        // null address, or no network, sends no request.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            this.storeAddress = chooseAddress;
            if (chooseAddress != null) {
                mPresenter.getHomeStore(chooseAddress.getLat(), chooseAddress.getLng());
            }
        }
    }

    /**
     * A null result shows a toast and leaves the screen open. Takeout mode also requires a takeout
     * store code; for example, a takeout store whose code is empty stops the flow here. Otherwise
     * the stores are attached to storeAddress, which is then returned.
     */
    @Override
    public void showStore(StoreItem storeItem) {
        if (storeItem == null) {
            MyUtil.showToast("获取门店信息失败");
            return;
        }
        StoreSuperMarket storeSuperMarket = getSuperMarketStore(storeItem.getSupermarketStores());
        StoreTakeOut storeTakeOut = storeItem.getTakeOutStore();
        String storeNo = storeTakeOut != null ? storeTakeOut.getStoreCode() : null;
        if (flags == flag_address_takeout) {
            if (TextUtils.isEmpty(storeNo)) {
                MyUtil.showToast("您所定位地址暂未开通外卖服务,请重新选择");
                return;
            }
        }
        if (storeAddress != null) {
            storeAddress.setStoreItem(storeItem);
            storeAddress.setStoreSuperMarket(storeSuperMarket);
            storeAddress.setStoreTakeOut(storeTakeOut);
            storeAddress.setLocateSuccess(true);
        }
        setResultBack(storeAddress);
    }

    private StoreSuperMarket getSelectedSuperMarketStore(List<StoreSuperMarket> storeSuperMarkets) {
        StoreSuperMarket storeSuperMarket = null;
        if (storeSuperMarkets != null && storeSuperMarkets.size() > 0) {
            for (int i = 0; i < storeSuperMarkets.size(); i++) {
                StoreSuperMarket supermarketItem = storeSuperMarkets.get(i);
                if (supermarketItem.isSelected()) {
                    storeSuperMarket = supermarketItem;
                    break;
                }
            }
        }
        return storeSuperMarket;
    }

    /**
     * The local lat and lng hide the fields, so this request always uses the saved address's
     * coordinates (or "0","0" when there is none), never coordinates taken from a picked city.
     */
    private void getHomeAddress() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String lat = "0", lng = "0";
            if (localChooseAddress != null) {
                lat = localChooseAddress.getLat();
                lng = localChooseAddress.getLng();
            }
            mPresenter.getHomeAddress(CoreApplication.getSyMemberId(), placeName, lat, lng, isTakeout);
        }
    }

    @Override
    public void showAddressItem(AddressItem addressItem) {
        // A null response leaves every section hidden and keeps any loading dialog open.
        if (addressItem == null) {
            //没有获取地址请求成功的数据
            return;
        }
        layoutLocationAddress.setVisibility(View.VISIBLE);
        nsvAddress.setVisibility(View.VISIBLE);
        showMemberAddress(addressItem.getMemberReceivers());
        showNearbyAddress(addressItem.getNearbyReceivers());
        MyUtil.clearLoadDialog();
    }

    /**
     * Saved member addresses are shown only in the home and takeout modes, and only when the list
     * is non-empty.
     */
    private void showMemberAddress(List<MemberAddress> memberAddresses) {
        if (!isMyAddress) {
            if (memberAddresses != null && memberAddresses.size() > 0) {
                layoutAddressMember.setVisibility(View.VISIBLE);
                memberAddressAdapter.setNewData(memberAddresses);
            } else {
                layoutAddressMember.setVisibility(View.GONE);
            }
        } else {
            layoutAddressMember.setVisibility(View.GONE);
        }
    }

    private void showNearbyAddress(List<NearbyAddress> nearbyAddresses) {
        if (nearbyAddresses != null && nearbyAddresses.size() > 0) {
            layoutAddressNearby.setVisibility(View.VISIBLE);
            nearbyAddressAdapter.setNewData(nearbyAddresses);
        } else {
            layoutAddressNearby.setVisibility(View.GONE);
        }
    }

    private void getNearByAddress() {
        // Online, the presenter is asked for the current page around placeName and the current
        // coordinates.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
	        mPresenter.getNearByAddress(placeName, lat, lng, String.valueOf(pageNo));
        } else {
            // Offline during a load more, it marks the failure and rolls pageNo back so the same
            // page is asked for again; e.g. pageNo 3 drops to 2 and the next scroll asks for 3. An
            // offline first-page request does nothing.
            if (isLoad) {
                nearbyAddAddressAdapter.loadMoreFail();
                isLoad = false;
                pageNo--;
            }
        }
    }

    @Override
    public void showNearByAddAddress(List<NearByAddAddress> nearByAddAddresses, boolean more) {
        MyUtil.clearLoadDialog();
        this.hasNext = more;
        // An empty first page hides the list. Later pages are appended as they come, even when
        // empty.
        if (pageNo == 1) {
            if (nearByAddAddresses != null && nearByAddAddresses.size() > 0) {
                rvAddressNearbyAdd.setVisibility(View.VISIBLE);
                nearbyAddAddressAdapter.setNewData(nearByAddAddresses);
            } else {
                rvAddressNearbyAdd.setVisibility(View.GONE);
            }
        } else {
            nearbyAddAddressAdapter.addData(nearByAddAddresses);
        }
        // Closes the load-more indicator only when this response answered a load-more request.
        if (isLoad) {
            isLoad = false;
            nearbyAddAddressAdapter.loadMoreComplete();
        }
        // Turns load more off when the server reports no further pages.
        nearbyAddAddressAdapter.setEnableLoadMore(more);
    }

    private void setResultBack(ChooseAddress chooseAddress) {
        // The keyboard is closed before finishing in every mode.
        MyUtil.closeKeybord(cetSearchCity, mContext);
        // Home mode saves the choice, notifies listeners with "changeAddress" and returns
        // RESULT_OK. Takeout mode does the same and also marks the address as located. Add and
        // update modes save nothing and return the address under the "address" extra instead.
        if (flag_address_index == flags) {
            Intent intent = new Intent(mContext, IndexActivity.class);
            SharedPreferencesUtil.getInstance().putChooseAddress(mContext, chooseAddress);
            sendBroadCast();
            setResult(RESULT_OK, intent);
        } else if (flag_address_takeout == flags) {
            chooseAddress.setLocateSuccess(true);
            SharedPreferencesUtil.getInstance().putChooseAddress(mContext, chooseAddress);
            sendBroadCast();
            setResult(RESULT_OK);
        } else if (flag_address_update == flags || flag_address_add == flags) {
            Intent intent = new Intent(mContext, AddOrEditAddressActivity.class);
            intent.putExtra("address", chooseAddress);
            setResult(RESULT_OK, intent);
        }
        // The screen closes in every case; with an unknown mode it closes without setting a
        // result.
        finish();
    }

    private void sendBroadCast() {
        ListenerManager.getInstance().sendBroadCast("changeAddress");
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.cet_search_city:
                //搜索地址
                if (!isSearchModel) showSearchAddress();
                break;
            case R.id.iv_back:
                MyUtil.closeKeybord(cetSearchCity, mContext);
                finish();
                break;
            case R.id.tv_address_add: {
                // The flag is set before the login check, so onResume can retry the add flow.
                // gotoAddOrEditAddressActivity clears it once it actually starts the screen.
                isNeedAddAgain = true;
                if (CoreApplication.isLogin(mContext)) gotoAddOrEditAddressActivity();
                // Leaving search mode here hides the search panel and closes the keyboard.
                if (isSearchModel) {
                    isSearchModel = false;
                    showLocationAddress();
                }
            }
            break;
            case R.id.tv_location_city: {
                // The picker receives the city label's current text; its result arrives in
                // onActivityResult under request_code_change_city.
                Intent intent = new Intent(mContext, CityChooseActivity.class);
                String currentCity = tvLocationCity.getText().toString();
                intent.putExtra("flag", "changeCity");
                intent.putExtra("currentCity", currentCity);
                startActivityForResult(intent, request_code_change_city);
                showLocationAddress();
                break;
            }
            case R.id.tv_relocate:
                // Taps are ignored for three seconds after each relocate. While a location request
                // is running, the tap only shows a wait message.
                if (isCanClick) {
                    if (isLocating) {
                        MyUtil.showToast("定位中,请稍等...");
                    } else {
                        // Any running location is stopped first, so locate begins a fresh request.
                        stopLocate();
                        locate();
                        isCanClick = false;
                        canClick();
                    }
                }
                break;
        }
    }

    private void canClick() {
        // Runs on the thread that calls it, here the UI thread, and restores the relocate button
        // after 3000 ms.
        new Handler().postDelayed(() -> {
            if (!isCanClick) {
                isCanClick = true;
            }
        }, 3000);
    }

    private void gotoAddOrEditAddressActivity() {
        // Offline, nothing starts and isNeedAddAgain stays set, so the next onResume tries again.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            isNeedAddAgain = false;
            Intent intent = new Intent(mContext, AddOrEditAddressActivity.class);
            //添加地址
            intent.putExtra("flag", 30001);
            startActivityForResult(intent, request_code_add_address);
        }
    }

    private void showLocationAddress() {
        // Hides the search panel and makes the field non-focusable again, so the next tap goes to
        // onClick.
        flSearchAddress.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        isSearchModel = false;
        cetSearchCity.setFocusable(false);
        cetSearchCity.setFocusableInTouchMode(false);
        MyUtil.closeKeybord(cetSearchCity, mContext);
    }

    private void showSearchAddress() {
        isSearchModel = true;
        flSearchAddress.setVisibility(View.VISIBLE);
        tvSearch.setVisibility(View.VISIBLE);
        rvSearchAddress.setVisibility(View.GONE);
        cetSearchCity.setFocusable(true);
        cetSearchCity.setFocusableInTouchMode(true);
        cetSearchCity.requestFocus();
        MyUtil.openKeybord(cetSearchCity, mContext);
        // The click listener is attached again each time the panel opens; an empty query is
        // ignored.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = cetSearchCity.getText();
                String address = editable.toString();
                if (TextUtils.isEmpty(address)) return;
                searchAddress(address);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled add or city pick changes nothing.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case request_code_add_address:
                    // onActivityResult runs before onResume, so clearing the flag here keeps
                    // onResume from reloading the list a second time.
                    isNeedRefresh = false;
                    getHomeAddress();
                    break;
                case request_code_change_city:
                    if (data != null) {
                        // The picked city becomes the explicit choice for later searches, and its
                        // name goes on the city label.
                        CityInfo city = (CityInfo) data.getSerializableExtra("cityInfo");
                        cityResponse = city;
                        selectedCity = city.getName();
                        tvLocationCity.setText(selectedCity);
                        //选择城市不为空
                        isSelected = true;
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 倒计时
     **/
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            timeOut--;
            Message message = myHandler.obtainMessage();
            message.what = timeOut;
            myHandler.sendMessage(message);
        }
    };
    /**
     * Starting value of the countdown; removeCallback resets it. With one tick per second, the
     * timeout message appears about ten seconds after startCount.
     */
    private int timeOut = 10;

    /**
     * Each call makes a new handler and posts the next tick one second later; the handler calls
     * back here for every value that is not zero.
     */
    private void startCount() {
        myHandler = new MyHandler(this);
        myHandler.postDelayed(runnable, 1000);
    }

    private void showTimeOutDialog(String error) {
        // Stops the countdown and resets it before showing the message.
        removeCallback();
        MyUtil.showToast(error);
    }

    private void removeCallback() {
        // Only the latest handler's pending tick is removed; the counter is reset even when no
        // handler exists.
        if (myHandler != null) {
            myHandler.removeCallbacks(runnable);
        }
        timeOut = 10;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The countdown stops whenever the screen leaves the foreground.
        removeCallback();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_choose_address;
    }

    private static class MyHandler extends Handler {
        /**
         * The weak reference keeps pending messages from holding the activity in memory after it
         * is destroyed.
         */
        private WeakReference<IndexChooseAddressActivity> weakReference;

        private MyHandler(IndexChooseAddressActivity indexChooseAddressActivity) {
            weakReference = new WeakReference<>(indexChooseAddressActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A what value of 0 means the counter has run out (10 falls to 0 after ten ticks),
            // which triggers the timeout message. Any other value schedules the next tick.
            if (msg.what == 0) {
                //超时提示
                weakReference.get().showTimeOutDialog("网络超时,请重新定位!");
            } else {
                weakReference.get().startCount();
            }
        }
    }
}
