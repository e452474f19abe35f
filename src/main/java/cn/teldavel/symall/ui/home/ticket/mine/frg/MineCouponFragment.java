/*
 * Shows the member's coupon groups for one state code as a paged list with pull-to-refresh, and
 * handles expanding, opening and deleting coupons in it. Requests go through the presenter, taking
 * the category from the host activity and the state from typeCode. Answers return through the view
 * callbacks, which read pageNo, isLoading and isRefreshing to decide whether to replace or append
 * rows and which spinner to stop. couponPageMap holds the last inner page fetched for each group,
 * while moreCoupon, morePosition and deletePosition remember which row a pending expand or delete
 * belongs to. onActivityCreated builds the adapter and footer, so it must run before any callback.
 */
package cn.teldavel.symall.ui.home.ticket.mine.frg;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.home.ticket.TicketApi;
import cn.teldavel.symall.ui.home.ticket.center.entity.CouponCategory;
import cn.teldavel.symall.ui.home.ticket.detail.TicketDetailActivity;
import cn.teldavel.symall.ui.home.ticket.mine.MineTicketActivity;
import cn.teldavel.symall.ui.home.ticket.mine.entity.CouponState;
import cn.teldavel.symall.ui.home.ticket.mine.frg.adapter.MineCouponGroupAdapter;
import cn.teldavel.symall.ui.home.ticket.mine.frg.dialog.CouponCategoryFragment;
import cn.teldavel.symall.ui.home.ticket.mine.frg.dialog.StateFragment;
import cn.teldavel.symall.ui.home.ticket.mine.frg.entity.MineCoupon;
import cn.teldavel.symall.ui.home.ticket.mine.frg.entity.MineCouponGroup;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 我的优惠券列表
 */
