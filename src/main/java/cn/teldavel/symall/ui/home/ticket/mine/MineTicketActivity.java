/*
 * Shows the signed-in member's coupons as a row of state tabs above a ViewPager that holds one
 * MineCouponFragment per state, with a state label and a category label above them. On start it
 * asks MineTicketPresenter for the home data. The presenter answers through showCouponCategoryList
 * and showCouponStateList, and the second of these builds the tab adapter and the pages. Tab
 * clicks, page swipes and the public filter setters all go through selectedPosition, the index of
 * the page on screen, and each later call that reaches a fragment picks it by that index. Loading,
 * content and error states go through the ProgressLayout, whose error view retries the request.
 */
package cn.teldavel.symall.ui.home.ticket.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.home.ticket.center.TicketCenterActivity;
import cn.teldavel.symall.ui.home.ticket.center.entity.CouponCategory;
import cn.teldavel.symall.ui.home.ticket.mine.adapter.MineCouponCategoryAdapter;
import cn.teldavel.symall.ui.home.ticket.mine.adapter.MineCouponCategoryPagerAdapter;
import cn.teldavel.symall.ui.home.ticket.mine.adapter.MineStateAdapter;
import cn.teldavel.symall.ui.home.ticket.mine.entity.CouponState;
import cn.teldavel.symall.ui.home.ticket.mine.frg.MineCouponFragment;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡券
 */
public class MineTicketActivity extends BaseActivity<MineTicketPresenter> implements MineTicketContract.IMineTicketView {

    /**
     * Switches between loading, error and content, and its current state decides whether
     * showLoading and showContent do anything.
     */
    ProgressLayout layoutProgress;

    LinearLayout layoutTicketData;

    RelativeLayout layoutTicketNoData;

    RecyclerView rvTicketCategory;

    LinearLayout layoutCouponState;

    TextView tvCouponState;

    private MineStateAdapter mineStateAdapter;

    RecyclerView rvState;

    LinearLayout layoutCouponCategory;

    TextView tvCouponCategory;

    ViewPager vpCouponCategory;

    private MineCouponCategoryAdapter mineCouponCategoryAdapter;

    /**
     * Holds one fragment per coupon state, in the same order as couponStateList, so a tab index, a
     * page index and a list index all name the same fragment. It is null until the first state
     * list arrives, and each method here that reads it checks for that first.
     */
    private List<MineCouponFragment> fragmentList;
    private FragmentManager fragmentManager;

    private String flag;

    private List<CouponState> couponStateList;
    private List<CouponCategory> couponCategoryList;

    /**
     * These are the current filters: the category defaults to the first entry from
     * showCouponCategoryList, and the state stays null until setSelectedCouponState is called.
     */
    private CouponCategory selectedCouponCategory;
    private CouponState selectedCouponState;

    /**
     * Index of the page and state tab in view, set only by scrollRecycleView. It picks the
     * fragment that is reloaded or asked to open a filter list, and it starts at 0 to match the
     * ViewPager's first page.
     */
    private int selectedPosition;

    /**
     * These highlight indexes are handed to the filter lists, and both stay 0 until their setters
     * are called.
     */
    private int selectedStatePosition;

    private int selectedCategoryPosition;

    private LinearLayoutManager couponCategoryLayoutManager;
    private LinearLayoutManager stateLayoutManager;


    @Override
    protected MineTicketPresenter getPresenter() {
        // The activity serves as both context and view, so presenter callbacks land in the
        // IMineTicketView methods below.
        return new MineTicketPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // Both strips scroll sideways, and scrollRecycleView needs these same LinearLayoutManagers
        // to find the visible range, which is why they are kept in fields.
        couponCategoryLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvTicketCategory.setLayoutManager(couponCategoryLayoutManager);

        stateLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvState.setLayoutManager(stateLayoutManager);

        flag = getIntent().getStringExtra("flag");
        // This sends the only data request, and nothing comes of it unless the network is up and a
        // member is signed in.
        getMineHomeTicket();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The page list exists only after a state list has loaded, so before that a new intent
        // does nothing. Only the first fragment reloads its category list, whatever page is on
        // screen.
        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.get(0).initCouponCategoryList();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_ticket;
    }

