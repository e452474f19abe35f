/*
 * Shows a bottom-sheet dialog that lists coupon groups with pull-to-refresh and paged loading, and
 * lets each group expand to fetch more of its coupons. Refresh and load-more set a flag and a page
 * number, then ask the presenter. The presenter answers through showCouponList, showContent or
 * showError, which finish the matching indicator and replace or append adapter data. Expanding a
 * group remembers the group and its row and asks for its next page; showMoreCouponList then
 * appends the result and records that page in a per-coupon map. A reload of the first page clears
 * that map, so group paging starts over.
 */
package cn.teldavel.symall.ui.mine.code.frg.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.home.ticket.detail.TicketDetailActivity;
import cn.teldavel.symall.ui.mine.code.frg.coupon.adapter.MineCodeCouponGroupAdapter;
import cn.teldavel.symall.ui.mine.code.frg.coupon.entity.MineCodeCoupon;
import cn.teldavel.symall.ui.mine.code.frg.coupon.entity.MineCodeCouponGroup;
import cn.teldavel.symall.ui.order.detail.OrderDetailActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCodeCouponFragment extends BaseDialogMVPFragment<MineCodeCouponPresenter> implements MineCodeCouponContract.IMineCodeCouponView{

    /**
     * These view fields are package-visible so the binding class in the same package can assign
     * them; they are null after unbind.
     */
    TextView tvTitle;

    SmartRefreshLayout refreshLayout;

    ProgressLayout layoutProgress;

    RecyclerView rvCoupon;

    RelativeLayout layoutTicketNoData;

    /**
     * Set by the pull-to-refresh listener and cleared once the refresh indicator is finished,
     * whether as success or failure.
     */
    private boolean isRefresh;

    /**
     * Plays the same role as isRefresh, but for the load-more indicator.
     */
    private boolean isLoadMore;

    /**
     * Whether the server reported a page after the last one loaded; when it is false, the
     * load-more listener ignores the gesture.
     */
    private boolean hasNext;

    View footerView;

    /**
     * Page of the group list last requested, starting at 1; the load-more listener increments it
     * before asking.
     */
    private int pageNo = 1;

    private MineCodeCouponGroupAdapter groupAdapter;

    /**
     * Maps a group's coupon id to the last page of its coupons already shown; a group with no
     * entry counts as page 1.
     */
    private Map<Long, Integer> couponPageMap;

    /**
     * Row and group waiting for extra coupons; getMoreCoupon sets them and showMoreCouponList
     * reads them, so only the most recent expansion is tracked.
     */
    private int morePosition;

    private MineCodeCouponGroup moreCoupon;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_code_coupon;
    }

    @Override
    protected MineCodeCouponPresenter getPresenter() {
        return new MineCodeCouponPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        // Created before any request, because showCouponList and getCouponPage both read it.
        couponPageMap = new HashMap<>();
        // Inflated against the list's parent without attaching it, so the adapter can add or
        // remove it as the end-of-list footer.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more,
                (ViewGroup) rvCoupon.getParent(), false);
        footerView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        refreshLayout.setOnRefreshListener( refreshLayout -> {
            isRefresh = true;
            initMemberCodeCoupon();
        });
        // Without a next page the gesture does nothing and isLoadMore stays false.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext) {
                isLoadMore = true;
                pageNo++;
                getMemberCodeCoupon();
            }
        });
        if (groupAdapter == null) {
            groupAdapter = new MineCodeCouponGroupAdapter(this, "unUse");
        }
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_10_transparent_vertical));
        rvCoupon.addItemDecoration(itemDecoration);
        rvCoupon.setAdapter(groupAdapter);
        // Tapping tv_expand_coupon loads the next page of that group's coupons.
        groupAdapter.setOnItemChildClickListener( (adapter,view,position) -> {
            MineCodeCouponGroup couponGroup = groupAdapter.getData().get(position);
            switch (view.getId()){
                case R.id.ll_other_coupon: {
                    List<MineCodeCoupon> coupons = couponGroup.getCoupons();
                    if (coupons != null) {
                        coupons.size();
                    }
                    break;
                }
                case R.id.tv_expand_coupon: {
                    getMoreCoupon(couponGroup,position);
                    break;
                }
            }
        });
        // Returns false, so the long click is not reported as consumed.
        groupAdapter.setOnItemChildLongClickListener(((adapter, view, position) -> {
            MineCodeCouponGroup couponGroup = groupAdapter.getData().get(position);
            switch (view.getId()){
                case R.id.ll_other_coupon: {
                    List<MineCodeCoupon> coupons = couponGroup.getCoupons();
                    if (coupons != null) {
                        coupons.size();
                    }
                    break;
                }
            }
            return false;
        }));
        // Loads page 1 only after the listeners and adapter are in place.
        initMemberCodeCoupon();
    }

    /**
     * Returns the last page loaded for the group's coupon id, or 1 when the map has no entry; for
     * example, a group never expanded gives 1 and a group expanded once gives 2.
     */
    private int getCouponPage(MineCodeCouponGroup couponGroup){
        long groupCouponId = couponGroup.getCouponId();
        int coupongPage = 1;
        if (couponPageMap.containsKey(groupCouponId)) {
            for (Map.Entry<Long, Integer> entry : couponPageMap.entrySet()) {
                long couponId = entry.getKey();
                int page = entry.getValue();
                if (groupCouponId == couponId) {
                    coupongPage = page;
                    break;
                }
            }
        }
        return coupongPage;
    }

    /**
     * Stores the group and row for showMoreCouponList, then requests the page after the stored
     * one, so a group with no map entry asks for page 2. A "coupon" group is fetched by coupon id,
     * and only while the network is up; an "order" group is fetched by name; any other type sends
     * nothing.
     */
    private void getMoreCoupon(MineCodeCouponGroup couponGroup,int position){
        this.moreCoupon = couponGroup;
        this.morePosition = position;
        int couponPage = getCouponPage(couponGroup);
        if ("coupon".equals(couponGroup.getCouponType())) {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                couponPage++;
                mPresenter.getMineMoreCouponList(couponGroup.getCouponId(), couponPage);
            }
        } else if ("order".equals(couponGroup.getCouponType())) {
            couponPage++;
            mPresenter.getMineMoreVirtualCouponList(couponGroup.getCouponName(), couponPage);
        }
    }

    @Override
    public void showMoreCouponList(List<MineCodeCoupon> moreCoupons, boolean hasNext) {
        moreCoupon.setHasNext(hasNext);
        moreCoupon.getCoupons().addAll(moreCoupons);
        groupAdapter.setData(morePosition,moreCoupon);
        groupAdapter.notifyDataSetChanged();
        int couponPage = getCouponPage(moreCoupon) + 1;
        couponPageMap.put(moreCoupon.getCouponId(), couponPage);
    }

    /**
     * Resets to page 1 so that showCouponList replaces the data instead of appending.
     */
    private void initMemberCodeCoupon() {
        pageNo = 1;
        getMemberCodeCoupon();
    }

    /**
     * Offline on page 1, it shows the error view and fails a pending refresh. Offline on a later
     * page, it undoes the load-more increment (for example 3 back to 2) so a retry asks for 3
     * again, and fails the load-more indicator.
     */
    private void getMemberCodeCoupon(){
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getMemberCodeCoupon(pageNo);
        } else {
            if (pageNo == 1) {
                showError("");
                refreshFailure();
            } else {
                pageNo--;
                loadMoreFailure();
            }
        }
    }

    /**
     * Finishes whichever indicator is pending, then replaces the data on page 1 or appends it on
     * later pages.
     */
    @Override
    public void showCouponList(List<MineCodeCouponGroup> receiveCoupons, boolean hasNext) {
        this.hasNext = hasNext;
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
        }
        if (isLoadMore) {
            isLoadMore = false;
            refreshLayout.finishLoadMore(true);
        }
        // Removed first so a footer from an earlier last page does not sit mid-list or get added
        // twice.
        groupAdapter.removeFooterView(footerView);
        if (pageNo == 1) {
            // Group paging restarts because the groups were just reloaded.
            couponPageMap.clear();
            if (receiveCoupons != null && receiveCoupons.size() > 0) {
                layoutTicketNoData.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                groupAdapter.setNewData(receiveCoupons);
            } else {
                // An empty or null first page hides the list and shows the no-data layout.
                layoutTicketNoData.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            groupAdapter.addData(receiveCoupons);
        }
        // The footer marks the end of the list only when no page follows.
        if (!hasNext) {
            groupAdapter.addFooterView(footerView);
        }
        refreshLayout.finishLoadMore(true);
        // Load-more is disabled on the last page, so its listener fires only while hasNext is
        // true.
        refreshLayout.setEnableLoadMore(hasNext);

    }

    /**
     * Opens ticket detail for type "coupon", passing the coupon id and code id as strings; any
     * other type opens order detail with the item id as orderId. Both use request code 1101, and
     * the dialog then closes.
     */
    public void gotoTicketDetail(MineCodeCoupon couponCodeGroup,String couponCodeType){
        if ("coupon".equals(couponCodeType)) {
            Intent intent = new Intent(mContext, TicketDetailActivity.class);
            intent.putExtra("couponId", String.valueOf(couponCodeGroup.getCouponId()));
            intent.putExtra("couponCodeId", String.valueOf(couponCodeGroup.getId()));
            startActivityForResult(intent, 1101);
        } else {
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("orderId", String.valueOf(couponCodeGroup.getId()));
            startActivityForResult(intent, 1101);
        }
        dismiss();
    }

    /**
     * Ends a pending refresh as failed; does nothing when no refresh is in progress.
     */
    private void refreshFailure(){
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Ends a pending load-more as failed; does nothing when none is in progress.
     */
    private void loadMoreFailure() {
        if (isLoadMore) {
            isLoadMore = false;
            refreshLayout.finishLoadMore(false);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Pins the dialog to the bottom at full width and two thirds of the device height. The
        // multiplication comes first so integer division loses less: 1920 gives 1280 and 1000
        // gives 666.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = 2 *CoreApplication.DEVICE_HEIGHT / 3;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the loading state unless content is already on screen, and makes the progress view
     * visible if it was hidden.
     */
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
        // A refresh still pending here brought no page.
        refreshFailure();
    }

    /**
     * Fails a pending refresh and shows the error view, whose retry reloads the current pageNo.
     */
    @Override
    public void showError(String error) {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        layoutProgress.showError(v -> getMemberCodeCoupon());
    }

     /**
      * Package-visible because the binding class routes clicks on the close icon here.
      */
     void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
