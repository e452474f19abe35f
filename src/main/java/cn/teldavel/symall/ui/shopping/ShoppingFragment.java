/*
 * Drives the shopping home screen. It first gets a location, asking for runtime permission on
 * Android 6 and later, then asks the presenter for nearby stores, saves the chosen address and
 * store, and loads the home index into each section: navigation grid, banners, festival and sale
 * blocks with a countdown, merchant and promotion strips, overseas ads, pop-up dialogs and a
 * draggable float ad. The presenter answers through the view callbacks such as showStore,
 * showHomeIndexInfo and showRecommend, and the isRefresh flag ties each answer back to a pending
 * pull-to-refresh. Recommended products load one page at a time, with an ad from the home index
 * spliced into each page. Most clicks are packed into an action/title map and handed to the
 * hosting IndexActivity.
 */
package cn.teldavel.symall.ui.shopping;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.scan.CaptureActivity;
import cn.teldavel.symall.ui.address.choose.IndexChooseAddressActivity;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.ui.home.entity.StoreTakeOut;
import cn.teldavel.symall.ui.home.news.list.NewsListActivity;
import cn.teldavel.symall.ui.home.ticket.mine.MineTicketActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.search.SearchActivity;
import cn.teldavel.symall.ui.shopping.adapter.HomeHeadlineAdapter;
import cn.teldavel.symall.ui.shopping.adapter.ShoppingMultipleItemAdapter;
import cn.teldavel.symall.ui.shopping.entity.HomeIndexInfo;
import cn.teldavel.symall.ui.shopping.entity.RecommendProduct;
import cn.teldavel.symall.ui.shopping.entity.ShoppingItem;
import cn.teldavel.symall.util.location.BdLocationListener;
import cn.teldavel.symall.util.location.BdLocationUtil;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.utils.permission.PermissionDialogFragment;
import cn.teldavel.symall.utils.permission.PermissionUtil;
import cn.teldavel.symall.view.HomeHeadlineView;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;
import cn.teldavel.symall.widget.recyclerview.AutoPollRecyclerView;
import cn.teldavel.symall.widget.recyclerview.layout_manager.MyStaggerGridLayoutManager;
import cn.teldavel.symall.widget.recyclerview.layout_manager.RepeatLayoutManager;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ShoppingFragment extends BaseMVPFragment<ShoppingPresenter> implements ShoppingContract.IShoppingView {
    /**
     * Keys of the action/title map that click handlers build before calling interceptAction; the
     * pop-up lists write the literal key "action", which is the same string as this constant.
     */
    public static String INTERCEPT_ACTION = "action";
    public static String INTERCEPT_TITLE = "title";
    /**
     * Static, so it is shared by every instance: refreshShoppingInfo sets it when the host's last
     * index is not 0, and the next lazyLoadEveryTime consumes it, reloads the page with pop-ups
     * and clears it.
     */
    public static boolean refreshOnLazy;
    private IndexActivity indexActivity;
    /**
     * When true, the next home index answer opens the pop-up ads. It is set on init, by refresh
     * requests and when a coupon click needs a login, and it is cleared once a pop-up has been
     * shown.
     */
    private boolean isAlertWindow;
    private ShoppingMultipleItemAdapter multipleItemAdapter;
    private BdLocationUtil bdLocationUtil;
    /**
     * Only a successful fix overwrites these strings, so until then unifyToken and any other
     * reader get "0" for both.
     */
    private String lat = "0";
    private String lng = "0";
    private PermissionDialogFragment permissionDialogFragment;
    /**
     * Set by pull-to-refresh and cleared by whichever answer arrives first (data, empty content,
     * error, request failure or no network), each of which also closes the refresh header.
     */
    private boolean isRefresh;
    /**
     * After a failed or denied location, refresh and the error retry both re-enter the permission
     * and location flow instead of reloading the page directly.
     */
    private boolean isLocatedFailed;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * Gate for refreshShoppingInfo; it stays false until setNeedRefresh turns it on.
     */
    private boolean needRefresh = false;// 是否需要刷新
    private AlertWindowFragment alertWindowFragment;
    /**
     * Pop-up paging state: alterAdList is the list being paged, alterPosition the index to open
     * next, and hasNextAlertWindow tells onResume and lazy loads to reopen the dialog at that
     * index.
     */
    private int alterPosition = 0;
    private List<Map<String, Object>> alterAdList;
    private List<Map<String, Object>> popAdList;
    private boolean hasNextAlertWindow = false;
    /**
     * True while the white text style is applied; the host can read it through isChangeBackground.
     */
    private boolean changeBackground;// 是否改变背景颜色
    private String changeColor;
    private String backGroundImageUrl;
    /**
     * Drag state for the float ad: the touch point inside the view at press time, used to turn
     * each move event into a displacement.
     */
    private float downX;
    private float downY;
    /**
     * The view's x when the finger went down; on release it is compared with the x before snapping
     * to tell a tap from a drag.
     */
    float downViewX = 0;
    private GridSpacingItemDecoration findsItemDecoration;// 发现
    private GridSpacingItemDecoration findMerchantItemDecoration;// 发现优良商家
    private GridSpacingItemDecoration overseaItemDecoration;// 全球购

    private CountTimeHandler countTimeHandler;
    /**
     * Remaining sale time in milliseconds, lowered by 1000 on every countdown tick.
     */
    private long endTime;
    /**
     * Horizontal scroll of the navigation grid, summed from onScrolled deltas, which places the
     * scroll indicator.
     */
    private float endX;
    /**
     * Guards against attaching the navigation scroll listener more than once, because the same
     * RecyclerView is reused on every reload.
     */
    private boolean navigationLoad = false;// 是否已添加导航栏的滚动监听
    /**
     * Ads from the latest home index. Entry pageNo - 1 is spliced into recommendation page pageNo.
     */
    private List<HomeIndexInfo.RecommendAdsDTO> recommendAdsDTOList;

    /**
     * One countdown tick. It takes a second off endTime and sends what=1 with the formatted time
     * while time remains, or what=0 once it reaches zero or below. Example: endTime 2500 becomes
     * 1500 (what=1), then 500 (what=1), then -500 (what=0). The handler either schedules the next
     * tick or ends the countdown, so the runnable never reposts itself.
     */
    Runnable countTimeRunnable = new Runnable() {
        @Override
        public void run() {
            endTime = endTime - 1000;
            Message message = countTimeHandler.obtainMessage();
            if (endTime > 0) {
                message.obj = DateUtil.parseTime(endTime);
                message.what = 1;
            } else {
                message.what = 0;
            }
            countTimeHandler.sendMessage(message);
        }
    };

    FrameLayout flFestivalAd;
    FrameLayout flSearch;
    LinearLayout llShoppingHeader;
    NestedScrollView nsShopping;
    LinearLayout llNavigation;
    ProgressLayout layoutProgress;
    SmartRefreshLayout refreshLayout;
    ClassicsHeader refreshLayoutHeader;
    FrameLayout flShopping;
    FrameLayout flNavigationIndicator;
    RecyclerView rvNavigation;
    View navigationIndicator;
    AutoPollRecyclerView rvTopAd;
    BGABanner topAdBanner;
    RecyclerView rvOverseaAd;
    BGABanner overseaBanner;
    ImageView ivShoppingTopBackground;// 活动背景图片
    ImageView ivShoppingHeaderBackground;// 活动导航背景图片
    ImageView ivShoppingScrollBackground;// 活动滚动背景图片
    ImageView ivFestivalAdBackground;
    AutoPollRecyclerView rvFestivalAd;
    RoundCornerImageView ivSaleSpecial;
    RoundCornerImageView ivSaleSupermarket;
    TextView tvAddress;// 当前地址
    TextView tvScan;// 扫码
    TextView tvSaleSpecial;// 特价
    TextView tvSaleSupermarket;// 超市
    TextView tvSaleSpecialTime;// 抢购具体时间
    RecyclerView rvSaleSpecial;
    RecyclerView rvSaleSupermarket;
    AutoPollRecyclerView rvFindMerchant;
    ImageView ivFindMerchantMore;
    TextView tvFindMerchantSubTitle;
    RecyclerView rvFinds;
    AutoPollRecyclerView rvHotArea;
    TextView tvHotAreaSubTitle;
    TextView tvOverseaSubTitle;
    RecyclerView rvRecommend;
    TextView tvRecommendProductSubTitle;
    /**
     * pageNo is 1-based and hasNext comes from the latest recommendation answer; together they
     * decide whether load-more fires.
     */
    private RecommendProductAdapter recommendProductAdapter;
    private MyStaggerGridLayoutManager staggeredGridLayoutManager;
    private boolean hasNext;
    private int pageNo = 1;
    LinearLayout llNotice;
    HomeHeadlineView indexNoticeHv;
    ImageView ivNotice;
    LinearLayout llSale;
    ImageView ivFloatAd;
    ImageView ivClose;
    LinearLayout llFloat;
    LinearLayout llOversea;
    LinearLayout llFindMerchant;
    LinearLayout llHotArea;
    LinearLayout llRecommend;
    LinearLayout llSaleSpecial;
    LinearLayout llSaleSupermarket;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_shopping;
    }

    @Override
    protected ShoppingPresenter getPresenter() {
        return new ShoppingPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        isAlertWindow = true;
        countTimeHandler = new CountTimeHandler(this);

        // Most click paths and refreshShoppingInfo go through indexActivity, so this fragment
        // depends on being hosted by IndexActivity.
        if (getActivity() != null && getActivity() instanceof IndexActivity) {
            indexActivity = ((IndexActivity) getActivity());
        }
        if (multipleItemAdapter == null) {
            multipleItemAdapter = new ShoppingMultipleItemAdapter(indexActivity);
        }

        // If the last location attempt failed, the permission and location flow runs again and
        // loads the page once it resolves; otherwise the home index is reloaded straight away.
        refreshLayout.setOnRefreshListener(layout -> {
            isRefresh = true;
            if (isLocatedFailed) {
                showPermissionDialogFragment();
            } else {
                getShoppingInfo();
            }
        });
        // pageNo moves forward before the request; getRecommendProduct moves it back if there is
        // no network.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (hasNext) {
                pageNo++;
                getRecommendProduct();
            }
        });
        // On success the fix is saved both as located info and as the chosen address, the client
        // is stopped, the header is refreshed and stores near the fix are requested. The page
        // itself loads later, from showStore. On failure the page loads without a store.
        bdLocationUtil = new BdLocationUtil(CoreApplication.getInstance(), new BdLocationListener() {
            @Override
            public void locatedSuccess(BDLocation bdLocation) {
                mSharedPreferencesUtil.putLocatedInfo(bdLocation);
                // Saving the chosen address before setAddress is what makes the header show the
                // new place.
                mSharedPreferencesUtil.putChooseAddress(mContext, bdLocation);
                bdLocationUtil.stopLocation();
                isLocatedFailed = false;
                setAddress();
                lat = String.valueOf(bdLocation.getLatitude());
                lng = String.valueOf(bdLocation.getLongitude());
                getStore(lat, lng);
            }

            @Override
            public void locatedFailure() {
                locateFailed();
                bdLocationUtil.stopLocation();
                getShoppingInfo();
            }
        });
        recommendProductAdapter = new RecommendProductAdapter();
        // A 12dp gap. Items whose view type is not 0 get it as a top margin. The left column gets
        // 12dp outside and 6dp inside, the right column the mirror of that, so the middle gutter
        // totals 12dp. Items of view type 0 get no offsets.
        int space = DeviceUtil.dp2px(12);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemViewType = recommendProductAdapter.getItemViewType(parent.getChildAdapterPosition(view));
                if (itemViewType != 0) {
                    int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                    outRect.top = space;
                    if (spanIndex == 0) {
                        outRect.left = space;
                        outRect.right = space / 2;
                    }else {
                        outRect.right = space;
                        outRect.left = space / 2;
                    }
                }
            }
        };
        // Two vertical columns. GAP_HANDLING_NONE keeps the layout manager from moving items
        // between columns after a scroll.
        staggeredGridLayoutManager = new MyStaggerGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, mContext);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvRecommend.addItemDecoration(itemDecoration);
        rvRecommend.setLayoutManager(staggeredGridLayoutManager);
        rvRecommend.setAdapter(recommendProductAdapter);
        // iv_ad is visible only on spliced ad rows and routes to the ad's url. The cart icon goes
        // through addToCart, which can also open the product page.
        recommendProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RecommendProduct product = recommendProductAdapter.getItem(position);
            int viewId = view.getId();
            if (viewId == R.id.iv_ad) {
                Map<String, Object> map = new HashMap<>();
                map.put(INTERCEPT_ACTION, product.getUrl());
                map.put(INTERCEPT_TITLE, product.getTitle());
                interceptAction(map, mContext);
            } else if (viewId == R.id.iv_basket_cart) {
                addToCart(product);
            }
        });
        recommendProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendProduct product = recommendProductAdapter.getItem(position);
            goProductDetail(String.valueOf(product.getId()), product.getMerchantCode());
        });
        // While the scroll is within the top background's height, a negative top margin equal to
        // the scroll moves the image up with the content. Width and height are pinned to the
        // current measured size so that changing the margin does not resize it. Past that height
        // the last margin stays as it was.
        nsShopping.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY <= ivShoppingTopBackground.getHeight()) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivShoppingTopBackground.getLayoutParams();
                params.width = ivShoppingTopBackground.getWidth();// 更改布局参数
                params.height = ivShoppingTopBackground.getHeight();
                params.topMargin = -scrollY;
                ivShoppingTopBackground.setLayoutParams(params);
            }
        });
        // The home index is not requested here; it is loaded by showStore, by a location failure
        // or denial, or by the error retry.
        showPermissionDialogFragment();
        // Rechecks the saved login token with the server, passing the current lat and lng.
        if (CoreApplication.isLogin())
            checkLoginStatus();
    }

    // 到家商城门店
    private void getStore(String lat, String lng) {
        // Answers arrive in showStore. Without a network no request is sent.
        if (NetWorkUtil.isNetworkAvailable(mContext, false)) {
            mPresenter.getHomeStore(lat, lng);
        }
    }

    @Override
    public void showStore(StoreItem storeItem) {
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        if (chooseAddress == null) {
            return;
        }
        if (storeItem != null) {
            StoreSuperMarket storeSuperMarket = getSuperMarketStore(storeItem.getSupermarketStores());
            StoreTakeOut storeTakeOut = storeItem.getTakeOutStore();
            if (storeSuperMarket != null) {
                String storeCode = storeSuperMarket.getStoreCode();
                mSharedPreferencesUtil.put("warehouse", storeCode);
            }
            chooseAddress.setStoreItem(storeItem);
            chooseAddress.setStoreSuperMarket(storeSuperMarket);
            chooseAddress.setStoreTakeOut(storeTakeOut);
            mSharedPreferencesUtil.putChooseAddress(mContext, chooseAddress);
            getShoppingInfo();
        }
    }

    /**
     * Returns the first supermarket flagged as selected, or null for a null or empty list or when
     * none is flagged.
     */
    public StoreSuperMarket getSuperMarketStore(List<StoreSuperMarket> storeSuperMarkets) {
        if (storeSuperMarkets != null && storeSuperMarkets.size() > 0) {
            StoreSuperMarket supermarket = null;
            for (int i = 0; i < storeSuperMarkets.size(); i++) {
                supermarket = storeSuperMarkets.get(i);
                if (supermarket.isSelected()) {
                    return supermarket;
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyUtil.clearLoadDialog();
        setAddress();
        if (hasNextAlertWindow) {
            showAlertWindow(alterAdList, alterPosition);
        }
    }

    @Override
    protected void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        setAddress();
        if (hasNextAlertWindow) {
            showAlertWindow(alterAdList, alterPosition);
        }
        if (refreshOnLazy) {
            setAlertWindow(true);
            getShoppingInfo();
            refreshOnLazy = false;
        }
    }

    public ShoppingFragment setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
        return this;
    }

    /**
     * Does nothing until setNeedRefresh(true). When the host's last index is 0 it reloads now with
     * pop-ups enabled; otherwise the reload waits for the next lazyLoadEveryTime.
     */
    public void refreshShoppingInfo() {
        if (!needRefresh) {
            return;
        }
        if (indexActivity.getLastIndex() == 0) {
            setAlertWindow(true);
            getShoppingInfo();
        } else {
            refreshOnLazy = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears any loading dialog left over from a request, as onResume does.
        MyUtil.clearLoadDialog();
    }

    /**
     * 显示权限权限提示对话框
     */
    private void showPermissionDialogFragment() {
        // Runtime permissions do not exist below API 23, so location starts straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startLocate();
            return;
        }
        boolean hasPermissions = PermissionUtil.getInstance(mContext).hasPermissions(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The explanation dialog appears only when neither fine nor coarse location is granted; if
        // either one is granted, location starts. Any earlier dialog is dismissed first so two
        // never stack. Cancel marks location as failed and shows the error page with its retry.
        // Apply goes on to checkPermission.
        if (hasPermissions) {
            startLocate();
        } else {
            RxPermissions rxPermissions = new RxPermissions(mContext);
            boolean isGranted1 = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
            boolean isGranted2 = rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (!isGranted1 && !isGranted2) {
                if (permissionDialogFragment != null) {
                    permissionDialogFragment.dismiss();
                    permissionDialogFragment = null;
                }
                permissionDialogFragment = PermissionDialogFragment.newInstance(getResources().getString(R.string.permission_location),
                        getResources().getString(R.string.permission_location_effect),
                        "通过允许定位获得附近商家门店!");
                // showAllowingStateLoss lets the dialog appear even after the fragment's state has
                // been saved.
                permissionDialogFragment.showAllowingStateLoss(getChildFragmentManager(), "PermissionDialogFragment");
                permissionDialogFragment.setPermissionListener(new PermissionDialogFragment.PermissionDialogFragmentListener() {
                    @Override
                    public void onCancel() {
                        locateFailed();
                        showError("");
                    }

                    @Override
                    public void onApply() {
                        checkPermission();
                    }
                });
            } else {
                startLocate();
            }
        }
    }

    /**
     * Without a network the system permission request is skipped and the error page is shown,
     * marked as a location failure so its retry comes back here.
     */
    public void checkPermission() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            checkLocationPermission();
        } else {
            locateFailed();
            showError("");
        }
    }

    /**
     * 启动定位功能
     */
    private void startLocate() {
        // Shows a locating-in-progress label in the header, then starts the location client on a
        // new thread. Results come back through the listener set in initEventAndData.
        tvAddress.setText("正在定位...");
        new Thread(() -> bdLocationUtil.startLocate()).start();
    }

    /**
     * 检查定位权限
     */
    private void checkLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        // RxPermissions emits a single combined result for the two permissions. When it is false,
        // the page still loads without a location after a toast, and isLocatedFailed makes the
        // next refresh ask again.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        startLocate();
                    } else {
                        MyUtil.showToast("您已拒绝开启定位权限，将会影响您的购物体验!");
                        locateFailed();
                        getShoppingInfo();
                    }
                });
    }

    /**
     * 定位失败时的操作
     */
    private void locateFailed() {
        // The header (the chosen address, or the failure label without one) is reset only after
        // 2 seconds, but the warehouse key and the failure flag are set immediately.
        new Handler().postDelayed(this::setAddress, 2000);
        mSharedPreferencesUtil.put("warehouse", "sjmd");
        isLocatedFailed = true;
    }

    private void checkLoginStatus() {
        // Only a logged-in user with a network sends the member id and token for validation; the
        // answer arrives in showUnifyTokenResult.
        if (CoreApplication.isLogin() && NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.unifyToken(CoreApplication.getSyMemberId(), CoreApplication.getSyToken(), lat, lng);
        }
    }

    @Override
    public void showUnifyTokenResult(boolean isUnifySuccess) {
        // When the token is rejected, the saved token and member id are removed and the login
        // screen slides up from the bottom. Nothing happens when it is accepted.
        if (!isUnifySuccess) {
            MyUtil.showToast(R.string.login_over_date);
            mSharedPreferencesUtil.remove("token");
            mSharedPreferencesUtil.remove("memberId");
            indexActivity.startActivity(new Intent(indexActivity, LoginActivity.class));
            indexActivity.overridePendingTransition(R.anim.push_bottom_in, R.anim.no_change);
        }
    }

    public void setAddress() {
        // Shows the saved chosen address's place name in the header. When there is no saved
        // address or the name is empty, it shows the location-failed label instead.
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        if (chooseAddress == null) {
            tvAddress.setText("定位失败");
            return;
        }
        String placeName = chooseAddress.getPlaceName();
        String chosenPlaceName = chooseAddress.getPlaceName();
        if (!TextUtils.isEmpty(chosenPlaceName)) {
            placeName = chosenPlaceName;
        }
        if (TextUtils.isEmpty(placeName)) {
            placeName = "定位失败";
        }
        tvAddress.setText(placeName);
    }

    public void getShoppingInfo() {
        // The presenter is recreated if it was released, so callers need not check it.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (mPresenter == null) {
                mPresenter = new ShoppingPresenter(mContext, this);
            }
            mPresenter.getHomeIndex();
        } else {
            // Offline without a refresh, the whole page switches to the error view. During a
            // refresh the shown content is kept, and only the header is closed as failed.
            if (!isRefresh) {
                showError(null);
            } else {
                isRefresh = false;
                refreshLayout.finishRefresh(false);
            }
        }
    }

    /**
     * 首页信息请求失败
     */
    @Override
    public void getHomeIndexFailure() {
        // Only a pending refresh is closed here; the progress layout is left in whatever state it
        // was.
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 弹窗
     */
    private void showAlertWindow(List<Map<String, Object>> dataList, int pos) {
        // Opens the pop-up for entry pos of a list and replaces any dialog already showing.
        // Dismissal calls showNextFragment, which pages on until the last entry and then resets
        // alterPosition to 0. A click records the next index before acting, so returning from the
        // action lets onResume continue. Example: 3 ads, click on index 0: hasNextAlertWindow
        // becomes true and alterPosition 1, so ad 1 opens when the screen resumes.
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        alterAdList = dataList;
        // Cleared before the new dialog opens, so onResume does not open the same ad a second
        // time.
        hasNextAlertWindow = false;
        dismissAlertWindowFragment();
        alertWindowFragment = AlertWindowFragment.newInstance(alterAdList, pos);
        alertWindowFragment.setAlertWindowListener(new AlertWindowFragment.AlertWindowListener() {
            @Override
            public void showNextFragment(int position) {
                int size = alterAdList.size();
                hasNextAlertWindow = (position + 1) < size;
                if (hasNextAlertWindow) {
                    alterPosition = position + 1;
                    showAlertWindow(alterAdList, alterPosition);
                } else {
                    alterPosition = 0;
                }
            }

            @Override
            public void onClick(int position, Map<String, Object> item) {
                String action = String.valueOf(item.get("action"));
                int size = alterAdList.size();
                hasNextAlertWindow = (position + 1) < size;
                if (hasNextAlertWindow) {
                    alterPosition = position + 1;
                }
                // For the new-user coupon the dialog stays open; receiveRegisterCoupon either
                // closes it after success or resets the chain when a login is needed.
                if (action.contains("func:url=receiveRegCoupon")) {// 如果是新人优惠券的话
                    receiveRegisterCoupon();
                } else {
                    interceptAction(item, mContext);
                    dismissAlertWindowFragment();
                }
            }
        });
        alertWindowFragment.show(getChildFragmentManager(), "AlertWindowFragment");
        isAlertWindow = false;
    }

    public ShoppingFragment setHasNextAlertWindow(boolean hasNextAlertWindow) {
        this.hasNextAlertWindow = hasNextAlertWindow;
        return this;
    }

    private void dismissAlertWindowFragment() {
        // Only a visible dialog is dismissed and forgotten; a reference to a dialog that is not
        // visible is kept.
        if (alertWindowFragment != null && alertWindowFragment.isVisible()) {
            alertWindowFragment.dismiss();
            alertWindowFragment = null;
        }
    }

    private ShoppingItem getAlertItem(List<ShoppingItem> items) {
        return getShoppingItem(items, ShoppingComponent.TYPE_POP);
    }

    /**
     * 是否已经关闭广告
     */
    private boolean hasClosedAd;

    /**
     * 显示浮动广告
     */
    private void showFloatAd(ShoppingItem item) {
        if (item == null) {
            llFloat.setVisibility(View.GONE);
            return;
        }
        List<Map<String, Object>> items = item.getItems();
        Map<String, Object> map = items.get(0);
        if (map == null) {
            llFloat.setVisibility(View.GONE);
            return;
        }
        llFloat.setVisibility(View.VISIBLE);
        String url = map.get("image").toString();
        if (url.contains(".gif")) {
            GlideImageLoader.loadGif(mContext, ivFloatAd, url);
        } else {
            GlideImageLoader.loadImage(mContext, ivFloatAd, url);
        }
        ivClose.setOnClickListener(v -> {
            llFloat.setVisibility(View.GONE);
            hasClosedAd = true;
        });
        setViewMove(llFloat, map);
    }

    /**
     * 活动背景
     */
    private void showBackGroundItem(List<ShoppingItem> items) {
        ShoppingItem item = getBackground(items);
        if (item == null) {
            setBackGround(false, "", "");
            return;
        }
        List<Map<String, Object>> bgItems = item.getItems();
        if (bgItems == null || bgItems.size() <= 0) {
            setBackGround(false, "", "");
            return;
        }
        String value = String.valueOf(bgItems.get(0).get("value"));
        backGroundImageUrl = String.valueOf(bgItems.get(0).get("image"));
        if (TextUtils.isEmpty(value) && TextUtils.isEmpty(backGroundImageUrl)) {
            setBackGround(false, "", "");
            return;
        }
        setBackGround(true, value, backGroundImageUrl);
    }

    private void setBackGround(boolean bgHasColor, String bgcolor, String image) {
    }

    public boolean isChangeBackground() {
        return changeBackground;
    }

    public String getChangeColor() {
        return changeColor;
    }

    private ShoppingItem getBackground(List<ShoppingItem> items) {
        return getShoppingItem(items, ShoppingComponent.type_background);
    }

    /**
     * Linear search for the first item whose id equals the given id; returns null for a null or
     * empty list or when nothing matches. Calling equals on the id argument tolerates items with a
     * null id.
     */
    private ShoppingItem getShoppingItem(List<ShoppingItem> items, String id) {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                ShoppingItem item = items.get(i);
                if (id.equals(item.getId())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 设置View可移动
     */
    private void setViewMove(View view, final Map<String, Object> map) {
        // Screen size, used to keep the dragged view on screen. The usable height leaves out 80 +
        // 32 = 112dp at the bottom.
        WindowManager wm = (WindowManager) CoreApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        final int width = outMetrics.widthPixels;
        //目标高度不能超过原来的高度
        final int height = outMetrics.heightPixels - DeviceUtil.dp2px(mContext, 80 + 32);
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                // Returning true claims the gesture, so move and up events reach this listener
                // too.
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    downViewX = view.getX();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // event.getX is relative to the view, which moves with the finger, so the
                    // distance from the press point is the new step each time, not the total drag.
                    float moveX = event.getX() - downX;
                    float moveY = event.getY() - downY;

                    float x = view.getX();
                    float y = view.getY();
                    int viewWidth = view.getWidth();
                    int viewHeight = view.getHeight();

                    float nextX = x + moveX;
                    float nextY = y + moveY;
                    // Clamps the view to the screen. Example: screen 1080px, view 150px wide,
                    // nextX 1000: 1000 + 150 > 1080, so x becomes 930. Anything at or below 0 pins
                    // to the left edge.
                    if ((nextX + viewWidth) > width) {
                        view.setX(width - viewWidth);
                    } else if (nextX <= 0) {
                        view.setX(0);
                    } else {
                        view.setX(nextX);
                    }
                    if ((nextY + viewHeight) > height) {
                        view.setY(height - viewHeight);
                    } else if (nextY <= 0) {
                        view.setY(0);
                    } else {
                        view.setY(nextY);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // Snaps to the nearer side by comparing the left edge with half the screen
                    // width. Example: x 600 > 540 pushes the view to 1080 - 150 = 930. A release
                    // at the press position counts as a tap and runs the ad's action, then falls
                    // through to return false; a drag returns true.
                    float viewX = view.getX();
                    if (view.getX() > width / 2) {
                        view.setX(width - view.getWidth());
                    } else {
                        view.setX(0);
                    }
                    if (downViewX == viewX) {
                        interceptAction(map, mContext);
                    } else {
                        return true;
                    }
                    break;
            }

            return false;
        });
    }

    private ShoppingItem getFloatItem(List<ShoppingItem> items) {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                ShoppingItem item = items.get(i);
                if (ShoppingComponent.TYPE_FLOAT_AD.equals(item.getId())) {
                    return item;
                }
            }
        }
        return null;
    }

    public void interceptAction(Map<String, Object> item, Context mContext) {
        // Every click goes through the host activity, which decides what the action string opens.
        indexActivity.interceptAction(item, mContext);
    }

    @Override
    public void showLoading() {
        // Only when content is not already showing, so a reload over visible content does not
        // blank it; an invisible progress layout is made visible as well.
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
        // A refresh still pending here brought no home index (an empty answer).
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        // Every switch to content restarts the recommendation list from page 1.
        initRecommendProduct();
    }

    @Override
    public void showError(String errorMsg) {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        layoutProgress.showError(v -> {
            if (isLocatedFailed) {
                showPermissionDialogFragment();
            } else {
                getShoppingInfo();
            }
        });
    }

    /* =============================================到家商城============================================= */

    // 搜索扫码
    void onClick(View view) {
        // Dispatches header clicks by view id: the search box and its text both open search, the
        // address opens the address picker, and scan opens the scanner.
        switch (view.getId()) {
            case R.id.fl_search:
            case R.id.tv_search:
                goSearch();
                break;
            case R.id.tv_address:
                gotoChooseAddress();
                break;
            case R.id.tv_scan:
                startActivity(new Intent(mContext, CaptureActivity.class));
                break;
        }
    }

    /**
     * 点击搜索
     */
    private void goSearch() {
        // Without a network nothing happens; the search screen is opened in its "newhome" mode.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, SearchActivity.class);
            intent.putExtra("searchType", "newhome");
            startActivity(intent);
        }
    }

    /**
     * 选择地址
     */
    private void gotoChooseAddress() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, IndexChooseAddressActivity.class);
            // The flag tells the address picker it was opened from this header.
            intent.putExtra("flag", IndexChooseAddressActivity.flag_address_index);
            startActivity(intent);
        }
    }

    /**
     * 领取新人优惠券
     */
    private void receiveRegisterCoupon() {
        // Logged in: the coupon is requested and the answer arrives in
        // receiveRegisterCouponSuccess. Not logged in: the pop-up chain is reset to start from the
        // beginning on the next home index answer, and the open dialog closes. Offline: nothing
        // happens and the dialog stays.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (CoreApplication.isLogin(mContext)) {
                mPresenter.receiveRegisterCoupon(CoreApplication.getSyMemberId());
            } else {
                isAlertWindow = true;
                alterPosition = 0;
                hasNextAlertWindow = false;
                dismissAlertWindowFragment();
            }
        }
    }

    /**
     * 领取新人优惠券成功后的回调
     */
    @Override
    public void receiveRegisterCouponSuccess() {
        // After a successful claim the dialog closes and the user is taken to their coupon list.
        dismissAlertWindowFragment();
        goMineTicket();
    }

    @Override
    public void receiveRegisterCouponFailure() {

    }

    /**
     * 跳入我的优惠券页面
     */
    private void goMineTicket() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, MineTicketActivity.class));
        }
    }

    /**
     * Chainable setter; true makes the next home index answer open the pop-ups.
     */
    public ShoppingFragment setAlertWindow(boolean alertWindow) {
        this.isAlertWindow = alertWindow;
        return this;
    }

    /**
     * 显示首页数据
     *
     * @param homeIndexInfo 首页数据
     */
    @Override
    public void showHomeIndexInfo(HomeIndexInfo homeIndexInfo) {
        // A pending refresh is closed as successful even when the data then turns out null, which
        // switches to the error page. Background runs first because it sets the text style and
        // status bar. The recommend ads are kept for addAd when recommendation pages arrive. The
        // float ad is skipped after the user closed it, and pop-ups open only while isAlertWindow
        // is set.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            isRefresh = false;
        }
        if (homeIndexInfo == null) {
            showError("");
        } else {
            showBackground(homeIndexInfo);
            showNavigation(homeIndexInfo);
            showTopAd(homeIndexInfo);
            showFestivalAd(homeIndexInfo);
            showNotice(homeIndexInfo);
            showSale(homeIndexInfo);
            showFindMerchant(homeIndexInfo);
            showFinds(homeIndexInfo);
            showHotArea(homeIndexInfo);
            showOverseaBanner(homeIndexInfo);
            showOverseaAd(homeIndexInfo);

            recommendAdsDTOList = homeIndexInfo.getRecommendAds();
            if (!hasClosedAd) {
                showFloatAd(homeIndexInfo);
            }
            if (isAlertWindow) {
                showAlertWindow(homeIndexInfo);
            }
        }
    }

    private void showBackground(HomeIndexInfo data) {
        // Without a dict, the background, text colours and festival image all keep their previous
        // state.
        HomeIndexInfo.DictDTO dict = data.getDict();
        if (dict == null) {
            return;
        }

        HomeIndexInfo.DictDTO.BackgroundDTO background = dict.getBackground();
        if (background != null) {
            background.setValue("");
            if (!TextUtils.isEmpty(background.getValue())) {
                flShopping.setBackgroundColor(Color.parseColor("#" + background.getValue()));
            } else {
                flShopping.setBackgroundResource(R.color.base_bg);
            }
        } else {
            flShopping.setBackgroundResource(R.color.base_bg);
        }

        // Only the exact value "ffffff" gives the white style; any other value, an empty one or a
        // missing entry gives the black style.
        HomeIndexInfo.DictDTO.WordColorDTO wordColor = dict.getWordColor();
        if (wordColor != null) {
            String value = wordColor.getValue();
            if (!TextUtils.isEmpty(value)) {
                if ("ffffff".equals(value)) {
                    showWhiteFont();
                } else {
                    showBlackFont();
                }
            } else {
                showBlackFont();
            }
        } else {
            showBlackFont();
        }

        // The host's status bar is updated after changeBackground has been set by one of the two
        // styles above.
        indexActivity.setStatusBarShopping();

        // The festival image is loaded into the top background and also decoded as a bitmap, which
        // is then split into a header part and a scrolling part.
        HomeIndexInfo.DictDTO.FestivalImageDTO festivalImage = dict.getFestivalImage();
        if (festivalImage != null) {
            if (!TextUtils.isEmpty(festivalImage.getValue())) {
                GlideImageLoader.loadImageWithPlaceHolder(ivShoppingTopBackground, festivalImage.getValue(), R.drawable.def_image);
                ivShoppingTopBackground.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(festivalImage.getValue())
                        .asBitmap()
                        .placeholder(R.drawable.def_image)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                int originalWidth = resource.getWidth();
                                int originalHeight = resource.getHeight();
                                if (originalWidth < 0) {
                                    return;
                                }
                                // The header slice is 96dp tall, and the bitmap is scaled so its
                                // width is at least the screen width. Example: screen 1080px, 96dp
                                // = 288px, image 540x600: scale 2 gives 1080x1200. Since 600 >
                                // 288, the header is the top 1080x288 and the scroll part the
                                // remaining 912px. An image no taller than 288px goes unscaled
                                // into the header, with no scroll part.
                                int actualHeight = DeviceUtil.dp2px(96);

                                int actualWidth;
                                if (originalWidth <= DeviceUtil.getScreenPixelsWidth(mContext)) {
                                    actualWidth = DeviceUtil.getScreenPixelsWidth(mContext);
                                } else {
                                    actualWidth = originalWidth;
                                }

                                ivShoppingTopBackground.setImageBitmap(resource);

                                // 计算缩放比例
                                float scaleWidth = ((float) actualWidth) / originalWidth;
                                // The same factor on both axes keeps the aspect ratio; a width
                                // already wider than the screen gives a factor of 1.
                                Matrix matrix = new Matrix();
                                matrix.postScale(scaleWidth, scaleWidth);


                                // 创建缩放后的图片
                                Bitmap scaledBitmap = Bitmap.createBitmap(resource, 0, 0, originalWidth, originalHeight, matrix, true);

                                // 图片不高于头部高度时头部显示原图
                                Bitmap headerImage = resource;
                                Bitmap scrollImage = null;
                                // 计算缩放后的图片高度
                                int scaledHeight = (int) (originalHeight * scaleWidth);
                                if (originalHeight > actualHeight) {
                                    // 截取头部图片
                                    headerImage = Bitmap.createBitmap(scaledBitmap, 0, 0, actualWidth, actualHeight);
                                    if (headerImage != null) {
                                        // 截取滚动条底部图片
                                        scrollImage = Bitmap.createBitmap(scaledBitmap, 0, actualHeight, actualWidth, scaledHeight - actualHeight);
                                    }
                                }

                                // 显示切割后的图片
                                if (headerImage != null) {
                                    ivShoppingHeaderBackground.setVisibility(View.VISIBLE);
                                    ivShoppingHeaderBackground.setImageBitmap(headerImage);
                                } else {
                                    ivShoppingHeaderBackground.setVisibility(View.GONE);
                                }

                                if (scrollImage != null) {
                                    ivShoppingScrollBackground.setVisibility(View.VISIBLE);
                                    ivShoppingScrollBackground.setImageBitmap(scrollImage);
                                } else {
                                    ivShoppingScrollBackground.setVisibility(View.GONE);
                                }
                            }
                        });
            } else {
                ivShoppingTopBackground.setVisibility(View.GONE);
            }
        } else {
            ivShoppingTopBackground.setVisibility(View.GONE);
        }
    }

    // 白色搜索框
    private void showWhiteFont() {
        // White text on the address and scan labels, with the selected state set on the search
        // box, address and scan views; changeBackground records the choice.
        tvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvScan.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        flSearch.setSelected(true);
        tvAddress.setSelected(true);
        tvScan.setSelected(true);
        changeBackground = true;
    }

    // 黑色搜索框
    private void showBlackFont() {
        // Black text, with the selected state cleared on the same three views; changeBackground
        // becomes false.
        tvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.base_font_black));
        tvScan.setTextColor(ContextCompat.getColor(mContext, R.color.base_font_black));
        flSearch.setSelected(false);
        tvAddress.setSelected(false);
        tvScan.setSelected(false);
        changeBackground = false;
    }

    /**
     * 显示导航栏
     */
    private void showNavigation(HomeIndexInfo data) {
        // A null or empty list leaves the previous navigation as it was.
        List<HomeIndexInfo.NavsDTO> navsDTOS = data.getNavs();
        if (navsDTOS == null || navsDTOS.size() <= 0) {
            return;
        }
        NavigationAdapter adapter = new NavigationAdapter();
        // A horizontal grid fills columns from top to bottom: more than 5 items gives 2 rows. Each
        // item is a fifth of the usable width, so up to 10 fit on screen, which is why the
        // indicator appears only above 10 items.
        int spanCount = navsDTOS.size() > 5 ? 2 : 1;
        flNavigationIndicator.setVisibility(navsDTOS.size() > 10 ? View.VISIBLE : View.GONE);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        rvNavigation.setLayoutManager(layoutManager);
        rvNavigation.setAdapter(adapter);
        adapter.setNewData(navsDTOS);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            HomeIndexInfo.NavsDTO item = adapter.getData().get(position);
            Map<String, Object> map = new HashMap<>();
            map.put(INTERCEPT_ACTION, item.getUrl());
            map.put(INTERCEPT_TITLE, item.getTitle());
            interceptAction(map, mContext);
        });
        // The indicator moves in proportion to the scroll. Example: range 1800px on a 1080px
        // screen leaves 720px; endX 360 gives 0.5; a 60px track with a 20px indicator then gives a
        // 20px translation.
        if (!navigationLoad) {
            rvNavigation.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    float actualDistanceX = rvNavigation.computeHorizontalScrollRange() - DeviceUtil.getScreenPixelsWidth(mContext);
                    endX += dx;
                    float scrollPercent = endX / actualDistanceX;
                    // 计算可供移动的总宽度
                    ViewGroup parent = (ViewGroup) navigationIndicator.getParent();
                    int indicatorTranslationWidth = parent.getWidth() - navigationIndicator.getWidth();
                    // 计算位移的距离(不是目标位置)
                    float distanceX = indicatorTranslationWidth * scrollPercent;
                    navigationIndicator.setTranslationX(distanceX);
                }
            });
            navigationLoad = true;
        }
    }

    /**
     * 显示顶部广告
     */
    private void showTopAd(HomeIndexInfo data) {
        // rvTopAd stays hidden either way; the banner shows when there are ads. With a single ad
        // autoplay is off, since there is nothing to rotate to.
        List<HomeIndexInfo.TopAdsDTO> topAdsDTOS = data.getTopAds();
        if (topAdsDTOS != null && topAdsDTOS.size() > 0) {
            rvTopAd.setVisibility(View.GONE);
            topAdBanner.setVisibility(View.VISIBLE);
            topAdBanner.setAutoPlayAble(topAdsDTOS.size() > 1);
            // The delegate handles page taps and the adapter fills each page's image; setData
            // inflates shopping_top_ad_item for every entry.
            topAdBanner.setDelegate((BGABanner.Delegate<View, HomeIndexInfo.TopAdsDTO>) (banner, itemView, model, position) -> {
                Map<String, Object> map = new HashMap<>();
                map.put(INTERCEPT_ACTION, model.getUrl());
                map.put(INTERCEPT_TITLE, model.getTitle());
                interceptAction(map, mContext);
            });
            topAdBanner.setAdapter((BGABanner.Adapter<View, HomeIndexInfo.TopAdsDTO>) (banner, itemView, model, position) -> {
                RoundCornerImageView ivTopAd = (RoundCornerImageView) itemView.findViewById(R.id.iv_top_ad);
                GlideImageLoader.loadImageWithPlaceHolder(ivTopAd, model.getImage(), R.drawable.def_image);
            });
            topAdBanner.setData(R.layout.shopping_top_ad_item, topAdsDTOS, null);
        } else {
            rvTopAd.setVisibility(View.GONE);
            topAdBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 显示节日广告
     */
    private void showFestivalAd(HomeIndexInfo data) {
        // The section's visibility follows isShow, while the background image and its click
        // handler are set whenever the data exists.
        HomeIndexInfo.FestivalAdDTO festivalAd = data.getFestivalAd();
        if (festivalAd == null) {
            flFestivalAd.setVisibility(View.GONE);
            return;
        }
        flFestivalAd.setVisibility(festivalAd.isShow() ? View.VISIBLE : View.GONE);
        GlideImageLoader.loadImageWithPlaceHolder(ivFestivalAdBackground, festivalAd.getImage(), R.drawable.def_image);
        List<HomeIndexInfo.FestivalAdDTO.ItemsDTO> items = festivalAd.getItems();
        ivFestivalAdBackground.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put(INTERCEPT_ACTION, festivalAd.getUrl());
            map.put(INTERCEPT_TITLE, festivalAd.getTitle());
            interceptAction(map, mContext);
        });
        if (items == null || items.size() <= 0) {
            rvFestivalAd.setVisibility(View.GONE);
            return;
        }
        rvFestivalAd.setVisibility(View.VISIBLE);
        FestivalAdAdapter adapter = new FestivalAdAdapter();
        AutoPollRecyclerView.LayoutManager layoutManager = null;
        // Three items or fewer sit in a fixed 3-column grid with auto-scroll off. More than three
        // get a looping horizontal layout that scrolls on its own; the old run is stopped before
        // the layout manager is swapped, then restarted.
        if (items.size() <= 3) {
            rvFestivalAd.setCanRun(false);
            layoutManager = new GridLayoutManager(mContext, 3);
            rvFestivalAd.setLayoutManager(layoutManager);
        } else {
            rvFestivalAd.stop();
            layoutManager = new RepeatLayoutManager(LinearLayoutManager.HORIZONTAL);
            rvFestivalAd.setLayoutManager(layoutManager);
            rvFestivalAd.setCanRun(true);
            rvFestivalAd.start();
        }
        rvFestivalAd.setAdapter(adapter);
        adapter.setNewData(items);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            HomeIndexInfo.FestivalAdDTO.ItemsDTO item = adapter.getItem(position);
            Map<String, Object> map = new HashMap<>();
            map.put(INTERCEPT_ACTION, item.getUrl());
            map.put(INTERCEPT_TITLE, item.getTitle());
            interceptAction(map, mContext);
        });
    }

    /**
     * 显示消息
     */
    private void showNotice(HomeIndexInfo data) {
        // Turns each headline into an action/title map for the headline view and starts it
        // rolling. A tap on a headline or on the row opens the news list for the section's
        // category id.
        if (data == null) {
            llNotice.setVisibility(View.GONE);
            return;
        }
        HomeIndexInfo.TopDTO topDTO = data.getTop();
        if (topDTO == null) {
            llNotice.setVisibility(View.GONE);
            return;
        }
        GlideImageLoader.loadImageWithPlaceHolder(ivNotice, topDTO.getImage(), R.drawable.news_icon_title);
        llNotice.setVisibility(topDTO.isShow() ? View.VISIBLE : View.GONE);
        HomeHeadlineAdapter adapter = new HomeHeadlineAdapter();
        List<HomeIndexInfo.TopDTO.ItemsDTO> items = topDTO.getItems();
        List<Map<String, Object>> tempList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            HomeIndexInfo.TopDTO.ItemsDTO itemsDTO = items.get(i);
            Map<String, Object> map = new HashMap<>();
            map.put(INTERCEPT_ACTION, itemsDTO.getUrl());
            map.put(INTERCEPT_TITLE, itemsDTO.getTitle());
            tempList.add(map);
        }
        adapter.setHeadlineClickListener(new HomeHeadlineAdapter.HeadlineClickListener() {
            @Override
            public void onClick() {
                goNewsList(topDTO.getCategoryId());
            }
        });
        adapter.setData(tempList);
        indexNoticeHv.setAdapter(adapter);
        indexNoticeHv.start();
        llNotice.setOnClickListener(v -> goNewsList(topDTO.getCategoryId()));
    }

    /**
     * 去新闻公告列表页面
     */
    private void goNewsList(String categoryId) {
        // Offline taps are ignored; the list is filtered by the category id extra.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, NewsListActivity.class);
            intent.putExtra(NewsListActivity.PARAM_ARTICLE_CATEGORY_ID, categoryId);
            startActivity(intent);
        }
    }

    /**
     * 显示促销
     */
    private void showSale(HomeIndexInfo data) {
        // Each half is built separately. A missing half is made INVISIBLE rather than GONE, so it
        // keeps its space in the layout.
        showSaleSupermarket(data);
        showSaleSpecial(data);
    }

    /**
     * Two-column grid of supermarket items; an item tap opens its product detail, and a tap on the
     * block follows the block's url.
     */
    private void showSaleSupermarket(HomeIndexInfo data) {
        HomeIndexInfo.SaleSupermarketDTO saleSupermarketDTO = data.getSaleSupermarket();
        if (saleSupermarketDTO != null) {
            llSaleSupermarket.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageWithPlaceHolder(ivSaleSupermarket, saleSupermarketDTO.getImage(), R.drawable.ad_def);
            tvSaleSupermarket.setText(saleSupermarketDTO.getTitle());
            List<HomeIndexInfo.SaleSupermarketDTO.ItemsDTO> items = saleSupermarketDTO.getItems();
            SaleSupermarketItemAdapter adapter = new SaleSupermarketItemAdapter();
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            rvSaleSupermarket.setLayoutManager(layoutManager);
            rvSaleSupermarket.setAdapter(adapter);
            adapter.setNewData(items);
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                HomeIndexInfo.SaleSupermarketDTO.ItemsDTO itemsDTO = adapter.getItem(position);
                goProductDetail(String.valueOf(itemsDTO.getId()), itemsDTO.getMerchantCode());
            });
            llSaleSupermarket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(INTERCEPT_ACTION, saleSupermarketDTO.getUrl());
                    map.put(INTERCEPT_TITLE, saleSupermarketDTO.getTitle());
                    interceptAction(map, mContext);
                }
            });
        } else {
            llSaleSupermarket.setVisibility(View.INVISIBLE);
        }
    }

    private void showSaleSpecial(HomeIndexInfo data) {
        // The remaining time from the server replaces endTime. Any pending tick is removed before
        // a new one is posted, so repeated reloads never run two countdowns. The time label shows
        // only while time remains, and the first tick comes one second later.
        HomeIndexInfo.SaleSpecialDTO saleSpecialDTO = data.getSaleSpecial();
        if (saleSpecialDTO != null) {
            llSaleSpecial.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageWithPlaceHolder(ivSaleSpecial, saleSpecialDTO.getImage(), R.drawable.ad_def);
            tvSaleSpecial.setText(saleSpecialDTO.getTitle());
            endTime = saleSpecialDTO.getRemainTime();
            removeCountTimer();
            if (endTime > 0) {
                tvSaleSpecialTime.setVisibility(View.VISIBLE);
                countTimeHandler.postDelayed(countTimeRunnable, 1000);
            } else {
                tvSaleSpecialTime.setVisibility(View.GONE);
            }
            List<HomeIndexInfo.SaleSpecialDTO.ItemsDTO> items = saleSpecialDTO.getItems();
            SaleSpecialItemAdapter adapter = new SaleSpecialItemAdapter();
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            rvSaleSpecial.setLayoutManager(layoutManager);
            rvSaleSpecial.setAdapter(adapter);
            adapter.setNewData(items);
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                HomeIndexInfo.SaleSpecialDTO.ItemsDTO itemsDTO = adapter.getItem(position);
                goProductDetail(String.valueOf(itemsDTO.getId()), itemsDTO.getMerchantCode());
            });
            llSaleSpecial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(INTERCEPT_ACTION, saleSpecialDTO.getUrl());
                    map.put(INTERCEPT_TITLE, saleSpecialDTO.getTitle());
                    interceptAction(map, mContext);
                }
            });
        } else {
            llSaleSpecial.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called when the countdown reaches zero: stops the ticks and reloads the home index, which
     * rebuilds the sale section from fresh data.
     */
    public void finishCountTimer(boolean isRefresh) {
        if (countTimeHandler != null) {
            countTimeHandler.removeCallbacks(countTimeRunnable);
        }
        getShoppingInfo();
    }

    /**
     * 继续postDelayed倒计时
     */
    private void continuePostDelayed() {
        // Schedules the next tick one second after the last one was handled.
        countTimeHandler.postDelayed(countTimeRunnable, 1000);
    }

    /**
     * Used before each new countdown and in onDestroy; safe to call before the handler exists.
     */
    public void removeCountTimer() {
        if (countTimeHandler != null) {
            countTimeHandler.removeCallbacks(countTimeRunnable);
        }
    }

    /**
     * 设置倒记时View的时间结果
     */
    private void setTimeViewText(List<String> result) {
        // Expects at least three strings, hour, minute and second, and joins them with colons,
        // e.g. ["01", "05", "09"] gives "01:05:09".
        String hour = result.get(0);
        String minute = result.get(1);
        String second = result.get(2);
        StringBuilder content = new StringBuilder(hour).append(":").append(minute).append(":").append(second);
        tvSaleSpecialTime.setText(content);
    }

    /**
     * 显示找好店
     */
    private void showFindMerchant(HomeIndexInfo data) {
        // A null section hides the block. Auto-scroll is stopped and turned off, leaving a plain
        // horizontal list. Item taps follow each merchant's url, and the more arrow follows the
        // section's url.
        HomeIndexInfo.GoodMerchantDTO goodMerchants = data.getGoodMerchants();
        if (goodMerchants == null) {
            llFindMerchant.setVisibility(View.GONE);
            return;
        }
        llFindMerchant.setVisibility(View.VISIBLE);
        tvFindMerchantSubTitle.setText(goodMerchants.getDesc());
        List<HomeIndexInfo.GoodMerchantDTO.ItemsDTO> items = goodMerchants.getItems();
        FindMerchantAdapter adapter = new FindMerchantAdapter();
        rvFindMerchant.stop();
        rvFindMerchant.setCanRun(false);
        rvFindMerchant.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvFindMerchant.setAdapter(adapter);
        adapter.setNewData(items);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            HomeIndexInfo.GoodMerchantDTO.ItemsDTO itemsDTO = adapter.getItem(position);
            Map<String, Object> map = new HashMap<>();
            map.put(INTERCEPT_ACTION, itemsDTO.getUrl());
            map.put(INTERCEPT_TITLE, itemsDTO.getTitle());
            interceptAction(map, mContext);
        });
        ivFindMerchantMore.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put(INTERCEPT_ACTION, goodMerchants.getUrl());
            map.put(INTERCEPT_TITLE, goodMerchants.getTitle());
            interceptAction(map, mContext);
        });
    }

    /**
     * 显示发现
     */
    private void showFinds(HomeIndexInfo data) {
        // Three-column grid, hidden when empty. The spacing decoration is added only once, because
        // decorations pile up on the same RecyclerView across reloads.
        List<HomeIndexInfo.FindsDTO> finds = data.getFinds();
        if (finds == null || finds.size() <= 0) {
            rvFinds.setVisibility(View.GONE);
            return;
        }
        rvFinds.setVisibility(View.VISIBLE);
        FindsAdapter adapter = new FindsAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        if (findsItemDecoration == null) {
            findsItemDecoration = new GridSpacingItemDecoration(3, DeviceUtil.dp2px(10), true);
            rvFinds.addItemDecoration(findsItemDecoration);
        }
        rvFinds.setLayoutManager(layoutManager);
        rvFinds.setAdapter(adapter);
        adapter.setNewData(finds);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            HomeIndexInfo.FindsDTO findsDTO = adapter.getItem(position);
            Map<String, Object> map = new HashMap<>();
            map.put(INTERCEPT_ACTION, findsDTO.getUrl());
            map.put(INTERCEPT_TITLE, findsDTO.getTitle());
            interceptAction(map, mContext);
        });
    }

    /**
     * 显示热门领域
     */
    private void showHotArea(HomeIndexInfo data) {
        // Horizontal strip of promotion images with auto-scroll off; the block is hidden when the
        // list is null or empty.
        List<HomeIndexInfo.PromotionsDTO> promotions = data.getPromotions();
        if (promotions == null || promotions.size() <= 0) {
            llHotArea.setVisibility(View.GONE);
            return;
        }
        llHotArea.setVisibility(View.VISIBLE);
        HotAreaAdapter adapter = new HotAreaAdapter();
        rvHotArea.stop();
        rvHotArea.setCanRun(false);
        rvHotArea.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvHotArea.setAdapter(adapter);
        adapter.setNewData(promotions);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            HomeIndexInfo.PromotionsDTO promotionsDTO = adapter.getItem(position);
            Map<String, Object> map = new HashMap<>();
            map.put(INTERCEPT_ACTION, promotionsDTO.getUrl());
            map.put(INTERCEPT_TITLE, promotionsDTO.getTitle());
            interceptAction(map, mContext);
        });
    }

    /**
     * 显示全球购广告
     */
    private void showOverseaBanner(HomeIndexInfo data) {
        // An empty list makes the block INVISIBLE, keeping its space. Autoplay runs only with more
        // than one banner, and taps follow each banner's url.
        List<HomeIndexInfo.BuyoutBannersDTO> buyoutBanners = data.getBuyoutBanners();
        if (buyoutBanners == null || buyoutBanners.size() <= 0) {
            llOversea.setVisibility(View.INVISIBLE);
            return;
        }
        llOversea.setVisibility(View.VISIBLE);
        overseaBanner.setAutoPlayAble(buyoutBanners.size() > 1);
        overseaBanner.setDelegate((BGABanner.Delegate<View, HomeIndexInfo.BuyoutBannersDTO>) (banner, itemView, model, position) -> {
            Map<String, Object> map = new HashMap<>();
            map.put(INTERCEPT_ACTION, model.getUrl());
            map.put(INTERCEPT_TITLE, model.getTitle());
            interceptAction(map, mContext);
        });
        overseaBanner.setAdapter((BGABanner.Adapter<View, HomeIndexInfo.BuyoutBannersDTO>) (banner, itemView, model, position) -> {
            RoundCornerImageView ivOverseaBannerItemView = (RoundCornerImageView) itemView.findViewById(R.id.iv_oversea_banner_item);
            GlideImageLoader.loadImageWithPlaceHolder(ivOverseaBannerItemView, model.getImage(), R.drawable.def_image);
        });
        overseaBanner.setData(R.layout.shopping_oversea_banner_item, buyoutBanners, null);
    }

    /**
     * 显示全球购广告
     */
    private void showOverseaAd(HomeIndexInfo data) {
        // A horizontal grid with 3 rows, so ads fill a column of three before moving right; an
        // empty list makes it INVISIBLE.
        List<HomeIndexInfo.BuyoutAdsDTO> buyoutAds = data.getBuyoutAds();
        if (buyoutAds == null || buyoutAds.size() <= 0) {
            rvOverseaAd.setVisibility(View.INVISIBLE);
            return;
        }
        rvOverseaAd.setVisibility(View.VISIBLE);
        OverseaAdAdapter adapter = new OverseaAdAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        rvOverseaAd.setLayoutManager(layoutManager);
        rvOverseaAd.setAdapter(adapter);
        adapter.setNewData(buyoutAds);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            HomeIndexInfo.BuyoutAdsDTO buyoutAdsDTO = adapter.getItem(position);
            Map<String, Object> map = new HashMap<>();
            map.put(INTERCEPT_ACTION, buyoutAdsDTO.getUrl());
            map.put(INTERCEPT_TITLE, buyoutAdsDTO.getTitle());
            interceptAction(map, mContext);
        });
    }

    private void getRecommendProduct() {
        // Answers arrive in showRecommend, which decides between replacing and appending by
        // pageNo.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getRecommendProduct(pageNo);
        } else {
            // Page 1 has no load-more in progress, so only later pages report a failed load-more
            // when offline, and step back so the next load-more asks for the same page.
            if (pageNo != 1) {
                pageNo--;
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    private void initRecommendProduct() {
        // Back to the first page, so the next answer replaces the list.
        pageNo = 1;
        getRecommendProduct();
    }

    @Override
    public void showRecommend(List<RecommendProduct> products, boolean hasNext) {
        // Page 1 replaces the list, and an empty page 1 hides the section and returns before
        // load-more is touched. Later pages are appended, even when empty. Load-more stays on only
        // while the server reports another page.
        this.hasNext = hasNext;
        if (pageNo == 1) {
            if (products != null && products.size() > 0) {
                llRecommend.setVisibility(View.VISIBLE);
                List<RecommendProduct> newData = addAd(products, pageNo);
                recommendProductAdapter.setNewData(newData);
            } else {
                llRecommend.setVisibility(View.GONE);
                return;
            }
        } else {
            llRecommend.setVisibility(View.VISIBLE);
            List<RecommendProduct> newData = addAd(products, pageNo);
            recommendProductAdapter.addData(newData);
        }
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(hasNext);
        refreshLayout.setEnableAutoLoadMore(hasNext);
    }

    private List<RecommendProduct> addAd(List<RecommendProduct> products, int pageNo) {
        // Returns the products unchanged when there are none, when there are no ads, or when the
        // page number is beyond the ad count. Otherwise it copies them and inserts ad pageNo - 1
        // before a random one of the first three products. Example: 10 products and pos 1 gives
        // p0, ad, p1, and so on. With 2 products pos is 0 or 1. A null ad entry yields a plain
        // copy.
        if (products == null || products.size() <= 0 || recommendAdsDTOList == null || recommendAdsDTOList.size() <= 0) {
            return products;
        }
        if (pageNo > recommendAdsDTOList.size()) {
            return products;
        }
        HomeIndexInfo.RecommendAdsDTO adsDTO = recommendAdsDTOList.get(pageNo - 1);
        List<RecommendProduct> temp = new ArrayList<>();
        Random random = new Random();
        int size = products.size();
        int pos = random.nextInt(size < 3 ? size : 3);
        for (int i = 0; i < size; i++) {
            if (i == pos && adsDTO != null) {
                RecommendProduct recommendProduct = new RecommendProduct();
                recommendProduct.setAd(true);
                recommendProduct.setTitle(adsDTO.getTitle());
                recommendProduct.setImage(adsDTO.getImage());
                recommendProduct.setUrl(adsDTO.getUrl());
                temp.add(recommendProduct);
            }
            temp.add(products.get(i));
        }
        return temp;
    }

    private void addToCart(RecommendProduct product) {
        // Returns quietly when not logged in or for a null product. A product that cannot be
        // bought shows its reasons. An addable product is added with quantity "1" and type
        // "common" when there is a network; otherwise the product page opens instead.
        if (!CoreApplication.isLogin(mContext)) {
            return;
        }
        if (product == null) {
            return;
        }
        String productId = String.valueOf(product.getId());
        String merchantCode = product.getMerchantCode();
        String productType = "common";
        if (!product.isBuy()) {
            MyUtil.showToast(product.getNotBuyReasons());
            return;
        }
        if (product.isCanAddCart()) {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                mPresenter.addToCart(merchantCode, productId, "1", "", productType);
            }
        } else {
            goProductDetail(productId, merchantCode);
        }
    }

    /**
     * 加入到购物车成功后的回调
     * 设置购物车数量
     */
    @Override
    public void addToCartSuccess(String cartQuantity) {
        // Stores the returned cart count globally and refreshes the host's cart badge; an empty
        // count changes nothing.
        if (!TextUtils.isEmpty(cartQuantity)) {
            CoreApplication.cartCount = cartQuantity;
            indexActivity.setCartNum();
        }
    }

    private void showFloatAd(HomeIndexInfo data) {
        // Visibility follows isShow. The action/title map handed to setViewMove means a tap
        // without a drag follows the ad's url. A url containing ".gif" is loaded as an animation,
        // and the close button hides the ad for the rest of the fragment's life.
        HomeIndexInfo.FloatAdDTO floatAd = data.getFloatAd();
        if (floatAd == null) {
            llFloat.setVisibility(View.GONE);
            return;
        }
        llFloat.setVisibility(floatAd.isShow() ? View.VISIBLE : View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put(INTERCEPT_TITLE, floatAd.getTitle());
        map.put(INTERCEPT_ACTION, floatAd.getUrl());
        String imageUrl = floatAd.getImage();
        if (imageUrl.contains(".gif")) {
            GlideImageLoader.loadGif(mContext, ivFloatAd, imageUrl);
        } else {
            GlideImageLoader.loadImage(mContext, ivFloatAd, imageUrl);
        }
        ivClose.setOnClickListener(v -> {
            llFloat.setVisibility(View.GONE);
            hasClosedAd = true;
        });
        setViewMove(llFloat, map);
    }

    private void showAlertWindow(HomeIndexInfo data) {
        // Builds one map per pop with "action" and "image" and opens the first one, replacing any
        // open dialog. Paging works as in the list version. On a click, popAdList is copied into
        // alterAdList only when another pop follows, so onResume can page through it;
        // showNextFragment passes popAdList to the list version, which sets alterAdList itself.
        List<HomeIndexInfo.PopDTO> pops = data.getPops();
        if (pops == null || pops.size() <= 0) {
            return;
        }
        hasNextAlertWindow = false;
        dismissAlertWindowFragment();
        popAdList = new ArrayList<>();
        for (int i = 0; i < pops.size(); i++) {
            HomeIndexInfo.PopDTO popDTO = pops.get(i);
            Map<String, Object> map = new HashMap<>();
            map.put("action", popDTO.getUrl());
            map.put("image", popDTO.getImage());
            popAdList.add(map);
        }
        alertWindowFragment = AlertWindowFragment.newInstance(popAdList, 0);
        alertWindowFragment.setAlertWindowListener(new AlertWindowFragment.AlertWindowListener() {
            @Override
            public void showNextFragment(int position) {
                int size = popAdList.size();
                hasNextAlertWindow = (position + 1) < size;
                if (hasNextAlertWindow) {
                    alterPosition = position + 1;
                    showAlertWindow(popAdList, alterPosition);
                } else {
                    alterPosition = 0;
                }
            }

            @Override
            public void onClick(int position, Map<String, Object> item) {
                String action = String.valueOf(item.get("action"));
                int size = popAdList.size();
                hasNextAlertWindow = (position + 1) < size;
                if (hasNextAlertWindow) {
                    alterAdList = popAdList;
                    alterPosition = position + 1;
                }
                if (action.contains("func:url=receiveRegCoupon")) {// 如果是新人优惠券的话
                    receiveRegisterCoupon();
                } else {
                    interceptAction(item, mContext);
                    dismissAlertWindowFragment();
                }
            }
        });
        // A reload (after login) can answer while another screen covers the home: the pop-up shows when the home is back.
        alertWindowFragment.showAllowingStateLoss(getChildFragmentManager(), "AlertWindowFragment");
        isAlertWindow = false;
    }

    private void goProductDetail(String productId, String merchantCode) {
        // The warehouse extra comes from CoreApplication.getMid(), and the activity is started
        // through mContext rather than the fragment.
        Intent intent = new Intent(mContext, SyDetailActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("merchantCode", merchantCode);
        intent.putExtra("warehouse", CoreApplication.getMid());
        mContext.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so the countdown stops with the fragment.
        removeCountTimer();
    }

    /**
     * 定时器
     */
    private static class CountTimeHandler extends Handler {
        private WeakReference<ShoppingFragment> mWeakReference;

        private CountTimeHandler(ShoppingFragment shoppingFragment) {
            mWeakReference = new WeakReference<>(shoppingFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 1) {
                List<String> result = (List<String>) msg.obj;
                if (mWeakReference.get() != null) {
                    mWeakReference.get().setTimeViewText(result);
                    mWeakReference.get().continuePostDelayed();
                }
            } else if (what == 0) {
                if (mWeakReference.get() != null) {
                    mWeakReference.get().finishCountTimer(true);
                }
            }
        }
    }

    /**
     * One layout serves both products and spliced ads: ad rows show only iv_ad and product rows
     * only ll_product. The market price is struck through and shown only when isShowSavePrice is
     * set, and the cart icon is enabled only for buyable items.
     */
    private static class RecommendProductAdapter extends BaseQuickAdapter<RecommendProduct, BaseViewHolder> {
        public RecommendProductAdapter() {
            super(R.layout.shopping_recommend_product);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommendProduct item) {
            RoundCornerImageView ivAd = helper.getView(R.id.iv_ad);
            LinearLayout llProduct = helper.getView(R.id.ll_product);
            RoundCornerImageView ivProduct = helper.getView(R.id.iv_product);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvPrice = helper.getView(R.id.tv_price);
            TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
            GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getDefaultProductImage(), R.drawable.def_image);
            ImageView ivBasketCart = helper.getView(R.id.iv_basket_cart);
            tvName.setText(item.getName());
            String price = item.getPrice();
            String marketPrice = item.getMarketPrice();
            PriceUtil.setPrice(tvPrice, price, new RelativeSizeSpan(1.5f), new RelativeSizeSpan(1f));
            tvMarketPrice.setText(marketPrice);
            PriceUtil.setPrice(tvMarketPrice, marketPrice);
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvMarketPrice.setVisibility(item.isShowSavePrice() ? View.VISIBLE : View.GONE);
            ivBasketCart.setEnabled(item.isBuy());
            GlideImageLoader.loadImageWithPlaceHolder(ivAd, item.getImage(), R.drawable.def_image);
            ivAd.setVisibility(item.isAd() ? View.VISIBLE : View.GONE);
            llProduct.setVisibility(item.isAd() ? View.GONE : View.VISIBLE);
            if (item.isAd()) {
                Glide.with(mContext)
                        .load(item.getImage())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Ad images are drawn 164dp wide, with height keeping the aspect
                                // ratio. Example: a 300x450 bitmap with 164dp = 492px gives 492 *
                                // 450 / 300 = 738px.
                                int bitmapWidth = resource.getWidth();
                                int bitmapHeight = resource.getHeight();
                                int actualWidth = DeviceUtil.dp2px(164);
                                int actualHeight = (actualWidth * bitmapHeight) / bitmapWidth;
                                ViewGroup.LayoutParams layoutParams = ivAd.getLayoutParams();
                                if (layoutParams != null) {
                                    layoutParams.width = actualWidth;
                                    layoutParams.height = actualHeight;
                                    ivAd.setLayoutParams(layoutParams);
                                }
                                ivAd.setScaleType(ImageView.ScaleType.FIT_XY);
                                ivAd.setImageBitmap(resource);
                            }
                        });
            }
            // These child ids are what the fragment's setOnItemChildClickListener receives.
            helper.addOnClickListener(R.id.iv_basket_cart);
            helper.addOnClickListener(R.id.iv_ad);
            TextView textview = helper.getView(R.id.textview);
            textview.setHeight(DeviceUtil.dp2px(48));
            textview.setVisibility(View.GONE);
        }
    }

    private static class OverseaAdAdapter extends BaseQuickAdapter<HomeIndexInfo.BuyoutAdsDTO, BaseViewHolder> {
        public OverseaAdAdapter() {
            super(R.layout.shopping_oversea_ad_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeIndexInfo.BuyoutAdsDTO item) {
            // Each overseas ad is only an image whose tap is reported as a child click.
            RoundCornerImageView overseaAdItem = helper.getView(R.id.iv_oversea_ad_item);
            GlideImageLoader.loadImageWithPlaceHolder(overseaAdItem, item.getImage(), R.drawable.ad_def);
            helper.addOnClickListener(R.id.iv_oversea_ad_item);
        }
    }

    public static class HotAreaAdapter extends BaseQuickAdapter<HomeIndexInfo.PromotionsDTO, BaseViewHolder> {
        public HotAreaAdapter() {
            super(R.layout.shopping_hot_area_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeIndexInfo.PromotionsDTO item) {
            // Each promotion image is reported as a child click, which the fragment turns into its
            // url action.
            RoundCornerImageView hotAreaItem = helper.getView(R.id.iv_hot_area);
            GlideImageLoader.loadImageWithPlaceHolder(hotAreaItem, item.getImage(), R.drawable.def_image);
            helper.addOnClickListener(R.id.iv_hot_area);
        }
    }

    public static class FindsAdapter extends BaseQuickAdapter<HomeIndexInfo.FindsDTO, BaseViewHolder> {
        public FindsAdapter() {
            super(R.layout.shopping_finds_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeIndexInfo.FindsDTO item) {
            // Both the title and the image report child clicks, so either one opens the find's
            // url.
            TextView tvFinds = helper.getView(R.id.tv_finds_item);
            RoundCornerImageView ivFindsItem = helper.getView(R.id.iv_finds_item);
            tvFinds.setText(item.getTitle());
            GlideImageLoader.loadImageWithPlaceHolder(ivFindsItem, item.getImage(), R.drawable.def_image);
            helper.addOnClickListener(R.id.tv_finds_item);
            helper.addOnClickListener(R.id.iv_finds_item);
        }
    }

    public static class FindMerchantAdapter extends BaseQuickAdapter<HomeIndexInfo.GoodMerchantDTO.ItemsDTO, BaseViewHolder> {
        public FindMerchantAdapter() {
            super(R.layout.shopping_find_merchant_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeIndexInfo.GoodMerchantDTO.ItemsDTO item) {
            // Each merchant image is reported as a child click, which the fragment maps to the
            // merchant's url.
            RoundCornerImageView findMerchantItem = helper.getView(R.id.iv_find_merchant_item);
            GlideImageLoader.loadImageWithPlaceHolder(findMerchantItem, item.getImage(), R.drawable.def_image);
            helper.addOnClickListener(R.id.iv_find_merchant_item);
        }
    }

    private static class SaleSpecialItemAdapter extends BaseQuickAdapter<HomeIndexInfo.SaleSpecialDTO.ItemsDTO, BaseViewHolder> {
        public SaleSpecialItemAdapter() {
            super(R.layout.shopping_sale_special_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeIndexInfo.SaleSpecialDTO.ItemsDTO item) {
            RoundCornerImageView ivItem = helper.getView(R.id.iv_item);
            TextView tvPrice = helper.getView(R.id.tv_price);
            View viewDivider = helper.getView(R.id.view_divider);
            String price = item.getPrice();
            GlideImageLoader.loadImageWithPlaceHolder(ivItem, item.getImage(), R.drawable.def_image);
            PriceUtil.setPrice(tvPrice, price, new RelativeSizeSpan(1.2f));
            // The divider is hidden after the last item only.
            viewDivider.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
            helper.addOnClickListener(R.id.ll_item);
        }
    }

    private static class SaleSupermarketItemAdapter extends BaseQuickAdapter<HomeIndexInfo.SaleSupermarketDTO.ItemsDTO, BaseViewHolder> {
        public SaleSupermarketItemAdapter() {
            super(R.layout.shopping_sale_special_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeIndexInfo.SaleSupermarketDTO.ItemsDTO item) {
            RoundCornerImageView ivItem = helper.getView(R.id.iv_item);
            TextView tvPrice = helper.getView(R.id.tv_price);
            View viewDivider = helper.getView(R.id.view_divider);
            String price = item.getPrice();
            GlideImageLoader.loadImageWithPlaceHolder(ivItem, item.getImage(), R.drawable.def_image);
            PriceUtil.setPrice(tvPrice, price, new RelativeSizeSpan(1.2f));
            // Same item layout and rules as the special-sale adapter; the divider is hidden after
            // the last item.
            viewDivider.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
            helper.addOnClickListener(R.id.ll_item);
        }
    }

    public static class FestivalAdAdapter extends BaseQuickAdapter<HomeIndexInfo.FestivalAdDTO.ItemsDTO, BaseViewHolder> {
        public FestivalAdAdapter() {
            super(R.layout.shopping_festival_ad_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeIndexInfo.FestivalAdDTO.ItemsDTO item) {
            // Festival items use their own placeholder and report image taps as child clicks.
            RoundCornerImageView ivFestivalAdItem = helper.getView(R.id.iv_festival_ad_item);
            GlideImageLoader.loadImageWithPlaceHolder(ivFestivalAdItem, item.getImage(), R.drawable.ad_def2);
            helper.addOnClickListener(R.id.iv_festival_ad_item);
        }
    }

    private static class TopAdAdapter extends BaseQuickAdapter<HomeIndexInfo.TopAdsDTO, BaseViewHolder> {
        public TopAdAdapter() {
            super(R.layout.shopping_top_ad_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeIndexInfo.TopAdsDTO item) {
            RoundCornerImageView ivTopAd = helper.getView(R.id.iv_top_ad);
            View viewDivider = helper.getView(R.id.view_divider);
            GlideImageLoader.loadImageWithPlaceHolder(ivTopAd, item.getImage(), R.drawable.ad_def);
            viewDivider.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    public static class NavigationAdapter extends BaseQuickAdapter<HomeIndexInfo.NavsDTO, BaseViewHolder> {
        /**
         * Item width is a fifth of the screen minus 40dp, so five columns fill the visible width.
         * Example: 1080px - 120px = 960px / 5 = 192px.
         */
        private final int mWidth;

        public NavigationAdapter() {
            super(R.layout.home_navigation_item1);

            int navigationItemCount = 5;
            int screenPixelsWidth = DeviceUtil.getScreenPixelsWidth(mContext);
            mWidth = (screenPixelsWidth - DeviceUtil.dp2px(40)) / navigationItemCount;
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeIndexInfo.NavsDTO item) {
            String image = item.getImage();
            ImageView imageView = helper.getView(R.id.iv_navigation);
            GlideImageLoader.loadCircleImage(imageView, image);
            LinearLayout flNavigation = helper.getView(R.id.ll_navigation_item);
            // With a width of 0 the item keeps its layout width and the icon keeps the circle
            // load.
            if (mWidth != 0) {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) flNavigation.getLayoutParams();
                layoutParams.width = mWidth;
                flNavigation.setLayoutParams(layoutParams);
                Glide.with(mContext)
                        .load(item.getImage())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                int bitmapWidth = resource.getWidth();
                                int bitmapHeight = resource.getHeight();
                                int actualWidth = mWidth;
                                actualWidth = Math.min(actualWidth, DeviceUtil.dp2px(40));
                                int actualHeight = (actualWidth * bitmapHeight) / bitmapWidth;
                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                if (layoutParams != null) {
                                    layoutParams.width = actualWidth;
                                    layoutParams.height = actualHeight;
                                    imageView.setLayoutParams(layoutParams);
                                }
                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                imageView.setImageBitmap(resource);
                            }
                        });
            }
            helper.setText(R.id.tv_navigation, item.getTitle());
            helper.addOnClickListener(R.id.ll_navigation_item);
        }
    }
}
