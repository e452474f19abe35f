/*
 * Shows the village shopping home: it finds a pick-up point, then fills the home sections and cart
 * bar for it, and pages in recommended products. initDataAndEvent reads the saved location and
 * calls getSelfPickUp. showSelfPickUp then either stores the point and loads home data and cart
 * through setSelfPickUpData, or opens the chooser, whose result restarts the lookup.
 * showVillageList fills each section by id; a paged recommend section starts the page fetch, and
 * scrolling to the bottom asks for the next page while hasNext holds. The static selfId, lat and
 * lng feed every presenter call, and isRefresh lets whichever callback comes first end a
 * pull-to-refresh.
 */
package cn.teldavel.symall.ui.extension_function.village.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.ui.extension_function.village.cart.frg.VillageCartFragment;
import cn.teldavel.symall.ui.extension_function.village.home.adapter.VillageCategoryAdapter;
import cn.teldavel.symall.ui.extension_function.village.home.adapter.VillageGoodProductAdapter;
import cn.teldavel.symall.ui.extension_function.village.home.adapter.VillageRecommendProductAdapter;
import cn.teldavel.symall.ui.extension_function.village.home.adapter.VillageSloganAdapter;
import cn.teldavel.symall.ui.extension_function.village.home.entity.VillageHomeSelfPickUp;
import cn.teldavel.symall.ui.extension_function.village.home.entity.VillageItem;
import cn.teldavel.symall.ui.extension_function.village.home.entity.VillageProduct;
import cn.teldavel.symall.ui.extension_function.village.home.entity.VillageSubItem;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.VillageSelfPickUpHomeActivity;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.search.SearchActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VillageHomeActivity extends BaseActivity<VillageHomePresenter> implements VillageHomeContract.IVillageHomeView {

    /**
     * Extra keys and command strings shared with other screens; onActivityResult reads the
     * chooser's coordinates under param_lat and param_lng.
     */
    public static final String param_self_id = "selfId";
    public static final String param_lat = "lat";
    public static final String param_lng = "lng";
    /**
     * Command that, when passed to notifyAllActivity, makes this screen fetch the cart again.
     */
    public static final String flag_broadcast_village_cart_update = "villageCartUpdate";
    /**
     * onActivityResult acts only on this request code, which goSelfPickUp uses when it opens the
     * chooser.
     */
    private static final int request_code_chose_self_pick_up = 101;

    SmartRefreshLayout refreshLayout;
    NestedScrollView mNestedScrollView;
    ProgressLayout layoutProgress;
    RecyclerView rvVillageSlogan, rvVillageCategory, rvVillageGoodProduct, rvVillageRecommendProduct;
    BGABanner villageBannerAd, villageHomeBanner;
    LinearLayout llVillageBanner, llVillageGoodProduct, llVillageRecommendProduct, llAd;
    TextView tvSelfPickUp, tvCartAmount, tvGoConfirm, tvCartAmountDesc, tvCartNumber;
    LinearLayout llCart;

    /**
     * Static, so every instance in the process shares it. It is sent with every presenter request,
     * and getCartInfo treats a value of zero or less as no pick-up chosen.
     */
    public static long selfId;
    /**
     * Static coordinates passed to getHomeSelfPickUp; they come from the saved address or from the
     * chooser result.
     */
    public static String lat, lng;
    /**
     * isRefresh is set by pull-to-refresh and cleared by the first callback that ends the refresh.
     * isLoadMore is set when a scroll-to-bottom asks for a page and cleared when the page arrives.
     */
    private boolean isRefresh, isLoadMore;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * Last non-null cart answer; goConfirm reads its item ids and showCartFragment passes it to
     * the sheet.
     */
    private VillageCartInfo cartInfo;
    private VillageCartFragment cartFragment;
    private VillageRecommendProductAdapter recommendProductAdapter;
    /**
     * Page of recommended products: page 1 replaces the list and any later page is appended.
     * Pull-to-refresh resets it to 1, and the scroll listener raises it.
     */
    private int pageNo = 1;
    /**
     * Data source name taken from the recommend section and sent with every page request.
     */
    private String pageDataSource;
    /**
     * Whether the last page answer reported more pages; the scroll listener asks for the next page
     * only while this is true.
     */
    private boolean hasNext;
    /**
     * Kept so showGoodProduct can remove the spacing it added before it adds new spacing, which
     * stops gaps from stacking on repeated renders.
     */
    private GridSpacingItemDecoration goodProductDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_village_home;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected VillageHomePresenter getPresenter() {
        return new VillageHomePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // The progress layout stays hidden until showSelfPickUp shows it.
        layoutProgress.setVisibility(View.GONE);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        // The recommend adapter is created once and reused across refreshes, while the other
        // sections build a new adapter on each render.
        recommendProductAdapter = new VillageRecommendProductAdapter();
        // Two columns with 6dp spacing and no outer edge spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rvVillageRecommendProduct.addItemDecoration(new GridSpacingItemDecoration(2, DeviceUtil.dp2px(6), false));
        rvVillageRecommendProduct.setLayoutManager(layoutManager);
        rvVillageRecommendProduct.setAdapter(recommendProductAdapter);

        recommendProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VillageProduct bean = recommendProductAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            switch (view.getId()) {
                // Adds one unit with no spec, and only for a logged-in user.
                case R.id.iv_add_to_cart://加入购物车
                    if (CoreApplication.isLogin(mContext)) {
                        addToCart(String.valueOf(bean.getId()), "1", "");
                    }
                    break;
                default:
                    break;
            }
        });
        recommendProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            VillageProduct bean = recommendProductAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            goProductDetail(bean);
        });

        setListener();
        //设置默认自提点
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        // Coordinates are replaced only when a saved address exists; otherwise the static values
        // from earlier stay in place.
        if (chooseAddress != null) {
            lat = chooseAddress.getLat();
            lng = chooseAddress.getLng();
        }
        // Starts the chain: pick-up lookup, then home data and cart.
        getSelfPickUp();
    }

    private void setListener() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            // Going back to page 1 makes the next recommend answer replace the list instead of
            // adding to it.
            pageNo = 1;
            // Passes false so a pull-to-refresh shows no loading dialog.
            getVillageHomeInfo(false);
        });
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // NestedScrollView scrollY 判断滚动到底部
            View contentView = mNestedScrollView.getChildAt(0);
            // The bottom is reached when scrollY equals the content height minus the viewport
            // height. For example, with 3000px of content and an 1800px viewport, this fires at
            // scrollY 1200.
            if (scrollY == contentView.getMeasuredHeight() - mNestedScrollView.getMeasuredHeight()) {
                if (hasNext) {
                    isLoadMore = true;
                    ++pageNo;
                    getPageDataSource();
                }
            }
        });
    }

    /**
     * 获得首选自提点
     */
    private void getSelfPickUp() {
        // Without a network no request is made, and the progress layout stays as it was.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getHomeSelfPickUp(selfId, lat, lng);
        }
    }

    /**
     * 设置自提点信息
     */
    @Override
    public void showSelfPickUp(VillageHomeSelfPickUp selfPickUp) {
        // A null result shows the error view. Its retry repeats the pick-up lookup.
        if (selfPickUp == null) {
            layoutProgress.setVisibility(View.VISIBLE);
            mPresenter.clearLoadDialog();
            layoutProgress.showError(v -> getSelfPickUp());
            return;
        }
        // A point exists: the progress layout is shown, the point is saved under the "selfPickUp"
        // key, and the home data is loaded for it.
        if (selfPickUp.isHas()) {
            layoutProgress.setVisibility(View.VISIBLE);
            mSharedPreferencesUtil.setObjectToShare(mContext, selfPickUp, "selfPickUp");
            setSelfPickUpData(selfPickUp);
        } else {
            // There is no point yet, so the chooser opens in no-pick-up mode. If the chooser
            // returns without a point, onActivityResult closes this screen.
            tvSelfPickUp.setText("请选择");
            goSelfPickUp(false);
        }
    }

    private void setSelfPickUpData(VillageHomeSelfPickUp selfPickUp) {
        // selfId must be set before the two requests below, because both of them send it.
        selfId = selfPickUp.getId();
        tvSelfPickUp.setText(selfPickUp.getName());
        getVillageHomeInfo(true);
        getCartInfo();
    }

    /**
     * 获取村点首页数据
     */
    private void getVillageHomeInfo(boolean hasLoadDialog) {
        // The flag is true for the first load and for an error retry, and false for
        // pull-to-refresh.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getVillageHomeInfo(selfId, hasLoadDialog);
        } else {
            // Without a network, a pending refresh is ended as failed so its spinner stops.
            if (isRefresh) {
                isRefresh = false;
                refreshLayout.finishRefresh(false);
            }
        }
    }

    /**
     * 显示村点首页数据
     */
    @Override
    public void showVillageList(List<VillageItem> itemList) {
        // A null or empty list is treated as a failure and shows the retry view.
        if (itemList == null || itemList.size() <= 0) {
            showError("");
            return;
        }
        // The home list ends a pending pull-to-refresh; the recommend list then loads on its own.
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
        }
        // Each section is looked up by its id. A section that is missing from the list hides its
        // own view.
        showBanner(getVillageItem("banner", itemList));
        showSlogan(getVillageItem("slogan", itemList));
        showCategory(getVillageItem("allCategory", itemList));
        showGoodProduct(getVillageItem("secPorduct", itemList));
        showAd(getVillageItem("ad", itemList));
        showRecommendProduct(getVillageItem("recommendProduct", itemList));
    }

    /**
     * Scans the list in order and returns the first item whose id equals code, so a duplicate id
     * after the first is ignored. Items with an empty id are skipped, and null is returned when
     * nothing matches.
     */
    private VillageItem getVillageItem(String code, List<VillageItem> itemList) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        for (int i = 0; i < itemList.size(); i++) {
            VillageItem item = itemList.get(i);
            if (!TextUtils.isEmpty(item.getId())) {
                if (code.equals(item.getId())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 首页Banner
     */
    private void showBanner(VillageItem item) {
        if (item == null) {
            llVillageBanner.setVisibility(View.GONE);
            return;
        }
        List<VillageSubItem> list = item.getItems();
        if (list == null || list.size() <= 0) {
            llVillageBanner.setVisibility(View.GONE);
            return;
        }
        llVillageBanner.setVisibility(View.VISIBLE);
        // Each slide loads its image into the item layout's rounded view, with a placeholder.
        villageHomeBanner.setAdapter((BGABanner.Adapter<View, VillageSubItem>) (banner, itemView, model, position) -> {
            RoundCornerImageView riv = itemView.findViewById(R.id.riv_banner_item);
            GlideImageLoader.loadImageWithPlaceHolder(riv, String.valueOf(model.getImage()), R.drawable.pic_home_banner);
        });
        villageHomeBanner.setData(R.layout.village_banner_item, list, null);
        // A tap sends action, title and subTitle to the inherited interceptAction. The category
        // and ad sections build the same map.
        villageHomeBanner.setDelegate((BGABanner.Delegate<View, VillageSubItem>) (banner, itemView, model, position) -> {
            Map<String, Object> data = new HashMap<>();
            data.put("action", model.getAction());
            data.put("title", model.getTitle());
            data.put("subTitle", model.getSubTitle());
            interceptAction(data, this);
        });
        // Auto-play runs only when there are at least two slides.
        villageHomeBanner.setAutoPlayAble(list.size() > 1);
    }

    /**
     * Slogan
     */
    private void showSlogan(VillageItem item) {
        if (item == null) {
            rvVillageSlogan.setVisibility(View.GONE);
            return;
        }
        List<VillageSubItem> list = item.getItems();
        if (list == null || list.size() <= 0) {
            rvVillageSlogan.setVisibility(View.GONE);
            return;
        }
        rvVillageSlogan.setVisibility(View.VISIBLE);
        VillageSloganAdapter mAdapter = new VillageSloganAdapter();
        // The span count equals the item count, so all slogans share one row; 3 slogans give 3
        // columns. The empty check above keeps the count at one or more, which GridLayoutManager
        // requires.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, list.size());
        rvVillageSlogan.setLayoutManager(layoutManager);
        rvVillageSlogan.setAdapter(mAdapter);

        mAdapter.setNewData(list);
    }

    /**
     * 分类
     */
    private void showCategory(VillageItem item) {
        if (item == null) {
            rvVillageCategory.setVisibility(View.GONE);
            return;
        }
        List<VillageSubItem> list = item.getItems();
        if (list == null || list.size() <= 0) {
            rvVillageCategory.setVisibility(View.GONE);
            return;
        }
        rvVillageCategory.setVisibility(View.VISIBLE);
        VillageCategoryAdapter mAdapter = new VillageCategoryAdapter();
        // Five columns in vertical rows, so 8 categories take a row of 5 and then a row of 3.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVillageCategory.setLayoutManager(layoutManager);
        rvVillageCategory.setAdapter(mAdapter);

        mAdapter.setNewData(list);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            VillageSubItem bean = mAdapter.getItem(position);
            if (bean == null) {
                return;
            }

            Map<String, Object> data = new HashMap<>();
            data.put("action", bean.getAction());
            data.put("title", bean.getTitle());
            data.put("subTitle", bean.getSubTitle());
            interceptAction(data, this);
        });
    }

    /**
     * 优选好物
     */
    private void showGoodProduct(VillageItem item) {
        if (item == null) {
            llVillageGoodProduct.setVisibility(View.GONE);
            return;
        }
        List<VillageSubItem> list = item.getItems();
        if (list == null || list.size() <= 0) {
            llVillageGoodProduct.setVisibility(View.GONE);
            return;
        }
        // Only the first sub item is used, and its itemSubs are the products shown.
        VillageSubItem subItem = list.get(0);
        if (subItem == null) {
            llVillageGoodProduct.setVisibility(View.GONE);
            return;
        }
        // The section is made visible before the product list is checked, and it is hidden again
        // below if that list is empty.
        llVillageGoodProduct.setVisibility(View.VISIBLE);
        VillageGoodProductAdapter mAdapter = new VillageGoodProductAdapter();
        List<VillageProduct> itemSubList = subItem.getItemSubs();
        if (itemSubList == null || itemSubList.size() <= 0) {
            llVillageGoodProduct.setVisibility(View.GONE);
            return;
        }
        RecyclerView.LayoutManager layoutManager;
        // Removes the spacing from the previous render so that spacing does not pile up.
        if (goodProductDecoration != null) {
            rvVillageGoodProduct.removeItemDecoration(goodProductDecoration);
            goodProductDecoration = null;
        }
        // Four or fewer products sit in one row with one column each and spacing; 3 products give
        // 3 columns. Five or more use a horizontal scrolling list with dividers and no spacing
        // decoration.
        if (itemSubList.size() <= 4) {
            layoutManager = new GridLayoutManager(mContext, itemSubList.size());
            goodProductDecoration = new GridSpacingItemDecoration(itemSubList.size(), DeviceUtil.dp2px(6), false);
            rvVillageGoodProduct.addItemDecoration(goodProductDecoration);
            rvVillageGoodProduct.setLayoutManager(layoutManager);
            mAdapter.setDividerVisible(false);
        } else {
            layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rvVillageGoodProduct.setLayoutManager(layoutManager);
            mAdapter.setDividerVisible(true);
        }

        rvVillageGoodProduct.setAdapter(mAdapter);

        mAdapter.setNewData(itemSubList);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VillageProduct bean = mAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            switch (view.getId()) {
                // Same add-to-cart rule as the recommend grid: one unit, no spec, only when logged
                // in.
                case R.id.tv_buy://加入购物车
                    if (CoreApplication.isLogin(mContext)) {
                        addToCart(String.valueOf(bean.getId()), "1", "");
                    }
                    break;
                default:
                    break;
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            VillageProduct bean = mAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            goProductDetail(bean);
        });
    }

    /**
     * 村点中部广告
     */
    private void showAd(VillageItem item) {
        if (item == null) {
            llAd.setVisibility(View.GONE);
            return;
        }
        List<VillageSubItem> list = item.getItems();
        if (list == null || list.size() <= 0) {
            llAd.setVisibility(View.GONE);
            return;
        }
        llAd.setVisibility(View.VISIBLE);
        // Each ad slide loads its image into the item layout's rounded view, with its own
        // placeholder.
        villageBannerAd.setAdapter((BGABanner.Adapter<View, VillageSubItem>) (banner, itemView, model, position) -> {
            RoundCornerImageView riv = itemView.findViewById(R.id.riv_ad);
            GlideImageLoader.loadImageWithPlaceHolder(riv, model.getImage(), R.drawable.home_hd_banner);
        });
        villageBannerAd.setData(R.layout.village_ad_item, list, null);
        villageBannerAd.setDelegate((BGABanner.Delegate<View, VillageSubItem>) (banner, itemView, model, position) -> {
            //点击回调处理
            Map<String, Object> data = new HashMap<>();
            data.put("action", model.getAction());
            data.put("title", model.getTitle());
            data.put("subTitle", model.getSubTitle());
            interceptAction(data, this);
        });

        // Auto-play runs only when there are at least two ads.
        villageBannerAd.setAutoPlayAble(list.size() > 1);
    }

    /**
     * 热销好品
     */
    private void showRecommendProduct(VillageItem item) {
        if (item == null) {
            llVillageRecommendProduct.setVisibility(View.GONE);
            return;
        }

        List<VillageSubItem> list = item.getItems();
        if (list == null || list.size() <= 0) {
            llVillageRecommendProduct.setVisibility(View.GONE);
            return;
        }
        VillageSubItem subItem = list.get(0);
        if (subItem == null) {
            llVillageRecommendProduct.setVisibility(View.GONE);
            return;
        }
        // Only a paged section triggers a fetch. A section that is not paged leaves the recommend
        // list and its visibility unchanged.
        if (subItem.isPage()) {
            // Stored so that later pages requested from the scroll listener use the same source.
            pageDataSource = subItem.getPageDateSource();
            getPageDataSource();
        }
    }

    private void getPageDataSource() {
        if (NetWorkUtil.isNetworkAvailable(mContext, false)) {
            // Requests the current pageNo, so the first load and each load-more both pass through
            // here.
            mPresenter.getPageData(selfId, pageNo, pageDataSource);
        }
    }

    @Override
    public void showRecommendProductList(List<VillageProduct> productList, boolean hasNext) {
        // Stored first so the scroll listener sees the latest answer.
        this.hasNext = hasNext;
        // On page 1 the list is replaced, or both views are hidden when the page is empty. Later
        // pages are appended and keep the section visible.
        if (pageNo == 1) {
            if (productList != null && productList.size() > 0) {
                rvVillageRecommendProduct.setVisibility(View.VISIBLE);
                llVillageRecommendProduct.setVisibility(View.VISIBLE);
                recommendProductAdapter.setNewData(productList);
            } else {
                rvVillageRecommendProduct.setVisibility(View.GONE);
                llVillageRecommendProduct.setVisibility(View.GONE);
            }
        } else {
            llVillageRecommendProduct.setVisibility(View.VISIBLE);
            recommendProductAdapter.addData(productList);
        }
        // A pull-to-refresh has already ended when the home list arrived, so this finds none
        // pending.
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
        }
        if (isLoadMore) {
            isLoadMore = false;
        }
    }

    private void goProductDetail(VillageProduct bean) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, SyDetailActivity.class);
            // The detail screen gets the village flag, the id as a string and the merchant code.
            intent.putExtra("param_flag", "village");
            intent.putExtra("productId", String.valueOf(bean.getId()));
            intent.putExtra("merchantCode", bean.getMerchantCode());
            mContext.startActivity(intent);
        }
    }

    /**
     * 购物车相关
     */
    private void goConfirm() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
            intent.putExtra("flag", "villageOrder");
            intent.putExtra("confirmOrderType", "village");
            // The ids come from the last cart answer stored by showCartInfo.
            intent.putExtra("cartItemIds", cartInfo.getCartItemIds());
            startActivity(intent);
        }
    }

    private void getCartInfo() {
        // With no pick-up chosen, the cart bar is hidden and no request is made.
        if (selfId <= 0) {
            llCart.setVisibility(View.GONE);
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCartInfo(selfId);
        }
    }

    @Override
    public void showCartInfo(VillageCartInfo cartInfo) {
        if (cartInfo == null) {
            llCart.setVisibility(View.GONE);
            return;
        }
        this.cartInfo = cartInfo;
        // The server's show flag decides whether the bar appears.
        llCart.setVisibility(cartInfo.isShow() ? View.VISIBLE : View.GONE);
        //总数
        setCartNumber(cartInfo.getCartItemCheckedCount());
        //合计
        tvCartAmountDesc.setText(cartInfo.getDesc());
        PriceUtil.setPrice(tvCartAmount, cartInfo.getCheckedTotalPrice());

        String buttonStr = cartInfo.getButtonWord();
        tvGoConfirm.setText(cartInfo.getButtonWord());
        // A gray button from the server is shown but disabled.
        tvGoConfirm.setEnabled(!cartInfo.isGrayButton());
        // A logged-out user never sees the button. A logged-in user sees it only when the button
        // word is not empty.
        tvGoConfirm.setVisibility(CoreApplication.isLogin() ? View.VISIBLE : View.GONE);
        if (CoreApplication.isLogin()) {
            tvGoConfirm.setVisibility(!TextUtils.isEmpty(buttonStr) ? View.VISIBLE : View.GONE);
        }
    }

    private void setCartNumber(String number) {
        // Null or "0" shows a zero badge rather than hiding it.
        if (number == null || "0".equals(number)) {
            tvCartNumber.setVisibility(View.VISIBLE);
            tvCartNumber.setText("0");
            return;
        }
        String cartNumber = number;
        // The count is a string, so length is the number of characters: "99" is shown as it is,
        // and "100" becomes "···".
        if (number.length() > 2) {
            cartNumber = "···";
        }
        tvCartNumber.setVisibility(View.VISIBLE);
        tvCartNumber.setText(cartNumber);
    }

    @Override
    public void showLoading() {
        // Nothing happens once content is showing. Otherwise a dialog appears, and a layout that
        // is INVISIBLE is made visible, while a GONE layout stays GONE.
        if (!layoutProgress.isContent()) {
            mPresenter.showLoadDialog();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            mPresenter.clearLoadDialog();
            layoutProgress.showContent();
        }
        // A refresh still pending here brought no home list (showVillageList ends one that did;
        // a refused or empty answer ends it in showError).
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showError(String msg) {
        // Unlike the null pick-up case, the retry here reloads the home data with a dialog instead
        // of repeating the pick-up lookup.
        mPresenter.clearLoadDialog();
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        layoutProgress.showError(v -> getVillageHomeInfo(true));
    }

    /**
     * 添加购物车
     *
     * @param productId 商品id
     * @param quantity  数量
     * @param specifics 规格
     */
    private void addToCart(String productId, String quantity, String specifics) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The id is normalized through BigDecimal to a whole number: "123.0" becomes "123" and
            // "1.2E3" becomes "1200". Text that is not a number throws NumberFormatException.
            String pId = String.valueOf(new BigDecimal(productId).longValue());
            mPresenter.addToCart(selfId, pId, quantity, specifics);
        }
    }

    @Override
    public void addSuccess() {
        //更新购物车数
        getCartInfo();
    }

    /**
     * The two cart views lead to the same sheet, and only for a logged-in user.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_village_search:
                goSearch();
                break;
            case R.id.ll_village_self_pick_up:
                goSelfPickUp(true);
                break;
            case R.id.fl_cart_items:
            case R.id.ll_cart:
                if (CoreApplication.isLogin(mContext)) {
                    showCartFragment();
                }
                break;
            case R.id.tv_go_confirm:
                goConfirm();
                break;
            default:
                break;
        }
    }

    private void goSelfPickUp(boolean hasSelfPickUp) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, VillageSelfPickUpHomeActivity.class);
            // The current point is passed only when one exists. The chooser's answer arrives in
            // onActivityResult.
            if (hasSelfPickUp) {
                intent.putExtra("selfId", selfId);
            }
            intent.putExtra("hasSelfPickUp", hasSelfPickUp);
            startActivityForResult(intent, request_code_chose_self_pick_up);
        }
    }

    private void goSearch() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, SearchActivity.class);
            intent.putExtra("flag", "village");
            startActivity(intent);
        }
    }

    private void showCartFragment() {
        // Any visible sheet is dismissed first so that only one is open. No new sheet opens while
        // cartInfo is missing or its show flag is false.
        dismissCartFragment();
        if (cartInfo == null || !cartInfo.isShow()) {
            return;
        }
        cartFragment = VillageCartFragment.newInstance(cartInfo, selfId);
        cartFragment.showAllowingStateLoss(getSupportFragmentManager(), "VillageHomeActivity");
    }

    private void dismissCartFragment() {
        // Only a visible sheet is dismissed and its reference cleared; a sheet that is not visible
        // keeps its reference.
        if (cartFragment != null && cartFragment.isVisible()) {
            cartFragment.dismiss();
            cartFragment = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no data change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case request_code_chose_self_pick_up:
                    if (data != null) {
                        boolean hasSelfPickUp = data.getBooleanExtra("hasSelfPickUp", false);
                        // A chosen point replaces the id and coordinates and restarts the lookup;
                        // a result with no point closes this screen.
                        if (hasSelfPickUp) {
                            selfId = data.getLongExtra("selfId", 0);
                            lat = data.getStringExtra(param_lat);
                            lng = data.getStringExtra(param_lng);
                            getSelfPickUp();
                        } else {
                            finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 通知刷新
     */
    @Override
    public void notifyAllActivity(String command) {
        super.notifyAllActivity(command);
        // The cart is fetched again after a cart update, login, logout or a successful order.
        if (flag_broadcast_village_cart_update.equals(command) || "loginOut".equals(command)
                || "login".equals(command) || "OrderSuccess".equals(command)) {
            getCartInfo();
        }
    }
}
