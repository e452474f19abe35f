/*
 * Fragment that finds the time squares near the saved address, picks the one flagged as selected
 * and loads that square's home sections into a multi-type RecyclerView. On every lazy load,
 * getTimeSquareList asks the presenter for the squares. The presenter answers through
 * showTimeSquareList, which chooses a square, stores its code in the static time_square_code and
 * calls getTimeSquareHome. The presenter then answers through showTimeSquareHome, which hands the
 * sections to the adapter. Pull-to-refresh only reloads the home sections. It is tracked by
 * isRefresh, and is closed by refreshSuccess or refreshFailure from the view callbacks.
 */
package cn.teldavel.symall.ui.time_square.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.search.SearchActivity;
import cn.teldavel.symall.ui.time_square.home.adapter.TimeSquareHomeMultipleItemAdapter;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareHomeItem;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareInfo;
import cn.teldavel.symall.ui.time_square.home.frg.TimeSquareStoreFragment;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 时代广场首页
 */

public class TimeSquareFragment extends BaseMVPFragment<TimeSquareHomePresenter>
        implements TimeSquareHomeContract.ITimeSquareHomeView {

    /**
     * Assigned and cleared by TimeSquareFragment_ViewBinding, so these are null before binding and
     * after unbind.
     */
    View fakeStatusBar;
    TextView tvTimeSquareName;
    LinearLayout llSquareSearch;
    TextView tvTimeSquareSearchTip;
    SmartRefreshLayout refreshLayout;
    ProgressLayout layoutProgress;
    NestedScrollView mNestedScrollView;
    RecyclerView mRecyclerView;

    private TimeSquareHomeMultipleItemAdapter multipleItemAdapter;
    /**
     * Null until a non-empty home list arrives, so the adapter is first built with null data.
     */
    private List<TimeSquareHomeItem> timeSquareHomeItemList;

    private IndexActivity indexActivity;
    private Drawable drawableLocation;
    private Drawable drawableMore;

    /**
     * True only from a pull until refreshSuccess or refreshFailure, so loads not started by a pull
     * never finish or re-enable the refresh header.
     */
    private boolean isRefresh;

    private TimeSquareInfo timeSquareInfo;
    private List<TimeSquareInfo> timeSquareInfoList;
    private TimeSquareStoreFragment storeFragment;
    private boolean needRefreshName;  // 是否需要重新定位
    private boolean hasMoreSquare; // 是否有更多的广场可选
    /**
     * Static, so the value outlives this instance and is read by getChannel; it is a separate
     * field from TimeSquareHomeActivity.time_square_code.
     */
    public static String time_square_code; // 广场code

    @Override
    protected TimeSquareHomePresenter getPresenter() {
        return new TimeSquareHomePresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_time_square;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        fakeStatusBar.setBackgroundColor(getResources().getColor(R.color.white));
        drawableLocation = ContextCompat.getDrawable(mContext, R.drawable.nav_icon_location);
        drawableMore = ContextCompat.getDrawable(mContext, R.drawable.arrow_down_black);
        // Left null when the host is not IndexActivity; addToCartSuccess calls setCartNum on it.
        if (getActivity() != null && getActivity() instanceof IndexActivity) {
            indexActivity = (IndexActivity) getActivity();
        }

        tvTimeSquareName.setText("获取位置中...");

        setListener();

        // The adapter survives view re-creation, so the item list is only passed on the first
        // creation and later data comes through setNewData.
        if (multipleItemAdapter == null) {
            multipleItemAdapter = new TimeSquareHomeMultipleItemAdapter(timeSquareHomeItemList, this);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(multipleItemAdapter);

    }

    @Override
    protected void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        // Fetching the square list also reloads the home sections, so both run on each lazy load.
        getTimeSquareList();
    }

    private void setListener() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            isRefresh = true;
            // Refresh stays disabled until refreshSuccess or refreshFailure turns it back on,
            // which blocks a second pull while one is in flight.
            refreshlayout.setEnableRefresh(false);
            getTimeSquareHome();
        });
    }

    private void getTimeSquareList() {
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        // Without a saved address only the label changes; without network nothing is requested and
        // the label keeps "获取位置中...".
        if (chooseAddress == null) {
            tvTimeSquareName.setText("获取位置失败");
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getTimeSquareList(chooseAddress.getLat(), chooseAddress.getLng());
        }
    }

    @Override
    public void showTimeSquareList(List<TimeSquareInfo> timeSquareInfoList) {
        loadSuccess();
        // Runs before the empty check, so a null or empty list still switches the label into its
        // relocate state.
        setTimeSquareNameDrawable(timeSquareInfoList);
        if (timeSquareInfoList == null || timeSquareInfoList.size() <= 0) {
            return;
        }
        this.timeSquareInfoList = timeSquareInfoList;
        // Null when no entry is flagged selected; setCode then keeps the previous code and
        // getTimeSquareHome fetches nothing.
        timeSquareInfo = getSelectedTimeSquare(timeSquareInfoList);
        setCode();
        getTimeSquareHome();

    }

    /**
     * Sets the label's state from the list size. With one square it shows only the location icon
     * and tapping does nothing. With three squares it adds the down arrow and tapping opens the
     * picker. With a null or empty list it shows a relocate prompt, and tapping re-requests the
     * list.
     */
    private void setTimeSquareNameDrawable(List<TimeSquareInfo> timeSquareInfoList) {
        if (timeSquareInfoList != null && timeSquareInfoList.size() > 0) {
            if (timeSquareInfoList.size() == 1) {
                needRefreshName = false;
                hasMoreSquare = false;
                tvTimeSquareName.setCompoundDrawablesWithIntrinsicBounds(drawableLocation, null, null, null);
            } else {
                needRefreshName = false;
                hasMoreSquare = true;
                tvTimeSquareName.setCompoundDrawablesWithIntrinsicBounds(drawableLocation, null, drawableMore, null);
            }
        } else {
            needRefreshName = true;
            hasMoreSquare = false;
            tvTimeSquareName.setText("定位失败,重新定位");
            tvTimeSquareName.setCompoundDrawablesWithIntrinsicBounds(drawableLocation, null, null, null);
        }
    }

    private void setCode() {
        if (timeSquareInfo != null) {
            time_square_code = timeSquareInfo.getCode();
        }
    }

    /**
     * Also enables pull-to-refresh whenever the list is non-empty, even if no entry turns out to
     * be selected.
     */
    private TimeSquareInfo getSelectedTimeSquare(List<TimeSquareInfo> timeSquareInfoList) {

        if (timeSquareInfoList != null && timeSquareInfoList.size() > 0) {
            refreshLayout.setEnableRefresh(true);
            for (int i = 0; i < timeSquareInfoList.size(); i++) {
                if (timeSquareInfoList.get(i).isSelected()) {
                    return timeSquareInfoList.get(i);
                }
            }
            return null;
        } else {
            // 如果没有数据，不允许刷新
            refreshLayout.setEnableRefresh(false);
            return null;
        }

    }

    /**
     * With no chosen square, a pending pull is failed and no request is made; the name is shown
     * before the network check.
     */
    private void getTimeSquareHome() {
        if (timeSquareInfo == null) {
            refreshFailure();
            return;
        }
        tvTimeSquareName.setText(timeSquareInfo.getName());
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getTimeSquareHome(timeSquareInfo.getCode());
        } else {
            //未联网
            refreshFailure();
        }

    }

    /**
     * refreshFailure and refreshSuccess differ only in the result passed to finishRefresh; both do
     * nothing unless a pull is pending.
     */
    private void refreshFailure() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableRefresh(true);
        }
    }

    private void refreshSuccess() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
            refreshLayout.setEnableRefresh(true);
        }
    }

    @Override
    public void showTimeSquareHome(List<TimeSquareHomeItem> timeSquareHomeItemList) {
        // A null or empty result keeps the adapter's old data but still ends a pending pull.
        refreshSuccess();
        if (timeSquareHomeItemList == null || timeSquareHomeItemList.size() <= 0) {
            return;
        }
        this.timeSquareHomeItemList = timeSquareHomeItemList;
        multipleItemAdapter.setNewData(timeSquareHomeItemList);
    }

    /**
     * Bound to both the square name and the search bar by TimeSquareFragment_ViewBinding.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_square_name:
                // A relocate prompt takes priority over the picker, and a single square makes the
                // tap a no-op.
                if (needRefreshName) {
                    getTimeSquareList();
                } else if (hasMoreSquare) {
                    showTimeSquareStoreFragment();
                }
                break;
            case R.id.ll_square_search:
                goSearch();
                break;
        }
    }


    /**
     * 显示时代广场列表
     */
    private void showTimeSquareStoreFragment() {
        // The previous picker is dropped only if it is visible. A hidden instance is reused with
        // the list and center it was built with.
        dismissTimeSquareStoreFragment();
        // Horizontal center of the name view in its parent's coordinates, e.g. left 40 and width
        // 200 give 140.
        int lineCenter = tvTimeSquareName.getLeft() + tvTimeSquareName.getWidth() / 2;
        if (storeFragment == null) {
            storeFragment = TimeSquareStoreFragment.newInstance(timeSquareInfoList, lineCenter);
        }
        storeFragment.showAllowingStateLoss(getChildFragmentManager(), "TimeSquareStoreFragment");
        // Re-attached on every show; the picker passes back the list with the new selection, which
        // goes through the same select, store-code and load steps as showTimeSquareList.
        storeFragment.setSelectedListener(timeSquareInfoList -> {
            dismissTimeSquareStoreFragment();

            this.timeSquareInfoList = timeSquareInfoList;
            timeSquareInfo = getSelectedTimeSquare(timeSquareInfoList);
            setCode();

            getTimeSquareHome();
        });
    }

    /**
     * 不显示时代广场列表
     */
    private void dismissTimeSquareStoreFragment() {
        if (storeFragment != null && storeFragment.isVisible()) {
            storeFragment.dismiss();
            storeFragment = null;
        }
    }

    /**
     * 进入购物频道搜索页
     */
    private void goSearch() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, SearchActivity.class);
            intent.putExtra("channel", getChannel());
            startActivity(intent);
        }
    }

    /**
     * 根据地区码获取搜索频道渠道
     */
    private String getChannel() {
        // Codes other than these two give a null channel extra.
        if ("chenzhou".equals(time_square_code)) {
            return "3";
        } else if ("jiahe".equals(time_square_code)) {
            return "9";
        } else {
            return null;
        }
    }

    /**
     * 将商品加入购物车
     */
    public void addToCart(String merchantCode, String productId) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Sent only with network; the member id comes from CoreApplication and the rest are
            // fixed literals.
            mPresenter.addToCart(merchantCode, CoreApplication.getMid(), productId, "1", "", "common", "");
        }
    }

    @Override
    public void addToCartSuccess(String data) {
        // The returned data becomes the app-wide cart count before the host redraws its badge.
        CoreApplication.cartCount = data;
        indexActivity.setCartNum();
    }

    @Override
    public void showLoading() {
        // Before content is shown, the progress layout's placeholder is used; afterwards a
        // presenter dialog is used so the existing sections stay visible.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        } else {
            mPresenter.showLoadDialog();
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        } else {
            mPresenter.clearLoadDialog();
        }
        // A pull still pending here got no home list.
        refreshFailure();
    }

    @Override
    public void showError(String msg) {
        refreshFailure();
        // Retry reloads only the home sections; if no square was chosen, retry only ends a pending
        // pull.
        layoutProgress.showError(v -> getTimeSquareHome());
        mPresenter.clearLoadDialog();
    }

}
