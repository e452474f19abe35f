/*
 * Runs the supermarket home tab: it works out the delivery address and store, asks the presenter
 * for the page sections and the cart summary, and draws each section by its id. A location fix
 * goes through getStore to the presenter, whose showStore callback saves the chosen address and
 * the store code under the "warehouse" key, then reloads the page and cart. Page data comes back
 * through showSupermarketInfo into setDataView, where each section setter finds its block with
 * getSupermarketItem and hides itself when the block is missing or empty. The isRefresh flag is
 * shared by refreshData, lazyLoadEveryTime, showSupermarketInfo, showContent and showError, so
 * whichever callback arrives first closes the pull-to-refresh header. Every add-to-cart path reads
 * the stored "warehouse" code and ends in addToCartSuccess, which refreshes the cart bar.
 */
package cn.teldavel.symall.ui.supermarket;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.address.choose.IndexChooseAddressActivity;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.category.CategoryActivity;
import cn.teldavel.symall.ui.home.adapter.StoreSuperMarketAdapter;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.ui.home.entity.StoreTakeOut;
import cn.teldavel.symall.ui.home.ticket.mine.MineTicketActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.entity.ProductInfo;
import cn.teldavel.symall.ui.product.frg.ParamFragment;
import cn.teldavel.symall.ui.product.second_kill.SecondKillActivity;
import cn.teldavel.symall.ui.search.SearchActivity;
import cn.teldavel.symall.ui.supermarket.adapter.AllCategoryAdapter;
import cn.teldavel.symall.ui.supermarket.adapter.BasketProductAdapter;
import cn.teldavel.symall.ui.supermarket.adapter.FlashKillProductAdapter;
import cn.teldavel.symall.ui.supermarket.adapter.NewMemberCouponAdapter;
import cn.teldavel.symall.ui.supermarket.adapter.NewMemberProductAdapter;
import cn.teldavel.symall.ui.supermarket.adapter.PromotionProductAdapter;
import cn.teldavel.symall.ui.supermarket.adapter.SloganAdapter;
import cn.teldavel.symall.ui.supermarket.adapter.SubjectLeftProductAdapter;
import cn.teldavel.symall.ui.supermarket.adapter.SupermarketCategoryPagerAdapter;
import cn.teldavel.symall.ui.supermarket.entity.NewMemberCoupon;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketCart;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketItem;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketProduct;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketSubItem;
import cn.teldavel.symall.ui.supermarket.frg.SupermarketCategoryFragment;
import cn.teldavel.symall.ui.supermarket.frg.entity.SupermarketCategoryProduct;
import cn.teldavel.symall.util.location.BdLocationListener;
import cn.teldavel.symall.util.location.BdLocationUtil;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PermissionUtils;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.CountTimerView;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * View side of the supermarket contract. getPresenter builds the presenter with this fragment, and
 * the presenter reports back through the show and success callbacks below.
 */
