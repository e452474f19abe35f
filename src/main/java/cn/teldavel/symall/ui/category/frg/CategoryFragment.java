/*
 * Drives a two-level category browser: a vertical list of root categories, a horizontal strip of
 * second-level categories, a paged product list and a cart summary bar. Root and second-level
 * lists are shown from the ACache when present and refreshed through the presenter, and each
 * second-level list that is shown requests page 1 of its products. The presenter answers through
 * the ICategoryView callbacks (showRootCategoryList, showChildCategoryList,
 * showCategoryProductList, showError). The fields pageNo, loadMore, changeRoot, changeSecond and
 * cid carry state from each request to its answer. Products open a detail screen or go to the
 * cart, directly or through a specification dialog, and the cart bar is then refreshed.
 */
package cn.teldavel.symall.ui.category.frg;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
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
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.category.CategoryContract;
import cn.teldavel.symall.ui.category.CategoryPresenter;
import cn.teldavel.symall.ui.category.adapter.CategoryProductAdapter;
import cn.teldavel.symall.ui.category.adapter.CategorySecondPopupAdapter;
import cn.teldavel.symall.ui.category.adapter.StoreCategoryRootAdapter;
import cn.teldavel.symall.ui.category.adapter.StoreCategorySecondAdapter;
import cn.teldavel.symall.ui.category.entity.CacheSecondCategory;
import cn.teldavel.symall.ui.category.entity.CategoryProduct;
import cn.teldavel.symall.ui.category.entity.RootCategory;
import cn.teldavel.symall.ui.category.entity.SecondCategory;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.detail.frg.ProductSpecificationParamFragment;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.search.SearchActivity;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketCart;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.recyclerview.layout_manager.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CategoryFragment extends BaseMVPFragment<CategoryPresenter> implements CategoryContract.ICategoryView {

    /**
     * Views of the layout used by the callbacks below; they must be bound before initEventAndData
     * runs, since it calls methods on them at once.
     */
    ProgressLayout layoutProgress;
    LinearLayout layoutErrorView;
    RecyclerView rvCategoryRoot;
    RecyclerView rvCategorySecond;
    ImageView ivShowMore;
    RecyclerView rvCategoryProduct;
    LinearLayout llCategoryChildView;
    LinearLayout llErrorChildView;
    LinearLayout llCategoryNoProduct;
    LinearLayout llCategoryCart;
    TextView tvCartCount;
    TextView tvAmountDesc;
    TextView tvAmount;
    TextView tvGoPay;
    View viewDivider;
    /**
     * Holds the last specification dialog shown, so that a still visible one can be dismissed
     * before a new one opens.
     */
    private ProductSpecificationParamFragment specificationParamFragment;

    /**
     * 购物车
     */
    private SupermarketCart supermarketCart;

    /**
     * 缓存
     */
    private ACache aCache;

    /**
     * 首次加载展示LoadingView
     */
    private boolean isShowLoadingRoot = true;

    /**
     * 指定分类id
     */
    private String id;
    /**
     * 指定分类cid
     */
    private String cid;

    /**
     * 一级分类
     */
    private StoreCategoryRootAdapter categoryRootAdapter;
    /**
     * Used to smooth-scroll the clicked or preselected root row into view.
     */
    private CenterLayoutManager rootLinearLayoutManager;
    /**
     * Root list from the cache or from the latest first-load answer.
     */
    private List<RootCategory> rootCategoryList;

    /**
     * 被选中的的分类
     */
    private RootCategory selectedRootCategory;
    /**
     * Set only by getSelectedRootCategory when a root matches id; otherwise it keeps its earlier
     * value, 0 at first.
     */
    private int selectedRootPosition;

    /**
     * 二级分类
     */
    private SecondCategory selectedSecondCategory;
    private StoreCategorySecondAdapter categorySecondAdapter;
    /**
     * The list last passed to showSecondCategoryList, from the cache or from
     * secondCategoryTotalList; showMoreCategorySecond copies it for the popup.
     */
    private List<SecondCategory> secondCategoryList;
    private CenterLayoutManager secondLinearLayoutManager;
    /**
     * Buffer that is cleared and refilled on each child answer; showSecondCategoryList may keep it
     * by reference, so clearing it also changes secondCategoryList.
     */
    private List<SecondCategory> secondCategoryTotalList;
    /**
     * In-memory copy of the "second_category" cache entry, re-read on each getChildCategoryList
     * call and appended to on each child answer.
     */
    private List<CacheSecondCategory> cacheSecondCategoryList;
    /**
     * Root id of the last child request, reused by the child retry button.
     */
    private String childCategoryId;

    /**
     * 商品列表
     */
    private CategoryProductAdapter productAdapter;

    /**
     * When true, the next showSecondCategoryList selects position 0 instead of looking up cid, and
     * then resets the flag.
     */
    private boolean changeRoot;
    /**
     * When true, the next product answer scrolls the list back to the top and resets the flag.
     */
    private boolean changeSecond;

    /**
     * 1-based page number: reset to 1 for each new second category, raised on load more and
     * lowered again when a request fails.
     */
    private int pageNo = 1;
    /**
     * Marks the pending request as a next-page load, so it is sent with operate "loadMore" and
     * showError can roll back pageNo.
     */
    private boolean loadMore;
    private boolean reload;

    /**
     * Product id saved by showParamFragment and read later by submitSpecificationParams, after the
     * dialog returns.
     */
    private String productId;

    /**
     * "No more" footer, added when a page reports no next page and removed whenever a new first
     * page arrives.
     */
    private View footerView;
    private View popupView;
    private PopupWindow popupWindow;
    private RecyclerView rvCategorySecondPopup;
    private CategorySecondPopupAdapter secondPopupAdapter;

    /**
     * Always stores the root id, even when it is null or empty, but stores cid only when it is
     * non-empty, so initEventAndData can use containsKey("cid") to tell whether one was given. For
     * example, newInstance("12", "") yields arguments holding only id.
     */
    public static CategoryFragment newInstance(String id, String cid) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("id", id);
        if (!TextUtils.isEmpty(cid)) {
            args.putSerializable("cid", cid);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.category_frg_1;
    }

    @Override
    protected CategoryPresenter getPresenter() {
        return new CategoryPresenter(mContext, this);
    }

    /**
     * Sets up the three lists and the popup, then starts loading roots. The order matters:
     * getStoreRootCategory may call showRootCategory right away from the cache, and that uses the
     * adapters and layout managers created above.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        aCache = ACache.get(mContext);
        id = getArguments().getString("id");
        if (getArguments().containsKey("cid")) {
            cid = getArguments().getString("cid");
        }

        // The null checks keep an existing adapter if this method runs again.
        if (null == categoryRootAdapter) {
            categoryRootAdapter = new StoreCategoryRootAdapter();
        }
        rootLinearLayoutManager = new CenterLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvCategoryRoot.setLayoutManager(rootLinearLayoutManager);
        rvCategoryRoot.setAdapter(categoryRootAdapter);
        // A root click marks the row and sets changeRoot, so that the new second-level strip opens
        // at its first entry, then loads that root's children. The row is marked before the null
        // check on the item.
        categoryRootAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (categoryRootAdapter != null) {
                selectedRootCategory = categoryRootAdapter.getData().get(position);
                categoryRootAdapter.setSelectedPosition(position);
                if (selectedRootCategory == null) return;
                String rootCategoryId = String.valueOf(selectedRootCategory.getId());
                changeRoot = true;
                getChildCategoryList(rootCategoryId);
            }
            rootLinearLayoutManager.smoothScrollToPosition(rvCategoryRoot, new RecyclerView.State(), position);
        });

        if (null == categorySecondAdapter) {
            categorySecondAdapter = new StoreCategorySecondAdapter();
        }
        secondLinearLayoutManager = new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvCategorySecond.setLayoutManager(secondLinearLayoutManager);
        rvCategorySecond.setAdapter(categorySecondAdapter);
        // The local selectedSecondCategory is the clicked item and this.selectedSecondCategory is
        // the current one. A click is ignored when nothing is selected yet or when the ids match,
        // so tapping the current entry does not reload page 1.
        categorySecondAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (categorySecondAdapter != null) {
                SecondCategory selectedSecondCategory = categorySecondAdapter.getData().get(position);
                if (this.selectedSecondCategory == null || this.selectedSecondCategory.getId() == selectedSecondCategory.getId())
                    return;
                categorySecondAdapter.setSelectedPosition(position);
                changeSecond = true;
                // Resetting pageNo first makes getCategoryProductList hide the list and makes the
                // answer replace the data instead of appending to it.
                pageNo = 1;
                getCategoryProductList(selectedSecondCategory);
            }
            secondLinearLayoutManager.smoothScrollToPosition(rvCategorySecond, new RecyclerView.State(), position);
        });

        if (null == productAdapter) {
            productAdapter = new CategoryProductAdapter();
        }
        rvCategoryProduct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.divider_efefef)));
        rvCategoryProduct.addItemDecoration(itemDecoration);
        rvCategoryProduct.setAdapter(productAdapter);
        // A row tap opens the detail screen. The add button needs a login; a buyable product that
        // can be added goes to the specification dialog or straight to the cart, and any other
        // product opens its detail screen.
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CategoryProduct product = productAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ll_category_product: {
                    goDetail(product);
                    break;
                }
                case R.id.iv_add: {
                    if (CoreApplication.isLogin(mContext)) {
                        if (product.isBuy()) {
                            if (product.isCanAddCart()) {
                                showParamFragment(product);
                            } else {
                                goDetail(product);
                            }
                        } else {
                            goDetail(product);
                        }
                    }
                    break;
                }
            }
        });

        // Asks for the next page of the current second category; loadMore makes the request carry
        // operate "loadMore" and lets a failure undo the increment.
        productAdapter.setOnLoadMoreListener(() -> {
            pageNo++;
            loadMore = true;
            getCategoryProductList(selectedSecondCategory); //加载下一页
        }, rvCategoryProduct);

        // Inflated with the list's parent only for layout parameters; with attachToRoot false it
        // is not attached until it is set as the footer.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more_fafafa, (ViewGroup) rvCategoryProduct.getParent(), false);
        TextView tvNoMore = footerView.findViewById(R.id.tv_no_more);
        tvNoMore.setBackgroundColor(Color.parseColor("#FAFAFA"));

        // The popup content is inflated once here, while a new PopupWindow is built around it each
        // time the popup opens.
        popupView = LayoutInflater.from(mContext).inflate(R.layout.category_second_popup, null);
        rvCategorySecondPopup = popupView.findViewById(R.id.rv_category_second_popup);
        if (null == secondPopupAdapter) {
            secondPopupAdapter = new CategorySecondPopupAdapter();
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvCategorySecondPopup.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.divider_white_5dp)));
        rvCategorySecondPopup.addItemDecoration(divider);
        rvCategorySecondPopup.setAdapter(secondPopupAdapter);
        // Dismisses the popup first, then handles the choice like a tap on the strip. The popup
        // position can index categorySecondAdapter because the popup shows a copy of
        // secondCategoryList, the list last given to the strip adapter.
        secondPopupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            popupWindow.dismiss();
            if (categorySecondAdapter != null) {
                SecondCategory selectedSecondCategory = categorySecondAdapter.getData().get(position);
                if (this.selectedSecondCategory == null || this.selectedSecondCategory.getId() == selectedSecondCategory.getId())
                    return;
                categorySecondAdapter.setSelectedPosition(position);
                changeSecond = true;
                pageNo = 1;
                getCategoryProductList(selectedSecondCategory);
            }
            secondLinearLayoutManager.smoothScrollToPosition(rvCategorySecond, new RecyclerView.State(), position);
        });
        getStoreRootCategory();
    }

    /**
     * 一级分类
     */
    private void getStoreRootCategory() {
        // On a cache hit the roots are shown at once and the presenter is asked with false, a
        // quiet refresh whose answer only rewrites the cache. On a miss the request shows loading
        // when online; offline it shows the root error view and sends nothing. For example, an
        // empty cache while offline ends in showRootNoDataView.
        String asString = aCache.getAsString("root_category");
        rootCategoryList = FastJsonUtil.toList(asString, RootCategory.class);
        if (null != rootCategoryList && rootCategoryList.size() > 0) {
            showRootCategory(rootCategoryList);
            isShowLoadingRoot = false;
        } else {
            isShowLoadingRoot = true;
        }

        if (isShowLoadingRoot) {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                mPresenter.getStoreRootCategory(isShowLoadingRoot);
            } else {
                showRootNoDataView();
            }
        } else {
            mPresenter.getStoreRootCategory(false);
        }
    }

    /**
     * On a first load (isShowLoadingRoot true) the answer is stored, cached and shown. When roots
     * were already shown from the cache, only the cache entry is rewritten and the screen is left
     * as it is. An empty or null answer shows the root error view.
     */
    @Override
    public void showRootCategoryList(List<RootCategory> rootCategoryList) {
        if (null != rootCategoryList && rootCategoryList.size() > 0) {
            if (isShowLoadingRoot) {
                layoutProgress.setVisibility(View.VISIBLE);
                layoutErrorView.setVisibility(View.GONE);
                this.rootCategoryList = rootCategoryList;
                String asString = FastJsonUtil.toJSONString(rootCategoryList);
                // Cached under "root_category" with a lifetime argument of 60 * 60, i.e. 3600.
                aCache.put("root_category", asString, 60 * 60);
                showRootCategory(rootCategoryList);
            } else {
                String asString = FastJsonUtil.toJSONString(rootCategoryList);
                aCache.put("root_category", asString, 60 * 60);
            }
        } else {
            showRootNoDataView();
        }
    }

    /**
     * Picks the root named by id, marks and scrolls to it, then loads its children. changeRoot is
     * true only when no cid was given, so with a cid the second-level list looks it up; for
     * example, cid "7" leaves changeRoot false and getSelectedSecondCategoryPosition selects the
     * entry whose id is 7.
     */
    private void showRootCategory(List<RootCategory> rootCategoryList) {
        layoutProgress.setVisibility(View.VISIBLE);
        layoutErrorView.setVisibility(View.GONE);

        // Both callers pass only non-empty lists, which the get(0) fallback relies on.
        selectedRootCategory = getSelectedRootCategory(rootCategoryList);

        if (categoryRootAdapter != null) {
            categoryRootAdapter.setSelectedPosition(selectedRootPosition);
            categoryRootAdapter.setNewData(rootCategoryList);
        }

        rootLinearLayoutManager.smoothScrollToPosition(rvCategoryRoot, new RecyclerView.State(), selectedRootPosition);
        if (selectedRootCategory == null) {
            return;
        }
        String rootCategoryId = String.valueOf(selectedRootCategory.getId());
        changeRoot = TextUtils.isEmpty(cid);
        getChildCategoryList(rootCategoryId);
    }

    /**
     * Looks for the root whose id, as text, equals id, and records its index in
     * selectedRootPosition. If id is given but no root matches, a toast is shown and the first
     * root is used; with no id the first root is used without a toast. For example, id "5" with
     * roots of ids 3 and 5 gives position 1.
     */
    private RootCategory getSelectedRootCategory(List<RootCategory> rootCategoryList) {
        RootCategory selectedRootCategory;
        if (!TextUtils.isEmpty(id)) {
            RootCategory temp = null;
            for (int i = 0; i < rootCategoryList.size(); i++) {
                RootCategory item = rootCategoryList.get(i);
                if (id.equals(String.valueOf(item.getId()))) {
                    selectedRootPosition = i;
                    temp = item;
                    break;
                }
            }
            if (temp == null) {
                MyUtil.showToast("\u672a\u67e5\u8be2\u5230\u6307\u5b9a\u5206\u7c7b\uff0c\u5df2\u8bbe\u7f6e\u9ed8\u8ba4\u5206\u7c7b!");
                selectedRootCategory = rootCategoryList.get(0);
            } else {
                selectedRootCategory = temp;
            }
        } else {
            selectedRootCategory = rootCategoryList.get(0);
        }
        return selectedRootCategory;
    }

    /**
     * 二级分类
     */
    private void getChildCategoryList(String rootCategoryId) {
        String asString = aCache.getAsString("second_category");
        cacheSecondCategoryList = FastJsonUtil.toList(asString, CacheSecondCategory.class);
        if (null != cacheSecondCategoryList && cacheSecondCategoryList.size() > 0) {
            for (int i = 0; i < cacheSecondCategoryList.size(); i++) {
                CacheSecondCategory categoryList = cacheSecondCategoryList.get(i);
                String categoryId = categoryList.getId();
                if (rootCategoryId.equals(categoryId)) {
                    List<SecondCategory> secondCategoryList = categoryList.getSecondCategoryList();
                    showSecondCategoryList(secondCategoryList);
                    break;
                }
            }
        }
        getStoreChildCategory(rootCategoryId);
    }

    //请求二级分类
    private void getStoreChildCategory(String categoryId) {
        // Saved so that the child retry button can repeat this request.
        childCategoryId = categoryId;
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            MyUtil.clearLoadDialog();
            mPresenter.getStoreChildCategory(categoryId);
        } else {
            // Offline, the child error area replaces the second-level and product area and no
            // request is sent.
            llCategoryChildView.setVisibility(View.GONE);
            llErrorChildView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refills the shared buffer, appends this answer to the second-level cache entry and shows the
     * buffer.
     */
    @Override
    public void showChildCategoryList(String rootCategoryId, List<SecondCategory> secondCategoryList) {
        if (null != secondCategoryTotalList) {
            secondCategoryTotalList.clear();
        }
        if (null == secondCategoryTotalList) {
            secondCategoryTotalList = new ArrayList<>();
        }
        llCategoryChildView.setVisibility(View.VISIBLE);
        llErrorChildView.setVisibility(View.GONE);
        secondCategoryTotalList.addAll(secondCategoryList);

        // The cache entry is keyed by the root the request was sent for, which may no longer be
        // the selected one, and holds this answer's own list, which the next answer leaves as is.
        CacheSecondCategory cacheSecondCategory = new CacheSecondCategory();
        cacheSecondCategory.setId(rootCategoryId);
        cacheSecondCategory.setSecondCategoryList(secondCategoryList);

        if (null == cacheSecondCategoryList) {
            cacheSecondCategoryList = new ArrayList<>();
        }
        cacheSecondCategoryList.add(cacheSecondCategory);
        String asString = FastJsonUtil.toJSONString(cacheSecondCategoryList);
        aCache.put("second_category", asString, 60 * 60);
        showSecondCategoryList(secondCategoryTotalList);
        //指定的cid只生效一次
        if (!TextUtils.isEmpty(cid)) cid = null;
    }

    /**
     * Selects position 0 after a root change; otherwise it selects the index of cid, which falls
     * back to 0. It then scrolls the strip and requests page 1 for that entry. The list is
     * expected to hold at least one entry, since the position is read with get.
     */
    private void showSecondCategoryList(List<SecondCategory> secondCategoryList) {
        this.secondCategoryList = secondCategoryList;
        //二级分类
        if (categorySecondAdapter != null) {
            categorySecondAdapter.setNewData(secondCategoryList);
            int position = 0;
            if (changeRoot) {
                changeRoot = false;
            } else {
                position = getSelectedSecondCategoryPosition(secondCategoryList, cid);
            }
            categorySecondAdapter.setSelectedPosition(position);
            rvCategorySecond.scrollToPosition(position);
            //商品
            pageNo = 1;
            getCategoryProductList(secondCategoryList.get(position));
        }
    }

    /**
     * Returns 0 for a null or empty list, an empty cid or no match; otherwise the index whose id,
     * as text, equals cid. For example, cid "9" with ids 4, 9, 11 gives 1.
     */
    private int getSelectedSecondCategoryPosition(List<SecondCategory> secondCategoryList, String cid) {
        if (secondCategoryList == null || secondCategoryList.size() <= 0) {
            return 0;
        } else {
            if (TextUtils.isEmpty(cid)) {
                return 0;
            } else {
                for (int i = 0; i < secondCategoryList.size(); i++) {
                    SecondCategory secondCategory = secondCategoryList.get(i);
                    if (cid.equals(String.valueOf(secondCategory.getId()))) {
                        return i;
                    }
                }
                return 0;
            }
        }
    }

    /**
     * Removes entries whose name equals either of two fixed strings; returns null for a null or
     * empty list, otherwise the same list, changed in place.
     */
    private List<SecondCategory> clearAll(List<SecondCategory> secondCategoryList) {
        if (secondCategoryList == null || secondCategoryList.size() <= 0) {
            return null;
        } else {
            for (int i = 0; i < secondCategoryList.size(); i++) {
                SecondCategory secondCategory = secondCategoryList.get(i);
                if ("\u5168\u90e8".equals(secondCategory.getName()) || "\u4fc3\u9500".equals(secondCategory.getName())) {
                    secondCategoryList.remove(secondCategory);
                }
            }
            return secondCategoryList;
        }
    }

    /**
     * 商品列表
     */
    private void getCategoryProductList(SecondCategory selectedSecondCategory) {
        // A null category is ignored and no state is changed.
        if (null == selectedSecondCategory) return;

        // A reload flag set by the child retry button is cleared once a page-1 request follows.
        if (null != this.selectedSecondCategory && pageNo == 1) {
            if (reload) {
                reload = false;
            }
        }

        // Recorded before the network check, so load-more and the strip click guard refer to this
        // category even when offline.
        this.selectedSecondCategory = selectedSecondCategory;
        // On page 1 both the list and the empty view are hidden until the answer decides which one
        // to show.
        if (pageNo == 1) {
            rvCategoryProduct.setVisibility(View.GONE);
            llCategoryNoProduct.setVisibility(View.GONE);
        }

        // Sends the root id (null without a selected root), the second-level id, the saved
        // warehouse, the page and operate "loadMore" or null; offline nothing is sent.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String secondCategoryId = String.valueOf(selectedSecondCategory.getId());
            String warehouse = SharedPreferencesUtil.getString("warehouse");
            String operate = null;
            if (loadMore) {
                operate = "loadMore";
            }
            RootCategory rootCategory = selectedRootCategory;
            String rootCategoryId = null;
            if (rootCategory != null) {
                rootCategoryId = String.valueOf(rootCategory.getId());
            }
            mPresenter.getStoreCategoryProductList(rootCategoryId, secondCategoryId, warehouse, pageNo, operate);
        }
    }

    @Override
    public void showCategoryProductList(List<CategoryProduct> categoryProductList, boolean existNext) {
        if (pageNo == 1) {
            productAdapter.setNewData(null);
            productAdapter.removeFooterView(footerView);
            if (null != categoryProductList && categoryProductList.size() > 0) {
                rvCategoryProduct.setVisibility(View.VISIBLE);
                llCategoryNoProduct.setVisibility(View.GONE);
            } else {
                showNoProductView();
                return;
            }
        }
        if (changeSecond) {
            rvCategoryProduct.scrollToPosition(0);
            changeSecond = false;
        }
        productAdapter.addData(categoryProductList);

        if (loadMore) loadMore = false;
        if (!existNext) {
            productAdapter.setFooterView(footerView);
        }
        productAdapter.loadMoreComplete();
        productAdapter.setEnableLoadMore(existNext);
    }

    private void showNoProductView() {
        rvCategoryProduct.setVisibility(View.GONE);
        llCategoryNoProduct.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Shows the dialog only while the progress layout is not showing content, so refreshes
        // made after content has appeared show no dialog.
        if (!layoutProgress.isContent()) {
            MyUtil.showLoadDialog(mContext);
            if (layoutProgress.getVisibility() == View.INVISIBLE)
                layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        MyUtil.clearLoadDialog();
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        MyUtil.clearLoadDialog();
        if (loadMore) {
            loadMore = false;
            pageNo--;
            productAdapter.loadMoreFail();
        }
        layoutProgress.showError(v -> {
            if (NetWorkUtil.isNetworkAvailable(mContext))
                getStoreRootCategory(); //重新加载一级分类
        });
    }

    @Override
    public void showRootNoDataView() {
        layoutErrorView.setVisibility(View.VISIBLE);
        layoutProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches clicks by view id; the child retry sets reload and repeats the child request for
     * the last root id.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_try: {
                getStoreRootCategory(); //重新加载一级分类
                break;
            }
            case R.id.btn_try_child: {
                reload = true;
                getStoreChildCategory(childCategoryId);
                break;
            }
            case R.id.tv_go_pay: {
                goPay();
                break;
            }
            case R.id.fl_cart:
            case R.id.iv_cart: {
                goCart();
                break;
            }
            case R.id.iv_back: {
                getActivity().finish();
                break;
            }
            case R.id.tv_search:
            case R.id.iv_search: {
                goSearch();
                break;
            }
            case R.id.iv_show_more: {
                showMoreCategorySecond();
                break;
            }
        }
    }

    private void goSearch() {
        Intent goSearchIntent = new Intent(mContext, SearchActivity.class);
        goSearchIntent.putExtra("searchType", "storeHome");
        startActivity(goSearchIntent);
    }

    /**
     * Passes the product id narrowed to int, as text, together with the saved warehouse.
     */
    private void goDetail(CategoryProduct product) {
        Intent intent = new Intent(mContext, SyDetailActivity.class);
        String productId = String.valueOf((int) product.getId());
        intent.putExtra("productId", productId);
        String warehouse = SharedPreferencesUtil.getString("warehouse");
        intent.putExtra("warehouse", warehouse);
        mContext.startActivity(intent);
    }

    /**
     * A product with more than one specification group gets a dialog built from its fields, and
     * any visible earlier dialog is dismissed first. Otherwise, when online, it is added directly
     * with quantity "1", an empty specification id and cart type "common".
     */
    public void showParamFragment(CategoryProduct product) {
        productId = String.valueOf(product.getId());
        List<String> specificationGroup = product.getSpecificationGroup();
        if (specificationGroup != null && specificationGroup.size() > 1) {
            ProductDetail info = new ProductDetail();
            info.setId(product.getId());
            info.setName(product.getName());
            info.setPrice(product.getPrice());
            info.setMarketPrice(product.getMarketPrice());
            info.setDefaultProductImage(product.getImage());
            info.setBuy(product.isBuy());
            info.setNotBuyReasons(product.getNotBuyReasons());
            info.setProductIdCards(product.getProductIdCards());
            info.setProductSpecifications(product.getProductSpecifications());
            info.setSpecificationGroup(product.getSpecificationGroup());

            if (specificationParamFragment != null && specificationParamFragment.isVisible()) {
                specificationParamFragment.dismiss();
            }
            specificationParamFragment = ProductSpecificationParamFragment.newInstance(info, true, "addCart");
            specificationParamFragment.setSubmitSpecificationParams(submitSpecificationParams);
            specificationParamFragment.showAllowingStateLoss(getChildFragmentManager(), "ProductSpecificationParamFragment");
        } else {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                addToCart(productId, "1", "", "common");
            }
        }
    }

    /**
     * Maps operate "addCart" to cart type "common" and any other value to null, and adds the
     * productId saved by showParamFragment.
     */
    private ProductSpecificationParamFragment.SubmitSpecificationParams submitSpecificationParams = new ProductSpecificationParamFragment.SubmitSpecificationParams() {
        @Override
        public void submitParams(String productSpecificationId, String quantity, String operate) {
            String cartType = null;
            if ("addCart".equals(operate)) {
                cartType = "common";
            }
            addToCart(productId, quantity, productSpecificationId, cartType);
        }
    };

    /**
     * Sends nothing when offline; otherwise it sends the member id from CoreApplication, null as
     * the second argument and the saved warehouse.
     */
    public void addToCart(String productId, String quantity, String productSpecificationId, String cartType) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String warehouse = SharedPreferencesUtil.getString("warehouse");
            mPresenter.addToCart(CoreApplication.getSyMemberId(), null, warehouse, productId, quantity, productSpecificationId, cartType);
        }
    }

    @Override
    public void addToCartSuccess(String cartCount) {
        CoreApplication.cartCount = cartCount;
        getSupermarketCartInfo();
    }

    /**
     * Shows all second-level entries in a 3-column popup below the divider, at three quarters of
     * the screen width; for example, 1080 pixels gives 810. An open popup is closed first, and
     * nothing opens for an empty list. Focusable and outside-touchable let a tap outside close it,
     * and the dismiss listener restores the expand icon.
     */
    private void showMoreCategorySecond() {
        List<SecondCategory> itemList = new ArrayList<>(secondCategoryList);
        if (null != popupWindow && popupWindow.isShowing()) popupWindow.dismiss();
        if (itemList.size() <= 0) return;
        int width = DeviceUtil.getScreenPixelsWidth(mContext) * 3 / 4;
        popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (secondPopupAdapter != null) {
            secondPopupAdapter.setSecondCategory(selectedSecondCategory);
            secondPopupAdapter.setNewData(itemList);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true); // 设置可允许在外点击消失
        popupWindow.showAsDropDown(viewDivider);
        popupWindow.update();
        ivShowMore.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.option_shrink));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivShowMore.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.option_open));
            }
        });
    }

    /**
     * Replaces the root id that getSelectedRootCategory uses the next time roots are shown.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void onResume() {
        // Refreshes the cart bar on every resume, so changes made on other screens appear here.
        super.onResume();
        getSupermarketCartInfo();
    }

    private void getSupermarketCartInfo() {
        // When logged out the bar is hidden and no request is sent.
        if (CoreApplication.isLogin()) {
            mPresenter.getSupermarketCartInfo();
        } else {
            llCategoryCart.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSupermarketCart(SupermarketCart cart) {
        if (cart == null) {
            llCategoryCart.setVisibility(View.GONE);
        } else {
            this.supermarketCart = cart;
            llCategoryCart.setVisibility(cart.isShow() ? View.VISIBLE : View.GONE);
            setCartCount(cart.getCartItemCheckedCount());
            tvAmountDesc.setText(cart.getDesc());
            tvAmount.setText(cart.getCheckedTotalPrice());
            tvGoPay.setText(this.supermarketCart.getButtonWord());
            tvGoPay.setEnabled(!this.supermarketCart.isGrayButton());
        }
    }

    /**
     * Empty text hides the badge. A count above 99 shows a fixed marker text, zero or less hides
     * it, and any other count is shown as given; for example, "120" shows the marker, "0" hides
     * the badge and "5" shows 5.
     */
    private void setCartCount(String count) {
        tvCartCount.setVisibility(TextUtils.isEmpty(count) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(count)) {
            return;
        }
        int intCount = Integer.parseInt(count);
        if (intCount > 99) {
            tvCartCount.setText("\u00b7\u00b7\u00b7");
        } else if (intCount <= 0) {
            tvCartCount.setVisibility(View.GONE);
        } else {
            tvCartCount.setText(count);
        }
    }

    /**
     * Sets CartBaseActivity's static flag before starting it, and only after the login check
     * passes.
     */
    private void goCart() {
        if (CoreApplication.isLogin(mContext)) {
            CartBaseActivity.isFromCartActivity = true;
            startActivity(new Intent(mContext, CartBaseActivity.class));
        }
    }

    /**
     * Reads the cart item ids from the cart last given to showSecondCategoryList's neighbour
     * showSupermarketCart, so that callback must have run with a non-null cart first.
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

}
