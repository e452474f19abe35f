/*
 * Shows one category's parking coupons as a paged list with pull-to-refresh and load-more. Every
 * request goes through getCarCouponList with the current pageNo. showCarCouponList replaces the
 * list on page 1 and appends on later pages. The isRefresh and isLoadMore flags record which
 * gesture is pending, so that success or failure can end it and restore pageNo. The activity calls
 * lazyLoadEveryTime whenever this fragment's tab is shown.
 */
package cn.teldavel.symall.ui.mine.park.car_coupon.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.mine.park.car_coupon.frg.adapter.CarCouponListAdapter;
import cn.teldavel.symall.ui.mine.park.car_coupon.frg.entity.CarCoupon;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CarCouponFragment extends BaseMVPFragment<CarCouponPresenter> implements CarCouponContract.ICarCouponView {

    ProgressLayout layoutProgress;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView rvCarCoupon;
    LinearLayout llParkCarNoCoupon;
    TextView tvCarNoDataContent;

    private String couponType;
    private int fragmentPosition;

    /**
     * isRefresh and isLoadMore mark a pending pull-to-refresh or load-more, and each is cleared
     * when its request ends.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore;
    /**
     * Page number before a refresh, restored if the refresh fails.
     */
    private int lastPageNo = -1;

    private CarCouponListAdapter listAdapter;

    private int pageNo = 1;
    /**
     * Taken from the last page received; load-more requests are made only while it is true.
     */
    private boolean hasNext;


    /**
     * The code and position are stored in the arguments under keys that initEventAndData reads
     * back.
     */
    public static CarCouponFragment newInstance(String couponCode, int fragmentPosition) {
        Bundle args = new Bundle();
        args.putString("code", couponCode);
        args.putInt("position", fragmentPosition);
        CarCouponFragment fragment = new CarCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_coupon;
    }

    @Override
    protected CarCouponPresenter getPresenter() {
        return new CarCouponPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        tvCarNoDataContent.setText("暂无停车券");

        // Missing keys leave couponType null and fragmentPosition 0.
        if (getArguments().containsKey("code")) {
            couponType = getArguments().getString("code");
        }

        if (getArguments().containsKey("position")) {
            fragmentPosition = getArguments().getInt("position");
        }

        listAdapter = new CarCouponListAdapter();
        rvCarCoupon.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCarCoupon.setAdapter(listAdapter);
        // Advances pageNo before the request; if the load fails, loadMoreFailed steps it back, so
        // a failed page 3 returns pageNo to 2.
        listAdapter.setOnLoadMoreListener(() -> {
            if (hasNext) {
                isLoadMore = true;
                pageNo++;
                getCarCouponList();
            }
        }, rvCarCoupon);
        setListener();

        // Only the first fragment loads on creation, matching the fragment the activity shows
        // first.
        if (fragmentPosition == 0) {
            initCarCouponList();
        }
    }


    @Override
    public void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        initCarCouponList();
    }

    private void setListener() {

        // Saves the current page, for example 3, and then reloads page 1; a failed refresh puts
        // pageNo back to 3, so the next load-more asks for page 4.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            lastPageNo = pageNo;
            isRefresh = true;
            initCarCouponList();
        });
    }

    private void initCarCouponList() {
        pageNo = 1;
        getCarCouponList();
    }

    private void getCarCouponList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Creates the presenter on demand when none is set.
            if (mPresenter == null) {
                mPresenter = getPresenter();
            }
            mPresenter.getParkCarCouponList(CoreApplication.getSyMemberId(), couponType, pageNo);
        } else {
            // When offline, only a pending refresh or load-more is ended as failed; a plain first
            // load shows nothing new.
            refreshFailed();
            loadMoreFailed();
        }
    }

    @Override
    public void showCarCouponList(List<CarCoupon> carCouponList, boolean hasNext) {
        loadSuccess();
        this.hasNext = hasNext;

        // Page 1 replaces the list, or swaps in the no-coupon view when the list is empty; later
        // pages append.
        if (pageNo == 1) {

            if (carCouponList == null || carCouponList.isEmpty()) {
                rvCarCoupon.setVisibility(View.GONE);
                llParkCarNoCoupon.setVisibility(View.VISIBLE);
            } else {
                rvCarCoupon.setVisibility(View.VISIBLE);
                llParkCarNoCoupon.setVisibility(View.GONE);
                listAdapter.setNewData(carCouponList);
                rvCarCoupon.smoothScrollToPosition(0);
            }

        } else {
            listAdapter.addData(carCouponList);
        }

        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(true);

        }

        if (isLoadMore) {
            isLoadMore = false;
        }

        // Load-more stays enabled only while the server reports another page.
        listAdapter.setEnableLoadMore(hasNext);
        listAdapter.loadMoreComplete();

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
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
        // A refresh still pending here brought no page (an answer with an empty result).
        refreshFailed();
    }

    @Override
    public void showError(String msg) {
        // On page 1 outside a refresh the whole fragment shows the error page with retry;
        // otherwise only the pending refresh or load more is ended.
        if (pageNo == 1 && !isRefresh) {
            layoutProgress.showError(v -> initCarCouponList());
        } else {
            refreshFailed();
            loadMoreFailed();
        }
    }

    /**
     * Ends a pending refresh as failed and returns pageNo to the page it had before the refresh.
     */
    private void refreshFailed() {
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(false);
            pageNo = lastPageNo;
        }
    }

    private void loadMoreFailed() {
        if (isLoadMore) {
            isLoadMore = false;
            listAdapter.loadMoreFail();
            // Undoes the increment made by the load-more listener.
            pageNo--;
        }
    }

}
