/*
 * Shows take-out merchant search results for a keyword passed in the launching intent, with tabs
 * that re-sort the list and a paged list that grows as the user scrolls. Each search starts in
 * searchTakeOut, which reads the saved delivery address and hands keyword, tag, store code,
 * coordinates, sort order and page number to the presenter. The presenter answers through
 * showMerchantList, showContent, showError and the load-more callbacks. pageNo, isLoad and hasNext
 * are shared between the request side and those callbacks. Any change of sort resets pageNo to 1
 * before searching, so the next result replaces the list rather than being appended to it.
 */
package cn.teldavel.symall.ui.take_out.search.result;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.home.entity.StoreTakeOut;
import cn.teldavel.symall.ui.take_out.frg.ComprehensiveSortAdapter;
import cn.teldavel.symall.ui.take_out.frg.ComprehensiveSortFragment;
import cn.teldavel.symall.ui.take_out.home.TakeOutHomeActivity;
import cn.teldavel.symall.ui.take_out.home.adapter.MerchantListAdapter;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutMerchant;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutOrderType;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutSuggestProductItem;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.ui.take_out.search.TakeOutSearchActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.ClearAbleEditText;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class TakeOutSearchResultActivity extends BaseActivity<TakeOutSearchResultPresenter> implements TakeOutSearchResultContract.ITakeOutSearchResultView,
        PopupWindow.OnDismissListener {

    /**
     * Sort keys sent to the presenter as orderType; the first two back the sales and distance tabs
     * and the price pair fills the comprehensive-sort list.
     */
    public static final String TYPE_SALE = "salesDesc";
    public static final String TYPE_DISTANCE = "distanceAsc";
    public static final String TYPE_PRICE_ASC = "priceAsc";
    public static final String TYPE_PRICE_DESC = "priceDesc";
    @BindView(R.id.et_search)
    ClearAbleEditText etSearch;
    @BindView(R.id.layout_filter)
    LinearLayout layoutFilter;
    @BindView(R.id.tv_comprehensive_sort)
    TextView tvComprehensiveSort;
    @BindView(R.id.tv_take_out_sale)
    TextView tvSale;
    @BindView(R.id.tv_take_out_distance)
    TextView tvDistance;
    @BindView(R.id.rv_take_out_merchant)
    RecyclerView rvTakeOutMerchant;
    @BindView(R.id.layout_comprehensive_sort)
    FrameLayout layoutComprehensiveSort;
    @BindView(R.id.rv_comprehensive_sort)
    RecyclerView rvComprehensiveSort;
    @BindView(R.id.layout_no_product)
    LinearLayout layoutNoProduct;
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;

    /**
     * Page to request next; showMerchantList advances it only when the server reports another
     * page, and every sort change puts it back to 1.
     */
    private int pageNo = 1;
    /**
     * True only while a scroll-triggered page request is in flight, so the load-more callbacks
     * ignore results of ordinary searches.
     */
    private boolean isLoad;
    private String keyword;
    private String tagKey;
    /**
     * Store code, taken from the intent or, when that is empty, filled on the first search from
     * the saved address's take-out store and then kept.
     */
    private String warehouse;
    /**
     * The three filter tabs, each tagged with a TakeOutOrderType whose value setChooseOrderType
     * compares against the active sort.
     */
    private List<TextView> textViewList;
    /**
     * Defaults to sales order, so the first search and the initial tab highlight both use
     * TYPE_SALE.
     */
    private String orderType = TYPE_SALE;
    private MerchantListAdapter merchantListAdapter;
    private ComprehensiveSortAdapter comprehensiveSortAdapter;
    private PopupWindow comprehensiveSortWindow;
    private ComprehensiveSortFragment comprehensiveSortFragment;
    private List<TakeOutOrderType> orderTypeList;
    /**
     * Last "more pages" flag from the server; it gates the load-more listener and decides whether
     * pageNo advances.
     */
    private boolean hasNext = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_out_search_result;
    }

    @Override
    protected TakeOutSearchResultPresenter getPresenter() {
        return new TakeOutSearchResultPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // The keyword arrives URL-encoded and is decoded before it is shown in the search box and
        // sent with each request.
        if (getIntent() != null) {
            keyword = getIntent().getStringExtra("key");
            warehouse = getIntent().getStringExtra("warehouse");
            if (getIntent().hasExtra("tagKey")) {
                tagKey = getIntent().getStringExtra("tagKey");
            }
            try {
                keyword = URLDecoder.decode(keyword, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            etSearch.setText(keyword);
        }
        // The adapters and tab tags must exist before searchTakeOut's result reaches
        // showMerchantList and setChooseOrderType reads the tags.
        init();
        initChoose(orderType);
        searchTakeOut();
    }

    /**
     * Sets up the merchant list, with paging and taps that open a merchant, and the inline
     * comprehensive-sort list. The null checks keep an existing adapter instance if init runs
     * again.
     */
    private void init() {
        if (merchantListAdapter == null) {
            merchantListAdapter = new MerchantListAdapter(this);
        }
        rvTakeOutMerchant.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_eeeeee));
        rvTakeOutMerchant.addItemDecoration(decoration);
        rvTakeOutMerchant.setAdapter(merchantListAdapter);
        // Fires when the user scrolls near the end; it requests the next page only while hasNext
        // is set, and marks isLoad so the completion or failure callbacks end the footer.
        merchantListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (hasNext) {
                    isLoad = true;
                    searchTakeOut();
                }
            }
        }, rvTakeOutMerchant);
        merchantListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped merchant's code opens its take-out page; isWm is always true from
                // this screen.
                TakeOutMerchant merchant = (TakeOutMerchant) adapter.getData().get(position);
                String merchantCode = merchant.getCode();
                Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
                intent.putExtra("merchantCode", merchantCode);
                intent.putExtra("isWm", true);
                startActivity(intent);
            }
        });

        // Rebuilds orderTypeList, which showComprehensiveSortView later hands to this adapter.
        initOrderTypeList();
        if (comprehensiveSortAdapter == null) {
            comprehensiveSortAdapter = new ComprehensiveSortAdapter();
        }
        rvComprehensiveSort.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Reuses the same divider decoration object as the merchant list.
        rvComprehensiveSort.addItemDecoration(decoration);
        rvComprehensiveSort.setAdapter(comprehensiveSortAdapter);
        comprehensiveSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TakeOutOrderType orderType = (TakeOutOrderType) adapter.getData().get(position);

                // The comprehensive tab takes the chosen price order as its tag, so
                // setChooseOrderType finds a matching value and highlights that tab.
                tvComprehensiveSort.setTag(orderType);
                setChooseOrderType(orderType.getValue());
                pageNo = 1;
                TakeOutSearchResultActivity.this.orderType = orderType.getValue();
                searchTakeOut();
                layoutComprehensiveSort.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Re-tags the three tabs from scratch and highlights the one matching orderType. Because the
     * comprehensive tab is reset to a null-valued type, picking sales or distance also clears any
     * earlier price choice from it.
     */
    private void initChoose(String orderType) {
        String typeChoose = orderType;
        if (textViewList == null) {
            textViewList = new ArrayList<>();
        }
        textViewList.clear();
        // A null value here means this tab is highlighted only after a price order has been
        // written into its tag.
        TakeOutOrderType consSort = new TakeOutOrderType("综合排序", null);
        tvComprehensiveSort.setTag(consSort);
        textViewList.add(tvComprehensiveSort);

        TakeOutOrderType tvSaleOrder = new TakeOutOrderType("销量", TYPE_SALE);
        tvSale.setTag(tvSaleOrder);
        textViewList.add(tvSale);

        TakeOutOrderType tvDistanceOrder = new TakeOutOrderType("距离", TYPE_DISTANCE);
        tvDistance.setTag(tvDistanceOrder);
        textViewList.add(tvDistance);

        setChooseOrderType(typeChoose);
    }

    /**
     * Selects each tab whose tagged value equals orderType and deselects the others. For example,
     * "distanceAsc" selects only the distance tab, while "priceAsc" selects the comprehensive tab
     * once its tag holds that value. Any open sort fragment is closed and dropped so the next one
     * is built fresh. orderType must be non-null, since equals is called on it.
     */
    private void setChooseOrderType(String orderType) {
        for (int i = 0; i < textViewList.size(); i++) {
            TextView tv = textViewList.get(i);
            TakeOutOrderType order = (TakeOutOrderType) tv.getTag();
            if (orderType.equals(order.getValue())) {
                tv.setSelected(true);
            } else {
                tv.setSelected(false);
            }
        }
        if (comprehensiveSortFragment != null) {
            comprehensiveSortFragment.dismiss();
            comprehensiveSortFragment = null;
        }
    }

    /**
     * Sends one page request for the current keyword, sort and pageNo. Callers set pageNo and
     * orderType first.
     */
    private void searchTakeOut() {
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        // With no saved address nothing is requested, so no callback arrives and the list stays as
        // it was.
        if (chooseAddress == null) {
            return;
        }
        // Store code falls back to the saved address's take-out store only when the intent gave
        // none.
        if (TextUtils.isEmpty(warehouse)) {
            StoreTakeOut storeTakeOut = chooseAddress.getStoreTakeOut();
            if (storeTakeOut != null) {
                warehouse = storeTakeOut.getStoreCode();
            }
        }
        String lat = chooseAddress.getLat();
        String lng = chooseAddress.getLng();
        String pageNoStr = String.valueOf(pageNo);
        mPresenter.searchTakeOut(keyword, tagKey, warehouse, lat, lng, orderType, pageNoStr);
    }

    @Override
    public void showMerchantList(List<TakeOutMerchant> merchantList, boolean hasNext) {
        this.hasNext = hasNext;
        if (pageNo == 1) {
            merchantListAdapter.setNewData(merchantList);
        } else {
            merchantListAdapter.addData(merchantList);
        }
        List<TakeOutMerchant> resultList = merchantListAdapter.getData();
        if (resultList != null && resultList.size() > 0) {
            layoutNoProduct.setVisibility(View.GONE);
        } else {
            layoutNoProduct.setVisibility(View.VISIBLE);
        }
        // Clears the in-flight flag before finishing the footer so the next scroll can request
        // again.
        isLoad = false;
        merchantListAdapter.loadMoreComplete();
        // Example: page 1 arrives with hasNext true, pageNo becomes 2 and the next scroll asks for
        // page 2. When hasNext is false, load-more is switched off so the footer stops asking.
        if (hasNext) {
            pageNo++;
        } else {
            merchantListAdapter.loadMoreComplete();
            merchantListAdapter.setEnableLoadMore(hasNext);
        }
    }

    @Override
    public void loadMoreError() {
        if (isLoad) {
            isLoad = false;
            merchantListAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadMoreCompleted() {
        if (isLoad) {
            isLoad = false;
            merchantListAdapter.loadMoreComplete();
            merchantListAdapter.setEnableLoadMore(hasNext);
        }
    }

    @Override
    public void showLoading() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        loadMoreCompleted();
        if (!layoutProgress.isContent()) {
            MyUtil.clearLoadDialog();
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String errorMsg) {
        loadMoreError();
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs only with a network connection and repeats the request with the
                // current pageNo and sort.
                if (NetWorkUtil.isNetworkAvailable(mContext)) {
                    searchTakeOut();
                }
            }
        });
    }

    /**
     * Opens a merchant page focused on one suggested product, passing this screen's store code and
     * the product's tag id along with the merchant code.
     */
    public void gotoNext(TakeOutMerchant takeOutMerchant, TakeOutSuggestProductItem item) {
        Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
        intent.putExtra("productId", item.getId());
        intent.putExtra("warehouse", warehouse);
        intent.putExtra("merchantCode", takeOutMerchant.getCode());
        intent.putExtra("labelId", item.getTagId());
        intent.putExtra("isWm", true);
        startActivity(intent);
    }

    /**
     * Shows the inline sort overlay with the current price order marked, if the tab's tag holds
     * one. The list passed in is the one built by initOrderTypeList.
     */
    private void showComprehensiveSortView(TakeOutOrderType orderType) {
        layoutComprehensiveSort.setVisibility(View.VISIBLE);
        if (orderType != null) {
            comprehensiveSortAdapter.setValue(orderType.getValue());
        }
        comprehensiveSortAdapter.setNewData(orderTypeList);
    }

    /**
     * Sort choice shown as a fragment placed just below anchorView. The callback applies the
     * chosen order the same way the inline list does.
     */
    private void showComprehensiveFragment(TakeOutOrderType orderType, View anchorView) {
        // Example: an anchor at y = 200 with height 48 gives startY = 248, its bottom edge.
        int startY = (int) (anchorView.getY() + anchorView.getHeight());
        if (comprehensiveSortFragment == null) {
            comprehensiveSortFragment = ComprehensiveSortFragment.newInstance(orderType, startY);
        }
        comprehensiveSortFragment.setOrderTypeCallback(new ComprehensiveSortFragment.OrderTypeCallback() {
            @Override
            public void getComprehensiveSortType(TakeOutOrderType takeOutOrderType) {
                tvComprehensiveSort.setTag(takeOutOrderType);
                setChooseOrderType(takeOutOrderType.getValue());
                pageNo = 1;
                TakeOutSearchResultActivity.this.orderType = takeOutOrderType.getValue();
                searchTakeOut();
            }
        });
        comprehensiveSortFragment.show(getSupportFragmentManager(), "ComprehensiveSortFragment");
    }

    /**
     * Popup form of the sort list, dropped below the comprehensive tab. A new window is built only
     * when none is currently showing, so repeated taps do not stack popups.
     */
    private void showComprehensiveSortWindow(TakeOutOrderType orderType) {
        if (comprehensiveSortWindow == null || !comprehensiveSortWindow.isShowing()) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.take_out_frg_comprehensive_sort, null);
            comprehensiveSortWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            RecyclerView sortList = (RecyclerView) contentView.findViewById(R.id.rv_comprehensive_sort);

            initOrderTypeList();
            if (comprehensiveSortAdapter == null) {
                comprehensiveSortAdapter = new ComprehensiveSortAdapter();
            }
            sortList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_eeeeee));
            sortList.addItemDecoration(decoration);
            sortList.setAdapter(comprehensiveSortAdapter);
            if (orderType != null) {
                comprehensiveSortAdapter.setValue(orderType.getValue());
            }
            comprehensiveSortAdapter.setNewData(orderTypeList);
            comprehensiveSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    TakeOutOrderType orderType = (TakeOutOrderType) adapter.getData().get(position);

                    tvComprehensiveSort.setTag(orderType);
                    setChooseOrderType(orderType.getValue());
                    pageNo = 1;
                    TakeOutSearchResultActivity.this.orderType = orderType.getValue();
                    searchTakeOut();
                    // The window is dropped after dismissal so the next call builds a new one.
                    if (comprehensiveSortWindow != null) {
                        comprehensiveSortWindow.dismiss();
                        comprehensiveSortWindow = null;
                    }
                }
            });
            comprehensiveSortWindow.setContentView(contentView);
            comprehensiveSortWindow.setAnimationStyle(R.style.PopupAnimation);

            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            comprehensiveSortWindow.setBackgroundDrawable(dw);
            comprehensiveSortWindow.setTouchable(true);
            comprehensiveSortWindow.setOutsideTouchable(true);
            // The activity is the dismiss listener, and onDismiss restores full window opacity.
            comprehensiveSortWindow.setOnDismissListener(this);
            comprehensiveSortWindow.showAsDropDown(tvComprehensiveSort);
        }
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    /**
     * Replaces orderTypeList with a new list holding exactly the two price orders, ascending then
     * descending.
     */
    private void initOrderTypeList() {
        orderTypeList = new ArrayList<>();
        TakeOutOrderType priceAsc = new TakeOutOrderType("起送价最低", TYPE_PRICE_ASC);
        orderTypeList.add(priceAsc);

        TakeOutOrderType priceDesc = new TakeOutOrderType("起送价最高", TYPE_PRICE_DESC);
        orderTypeList.add(priceDesc);
    }

    /**
     * Returns to the search input with the current keyword and tag and closes this screen, so a
     * new search opens a fresh result screen.
     */
    private void gotoSearch() {
        Intent intent = new Intent(mContext, TakeOutSearchActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("tagKey", tagKey);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.et_search, R.id.iv_back, R.id.tv_comprehensive_sort, R.id.tv_take_out_sale,
            R.id.tv_take_out_distance, R.id.view_bg, R.id.go_to_home})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_comprehensive_sort:
                // The tab's tag tells the overlay which price order, if any, to mark as chosen.
                showComprehensiveSortView((TakeOutOrderType)tvComprehensiveSort.getTag());
                break;
            case R.id.tv_take_out_sale:
                initChoose(TYPE_SALE);
                pageNo = 1;
                orderType = TYPE_SALE;
                searchTakeOut();
                layoutComprehensiveSort.setVisibility(View.GONE);
                break;
            case R.id.tv_take_out_distance:
                initChoose(TYPE_DISTANCE);
                pageNo = 1;
                orderType = TYPE_DISTANCE;
                searchTakeOut();
                layoutComprehensiveSort.setVisibility(View.GONE);
                break;
            case R.id.et_search:
                gotoSearch();
                break;
            case R.id.view_bg:
                layoutComprehensiveSort.setVisibility(View.GONE);
                break;
            case R.id.go_to_home:
                startActivity(new Intent(mContext, TakeOutHomeActivity.class));
                finish();
                break;
        }
    }
}
