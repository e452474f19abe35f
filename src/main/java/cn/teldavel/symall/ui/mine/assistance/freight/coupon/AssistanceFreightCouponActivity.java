/*
 * Shows the member's freight reduction coupons as a paged list with pull-to-refresh and load-more,
 * split into an available tab and an invalid tab. initDataAndEvent builds the adapter and tabs,
 * then requests page 1. Each request goes through the presenter, which calls back showLoading,
 * showCouponList, showContent or showError. The static couponStatus holds the selected tab's
 * status and is read both when requesting and by the adapter when drawing each row. pageNo,
 * hasNext and isRefresh carry paging state between the listeners and these callbacks.
 */
package cn.teldavel.symall.ui.mine.assistance.freight.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AssistanceFreightCouponActivity extends BaseActivity<AssistanceFreightCouponPresenter> implements AssistanceFreightCouponContract.IAssistanceFreightCouponView {
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tl_coupon_type)
    TabLayout tlCouponType;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * 可用状态
     */
    public static final String TYPE_ENABLE = "0";

    /**
     * 禁用状态（已使用/已失效）
     */
    public static final String TYPE_DISABLE = "1";

    /**
     * Tab titles in tab order: index 0 maps to TYPE_ENABLE and index 1 to TYPE_DISABLE, through
     * setSelectedType and getSelectedTabPosition.
     */
    private final List<String> couponTypeNameList = new ArrayList<>();
    /**
     * Footer marking the end of the list. showCouponList removes it on every result and adds it
     * back only when hasNext is false, so it appears at most once.
     */
    private View footerView;
    private CouponAdapter couponAdapter;
    /*
     * 加载是否刷新
     * */
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * 页码
     */
    private int pageNo = 1;
    /**
     * hasNext from the last successful response. It decides whether load-more requests the next
     * page and whether the end footer is shown.
     */
    private boolean hasNext;
    /**
     * Static so that the nested static CouponAdapter can read the selected status while binding
     * rows. Being static, it is shared by every instance of this activity.
     */
    private static String couponStatus;

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        /*
         *透明化状态栏
         * */
        StatusBarUtil.setLightMode(mContext);
        StatusBarUtil.setTransparent(mContext);
        // Inflated with the RecyclerView's parent only for layout params and not attached; the
        // adapter attaches it as a footer when needed.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvCoupon.getParent(), false);
        couponAdapter = new CouponAdapter();
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCoupon.setAdapter(couponAdapter);
        // Must be set before setSelectedTab, because getSelectedTabPosition reads it to choose the
        // tab.
        couponStatus = TYPE_ENABLE;
        // The order here must match setSelectedType: position 0 is available and position 1 is
        // invalid.
        couponTypeNameList.add("可用减免券");
        couponTypeNameList.add("失效减免券");
        initTab();
        setSelectedTab();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks a refresh as pending, so showContent or showError can end the indicator as
                // failed if no list arrives.
                isRefresh = true;
                initCouponList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only ends the load-more indicator when the last response reported no next page.
                // pageNo only advances when a request is actually made.
                if (hasNext) {
                    isLoadMore = true;
                    pageNo++;
                    getFreightCouponList();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // First load: page 1 of the available tab.
        initCouponList();
    }

    private void initCouponList() {
        // Resetting to page 1 makes showCouponList replace the adapter data instead of appending
        // to it.
        pageNo = 1;
        getFreightCouponList();
    }

    private void getFreightCouponList() {
        // With no network no request is sent and both indicators end as failed.
        // finishLoadMore(false) then undoes the load-more increment, e.g. a load-more from page 2
        // raises pageNo to 3 and this path returns it to 2.
        boolean isNetAvailable = NetWorkUtil.isNetworkAvailable(mContext);
        if (isNetAvailable) {
            mPresenter.getFreightCouponList(couponStatus, pageNo);
        } else {
            finishRefresh(false);
            finishLoadMore(false);
        }
    }


    @Override
    protected AssistanceFreightCouponPresenter getPresenter() {
        return new AssistanceFreightCouponPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assistance_freight_coupon;
    }

    @Override
    public void showCouponList(List<FreightCoupon> couponList, boolean hasNext) {
        this.hasNext = hasNext;
        // Removed first so the footer is never added twice.
        couponAdapter.removeFooterView(footerView);
        finishRefresh(true);
        finishLoadMore(true);

        // Page 1 replaces the rows or shows the empty view, and later pages append; e.g. after
        // page 2 arrives the adapter holds pages 1 and 2.
        if (pageNo == 1) {
            if (couponList == null || couponList.size() <= 0) {
                //需要显示暂无数据图片
                llNoData.setVisibility(View.VISIBLE);
                rvCoupon.setVisibility(View.GONE);
                // Returning here skips the load-more toggle and footer below, leaving them as the
                // previous result set them.
                return;
            } else {
                llNoData.setVisibility(View.GONE);
                rvCoupon.setVisibility(View.VISIBLE);
                couponAdapter.setNewData(couponList);
            }
        } else {
            llNoData.setVisibility(View.GONE);
            rvCoupon.setVisibility(View.VISIBLE);
            couponAdapter.addData(couponList);
        }
        // Load-more is turned off once the server reports no next page.
        refreshLayout.setEnableLoadMore(hasNext);
        if (!hasNext) {
            couponAdapter.addFooterView(footerView);
        }
    }

    private void finishRefresh(boolean isSuccess) {
        isRefresh = false;
        refreshLayout.finishRefresh(isSuccess);
    }

    private void finishLoadMore(boolean isSuccess) {
        if (!isSuccess) {
            // A failed load decrements pageNo, so the next attempt asks for the same page again.
            pageNo--;
        }
        isLoadMore = false;
        refreshLayout.finishLoadMore(isSuccess);
    }

    /**
     * Binds one coupon row. Because the class is static, it takes the tab state from the static
     * couponStatus rather than from an activity instance.
     */
    public static class CouponAdapter extends BaseQuickAdapter<FreightCoupon, BaseViewHolder> {

        public CouponAdapter() {
            super(R.layout.assistance_freight_coupon_item);
        }


        @Override
        protected void convert(BaseViewHolder helper, FreightCoupon item) {
            TextView tvRmb = helper.getView(R.id.tv_rmb);
            TextView tvValue = helper.getView(R.id.tv_value);
            TextView tvName = helper.getView(R.id.tv_name);
            ImageView ivDisable = helper.getView(R.id.iv_disable);

            tvRmb.setText(item.getRmb());
            tvValue.setText(item.getAmount());
            tvName.setText(item.getName());
            helper.setText(R.id.tv_date, item.getValidDate());
            int status = item.getStatus();
            // The text views are put in the selected state only on the available tab; their look
            // in each state comes from the item layout.
            tvRmb.setSelected(TYPE_ENABLE.equals(couponStatus));
            tvValue.setSelected(TYPE_ENABLE.equals(couponStatus));
            tvName.setSelected(TYPE_ENABLE.equals(couponStatus));
            // On the available tab only used coupons get a stamp. On the invalid tab every row
            // gets the invalid stamp, whatever its own status.
            if (TYPE_ENABLE.equals(couponStatus)) {
                if (status == FreightCoupon.STATUS_USED) {
                    GlideImageLoader.loadImage(ivDisable, R.drawable.my_ticket_use);
                    ivDisable.setVisibility(View.VISIBLE);
                } else {
                    ivDisable.setVisibility(View.GONE);
                }
            } else {
                GlideImageLoader.loadImage(ivDisable, R.drawable.my_ticket_failure);
                ivDisable.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setSelectedTab() {
        // requireNonNull throws when no tab matches, e.g. when getSelectedTabPosition returns -1
        // for a status other than TYPE_ENABLE or TYPE_DISABLE.
        TabLayout.Tab tab = tlCouponType.getTabAt(getSelectedTabPosition());
        Objects.requireNonNull(tab).select();
    }

    private void initTab() {
        // Cleared first so the tabs match couponTypeNameList one to one.
        tlCouponType.removeAllTabs();
        for (int i = 0; i < couponTypeNameList.size(); i++) {
            tlCouponType.addTab(tlCouponType.newTab().setCustomView(getTabItemView(i)));
        }
        tlCouponType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The tabs use a custom layout, so the selected state is set by hand on each
                // custom view's text.
                for (int i = 0; i < couponTypeNameList.size(); i++) {
                    TabLayout.Tab tabItem = tlCouponType.getTabAt(i);
                    TextView tvItem = Objects.requireNonNull(tabItem).getCustomView().findViewById(R.id.tv_tab_item);
                    tvItem.setSelected(i == position);
                }
                // The status is switched before reloading, so both the request and the adapter's
                // row drawing use the new tab.
                setSelectedType(position);
                if (hasNext) {
                    int currentPage = pageNo;
                }
                // Reloads from page 1 and replaces the previous tab's rows.
                initCouponList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private View getTabItemView(int position) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.assistance_freight_coupon_type_tab_item, null);
        TextView tvTab = itemView.findViewById(R.id.tv_tab_item);
        tvTab.setText(couponTypeNameList.get(position));
        return itemView;
    }

    private int getSelectedTabPosition() {
        // A null or empty status defaults to the first tab.
        if (TextUtils.isEmpty(couponStatus)) {
            return 0;
        }
        switch (couponStatus) {
            case TYPE_ENABLE:
                return 0;
            case TYPE_DISABLE:
                return 1;
        }
        // Any other status gives -1, which makes setSelectedTab fail in requireNonNull.
        return -1;
    }

    private void setSelectedType(int position) {
        switch (position) {
            case 0:
                couponStatus = TYPE_ENABLE;
                break;
            case 1:
                couponStatus = TYPE_DISABLE;
                break;
            // Any other position leaves couponStatus unchanged.
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // If content is already showing, a dialog is used instead of replacing it with the
        // full-page loading view.
        boolean isContent = layoutProgress.isContent();
        if (!isContent) {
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
        }
        mPresenter.clearLoadDialog();
        // A refresh still pending here brought no page (a refused or empty answer).
        if (isRefresh) {
            finishRefresh(false);
        }
    }

    @Override
    public void showError(String msg) {
        mPresenter.clearLoadDialog();
        if (isRefresh) {
            finishRefresh(false);
        }
        // The error view's retry reloads page 1 of the current tab.
        layoutProgress.showError(view -> initCouponList());
    }

    @OnClick({
            R.id.iv_back,
    })
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Maps a status to a tab index, as getSelectedTabPosition does, except that null or unknown
     * values fall back to 0 instead of -1.
     */
    public static int getType(String type) {
        if (TYPE_ENABLE.equals(type)) {
            return 0;
        } else if (TYPE_DISABLE.equals(type)) {
            return 1;
        }
        return 0;
    }
}
