/*
 * Shows the vote ranking for one activity in a pull-to-refresh list. Each load runs through
 * getVoteRank, which asks the presenter only when the network is up. The presenter then calls back
 * showLoading, showVoteItemList, showError or showContent. A tap on a row opens the detail screen
 * for that item.
 */
package cn.teldavel.symall.ui.vote.frg.rank;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.vote.VoteActivity;
import cn.teldavel.symall.ui.vote.detail.VoteDetailActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class VoteRankFragment extends BaseMVPFragment<VoteRankPresenter> implements VoteRankContract.IVoteRankView {

    ProgressLayout layoutProgress;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvVoteRank;

    /**
     * Stays 0 when the host activity is not a VoteActivity, and that 0 is then sent to the
     * presenter and the detail screen.
     */
    private long voteActId;
    private VoteRankAdapter voteRankAdapter;
    /**
     * True only while a pull-to-refresh waits for its result. Every exit path clears it and calls
     * finishRefresh once, so the refresh spinner always stops.
     */
    private boolean isRefreshing;

    @Override
    protected VoteRankPresenter getPresenter() {
        return new VoteRankPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vote_rank;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getActivity() instanceof VoteActivity) {
            voteActId = ((VoteActivity) getActivity()).getVoteActId();
        }

        voteRankAdapter = new VoteRankAdapter();
        rvVoteRank.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvVoteRank.setAdapter(voteRankAdapter);

        // The position is taken from the adapter's own data, so it must be read before setNewData
        // replaces the list.
        voteRankAdapter.setOnItemClickListener((adapter, view, position) -> {
            VoteRankItem voteRankItem = voteRankAdapter.getItem(position);
            goVoteDetail(voteRankItem);
        });

        // Only a pull sets the flag, so loads started in other ways never call finishRefresh.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefreshing = true;
            getVoteRank();
        });

    }

    private void goVoteDetail(VoteRankItem voteRankItem) {
        Intent intent = new Intent(mContext, VoteDetailActivity.class);
        // Both ids are passed as strings, so the detail screen must read them with getStringExtra.
        intent.putExtra("voteItemId", String.valueOf(voteRankItem.getVoteItemId()));
        intent.putExtra("voteActId", String.valueOf(voteActId));
        startActivity(intent);
    }

    /**
     * Runs each time the base fragment fires this hook, so the ranking is fetched again on each
     * visit as well as on pulls.
     */
    @Override
    protected void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        getVoteRank();
    }

    /**
     * Without a network no request is made. A pending pull is ended as failed, and the progress
     * layout is left as it was.
     */
    private void getVoteRank() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getVoteRank(voteActId);
        } else {
            if (isRefreshing) {
                isRefreshing = false;
                refreshLayout.finishRefresh(false);
            }
        }
    }

    @Override
    public void showVoteItemList(List<VoteRankItem> items) {
        loadSuccess();
        // setNewData replaces the whole list rather than appending, so each refresh shows exactly
        // the latest ranking.
        voteRankAdapter.setNewData(items);
        if (isRefreshing) {
            isRefreshing = false;
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void showLoading() {
        // Once content has been shown, later loads keep the current list on screen instead of
        // switching to the loading state.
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
    }

    @Override
    public void showError(String msg) {
        if (isRefreshing) {
            isRefreshing = false;
            refreshLayout.finishRefresh(false);
        }
        // Retrying from the error view calls getVoteRank with the flag already false, so the retry
        // is not treated as a pull.
        layoutProgress.showError(view -> getVoteRank());
    }
}
