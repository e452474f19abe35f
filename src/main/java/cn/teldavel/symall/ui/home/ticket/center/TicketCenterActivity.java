/*
 * Shows the coupon center: at start it checks the network and asks TicketCenterPresenter to load
 * the home data, then shows either the no-coupon layout or a horizontal category tab strip with a
 * ViewPager holding one CenterCouponFragment per category. Tabs and pages stay in step both ways:
 * tapping a tab sets the pager page, and selecting a page marks the tab, scrolls the strip and
 * tells that page's fragment to load. lastPosition keeps the last selected page, so a login
 * broadcast can reload only that page after clearing every fragment's loaded flag. The header's
 * right button, the activate action and the lottery action do nothing unless
 * CoreApplication.isLogin is true.
 */
package cn.teldavel.symall.ui.home.ticket.center;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.home.ticket.TicketApi;
import cn.teldavel.symall.ui.home.ticket.activate.TicketActivateActivity;
import cn.teldavel.symall.ui.home.ticket.center.adapter.CenterCouponCategoryAdapter;
import cn.teldavel.symall.ui.home.ticket.center.adapter.CenterCouponCategoryPagerAdapter;
import cn.teldavel.symall.ui.home.ticket.center.entity.CouponCategory;
import cn.teldavel.symall.ui.home.ticket.center.frg.CenterCouponFragment;
import cn.teldavel.symall.ui.home.ticket.mine.MineTicketActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.CommonTopView;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketCenterActivity extends BaseActivity<TicketCenterPresenter> implements TicketCenterContract.ITicketCenterView {

    ProgressLayout layoutProgress;

    CommonTopView viewHeader;
    LinearLayout layoutTicketData;
    RelativeLayout layoutTicketNoData;

    RecyclerView rvTicketCategory;
    private CenterCouponCategoryAdapter centerCouponCategoryAdapter;
    private LinearLayoutManager couponCategoryLayoutManager;

    ViewPager vpCouponCategory;
    private CenterCouponCategoryPagerAdapter centerCouponCategoryPagerAdapter;
    /**
     * One fragment per category, in the same order as the tab list; rebuilt on each
     * showCouponCategory and indexed by pager position.
     */
    private List<CenterCouponFragment> fragmentList;
    private FragmentManager fragmentManager;
    /**
     * Index of the page last passed to scrollRvCouponCategory; starts at 0, and notifyAllActivity
     * reloads the fragment at this index.
     */
    private int lastPosition = 0;

    @Override
    protected TicketCenterPresenter getPresenter() {
        return new TicketCenterPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        fragmentManager = getSupportFragmentManager();
        // Horizontal and not reversed, so the first and last visible positions read in
        // scrollRvCouponCategory run from left to right.
        couponCategoryLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvTicketCategory.setLayoutManager(couponCategoryLayoutManager);
        // The right header action opens MineTicketActivity with flag set to ticketCenter, and is
        // ignored when the user is not logged in.
        viewHeader.setRightCallBack(v -> {
            if (CoreApplication.isLogin(mContext)) {
                Intent intent = new Intent(mContext, MineTicketActivity.class);
                intent.putExtra("flag", "ticketCenter");
                startActivity(intent);
            }
        });
        getCenterHome();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void getCenterHome() {
        // With no network no request is made; showError puts up the error view, and its retry
        // calls back into this method.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getTicketCenterHome();
        } else {
            showError(null);
        }
    }

    @Override
    public void showNoCouponView() {
        layoutTicketData.setVisibility(View.GONE);
        layoutTicketNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCouponCategory(List<CouponCategory> data) {
        layoutTicketData.setVisibility(View.VISIBLE);
        layoutTicketNoData.setVisibility(View.GONE);
        // A new adapter replaces any earlier one on each load; its child-click handler only moves
        // the pager, and the page listener then updates the tab when the page changes.
        centerCouponCategoryAdapter = new CenterCouponCategoryAdapter(data);
        centerCouponCategoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                vpCouponCategory.setCurrentItem(position);
            }
        });
        rvTicketCategory.setAdapter(centerCouponCategoryAdapter);
        centerCouponCategoryAdapter.setNewData(data);
        // Fragments are built after the tabs, so fragment index i matches tab position i.
        initFragment(data);
    }

    /**
     * 点击ViewPager RecycleView选中效果改变
     */
    private void updateRecycleView(int position) {
        // Runs for each page change: mark the tab, bring it into view, then load that page's
        // fragment.
        centerCouponCategoryAdapter.setSelectedPosition(position);
        scrollRvCouponCategory(position);
        updateViewPager(position);
    }

    /**
     * RecycleView自动滑动到指定位置
     */
    public void scrollRvCouponCategory(int position) {
        // Recorded before the early return, so lastPosition is kept even when the tab is off
        // screen.
        lastPosition = position;
        int visableFirstPositon = couponCategoryLayoutManager.findFirstVisibleItemPosition();
        int visableLastPositon = couponCategoryLayoutManager.findLastVisibleItemPosition();
        // Example: with items 2 to 6 visible, position 8 only scrolls the list to item 8 and
        // returns.
        if (position < visableFirstPositon || position > visableLastPositon) {
            rvTicketCategory.scrollToPosition(position);
            return;
        }

        // getChildAt takes an index among laid-out children, so the adapter position is shifted by
        // the first visible position. A tab that is off screen is only scrolled into view.
        int left = rvTicketCategory.getChildAt(position - visableFirstPositon).getLeft();
        int right = rvTicketCategory.getChildAt(visableLastPositon - position).getLeft();
        // Example: first visible 0, last visible 4, position 1: left comes from child 1 and right
        // from child 4 - 1 = 3, and the strip scrolls by half the difference of their left edges,
        // a negative value that moves it toward the start.
        int scrollXLength = (left - right) / 2;
        rvTicketCategory.scrollBy(scrollXLength, 0);
        rvTicketCategory.scrollToPosition(position);
    }

    /**
     * 初始化Fragment
     */
    private void initFragment(List<CouponCategory> categoryList) {
        fragmentList = new ArrayList<>();
        for (int i = 0; i < categoryList.size(); i++) {
            // Each fragment gets its category code and its index i, matching its tab position.
            CenterCouponFragment centerCouponFragment = CenterCouponFragment.newInstance(categoryList.get(i).getCode(), i);
            fragmentList.add(centerCouponFragment);
        }
        if (centerCouponCategoryPagerAdapter == null) {
            centerCouponCategoryPagerAdapter = new CenterCouponCategoryPagerAdapter(fragmentManager, fragmentList);
        }
        vpCouponCategory.removeAllViews();
        vpCouponCategory.setAdapter(centerCouponCategoryPagerAdapter);
        // An offscreen limit equal to the page count keeps every created page alive, so switching
        // pages does not tear fragments down.
        vpCouponCategory.setOffscreenPageLimit(fragmentList.size());
        vpCouponCategory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                updateRecycleView(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 加载Fragment数据
     */
    private void updateViewPager(int position) {
        // Does nothing before initFragment has run or when the list is empty.
        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.get(position).initData();
        }
    }

    /**
     * 重写此方法刷新数据
     */
    @Override
    public void notifyAllActivity(String msg) {
        super.notifyAllActivity(msg);
        // Only the "login" message triggers a reload; other messages are left to the base class.
        if ("login".equals(msg)) {
            if (fragmentList != null && fragmentList.size() > 0) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    // Each fragment's loaded flag is reset, then only the last selected page is
                    // reloaded right away.
                    fragmentList.get(i).setHasLoaded(false);
                }
                fragmentList.get(lastPosition).initData();
            }
        }
    }

    @Override
    public void showLoading() {
        // Nothing happens once layoutProgress reports content, so later loads do not cover the
        // page with the spinner.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            // An invisible progress layout is made visible; one that is GONE is left as it is.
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
    }

    @Override
    public void showError(String msg) {
        // The message is ignored; the error view's retry runs getCenterHome again, which repeats
        // the network check.
        layoutProgress.showError(v -> getCenterHome());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_center;
    }

    /**
     * Wired by the view binding to the activate-coupon text and the get-coupon image; any other id
     * does nothing.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_activate_coupon:
                activateCoupon();
                break;
            case R.id.iv_get_coupon:
                getCoupon();
                break;
            default:
                break;
        }
    }

    private void activateCoupon() {
        if (CoreApplication.isLogin(mContext)) {
            Intent intent = new Intent(mContext, TicketActivateActivity.class);
            // Started for a result, with TicketApi.TICKET_ACTIVATE as the request code.
            startActivityForResult(intent, TicketApi.TICKET_ACTIVATE);
        }
    }

    /**
     * 领取优惠券 (抽奖)
     */
    private void getCoupon() {
        if (CoreApplication.isLogin(mContext)) {
            // The member id from CoreApplication is appended as a query parameter, and the page is
            // opened through interceptAction with a title and action map.
            String url = "http://m.mall.example/home/lottery.html?code=csdjcj&client=app&memberId=" + CoreApplication.getSyMemberId();
            Map<String, Object> action = new HashMap<>();
            action.put("title", "抽奖");
            action.put("action", url);
            interceptAction(action, mContext);
        }
    }
}