    /**
     * 获取我的卡券主页
     */
    private void getMineHomeTicket() {
        // If either check fails the method returns silently, so no loading or error view appears.
        if (NetWorkUtil.isNetworkAvailable(mContext) && CoreApplication.isLogin(mContext)) {
            mPresenter.getTicketMineHome(CoreApplication.getSyMemberId());
        }
    }

    @Override
    public void showCouponCategoryList(List<CouponCategory> couponCategoryList) {
        // A null or empty list hides the category filter and leaves couponCategoryList and
        // selectedCouponCategory as they were.
        if (couponCategoryList != null && couponCategoryList.size() > 0) {
            this.couponCategoryList = couponCategoryList;
            layoutCouponCategory.setVisibility(View.VISIBLE);
            CouponCategory couponCategory = couponCategoryList.get(0);
            // The first category becomes the default filter and its name the label; a list [A, B]
            // selects A.
            selectedCouponCategory = couponCategory;
            tvCouponCategory.setText(couponCategory.getName());

        } else {
            layoutCouponCategory.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoCouponView() {
        layoutTicketData.setVisibility(View.GONE);
        layoutTicketNoData.setVisibility(View.VISIBLE);
    }

    private void initFragment(List<CouponState> couponStatusList) {
        fragmentManager = getSupportFragmentManager();
        // A fresh list is built on each call, in state order: state i gets a fragment made with
        // its code and index i, so three states give pages 0, 1 and 2.
        fragmentList = new ArrayList<>();
        for (int i = 0; i < couponStatusList.size(); i++) {
            CouponState couponState = couponStatusList.get(i);
            MineCouponFragment couponFragment = MineCouponFragment.newInstance(couponState.getCode(), i);
            fragmentList.add(couponFragment);
        }
        MineCouponCategoryPagerAdapter mineCategoryPagerAdapter = new MineCouponCategoryPagerAdapter(fragmentManager, fragmentList);
        vpCouponCategory.setAdapter(mineCategoryPagerAdapter);
        // Every page is kept alive, not just the neighbours of the current one, so fragments keep
        // their loaded data when the user swipes away and back.
        vpCouponCategory.setOffscreenPageLimit(fragmentList.size());

        vpCouponCategory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe moves the tab highlight and scroll to match, and through
                // scrollRecycleView it records the new page as selectedPosition.
                mineStateAdapter.setSelectedPosition(i);
                scrollRecycleView(rvState, stateLayoutManager, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @Override
    public void showCouponStateList(List<CouponState> couponStatusList) {
        layoutTicketData.setVisibility(View.VISIBLE);
        layoutTicketNoData.setVisibility(View.GONE);
        couponStateList = couponStatusList;

        // Tab clicks go through updateRecycleView, which highlights, scrolls and then changes the
        // page. The adapter has to exist before initFragment runs because the page listener calls
        // into it.
        mineStateAdapter = new MineStateAdapter(couponStatusList);
        mineStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 updateRecycleView(rvState, stateLayoutManager, position);
            }
        });
        rvState.setAdapter(mineStateAdapter);

        mineStateAdapter.setNewData(couponStatusList);

        initFragment(couponStatusList);

    }


    public CouponState getSelectedCouponState() {
        return selectedCouponState;
    }

    public void setSelectedCouponState(CouponState selectedCouponState) {
        this.selectedCouponState = selectedCouponState;
        refreshFragmentByState(selectedCouponState);
    }

    public void setSelectedStatePosition(int position) {
        selectedStatePosition = position;
    }

    public void setSelectedCategoryPosition(int position) {
        selectedCategoryPosition = position;
    }

    public CouponCategory getSelectedCouponCategory() {
        return selectedCouponCategory;
    }

    public void setSelectedCouponCategory(CouponCategory selectedCouponCategory) {
        this.selectedCouponCategory = selectedCouponCategory;
        refreshFragmentByCategory(selectedCouponCategory);
    }

    /**
     * Gives every fragment the state's code and clears its loaded flag, but reloads only the one
     * on screen, so the others are left marked as not loaded. When no pages exist yet, the label
     * is not updated either.
     */
    private void refreshFragmentByState(CouponState couponState) {
        if (fragmentList != null && fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                MineCouponFragment fragment = fragmentList.get(i);
                fragment.setTypeCode(couponState.getCode());
                fragment.setHasLoaded(false);

            }
            fragmentList.get(selectedPosition).initData();
            tvCouponState.setText(couponState.getName());
        }

    }

