/*
 * Drives the shop home screen: it renders the home component list, a paged two-column product grid
 * fed by the list's new-recommend component, a store picker popup and a one-time home popup. A
 * load starts in getData, which reads the saved ChooseAddress; with an address it asks
 * HomePresenter for the home items. The presenter answers through showHomeItem, which caches the
 * JSON and calls setData, and setData starts recommendation paging that returns through
 * showProductList. Location results flow the other way: BdLocationUtil saves the address, getStore
 * queries stores, and showStore/setDefaultArea write the chosen supermarket into
 * SharedPreferences. That saved ChooseAddress and the "warehouse" key are state shared by nearly
 * every method here.
 */
package cn.teldavel.symall.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.cache.ACache;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.address.choose.IndexChooseAddressActivity;
import cn.teldavel.symall.ui.address.city.db.DBManager;
import cn.teldavel.symall.ui.address.city.entity.CityInfo;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.home.adapter.HomeMultipleItemAdapter;
import cn.teldavel.symall.ui.home.adapter.NewRecommendProductListAdapter;
import cn.teldavel.symall.ui.home.adapter.StoreSuperMarketAdapter;
import cn.teldavel.symall.ui.home.entity.HomeItem;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.ui.home.entity.StoreTakeOut;
import cn.teldavel.symall.ui.home.frg.HomeWindowFragment;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.entity.ProductInfo;
import cn.teldavel.symall.ui.product.frg.ParamFragment;
import cn.teldavel.symall.ui.search.SearchActivity;
import cn.teldavel.symall.util.location.BdLocationListener;
import cn.teldavel.symall.util.location.BdLocationUtil;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.permission.PermissionUtil;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

/**
 * <p>首页</p>
 */

public class HomeFragment extends BaseMVPFragment<HomePresenter> implements HomeContract.IHomeView {
    /**
     * Starts true, so the first lazyLoadEveryTime runs getData and then clears it; being public
     * and static, it can be set from outside the fragment to force the next lazy load to fetch
     * again.
     */
    public static boolean refreshDataOnLazy = true;
    /**
     * Defaults to false; onResume fetches only after something sets it to true, then resets it so
     * the reload happens once.
     */
    public static boolean refreshDataOnResume;
    /**
     * Request code passed to startActivityForResult in chooseAddress; onActivityResult does not
     * compare against it.
     */
    private static final int request_choose_address = 1001;

    //新品推荐头部布局
    private View headerView;
    //没有更多footerView
    private View footerView;
    //新品推荐
    private NewRecommendProductListAdapter newRecommendProductListAdapter;
    //新品推荐分页数据来源
    private String pageDateSource;
    //新品推荐请求第几页的数据
    private int pageNo = 1;
    //新品推荐是否还有下一页数据
    private boolean hasNext;

    //home 列表
    private HomeMultipleItemAdapter multipleItemAdapter;

    //标题
    private String headerPlace;
    /**
     * Captured by showParamFragment and read later by the four-argument addToCart, so that call
     * relies on showParamFragment having run first.
     */
    private String merchantCode, warehouse;

    private BdLocationUtil bdLocationUtil;
    /**
     * Last list read back from ACache when a non-pull load happens without network.
     */
    private List<HomeItem> homeCacheList;
    /**
     * True when the current home request came from pull-to-refresh; showHomeItem uses it to skip
     * scrollToTop and to re-show flHeader, then clears it.
     */
    private boolean isRefresh;
    /**
     * True while a pull-to-refresh is running; each finish path (refreshFinish, the offline branch
     * of getHomeInfo, the refresh listener) resets it to false.
     */
    private boolean layoutRefresh;
    /**
     * When true and the progress layout already shows content, showLoading pops a loading dialog
     * instead; set by onActivityResult and resetSuperMarket, cleared by showContent and showError.
     */
    private boolean needShowLoading = false;
    RecyclerView rvHomeItem;
    AppBarLayout appBarHome;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    RecyclerView rvNewRecommend;
    TextView tvAddress, tvWareHouse;
    CoordinatorLayout clContent;
    SmartRefreshLayout refreshLayout;
    LinearLayout llLocateFailed, llNoNetwork;
    ProgressLayout layoutProgress;
    LinearLayout flHeader;
    ImageView ivBackTop;
    private PopupWindow popupWindow;
    private View popupView;

    private RecyclerView rvStore;
    private StoreSuperMarketAdapter storeSuperMarketAdapter;

