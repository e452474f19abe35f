/*
 * Shows one status's red packets as a paged list with pull-to-refresh and load-more.
 * initEventAndData reads the status, sets up the adapter and listeners, then requests page 1
 * through RedPacketPresenter, which answers with showRedPacketList, showError or showContent. The
 * isRefresh and isLoadMore flags record which gesture is in flight, so each answer closes the
 * right indicator. pageNo is advanced before a load-more and rolled back when that load fails.
 */
package cn.teldavel.symall.ui.mine.wallet.red_packet.frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.mine.wallet.pay_code.WalletPayCodeActivity;
import cn.teldavel.symall.ui.mine.wallet.red_packet.frg.adapter.RedPacketAdapter;
import cn.teldavel.symall.ui.mine.wallet.red_packet.frg.entity.RedPacketItem;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * @desc 红包页面
 */
public class RedPacketFragment extends BaseMVPFragment<RedPacketPresenter> implements RedPacketContract.IRedPacketView {
    /**
     * Sent through ListenerManager just before the pay-code page opens; listeners registered under
     * this string receive it.
     */
    public static final String broadcast_flag_use_red_packet = "useRedPacket";

    ProgressLayout layoutProgress;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvRedPacket;
    LinearLayout llNoData;

    private boolean isRefresh;
    private boolean isLoadMore;
    private boolean isShowLoading;
    /**
     * Page last requested, starting at 1. It is incremented before a load-more and decremented
     * again if that load fails.
     */
    private int pageNo;
    /**
     * Taken from the last successful page; it gates the load-more listener.
     */
    private boolean hasNext;
    private String status;
    private RedPacketAdapter redPacketAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_packet;
    }

    public static RedPacketFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        RedPacketFragment fragment = new RedPacketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RedPacketPresenter getPresenter() {
        return new RedPacketPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("status")) {
            status = bundle.getString("status");
        }

        redPacketAdapter = new RedPacketAdapter(status);
        rvRedPacket.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvRedPacket.setAdapter(redPacketAdapter);
        // Passing rvRedPacket lets the adapter watch that list's scrolling. Example: page 1
        // reported hasNext, so pageNo becomes 2 and page 2 is requested; if the request fails,
        // loadMoreFailed sets pageNo back to 1 and the next attempt asks for page 2 again.
        redPacketAdapter.setOnLoadMoreListener(() -> {
            if (hasNext) {
                pageNo++;
                isShowLoading = false;
                isLoadMore = true;

                getRedPacketList();
            }
        }, rvRedPacket);

        setListener();

        initData();
    }

    /**
     * Every call restarts at page 1; it serves both the first load and pull-to-refresh. Without a
     * network it only closes whichever indicator is pending.
     */
    private void initData() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            pageNo = 1;

            getRedPacketList();
        } else {
            loadMoreFailed();
            refreshFailed();
        }
    }

    private void setListener() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            initData();
        });
        // Only the tv_look_up child of a row reacts; other child clicks are ignored.
        redPacketAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_look_up) {
                goPayCode();
            }
        });
    }

    /**
     * 前往付款码页面
     */
    private void goPayCode() {
        // Without a network nothing happens: no broadcast is sent and no page opens.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            sendBroadcast();
            startActivity(new Intent(mContext, WalletPayCodeActivity.class));
        }
    }

    /**
     * 发送广播
     */
    private void sendBroadcast() {
        ListenerManager.getInstance().sendBroadCast(broadcast_flag_use_red_packet);
    }

    /**
     * Requests pageNo for this fragment's status and the current member id. Without a network it
     * rolls back a pending load-more and closes a pending refresh.
     */
    protected void getRedPacketList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String memberId = CoreApplication.getSyMemberId();
            mPresenter.getRedPacketList(memberId, status, pageNo, isShowLoading);

            loadSuccess();
        } else {
            loadMoreFailed();
            refreshFailed();
        }
    }

    @Override
    public void showRedPacketList(List<RedPacketItem> items, boolean hasNext) {
        this.hasNext = hasNext;

        // Page 1 replaces the data. An empty first page shows llNoData in place of the list, and
        // later pages are appended.
        if (pageNo == 1) { //刷新
            if (items == null || items.isEmpty()) {
                llNoData.setVisibility(View.VISIBLE);
                rvRedPacket.setVisibility(View.GONE);
            } else {
                llNoData.setVisibility(View.GONE);
                rvRedPacket.setVisibility(View.VISIBLE);
                redPacketAdapter.setNewData(items);
            }
        } else {
            redPacketAdapter.addData(items);
        }

        if (isLoadMore) {
            isLoadMore = false;
            redPacketAdapter.loadMoreComplete();
        }
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
        }
        // Load-more stays enabled only while the server reports a next page. For example, hasNext
        // false stops the footer from requesting again.
        redPacketAdapter.setEnableLoadMore(hasNext);
    }

    @Override
    public void showLoading() {
        // The full loading view appears only while the progress layout is not yet showing content,
        // so after the first page, refreshes and load-mores show just their own indicators.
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
        refreshFailed();
    }

    @Override
    public void showError(String errorMsg) {
        // Captured before loadMoreFailed clears the flag, so a failed load-more keeps the list on
        // screen rather than showing the error view.
        boolean wasLoadMore = isLoadMore;
        loadMoreFailed();
        refreshFailed();
        if (wasLoadMore) {
            return;
        }
        // Retry requests the current pageNo again. This is 1 after a failed first load, because
        // load-more rollback only applies while isLoadMore was set.
        layoutProgress.showError(v -> getRedPacketList());
    }

    /**
     * Closing the refresh as unsuccessful and clearing the flag keeps a later answer from closing
     * it a second time.
     */
    private void refreshFailed() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * The rollback keeps pageNo pointing at the last page actually received.
     */
    private void loadMoreFailed() {
        if (isLoadMore) {
            isLoadMore = false;
            pageNo--;
            redPacketAdapter.loadMoreFail();
        }
    }

}
