/*
 * Shows a food product screen with sort tabs, a search box, a filter sheet and a paged two-column
 * product grid, and acts as the view for DeliciousFoodPresenter. Startup fetches home info, and
 * showHomeInfo builds the tabs, takes the first tab's first order code and requests the first
 * page. Each query change (tab tap, search button, filter callback) goes through initList, which
 * resets pageNo to 1 and requests with the shared fields searchWord, orderType, startPrice,
 * endPrice and merchantCode. Load-more raises pageNo and sets isLoad, and showProductList and
 * showError read isLoad and pageNo to replace the grid, append to it, or roll a failed page back.
 */
package cn.teldavel.symall.ui.time_square.delicious_food;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.time_square.delicious_food.adater.DeliciousFoodProductAdapter;
import cn.teldavel.symall.ui.time_square.delicious_food.adater.DeliciousFoodSortAdapter;
import cn.teldavel.symall.ui.time_square.delicious_food.entity.DeliciousFoodFilter;
import cn.teldavel.symall.ui.time_square.delicious_food.entity.DeliciousFoodFilterItem;
import cn.teldavel.symall.ui.time_square.delicious_food.entity.DeliciousFoodHomeInfo;
import cn.teldavel.symall.ui.time_square.delicious_food.entity.DeliciousFoodProduct;
import cn.teldavel.symall.ui.time_square.delicious_food.entity.DeliciousFoodSortItem;
import cn.teldavel.symall.ui.time_square.delicious_food.frg.DeliciousFoodFilterFragment;
import cn.teldavel.symall.ui.time_square.home.TimeSquareFragment;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.filter.EmojiFilter;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TimeSquareDeliciousFoodActivity extends BaseActivity<DeliciousFoodPresenter> implements
    DeliciousFoodContract.IDeliciousFoodView {
  @BindView(R.id.layout_progress) ProgressLayout layoutProgress;
  @BindView(R.id.appBarLayout) AppBarLayout appBarLayout;
  @BindView(R.id.et_food_search) EditText etFoodSearch;
  @BindView(R.id.tv_filter) TextView tvFilter;
  @BindView(R.id.rv_delicious_food_sort) RecyclerView rvSort;
  @BindView(R.id.rv_delicious_food_product) RecyclerView rvProduct;
  private DeliciousFoodSortAdapter sortAdapter;
  private DeliciousFoodProductAdapter adapter;
  private DeliciousFoodFilterFragment filterFragment;
  private DeliciousFoodFilter deliciousFoodFilter;
  private View emptyView;
  /**
   * Categories from the home info. clearSelectedStatus and the tab click change the selection
   * flags on these items.
   */
  private List<DeliciousFoodSortItem> sortItemList;
  private DeliciousFoodSortItem selectedSortItem;
  /**
   * hasNext comes from the last page response and gates load-more. isLoad is true only while a
   * load-more request is outstanding.
   */
  private boolean hasNext, isLoad;
  /**
   * One-based page index sent with each product request.
   */
  private int pageNo = 1;
  private String searchWord;
  private String orderType;
  private String merchantCode;
  /**
   * priceRange holds the filter sheet's "start-end" text, which setPrice splits into startPrice
   * and endPrice.
   */
  private String startPrice, endPrice, priceRange;

  @Override
  protected DeliciousFoodPresenter getPresenter() {
    return new DeliciousFoodPresenter(mContext, this);
  }

  @Override
  protected void initDataAndEvent() {
    super.initDataAndEvent();
    sortAdapter = new DeliciousFoodSortAdapter();
    // The "上新" and "销量" tabs use their first order code. The "价格" tab toggles: when the stored
    // price sort is "priceDesc" or empty it takes code 0, otherwise code 1. With codes [A,
    // "priceDesc"], taps give A, then priceDesc, then A again.
    sortAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Clearing every flag first means only the tapped tab is left selected when its flag is set
      // below.
      clearSelectedStatus();
      selectedSortItem = sortAdapter.getData().get(position);
      List<String> orderTypeCodes = selectedSortItem.getOrderTypeCodes();
      String sortName = selectedSortItem.getBigTypeName();
      if ("上新".equals(sortName) || "销量".equals(sortName)) {
        if (orderTypeCodes != null && orderTypeCodes.size() > 0) {
          orderType = selectedSortItem.getOrderTypeCodes().get(0);
        }
        // Resetting the price direction makes the next tap on the price tab start again from its
        // first code.
        sortAdapter.setPriceSort(null);
      } else if ("价格".equals(sortName)) {
        String sort = sortAdapter.getPriceSort();
        if ("priceDesc".equals(sort) || TextUtils.isEmpty(sort)) {
          if (orderTypeCodes != null && orderTypeCodes.size() > 0) {
            orderType = selectedSortItem.getOrderTypeCodes().get(0);
            sortAdapter.setPriceSort(orderType);
          }
        } else {
          if (orderTypeCodes != null && orderTypeCodes.size() > 1) {
            orderType = selectedSortItem.getOrderTypeCodes().get(1);
            sortAdapter.setPriceSort(orderType);
          }
        }
      }
      selectedSortItem.setSelected(true);
      sortItemList.set(position, selectedSortItem);
      sortAdapter.notifyDataSetChanged();
      // The dialog shown here is cleared by clearLoadDialog in showLoading, showContent or
      // showError.
      mPresenter.showLoadDialog();
      initList();
    });

    adapter = new DeliciousFoodProductAdapter();
    GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 2);
    rvProduct.addItemDecoration(new GridSpacingItemDecoration(2, DeviceUtil.dp2px(10), false));
    rvProduct.setLayoutManager(mGridLayoutManager);
    rvProduct.setAdapter(adapter);
    // pageNo is raised before the request, and loadMoreFailure lowers it again if the request
    // fails.
    adapter.setOnLoadMoreListener(() -> {
      if (hasNext) {
        pageNo++;
        isLoad = true;
        getDeliciousFoodList();
      }
    }, rvProduct);
    // Null items are ignored, and no screen opens while the network is unavailable.
    adapter.setOnItemClickListener((adapter, view, position) -> {
      DeliciousFoodProduct item = this.adapter.getData().get(position);
      if (item == null) return;
      goProductDetail(String.valueOf(item.getId()), item.getMerchantCode());
    });
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      DeliciousFoodProduct item = this.adapter.getData().get(position);
      if (item == null) return;
      addToCart(item.getMerchantCode(), String.valueOf(item.getId()));
    });

    // Inflated once against rvProduct without attaching it, then reused whenever a first page
    // comes back empty.
    emptyView = LayoutInflater.from(mContext).inflate(R.layout.no_data_view, rvProduct, false);
    setListener();
    getDeliciousFoodHome();
  }

  private void setListener() {
    InputFilter[] filters = {new EmojiFilter()};
    etFoodSearch.setFilters(filters);
    etFoodSearch.setOnClickListener(v -> scrollToSearch());
    etFoodSearch.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Keeps searchWord in step with the typed text, so load-more and filter refreshes use the
      // current text even before the search button is pressed.
      @Override public void afterTextChanged(Editable s) {
        if (s != null) {
          searchWord = s.toString();
        }
      }
    });
  }

  /**
   * Does nothing at all when the network is unavailable.
   */
  public void goProductDetail(String id, String merchantCode) {
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      Intent intent = new Intent(mContext, SyDetailActivity.class);
      intent.putExtra("productId", id);
      intent.putExtra("merchantCode", merchantCode);
      mContext.startActivity(intent);
    }
  }

  /**
   * When offline, no request is made and no error layout is shown, so the screen stays without
   * tabs.
   */
  private void getDeliciousFoodHome() {
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      mPresenter.getDeliciousFoodHome(TimeSquareFragment.time_square_code);
    }
  }

  /**
   * A null homeInfo or an empty category list leaves the tabs unbuilt, and no product request
   * follows. The span count equals the category count so that all tabs share one row.
   */
  @Override public void showHomeInfo(DeliciousFoodHomeInfo homeInfo) {
    if (homeInfo == null) return;
    sortItemList = homeInfo.getCategrays();
    deliciousFoodFilter = homeInfo.getSelect();
    if (sortItemList != null && sortItemList.size() > 0) {
      GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, sortItemList.size());
      rvSort.setLayoutManager(mGridLayoutManager);
      rvSort.setAdapter(sortAdapter);
      selectedSortItem = sortItemList.get(0);
      sortItemList.get(0).setSelected(true);
      sortAdapter.setNewData(sortItemList);

      List<String> orderTypeCodes = selectedSortItem.getOrderTypeCodes();
      if (orderTypeCodes != null && orderTypeCodes.size() > 0) {
        orderType = selectedSortItem.getOrderTypeCodes().get(0);
      }

      initList();
    }
  }

  private void clearSelectedStatus() {
    if (sortItemList != null && sortItemList.size() > 0) {
      for (int i = 0; i < sortItemList.size(); i++) {
        sortItemList.get(i).setSelected(false);
      }
    }
  }

  /**
   * 商品列表
   */
  private void getDeliciousFoodList() {
    // When offline, a load-more rolls its page back, while a refresh shows the retry error layout.
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      mPresenter.getDeliciousFoodList(TimeSquareFragment.time_square_code, pageNo, searchWord,
          orderType, startPrice, endPrice, merchantCode);
    } else {
      if (isLoad) {
        loadMoreFailure();
      } else {
        showError("");
      }
    }
  }

  /**
   * 刷新
   */
  private void initList() {
    pageNo = 1;
    getDeliciousFoodList();
  }

  /**
   * Page 1 replaces the grid and scrolls to the top, or shows emptyView when nothing came back.
   * Later pages append. Load-more is turned on only while the server reports another page.
   */
  @Override public void showProductList(List<DeliciousFoodProduct> products, boolean hasNext) {
    this.hasNext = hasNext;
    if (isLoad) {
      isLoad = false;
      adapter.loadMoreComplete();
    }
    if (pageNo == 1) {
      if (products != null && products.size() > 0) {
        rvProduct.setVisibility(View.VISIBLE);
        adapter.setNewData(products);
        rvProduct.smoothScrollToPosition(0);
      } else {
        rvProduct.setVisibility(View.VISIBLE);
        adapter.setEmptyView(emptyView);
        adapter.setNewData(products);
      }
    } else {
      adapter.addData(products);
    }
    adapter.setEnableLoadMore(hasNext);
  }

  /**
   * Undoes the increment from the load-more listener, so the retry asks for the same page. For
   * example, a failed page 3 sets pageNo back to 2, and the next load-more requests 3 again.
   */
  private void loadMoreFailure() {
    if (isLoad) {
      isLoad = false;
      adapter.loadMoreFail();
      pageNo--;
    }
  }

  public void addToCart(String merchantCode, String productId) {
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      mPresenter.addToCart(merchantCode, CoreApplication.getMid(), productId, "1", "", "common",
          "");
    }
  }

  /**
   * The count returned by the server is stored on CoreApplication for other screens to read.
   */
  @Override public void addToCartSuccess(String cartCount) {
    CoreApplication.cartCount = cartCount;
  }

  @OnClick({ R.id.iv_back, R.id.tv_filter, R.id.tv_square_search }) void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_square_search:
        search();
        break;
      case R.id.tv_filter:
        // The app bar is collapsed fully before the filter sheet opens.
        scrollToAppbarLayoutBottom();
        showFilterFragment();
        break;
    }
  }

  private void search() {
    searchWord = etFoodSearch.getText().toString();
    initList();
  }

  /**
   * An offset of minus the total scroll range collapses the app bar completely.
   */
  private void scrollToAppbarLayoutBottom() {
    CoordinatorLayout.LayoutParams layoutParams =
        (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
    if (layoutParams.getBehavior() instanceof AppBarLayout.Behavior) {
      AppBarLayout.Behavior appBarLayoutBehavior =
          (AppBarLayout.Behavior) layoutParams.getBehavior();
      if (appBarLayoutBehavior != null) {
        appBarLayoutBehavior.setTopAndBottomOffset(-appBarLayout.getTotalScrollRange());
      }
    }
  }

  /**
   * Leaves 36dp of the app bar showing. For example, with a 400 px range and 36dp equal to 108 px,
   * the offset is -292.
   */
  private void scrollToSearch() {
    CoordinatorLayout.LayoutParams layoutParams =
        (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
    if (layoutParams.getBehavior() instanceof AppBarLayout.Behavior) {
      AppBarLayout.Behavior appBarLayoutBehavior =
          (AppBarLayout.Behavior) layoutParams.getBehavior();
      if (appBarLayoutBehavior != null) {
        appBarLayoutBehavior.setTopAndBottomOffset(
            -appBarLayout.getTotalScrollRange() + DeviceUtil.dp2px(36));
      }
    }
  }

  /**
   * 选择筛选项
   */
  private void showFilterFragment() {
    // Dismisses any earlier sheet so that only one is shown. The current filter and priceRange are
    // passed in so the sheet opens with the earlier choices. The callback stores the new choices,
    // marks tv_filter selected when any choice is set, and refreshes the list.
    dismissFilterFragment();
    filterFragment = DeliciousFoodFilterFragment.newInstance(deliciousFoodFilter, priceRange);
    filterFragment.showAllowingStateLoss(getSupportFragmentManager(),
        "DeliciousFoodFilterFragment");
    filterFragment.setFilterCallback((deliciousFoodFilter, priceRange) -> {
      this.deliciousFoodFilter = deliciousFoodFilter;
      this.priceRange = priceRange;
      tvFilter.setSelected(hasFilter(deliciousFoodFilter, priceRange));
      filterRefresh();
    });
  }

  private void dismissFilterFragment() {
    if (filterFragment != null && filterFragment.isVisible()) {
      filterFragment.dismiss();
    }
    filterFragment = null;
  }

  /**
   * True when any filter item is selected or a price range is set.
   */
  private boolean hasFilter(DeliciousFoodFilter filter, String priceRange) {
    return getSelectedFilter(filter.getItems()) != null || !TextUtils.isEmpty(priceRange);
  }

  /**
   * Returns the first selected item, or null when none is selected or the list is null or empty.
   */
  private DeliciousFoodFilterItem getSelectedFilter(List<DeliciousFoodFilterItem> list) {
    if (list != null && list.size() > 0) {
      for (int i = 0; i < list.size(); i++) {
        if (list.get(i).isSelected()) {
          return list.get(i);
        }
      }
    }

    return null;
  }

  /**
   * merchantCode becomes the selected item's code, or "" when nothing is selected, and the list
   * then restarts from page 1.
   */
  private void filterRefresh() {
    setPrice();
    DeliciousFoodFilterItem filterItem = getSelectedFilter(deliciousFoodFilter.getItems());
    if (filterItem != null) {
      merchantCode = filterItem.getCode();
    } else {
      merchantCode = "";
    }
    initList();
  }

  /**
   * For example, "50-100" gives startPrice "50" and endPrice "100". With no range, startPrice is
   * "0" and endPrice is null.
   */
  private void setPrice() {
    if (!StringUtils.isEmpty(priceRange)) {
      String[] splits = this.priceRange.split("-");
      startPrice = splits[0];
      endPrice = splits[1];
    } else {
      startPrice = "0";
      endPrice = null;
    }
  }

  @Override public void showLoading() {
    // The loading state is entered only while content is not already showing, so later refreshes
    // don't cover the grid.
    if (!layoutProgress.isContent()) {
      layoutProgress.showLoading();
      if (layoutProgress.getVisibility() == View.INVISIBLE) {
        layoutProgress.setVisibility(View.VISIBLE);
      }
    }
    mPresenter.clearLoadDialog();
  }

  @Override public void showContent() {
    if (!layoutProgress.isContent()) {
      layoutProgress.showContent();
    }
    mPresenter.clearLoadDialog();
  }

  /**
   * A failed load-more rolls its page back. A failed first page shows an error layout whose retry
   * calls initList.
   */
  @Override public void showError(String msg) {
    if (isLoad) {
      loadMoreFailure();
    } else if (pageNo == 1) {
      layoutProgress.showError((v) -> initList());
    }
    mPresenter.clearLoadDialog();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_time_square_delicious_food;
  }

  /**
   * A white status bar is paired with the dark status-bar text requested below.
   */
  @Override protected int getStatusBarColor() {
    return R.color.white;
  }

  @Override protected boolean isUseBlackFontWithStatusBar() {
    return true;
  }
}