public class MineCouponFragment extends BaseMVPFragment<MineCouponPresenter> implements MineCouponContract.IMineCouponView {

    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.layout_ticket_no_data)
    RelativeLayout layoutTicketNoData;
    View footerView;

    private MineCouponGroupAdapter mineCouponGroupAdapter;
    private String typeCode;
    /**
     * Set by pull-to-refresh and cleared by whichever of showCouponList, showContent or showError
     * runs first, which also stops the refresh spinner.
     */
    private boolean isRefreshing;
    /**
     * Page of the outer list to request, starting at 1. Page 1 replaces the rows, and higher pages
     * are appended.
     */
    private int pageNo = 1;
    /**
     * True only while a load-more request is pending, so loadMoreError and loadMoreCompleted act
     * only on that request.
     */
    private boolean isLoading;
    /**
     * Holds whether the last page answer said more pages exist. The load-more listener sends a
     * request only while it is true.
     */
    private boolean hasNext;
    /**
     * Tab index read from the arguments. Only index 0 loads as soon as its view is ready.
     */
    private int position;
    /**
     * Set by initData so that the next first-page answer scrolls the list back to the top.
     */
    private boolean isRefresh;


    private MineTicketActivity mineTicketActivity;
    /**
     * Set once any list request is attempted. lazyLoadEveryTime and initData load only while it is
     * false.
     */
    private boolean hasLoaded = false;
    /**
     * Row of the coupon shown in the delete dialog; deleteSuccess removes this row.
     */
    private int deletePosition;
    private Dialog dialog;
    /**
     * Maps a group's couponId to the last inner page loaded for it. Every page answer resets its
     * groups to 1, and a first-page answer clears the map before that.
     */
    private Map<Long, Integer> couponPageMap;
    /**
     * Group and row of the last expand request, read by showMoreCouponList when the answer
     * arrives.
     */
    private MineCouponGroup moreCoupon;
    private int morePosition;

    /**
     * Packs the state code and tab index into the arguments, which onCreate reads back.
     */
    public static MineCouponFragment newInstance(String typeCode, int position) {
        MineCouponFragment fragment = new MineCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeCode", typeCode);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        couponPageMap = new HashMap<>();
        if (getActivity() != null) {
            // The cast requires the host to be MineTicketActivity, which supplies the category
            // filter and receives the picker choices.
            mineTicketActivity = (MineTicketActivity) getActivity();
        }
        if (getArguments() != null) {
            typeCode = getArguments().getString("typeCode");
            position = getArguments().getInt("position");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ticket_mine_frg;
    }

    @Override
    protected MineCouponPresenter getPresenter() {
        return new MineCouponPresenter(mContext, this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Inflated against the list's parent only to get layout params. showCouponList attaches it
        // as a footer later.
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvCoupon.getParent(), false);
        footerView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        this.footerView = footerView;
        // Reused when the fragment's view is rebuilt, so its rows are kept.
        if (mineCouponGroupAdapter == null) {
            mineCouponGroupAdapter = new MineCouponGroupAdapter(this, typeCode);
        }
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_10_transparent_vertical));
        rvCoupon.addItemDecoration(dividerItemDecoration);
        rvCoupon.setAdapter(mineCouponGroupAdapter);
        // On a child tap, the other-coupon area opens the detail of the group's first coupon, and
        // the expand text fetches the group's next inner page.
        mineCouponGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<MineCouponGroup> couponGroupList = mineCouponGroupAdapter.getData();
                MineCouponGroup couponGroup = couponGroupList.get(position);
                switch (view.getId()){
                    case R.id.ll_other_coupon:
                        List<MineCoupon> otherCoupons = couponGroup.getCoupons();
                        if (otherCoupons != null && otherCoupons.size() > 0) {
                            MineCoupon coupon = otherCoupons.get(0);
                            gotoTicketDetail(coupon);
                        }
                        break;
                    case R.id.tv_expand_coupon:
                        getMoreCoupon(couponGroup, position);
                        break;
                }
            }
        });
        mineCouponGroupAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                List<MineCouponGroup> couponGroups = mineCouponGroupAdapter.getData();
                MineCouponGroup couponGroup = couponGroups.get(position);
                switch (view.getId()){
                    case R.id.ll_other_coupon:
                        List<MineCoupon> otherCoupons = couponGroup.getCoupons();
                        if (otherCoupons != null && otherCoupons.size() > 0) {
                            MineCoupon coupon = otherCoupons.get(0);
                            showDeleteDialog(coupon, position);
                        }
                        break;
                }

                // Returns true, so the long press is reported as consumed.
                return true;
            }
        });

        mineCouponGroupAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances pageNo before the request. If the request fails, loadMoreError steps it
                // back so a retry asks for the same page.
                if (hasNext) {
                    pageNo++;
                    isLoading = true;
                    getMineCouponList();
                }
            }
        }, rvCoupon);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull restarts at page 1 with the current filters.
                isRefreshing = true;
                initCouponCategoryList();
            }
        });
        // The first tab loads at once; the others wait for lazyLoadEveryTime or initData.
        if (position == 0 && !hasLoaded) {
            getMineCouponList();
        }
    }


    /**
     * Returns the page stored for the group's couponId, or 1 when none is stored. For example, a
     * group that just arrived in a page answer maps to 1.
     */
    private int getCouponPage(MineCouponGroup moreCoupon) {
        long couponId = moreCoupon.getCouponId();
        if (couponPageMap.containsKey(couponId)) {
            Set<Map.Entry<Long, Integer>> entrySet = couponPageMap.entrySet();
            Iterator<Map.Entry<Long, Integer>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, Integer> next = iterator.next();
                long key = next.getKey();
                int value = next.getValue();
                if (couponId == key) {
                    return value;
                }
            }
        }
        return 1;
    }

    /**
     * Requests the page after the stored one, so a stored 1 asks for page 2. Without network
     * nothing is sent, but moreCoupon and morePosition already point at this group.
     */
    private void getMoreCoupon(MineCouponGroup moreCoupon, int morePosition) {
        this.moreCoupon = moreCoupon;
        this.morePosition = morePosition;
        long couponId = moreCoupon.getCouponId();
        int nextPage = getCouponPage(moreCoupon);
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getMineMoreCouponList(CoreApplication.getSyMemberId(), couponId,  ++nextPage);
        }
    }

    @Override
    public void showMoreCouponList(List<MineCoupon> coupons, boolean hasnext) {
        moreCoupon.setHasNext(hasnext);
        moreCoupon.getCoupons().addAll(coupons);
        mineCouponGroupAdapter.setData(morePosition, moreCoupon);
        mineCouponGroupAdapter.notifyDataSetChanged();
        int page = getCouponPage(moreCoupon);
        couponPageMap.put(moreCoupon.getCouponId(), page + 1);
    }

    @Override
    protected void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        if (!hasLoaded) {
            initCouponCategoryList();
        }
    }

    /**
     * Does the same first load as lazyLoadEveryTime, but also makes the next first-page answer
     * scroll to the top.
     */
    public void initData() {
        if(!hasLoaded){
            isRefresh =true;
            initCouponCategoryList();
        }
    }

    private void getMineCouponList() {
        // Marked before the network check, so a request skipped for lack of network still counts
        // as loaded.
        hasLoaded = true;
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String pageNoStr = String.valueOf(pageNo);
            if (mPresenter == null) {
                mPresenter = new MineCouponPresenter(mContext, this);
            }
            // A null category sends no category code with the request.
            CouponCategory category = mineTicketActivity.getSelectedCouponCategory();
            String categoryCode = null;
            if (category != null) {
                categoryCode = category.getCode();
            }
            mPresenter.getMineCouponList(CoreApplication.getSyMemberId(), pageNoStr, categoryCode, typeCode);
        }
    }

    /**
     * Resets to page 1 and reloads. Used by pull-to-refresh, the error retry and the first loads.
     */
    public void initCouponCategoryList() {
        pageNo = 1;
        getMineCouponList();
    }

    @Override
    public void showCouponList(List<MineCouponGroup> couponLists, boolean hasnext) {
        hasNext = hasnext;
        // Removed first so the footer is never attached twice. It is added back below only when no
        // further page exists.
        mineCouponGroupAdapter.removeFooterView(footerView);

        if (couponLists != null && couponLists.size() > 0) {
            rvCoupon.setVisibility(View.VISIBLE);
            layoutTicketNoData.setVisibility(View.GONE);

            // Page 1 replaces all rows and clears the inner-page map; later pages append.
            if (pageNo == 1) {
                couponPageMap.clear();
                mineCouponGroupAdapter.setNewData(couponLists);
                if(isRefresh){
                    isRefresh = false;
                    rvCoupon.scrollToPosition(0);
                }
            } else {
                mineCouponGroupAdapter.addData(couponLists);
            }
            // Every group in this answer restarts at inner page 1.
            setCouponPageMap(couponLists);
            // 结束刷新
            if (isRefreshing) {
                refreshLayout.finishRefresh();
                isRefreshing = false;
            }

            if (isLoading) {
                isLoading = false;
            }

            // The no-more footer is left out for the unUse state code.
            if (!hasnext && !"unUse".equals(typeCode)) {
                mineCouponGroupAdapter.addFooterView(footerView);
            }

            mineCouponGroupAdapter.loadMoreComplete();
            mineCouponGroupAdapter.setEnableLoadMore(hasnext);
        } else {
            // An empty first page shows the empty view. An empty later page keeps the rows and
            // only ends the pending load-more.
            if (pageNo == 1) {
                showNoDataView();
            }
            if (isRefreshing) {
                refreshLayout.finishRefresh();
                isRefreshing = false;
            }
            if (isLoading) {
                isLoading = false;
                mineCouponGroupAdapter.loadMoreComplete();
                mineCouponGroupAdapter.setEnableLoadMore(hasnext);
            }
        }
    }

    private void setCouponPageMap(List<MineCouponGroup> couponLists) {
        for (int i = 0; i < couponLists.size(); i++) {
            MineCouponGroup couponGroup = couponLists.get(i);
            couponPageMap.put(couponGroup.getCouponId(), 1);
        }
    }

    /**
     * Opens the detail screen with the coupon id and coupon-code id as strings, under the
     * TicketApi.TICKET_DETAIL request code.
     */
    public void gotoTicketDetail(MineCoupon coupon) {
        Intent intent = new Intent(mContext, TicketDetailActivity.class);
        intent.putExtra("couponId", String.valueOf(coupon.getCouponId()));
        intent.putExtra("couponCodeId", String.valueOf(coupon.getId()));
        startActivityForResult(intent, TicketApi.TICKET_DETAIL);
    }

    /**
     * Shows the state picker as a child dialog and passes the chosen state and index to the host
     * activity.
     */
    public void showStateFragment(List<CouponState> couponStates, int selectedPosition) {
        FragmentManager fragmentManager = getChildFragmentManager();
        StateFragment stateFragment = StateFragment.newInstance(couponStates, selectedPosition);
        stateFragment.show(fragmentManager, "StateFragment");
        stateFragment.setStateCallback(new StateFragment.ChooseStateCallback() {
            @Override
            public void chooseState(CouponState state, int position) {
                mineTicketActivity.setSelectedStatePosition(position);
                mineTicketActivity.setSelectedCouponState(state);
            }
        });
    }

    /**
     * Shows the category picker in the same way and passes the chosen category and index to the
     * host activity.
     */
    public void showCategoryFragment(List<CouponCategory> categories, int selectedPosition) {
        FragmentManager fragmentManager = getChildFragmentManager();
        CouponCategoryFragment categoryFragment = CouponCategoryFragment.newInstance(categories, selectedPosition);
        categoryFragment.show(fragmentManager, "StateFragment");
        categoryFragment.setCategoryCallback(new CouponCategoryFragment.ChooseCategoryCallback() {
            @Override
            public void chooseCategory(CouponCategory category, int position) {
                mineTicketActivity.setSelectedCategoryPosition(position);
                mineTicketActivity.setSelectedCouponCategory(category);
            }
        });
    }

    /**
     * Remembers the row, then asks for confirmation; choosing yes sends the delete request. The
     * dialog appears only while the fragment is visible.
     */
    private void showDeleteDialog(MineCoupon coupon, int position) {
        this.deletePosition = position;
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setContent("是否删除此优惠券?");
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteTicket(coupon);
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        if (dialog != null && !dialog.isShowing() && isVisible()) {
            dialog.show();
        }
    }

    private void deleteTicket(MineCoupon coupon) {
        // Without network the delete is not sent, so deleteSuccess never runs.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.deleteTicket(CoreApplication.getSyMemberId(), String.valueOf(coupon.getId()));
        }
    }

    @Override
    public void deleteSuccess() {
        // Removes the whole group row that was saved when the dialog opened.
        mineCouponGroupAdapter.remove(deletePosition);
        mineCouponGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open delete dialog when the fragment pauses.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void loadMoreError() {
        // Undoes the page step made by the load-more listener and puts the adapter into its
        // load-failed state.
        if (isLoading) {
            isLoading = false;
            pageNo--;
            mineCouponGroupAdapter.removeFooterView(footerView);
            mineCouponGroupAdapter.loadMoreFail();
        }
    }

    /**
     * 加载更多完成
     */
    @Override
    public void loadMoreCompleted() {
        // Ends a pending load-more and keeps load-more enabled only if more pages remain.
        if (isLoading) {
            isLoading = false;
            mineCouponGroupAdapter.loadMoreComplete();
            mineCouponGroupAdapter.setEnableLoadMore(hasNext);
        }
    }

    /**
     * 显示加载中
     */
    @Override
    public void showLoading() {
        // The loading view appears only while the progress layout is not showing content.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示数据
     */
    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
        // A refresh still pending here brought no page.
        if (isRefreshing) {
            isRefreshing = false;
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showError(String msg) {
        // The error view's retry reloads from page 1.
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCouponCategoryList();
            }
        });
        if (isRefreshing) {
            isRefreshing = false;
            refreshLayout.finishRefresh();
        }
    }

    private void showNoDataView() {
        rvCoupon.setVisibility(View.GONE);
        layoutTicketNoData.setVisibility(View.VISIBLE);
    }

    /**
     * Changes the state filter for the next request; rows already shown stay until a reload.
     */
    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Setting this to false lets the next visit or initData load again.
     */
    public void setHasLoaded(boolean hasLoaded) {
        this.hasLoaded = hasLoaded;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
