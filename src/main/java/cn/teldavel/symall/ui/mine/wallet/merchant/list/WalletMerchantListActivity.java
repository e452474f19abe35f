/*
 * Shows a paged, filterable list of wallet merchants: the user narrows it by category, sort order
 * or condition picked from a drop-down popup, searches by keyword, marks merchants as favorites
 * and starts a payment. Filter options are requested at start-up and stored by
 * showMerchantListFilter. Each list request sends the current category, order, condition, search
 * word, stored location and page number, and the presenter answers through showMerchantList or
 * showMerchantListFailed. The isRefresh and isLoadMore flags and pageNo tie each answer to the
 * gesture that asked for it. Favorite changes are broadcast through ListenerManager and handled in
 * notifyAllActivity, which updates the matching row by id.
 */
package cn.teldavel.symall.ui.mine.wallet.merchant.list;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.mine.wallet.merchant.detail.WalletMerchantDetailActivity;
import cn.teldavel.symall.ui.mine.wallet.merchant.frg.WalletMerchantPayFragment;
import cn.teldavel.symall.ui.mine.wallet.merchant.list.entity.MerchantListFilter;
import cn.teldavel.symall.ui.mine.wallet.merchant.list.entity.WalletMerchant;
import cn.teldavel.symall.ui.mine.wallet.pay_code.WalletPayCodeActivity;
import cn.teldavel.symall.ui.pay.face_2_face.PayFace2FaceActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.BitmapUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.ClearAbleEditText;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class WalletMerchantListActivity extends BaseActivity<WalletMerchantListPresenter> implements WalletMerchantListContract.IWalletMerchantListView {
    /**
     * The three constants are the values filter_flag takes to record which popup is open, so the
     * shared popup click handler knows which query field and which filter list to update.
     */
    private static final String filter_type_category = "category";
    private static final String filter_type_order = "order";
    private static final String filter_type_screen = "screen";
    private View popupView;
    private PopupWindow mPopupWindow;
    /**
     * Filter options from the presenter. It stays null until showMerchantListFilter stores a
     * non-null result, and the filter tabs ignore taps while it is null.
     */
    private MerchantListFilter filter;
    LinearLayout llFooter;
    ClearAbleEditText cetSearch;
    RecyclerView mRecyclerView;
    SmartRefreshLayout refreshLayout;
    private MerchantListAdapter merchantListAdapter;
    private PopupFilterAdapter popupFilterAdapter;
    TextView tvFilterAll, tvFilterCategory, tvFilterOrder, tvFilterScreen;
    /**
     * Query parameters sent with every list request, where an empty string means no constraint.
     * latitude and longitude are overwritten from the saved chosen address on each request when
     * one exists, and otherwise keep their last values.
     */
    private String categoryId = "", orderType = "", filterCond = "", searchWord = "",latitude = "",longitude = "";//分类ID、排序、筛选、搜索
    LinearLayout llFilter;
    private Drawable expandDrawable, expandSelectedDrawable, shrinkDrawable, shrinkSelectedDrawable;
    /**
     * Empty after setFilterAll, which showMerchantList reads to mark the all tab selected. Opening
     * a filter popup sets it to one of the three constants.
     */
    private String filter_flag;
    private WalletMerchantPayFragment payFragment;
    /**
     * Set by the pull-to-refresh listener and cleared when the answer or a failure arrives, so
     * finishRefresh is called only for requests a refresh gesture started.
     */
    private boolean isRefresh;
    /**
     * Works like isRefresh for load-more. On failure it also makes loadMoreFailed decrement
     * pageNo, so the next load-more asks for the same page again.
     */
    private boolean isLoadMore;
    /**
     * Page requested next. Any new query resets it to 1, and on page 1 showMerchantList replaces
     * the adapter data instead of appending to it.
     */
    private int pageNo = 1;//默认从第一页开始请求数据
    /**
     * Kept between collect or cancelCollect and the presenter's success callback, which reads it.
     * Only one pending action is tracked, so a second tap before the first answer overwrites it.
     */
    private WalletMerchant collectActionMerchant;//点击收藏或取消收藏的商家
    private int collectActionPosition;//收藏或取消收藏的position
    /**
     * Written by getMerchantById as a side effect and read right after that call in
     * notifyAllActivity.
     */
    private int changePosition;//监听到其他界面有收藏或取消收藏事件时,要改变自己的收藏状态,所需改变的position
    ProgressLayout layoutProgress;//网络请求动画

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        //全部
        setFilterAll();
        //popup未选中
        expandDrawable = ContextCompat.getDrawable(mContext, R.drawable.dp_filter_ico);
        // The shrink icons, shown while a popup is open, are the expand icons rotated by 180
        // degrees, so each pair differs only in direction.
        shrinkDrawable = BitmapUtil.rotate(mContext,expandDrawable,180);
        //popup选中
        expandSelectedDrawable = ContextCompat.getDrawable(mContext, R.drawable.dp_filter_def_ico);
        shrinkSelectedDrawable = BitmapUtil.rotate(mContext,expandSelectedDrawable,180);
        //初始化没有更多数据
        llFooter.setVisibility(View.GONE);
        //获取弹出视图
        popupView = LayoutInflater.from(mContext).inflate(R.layout.wallet_merchant_list_filter_pop_view, null);
        RecyclerView rvFilter = popupView.findViewById(R.id.rv_filter);
        //popup adapter
        popupFilterAdapter = new PopupFilterAdapter();
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvFilter.setAdapter(popupFilterAdapter);
        // Picking an option dismisses the popup and stores the option's code in the query field
        // that matches filter_flag. It then marks only that option selected in the stored filter
        // list and reloads page 1 with the progress dialog.
        popupFilterAdapter.setOnItemClickListener((adapter, view, position) -> {
            MerchantListFilter.FilterItem filterItem = popupFilterAdapter.getItem(position);
            if (filterItem == null) return;
            //dismiss
            dismissPopupWindow();
            //刷新
            String filterCode = filterItem.getCode();
            if (filter_type_category.equals(filter_flag)) {//分类
                categoryId = filterCode;
                tvFilterCategory.setText(filterItem.getName());
                // clearFilterList unselects every item of the stored list and returns that same
                // list, so set(position, filterItem) leaves exactly one item selected.
                List<MerchantListFilter.FilterItem> categoriesNew = clearFilterList(filter.getCategorys());
                filterItem.setSelected(true);
                categoriesNew.set(position, filterItem);
                filter.setCategorys(categoriesNew);
                tvFilterCategory.setSelected(filterItem.isSelected());
                // With the popup closed, the tab goes back to the expand arrow, in its selected
                // variant because the tab was just selected.
                setTextViewExpandSelectedStatus(tvFilterCategory);
            } else if (filter_type_order.equals(filter_flag)) {//排序
                orderType = filterCode;
                tvFilterOrder.setText(filterItem.getName());
                List<MerchantListFilter.FilterItem> typesNew = clearFilterList(filter.getOrderType());
                filterItem.setSelected(true);
                typesNew.set(position, filterItem);
                filter.setOrderType(typesNew);
                tvFilterOrder.setSelected(filterItem.isSelected());
                setTextViewExpandSelectedStatus(tvFilterOrder);
            } else if (filter_type_screen.equals(filter_flag)) {//筛选
                filterCond = filterCode;
                List<MerchantListFilter.FilterItem> conditionsNew = clearFilterList(filter.getFilterCond());
                filterItem.setSelected(true);
                conditionsNew.set(position, filterItem);
                filter.setFilterCond(conditionsNew);
                tvFilterScreen.setSelected(filterItem.isSelected());
            }
            //重新获取商家列表
            pageNo = 1;
            getMerchantList(true);
        });

        //商家列表adapter
        merchantListAdapter = new MerchantListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(merchantListAdapter);
        //去商家详情页
        merchantListAdapter.setOnItemClickListener((adapter, view, position) -> {
            WalletMerchant merchant = merchantListAdapter.getItem(position);
            goMerchantDetail(merchant);
        });
        // Child clicks come from the collect icon and the go-pay button, which
        // MerchantListAdapter.convert registers for every row.
        merchantListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WalletMerchant merchant = merchantListAdapter.getItem(position);
            if (merchant == null) return;
            switch (view.getId()) {
                case R.id.iv_merchant_collect://收藏or取消收藏
                    // The current favorite flag decides the call: a favorited merchant is removed
                    // from favorites, any other is added.
                    if (merchant.isHasFavorite()) {
                        cancelCollect(merchant, position);
                    } else {
                        collect(merchant, position);
                    }
                    break;
                case R.id.tv_go_pay://去支付
                    // If both pay modes are open, a dialog lets the user choose. If only one is
                    // open, the user goes straight to it. If neither is open, nothing happens.
                    if (merchant.isOpenOrderPay() && merchant.isOpenScanPay()) {
                        //弹出支付选择
                        showPayFragment(merchant);
                    } else {
                        if (merchant.isOpenOrderPay()) {
                            //当面支付
                            goPayFace(merchant.getQrCode());
                        }
                        if (merchant.isOpenScanPay()) {
                            //赛扫码支付
                            goPayCode();
                        }
                    }
                    break;
            }
        });

        //刷新,加载
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            pageNo = 1;
            getMerchantList(false);
        });
        // pageNo is incremented before the request. If it fails, loadMoreFailed decrements it
        // again: for example 2 becomes 3, the request fails, and pageNo is back at 2.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            pageNo++;
            getMerchantList(false);
        });

        //获取筛选条件
        getMerchantListFilter();
    }

    @Override
    protected WalletMerchantListPresenter getPresenter() {
        return new WalletMerchantListPresenter(mContext, this);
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
    protected int getLayoutId() {
        return R.layout.activity_wallet_merchant_list;
    }

    /**
     * Handles taps on the back button, the search button and the four filter tabs, chosen by view
     * id.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                //搜索
                search();
                break;
            // The all tab unselects every item in the stored filter lists and resets the labels,
            // arrows and all three query fields, then reloads page 1. searchWord is kept.
            case R.id.tv_filter_all:
                setFilterAll();
                clearFilter();
                //重新请求商家列表
                setTextViewExpandSelectedStatus(tvFilterCategory);
                setTextViewExpandSelectedStatus(tvFilterOrder);
                categoryId = "";
                orderType = "";
                filterCond = "";
                pageNo = 1;
                getMerchantList(true);
                break;
            case R.id.ll_filter_category:
                // A tab opens its popup only once filter options have loaded. Opening it flips
                // that tab's arrow to shrink, and the popup's dismiss listener flips it back.
                if (filter != null) {
                    filter_flag = filter_type_category;
                    showFilterView(filter.getCategorys());
                    setTextViewShrinkSelectedStatus(tvFilterCategory);
                }
                break;
            case R.id.ll_filter_order:
                if (filter != null) {
                    filter_flag = filter_type_order;
                    showFilterView(filter.getOrderType());
                    setTextViewShrinkSelectedStatus(tvFilterOrder);
                }
                break;
            case R.id.ll_filter_screen:
                if (filter != null) {
                    filter_flag = filter_type_screen;
                    showFilterView(filter.getFilterCond());
                }
                break;
        }
    }

    //获取筛选条件数据
    private void getMerchantListFilter() {
        // With no network, nothing is requested and no error view is shown.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getMerchantListFilter();
        }
    }

    //显示筛选数据
    @Override
    public void showMerchantListFilter(MerchantListFilter filter) {
        // A null result shows the error view, whose retry button requests the filter options
        // again.
        if (filter == null) {
            showError("");
            return;
        }
        this.filter = filter;
    }

    //获取商家列表
    private void getMerchantList(boolean isShowProgressDialog) {
        // The chosen address is read on every request, so a location changed elsewhere applies to
        // the next page. Being offline counts as a failure for whichever gesture started the call:
        // it ends that gesture's animation and undoes a load-more page increment.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
            if (chooseAddress != null) {
                latitude = chooseAddress.getLat();
                longitude = chooseAddress.getLng();
            }
            mPresenter.getMerchantList(categoryId, orderType, filterCond, searchWord, latitude,longitude, pageNo, isShowProgressDialog);
        } else {
            loadMoreFailed();
            refreshFailed();
        }
    }

    //显示商家列表
    @Override
    public void showMerchantList(List<WalletMerchant> merchants, boolean hasMore) {
        //全部状态
        tvFilterAll.setSelected(TextUtils.isEmpty(filter_flag));
        //刷新
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
        }
        if (isLoadMore) {
            isLoadMore = false;
            refreshLayout.finishLoadMore(true);
        }
        // On page 1 the list is replaced, and on later pages the rows are appended.
        if (pageNo == 1) {//刷新
            merchantListAdapter.setNewData(merchants);
        } else {//加载
            merchantListAdapter.addData(merchants);
        }
        // When the server reports no more data, load-more is turned off and the no-more-data
        // footer is shown.
        refreshLayout.setEnableLoadMore(hasMore);
        llFooter.setVisibility(hasMore ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMerchantListFailed() {
        loadMoreFailed();
        refreshFailed();
    }

    /**
     * Only a request started by load-more is rolled back: its page is taken back and the load-more
     * animation ends as failed.
     */
    private void loadMoreFailed() {
        if (isLoadMore) {
            isLoadMore = false;
            pageNo--;
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Ends the refresh animation as failed, but only when a pull-to-refresh started the request.
     */
    private void refreshFailed() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showLoading() {
        // Once the progress layout shows content, later showLoading calls leave it alone.
        // Otherwise the loading view is shown and made visible if it was invisible.
        if (!layoutProgress.isContent()) {//重复点击复位，且已显示success界面
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // The switch to content also sends the first list request. Further calls while content is
        // shown do nothing.
        if (!layoutProgress.isContent()) {//重复点击复位，且已显示success界面
            layoutProgress.showContent();
            getMerchantList(false);
        }
    }

    @Override
    public void showError(String msg) {
        //点击重试时重新获取筛选条件
        layoutProgress.showError(view -> getMerchantListFilter());
    }

    //去商家详情
    private void goMerchantDetail(WalletMerchant merchant) {
        // Passes the merchant id and code as strings plus a flag naming this list as the caller.
        // Nothing happens offline.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, WalletMerchantDetailActivity.class);
            intent.putExtra("merchantId", String.valueOf(merchant.getId()));
            intent.putExtra("merchantCode", String.valueOf(merchant.getCode()));
            intent.putExtra("flag", "walletMerchantList");
            startActivity(intent);
        }
    }

    //显示选择付款方式选择
    private void showPayFragment(WalletMerchant data) {
        // Any pay dialog still visible is closed first, so only one is shown at a time.
        dismissPayFragment();
        if (data == null) return;
        payFragment = WalletMerchantPayFragment.newInstance(data.isOpenScanPay(), data.isOpenOrderPay());
        payFragment.showAllowingStateLoss(getSupportFragmentManager(), "WalletMerchantListActivity");
        payFragment.setListener(new WalletMerchantPayFragment.PayListener() {
            @Override
            public void onScanPay() {
                //赛扫码支付
                goPayCode();
            }

            @Override
            public void onFacePay() {
                //当面支付
                goPayFace(data.getQrCode());
            }
        });
    }

    //选择付款方式页面的消失
    private void dismissPayFragment() {
        // The field is cleared only when the dialog was visible. A hidden dialog keeps its
        // reference until the next showPayFragment.
        if (payFragment != null && payFragment.isVisible()) {
            payFragment.dismiss();
            payFragment = null;
        }
    }

    //去赛扫码支付
    private void goPayCode() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, WalletPayCodeActivity.class));
        }
    }

    //去当面支付
    private void goPayFace(String qrCode) {
        // Face-to-face pay needs a non-empty merchant QR code. Without one a toast is shown and
        // nothing is opened, and this check runs before the network test.
        if (TextUtils.isEmpty(qrCode)) {
            MyUtil.showToast("商家码异常,请您联系商家!");
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, PayFace2FaceActivity.class);
            intent.putExtra("qrCode", qrCode);
            startActivity(intent);
        }
    }

    //收藏
    private void collect(WalletMerchant merchant, int position) {
        // The merchant and its row position are remembered so collectSuccess can update that row
        // when the presenter answers.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            collectActionMerchant = merchant;
            collectActionPosition = position;
            mPresenter.collect(String.valueOf(merchant.getId()));
        }
    }

    //收藏成功
    @Override
    public void collectSuccess() {
        // Marks the remembered merchant as a favorite, writes it back at its remembered position
        // and redraws the list. It then broadcasts collect with the merchant id for screens
        // listening through ListenerManager.
        collectActionMerchant.setHasFavorite(true);
        merchantListAdapter.getData().set(collectActionPosition, collectActionMerchant);
        merchantListAdapter.notifyDataSetChanged();
        //本界面
        ListenerManager.getInstance().sendBroadCast("collect", String.valueOf(collectActionMerchant.getId()));
    }

    //取消收藏
    private void cancelCollect(WalletMerchant merchant, int position) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Remembers the merchant and position for cancelCollectSuccess, as collect does.
            this.collectActionMerchant = merchant;
            this.collectActionPosition = position;
            mPresenter.cancelCollect(String.valueOf(merchant.getId()));
        }
    }

    //取消收藏成功
    @Override
    public void cancelCollectSuccess() {
        // Writes the remembered merchant back at its position, redraws the list, then broadcasts
        // cancelCollect with the merchant id.
        merchantListAdapter.getData().set(collectActionPosition, collectActionMerchant);
        merchantListAdapter.notifyDataSetChanged();
        //本界面
        ListenerManager.getInstance().sendBroadCast("cancelCollect", String.valueOf(collectActionMerchant.getId()));
    }

    @Override
    public void notifyAllActivity(String action, String data) {
        super.notifyAllActivity(action, data);
        // For both favorite actions, the row whose id matches data gets its flag set and the list
        // is redrawn. Ids not in the current list are ignored. getMerchantById must run first
        // because it sets changePosition.
        if ("cancelCollect".equals(action)) {
            WalletMerchant merchant = getMerchantById(data);
            if (merchant == null) return;
            merchant.setHasFavorite(false);
            merchantListAdapter.getData().set(changePosition, merchant);
            merchantListAdapter.notifyDataSetChanged();
        } else if ("collect".equals(action)) {
            WalletMerchant merchant = getMerchantById(data);
            if (merchant == null) return;
            merchant.setHasFavorite(true);
            merchantListAdapter.getData().set(changePosition, merchant);
            merchantListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans the list in order, comparing the string form of each id with merchantId. The first
     * match wins and its index goes into changePosition. An empty list or no match returns null
     * and leaves changePosition unchanged.
     */
    private WalletMerchant getMerchantById(String merchantId) {
        List<WalletMerchant> merchants = merchantListAdapter.getData();
        if (merchants == null || merchants.size() <= 0) return null;
        WalletMerchant merchantResult = null;
        for (int mI = 0; mI < merchants.size(); mI++) {
            WalletMerchant merchant = merchants.get(mI);
            if (merchantId.equals(String.valueOf(merchant.getId()))) {
                changePosition = mI;
                merchantResult = merchant;
                break;
            }
        }
        return merchantResult;
    }

    //全部
    private void setFilterAll() {
        // Restores the default labels and marks only the all tab selected. Arrows and query fields
        // are left to the caller.
        tvFilterAll.setSelected(true);
        tvFilterCategory.setSelected(false);
        tvFilterOrder.setSelected(false);
        tvFilterScreen.setSelected(false);
        filter_flag = "";
        tvFilterCategory.setText("分类");
        tvFilterOrder.setText("排序");
        tvFilterScreen.setText("筛选");
    }

    /**
     * Shows the shrink arrow, in its selected variant when the tab is selected, while that tab's
     * popup is open.
     */
    private void setTextViewShrinkSelectedStatus(TextView view) {
        if (view.isSelected()) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, shrinkSelectedDrawable, null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, shrinkDrawable, null);
        }
    }

    /**
     * Shows the expand arrow, in its selected variant when the tab is selected, for a tab whose
     * popup is closed.
     */
    private void setTextViewExpandSelectedStatus(TextView view) {
        if (view.isSelected()) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, expandSelectedDrawable, null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, expandDrawable, null);
        }
    }

    //搜索
    private void search() {
        // The trimmed text becomes the search word. The current filters are kept and page 1 is
        // reloaded with the progress dialog.
        searchWord = cetSearch.getText().toString().trim();
        pageNo = 1;
        getMerchantList(true);
    }

    //显示popup
    private void showFilterView(List<MerchantListFilter.FilterItem> items) {
        dismissPopupWindow();
        // A new PopupWindow is built on the shared view each time. The transparent background
        // together with focusable and outside-touchable lets a tap outside close it.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupFilterAdapter.setNewData(items);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(llFilter);
        mPopupWindow.update();
        //设置消失
        mPopupWindow.setOnDismissListener(() -> {
            setTextViewExpandSelectedStatus(tvFilterCategory);
            setTextViewExpandSelectedStatus(tvFilterOrder);
        });
    }

    //popup消失
    private void dismissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    //未选中
    private List<MerchantListFilter.FilterItem> clearFilterList(List<MerchantListFilter.FilterItem> filterItems) {
        // Unselects each item in place and returns the same list, or returns null when given null.
        if (filterItems == null) {
            return null;
        }
        for (int i = 0; i < filterItems.size(); i++) {
            filterItems.get(i).setSelected(false);
        }
        return filterItems;
    }

    private void clearFilter() {
        // Does nothing until filter options have loaded. Otherwise it unselects every option in
        // all three lists.
        if (filter == null) return;
        filter.setCategorys(clearFilterList(filter.getCategorys()));
        filter.setOrderType(clearFilterList(filter.getOrderType()));
        filter.setFilterCond(clearFilterList(filter.getFilterCond()));
    }

    /**
     * Each row's selected state follows the item's selected flag, so the chosen option is
     * highlighted in the popup.
     */
    public static class PopupFilterAdapter extends BaseQuickAdapter<MerchantListFilter.FilterItem, BaseViewHolder> {

        public PopupFilterAdapter() {
            super(R.layout.wallet_merchant_list_filter_pop_view_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantListFilter.FilterItem item) {
            TextView tvFilter = helper.getView(R.id.tv_filter);
            helper.setText(R.id.tv_filter, item.getName());
            tvFilter.setSelected(item.isSelected());
        }
    }

    /**
     * Binds each tag string to a single text view.
     */
    public static class MerchantTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MerchantTagAdapter() {
            super(R.layout.wallet_merchant_list_tag_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_tag_item, item);
        }
    }

    /**
     * Binds the logo, name, search tag, distance and favorite state for one merchant row.
     */
    public static class MerchantListAdapter extends BaseQuickAdapter<WalletMerchant, BaseViewHolder> {

        public MerchantListAdapter() {
            super(R.layout.wallet_merchant_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletMerchant item) {
            RoundCornerImageView ivMerchant = helper.getView(R.id.iv_merchant);
            RecyclerView rvTag = helper.getView(R.id.rv_tag);
            ImageView ivCollect = helper.getView(R.id.iv_merchant_collect);
            GlideImageLoader.loadImageWithPlaceHolder(ivMerchant, item.getLogo(), R.drawable.def_image);
            helper.setText(R.id.tv_merchant_name, item.getName())
                    .setText(R.id.tv_merchant_address, item.getSearchTag())
                    .setText(R.id.tv_merchant_distance, item.getDistant());
            ivCollect.setSelected(item.isHasFavorite());
            //tag
            MerchantTagAdapter merchantTagAdapter = new MerchantTagAdapter();
            rvTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rvTag.setAdapter(merchantTagAdapter);
            List<String> tagNews = item.getTags();
            merchantTagAdapter.setNewData(tagNews.size() > 3 ? tagNews.subList(0, 3) : tagNews);
            // Registers both child views so their taps reach the activity's item-child click
            // listener.
            helper.addOnClickListener(R.id.iv_merchant_collect);
            helper.addOnClickListener(R.id.tv_go_pay);
        }
    }
}
