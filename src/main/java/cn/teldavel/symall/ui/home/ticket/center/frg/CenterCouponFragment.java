/*
 * Shows the coupons of one coupon category, one page at a time, and acts on taps on them. Pages
 * requested through CenterCouponPresenter come back in showCouponList, which starts totalList
 * afresh on page 1 and appends later pages; pull-to-refresh reloads page 1, and scrolling to the
 * end asks for pageNo + 1 while hasNext holds. The flags isRefreshing and isLoading record which
 * request is pending, so the presenter's later showContent, showError, loadMoreError and
 * loadMoreCompleted calls know whether to end the refresh or undo the page step. Using a coupon
 * reads its jumpJson to choose the screen to open.
 */
package cn.teldavel.symall.ui.home.ticket.center.frg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.auto_pay.AutoPayActivity;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayWarehouse;
import cn.teldavel.symall.ui.category.CategoryActivity;
import cn.teldavel.symall.ui.home.ticket.TicketApi;
import cn.teldavel.symall.ui.home.ticket.center.frg.adapter.CenterCouponAdapter;
import cn.teldavel.symall.ui.home.ticket.center.frg.entity.Coupon;
import cn.teldavel.symall.ui.home.ticket.detail.TicketDetailActivity;
import cn.teldavel.symall.ui.home.ticket.product_list.CouponProductListActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.take_out.home.TakeOutHomeActivity;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CenterCouponFragment extends BaseMVPFragment<CenterCouponPresenter> implements CenterCouponContract.ICenterCouponView {

    /**
     * Set by CenterCouponFragment_ViewBinding from the layout and set back to null by its unbind.
     */
    ProgressLayout layoutProgress;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvCoupon;
    RelativeLayout layoutTicketNoData;

    /**
     * Tab index from the arguments. Only the tab at 0 loads itself when the activity is created;
     * the others wait for initData.
     */
    private int position;

    /**
     * hasNext comes from the latest page. isLoading is set only by the load-more listener and
     * isRefreshing only by pull-to-refresh; the callbacks that end a request clear them.
     */
    private boolean hasNext;
    private boolean isLoading;
    private boolean isRefreshing;
    /**
     * Becomes true after the first page response, even an empty one, so initData does not load a
     * second time.
     */
    private boolean hasLoaded = false;
    private String typeCode;
    private CenterCouponAdapter centerCouponAdapter;
    /**
     * One-based page index: reset to 1 for a fresh load, raised before a load-more request, and
     * lowered again if that request fails.
     */
    private int pageNo = 1;
    View footerView;
    /**
     * All coupons received so far across pages, handed to the adapter as its data.
     */
    private List<Coupon> totalList;
    /**
     * Values of the "type" key in a coupon's jumpJson, which useCoupon maps to screens; TYPE_SELF
     * is also compared with typeCode.
     */
    private static final String TYPE_PRODUCT = "product";
    private static final String TYPE_MERCHANT = "merchant";

    private static final String TYPE_SUPERMARKET = "supermarket";
    private static final String TYPE_TAKE_OUT = "takeout";
    private static final String TYPE_HOME = "home";
    private static final String TYPE_SELF = "self";

    private static final String type_coupon_product = "couponProduct";
    /**
     * Destination type last read by getId. It is never cleared, so a jumpJson without a "type" key
     * keeps the previous value.
     */
    private String type;

    @Override
    protected CenterCouponPresenter getPresenter() {
        return new CenterCouponPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ticket_center_frg;
    }

    /**
     * Stores typeCode and position in the arguments bundle, which onCreate reads back.
     */
    public static CenterCouponFragment newInstance(String typeCode, int position) {
        CenterCouponFragment couponFragment = new CenterCouponFragment();
        Bundle args = new Bundle();
        args.putString("typeCode", typeCode);
        args.putInt("position", position);
        couponFragment.setArguments(args);
        return couponFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        totalList = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            typeCode = arguments.getString("typeCode");
            position = arguments.getInt("position");
            // Only the "self" category sends coordinates, taken from the saved address; every
            // other category passes null lat and lng.
            if (TYPE_SELF.equals(typeCode)) {
                ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
                if (chooseAddress != null) {
                    lat = chooseAddress.getLat();
                    lng = chooseAddress.getLng();
                }
            }
        }
    }

    private String lat;
    private String lng;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Inflated against rvCoupon's parent to get its layout params, but not attached; the
        // adapter shows it only after the last page.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvCoupon.getParent(), false);
        footerView.setBackgroundColor(Color.parseColor("#F4F4F4"));
        // The adapter survives view recreation, so its loaded data is kept.
        if (centerCouponAdapter == null) {
            centerCouponAdapter = new CenterCouponAdapter();
        }
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCoupon.setAdapter(centerCouponAdapter);
        centerCouponAdapter.setOnItemChildClickListener((adapter, view, index) -> {
            // index is the adapter's own position, so the item is taken from the adapter's data
            // rather than from totalList.
            Coupon item = centerCouponAdapter.getData().get(index);
            if (item == null) return;
            int id = view.getId();
            switch (id) {
                case R.id.tv_get_coupon:
                    receiveCoupon(item, index);
                    break;
                case R.id.layout_coupon_item:
                    gotoTicketDetail(item, index);
                    break;
                case R.id.tv_use_coupon:
                    useCoupon(item);
                    break;
                default:
                    break;
            }
        });
        // Runs only while hasNext holds. pageNo goes up first, and isLoading lets loadMoreError
        // step it back if the request fails.
        centerCouponAdapter.setOnLoadMoreListener(() -> {
            if (hasNext) {
                pageNo++;
                isLoading = true;
                getTicketCenterList();
            }
        }, rvCoupon);
        // Only the first tab loads here; the other tabs load when initData is called.
        if (position == 0) {
            if (!hasLoaded) {
                getTicketCenterList();
            }
        }
        // Pull-to-refresh reloads page 1 of this category.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefreshing = true;
            initCouponCategoryList();
        });
    }

    @Override
    protected void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
    }

    /**
     * Loads page 1 unless a page response has already arrived.
     */
    public void initData() {
        if (!hasLoaded) {
            initCouponCategoryList();
        }
    }

    /**
     * Sends the current page number as a string. Without a network, nothing is requested: a
     * pending refresh ends as failed, and loadMoreError undoes a pending load-more step.
     */
    private void getTicketCenterList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String nowPage = String.valueOf(pageNo);
            // Builds the presenter here if it has not been created yet.
            if (mPresenter == null) {
                mPresenter = new CenterCouponPresenter(mContext, this);
            }
            mPresenter.getTicketCenterList(CoreApplication.getSyMemberId(), nowPage, typeCode, lat, lng);
        } else {
            if (isRefreshing) {
                refreshLayout.finishRefresh(false);
                isRefreshing = false;
            }
            loadMoreError();
        }
    }

    public void initCouponCategoryList() {
        // Every fresh load starts from page 1, so a non-empty response replaces totalList instead
        // of adding to it.
        pageNo = 1;
        getTicketCenterList();
    }

    @Override
    public void showCouponList(List<Coupon> result, boolean hasNext) {
        this.hasNext = hasNext;
        // The no-more footer is removed first so that a page can never add it twice.
        centerCouponAdapter.removeFooterView(footerView);
        if (result != null && result.size() > 0) {

            rvCoupon.setVisibility(View.VISIBLE);
            layoutTicketNoData.setVisibility(View.GONE);

            // Page 1 replaces the list and later pages append to it: after page 1 with 10 coupons
            // and page 2 with 10, totalList holds 20.
            if (pageNo == 1) {
                totalList.clear();
            }

            totalList.addAll(result);
            centerCouponAdapter.setNewData(totalList);
            centerCouponAdapter.notifyDataSetChanged();

            if (isRefreshing) {
                refreshLayout.finishRefresh();
                isRefreshing = false;
            }
            if (isLoading) {
                isLoading = false;
            }
            // On the last page, the footer is shown and load-more is switched off.
            if (!hasNext) {
                centerCouponAdapter.addFooterView(footerView);
            }
            centerCouponAdapter.loadMoreComplete();
            centerCouponAdapter.setEnableLoadMore(hasNext);
        } else {
            // An empty first page shows the no-data view; an empty later page leaves the current
            // list on screen.
            if (pageNo == 1) {
                showNoDataView();
            }
            if (isRefreshing) {
                refreshLayout.finishRefresh();
                isRefreshing = false;
            }
        }
        hasLoaded = true;

    }

    /**
     * Adapter index of the coupon opened in the detail screen, used when that screen returns
     * RESULT_OK.
     */
    private int actionPosition;

    private void gotoTicketDetail(Coupon coupon, int position) {
        actionPosition = position;
        Intent intent = new Intent(mContext, TicketDetailActivity.class);
        intent.putExtra("couponId", String.valueOf(coupon.getId()));
        intent.putExtra("actId", String.valueOf(coupon.getActId()));
        intent.putExtra("couponCategory", coupon.getCouponCategory());
        startActivityForResult(intent, TicketApi.TICKET_DETAIL);
    }

    /**
     * Adapter index of the coupon whose receive request went out last; receiveCouponSuccess reads
     * it.
     */
    private int receivePosition;

    private void receiveCoupon(Coupon coupon, int position) {
        // Does nothing when offline or not logged in. The coupon and activity ids are sent as
        // strings.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (CoreApplication.isLogin(mContext)) {
                receivePosition = position;
                String memberId = CoreApplication.getSyMemberId();
                String deviceNo = DeviceUtil.getDeviceId(mContext);
                String couponId = String.valueOf(coupon.getId());
                String merchantCode = coupon.getMerchantCode();
                String mid = coupon.getMid();
                String actId = String.valueOf(coupon.getActId());
                String couponCategory = coupon.getCouponCategory();
                mPresenter.receiveTicket(memberId, deviceNo, couponId, merchantCode, mid, actId, couponCategory);
            }
        }
    }

    @Override
    public void receiveCouponSuccess() {
        updateRecycleViewData(receivePosition);
    }

    /**
     * Marks the coupon "hasReceive" at once so the list shows the change, then reloads page 1 to
     * replace the list with fresh data.
     */
    private void updateRecycleViewData(int receivePosition) {
        totalList.get(receivePosition).setCouponStatus("hasReceive");
        centerCouponAdapter.notifyDataSetChanged();
        initCouponCategoryList();
    }

    /**
     * An unusable coupon only shows its reason as a toast. Otherwise jumpJson is parsed into a
     * map, and getId must run before the branches because it sets type.
     */
    private void useCoupon(Coupon coupon) {
        boolean canUse = coupon.isCanUse();
        if (!canUse) {
            //不可以使用
            String noCanUseReason = coupon.getNoCanUseReason();
            MyUtil.showToast(noCanUseReason);
        } else {
            String jsonValue = coupon.getJumpJson();
            if (TextUtils.isEmpty(jsonValue)) return;
            Map<String, String> map = FastJsonUtil.stringToMap(jsonValue);
            if (map != null && map.size() > 0) {
                String id = getId(map);
                // The supermarket, take-out, home and self destinations ignore the id. The
                // coupon-product branch reads jsonParam from the map again.
                if (TYPE_PRODUCT.equals(type)) {
                    goProduct(id);
                } else if (TYPE_MERCHANT.equals(type)) {
                    goMerchant(id);
                } else if (TYPE_SUPERMARKET.equals(type)) {
                    goCategory();
                } else if (TYPE_TAKE_OUT.equals(type)) {
                    gotoTakeOutHome();
                } else if (TYPE_HOME.equals(type)) {
                    gotoIndexHome();
                } else if (TYPE_SELF.equals(type)) {
                    gotoIndexAutoSelf(coupon);
                } else if (type_coupon_product.equals(type)) {
                    gotoCouponProductList(map, String.valueOf(coupon.getId()));
                }
            }
        }
    }

    /**
     * Reads "type" from the map and takes the id from the nested "jsonParam" JSON for the product
     * and merchant types only; every other case returns "". For example, type "product" with
     * jsonParam {"productId":"12"} gives "12". A missing productId or merchantCode key gives null.
     */
    private String getId(Map<String, String> map) {
        String id = "";
        if (map != null && map.size() > 0) {
            if (map.containsKey("type")) {
                type = String.valueOf(map.get("type"));
            }

            String jsonParamValue = map.get("jsonParam");
            if (TextUtils.isEmpty(jsonParamValue)) return id;
            Map<String, String> maps = FastJsonUtil.stringToMap(jsonParamValue);

            if (TextUtils.isEmpty(type)) return id;
            if (maps == null) return id;

            if (TYPE_PRODUCT.equals(type)) {
                id = maps.get("productId");
                return id;
            } else if (TYPE_MERCHANT.equals(type)) {
                id = maps.get("merchantCode");
                return id;
            }
        }
        return id;
    }

    private void goProduct(String productId) {
        // Opens the product page only when online and the id is not empty.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (TextUtils.isEmpty(productId)) return;
            Intent intent = new Intent(mContext, SyDetailActivity.class);
            intent.putExtra("productId", productId);
            startActivity(intent);
        }
    }

    private void goMerchant(String merchantCode) {
        // Opens the merchant page only when online and the code is not empty.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (TextUtils.isEmpty(merchantCode)) return;
            Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
            intent.putExtra("merchantCode", merchantCode);
            startActivity(intent);
        }
    }

    private void gotoTakeOutHome() {
        Intent intent = new Intent(mContext, TakeOutHomeActivity.class);
        startActivity(intent);
    }

    private void gotoIndexHome() {
        // Opens the index screen on its first page, with back navigation allowed.
        Intent intent = new Intent(mContext, IndexActivity.class);
        intent.putExtra("index", 0);
        intent.putExtra("isAllowedBack", true);
        startActivity(intent);
    }

    private void gotoIndexSuperMarket() {
        Intent intent = new Intent(mContext, IndexActivity.class);
        intent.putExtra("index", 1);
        intent.putExtra("isAllowedBack", true);
        startActivity(intent);
    }

    private void goCategory() {
        Intent intent = new Intent(mContext, CategoryActivity.class);
        startActivity(intent);
    }

    private void gotoIndexAutoSelf(Coupon coupon) {
        // The warehouse handed to AutoPayActivity carries the coupon's mid and midName, and
        // isUseCoupon marks the visit as coming from a coupon.
        Intent intent = new Intent(mContext, AutoPayActivity.class);
        AutoPayWarehouse autoPayWarehouse = new AutoPayWarehouse();
        if (coupon != null) {
            autoPayWarehouse.setMid(coupon.getMid());
            autoPayWarehouse.setName(coupon.getMidName());
        }
        intent.putExtra("isUseCoupon", true);
        intent.putExtra("autoPayWarehouse", autoPayWarehouse);
        startActivity(intent);
    }

    private void gotoCouponProductList(Map<String, String> map, String couponId) {
        // The product filters sit in the nested "jsonParam" JSON. Each filter missing from it is
        // sent as a null extra, and a null parse result sends all four as null.
        String jsonParam = map.get("jsonParam");
        Map<String, String> maps = FastJsonUtil.stringToMap(jsonParam);
        if (maps == null) maps = Collections.emptyMap();
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String productIds = null;
            String categoryIds = null;
            String brandIds = null;
            String dataItemCodes = null;
            if (maps.containsKey("productIds")) {
                productIds = maps.get("productIds");
            }
            if (maps.containsKey("categoryIds")) {
                categoryIds = maps.get("categoryIds");
            }
            if (maps.containsKey("brandIds")) {
                brandIds = maps.get("brandIds");
            }
            if (maps.containsKey("dataItemCodes")) {
                dataItemCodes = maps.get("dataItemCodes");
            }

            Intent intent = new Intent(mContext, CouponProductListActivity.class);
            intent.putExtra("couponId", couponId);
            intent.putExtra("productIds", productIds);
            intent.putExtra("categoryIds", categoryIds);
            intent.putExtra("brandIds", brandIds);
            intent.putExtra("dataItemCodes", dataItemCodes);
            startActivity(intent);
        }
    }

    @Override
    public void loadMoreError() {
        // Acts only on a pending load-more. pageNo steps back so the next scroll asks for the same
        // page again: a failed page 3 leaves pageNo at 2, and the retry requests 3.
        if (isLoading) {
            isLoading = false;
            pageNo--;
            centerCouponAdapter.removeFooterView(footerView);
            centerCouponAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadMoreCompleted() {
        // Ends a pending load-more and keeps load-more enabled only while hasNext holds.
        if (isLoading) {
            isLoading = false;
            centerCouponAdapter.loadMoreComplete();
            centerCouponAdapter.setEnableLoadMore(hasNext);
        }
    }

    @Override
    public void showLoading() {
        // The progress view switches to loading only while it is not already showing content, so
        // later requests keep the list on screen.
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
        // A refresh still pending here brought no list.
        if (isRefreshing) {
            isRefreshing = false;
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showError(String err) {
        // The error view's retry restores the kept list if there is one; otherwise it reloads page
        // 1.
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (totalList != null && totalList.size() > 0) {
                    layoutProgress.showContent();
                    centerCouponAdapter.setNewData(totalList);
                } else {
                    initCouponCategoryList();
                }
            }
        });
        // A pending refresh is closed here too.
        if (isRefreshing) {
            this.isRefreshing = false;
            refreshLayout.finishRefresh();
        }
    }

    private void showNoDataView() {
        rvCoupon.setVisibility(View.GONE);
        layoutTicketNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the coupon detail marks the opened coupon as received and reloads page
        // 1.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TicketApi.TICKET_DETAIL:
                    updateRecycleViewData(actionPosition);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Clearing the flag lets initData load again.
     */
    public void setHasLoaded(boolean hasLoaded) {
        this.hasLoaded = hasLoaded;
    }

    public boolean isHasLoaded() {
        return hasLoaded;
    }
}
