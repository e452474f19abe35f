/*
 * Screen that lists a card's online tickets grouped by month, one month per row, loaded one month
 * at a time through the presenter. The first load and each pull-to-refresh start from the current
 * month. Each response brings one month's item plus a hasNext flag, and that item's last month
 * becomes the month requested by the next load-more. The isRefresh and isLoadMore flags record
 * which gesture is pending, so showOnlineTicket, showContent and showError know whether to replace
 * or append the list and which animation to finish. Tapping a month header expands or collapses
 * it, and tapping a ticket inside an expanded month opens its detail screen.
 */
package cn.teldavel.symall.ui.group_member.frg.card.online_ticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.group_member.frg.card.online_ticket.detail.CardOnlineTicketDetailActivity;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CardOnlineTicketActivity extends BaseActivity<CardOnlineTicketPresenter> implements CardOnlineTicketContract.ICardOnlineTicketView {

    /**
     * Intent extra key for the card number whose tickets are listed.
     */
    public final static String param_card_no = "cardNo";

    ProgressLayout layoutProgress;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvOnlineTicket;

    private String cardNo;

    private View footerView;
    private TextView tvNoMore;

    private OnlineTicketAdapter adapter;

    /**
     * Month, formatted as year and month, sent with the next request. It is reset to the current
     * month on refresh and advanced by each response that reports more data.
     */
    private String month;

    /**
     * Starts true so that the first response is handled as a refresh, which clears the list and
     * expands the first month.
     */
    private boolean isRefresh = true;
    private boolean isLoadMore;
    /**
     * Decides whether a refresh shows the full-screen loading view. Pull-to-refresh sets it to
     * false because the refresh header already shows progress, and the error page's retry sets it
     * back to true.
     */
    private boolean isShowLoading = true;

    /**
     * Backing list owned by the activity and handed to the adapter again on every response.
     */
    private final List<OnlineTicketItem> onlineTicketItemList = new ArrayList<>();

    @Override
    protected CardOnlineTicketPresenter getPresenter() {
        return new CardOnlineTicketPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        cardNo = getIntent().getStringExtra(param_card_no);
        // The footer is inflated once against the list's parent, without attaching it, so it gets
        // layout params, and it is reused for both footer messages.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvOnlineTicket.getParent(), false);
        tvNoMore = (TextView) footerView.findViewById(R.id.tv_no_more);

        adapter = new OnlineTicketAdapter(this);

        rvOnlineTicket.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvOnlineTicket.setAdapter(adapter);

        // convert registers only the month header as a child click view, so this toggles that
        // month's expansion. notifyDataSetChanged rebinds every row, which rebuilds each expanded
        // month's inner list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            OnlineTicketItem item = this.adapter.getData().get(position);
            item.setSelected(!item.isSelected());
            this.adapter.setData(position, item);
            this.adapter.notifyDataSetChanged();
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            isShowLoading = false;
            initOnlineTicketList();
        });

        // Load-more keeps the month set by the last response, so it requests the month that
        // response pointed to, and the footer stays hidden while the request runs.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            tvNoMore.setVisibility(View.GONE);
            isLoadMore = true;
            getOnlineTicketList(true);
        });

        initOnlineTicketList();
    }

    private void initOnlineTicketList() {
        // Locale.CHINA fixes the calendar's locale, and the current date is formatted as year and
        // month, the format the request expects.
        month = DateUtil.formatToString(Calendar.getInstance(Locale.CHINA).getTime(), "yyyy-MM");
        getOnlineTicketList(isShowLoading);
    }

    private void getOnlineTicketList(boolean isShowLoading) {
        // When offline, no request is sent, and the pending refresh or load-more is finished as
        // failed with its flag cleared so that the next gesture starts clean.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCardOnlineTicketList(cardNo, month, isShowLoading);
        } else {
            if (isRefresh) {
                isRefresh = false;
                refreshLayout.finishRefresh(false);
            } else if (isLoadMore) {
                isLoadMore = false;
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void showOnlineTicket(OnlineTicketItem item, boolean hasNext) {
        // The footer is removed first and added back further down, so the list ends with exactly
        // one footer.
        adapter.removeFooterView(footerView);
        // A refresh replaces the list with this one month and marks it expanded, while a load-more
        // appends it collapsed. If neither flag is set, the item is not added, but the footer, the
        // month and the load-more switch still update.
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
            onlineTicketItemList.clear();
            item.setSelected(true);
            onlineTicketItemList.add(item);
        }

        if (isLoadMore) {
            isLoadMore = false;
            refreshLayout.finishLoadMore(true);
            onlineTicketItemList.add(item);
        }

        // With more data, the item's last month becomes the next request's month and the footer
        // invites a pull-up. Otherwise the footer reports that everything has been loaded.
        if (hasNext) {//还有数据
            month = item.getLastMonth();
            tvNoMore.setText("上拉加载更多");
            tvNoMore.setVisibility(View.VISIBLE);
            adapter.addFooterView(footerView);
        } else {
            tvNoMore.setText("已加载半年内全部数据");
            tvNoMore.setVisibility(View.VISIBLE);
            adapter.addFooterView(footerView);
        }
        adapter.setNewData(onlineTicketItemList);
        // Load-more is enabled only while hasNext is true, so no request goes past the last month
        // the server reports.
        refreshLayout.setEnableLoadMore(hasNext);
    }

    /**
     * Does nothing when offline and shows no message. Otherwise the param object is passed to the
     * detail screen under the key "param".
     */
    public void goTicketDetail(OnlineTicketItem.Param param) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, CardOnlineTicketDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("param", param);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Holds the activity so that clicks on inner tickets can call goTicketDetail.
     */
    public static class OnlineTicketAdapter extends BaseQuickAdapter<OnlineTicketItem, BaseViewHolder> {

        private final CardOnlineTicketActivity activity;

        public OnlineTicketAdapter(CardOnlineTicketActivity activity) {
            super(R.layout.card_online_ticket_item);
            this.activity = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlineTicketItem item) {
            TextView tvMonth = helper.getView(R.id.tv_month);
            RecyclerView rvInfo = helper.getView(R.id.rv_online_ticket_info);
            View divider = helper.getView(R.id.view_divider);

            tvMonth.setText(item.getThisMonth());
            List<OnlineTicketItem.OnlineTicketInfo> itemInfoList = item.getItems();
            // Months with tickets get the status icon and follow isSelected: when expanded, the
            // inner list shows and the divider hides, and when collapsed it is the reverse. Months
            // without tickets show no icon, only the divider.
            if (itemInfoList != null && itemInfoList.size() > 0) {
                tvMonth.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.card_online_ticket_status), null);
                tvMonth.setSelected(item.isSelected());
                divider.setVisibility(item.isSelected() ? View.GONE : View.VISIBLE);
                rvInfo.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);

                // A new inner adapter and layout manager are built on each bind, so the inner list
                // always reflects the item being bound.
                OnlineTicketInfoAdapter adapter = new OnlineTicketInfoAdapter();
                rvInfo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                rvInfo.setAdapter(adapter);
                adapter.setNewData(itemInfoList);
                adapter.setOnItemClickListener((infoAdapter, view, position) -> {
                    OnlineTicketItem.OnlineTicketInfo info = adapter.getData().get(position);
                    activity.goTicketDetail(info.getParam());
                });
            } else {
                tvMonth.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rvInfo.setVisibility(View.GONE);
                divider.setVisibility(View.VISIBLE);
            }

            // Registers the header as a child click target, and the activity's child click
            // listener then does the toggling.
            helper.addOnClickListener(R.id.tv_month);
        }
    }

    public static class OnlineTicketInfoAdapter extends BaseQuickAdapter<OnlineTicketItem.OnlineTicketInfo, BaseViewHolder> {

        public OnlineTicketInfoAdapter() {
            super(R.layout.card_online_ticket_info_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlineTicketItem.OnlineTicketInfo info) {
            TextView tvAmountValue = helper.getView(R.id.tv_amount_value);
            TextView tvAmountName = helper.getView(R.id.tv_amount_name);
            ImageView ivMid = helper.getView(R.id.iv_mid);
            TextView tvMid = helper.getView(R.id.tv_mid);
            ImageView ivTime = helper.getView(R.id.iv_time);
            TextView tvTime = helper.getView(R.id.tv_time);
            View divider = helper.getView(R.id.view_divider);

            OnlineTicketItem.Amount amount = info.getAmount();
            if (amount != null) {
                // The currency sign and the amount are joined into one string, and PriceUtil
                // styles it with two 1.5x relative size spans.
                String amountValue = amount.getRmb() + amount.getAmount();
                tvAmountName.setText(amount.getName());
                PriceUtil.setPrice(tvAmountValue, amountValue, new RelativeSizeSpan(1.5f), new RelativeSizeSpan(1.5f));
            }

            OnlineTicketItem.Mid mid = info.getMid();
            // Each block is filled only when present, and a missing block leaves those views
            // unchanged.
            if (mid != null) {
                GlideImageLoader.loadImageWithPlaceHolder(ivMid, mid.getImage(), R.drawable.def_image);
                tvMid.setText(mid.getName());
            }

            OnlineTicketItem.Time time = info.getTime();
            if (time != null) {
                GlideImageLoader.loadImageWithPlaceHolder(ivTime, time.getImage(), R.drawable.def_image);
                tvTime.setText(time.getName());
            }
        }
    }

    void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // isContent keeps the loading view from covering a list that is already shown, and an
        // INVISIBLE progress layout is made visible first.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE)
                layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        // Reached from the subscriber's onCompleted after a finished request, so content is shown
        // even when no month arrived.
        if (!layoutProgress.isContent())
            layoutProgress.showContent();
        // A refresh still pending here brought no month (a refused or empty answer).
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showError(String error) {
        // A failed load-more only ends the footer animation and keeps the list. Any other failure
        // shows the error page, whose retry reloads from the current month with the loading view.
        if (isLoadMore) {
            isLoadMore = false;
            refreshLayout.finishLoadMore(false);
            return;
        }
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        layoutProgress.showError(v -> {
            isRefresh = true;
            isShowLoading = true;
            initOnlineTicketList();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_online_ticket;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