    /**
     * Makes the home popup appear only on the first showHomeItem after initEventAndData sets it to
     * true.
     */
    private boolean showWindow;
    /**
     * Latest store lookup result from the presenter, consumed by setDefaultArea.
     */
    private StoreItem storeItem;
    /**
     * Supermarket that setStoreSuperMarketList decides is current; resetSuperMarket writes it into
     * the saved address and reads its store code.
     */
    private StoreSuperMarket selectedStore;
    private View viewBg, viewTransparent, viewTriangle, viewRest;



    /**
     * Cache namespace "home"; showHomeItem stores the list under "home_data" with a 3600-second
     * lifetime and getHomeCache reads it back.
     */
    private ACache aCache;
    private HomeWindowFragment homeWindowFragment;
    /**
     * Assigned only when the host activity is an IndexActivity; addToCartSuccess and
     * interceptAction call straight through it.
     */
    private IndexActivity indexActivity;
    private TextView tvWindowTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.home_frg;
    }

    @Override
    protected HomePresenter getPresenter() {
        return new HomePresenter(mContext,this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        aCache = ACache.get(mContext,"home");
        if(getActivity() != null){
            if(getActivity() instanceof IndexActivity) {
                indexActivity = (IndexActivity) getActivity();
            }
        }
        // Arms the one-time home popup for the first successful home load.
        showWindow = true;
        setListener();
        if (multipleItemAdapter == null) {
            multipleItemAdapter = new HomeMultipleItemAdapter(this);
        }
        rvHomeItem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvHomeItem.setAdapter(multipleItemAdapter);

        //门店选择弹窗
        popupView = LayoutInflater.from(mContext).inflate(R.layout.super_market_warehouse_window,null);
        viewTransparent = popupView.findViewById(R.id.view_transparent);
        viewBg = popupView.findViewById(R.id.view_bg);
        viewTriangle = popupView.findViewById(R.id.view_triangle);
        viewRest = popupView.findViewById(R.id.view_rest);
        tvWindowTitle = popupView.findViewById(R.id.tv_window_title);
        rvStore = popupView.findViewById(R.id.rv_store);
        if(storeSuperMarketAdapter == null){
            storeSuperMarketAdapter = new StoreSuperMarketAdapter();
        }
        rvStore.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvStore.setAdapter(storeSuperMarketAdapter);
        storeSuperMarketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Tapping the already selected store only closes the popup. Otherwise every flag is
            // cleared, the tapped one is set, and setStoreSuperMarketList persists and reloads.
            // Example: three stores with index 0 selected, tap index 2 gives flags false, false,
            // true; its code differs from the saved one, so resetSuperMarket runs.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<StoreSuperMarket> list = storeSuperMarketAdapter.getData();
                StoreSuperMarket storeSuperMarket = list.get(position);
                if(storeSuperMarket.isSelected()){
                    dismissPopUpWindow();
                }else {
                    clearSelectedStatus(list);
                    // clearSelectedStatus has just set this flag to false, so negating it always
                    // yields true here.
                    storeSuperMarket.setSelected(!storeSuperMarket.isSelected());
                    list.set(position,storeSuperMarket);
                    //重新设置超市数据
                    setStoreSuperMarketList(list);
                    dismissPopUpWindow();
                }
            }
        });

        //百度定位
        bdLocationUtil = new BdLocationUtil(mContext, new BdLocationListener() {
            @Override
            public void locatedSuccess(BDLocation bdLocation) {
                //保存定位地址
                mSharedPreferencesUtil.putLocatedInfo(bdLocation);
                mSharedPreferencesUtil.putChooseAddress(mContext, bdLocation);
                bdLocationUtil.stopLocation();
                setCityName();
                ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
                //定位成功  请求门店数据
                getStore(chooseAddress);
            }

            @Override
            public void locatedFailure() {
                //定位失败提示
                locateFailed();
                bdLocationUtil.stopLocation();
            }
        });

        // Header and footer are inflated against the grid's parent without attaching;
        // showProductList adds and removes them as pages arrive.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.super_market_recommend_header, (ViewGroup) rvNewRecommend.getParent(), false);
        if (headerView != null) {
            headerView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvNewRecommend.getParent(), false);
        if (footerView != null) {
            footerView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
        newRecommendProductListAdapter = new NewRecommendProductListAdapter();
        // Two columns; the same column count goes to the spacing decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvNewRecommend.setLayoutManager(gridLayoutManager);
        rvNewRecommend.addItemDecoration(new GridSpacingItemDecoration(2, 8, true));
        rvNewRecommend.setAdapter(newRecommendProductListAdapter);
        // pageNo moves forward only when the last response reported another page, and
        // getNewRecommend then sends it to the presenter.
        newRecommendProductListAdapter.setOnLoadMoreListener(() -> {
            //加载更多数据
            if (hasNext) {
                pageNo++;
                getNewRecommend();
            }
        }, rvNewRecommend);

        //加入购物车
        newRecommendProductListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProductInfo productInfo = newRecommendProductListAdapter.getItem(position);
            int id = view.getId();
            if(id == R.id.iv_buy){
                //添加到购物车
                addToCart(productInfo);
            }
        });
    }

    /**
     * 添加到购物车
     * @param info 要加入购物车的商品
     */
    private void addToCart(ProductInfo info) {
            // Returns silently for a null product, one not marked buyable, or a guest user.
            // Product types "1", "2" and "3" open the detail screen with productId and
            // merchantCode; any other type, including a null type, goes to the parameter flow.
            // Example: type "4" calls showParamFragment, type "2" starts SyDetailActivity.
            if (info == null) return;
            if (!info.isBuy()) return;
            if(!CoreApplication.isLogin(mContext)) return;
            String productType = info.getProductType();
            String productId = String.valueOf(info.getId());
            if(!("1".equals(productType) || "2".equals(productType) || "3".equals(productType))){
                //显示参数选择弹窗
                showParamFragment(info);
            }else{
                if (!NetWorkUtil.isNetworkAvailable(mContext, true)){
                    return;
                }
                //类型1、2、3 直接去商品详情
                Intent intent = new Intent(mContext, SyDetailActivity.class);
                intent.putExtra("productId",productId);
                intent.putExtra("merchantCode",info.getMerchantCode());
                mContext.startActivity(intent);
            }
    }

    /**
     * Copies the saved supermarket's store code into "warehouse" on every resume, because
     * showParamFragment reads the cart warehouse from that key; a full reload only happens when
     * refreshDataOnResume was set.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyUtil.clearLoadDialog();
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        if(chooseAddress != null){
            StoreSuperMarket storeSuperMarket = chooseAddress.getStoreSuperMarket();
            if(storeSuperMarket != null){
                String storeCode = storeSuperMarket.getStoreCode();
                mSharedPreferencesUtil.put("warehouse",storeCode);
            }
        }

        if (refreshDataOnResume) {
            getData();
            refreshDataOnResume = false;
        }
    }

    /**
     * Same warehouse sync as onResume; the first call always loads because refreshDataOnLazy
     * starts true.
     */
    @Override
    public void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        MyUtil.clearLoadDialog();
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        if(chooseAddress != null){
            StoreSuperMarket storeSuperMarket = chooseAddress.getStoreSuperMarket();
            if(storeSuperMarket != null){
                String storeCode = storeSuperMarket.getStoreCode();
                mSharedPreferencesUtil.put("warehouse",storeCode);
            }
        }
        if (refreshDataOnLazy) {
            getData();
            refreshDataOnLazy = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MyUtil.clearLoadDialog();
    }

    /**
     * 有地址时请求首页数据，否则显示定位失败
     */
    private void getData(){
        // With a saved address the home list is requested as a non-pull load and pull-to-refresh
        // is enabled; without one the locate-failed panel is shown and pulling is disabled, since
        // there is nothing to load for.
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        setCityName();
        if (chooseAddress != null) {
            getHomeInfo(false);
            setRefreshEnable(true);
        } else {
            //无地址 定位失败
            locateFailedView();
            setRefreshEnable(false);
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        getData();
    }

    /**
     * Network is checked before permissions, so with no network the no-network panel appears even
     * when location permission is granted.
     */
    private void checkPermission() {
        PermissionUtil permissionUtil = PermissionUtil.getInstance(mContext);
        boolean hasLocationPermission = permissionUtil.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (hasLocationPermission) {
                //有定位权限  开始定位
                startLocate();
            } else {
                //没有定位权限  定位失败
                locateFailed();
            }
        } else {
            //没网络
            showNoNetworkView();
        }
    }

    private void startLocate() {
        tvAddress.setText("正在定位...");
        tvWareHouse.setVisibility(View.GONE);
        bdLocationUtil.startLocate();/*定位*/
    }

    private void locateFailed() {
        setCityName();
        locateFailedView();
    }

    /**
     * 手动切换地址
     */
    private void chooseAddress() {
        // Offline taps do nothing. On return, onActivityResult ignores the request and result
        // codes and only sets needShowLoading.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, IndexChooseAddressActivity.class);
            intent.putExtra("flag", IndexChooseAddressActivity.flag_address_index);
            startActivityForResult(intent, request_choose_address);
        }
    }

    /**
     * 定位成功  请求数据
     */
    private void getStore(ChooseAddress chooseAddress) {
            // Expects a non-null address; the only caller passes the address it has just saved.
            // The presenter answers through showStore.
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                String latitude = chooseAddress.getLat();
                String longitude = chooseAddress.getLng();
                //定位成功，查询门店
                mPresenter.getHomeStore(latitude, longitude);
            }
    }

    @Override
    public void showStore(StoreItem storeItem) {
        this.storeItem = storeItem;
        setDefaultArea();
    }

    /**
     * 从缓存中读取城市名称  去数据库比对，并保存门店信息
     */
    private void setDefaultArea() {
        // The cached city name is replaced by the first database match's name and id, but that
        // change is saved only when storeItem is non-null, inside the block that calls
        // putChooseAddress. There the flagged supermarket (possibly null), its code as
        // "warehouse", the store item and the take-out store are all written back. With an empty
        // city nothing is saved and pull-to-refresh is not re-enabled.
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        if(chooseAddress == null) return;
        String cacheCity = chooseAddress.getCity();
        DBManager dbManager = new DBManager(mContext);
        if (!TextUtils.isEmpty(cacheCity)) {
            List<CityInfo> cityInfoList = dbManager.searchCity(cacheCity);
            if (cityInfoList != null && !cityInfoList.isEmpty()) {
                CityInfo currentCity = cityInfoList.get(0);
                if (currentCity != null) {
                    chooseAddress.setCity(currentCity.getName());
                    chooseAddress.setAreaId(currentCity.get_id());
                }
            }
            if (storeItem != null) {
                StoreSuperMarket storeSuperMarket = getSuperMarketStore(storeItem.getSupermarketStores());
                StoreTakeOut storeTakeOut = storeItem.getTakeOutStore();
                if(storeSuperMarket != null){
                    String storeCode = storeSuperMarket.getStoreCode();
                    mSharedPreferencesUtil.put("warehouse",storeCode);
                }

                chooseAddress.setStoreItem(storeItem);
                chooseAddress.setStoreSuperMarket(storeSuperMarket);
                chooseAddress.setStoreTakeOut(storeTakeOut);
                mSharedPreferencesUtil.putChooseAddress(mContext, chooseAddress);
                setCityName();
            }
            setRefreshEnable(true);
        }
    }
    public StoreSuperMarket getSuperMarketStore(List<StoreSuperMarket> supermarketStores) {
        // Returns the first store flagged as selected, or null when the list is null, empty or has
        // no flag. Example: flags false, true, true gives the store at index 1.
        if (supermarketStores == null || supermarketStores.size() <= 0) return null;
        StoreSuperMarket store = null;
        for(int i = 0; i<supermarketStores.size(); i++){
            StoreSuperMarket storeSuperMarket = supermarketStores.get(i);
            if(storeSuperMarket.isSelected()) {
                store = storeSuperMarket;
                break;
            }
        }
        return store;
    }
    public void setStoreSuperMarketList(List<StoreSuperMarket> supermarketStores) {
        // Reloads only when no store was saved or the newly flagged store has a different code, so
        // re-picking the same store costs no request; from the popup click exactly one store is
        // flagged.
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        if(chooseAddress != null){
            selectedStore = chooseAddress.getStoreSuperMarket();
        }
        StoreSuperMarket storeSuperMarket = getSuperMarketStore(supermarketStores);
        if(selectedStore == null || !selectedStore.getStoreCode().equals(storeSuperMarket.getStoreCode())){
            selectedStore = storeSuperMarket;
            resetSuperMarket(supermarketStores);
        }
    }
    private void resetSuperMarket(List<StoreSuperMarket> supermarketStores) {
        // Writes selectedStore and the new flag list into the saved address, then updates
        // "warehouse", turns on the loading dialog, redraws the title and reloads the home list.
        // selectedStore must be non-null because its code is read.
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        if(chooseAddress != null){
            chooseAddress.setStoreSuperMarket(selectedStore);
            StoreItem storeItem = chooseAddress.getStoreItem();
            storeItem.setSupermarketStores(supermarketStores);
            chooseAddress.setStoreItem(storeItem);
        }
        mSharedPreferencesUtil.putChooseAddress(mContext, chooseAddress);
        String storeCode = selectedStore.getStoreCode();
        mSharedPreferencesUtil.put("warehouse",storeCode);
        setNeedShowLoading(true);
        setCityName();
        setRefreshEnable(true);
        getHomeInfo(false);
    }
    private void clearSelectedStatus(List<StoreSuperMarket> supermarketStores) {
        // Flags are changed on the list items in place, so the adapter's own data is modified too.
        if(supermarketStores != null && supermarketStores.size() > 0){
            for(int i = 0;i<supermarketStores.size();i++){
                StoreSuperMarket storeSuperMarket = supermarketStores.get(i);
                storeSuperMarket.setSelected(false);
            }
        }
    }
    /**
     * 清空首页数据
     */
    public void clear() {
        // Passing null to setNewData empties the home list.
        if (multipleItemAdapter != null) {
            multipleItemAdapter.setNewData(null);
        }
    }

    private void setListener() {
        // If a pull is already flagged, it is finished before a new one is flagged; the request is
        // sent with isRefreshLayout true so showHomeItem will not scroll to top.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if(layoutRefresh) {
                refreshLayout.finishRefresh();
                layoutRefresh = false;
            }
            layoutRefresh = true;
            getHomeInfo(true);
        });
        //回到顶部按钮显示与隐藏
        appBarHome.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The back-to-top button appears once the app bar has moved more than 600 px. Example:
            // offset -700 gives 420 > 360 and shows it, while -500 gives 300 and hides it.
            if (Math.abs(verticalOffset * 0.6f) > 360.0f) {
                ivBackTop.setVisibility(View.VISIBLE);
            } else {
                ivBackTop.setVisibility(View.GONE);
            }

        });
    }

    /**
     * 滚动到顶部
     */
    private void scrollToTop() {
        // Moves the app bar by setting its behavior offset to minus the home list's y position;
        // with any other behavior type only the button is hidden.
        ivBackTop.setVisibility(View.GONE);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarHome.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset((int) -(rvHomeItem.getY()));
        }
    }

    /**
     * 控制刷新开关
     *
     * @param enableRefresh 是否可以刷新
     */
    private void setRefreshEnable(boolean enableRefresh) {
        refreshLayout.setEnableRefresh(enableRefresh);
    }

    /**
     * 获取首页数据
     *
     */
    public void getHomeInfo(boolean isRefreshLayout) {
        // A non-pull load stops any running refresh animation first. Offline, a pull just ends as
        // failed; otherwise any non-null cached list, even an empty one, is rendered, and the
        // no-network panel appears only when the cache gives null.
        this.isRefresh = isRefreshLayout;
        if(!isRefreshLayout) {
            refreshLayout.finishRefresh();/*结束刷新*/
        }
        llNoNetwork.setVisibility(View.GONE);
        llLocateFailed.setVisibility(View.GONE);
        MyUtil.clearLoadDialog();/*清除loadingDialog*/
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getHomeInfo(CoreApplication.getSyMemberId());
        } else {
            if (layoutRefresh) {
                refreshLayout.finishRefresh(false);
                layoutRefresh = false;
            } else {
                homeCacheList = getHomeCache();
                if (homeCacheList != null && homeCacheList.size() >= 0) {
                    setData(homeCacheList);
                } else {
                    showNoNetworkView();
                }
            }
        }
    }

    private List<HomeItem> getHomeCache() {
        // Reads the JSON that showHomeItem stored, which ACache keeps for 3600 seconds.
        return FastJsonUtil.toList(aCache.getAsString("home_data"), HomeItem.class);
    }

    /**
     * 首页数据
     *
     * @param homeItemList list
     */
    private void setData(List<HomeItem> homeItemList) {
        // Both fresh and cached lists pass through here. Offline, the recommendation request that
        // follows does nothing because getNewRecommend checks the network.
        clContent.setVisibility(View.VISIBLE);
        llNoNetwork.setVisibility(View.GONE);
        llLocateFailed.setVisibility(View.GONE);
        //重置多级列表
        multipleItemAdapter.getData().clear();
        // The list is cleared and its load marker reset before the new data is set, so item
        // rendering starts over for the new list.
        multipleItemAdapter.resetMaxHasLoadPosition();
        multipleItemAdapter.setNewData(homeItemList);

        //获取最新推荐数据
        getNewRecommendData(homeItemList);
    }

    private void showWindow(List<HomeItem> homeItemList) {
        if (homeItemList != null && homeItemList.size() > 0) {
            HomeItem holder = null;
            boolean has = false;
            // The loop has no break, so when several items carry TYPE_POP, the last one is the one
            // shown.
            for (int i = 0; i < homeItemList.size(); i++) {
                HomeItem homeItem = homeItemList.get(i);
                String code = homeItem.getId();
                if (HomeComponent.TYPE_POP.equals(code)) {
                    holder = homeItem;
                    has = true;
                }
            }
            if (has) {
                //有弹窗图
                showHomeWindow(holder);
            }
        }
    }

    private void showHomeWindow(HomeItem holder) {
        //如果不为空且可见 先关闭 再重新创建
        if (homeWindowFragment != null && homeWindowFragment.isVisible()) {
            homeWindowFragment.dismiss();
            homeWindowFragment = null;
        }
        if (homeWindowFragment == null) {
            homeWindowFragment = HomeWindowFragment.newInstance(holder);
        }
        homeWindowFragment.show(getChildFragmentManager(), "HomeWindowFragment");
    }

    /**
     * 获取最新推荐数据
     *
     * @param homeItemList list
     */
    private void getNewRecommendData(List<HomeItem> homeItemList) {
        // Only the first TYPE_NEW_RECOMMEND item is used, and only its first map. isPage true
        // restarts paging at page 1 with pageDateSource; false just clears the loading dialog and
        // leaves the grid as it is.
        if (homeItemList != null && homeItemList.size() > 0) {
            HomeItem newRecommend = null;
            for (int i = 0; i < homeItemList.size(); i++) {
                HomeItem homeItem = homeItemList.get(i);
                String id = homeItem.getId();
                if (HomeComponent.TYPE_NEW_RECOMMEND.equals(id)) {
                    newRecommend = homeItem;
                    break;
                }
            }
            if (newRecommend == null) return;
            List<Map<String, Object>> lists = newRecommend.getItems();
            if (lists != null && lists.size() > 0) {
                Map<String, Object> params = lists.get(0);
                if (params != null && params.size() > 0) {
                    boolean isPage = (boolean) params.get("isPage");
                    pageDateSource = String.valueOf(params.get("pageDateSource"));
                    if (isPage) {
                        pageNo = 1;
                        getNewRecommend();
                    } else {
                        MyUtil.clearLoadDialog();
                    }
                }
            }
        }
    }
    //获取新品推荐
    private void getNewRecommend() {
        // Page 1 hides the grid until showProductList decides whether there is anything to show;
        // the host activity is cast to IndexActivity for the presenter.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (pageNo == 1) {
                rvNewRecommend.setVisibility(View.GONE);
            }
            mPresenter.getNewRecommend(pageNo, pageDateSource, (IndexActivity) getActivity());
        }
    }

    @Override
    public void showProductList(List<ProductInfo> productInfoList, boolean hasNext) {
        // The footer is removed on every page and added back only on the last one. Page 1 rebuilds
        // header and data, and an empty first page hides the grid and returns before load-more is
        // touched. Example: page 1 with 10 items and hasNext true shows header plus 10 with
        // load-more on; page 2 with hasNext false appends, adds the footer and turns load-more
        // off.
        this.hasNext = hasNext;
        newRecommendProductListAdapter.removeFooterView(footerView);
        rvNewRecommend.setVisibility(View.VISIBLE);
        if (pageNo == 1) {
            newRecommendProductListAdapter.removeHeaderView(headerView);
            if (productInfoList != null && productInfoList.size() > 0) {
                rvNewRecommend.setVisibility(View.VISIBLE);
                newRecommendProductListAdapter.addHeaderView(headerView);
                newRecommendProductListAdapter.setNewData(productInfoList);
                rvNewRecommend.scrollToPosition(0);
            } else {
                rvNewRecommend.setVisibility(View.GONE);
                return;
            }
        } else {
            newRecommendProductListAdapter.addData(productInfoList);
        }
        if (!hasNext) {
            newRecommendProductListAdapter.addFooterView(footerView);
        }
        newRecommendProductListAdapter.loadMoreComplete();
        newRecommendProductListAdapter.setEnableLoadMore(hasNext);
    }

    public void showParamFragment(ProductInfo info) {
        // merchantCode and warehouse are stored in fields for the later cart request. A
        // specification group with zero or one entries skips the dialog and adds one unit with an
        // empty spec id and type "common"; example: a group of ["red"] goes straight to the cart.
        String productId = String.valueOf(info.getId());
        merchantCode = info.getMerchantCode();
        warehouse = (String) mSharedPreferencesUtil.get("warehouse","");
        List<String> paramList = info.getSpecificationGroup();
        if (paramList == null || paramList.size() <= 1) {
            //商品无参数  直接请求购物车
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                addToCart(productId, "1", "","common");//请求购物车
            }
            return;
        }
        ParamFragment paramFragment = ParamFragment.newInstance(info);
        paramFragment.show(getChildFragmentManager(), "paramFragment");
    }

    /**
     * 商品添加到购物车
     *
     * @param productId   商品id
     * @param amount      数量
     * @param specValueId 商品属性值id
     * @param productType 商品类型
     */
    public void addToCart(String productId, String amount, String specValueId, String productType) {
        // Uses the merchantCode and warehouse fields filled in by the last showParamFragment call;
        // the presenter replies through addToCartSuccess.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.addToCart(CoreApplication.getSyMemberId(), merchantCode, warehouse, productId, amount, specValueId, productType);
        }
    }

    @Override
    public void addToCartSuccess(String cartCount) {
        // The global count is updated first because the host's badge refresh comes after it.
        CoreApplication.cartCount = cartCount;
        indexActivity.setCartNum();
    }

    public void interceptAction(Map<String,Object> map,Context context){
        // Forwards the action map to the host activity.
        indexActivity.interceptAction(map,context);
    }
    public void onClick(View view){
        switch (view.getId()){
                case R.id.btn_try:/*重试*/
                    // Retry hides the no-network panel only when the network is back, then reruns
                    // the full address check in getData.
                    if(NetWorkUtil.isNetworkAvailable(mContext)) {
                        llNoNetwork.setVisibility(View.GONE);
                        getData();
                    }
                    break;
                case R.id.iv_back_top:/*回到顶部*/
                    scrollToTop();
                    break;
                case R.id.iv_search:/*搜索*/
                    goSearch();
                    break;
                // The address text and the change link both open the address picker.
                case R.id.tv_address:
                case R.id.tv_change:/*切换地址*/
                    chooseAddress();
                    break;
                case R.id.tv_warehouse:
                    showWarehouseWindow();
                    break;
        }
    }

    private void showWarehouseWindow() {
        // Opens only when there are at least two supermarkets, which matches setTvWareHouseStyle
        // enabling the store label only in that case.
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        if(chooseAddress == null) return;
        StoreItem storeItem = chooseAddress.getStoreItem();
        List<StoreSuperMarket> supermarketStores = null;
        if(storeItem != null) {
            supermarketStores = storeItem.getSupermarketStores();
        }
        if(supermarketStores == null || supermarketStores.size()<=1) {
            return;
        }
        int count = supermarketStores.size();
        StringBuffer title = new StringBuffer();
        title.append("[");
        title.append(headerPlace);
        title.append("]附近有");
        title.append(count);
        title.append("家门店支持配送,选一个吧!");
        tvWindowTitle.setText(title);
        // The height is the screen height minus 40 dp and the status bar, so the popup fills the
        // screen below the header row.
        int height = DeviceUtil.getScreenPixelsHeight(mContext) - DeviceUtil.dp2px(mContext,40) - DeviceUtil.getStatusBarHeight(mContext);
        popupWindow = new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT,height);
        //设置PopupWindow的获得焦点
        popupWindow.setFocusable(true);
        // 设置popuWindow外的区域是否可触摸
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
        popupWindow.showAsDropDown(tvWareHouse);
        // The background, transparent and rest areas each close the popup, because outside touches
        // are turned off above.
        viewBg.setOnClickListener(view -> dismissPopUpWindow());
        viewTransparent.setOnClickListener(view -> dismissPopUpWindow());
        viewRest.setOnClickListener(view -> dismissPopUpWindow());

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewTriangle.getLayoutParams();
        // Centres a 32 dp triangle under the store label. Example: left 100, width 200 and 32 dp =
        // 96 px give a margin of 100 + (200 - 96) / 2 = 152.
        params.leftMargin = tvWareHouse.getLeft() + (tvWareHouse.getWidth() - DeviceUtil.dp2px(mContext,32))/2;
        viewTriangle.setLayoutParams(params);
        if(storeSuperMarketAdapter != null) {
            storeSuperMarketAdapter.setNewData(supermarketStores);
        }
    }
    private void dismissPopUpWindow() {
        // Checked for null and isShowing because the store click handler can call this before any
        // popup exists.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 搜索
     *
     */
    private void goSearch() {
        // The "storeHome" search type tells SearchActivity this search comes from the home screen.
        Intent intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra("searchType", "storeHome");
        startActivity(intent);
    }

    public boolean needCheckPermission() {
        //当前定位成功就不再定位
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        // Returns true when there is no saved address or place name; otherwise the store label
        // text decides, and an empty text or either placeholder string means location is still
        // needed.
        if (TextUtils.isEmpty(chooseAddress != null ? chooseAddress.getPlaceName() : null)) {
            return true;
        }
        String text = String.valueOf(tvWareHouse.getText());
        return TextUtils.isEmpty(text) || "定位中...".equals(text) || "手动切换地址".equals(text);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are ignored; any returning activity makes the next loading
        // state show a dialog.
        needShowLoading = true;
    }


    public void setCityName() {
        // Without a saved address the store label is hidden and the title reads the failure text.
        // Otherwise the title is the place name (the empty check assigns the same value back) and
        // the store label shows the chosen supermarket, or hides when none is chosen.
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        if (chooseAddress == null) {
            tvWareHouse.setVisibility(View.GONE);
            setAddress("定位失败");
        } else {
            //设置门店显示样式
            setTvWareHouseStyle(chooseAddress);
            tvWareHouse.setVisibility(View.VISIBLE);
            String placeName = chooseAddress.getPlaceName();
            headerPlace = chooseAddress.getPlaceName();
            if (TextUtils.isEmpty(headerPlace)) {
                headerPlace = placeName;
            }
            setAddress(headerPlace);
            StoreSuperMarket store = chooseAddress.getStoreSuperMarket();
            if (store != null) {
                setWareHouse(store.getStoreName());
            } else {
                tvWareHouse.setVisibility(View.GONE);
            }
        }
    }

    private void setTvWareHouseStyle(ChooseAddress chooseAddress) {
        // The arrow icon appears and the label becomes clickable only with more than one
        // supermarket; with no store item or a single store the label is plain and disabled.
        StoreItem storeItem = chooseAddress.getStoreItem();
        if(storeItem == null){
            tvWareHouse.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvWareHouse.setEnabled(false);
            return;
        }
        List<StoreSuperMarket> supermarketStores = storeItem.getSupermarketStores();
        if(supermarketStores != null && supermarketStores.size() > 1){
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.nav_icon_md);
            tvWareHouse.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tvWareHouse.setEnabled(true);
        }else {
            tvWareHouse.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvWareHouse.setEnabled(false);
        }
    }

    public void setAddress(String address){
        tvAddress.setText(address);
    }
    public void setWareHouse(String wareHouse){
        // An empty name is replaced by a placeholder, so the visibility check that follows always
        // ends up VISIBLE.
        if(TextUtils.isEmpty(wareHouse)){
            wareHouse = "请选择门店";
        }
        tvWareHouse.setText(wareHouse);
        tvWareHouse.setVisibility(TextUtils.isEmpty(wareHouse) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showHomeItem(List<HomeItem> homeItemList) {
        // The list is cached for 3600 seconds before rendering, so an offline non-pull load within
        // that time can show it again.
        aCache.put("home_data", FastJsonUtil.toJSONString(homeItemList), 3600);
        setData(homeItemList);
        // Non-pull loads jump back to the top; pull loads keep the position and show the header
        // again instead.
        if(!isRefresh) {
            scrollToTop();
        }
        if(isRefresh) {
            isRefresh = false;
            flHeader.setVisibility(View.VISIBLE);
        }
        refreshFinish();
        if(showWindow) {
            showWindow(homeItemList);
            showWindow = false;
        }
    }

    @Override
    public void showLoading() {
        // While the progress layout is not in its content state it shows its own loading view;
        // after content has appeared, loading is shown only as a dialog and only when
        // needShowLoading is set.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        } else {
            if (needShowLoading) {
                MyUtil.showLoadDialog(mContext);
            }
        }
    }

    @Override
    public void showContent() {
        // Ends the one-shot loading dialog mode and any pull animation once data is on screen.
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
        if (needShowLoading) {
            needShowLoading = false;
        }
        refreshFinish();
    }

    @Override
    public void showError(String msg) {
        // The error view's retry runs a non-pull home load.
        MyUtil.clearLoadDialog();
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHomeInfo(false);
            }
        });

        if (needShowLoading) {
            needShowLoading = false;
        }
        refreshFinish();
    }

    @Override
    public void showTimeOut() {
        // A timeout is shown as the no-network panel.
        showNoNetworkView();
    }

    private void refreshFinish() {
        // Finishes the pull animation only when one was started by the refresh listener.
        if (layoutRefresh) {
            refreshLayout.finishRefresh();
            layoutRefresh = false;
        }
    }

    /**
     * 没有网络视图
     */
    public void showNoNetworkView() {
        // The title is redrawn first; if the store label is still empty afterwards, the title is
        // set to the failure text.
        setCityName();
        if(TextUtils.isEmpty(String.valueOf(tvWareHouse.getText()))) {
            tvAddress.setText("定位失败");
        }
        llNoNetwork.setVisibility(View.VISIBLE);
        clContent.setVisibility(View.GONE);
        llLocateFailed.setVisibility(View.GONE);
    }

    /**
     * 定位失败显示内容
     */
    public void locateFailedView() {
        // setCityName runs first so the header matches whatever address is saved before the
        // failure panel replaces the content.
        setCityName();
        llNoNetwork.setVisibility(View.GONE);
        clContent.setVisibility(View.GONE);
        llLocateFailed.setVisibility(View.VISIBLE);
    }

    public void setNeedShowLoading(boolean needShowLoading) {
        // resetSuperMarket uses this to turn on the dialog for the reload it starts.
        this.needShowLoading = needShowLoading;
    }
}
