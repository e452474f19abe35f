/*
 * Shows the coupon centre as a horizontal strip of categories above a pager with one
 * CenterCouponFragment page per category. On the first lazy load it attaches the strip's layout
 * manager and asks TicketCenterPresenter for the home data, or shows a retryable error when
 * offline. The presenter then calls back showCouponCategory or showNoCouponView, and the loading,
 * content and error calls switch ProgressLayout. Tapping a category moves the pager, and each page
 * selection highlights and scrolls the strip and calls initData on that page, so strip, pager and
 * fragmentList share one index. The header controls open the user's tickets, coupon activation, or
 * a draw page through the host IndexActivity.
 */
package cn.teldavel.symall.ui.home.ticket.discount;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.home.ticket.TicketApi;
import cn.teldavel.symall.ui.home.ticket.activate.TicketActivateActivity;
import cn.teldavel.symall.ui.home.ticket.center.TicketCenterContract;
import cn.teldavel.symall.ui.home.ticket.center.TicketCenterPresenter;
import cn.teldavel.symall.ui.home.ticket.center.adapter.CenterCouponCategoryAdapter;
import cn.teldavel.symall.ui.home.ticket.center.adapter.CenterCouponCategoryPagerAdapter;
import cn.teldavel.symall.ui.home.ticket.center.entity.CouponCategory;
import cn.teldavel.symall.ui.home.ticket.center.frg.CenterCouponFragment;
import cn.teldavel.symall.ui.home.ticket.mine.MineTicketActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscountFragment extends BaseMVPFragment<TicketCenterPresenter>
        implements TicketCenterContract.ITicketCenterView {

    /**
     * Set only when the host activity is an IndexActivity; it stays null otherwise, and getCoupon
     * then does nothing.
     */
    private IndexActivity indexActivity;
    private FragmentManager fragmentManager;
    private CenterCouponCategoryAdapter centerCouponCategoryAdapter;
    private CenterCouponCategoryPagerAdapter centerCouponCategoryPagerAdapter;
    /**
     * Created in onCreate but attached to rvTicketCategory only on the first lazy load, once the
     * bound views exist.
     */
    private LinearLayoutManager couponCategoryLayoutManager;
    /**
     * One page fragment per category, in category order, so index i here is page i of the pager
     * and item i of the strip.
     */
    private List<CenterCouponFragment> fragmentList;
    /**
     * Guards lazyLoadEveryTime so the layout manager is attached and the home data requested only
     * once per fragment instance.
     */
    private boolean isFirstIn = true;
    /**
     * Index of the category last scrolled to in the strip; it starts at 0 and is the page that
     * notifyLoginStatus reloads.
     */
    private int lastPosition = 0;

    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.layout_ticket_data)
    LinearLayout layoutTicketData;
    @BindView(R.id.layout_ticket_no_data)
    RelativeLayout layoutTicketNoData;
    @BindView(R.id.rv_ticket_category)
    RecyclerView rvTicketCategory;
    @BindView(R.id.vp_coupon_category)
    ViewPager vpCouponCategory;

    /**
     * Single handler for the three header controls wired in the view binding; any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.tv_activate_coupon, R.id.tv_mine_ticket, R.id.iv_get_coupon})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_ticket:
                goMineTicket();
                break;
            case R.id.tv_activate_coupon:
                activateCoupon();
                break;
            case R.id.iv_get_coupon:
                getCoupon();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null && getActivity() instanceof IndexActivity) {
            indexActivity = (IndexActivity) getActivity();
        }
        fragmentManager = getChildFragmentManager();
        couponCategoryLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    protected void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        // Later visits skip this block, so returning to the tab neither reloads the data nor
        // resets the layout manager.
        if(isFirstIn){
            rvTicketCategory.setLayoutManager(couponCategoryLayoutManager);
            getCenterHome();
            isFirstIn = false;
        }
    }

    @Override
    protected TicketCenterPresenter getPresenter() {
        return new TicketCenterPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_discount;
    }

    private void getCenterHome() {
        // When offline it goes straight to the error state, whose retry button calls this method
        // again; showError ignores its msg argument.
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

    /**
     * Called by the presenter with the category list. It switches to the data layout, builds a
     * fresh strip adapter and then the pager pages from the same list, so strip and pager have the
     * same length.
     */
    @Override
    public void showCouponCategory(List<CouponCategory> list) {
        layoutTicketData.setVisibility(View.VISIBLE);
        layoutTicketNoData.setVisibility(View.GONE);
        centerCouponCategoryAdapter = new CenterCouponCategoryAdapter(list);
        centerCouponCategoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Changing the pager's page fires onPageSelected, which does the highlighting and
                // scrolling. Tapping the category that is already current changes no page and so
                // fires nothing.
                vpCouponCategory.setCurrentItem(position);
            }
        });
        rvTicketCategory.setAdapter(centerCouponCategoryAdapter);
        centerCouponCategoryAdapter.setNewData(list);
        initFragment(list);
    }

    /**
     * Runs for every page selection. It marks the item selected in the adapter, scrolls it into
     * view, and then loads that page through initData, in that order.
     */
    private void updateRecycleView(int position) {
        centerCouponCategoryAdapter.setSelectedPosition(position);
        scrollRvCouponCategory(position);
        updateViewPager(position);
    }

    // Shifts the category list so the selected category moves toward the visible middle
    public void scrollRvCouponCategory(int position) {
        lastPosition = position;
        int firstItem = couponCategoryLayoutManager.findFirstVisibleItemPosition();
        int lastItem = couponCategoryLayoutManager.findLastVisibleItemPosition();
        // Only a visible item has a child view, and getChildAt takes an index among the laid-out
        // children, so position is shifted by firstItem: with first 3 and position 5, child 2 is
        // read.
        if (position >= firstItem && position <= lastItem) {
            int left = rvTicketCategory.getChildAt(position - firstItem).getLeft();
            int right = rvTicketCategory.getChildAt(lastItem - position).getLeft();
            rvTicketCategory.scrollBy((left - right) / 2, 0);
        }
        // Brings the item at position into view after the offset scroll.
        rvTicketCategory.scrollToPosition(position);
    }

    /**
     * Builds one CenterCouponFragment per category from its code and index, then attaches the
     * pager adapter and the page listener.
     */
    private void initFragment(List<CouponCategory> list) {
        fragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CenterCouponFragment fragment = CenterCouponFragment.newInstance(list.get(i).getCode(), i);
            fragmentList.add(fragment);
        }
        if (centerCouponCategoryPagerAdapter == null) {
            centerCouponCategoryPagerAdapter = new CenterCouponCategoryPagerAdapter(fragmentManager, fragmentList);
        }
        vpCouponCategory.removeAllViews();
        vpCouponCategory.setAdapter(centerCouponCategoryPagerAdapter);
        // An offscreen limit equal to the number of categories keeps the fragment of every page
        // alive once it is created, so switching back to a page does not recreate it.
        vpCouponCategory.setOffscreenPageLimit(fragmentList.size());
        vpCouponCategory.addOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateRecycleView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateViewPager(int position) {
        // Skipped before any categories have arrived; position comes from the pager, so it falls
        // within the list built in initFragment.
        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.get(position).initData();
        }
    }

    /**
     * Clears the loaded flag on every page so each one can load again, then reloads only the page
     * at lastPosition right away. Does nothing before categories are shown.
     */
    public void notifyLoginStatus() {
        if (fragmentList != null && fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).setHasLoaded(false);
            }
            fragmentList.get(lastPosition).initData();
        }
    }

    @Override
    public void showLoading() {
        // Switches to the loading state only when content is not already on screen, so a reload
        // over visible data does not blank it. An INVISIBLE layout is made visible; a GONE one is
        // left as it is.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE)
                layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        // Skipped when content already shows, so the layout is not switched twice.
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        // The error view's click listener retries the whole home request, including the network
        // check.
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCenterHome();
            }
        });
    }

    private void goMineTicket() {
        // Does nothing when the user is not logged in; the same check guards activateCoupon.
        if (CoreApplication.isLogin(mContext)) {
            Intent intent = new Intent(mContext, MineTicketActivity.class);
            // Passes "ticketCenter" under the key "flag" for the opened activity to read.
            intent.putExtra("flag", "ticketCenter");
            startActivity(intent);
        }
    }

    private void activateCoupon() {
        if (CoreApplication.isLogin(mContext)) {
            Intent intent = new Intent(mContext, TicketActivateActivity.class);
            // The result comes back to this fragment under the request code
            // TicketApi.TICKET_ACTIVATE.
            startActivityForResult(intent, TicketApi.TICKET_ACTIVATE);
        }
    }

    private void getCoupon() {
        // Builds the page address with a client=app query, then passes a map with title and action
        // keys, together with the context, to the host's interceptAction.
        StringBuilder action = new StringBuilder();
        action.append("http://m.shop.example/");
        action.append("home-draw.html");
        action.append("?");
        String param = "client=app";
        action.append(param);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("title", "抽奖");
        paramMap.put("action", action.toString());

        if (indexActivity != null)
            indexActivity.interceptAction(paramMap, mContext);
    }
}
