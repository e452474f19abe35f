/*
 * Runs the takeout home screen. It reads the saved delivery address and checks that its store
 * ships. It then asks the presenter for the home data and for pages of merchants, and the
 * presenter answers through the view callbacks, which fill the hot-word grid, the two linked
 * category strips and the merchant list. Every list request goes through getHomeList, which reads
 * the shared pageNo, orderType and pcId, while isRefresh and isLoad tell the callbacks whether a
 * pull-to-refresh or a load-more is waiting. Sort tabs, category taps, pull-to-refresh and
 * load-more reset or advance pageNo before calling it, and showContent schedules a delayed request
 * through a handler.
 */
package cn.teldavel.symall.ui.take_out.home;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.SQLiteHelper;
import cn.teldavel.symall.ui.address.choose.IndexChooseAddressActivity;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.home.entity.StoreTakeOut;
import cn.teldavel.symall.ui.take_out.frg.ComprehensiveSortAdapter;
import cn.teldavel.symall.ui.take_out.home.adapter.CategoryImageAdapter;
import cn.teldavel.symall.ui.take_out.home.adapter.CategoryNameAdapter;
import cn.teldavel.symall.ui.take_out.home.adapter.MerchantListAdapter;
import cn.teldavel.symall.ui.take_out.home.adapter.TagAdapter;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutCategoryItem;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutMerchant;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutOrderType;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.ui.take_out.search.TakeOutSearchActivity;
import cn.teldavel.symall.ui.take_out.search.result.TakeOutSearchResultActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.recyclerview.GridAverageGapItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TakeOutHomeActivity extends BaseActivity<TakeOutPresenter> implements TakeOutContract.ITakeOutView {
    /**
     * Sort keys sent unchanged as the orderType argument of the merchant-list request; the tabs
     * and the price dropdown carry them inside TakeOutOrderType tags.
     */
    public static final String TYPE_DISTANCE = "distanceAsc";
    public static final String TYPE_SALE = "salesDesc";
    public static final String TYPE_PRICE_ASC = "priceAsc";
    public static final String TYPE_PRICE_DESC = "priceDesc";
    /**
     * Store code of the chosen address, set in getHomeInfo and handed to the search screen.
     */
    private String warehouse;
    /**
     * Id of the selected category: the first item after showCategoryList, then whichever strip
     * item was tapped last.
     */
    private String pcId;
    /**
     * Set while a pull-to-refresh is waiting, so getHomeList skips the loading dialog and the
     * result or the error can close the refresh header.
     */
    private boolean isRefresh = false;
    /**
     * Set while a load-more page is waiting; cleared by showMerchantList, loadMoreError or
     * loadMoreCompleted.
     */
    private boolean isLoad;
    /**
     * One-based number of the next page to ask for. It is reset to 1 for a new sort, category or
     * refresh, and raised by one only when a page arrives with hasNext true.
     */
    private int pageNo = 1;
    /**
     * Starts on sales order, so the sales tab is the one highlighted first.
     */
    private String orderType = TYPE_SALE;
    /**
     * Whether the server reported another page after the last one; the load-more listener only
     * requests while this is true.
     */
    private boolean hasNext;

    @Override
    protected TakeOutPresenter getPresenter() {
        return new TakeOutPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_out_home;
    }

    private TagAdapter tagAdapter;
    private CategoryNameAdapter categoryNameAdapter;
    private CategoryImageAdapter categoryImageAdapter;
    private List<TakeOutOrderType> orderTypeList;
    private MerchantListAdapter merchantListAdapter;
    private TakeOutCategoryItem selectedCategoryItem;
    private ComprehensiveSortAdapter comprehensiveSortAdapter;
    private List<TextView> textViewList;
    private ChooseAddress chooseAddress;

    @BindView(R.id.collapsing_toolbar_takeout)
    CollapsingToolbarLayout collapsingToolbarTakeOut;
    @BindView(R.id.layout_coordinator)
    CoordinatorLayout layoutCoordinator;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.rv_category_name)
    RecyclerView rvCategoryName;
    @BindView(R.id.rv_category_image)
    RecyclerView rvCategoryImage;
    @BindView(R.id.layout_no_service)
    LinearLayout layoutNoService;
    @BindView(R.id.layout_no_product)
    LinearLayout layoutNoProduct;
    @BindView(R.id.tv_no_category_hint)
    TextView tvNoCategoryHint;
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.rv_take_out_merchant)
    RecyclerView rvTakeOutMerchant;
    @BindView(R.id.tv_comprehensive_sort)
    TextView tvComprehensiveSort;
    @BindView(R.id.tv_take_out_sale)
    TextView tvSale;
    @BindView(R.id.tv_take_out_distance)
    TextView tvDistance;
    @BindView(R.id.layout_search_header)
    LinearLayout layoutSearchHeader;
    @BindView(R.id.layout_comprehensive_sort)
    FrameLayout layoutComprehensiveSort;
    @BindView(R.id.rv_comprehensive_sort)
    RecyclerView rvComprehensiveSort;
    @BindView(R.id.appbar_takeout)
    AppBarLayout appbarTakeOut;
    @BindView(R.id.layout_search_content)
    LinearLayout layoutSearchContent;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    /**
     * Holds the activity weakly and runs the delayed merchant-list request posted by showContent.
     */
    private MyHandler myHandler;

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        myHandler = new MyHandler(this);
        // Opened here and used by saveSearchKeyword, so it must exist before any keyword is saved.
        sqLiteDatabase = new SQLiteHelper(mContext).getWritableDatabase();
        // init must run first because initChoose and getHomeInfo use the adapters and tab views it
        // sets up.
        init();
        initChoose(orderType);
        getHomeInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The delayed first list request is dropped with the screen.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Chooses between the no-service panel and loading. A missing address, a missing store, a
     * store without shipping or an empty store code each hide the main layout, show the no-service
     * panel and put the progress layout in content state. Only the remaining case shows the main
     * layout and asks for home data.
     */
    private void getHomeInfo() {
        chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        if (chooseAddress == null) {
            layoutCoordinator.setVisibility(View.GONE);
            layoutNoService.setVisibility(View.VISIBLE);
            layoutProgress.showContent();
            return;
        }
        StoreTakeOut storeTakeOut = chooseAddress.getStoreTakeOut();
        if (storeTakeOut == null) {
            layoutCoordinator.setVisibility(View.GONE);
            layoutNoService.setVisibility(View.VISIBLE);
            layoutProgress.showContent();
            return;
        }

        if (!storeTakeOut.isSupportShipping()) {
            //已选择地址不支持外卖
            layoutCoordinator.setVisibility(View.GONE);
            layoutNoService.setVisibility(View.VISIBLE);
            layoutProgress.showContent();
            return;
        }
        // The fields are rewritten on each call, so a later address change replaces them.
        warehouse = storeTakeOut.getStoreCode();
        lat = chooseAddress.getLat();
        lng = chooseAddress.getLng();
        if (!TextUtils.isEmpty(warehouse)) {
            //获取数据
            layoutCoordinator.setVisibility(View.VISIBLE);
            layoutNoService.setVisibility(View.GONE);
            getHomeData(warehouse);
        } else {
            //选择地址不在外卖配送范围内
            layoutCoordinator.setVisibility(View.GONE);
            layoutNoService.setVisibility(View.VISIBLE);
            layoutProgress.showContent();
        }
    }

    private void init() {
        if (tagAdapter == null)
            tagAdapter = new TagAdapter();
        // Six columns; showHotWord caps the list at six, so the hot words fit on one row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 6, LinearLayoutManager.VERTICAL, false);
        GridAverageGapItemDecoration itemDecoration = new GridAverageGapItemDecoration(8.0F, 0.0F, 0.0F);
        rvTag.setLayoutManager(layoutManager);
        rvTag.setNestedScrollingEnabled(false);
        rvTag.addItemDecoration(itemDecoration);
        rvTag.setAdapter(tagAdapter);
        // Tapping a hot word opens the search results with the word as the key extra.
        tagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String tag = (String) adapter.getData().get(position);
                Intent intent = new Intent(mContext, TakeOutSearchResultActivity.class);
                intent.putExtra("key", tag);
                startActivity(intent);
            }
        });

        // This one decoration is added to both category strips.
        DividerItemDecoration itemDecorationH = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        itemDecorationH.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_white_5dp_h));


        if (categoryNameAdapter == null)
            categoryNameAdapter = new CategoryNameAdapter();
        rvCategoryName.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvCategoryName.addItemDecoration(itemDecorationH);
        rvCategoryName.setAdapter(categoryNameAdapter);

        if (categoryImageAdapter == null)
            categoryImageAdapter = new CategoryImageAdapter();
        rvCategoryImage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvCategoryImage.addItemDecoration(itemDecorationH);
        rvCategoryImage.setAdapter(categoryImageAdapter);


        if (merchantListAdapter == null)
            merchantListAdapter = new MerchantListAdapter();
        rvTakeOutMerchant.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration1 = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration1.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_eeeeee));
        rvTakeOutMerchant.addItemDecoration(itemDecoration1);
        rvTakeOutMerchant.setAdapter(merchantListAdapter);
        // isLoad makes getHomeList skip the loading dialog and routes a failure to loadMoreFail
        // instead of the normal error path.
        merchantListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (hasNext) {
                    isLoad = true;
                    getHomeList();
                }
            }
        }, rvTakeOutMerchant);
        initOrderTypeList();
        if (comprehensiveSortAdapter == null)
            comprehensiveSortAdapter = new ComprehensiveSortAdapter();
        rvComprehensiveSort.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Shares the vertical divider with the merchant list.
        rvComprehensiveSort.addItemDecoration(itemDecoration1);
        rvComprehensiveSort.setAdapter(comprehensiveSortAdapter);
        // Picking a price sort stores it as the tag of the comprehensive tab before highlighting,
        // so that tab becomes the selected one and the dropdown can preselect it next time.
        // Example: choosing the lowest-price entry sets the tag value priceAsc,
        // setChooseOrderType(priceAsc) selects only that tab, and page 1 is requested in that
        // order.
        comprehensiveSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TakeOutOrderType orderType = (TakeOutOrderType) adapter.getData().get(position);
                tvComprehensiveSort.setTag(orderType);
                setChooseOrderType(orderType.getValue());
                pageNo = 1;
                TakeOutHomeActivity.this.orderType = orderType.getValue();
                getHomeList();
                layoutComprehensiveSort.setVisibility(View.GONE);
            }
        });
        setListener();
    }

    private void initOrderTypeList() {
        // The dropdown holds only the two price orders; sales and distance have their own tabs.
        orderTypeList = new ArrayList<>();
        orderTypeList.add(new TakeOutOrderType("起送价最低", TYPE_PRICE_ASC));
        orderTypeList.add(new TakeOutOrderType("起送价最高", TYPE_PRICE_DESC));
    }

    /**
     * Rebuilds the tab list and resets every tab's tag. This drops any price order stored on the
     * comprehensive tab, whose value returns to null, and then highlights the tab matching
     * orderType.
     */
    private void initChoose(String orderType) {
        textViewList = new ArrayList<>();
        textViewList.clear();
        TakeOutOrderType comprehensiveSort = new TakeOutOrderType("综合排序", null);
        tvComprehensiveSort.setTag(comprehensiveSort);
        textViewList.add(tvComprehensiveSort);

        TakeOutOrderType sale = new TakeOutOrderType("销量", TYPE_SALE);
        tvSale.setTag(sale);
        textViewList.add(tvSale);
        TakeOutOrderType distance = new TakeOutOrderType("距离", TYPE_DISTANCE);
        tvDistance.setTag(distance);
        textViewList.add(tvDistance);
        setChooseOrderType(orderType);
    }

    /**
     * Selects the tab whose tag value equals orderType and deselects the others. orderType must
     * not be null, and the comprehensive tab's null default value never matches. Example:
     * salesDesc selects only the sales tab. The tags must already have been set by initChoose.
     */
    private void setChooseOrderType(String orderType) {
        for (int i = 0; i < textViewList.size(); i++) {
            TextView view = textViewList.get(i);
            TakeOutOrderType type = (TakeOutOrderType) view.getTag();
            String value = type.getValue();
            if (orderType.equals(value)) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }

    /**
     * Shows the dropdown. The value from the comprehensive tab's tag lets the adapter mark the
     * active entry, and it is passed on even when it is null.
     */
    private void showComprehensiveSortView(TakeOutOrderType orderType) {
        layoutComprehensiveSort.setVisibility(View.VISIBLE);
        if (orderType != null) {
            comprehensiveSortAdapter.setValue(orderType.getValue());
        }
        comprehensiveSortAdapter.setNewData(orderTypeList);
    }

    private void getHomeData(String warehouse) {
        // Without a network nothing is requested and the screen stays as it was.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getTakeOutHome(warehouse);
        }
    }

    @Override
    public void showHotWord(List<String> hotWords) {
        if (hotWords != null && hotWords.size() > 0) {
            rvTag.setVisibility(View.VISIBLE);
            // Example: with nine hot words only the first six are shown. An empty or null list
            // hides the grid but keeps its space (INVISIBLE).
            if (hotWords.size() > 6)
                tagAdapter.setNewData(hotWords.subList(0, 6));
            else
                tagAdapter.setNewData(hotWords);
        } else {
            rvTag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showCategoryList(List<TakeOutCategoryItem> categoryItemList) {
        // Both strips share one list, so a position means the same category in each. The list
        // needs at least one item, since item 0 becomes the selection and its id becomes pcId.
        categoryImageAdapter.setNewData(categoryItemList);
        categoryNameAdapter.setNewData(categoryItemList);
        selectedCategoryItem = categoryItemList.get(0);
        categoryNameAdapter.setSelectedPosition(0);
        pcId = selectedCategoryItem.getId();
    }

    @Override
    public void showMerchantList(List<TakeOutMerchant> merchantList, boolean hasNext) {
        rvTakeOutMerchant.setVisibility(View.VISIBLE);
        this.hasNext = hasNext;
        // Page 1 replaces the list; later pages are appended.
        if (pageNo == 1)
            merchantListAdapter.setNewData(merchantList);
        else
            merchantListAdapter.addData(merchantList);
        // The empty panel depends on all of the adapter's data, not only on this page.
        List<TakeOutMerchant> data = merchantListAdapter.getData();
        if (data != null && data.size() > 0)
            layoutNoProduct.setVisibility(View.GONE);
        else {
            layoutNoProduct.setVisibility(View.VISIBLE);
            tvNoCategoryHint.setText("当前分类暂无商家");
        }
        if (isLoad)
            isLoad = false;
        if (isRefresh) {
            refreshLayout.finishRefresh();
            isRefresh = false;
        }
        merchantListAdapter.loadMoreComplete();
        // pageNo moves on only when another page exists. Example: page 1 with hasNext true leaves
        // pageNo at 2 for the next load-more. A last page leaves pageNo unchanged and turns
        // load-more off.
        if (hasNext)
            pageNo++;
        else {
            merchantListAdapter.loadMoreComplete();
            merchantListAdapter.setEnableLoadMore(hasNext);
        }
    }

    @Override
    public void loadMoreError() {
        // Acts only while a load-more or a pull-to-refresh is in flight. Other failed loads leave
        // the adapter's footer state alone.
        if (isLoad) {
            isLoad = false;
            merchantListAdapter.loadMoreFail();
        }
        // A refresh still pending here brought no page (a refused or empty answer, or an error).
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void loadMoreCompleted() {
        // Only closes a load-more that is waiting, and keeps load-more enabled only if the last
        // page reported more.
        if (isLoad) {
            isLoad = false;
            merchantListAdapter.loadMoreComplete();
            merchantListAdapter.setEnableLoadMore(hasNext);
        }
    }

    /**
     * Last strip position tapped, shared by the listeners of both strips. It starts at -1, so the
     * first tap on any item, including item 0, reloads.
     */
    private int lastPosition = -1;

    private class CategoryClickListener implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // A repeated tap on the same position does nothing.
            if (lastPosition == position)
                return;
            layoutComprehensiveSort.setVisibility(View.GONE);
            TakeOutCategoryItem categoryItem = (TakeOutCategoryItem) adapter.getData().get(position);
            pcId = categoryItem.getId();
            // Both strips scroll to and highlight the same position so that they stay aligned.
            rvCategoryName.scrollToPosition(position);
            rvCategoryImage.scrollToPosition(position);
            if (categoryImageAdapter != null) {
                categoryImageAdapter.setSelectedPosition(position);
            }
            if (categoryNameAdapter != null) {
                categoryNameAdapter.setSelectedPosition(position);
                pageNo = 1;
                getHomeList();
                lastPosition = position;
            }
        }
    }

    /**
     * Any earlier loading dialog is cleared first. A new one is shown only for user-started loads,
     * not for refresh or load-more, which have their own indicators.
     */
    private void getHomeList() {
        MyUtil.clearLoadDialog();
        if (!isRefresh && !isLoad) {
            MyUtil.showLoadDialog(mContext);
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The store code, latitude and longitude are read again from chooseAddress rather than
            // from the fields. The request carries the current pcId, orderType and pageNo, with an
            // empty string as the third argument.
            if (chooseAddress != null) {
                String warehouse = chooseAddress.getStoreTakeOut().getStoreCode();
                String lat = chooseAddress.getLat();
                String lng = chooseAddress.getLng();
                String pageNoStr = String.valueOf(pageNo);
                mPresenter.getTakeOutHomeList(pcId, warehouse, "", lat, lng, orderType, pageNoStr);
            }
        } else {
            // Without a network, loadMoreError ends any refresh or load-more that is waiting.
            loadMoreError();
        }
    }

    private void setListener() {
        categoryNameAdapter.setOnItemChildClickListener(new CategoryClickListener());
        categoryImageAdapter.setOnItemChildClickListener(new CategoryClickListener());
        //分类列表滑动时，同步另一种列表
        rvCategoryName.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvCategoryImage.scrollBy(dx, dy);
                }
            }
        });
        rvCategoryImage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvCategoryName.scrollBy(dx, dy);
                }
            }
        });
        // Opening a merchant passes its code and isWm set to true.
        merchantListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TakeOutMerchant merchant = (TakeOutMerchant) adapter.getData().get(position);
                String code = merchant.getCode();
                Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
                intent.putExtra("merchantCode", code);
                intent.putExtra("isWm", true);
                startActivity(intent);
            }
        });
        // Refresh reloads page 1 with the current category and order. isRefresh lets the result or
        // the error close the header.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNo = 1;
                getHomeList();
            }
        });
    }

    @Override
    public void showLoading() {
        // Nothing changes once the progress layout shows content, so later requests do not cover
        // the list.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent())
            layoutProgress.showContent();
        // The runnable runs after one second and then sleeps one more second on the handler's
        // thread before sending message 0. The merchant list is therefore requested about two
        // seconds after this call.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    myHandler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    private static class MyHandler extends Handler {
        private WeakReference<TakeOutHomeActivity> weakReference;

        public MyHandler(TakeOutHomeActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The content of the message is ignored; any message triggers getHomeList.
            weakReference.get().getHomeList();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Retry runs the whole getHomeInfo again, and only when a network is available; errorMsg
        // is not shown here.
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtil.isNetworkAvailable(mContext)) {
                    getHomeInfo();
                }
            }
        });
    }

    public SQLiteDatabase sqLiteDatabase;
    /**
     * Set from the chosen address in getHomeInfo; getHomeList reads the coordinates from
     * chooseAddress itself.
     */
    private String lat;
    private String lng;

    @OnClick({R.id.iv_back, R.id.et_search, R.id.layout_search_content, R.id.iv_cart, R.id.tv_choose_address,
            R.id.tv_comprehensive_sort, R.id.tv_take_out_sale, R.id.tv_take_out_distance, R.id.view_bg})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
            case R.id.layout_search_content:
                gotoSearch(null);
                break;
            case R.id.iv_cart:
                // The cart opens only for a logged-in user, and the cart's static flag is set
                // first.
                if (CoreApplication.isLogin(mContext)) {
                    CartBaseActivity.isFromCartActivity = true;
                    startActivity(new Intent(this, CartBaseActivity.class));
                }
                break;
            case R.id.tv_choose_address:
                chooseAddress();
                break;
            // The sale and distance tabs reset the tabs through initChoose, which also clears any
            // price order on the comprehensive tab. They then scroll up and reload page 1.
            case R.id.tv_take_out_distance:
                initChoose(TYPE_DISTANCE);
                pageNo = 1;
                orderType = TYPE_DISTANCE;
                scrollToTop();
                getHomeList();
                layoutComprehensiveSort.setVisibility(View.GONE);
                break;
            case R.id.tv_take_out_sale:
                initChoose(TYPE_SALE);
                pageNo = 1;
                orderType = TYPE_SALE;
                scrollToTop();
                getHomeList();
                layoutComprehensiveSort.setVisibility(View.GONE);
                break;
            case R.id.tv_comprehensive_sort:
                // Only opens the dropdown; the order changes once an entry is picked.
                scrollToTop();
                showComprehensiveSortView((TakeOutOrderType) tvComprehensiveSort.getTag());
                break;
            // Tapping the background closes the dropdown without changing the order.
            case R.id.view_bg:
                layoutComprehensiveSort.setVisibility(View.GONE);
                break;
        }
    }

    private void gotoSearch(String key) {
        // The search screen receives the store code. onClick passes null, and saveSearchKeyword
        // returns at once on a null or empty key.
        Intent intent = new Intent(mContext, TakeOutSearchActivity.class);
        intent.putExtra("warehouse", warehouse);
        intent.putExtra("keyword", key);
        saveSearchKeyword(key);
        startActivity(intent);
    }

    /**
     * 保存搜索记录到数据库
     */
    public void saveSearchKeyword(String key) {
        //保存到本地
        if (TextUtils.isEmpty(key))
            return;
        // Deleting the word first keeps one row per word, stamped with its newest time.
        sqLiteDatabase.execSQL("DELETE FROM take_out_search_history WHERE word=?", new Object[]{key});//避免重复数据
        sqLiteDatabase.execSQL("INSERT INTO take_out_search_history (word,search_time) values (?,datetime('now','localtime'))",
                new Object[]{key});
        // Keeps the 15 rows with the latest search_time. Example: a sixteenth distinct word
        // removes the oldest row.
        sqLiteDatabase.execSQL("DELETE FROM take_out_search_history WHERE _id NOT IN (SELECT _id FROM take_out_search_history ORDER BY search_time DESC LIMIT 15)");
    }

    /**
     * 选择地址
     */
    private void chooseAddress() {
        // Request code 107 is matched in onActivityResult. Without a network, the tap does
        // nothing.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, IndexChooseAddressActivity.class);
            intent.putExtra("isTakeout", true);
            intent.putExtra("flag", IndexChooseAddressActivity.flag_address_takeout);
            startActivityForResult(intent, 107);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed choice from the address screen reloads; a cancel keeps the current
        // data.
        if (resultCode == RESULT_OK && requestCode == 107) {
            //选择完成之后，重新获取数据
            getHomeInfo();
        }
    }

    /**
     * recyclerview的父控件是CoordinatorLayout时，滑动到顶部
     */
    public void scrollToTop() {
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbarTakeOut.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // The offset is minus the bottom edge of the collapsing toolbar, which pushes the app
            // bar up by that amount. Example: a toolbar at y 0 that is 400 px tall gives an offset
            // of -400. Nothing happens unless the app bar uses AppBarLayout.Behavior.
            int y = (int) -(collapsingToolbarTakeOut.getY() + collapsingToolbarTakeOut.getHeight());
            appBarLayoutBehavior.setTopAndBottomOffset(y);
        }
    }

    @Override
    public void notifyAllActivity(String msg) {
        super.notifyAllActivity(msg);
        // Reloads when the changeReceiverId message arrives, in the same way as after a new
        // address choice.
        if ("changeReceiverId".equals(msg)) {
            getHomeInfo();
        }
    }
}