    /**
     * Works like refreshFragmentByState, but no value is pushed into the fragments; the chosen
     * category is reachable only through getSelectedCouponCategory.
     */
    private void refreshFragmentByCategory(CouponCategory category) {
        if (fragmentList != null && fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                MineCouponFragment fragment = fragmentList.get(i);
                fragment.setHasLoaded(false);
            }
            fragmentList.get(selectedPosition).initData();
            tvCouponCategory.setText(category.getName());
        }

    }

    /**
     * 根据选中的tab,更新RecycleView
     *
     * @param position
     */
    private void updateRecycleView(RecyclerView recyclerView, LinearLayoutManager layoutManager, int position) {
        // The order is highlight, then scroll (which also stores selectedPosition), then switch
        // the page and reload that fragment.
        mineStateAdapter.setSelectedPosition(position);
        scrollRecycleView(recyclerView, layoutManager, position);
        updateViewPager(position);

    }


    /**
     * 使用滚动定位法使选中的tab尽可能居中
     *
     * @param recyclerView
     * @param layoutManager
     * @param position
     */
    public void scrollRecycleView(RecyclerView recyclerView, LinearLayoutManager layoutManager, int position) {
        // Child indices count only attached views, so position and its mirror j - position must
        // both be on screen. Otherwise getChildAt returns null and the centring scroll is skipped.
        int i = layoutManager.findFirstVisibleItemPosition();
        int j = layoutManager.findLastVisibleItemPosition();
        View leftView = recyclerView.getChildAt(position - i);
        View rightView = recyclerView.getChildAt(j - position);
        if (leftView != null && rightView != null) {
            int left = leftView.getLeft();
            int right = rightView.getLeft();
            // This is half the gap between the tab and its mirror. With the tab's left edge at 200
            // and the mirror's at 500 the result is -150, so scrollBy shifts the content 150 px
            // toward the start and the tab's left edge lands at 350, the midpoint the pair had.
            int distance = (left - right) / 2;
            recyclerView.scrollBy(distance, 0);
        }
        // This runs even when centring was skipped, so an off-screen tab is at least brought into
        // view.
        recyclerView.scrollToPosition(position);
        // This is the only place selectedPosition changes.
        selectedPosition = position;

    }

    /**
     * 更新ViewPager
     *
     * @param position
     */
    private void updateViewPager(int position) {
        // position has to be a valid index into fragmentList; the state tabs and the pages are
        // built from the same list, so they match one to one.
        vpCouponCategory.setCurrentItem(position);
        if (fragmentList != null && fragmentList.size() > 0) {
            MineCouponFragment couponFragment = fragmentList.get(position);
            // The fragment is reloaded explicitly, because changing the page does not call
            // initData by itself here.
            couponFragment.initData();

        }

    }


    @Override
    public void showLoading() {
        // Once content has been shown, later loads leave it in place instead of covering it with a
        // spinner.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // The switch is skipped when content is already showing.
        if (!layoutProgress.isContent()) {

            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        // The error view's click handler reruns getMineHomeTicket, repeating its network and login
        // checks.
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMineHomeTicket();
            }
        });
    }


    /**
     * 显示优惠券状态筛选列表
     */
    private void showStateFragment() {
        if (fragmentList != null && fragmentList.size() > 0) {
            // The filter list opens in the fragment on screen, given the full state list and the
            // last stored highlight index.
            MineCouponFragment couponFragment = fragmentList.get(selectedPosition);
            couponFragment.showStateFragment(couponStateList, selectedStatePosition);
        }

    }

    /**
     * 显示优惠券类型筛选列表
     */
    private void showCategoryFragment() {
        if (fragmentList != null && fragmentList.size() > 0) {
            MineCouponFragment couponFragment = fragmentList.get(selectedPosition);
            couponFragment.showCategoryFragment(couponCategoryList, selectedCategoryPosition);
        }
    }

    /**
     * Bound to three views by MineTicketActivity_ViewBinding; any other id falls through with no
     * effect.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_coupon_state:
                showStateFragment();
                break;
            case R.id.tv_coupon_category:
                showCategoryFragment();
                break;
            case R.id.tv_receive_more:
                startActivity(new Intent(mContext, TicketCenterActivity.class));
                break;
        }
    }
}
