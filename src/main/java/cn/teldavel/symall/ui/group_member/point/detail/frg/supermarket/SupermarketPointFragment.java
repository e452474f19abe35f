/*
 * Shows a card's supermarket points history one month per request, newest first, with
 * pull-to-refresh and load-more. The fragment passes a month key to the presenter, which calls
 * back with one SupermarketPointMonth and a hasNext flag. An empty key marks the first page, whose
 * result replaces the list; any other key appends the result below. The isRefresh and isLoad flags
 * record which gesture is pending, so every callback path (data, content, error, offline) closes
 * that gesture exactly once. Each month row expands or collapses to show its own nested list of
 * entries.
 */
package cn.teldavel.symall.ui.group_member.point.detail.frg.supermarket;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SupermarketPointFragment extends BaseMVPFragment<SupermarketPointPresenter> implements SupermarketPointContract.ISupermarketPointView {

    SmartRefreshLayout refreshLayout;
    ProgressLayout layoutProgress;
    NestedScrollView mNestedScrollView;
    RecyclerView rvSupermarketPoint;
    LinearLayout llFooterView;
    TextView tvMore;

    private SupermarketPointMonthAdapter monthAdapter;
    private SupermarketPointMonth pointMonth;

    private boolean hasLoad;
    private boolean hasNext;
    private boolean isRefresh = false;
    private boolean isLoad = false;
    private String month;
    private String cardNo;

    /**
     * The card number travels in the arguments bundle and is read back in initEventAndData.
     */
    public static SupermarketPointFragment newInstance(String cardNo) {
        SupermarketPointFragment supermarketPointFragment = new SupermarketPointFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cardNo", cardNo);
        supermarketPointFragment.setArguments(bundle);
        return supermarketPointFragment;
    }

    @Override
    protected SupermarketPointPresenter getPresenter() {
        return new SupermarketPointPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.point_supermarket_frg;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // With no arguments, cardNo keeps whatever setCardNo stored, or stays null.
        if (getArguments() != null)
            cardNo = getArguments().getString("cardNo");
        monthAdapter = new SupermarketPointMonthAdapter();
        rvSupermarketPoint.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvSupermarketPoint.setAdapter(monthAdapter);
        setListener();
    }

    private void setListener() {
        // Clearing the month key makes the answer replace the whole list instead of being
        // appended.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            month = "";
            getSupermarketPointByMonth();
        });
        // The next key is the lastMonth of the most recent answer. When hasNext is false this does
        // nothing, but load-more is already disabled in showSupermarketPointMonth, so the gesture
        // is not reached.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext) {
                if (pointMonth != null) month = pointMonth.getLastMonth();
                isLoad = true;
                getSupermarketPointByMonth();
            }
        });
        // The local month shadows the month field, so the paging key is untouched.
        // notifyDataSetChanged re-runs convert, which shows or hides the nested list from the open
        // flag.
        monthAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SupermarketPointMonth month = monthAdapter.getData().get(position);
            month.setOpen(!month.isOpen());
            monthAdapter.getData().set(position, month);
            monthAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Fetches only until a first answer has arrived. setHasLoad(false) allows another fetch.
     */
    public void initData() {
        if (!hasLoad) getSupermarketPointByMonth();
    }

    /**
     * Offline, the pending gesture is finished as failed, with refresh checked before load-more.
     * The error view is shown only for a first-page request made without a gesture. Online, the
     * footer is hidden during a load-more and shown again once data arrives.
     */
    private void getSupermarketPointByMonth() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (isLoad) llFooterView.setVisibility(View.GONE);
            mPresenter.getSupermarketPointByMonth(cardNo, month);
        } else if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        } else if (isLoad) {
            isLoad = false;
            refreshLayout.finishLoadMore(false);
        } else if (TextUtils.isEmpty(month)) showError(null);
    }

    /**
     * hasLoad is set only here, so a refused or empty answer leaves initData free to fetch again.
     * Because the month field is still the key of this request, an empty key means first page. For
     * example, after a refresh the key is "", so the list becomes this single month, opened.
     */
    @Override
    public void showSupermarketPointMonth(SupermarketPointMonth pointMonth, boolean hasNext) {
        hasLoad = true;
        this.hasNext = hasNext;
        this.pointMonth = pointMonth;
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh();
        }
        loadFinish();
        if (TextUtils.isEmpty(month)) {
            List<SupermarketPointMonth> list = new ArrayList<>();
            pointMonth.setOpen(true);
            list.add(pointMonth);
            monthAdapter.setNewData(list);
        } else monthAdapter.addData(pointMonth);
        scrollToBottom();
        llFooterView.setVisibility(View.VISIBLE);
        if (!hasNext) tvMore.setText("只能查近2年的积分明细");
        else tvMore.setText("向上滑动 查看更多");
        // Once hasNext is false, load-more is disabled and the footer keeps the end-of-history
        // text.
        refreshLayout.setEnableLoadMore(hasNext);
    }

    /**
     * Waits 500 ms so that the height of the scroll content is read after the list has laid out
     * the new month, then scrolls to its bottom.
     */
    private void scrollToBottom() {
        mNestedScrollView.postDelayed(() -> {
            mNestedScrollView.smoothScrollTo(0, mNestedScrollView.getChildAt(0).getHeight());
        }, 500);
    }

    /**
     * A load over a list that is already showing keeps the content in place; only a first load
     * with no content shows the loading state.
     */
    @Override
    public void showLoading() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE)
                layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) layoutProgress.showContent();
        // A refresh still pending here brought no month (a refused or empty answer).
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        // Also closes a pending load-more, including one whose answer carried no month.
        loadFinish();
    }

    @Override
    public void showError(String msg) {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        loadFinish();
        // The retry button re-requests with the current month key. Both gesture flags are already
        // cleared at this point, so a failed first page retries as a plain first-page request.
        layoutProgress.showError(v -> getSupermarketPointByMonth());
    }

    public void setHasLoad(boolean hasLoad) {
        this.hasLoad = hasLoad;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Only a pending load-more is finished here; refresh is handled by each caller, because a
     * refresh succeeds or fails depending on the path.
     */
    private void loadFinish() {
        if (isLoad) {
            isLoad = false;
            mPresenter.clearLoadDialog();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Binds one month row: its label, a two-part points summary, and a nested list of entries
     * shown only while the month is open.
     */
    private static class SupermarketPointMonthAdapter extends BaseQuickAdapter<SupermarketPointMonth, BaseViewHolder> {

        public SupermarketPointMonthAdapter() {
            super(R.layout.point_month_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, SupermarketPointMonth item) {
            helper.setText(R.id.tv_month, item.getThisMonth());
            TextView pointChange = helper.getView(R.id.tv_point_change);
            RecyclerView rvPoint = helper.getView(R.id.rv_point);
            String payIntegral = item.getPayIntegral();
            String joinChar = " " + item.getJoinChar() + " ";
            String incomeIntegral = item.getIncomeIntegral();
            // Built as pay, then joinChar padded with spaces, then income. For example, pay "-30",
            // joinChar "+" and income "50" give "-30 + 50". The first color spans indices 0 to 3,
            // and the second starts at indexOf(" + ") + 2 = 5, the space after the "+", and runs
            // to the end.
            String point = payIntegral + joinChar + incomeIntegral;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(point);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#7BAA80"));
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF2741"));
            spannableString.setSpan(colorSpan1, 0, payIntegral.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan2, point.indexOf(joinChar) + 2, point.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pointChange.setText(spannableString);
            pointChange.setSelected(item.isOpen());
            // A new nested adapter is made on every bind, so a recycled row never shows another
            // month's entries.
            SupermarketPointAdapter supermarketPointAdapter = new SupermarketPointAdapter();
            rvPoint.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rvPoint.setAdapter(supermarketPointAdapter);
            supermarketPointAdapter.setNewData(item.getItems());
            rvPoint.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);
            // Registers ll_month as a child-click target, so a tap on the month header reaches the
            // toggle listener in setListener.
            helper.addOnClickListener(R.id.ll_month);
        }
    }

    /**
     * Binds one points entry. The divider is hidden on the last row only, and the change text's
     * selected state follows isPositiveNumber().
     */
    public static class SupermarketPointAdapter extends BaseQuickAdapter<SupermarketPoint, BaseViewHolder> {

        public SupermarketPointAdapter() {
            super(R.layout.point_supermarket_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, SupermarketPoint item) {
            helper.setText(R.id.tv_content, item.getContent())
                    .setText(R.id.tv_change, item.getChangeIntegral())
                    .setText(R.id.tv_change_date, item.getTime());
            TextView tvChange = helper.getView(R.id.tv_change);
            tvChange.setSelected(item.isPositiveNumber());
            helper.getView(R.id.view_divider).setVisibility(getData().size() - 1 == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);
        }
    }
}