public class SupermarketFragment
    extends BaseMVPFragment<SupermarketPresenter>
    implements SupermarketContract.ISupermarketView {

  @BindView(R.id.fake_status_bar)
  View fakeStatusBar;
  @BindView(R.id.iv_back_top)
  ImageView ivBackTop;
  @BindView(R.id.layoutProgress)
  ProgressLayout layoutProgress;
  @BindView(R.id.ll_no_net_work)
  LinearLayout llNoNetWork;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_warehouse)
  TextView tvWareHouse;

  // ll_locate_failure
  @BindView(R.id.ll_locate_failure)
  LinearLayout llLocateFailure;

  // refresh_layout
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  // cl
  @BindView(R.id.cl_content)
  CoordinatorLayout clContent;
  // appBarLayout
  @BindView(R.id.app_bar_supermarket)
  AppBarLayout appBarSupermarket;
  // sv
  @BindView(R.id.nsv_supermarket)
  NestedScrollView nsvSupermarket;

  @BindView(R.id.ll_supermarket_header)
  LinearLayout llSupermarketHeader;
  // slogan_view
  @BindView(R.id.rv_slogan)
  RecyclerView rvSlogan;
  // category_view
  @BindView(R.id.rv_all_category)
  RecyclerView rvAllCategory;
  // new_member_view
  @BindView(R.id.ll_new_member)
  LinearLayout llNewMember;
  @BindView(R.id.ll_new_member_coupon)
  LinearLayout llNewMemberCoupon;
  @BindView(R.id.rv_new_member_coupon)
  RecyclerView rvNewMemberCoupon;
  @BindView(R.id.ll_new_member_product)
  LinearLayout llNewMemberProduct;
  @BindView(R.id.rv_new_member_product)
  RecyclerView rvNewMemberProduct;
  // ad
  @BindView(R.id.ll_ad)
  LinearLayout llAd;
  @BindView(R.id.banner_ad)
  BGABanner bannerAd;
  // promotion_view
  @BindView(R.id.fl_promotion)
  FrameLayout flPromotion;
  @BindView(R.id.iv_promotion_bg)
  ImageView ivPromotionBg;
  @BindView(R.id.tv_promotion_title)
  TextView tvPromotionTitle;
  @BindView(R.id.tv_promotion_sub_title)
  TextView tvPromotionSubTitle;
  @BindView(R.id.rv_promotion)
  RecyclerView rvPromotion;
  // basket_view
  @BindView(R.id.ll_basket)
  LinearLayout llBasket;
  @BindView(R.id.iv_basket_banner)
  RoundCornerImageView ivBasketBanner;
  @BindView(R.id.rv_basket_product)
  RecyclerView rvBasketProduct;
  // flash_kill_view
  @BindView(R.id.ll_flash_kill)
  LinearLayout llFlashKill;
  @BindView(R.id.iv_flash_kill)
  ImageView ivFlashKill;
  @BindView(R.id.tv_flash_kill_sub_title)
  TextView tvFlashKillSubTitle;
  @BindView(R.id.ctv_flash_kill)
  CountTimerView ctvFlashKill;
  @BindView(R.id.rv_flash_kill_product)
  RecyclerView rvFlashKillProduct;
  // subject_left_view
  @BindView(R.id.fl_subject_left)
  FrameLayout flSubjectLeft;
  @BindView(R.id.riv_subject_left)
  RoundCornerImageView rivSubjectLeft;
  @BindView(R.id.rv_subject_left_product)
  RecyclerView rvSubjectLeftProduct;
  // subject_right_view
  @BindView(R.id.ll_subject_right)
  LinearLayout llSubjectRight;
  @BindView(R.id.ll_subject_right_top)
  LinearLayout llSubjectRightTop;
  @BindView(R.id.riv_subject_right_top)
  RoundCornerImageView rivSubjectRightTop;
  @BindView(R.id.ll_subject_right_bottom)
  LinearLayout llSubjectRightBottom;
  @BindView(R.id.ll_subject_right_bottom_left)
  LinearLayout llSubjectRightBottomLeft;
  @BindView(R.id.riv_subject_right_bottom_left)
  RoundCornerImageView rivSubjectRightBottomLeft;
  @BindView(R.id.ll_subject_right_bottom_right)
  LinearLayout llSubjectRightBottomRight;
  @BindView(R.id.riv_subject_right_bottom_right)
  RoundCornerImageView rivSubjectRightBottomRight;
  // category_view
  @BindView(R.id.ll_category_header)
  LinearLayout llCategoryHeader;
  @BindView(R.id.tl_category)
  TabLayout tlCategory;
  @BindView(R.id.vp_category)
  ViewPager vpCategory;

  // cart_view
  @BindView(R.id.ll_super_market_cart)
  LinearLayout llSupermarketCart;
  @BindView(R.id.tv_amount_desc)
  TextView tvAmountDesc;
  @BindView(R.id.tv_amount)
  TextView tvAmount;
  @BindView(R.id.tv_go_pay)
  TextView tvGoPay;
  @BindView(R.id.tv_cart_count)
  TextView tvCartCount;

  // iv_float_ad
  @BindView(R.id.ll_float)
  LinearLayout llFloat;
  @BindView(R.id.iv_float_ad)
  ImageView ivFloatAd;
  @BindView(R.id.iv_close)
  ImageView ivClose;

  // super_market_warehouse_window
  private View viewTransparent, viewBg, viewTriangle, viewRest;
  /**
   * Views of the store-picker popup. initEventAndData inflates them once, and each
   * showWarehouseWindow call wraps the same popupView in a new PopupWindow.
   */
  private TextView tvWindowTitle;
  private RecyclerView rvStore;


  /**
   * Static, so another class can request a reload without a reference to this fragment. It starts
   * true so the first lazyLoadEveryTime loads the page, lazyLoadEveryTime clears it after one
   * reload, and notifyRefreshData sets it again when the reload has to wait.
   */
  public static boolean refreshDataOnLazy = true;


  /**
   * True while a refresh request is pending. The response callbacks read it to close the header,
   * and showSupermarketInfo also scrolls back to the top. lazyLoadEveryTime uses it to choose
   * refreshData over getSupermarketInfo.
   */
  private boolean isRefresh = false;

  /**
   * Rebuilt from the category section on every render and handed to pagerAdapter.
   */
  private List<SupermarketCategoryFragment> fragmentList;
  /**
   * Created on the first category render. Later renders keep this adapter and give it the new
   * fragment list.
   */
  private SupermarketCategoryPagerAdapter pagerAdapter;

  /**
   * Set when the float ad's close icon is tapped and never reset here. After that, setDataView
   * skips showFloatAd for the rest of this fragment instance, so a reload does not bring the ad
   * back.
   */
  private boolean hasClosedAd;
  // 悬浮广告的点击判断, 通过按下和抬起时的位置来判断悬浮广告是否被点击
  float downViewX = 0;
  /**
   * Finger position at ACTION_DOWN in the float ad's own coordinates. ACTION_MOVE subtracts it to
   * get the drag step. downViewX holds the view's X at touch-down so ACTION_UP can tell a tap from
   * a drag.
   */
  private float downX, downY;

  // 当前选中的门店
  private StoreSuperMarket selectedStore;
  /**
   * Place name last shown in the header. showWarehouseWindow puts it into the popup title.
   */
  private String headerPlace;

  private SharedPreferencesUtil mSharedPreferencesUtil;

  private StoreSuperMarketAdapter storeSuperMarketAdapter;

  // 是否需要请求定位权限
  private boolean isNeedRequestLocatePermission;
  // 显示定位失败对话框
  private Dialog locateFailedDialog;
  // 悬浮广告的项目
  private SupermarketSubItem floatAdSubItem;

  /**
   * Set only when the host activity is an IndexActivity. interceptAction and goCart check it for
   * null before using it.
   */
  private IndexActivity indexActivity;
  /**
   * Set when the add button of a new-member product is tapped. addToCartSuccess then reloads the
   * whole page. Every early return in addSupermarketProduct clears it through
   * addNewMemberCartFailure, so a later ordinary add does not trigger that reload.
   */
  private boolean isNewMemberAddCart;
  /**
   * Last cart summary from showSupermarketCart. goPay reads its cart item ids.
   */
  private SupermarketCart supermarketCart;

  /**
   * Spec sheet that is showing now, if any. showParamFragment replaces it and dismissParamFragment
   * clears it.
   */
  private ParamFragment paramFragment;
  /**
   * Built again on each showWarehouseWindow call. dismissPopUpWindow closes whichever one was
   * built last.
   */
  private PopupWindow popupWindow;
  private View popupView;

  private BdLocationUtil bdLocationUtil;

  /**
   * Called by the base fragment to create mPresenter, which is bound to mContext and to this view.
   */
  @Override
  protected SupermarketPresenter getPresenter() {
    return new SupermarketPresenter(mContext, this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_supermarket;
  }

  /**
   * Sets up everything that lives as long as the view: the IndexActivity reference, the
   * store-picker popup and its adapter, the location helper and the refresh and scroll listeners.
   * The popup layout is inflated with a null parent, so layout attributes on its root are ignored;
   * the PopupWindow supplies the width and height later.
   */
  @Override
  protected void initEventAndData() {
    super.initEventAndData();

    // The instanceof test is false for null, so indexActivity stays null under any other host.
    if (getActivity() != null && getActivity() instanceof IndexActivity) {
      indexActivity = (IndexActivity) getActivity();
    }

    mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();

    popupView = LayoutInflater.from(mContext).inflate(R.layout.super_market_warehouse_window, null);
    viewTransparent = popupView.findViewById(R.id.view_transparent);
    viewBg = popupView.findViewById(R.id.view_bg);
    viewTriangle = popupView.findViewById(R.id.view_triangle);
    viewRest = popupView.findViewById(R.id.view_rest);
    tvWindowTitle = popupView.findViewById(R.id.tv_window_title);
    rvStore = popupView.findViewById(R.id.rv_store);


    // An adapter that already exists is kept, so the popup list survives a second setup on the
    // same instance.
    if (storeSuperMarketAdapter == null) {
      storeSuperMarketAdapter = new StoreSuperMarketAdapter();
    }
    rvStore.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    rvStore.setAdapter(storeSuperMarketAdapter);
    // Tapping the store that is already selected only closes the popup. Tapping any other store
    // clears every flag, marks that one and passes the list to setStoreSuperMarketList, which
    // saves it and reloads the page when the store code changed.
    storeSuperMarketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<StoreSuperMarket> data = storeSuperMarketAdapter.getData();
        StoreSuperMarket storeSuper = data.get(position);
        if (storeSuper.isSelected()) {
          dismissPopUpWindow();
          return;
        }
        clearSelectedStatus(data);
        // clearSelectedStatus has just set this flag to false, so the toggle always marks the
        // tapped store as selected.
        storeSuper.setSelected(!storeSuper.isSelected());
        data.set(position, storeSuper);
        setStoreSuperMarketList(data);
        dismissPopUpWindow();
      }
    });

    // On a fix the location is saved both as the located info and as the chosen address. Updates
    // stop, so only this first fix is used, and stores near it are requested. On failure updates
    // also stop, and the header falls back to the saved address or shows the failure text.
    bdLocationUtil = new BdLocationUtil(mContext, new BdLocationListener() {
      @Override
      public void locatedSuccess(BDLocation location) {
        mSharedPreferencesUtil.putLocatedInfo(location);
        mSharedPreferencesUtil.putChooseAddress(mContext, location);
        bdLocationUtil.stopLocation();
        // The coordinates go out as decimal strings built from the doubles, so a latitude of 31.23
        // is sent as "31.23".
        getStore(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
      }

      @Override
      public void locatedFailure() {
        bdLocationUtil.stopLocation();
        setHeaderInfo();
      }
    });

    fakeStatusBar.setBackgroundColor(getResources().getColor(R.color.white));
    setListener();
  }

  /**
   * When offline this sends nothing and shows nothing, so the header keeps whatever it showed
   * before.
   */
  private void getStore(String latitude, String longitude) {
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      mPresenter.getHomeStore(latitude, longitude);
    }
  }

  /**
   * Presenter callback carrying the stores found near the coordinates. Without a saved address it
   * returns before touching the header or page. Otherwise the flagged supermarket store and the
   * take-out store are saved into the address, and the page and cart reload even when storeItem is
   * null.
   */
  @Override
  public void showStore(StoreItem storeItem) {
    // 获取收货地址
    ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
    if (chooseAddress == null) {
      return;
    }

    if (storeItem != null) {
      // 超市门店与外卖门店 通过经纬度获取的
      StoreSuperMarket superMarketStore = getSuperMarketStore(storeItem.getSupermarketStores());
      StoreTakeOut takeOutStore = storeItem.getTakeOutStore();

      // The store code is written here and again in saveWarehouse below. The second write reads
      // the saved address back, so the key still holds a value when storeItem is null.
      if (superMarketStore != null) {
        String storeCode = superMarketStore.getStoreCode();
        mSharedPreferencesUtil.put("warehouse", storeCode);
      }

      // 保存数据
      chooseAddress.setStoreItem(storeItem);
      chooseAddress.setStoreSuperMarket(superMarketStore);
      chooseAddress.setStoreTakeOut(takeOutStore);
      mSharedPreferencesUtil.putChooseAddress(mContext, chooseAddress);
    }

    saveWarehouse();
    setHeaderInfo();
    refreshData();
    getSupermarketCartInfo();
  }

  /**
   * Clears the flags on the same list objects. A null or empty list does nothing.
   */
  private void clearSelectedStatus(List<StoreSuperMarket> list) {
    if (list != null && list.size() > 0) {
      for (int i = 0; i < list.size(); i++) {
        list.get(i).setSelected(false);
      }
    }
  }

  /**
   * Skips saving and reloading when the newly flagged store has the same code as the store already
   * saved. For example, saved code A and newly flagged B makes B the selectedStore and
   * resetSuperMarket stores it. Saved A and flagged A returns at once.
   */
  public void setStoreSuperMarketList(List<StoreSuperMarket> list) {
    // 选择的超市门店
    ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
    if (chooseAddress != null) {
      selectedStore = chooseAddress.getStoreSuperMarket();
    }
    StoreSuperMarket superMarketStore = getSuperMarketStore(list);
    if (selectedStore != null && selectedStore.getStoreCode().equals(superMarketStore.getStoreCode())) {
      return;
    }
    selectedStore = superMarketStore;
    resetSuperMarket(list);
  }

  /**
   * Returns the first store whose flag is set, so if two are flagged the earlier one wins. It
   * returns null for a null list, an empty list or a list with no flag set.
   */
  public StoreSuperMarket getSuperMarketStore(List<StoreSuperMarket> list) {
    if (list == null || list.size() <= 0) {
      return null;
    }
    for (int i = 0; i < list.size(); i++) {
      StoreSuperMarket store = list.get(i);
      if (store.isSelected()) {
        return store;
      }
    }
    return null;
  }

  /**
   * Writes selectedStore and the re-flagged list into the saved address, then updates the
   * warehouse key, header, page and cart, in that order, so the page request already uses the new
   * store code. Without a saved address nothing happens.
   */
  private void resetSuperMarket(List<StoreSuperMarket> list) {
    ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
    if (chooseAddress != null) {

      chooseAddress.setStoreSuperMarket(selectedStore);
      StoreItem storeItem = chooseAddress.getStoreItem();
      if (storeItem != null) {
        storeItem.setSupermarketStores(list);
        chooseAddress.setStoreItem(storeItem);
      }
      mSharedPreferencesUtil.putChooseAddress(mContext, chooseAddress);

      saveWarehouse();
      setHeaderInfo();
      refreshData();
      // 更新购物车
      getSupermarketCartInfo();
    }
  }

  // 监听事件
  private void setListener() {
    // Pulling down reloads the page data only when an address is saved. Without one it calls
    // checkPermission instead.
    refreshLayout.setOnRefreshListener(refreshLayout -> {
      if (SharedPreferencesUtil.getChooseAddress(mContext) == null) {
        checkPermission();
      } else {
        refreshData();
      }
    });
    // The back-to-top icon shows once 0.6 × |offset| goes over 360, that is once the app bar has
    // moved more than 600 px. An offset of -700 gives 420, so the icon shows. An offset of -500
    // gives 300, so it hides.
    appBarSupermarket.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
      if (Math.abs(verticalOffset * 0.6f) > 360) {
        ivBackTop.setVisibility(View.VISIBLE);
      } else {
        ivBackTop.setVisibility(View.GONE);
      }
    });
  }

  /**
   * The icon is hidden first. The offset is moved only when the app bar uses
   * AppBarLayout.Behavior; under any other behavior this call just hides the icon.
   */
  private void scrollToTop() {
    ivBackTop.setVisibility(View.GONE);
    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarSupermarket.getLayoutParams();
    CoordinatorLayout.Behavior behavior = params.getBehavior();
    if (behavior instanceof AppBarLayout.Behavior) {
      AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
      // 按 nsvSupermarket 的 Y 设置 appBarLayout 的偏移量, 回到顶部
      appBarLayoutBehavior.setTopAndBottomOffset((int) -nsvSupermarket.getY());
    }
  }

  /**
   * Copies the saved store's code into the "warehouse" key, which every add-to-cart request reads.
   * With no saved address or no saved store the old value is left unchanged.
   */
  private void saveWarehouse() {
    ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
    if (chooseAddress != null) {
      StoreSuperMarket storeSuperMarket = chooseAddress.getStoreSuperMarket();
      if (storeSuperMarket != null) {
        mSharedPreferencesUtil.put("warehouse", storeSuperMarket.getStoreCode());
      }
    }
  }

  /**
   * The cart bar is fetched again on every resume. If the permission dialog sent the user to app
   * settings, checkPermission runs once on the return and the flag is cleared so it does not run
   * again.
   */
  @Override
  public void onResume() {
    super.onResume();

    getSupermarketCartInfo();

    if (isNeedRequestLocatePermission) {
      checkPermission();
      isNeedRequestLocatePermission = false;
    }
  }

  @Override
  public void onDestroyView() {
    // The flash-sale countdown stops with the view, so it no longer reloads the page at zero.
    ctvFlashKill.removeCountTimer();
    super.onDestroyView();
  }

  /**
   * The header shows the "locating" text until a location callback replaces it through getStore or
   * setHeaderInfo.
   */
  private void startLocate() {
    tvAddress.setText("正在定位...");
    bdLocationUtil.startLocate();
  }

  /**
   * The cart is refreshed on every call. The full page reloads only when refreshDataOnLazy is set.
   * In that case isRefresh chooses between refreshData, which closes the header and scrolls up,
   * and getSupermarketInfo, which can also show the no-address or no-network panels.
   */
  @Override
  protected void lazyLoadEveryTime() {
    super.lazyLoadEveryTime();

    // 重新获取购物车数据
    getSupermarketCartInfo();

    if (refreshDataOnLazy) {
      saveWarehouse();
      setHeaderInfo();
      if (isRefresh) {
        refreshData();
      } else {
        getSupermarketInfo();
      }
      // Cleared so later calls only refresh the cart, until notifyRefreshData sets it again.
      refreshDataOnLazy = false;
    }
  }

  // 设置头部地址和仓库信息
  private void setHeaderInfo() {
    // With no saved address the store label is hidden and the address shows the failure text.
    // Otherwise both are filled from the saved address.
    ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
    if (chooseAddress == null) {
      tvWareHouse.setVisibility(View.GONE);
      tvAddress.setText("定位失败");
    } else {
      setAddress(chooseAddress);
      setWarehouse(chooseAddress);
    }
  }

  /**
   * Keeps the place name in headerPlace as well as the label, because showWarehouseWindow reads it
   * later for the popup title.
   */
  private void setAddress(ChooseAddress chooseAddress) {
    String placeName = chooseAddress.getPlaceName();
    headerPlace = chooseAddress.getPlaceName();
    if (TextUtils.isEmpty(headerPlace)) {
      headerPlace = placeName;
    }
    tvAddress.setText(headerPlace);
  }

  // 设置仓库信息
  private void setWarehouse(ChooseAddress chooseAddress) {
    // The store label shows only when a store is saved. An empty store name is replaced by the
    // prompt text, so the later empty check always leaves the label visible.
    StoreSuperMarket storeSuper = chooseAddress.getStoreSuperMarket();
    if (storeSuper != null) {
      // 显示仓库选项
      tvWareHouse.setVisibility(View.VISIBLE);

      setTvWareHouseStyle(chooseAddress);

      String warehouseName = storeSuper.getStoreName();
      if (TextUtils.isEmpty(warehouseName)) {
        warehouseName = "请选择门店";
      }
      tvWareHouse.setText(warehouseName);
      tvWareHouse.setVisibility(TextUtils.isEmpty(warehouseName) ? View.GONE : View.VISIBLE);
    } else {
      tvWareHouse.setVisibility(View.GONE);
    }
  }

  /**
   * The down arrow shows and the label can be tapped only when the saved address lists more than
   * one supermarket store. With 3 stores the arrow shows and tapping opens the picker. With 0 or 1
   * stores, or no storeItem, the drawable is removed and the label is disabled.
   */
  private void setTvWareHouseStyle(ChooseAddress chooseAddress) {
    StoreItem storeItem = chooseAddress.getStoreItem();
    if (storeItem == null) {
      tvWareHouse.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      tvWareHouse.setEnabled(false);
      return;
    }
    List<StoreSuperMarket> superStoreList = storeItem.getSupermarketStores();
    if (superStoreList != null && superStoreList.size() > 1) {
      Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down_black);
      tvWareHouse.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
      tvWareHouse.setEnabled(true);
    } else {
      tvWareHouse.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      tvWareHouse.setEnabled(false);
    }
  }

  /**
   * isRefresh is set before the request so the response callback knows to close the header. When
   * offline it is cleared again and the header closes at once as failed.
   */
  private void refreshData() {
    isRefresh = true;
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      mPresenter.getSupermarketInfo();
    } else {
      isRefresh = false;
      refreshLayout.finishRefresh(false);
    }
  }

  // 刷新数据
  public void notifyRefreshData() {
    // When getLastIndex() returns 1 the warehouse, header, page and cart reload straight away.
    // Otherwise isRefresh and refreshDataOnLazy are set, so the next lazyLoadEveryTime takes the
    // refreshData path.
    if (indexActivity.getLastIndex() == 1) {
      saveWarehouse();
      setHeaderInfo();
      refreshData();
      //更新购物车
      getSupermarketCartInfo();
    } else {
      isRefresh = true;
      refreshDataOnLazy = true;
    }
  }

  // 更新购物车数据
  public void notifyUpdateCartData() {
    // The drag listener is installed again because setViewMove works out its lower limit from the
    // login state when it is installed: 186 dp above the bottom when logged in, 140 dp when not.
    getSupermarketCartInfo();

    setViewMove(llFloat, floatAdSubItem);
  }

  /**
   * There are three outcomes. Online with a saved address, the page is requested. Online without
   * an address, the list is hidden, pull-to-refresh is turned off, the location-failure panel
   * shows and the permission dialog opens. Offline, the list is hidden and the no-network panel
   * shows, with the failure text in the header.
   */
  public void getSupermarketInfo() {
    if (NetWorkUtil.isNetworkAvailable(mContext, false)) {
      // 没有地址时提示开启定位权限
      if (SharedPreferencesUtil.getChooseAddress(mContext) != null) {
        mPresenter.getSupermarketInfo();
      } else {
        refreshLayout.setVisibility(View.GONE);
        refreshLayout.setEnableRefresh(false);
        llLocateFailure.setVisibility(View.VISIBLE);
        showRequestPermissionDialog();
      }
    } else {
      refreshLayout.setVisibility(View.GONE);
      refreshLayout.setEnableRefresh(false);
      llNoNetWork.setVisibility(View.VISIBLE);

      tvAddress.setText("定位失败");
      tvWareHouse.setVisibility(View.GONE);
    }
  }

  // 拦截事件
  private void interceptAction(SupermarketSubItem item) {
    // Passes the item's title, subTitle and action to the index activity, which handles the jump.
    // Nothing happens when the host is not an IndexActivity.
    if (indexActivity != null) {
      indexActivity.interceptAction(supermarketSubItemToMap(item), mContext);
    }
  }

  /**
   * A null item gives a null map, not an empty one. Otherwise the map holds exactly the keys
   * title, subTitle and action, and values may be null.
   */
  private Map<String, Object> supermarketSubItemToMap(SupermarketSubItem item) {
    Map<String, Object> jumpMap = new HashMap<>();
    if (item == null) {
      return null;
    }
    String title = item.getTitle();
    String subTitle = item.getSubTitle();
    String action = item.getAction();
    jumpMap.put("title", title);
    jumpMap.put("subTitle", subTitle);
    jumpMap.put("action", action);
    return jumpMap;
  }

  // 跳转商品详情
  private void goProductDetail(SupermarketProduct item) {
    // The product id goes through as returned by getId. The category overload below turns its id
    // into a String first. Offline, no screen opens.
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      Intent intent = new Intent(mContext, SyDetailActivity.class);
      intent.putExtra("productId", item.getId());
      intent.putExtra("merchantCode", item.getMerchantCode());
      mContext.startActivity(intent);
    }

  }

  // 跳转商品详情
  public void goProductDetail(SupermarketCategoryProduct item) {
    // The productId extra is always a String here, built with String.valueOf from the category
    // product's id.
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      Intent intent = new Intent(mContext, SyDetailActivity.class);
      intent.putExtra("productId", String.valueOf(item.getId()));
      intent.putExtra("merchantCode", item.getMerchantCode());
      mContext.startActivity(intent);
    }
  }

  /**
   * Presenter callback for the page sections. The error panels are cleared and pull-to-refresh is
   * turned back on. A null or empty list leaves the sections from the previous render as they
   * were. A pending refresh is closed as successful and the page scrolls to the top.
   */
  @Override
  public void showSupermarketInfo(List<SupermarketItem> dataList) {
    llNoNetWork.setVisibility(View.GONE);
    llLocateFailure.setVisibility(View.GONE);
    refreshLayout.setEnableRefresh(true);
    // mid 为 jfsc 时不可滑动
    nsvSupermarket.setEnabled(!"jfsc".equals(CoreApplication.getMid()));
    if (dataList != null && dataList.size() > 0) {
      setDataView(dataList);
    }

    if (isRefresh) {
      isRefresh = false;
      refreshLayout.finishRefresh(true);
      scrollToTop();
    }
  }

  /**
   * Each setter reads its own block from the same list and sets only its own views, so their order
   * does not change the result. The float ad is skipped after the user has closed it, so it stays
   * hidden across reloads.
   */
  private void setDataView(List<SupermarketItem> dataList) {
    llLocateFailure.setVisibility(View.GONE);
    llNoNetWork.setVisibility(View.GONE);
    refreshLayout.setVisibility(View.VISIBLE);

    setSloganView(dataList);

    setAllCategoryView(dataList);

    setNewMemberView(dataList);

    setPromotionView(dataList);

    setAdView(dataList);

    setBasketView(dataList);

    setFlashKillView(dataList);

    setSubjectLeftView(dataList);

    setSubjectRightTopView(dataList);

    setSubjectRightBottomView(dataList);

    setCategoryView(dataList);

    if (!hasClosedAd) {
      showFloatAd(dataList);
    }
  }

  /**
   * The grid gets one column per slogan so all of them fit in a single row. For example, 4 items
   * make a 4-column grid. A new adapter is attached on every render.
   */
  private void setSloganView(List<SupermarketItem> dataList) {
    SupermarketItem sloganItem = getSupermarketItem("slogan", dataList);
    if (sloganItem == null) {
      rvSlogan.setVisibility(View.GONE);
    } else {
      List<SupermarketSubItem> subItemList = sloganItem.getItems();
      if (subItemList != null && subItemList.size() > 0) {
        rvSlogan.setVisibility(View.VISIBLE);
        SloganAdapter adapter = new SloganAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, subItemList.size());
        rvSlogan.setLayoutManager(layoutManager);
        rvSlogan.setAdapter(adapter);
        adapter.setNewData(subItemList);
      } else {
        rvSlogan.setVisibility(View.GONE);
      }
    }
  }

  /**
   * A horizontal strip of category entries. Tapping one passes that entry to interceptAction
   * rather than opening a category screen here.
   */
  private void setAllCategoryView(List<SupermarketItem> dataList) {
    SupermarketItem allCategoryItem = getSupermarketItem("allCategory", dataList);
    if (allCategoryItem == null) {
      rvAllCategory.setVisibility(View.GONE);
    } else {
      List<SupermarketSubItem> subItemList = allCategoryItem.getItems();
      if (subItemList != null && subItemList.size() > 0) {
        rvAllCategory.setVisibility(View.VISIBLE);
        AllCategoryAdapter adapter = new AllCategoryAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rvAllCategory.setLayoutManager(layoutManager);
        rvAllCategory.setAdapter(adapter);
        adapter.setNewData(subItemList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
          SupermarketSubItem subItem = adapter.getItem(position);
          interceptAction(subItem);
        });
      } else {
        rvAllCategory.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Joins two sections, "firstCoupon" and "firstOrder". The products come only from the first
   * firstOrder entry's sub-items. The whole block hides when both lists are null or empty.
   * Otherwise the coupon row and the product row each hide on their own.
   */
  private void setNewMemberView(List<SupermarketItem> dataList) {
    SupermarketItem couponItem = getSupermarketItem("firstCoupon", dataList);
    SupermarketItem productsItem = getSupermarketItem("firstOrder", dataList);
    if (couponItem == null && productsItem == null) {
      llNewMember.setVisibility(View.GONE);
    } else {
      List<SupermarketSubItem> couponList = null;
      List<SupermarketProduct> supermarketProductList = null;
      if (couponItem != null) {
        couponList = couponItem.getItems();
      }
      if (productsItem != null) {
        List<SupermarketSubItem> productSubItemList = productsItem.getItems();
        if (productSubItemList != null && productSubItemList.size() > 0) {
          supermarketProductList = productSubItemList.get(0).getItemSubs();
        }
      }

      // 如果都没有就不显示
      if ((couponList == null || couponList.size() <= 0) &&
          (supermarketProductList == null || supermarketProductList.size() <= 0)) {
        llNewMember.setVisibility(View.GONE);
        return;
      }

      llNewMember.setVisibility(View.VISIBLE);

      // Always built, even with no coupons, so the coupon adapter below always gets a non-null
      // list.
      List<NewMemberCoupon> memberCouponList = new ArrayList<>();
      if (couponList != null && couponList.size() > 0) {
        llNewMemberCoupon.setVisibility(View.VISIBLE);
        for (int i = 0; i < couponList.size(); i++) {
          // Copies the display fields of each coupon entry into a NewMemberCoupon, the type the
          // coupon adapter takes.
          NewMemberCoupon newMemberCoupon = new NewMemberCoupon();
          SupermarketSubItem couponItemSub = couponList.get(i);
          newMemberCoupon.setLable(couponItemSub.getLable());
          newMemberCoupon.setName(couponItemSub.getName());
          newMemberCoupon.setAmount(couponItemSub.getAmount());
          newMemberCoupon.setPreAmount(couponItemSub.getPreAmount());
          newMemberCoupon.setTitle(couponItemSub.getTitle());
          memberCouponList.add(newMemberCoupon);
        }
      } else {
        llNewMemberCoupon.setVisibility(View.GONE);
      }
      // 优惠券
      NewMemberCouponAdapter couponAdapter = new NewMemberCouponAdapter();
      rvNewMemberCoupon.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
      rvNewMemberCoupon.setAdapter(couponAdapter);
      couponAdapter.setNewData(memberCouponList);

      // 新人商品
      NewMemberProductAdapter productAdapter = new NewMemberProductAdapter();
      rvNewMemberProduct.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
      rvNewMemberProduct.setAdapter(productAdapter);
      productAdapter.setNewData(supermarketProductList);
      // A child click, which is the add button, marks the add as a new-member add before adding to
      // cart. A row click opens the product detail instead.
      productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        SupermarketProduct supermarketProduct = productAdapter.getData().get(position);
        isNewMemberAddCart = true;
        addSupermarketProduct(supermarketProduct);
      });
      productAdapter.setOnItemClickListener((adapter, view, position) -> {
        SupermarketProduct supermarketProduct = productAdapter.getData().get(position);
        goProductDetail(supermarketProduct);
      });

      llNewMemberProduct.setVisibility(supermarketProductList == null || supermarketProductList.size() <= 0
          ? View.GONE : View.VISIBLE);
    }
  }

  /**
   * Only the first promotion entry is used. Its title and subtitle go on the banner, and the
   * subtitle view hides when the subtitle is empty. A product tap opens its detail page, and a
   * child tap adds it to the cart.
   */
  private void setPromotionView(List<SupermarketItem> dataList) {
    SupermarketItem promotionItem = getSupermarketItem("promotion", dataList);
    if (promotionItem == null) {
      flPromotion.setVisibility(View.GONE);
    } else {
      List<SupermarketSubItem> subItemList = promotionItem.getItems();
      if (subItemList == null || subItemList.size() <= 0) {
        flPromotion.setVisibility(View.GONE);
      } else {
        SupermarketSubItem supermarketSubItem = subItemList.get(0);
        if (supermarketSubItem == null) {
          flPromotion.setVisibility(View.GONE);
        } else {
          flPromotion.setVisibility(View.VISIBLE);
          tvPromotionTitle.setText(supermarketSubItem.getTitle());
          tvPromotionSubTitle.setText(supermarketSubItem.getSubTitle());
          tvPromotionSubTitle.setVisibility(TextUtils.isEmpty(supermarketSubItem.getSubTitle()) ?
              View.GONE : View.VISIBLE
          );
          GlideImageLoader.loadImageWithPlaceHolder(ivPromotionBg, supermarketSubItem.getImage(), R
              .drawable
              .csdj_hdbj_bg);
          PromotionProductAdapter adapter = new PromotionProductAdapter();
          rvPromotion.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
          rvPromotion.setAdapter(adapter);
          adapter.setNewData(supermarketSubItem.getItemSubs());
          adapter.setOnItemClickListener((adapter1, view, position) -> {
            SupermarketProduct supermarketProduct = adapter.getData().get(position);
            goProductDetail(supermarketProduct);
          });
          adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            SupermarketProduct supermarketProduct = adapter.getData().get(position);
            addSupermarketProduct(supermarketProduct);
          });
        }
      }
    }
  }

  private void setAdView(List<SupermarketItem> dataList) {
    SupermarketItem adItem = getSupermarketItem("ad", dataList);
    if (adItem == null) {
      llAd.setVisibility(View.GONE);
    } else {
      List<SupermarketSubItem> subItemList = adItem.getItems();
      if (subItemList == null || subItemList.size() <= 0) {
        llAd.setVisibility(View.GONE);
      } else {
        // 过滤action不存在的项目
        for (int i = 0; i < subItemList.size(); i++) {
          SupermarketSubItem item = subItemList.get(i);
          if (item == null) {
            subItemList.remove(i);
            i--;
          } else {
            String action = item.getAction();
            if (TextUtils.isEmpty(action)) {
              subItemList.remove(item);
              i--;
            }
          }
        }
        if (subItemList.size() <= 0) {
          llAd.setVisibility(View.GONE);
          return;
        }

        llAd.setVisibility(View.VISIBLE);
        bannerAd.setAdapter((BGABanner.Adapter<View, SupermarketSubItem>) (banner, itemView, model, position) -> {
          RoundCornerImageView rivAd = itemView.findViewById(R.id.riv_ad);
          GlideImageLoader.loadImageWithPlaceHolder(rivAd, model.getImage(), R.drawable.csdj_banner);
        });
        // The banner inflates this item layout for each remaining entry. The adapter above loads
        // each entry's image, and the delegate sends a tap to interceptAction.
        bannerAd.setData(R.layout.supermarket_ad_item, subItemList, null);
        bannerAd.setDelegate((BGABanner.Delegate<View, SupermarketSubItem>) (banner, itemView, model, position) -> {
          interceptAction(model);
        });
        // 图片数量大于1的轮播, 等于1只显示不轮播
        bannerAd.setAutoPlayAble(subItemList.size() > 1);
      }
    }
  }


  /**
   * Uses the first basket entry. Its products fill the horizontal list, and the banner image sends
   * that entry to interceptAction when tapped.
   */
  private void setBasketView(List<SupermarketItem> dataList) {
    SupermarketItem basketItem = getSupermarketItem("basket", dataList);
    if (basketItem == null) {
      llBasket.setVisibility(View.GONE);
    } else {
      List<SupermarketSubItem> subItemList = basketItem.getItems();
      if (subItemList != null && subItemList.size() > 0) {
        llBasket.setVisibility(View.VISIBLE);
        SupermarketSubItem supermarketSubItem = subItemList.get(0);
        BasketProductAdapter adapter = new BasketProductAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rvBasketProduct.setLayoutManager(layoutManager);
        rvBasketProduct.setAdapter(adapter);
        adapter.setNewData(supermarketSubItem.getItemSubs());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
          SupermarketProduct supermarketProduct = adapter.getItem(position);
          goProductDetail(supermarketProduct);
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
          SupermarketProduct supermarketProduct = adapter.getItem(position);
          addSupermarketProduct(supermarketProduct);
        });
        ivBasketBanner.setOnClickListener(view -> {
          interceptAction(supermarketSubItem);
        });
      } else {
        llBasket.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Uses the first flash-sale entry. Any running countdown is removed before a new one starts from
   * the entry's remaining time, so renders do not stack timers. When the countdown ends,
   * refreshData reloads the page, which starts the next countdown. Tapping any product opens the
   * flash-sale list, not that product.
   */
  private void setFlashKillView(List<SupermarketItem> dataList) {
    SupermarketItem seckillItem = getSupermarketItem("seckill", dataList);
    if (seckillItem == null) {
      llFlashKill.setVisibility(View.GONE);
    } else {
      List<SupermarketSubItem> subItemList = seckillItem.getItems();
      if (subItemList == null || subItemList.size() <= 0) {
        llFlashKill.setVisibility(View.GONE);
      } else {
        SupermarketSubItem supermarketSubItem = subItemList.get(0);
        if (supermarketSubItem == null) {
          llFlashKill.setVisibility(View.GONE);
        } else {
          llFlashKill.setVisibility(View.VISIBLE);
          llFlashKill.setOnClickListener(view -> {
            interceptAction(supermarketSubItem);
          });
          GlideImageLoader.loadImageWithPlaceHolder(ivFlashKill, supermarketSubItem.getImage(), R.drawable
              .csdj_xsms_ico);
          tvFlashKillSubTitle.setText(supermarketSubItem.getSubTitle());
          long remainTime = supermarketSubItem.getRemainTime();
          ctvFlashKill.removeCountTimer();
          ctvFlashKill.startCountTimer(remainTime);
          ctvFlashKill.setCountTimerListener(finished -> refreshData());
          FlashKillProductAdapter adapter = new FlashKillProductAdapter();
          rvFlashKillProduct.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
          rvFlashKillProduct.setAdapter(adapter);
          adapter.setNewData(supermarketSubItem.getItemSubs());
          adapter.setOnItemClickListener((adapter1, view, position) -> {
            SupermarketProduct supermarketProduct = adapter.getData().get(position);
            goSecondKill();
          });
        }
      }
    }
  }

  /**
   * Opens the flash-sale list with no extras. Offline, nothing opens.
   */
  private void goSecondKill() {
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      Intent intent = new Intent(mContext, SecondKillActivity.class);
      mContext.startActivity(intent);
    }
  }

  /**
   * For the "jfsc" mid the block is removed with GONE. When data is missing it becomes INVISIBLE,
   * which keeps its space in the layout. At most two products show: a list of 5 is cut to its
   * first 2 with subList. The image, the product taps and the frame all send the entry to
   * interceptAction.
   */
  private void setSubjectLeftView(List<SupermarketItem> dataList) {
    if ("jfsc".equals(CoreApplication.getMid())) {
      flSubjectLeft.setVisibility(View.GONE);
      return;
    }
    SupermarketItem subjectLeftItem = getSupermarketItem("leftSubject", dataList);
    if (subjectLeftItem == null) {
      flSubjectLeft.setVisibility(View.INVISIBLE);
    } else {
      List<SupermarketSubItem> subItemList = subjectLeftItem.getItems();
      if (subItemList == null || subItemList.size() <= 0) {
        flSubjectLeft.setVisibility(View.INVISIBLE);
      } else {
        SupermarketSubItem supermarketSubItem = subItemList.get(0);
        if (supermarketSubItem == null) {
          flSubjectLeft.setVisibility(View.INVISIBLE);
        } else {
          flSubjectLeft.setVisibility(View.VISIBLE);
          flSubjectLeft.setOnClickListener(view -> {
            interceptAction(supermarketSubItem);
          });
          GlideImageLoader.loadImageWithPlaceHolder(rivSubjectLeft, supermarketSubItem.getImage(), R.drawable
              .csdj_tm_bg);
          SubjectLeftProductAdapter adapter = new SubjectLeftProductAdapter();
          rvSubjectLeftProduct.setLayoutManager(new GridLayoutManager(mContext, 2));
          rvSubjectLeftProduct.setAdapter(adapter);
          adapter.setOnItemClickListener((adapter1, view, position) -> {
            interceptAction(supermarketSubItem);
          });
          rivSubjectLeft.setOnClickListener(view -> {
            interceptAction(supermarketSubItem);
          });
          List<SupermarketProduct> itemSubList = supermarketSubItem.getItemSubs();
          if (itemSubList != null && itemSubList.size() > 0) {
            if (itemSubList.size() > 2) {
              itemSubList = itemSubList.subList(0, 2);
            }
            adapter.setNewData(itemSubList);
          } else {
            rvSubjectLeftProduct.setVisibility(View.GONE);
          }
        }
      }
    }
  }

  /**
   * For "jfsc" the whole right column and its top tile are removed. Missing data makes the top
   * tile INVISIBLE so its space is kept. The right column is set visible only when a top entry
   * exists.
   */
  private void setSubjectRightTopView(List<SupermarketItem> dataList) {
    if ("jfsc".equals(CoreApplication.getMid())) {
      llSubjectRight.setVisibility(View.GONE);
      llSubjectRightTop.setVisibility(View.GONE);
      return;
    }
    SupermarketItem subjectRightTopItem = getSupermarketItem("rightTopSubject", dataList);
    if (subjectRightTopItem == null) {
      llSubjectRightTop.setVisibility(View.INVISIBLE);
    } else {
      List<SupermarketSubItem> subItemList = subjectRightTopItem.getItems();
      if (subItemList == null || subItemList.size() <= 0) {
        llSubjectRightTop.setVisibility(View.INVISIBLE);
      } else {
        SupermarketSubItem supermarketSubItem = subItemList.get(0);
        if (supermarketSubItem == null) {
          llSubjectRightTop.setVisibility(View.INVISIBLE);
        } else {
          llSubjectRight.setVisibility(View.VISIBLE);
          llSubjectRightTop.setVisibility(View.VISIBLE);
          llSubjectRightTop.setOnClickListener(view -> {
            interceptAction(supermarketSubItem);
          });
          GlideImageLoader.loadImageWithPlaceHolder(rivSubjectRightTop, supermarketSubItem.getImage(), R.drawable
              .csdj_mjh_img);
        }
      }
    }
  }

  /**
   * Reads the "rigthBottomSubject" block. Its first entry fills the left tile and its second entry
   * fills the right tile. With one entry the right tile becomes INVISIBLE, and a null entry hides
   * only its own tile.
   */
  private void setSubjectRightBottomView(List<SupermarketItem> dataList) {
    if ("jfsc".equals(CoreApplication.getMid())) {
      llSubjectRightBottom.setVisibility(View.GONE);
      return;
    }
    SupermarketItem subjectRightBottomItem = getSupermarketItem("rigthBottomSubject", dataList);
    if (subjectRightBottomItem == null) {
      llSubjectRightBottom.setVisibility(View.INVISIBLE);
    } else {
      List<SupermarketSubItem> subItemList = subjectRightBottomItem.getItems();
      if (subItemList == null || subItemList.size() <= 0) {
        llSubjectRightBottom.setVisibility(View.INVISIBLE);
      } else {
        llSubjectRightBottom.setVisibility(View.VISIBLE);
        SupermarketSubItem supermarketSubItem = subItemList.get(0);
        if (supermarketSubItem == null) {
          llSubjectRightBottomLeft.setVisibility(View.INVISIBLE);
        } else {
          llSubjectRightBottomLeft.setVisibility(View.VISIBLE);
          GlideImageLoader.loadImageWithPlaceHolder(
              rivSubjectRightBottomLeft,
              supermarketSubItem.getImage(),
              R.drawable.csdj_cqyhq_img
          );
          llSubjectRightBottomLeft.setOnClickListener(view -> {
            interceptAction(supermarketSubItem);
          });
        }
        if (subItemList.size() <= 1) {
          llSubjectRightBottomRight.setVisibility(View.INVISIBLE);
        } else {
          SupermarketSubItem supermarketSubItem2 = subItemList.get(1);
          if (supermarketSubItem2 == null) {
            llSubjectRightBottomRight.setVisibility(View.INVISIBLE);
          } else {
            llSubjectRightBottomRight.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageWithPlaceHolder(
                rivSubjectRightBottomRight,
                supermarketSubItem2.getImage(),
                R.drawable.csdj_thlf_img
            );
            llSubjectRightBottomRight.setOnClickListener(view -> {
              interceptAction(supermarketSubItem2);
            });
          }
        }

      }
    }
  }

  /**
   * Tabs and pages hide for the "jfsc" mid or when the category block is missing or empty.
   * Otherwise both are built from the same list.
   */
  private void setCategoryView(List<SupermarketItem> dataList) {
    SupermarketItem categoryItem = getSupermarketItem("category", dataList);
    // mid 为 jfsc 时不显示
    if ("jfsc".equals(CoreApplication.getMid())) {
      llCategoryHeader.setVisibility(View.GONE);
      tlCategory.setVisibility(View.GONE);
      vpCategory.setVisibility(View.GONE);
      return;
    }

    if (categoryItem == null) {
      llCategoryHeader.setVisibility(View.GONE);
      tlCategory.setVisibility(View.GONE);
      vpCategory.setVisibility(View.GONE);
    } else {
      List<SupermarketSubItem> subItemList = categoryItem.getItems();
      if (subItemList == null || subItemList.size() <= 0) {
        llCategoryHeader.setVisibility(View.GONE);
        tlCategory.setVisibility(View.GONE);
        vpCategory.setVisibility(View.GONE);
      } else {
        llCategoryHeader.setVisibility(View.VISIBLE);
        tlCategory.setVisibility(View.VISIBLE);
        vpCategory.setVisibility(View.VISIBLE);
        initTabLayout(subItemList);
        initFragment(subItemList);
      }
    }
  }

  /**
   * Null entries are skipped, as they are in initFragment, so tab i and page i refer to the same
   * category. Selecting a tab moves the pager to that position.
   */
  private void initTabLayout(List<SupermarketSubItem> subItemList) {
    tlCategory.removeAllTabs();
    for (int i = 0; i < subItemList.size(); i++) {
      SupermarketSubItem subItem = subItemList.get(i);
      if (subItem != null) {
        tlCategory.addTab(tlCategory.newTab().setCustomView(getTabItemView(subItem)));
      }
    }
    tlCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        vpCategory.setCurrentItem(position);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  /**
   * The tab titled 新品推荐 shows its image in place of text. Every other tab shows its title.
   */
  private View getTabItemView(SupermarketSubItem subItem) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.supermarket_category_tab_item, null);
    TextView tvTabItem = view.findViewById(R.id.tv_tab_item);
    ImageView ivTabItem = view.findViewById(R.id.iv_tab_item);
    String title = subItem.getTitle();
    String image = subItem.getImage();

    if (!"新品推荐".equals(title)) {
      tvTabItem.setVisibility(View.VISIBLE);
      ivTabItem.setVisibility(View.GONE);
      tvTabItem.setText(title);
    } else {
      tvTabItem.setVisibility(View.GONE);
      ivTabItem.setVisibility(View.VISIBLE);
      GlideImageLoader.loadImage(ivTabItem, image);
    }

    return view;
  }

  /**
   * Pages are created with the child fragment manager, so they belong to this fragment.
   * newInstance gets the entry's index in the full list, which counts any skipped nulls. The
   * offscreen limit equals the page count, so all pages stay alive: 6 categories keep all 6
   * fragments.
   */
  private void initFragment(List<SupermarketSubItem> subItemList) {
    FragmentManager fragmentManager = getChildFragmentManager();
    fragmentList = new ArrayList<>();
    for (int i = 0; i < subItemList.size(); i++) {
      SupermarketSubItem subItem = subItemList.get(i);
      if (subItem != null) {
        SupermarketCategoryFragment fragment = SupermarketCategoryFragment.newInstance(i, subItem
            .getPageDateSource());
        fragmentList.add(fragment);
      }
    }

    if (pagerAdapter == null) {
      pagerAdapter = new SupermarketCategoryPagerAdapter(fragmentManager, fragmentList);
    } else {
      pagerAdapter.setFragmentList(fragmentList);
    }
    vpCategory.setAdapter(pagerAdapter);
    vpCategory.setOffscreenPageLimit(fragmentList.size());
    vpCategory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // requireNonNull throws when the pager selects a position that has no tab.
        Objects.requireNonNull(tlCategory.getTabAt(position)).select();
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Scans the list in order and returns the first item whose id equals code, or null when none
   * does. An empty code returns null without scanning. dataList must not be null; setDataView only
   * runs with a non-empty list.
   */
  private SupermarketItem getSupermarketItem(String code, List<SupermarketItem> dataList) {
    if (TextUtils.isEmpty(code)) {
      return null;
    }
    for (int i = 0; i < dataList.size(); i++) {
      SupermarketItem supermarketItem = dataList.get(i);
      String id = supermarketItem.getId();
      if (code.equals(id)) {
        return supermarketItem;
      }
    }
    return null;
  }

  /**
   * ButterKnife sends the listed view ids here. The address label and the change button share one
   * handler, and so do the category label and the more-categories row.
   */
  @OnClick({R.id.iv_back_top, R.id.ll_more_category, R.id.tv_warehouse, R.id.tv_go_pay, R.id.fl_cart,
      R.id.tv_one_key_get, R.id.btn_try, R.id.fl_search, R.id.tv_change, R.id.tv_address, R.id.tv_category})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back_top:
        scrollToTop();
        break;
      case R.id.tv_change:
      case R.id.tv_address:
        chooseAddress();
        break;
      case R.id.fl_search:
        goSearch();
        break;
      case R.id.tv_category:
      case R.id.ll_more_category:
        goCategory();
        break;
      case R.id.tv_warehouse:
        showWarehouseWindow();
        break;
      case R.id.tv_one_key_get:
        receiveRegisterCoupon();
        break;
      case R.id.tv_go_pay:
        goPay();
        break;
      case R.id.fl_cart:
        goCart();
        break;
      case R.id.btn_try:
        reload();
        break;
      default:
    }
  }

  /**
   * Opens the address picker with the index flag. Offline, nothing opens.
   */
  private void chooseAddress() {
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      Intent intent = new Intent(mContext, IndexChooseAddressActivity.class);
      intent.putExtra("flag", IndexChooseAddressActivity.flag_address_index);
      startActivity(intent);
    }
  }

  /**
   * Opens only when the saved address lists more than one supermarket store. With 3 stores the
   * title reads "[place]附近有3家门店支持配送,选一个吧!". The popup fills the screen height minus 60 dp and
   * appears 100 dp below the store label. Being focusable lets the back key close it, and taps on
   * the shaded areas close it too.
   */
  private void showWarehouseWindow() {
    ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
    if (chooseAddress == null) {
      return;
    }
    StoreItem storeItem = chooseAddress.getStoreItem();
    List<StoreSuperMarket> superStoreList = null;
    if (storeItem != null) {
      superStoreList = storeItem.getSupermarketStores();
    }
    if (superStoreList != null && superStoreList.size() > 1) {
      StringBuilder sb = new StringBuilder();
      // [当前选择的地址标签]附近有3家门店支持配送,选一个吧!
      sb.append("[").append(headerPlace).append("]附近有").append(superStoreList.size())
          .append("家门店支持配送,选一个吧!");
      tvWindowTitle.setText(sb.toString());
      int windowHeight = DeviceUtil.getScreenPixelsHeight(mContext) -
          DeviceUtil.dp2px(mContext, 60f);
      popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, windowHeight);
      // 设置响应返回键
      popupWindow.setFocusable(true);
      popupWindow.setOutsideTouchable(false);
      popupWindow.update();
      popupWindow.showAsDropDown(tvWareHouse, 0, DeviceUtil.dp2px(mContext, 100f), Gravity.BOTTOM);

      viewBg.setOnClickListener(view -> dismissPopUpWindow());
      viewTransparent.setOnClickListener(view -> dismissPopUpWindow());
      viewRest.setOnClickListener(view -> dismissPopUpWindow());

      // Centres the 32 dp pointer under the store label. With the label at left 200 px, width 120
      // px and 32 dp equal to 96 px, the margin is 200 + (120 − 96) / 2 = 212.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewTriangle.getLayoutParams();
      layoutParams.leftMargin = tvWareHouse.getLeft() + (tvWareHouse.getWidth() - DeviceUtil.dp2px(mContext,
          32f)) / 2;
      viewTriangle.setLayoutParams(layoutParams);

      if (storeSuperMarketAdapter != null) {
        storeSuperMarketAdapter.setNewData(superStoreList);
      }
    }
  }

  /**
   * Safe to call when no popup has been built or the popup is already closed.
   */
  private void dismissPopUpWindow() {
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
  }

  /**
   * Opens search with the "storeHome" search type. Offline, nothing opens.
   */
  private void goSearch() {
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      Intent intent = new Intent(mContext, SearchActivity.class);
      intent.putExtra("searchType", "storeHome");
      startActivity(intent);
    }
  }

  /**
   * Without a saved address this opens the permission dialog instead of the category screen.
   * Offline, nothing happens.
   */
  private void goCategory() {
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      if (SharedPreferencesUtil.getChooseAddress(mContext) == null) {
        showRequestPermissionDialog();
      } else {
        startActivity(new Intent(mContext, CategoryActivity.class));
      }
    }
  }

  /**
   * Clears the new-member flag so a failed or skipped add does not make a later success reload the
   * whole page.
   */
  private void addNewMemberCartFailure() {
    if (isNewMemberAddCart) {
      isNewMemberAddCart = false;
    }
  }

  /**
   * Checks run in order. Not logged in or a null product returns silently. A product that cannot
   * be bought shows its reasons in a toast. A product that cannot go straight into the cart opens
   * its detail page. Otherwise, when online, quantity "1" is added with an empty spec, type
   * "common" and the saved warehouse code.
   */
  private void addSupermarketProduct(SupermarketProduct product) {
    if (!CoreApplication.isLogin(mContext)) {
      addNewMemberCartFailure();
      return;
    }

    if (product == null) {
      addNewMemberCartFailure();
      return;
    }
    if (!product.isBuy()) {
      addNewMemberCartFailure();
      MyUtil.showToast(product.getNotBuyReasons());
      return;
    }
    if (!product.isCanAddCart()) {
      addNewMemberCartFailure();
      goProductDetail(product);
      return;
    }

    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      String productId = String.valueOf(product.getId());
      // 仓库
      Object warehouse = mSharedPreferencesUtil.get("warehouse", "");
      String storeCode = String.valueOf(warehouse);
      mPresenter.addToCart(CoreApplication.getSyMemberId(), product.getMerchantCode(), storeCode, productId, "1",
          "", "common");
    }
  }

  /**
   * A product with more than one spec group opens the spec sheet so the user can choose. Otherwise
   * quantity "1" is added directly with the saved warehouse code. Logged out, or with a null
   * product, it returns without any message.
   */
  public void addCategoryProduct(SupermarketCategoryProduct product) {
    if (!CoreApplication.isLogin(mContext)) {
      return;
    }

    if (product == null) {
      return;
    }
    // 规格大于1时, 弹出规格弹窗
    List<String> specificationGroup = product.getSpecificationGroup();
    if (specificationGroup != null && specificationGroup.size() > 1) {
      ProductInfo convertProduct = convertProduct(product);
      if (convertProduct == null) {
        return;
      }
      showParamFragment(convertProduct);
    } else {
      // 其它加入购物车
      if (NetWorkUtil.isNetworkAvailable(mContext)) {
        String productId = String.valueOf(product.getId());
        // 仓库
        Object warehouse = mSharedPreferencesUtil.get("warehouse", "");
        String storeCode = String.valueOf(warehouse);
        mPresenter.addToCart(CoreApplication.getSyMemberId(), product.getMerchantCode(), storeCode, productId, "1",
            "", "common");
      }
    }
  }

  /**
   * Any sheet already showing is dismissed first, so only one is open. The listener sends the
   * chosen product id, quantity and spec, together with the merchant code of the converted product
   * and the saved warehouse code.
   */
  private void showParamFragment(ProductInfo convertProduct) {
    dismissParamFragment();
    paramFragment = ParamFragment.newInstance(convertProduct);
    paramFragment.show(getChildFragmentManager(), "SupermarketFragment");
    paramFragment.setProductParamListener((productId, quantity, specification) -> {
      // 其它加入购物车
      if (NetWorkUtil.isNetworkAvailable(mContext)) {
        // 仓库
        Object warehouse = mSharedPreferencesUtil.get("warehouse", "");
        String storeCode = String.valueOf(warehouse);
        mPresenter.addToCart(
            CoreApplication.getSyMemberId(),
            convertProduct.getMerchantCode(),
            storeCode,
            productId,
            quantity,
            specification,
            "common"
        );
      }
    });
  }

  /**
   * The reference is cleared only when the sheet was visible. A sheet that is no longer visible
   * keeps its reference until the next showParamFragment replaces it.
   */
  private void dismissParamFragment() {
    if (paramFragment != null && paramFragment.isVisible()) {
      paramFragment.dismiss();
      paramFragment = null;
    }
  }

  /**
   * A non-empty count updates the global cart count and the badge in the index activity. A
   * new-member add then reloads the whole page. The cart bar is refreshed after every success.
   */
  @Override
  public void addToCartSuccess(String cartCount) {
    dismissParamFragment();
    if (!TextUtils.isEmpty(cartCount)) {
      CoreApplication.cartCount = cartCount;
      indexActivity.setCartNum();
    }

    if (isNewMemberAddCart) {
      isNewMemberAddCart = false;
      getSupermarketInfo();
    }

    getSupermarketCartInfo();
  }

  /**
   * Copies the category product's fields one by one into a ProductInfo, which is the type the spec
   * sheet takes. A null product gives null.
   */
  private ProductInfo convertProduct(SupermarketCategoryProduct product) {
    if (product == null) {
      return null;
    }
    ProductInfo productInfo = new ProductInfo();
    productInfo.setId(product.getId());
    productInfo.setName(product.getName());
    productInfo.setDefaultProductImage(product.getImage());
    productInfo.setPrice(product.getPrice());
    productInfo.setMarketPrice(product.getMarketPrice());
    productInfo.setShowSavePrice(product.isShowMarketPrice());
    productInfo.setProductSpecifications(product.getProductSpecifications());
    productInfo.setSpecificationGroup(product.getSpecificationGroup());
    productInfo.setMerchantName(product.getMerchantName());
    productInfo.setMerchantCode(product.getMerchantCode());
    productInfo.setBuy(product.isCanBuy());
    productInfo.setNotBuyReasons(product.isNotBuyReason());
    productInfo.setCanAddCart(product.isCanAddCart());
    return productInfo;
  }

  /**
   * When logged out the cart bar is hidden and no request is sent.
   */
  private void getSupermarketCartInfo() {
    if (CoreApplication.isLogin()) {
      mPresenter.getSupermarketCartInfo();
    } else {
      llSupermarketCart.setVisibility(View.GONE);
    }
  }

  /**
   * A null cart hides the bar. Otherwise isShow decides whether the bar shows, and the pay button
   * is disabled when the cart marks it gray. The summary is kept for goPay.
   */
  @Override
  public void showSupermarketCart(SupermarketCart supermarketCart) {
    if (supermarketCart == null) {
      llSupermarketCart.setVisibility(View.GONE);
      return;
    }
    this.supermarketCart = supermarketCart;

    llSupermarketCart.setVisibility(supermarketCart.isShow() ? View.VISIBLE : View.GONE);

    String cartItemCheckedCount = supermarketCart.getCartItemCheckedCount();
    setCartCount(cartItemCheckedCount);

    tvAmountDesc.setText(supermarketCart.getDesc());
    tvAmount.setText(supermarketCart.getCheckedTotalPrice());
    tvGoPay.setText(supermarketCart.getButtonWord());
    tvGoPay.setEnabled(!supermarketCart.isGrayButton());
  }

  /**
   * An empty count or a count of 0 or less hides the badge. 5 shows "5", and anything over 99
   * shows "···" to keep the badge short. A count that is not a number makes Integer.parseInt throw
   * NumberFormatException.
   */
  private void setCartCount(String cartCount) {
    tvCartCount.setVisibility(TextUtils.isEmpty(cartCount) ? View.GONE : View.VISIBLE);
    if (!TextUtils.isEmpty(cartCount)) {
      int count = Integer.parseInt(cartCount);
      if (count > 99) {
        tvCartCount.setText("···");
      } else if (count <= 0) {
        tvCartCount.setVisibility(View.GONE);
      } else {
        tvCartCount.setText(cartCount);
      }
    }
  }

  /**
   * Asks the index activity to select item 3. Nothing happens when the host is not an
   * IndexActivity.
   */
  private void goCart() {
    if (indexActivity != null) {
      indexActivity.setCheckedItem(3);
    }
  }

  /**
   * Opens order confirmation with an empty merchant code, the "common" type and the cart item ids
   * from the last summary. Offline, nothing opens.
   */
  private void goPay() {
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
      intent.putExtra("merchantCode", "");
      intent.putExtra("confirmOrderType", "common");
      intent.putExtra("cartItemIds", supermarketCart.getCartItemIds());
      startActivity(intent);
    }
  }

  /**
   * Needs both a network connection and a logged-in user. Otherwise the tap does nothing.
   */
  private void receiveRegisterCoupon() {
    if (NetWorkUtil.isNetworkAvailable(mContext) && CoreApplication.isLogin(mContext)) {
      mPresenter.receiveRegisterCoupon();
    }
  }

  /**
   * The page reloads first so the coupon block reflects the claim, then the user's coupon list
   * opens.
   */
  @Override
  public void receiveRegisterCouponSuccess() {
    getSupermarketInfo();

    goMineCoupon();
  }

  private void goMineCoupon() {
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      Intent intent = new Intent(mContext, MineTicketActivity.class);
      startActivity(intent);
    }
  }

  /**
   * Uses the first float-ad entry and keeps it in floatAdSubItem so notifyUpdateCartData can
   * install the drag listener again. An image URL containing ".gif" is loaded as an animation. The
   * close icon hides the ad and sets hasClosedAd.
   */
  private void showFloatAd(List<SupermarketItem> dataList) {
    SupermarketItem floatAdItem = getSupermarketItem("floatAd", dataList);
    if (floatAdItem == null) {
      llFloat.setVisibility(View.GONE);
    } else {
      List<SupermarketSubItem> subItemList = floatAdItem.getItems();
      if (subItemList == null || subItemList.size() <= 0) {
        llFloat.setVisibility(View.GONE);
      } else {
        SupermarketSubItem supermarketSubItem = subItemList.get(0);
        if (supermarketSubItem == null) {
          llFloat.setVisibility(View.GONE);
        } else {
          floatAdSubItem = supermarketSubItem;
          llFloat.setVisibility(View.VISIBLE);
          String image = supermarketSubItem.getImage();
          if (image.contains(".gif")) {
            GlideImageLoader.loadGif(mContext, ivFloatAd, image);
          } else {
            GlideImageLoader.loadImage(mContext, ivFloatAd, image);
          }
          ivClose.setOnClickListener(view -> {
            llFloat.setVisibility(View.GONE);
            hasClosedAd = true;
          });

          setViewMove(llFloat, supermarketSubItem);
        }
      }
    }
  }

  /**
   * Makes the view draggable. The limits are worked out once, when the listener is installed. The
   * lower limit is the screen height minus 186 dp when logged in, or minus 140 dp when not; on a
   * 2000 px screen at density 3, logged in, that is 2000 − 558 = 1442.
   */
  private void setViewMove(View view, SupermarketSubItem supermarketSubItem) {
    WindowManager manager = (WindowManager) CoreApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics outMetrics = new DisplayMetrics();
    manager.getDefaultDisplay().getMetrics(outMetrics);
    int widthPixels = outMetrics.widthPixels;

    int maxY;
    if (CoreApplication.isLogin()) {
      maxY = outMetrics.heightPixels - DeviceUtil.dp2px(mContext, 186);
    } else {
      maxY = outMetrics.heightPixels - DeviceUtil.dp2px(mContext, 140);
    }
    int finalMaxY = maxY;
    view.setOnTouchListener((view1, event) -> {
      // DOWN and MOVE return true so the view keeps getting the rest of the gesture. Other actions
      // return false.
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          downX = event.getX();
          downY = event.getY();
          downViewX = view.getX();
          break;

        case MotionEvent.ACTION_MOVE:
          // The finger's step since touch-down is measured in the view's own coordinates and added
          // to the view's current position, then the result is clamped to 0 at the left and top
          // edges.
          float newOriX = event.getX() - downX;
          float newOriY = event.getY() - downY;
          // float X
          float viewX = view.getX();
          // float Y
          float viewY = view.getY();
          // view的宽高
          int width = view.getWidth();
          int height = view.getHeight();
          // 视图X
          float x = viewX + newOriX;
          // 视图右侧坐标
          float viewX2 = x + height;
          if (viewX2 > widthPixels) {
            view.setX(widthPixels - height);
          } else if (x <= 0) {
            view.setX(0);
          } else {
            view.setX(x);
          }

          // 视图Y
          float y = viewY + newOriY;
          // 视图底部坐标
          float viewY2 = y + width;
          if (viewY2 > finalMaxY) {
            view.setY(finalMaxY - width);
          } else if (y <= 0) {
            view.setY(0);
          } else {
            view.setY(y);
          }
          break;
        case MotionEvent.ACTION_UP:
          // float X
          float viewX3 = view.getX();
          // 朝左右两端
          int halfWidth = widthPixels / 2;
          // On release the view snaps to the nearer side. On a 1080 px screen the halfway mark is
          // 540, so x = 600 snaps to the right edge and x = 300 snaps to 0.
          if (view.getX() > halfWidth) {
            // 朝右边,
            view.setX(widthPixels - view.getWidth());
          } else {
            // x=0
            view.setX(0);
          }
          // 不移动, 产生跳转
          if (downViewX == viewX3) {
            interceptAction(supermarketSubItem);
            return false;
          } else {
            return true;
          }
        default:
          return false;
      }
      return true;
    });
  }

  /**
   * The loading state shows only before any content has been shown, so a pull-to-refresh does not
   * replace the page with a spinner.
   */
  @Override
  public void showLoading() {
    if (!layoutProgress.isContent()) {
      layoutProgress.showLoading();
      if (layoutProgress.getVisibility() == View.INVISIBLE) {
        layoutProgress.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Switches the progress layout to the content only once. After that, later calls only handle a
   * pending refresh.
   */
  @Override
  public void showContent() {
    if (!layoutProgress.isContent()) {
      layoutProgress.showContent();
    }
    // A refresh still pending here brought no list.
    if (isRefresh) {
      isRefresh = false;
      refreshLayout.finishRefresh(false);
    }
  }

  @Override
  public void showError(String msg) {
    MyUtil.clearLoadDialog();
    // A failed refresh keeps the current content and only closes the header; otherwise (also a
    // refresh with no content shown yet) the full-screen error offers a retry.
    if (isRefresh && layoutProgress.isContent()) {
      isRefresh = false;
      refreshLayout.finishRefresh(false);
    } else {
      layoutProgress.showError(view -> reload());
    }
  }

  /**
   * Used by the retry button and the error view. Offline it does nothing. Without a saved address
   * it calls checkPermission. Otherwise it calls getSupermarketInfo, which also handles the
   * panels.
   */
  private void reload() {
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      llNoNetWork.setVisibility(View.GONE);
      if (SharedPreferencesUtil.getChooseAddress(mContext) == null) {
        checkPermission();
      } else {
        getSupermarketInfo();
      }
    }
  }

  /**
   * Any dialog already open is dismissed, so only one shows at a time. "Choose manually" opens the
   * address picker after a 500 ms delay on the current thread's looper. "Go enable" opens the
   * app's settings page and sets the flag that makes onResume call checkPermission. Tapping
   * outside does not close the dialog.
   */
  private void showRequestPermissionDialog() {
    if (locateFailedDialog != null && locateFailedDialog.isShowing()) {
      locateFailedDialog.dismiss();
    }
    SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
    builder.setContent("定位失败,是否开启定位权限?");
    builder.setNegativeButton("手动选择", (dialog, which) -> {
      // 延迟500ms后选择地址
      new Handler().postDelayed(() -> chooseAddress(), 500);
      dialog.dismiss();
    });
    builder.setPositiveButton("去开启", (dialog, which) -> {
      // 跳转权限设置
      PermissionUtils.goAppDetailSettingIntent(mContext);
      isNeedRequestLocatePermission = true;
      dialog.dismiss();
    });
    locateFailedDialog = builder.create();
    locateFailedDialog.setCanceledOnTouchOutside(false);
    locateFailedDialog.show();
  }

  public void checkPermission() {
  }
}
