/*
 * Shows a paged list of growth changes. The screen asks the presenter for page pageNo and draws
 * each answer in showGrowthList. Pull-to-refresh reloads page 1, and the adapter's load-more
 * callback asks for the next page. The isRefresh and isLoad flags record which gesture is waiting,
 * so the answer, error or offline path can close that gesture's indicator. Without a network no
 * request is sent and the state is set back here. When the server reports no further page, a
 * footer with the no-more text is attached.
 */
package cn.teldavel.symall.ui.group_member.growth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.group_member.growth.adapter.GrowthAdapter;
import cn.teldavel.symall.ui.group_member.growth.entity.MemberGrowth;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class GroupMemberGrowthListActivity extends BaseActivity<GrowthPresenter> implements GrowthContract.IGrowthView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.rv_growth_list)
    RecyclerView rvGrowthList;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    private View footerView;

    private GrowthAdapter growthAdapter;

    /**
     * Starts at 1. Refresh resets it, load-more raises it before the request, and a load tried
     * offline lowers it again.
     */
    private int pageNo = 1;
    /**
     * Last hasNext from the server. Load-more requests are only sent while it is true.
     */
    private boolean hasNext;
    private boolean isRefresh;
    private boolean isLoad;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member_growth_list;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected GrowthPresenter getPresenter() {
        return new GrowthPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(@Nullable Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // Inflated against the list's parent so its layout params resolve, but not attached. It
        // joins the adapter only when no next page exists.
        footerView = LayoutInflater
                .from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvGrowthList.getParent(), false);
        TextView tvNoMore = footerView.findViewById(R.id.tv_no_more);
        tvNoMore.setText("没有更多了(近一年明细)");
        //init adapter
        growthAdapter = new GrowthAdapter();
        rvGrowthList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvGrowthList.setAdapter(growthAdapter);

        // Listeners are set before the first fetch, so a refresh during the first load is already
        // handled.
        setListener();
        getGrowthList();
    }

    private void setListener() {
        //refresh
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            pageNo = 1;
            getGrowthList();
        });
        //load more
        growthAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Besides this check, showGrowthList disables load-more when hasNext is false, so
                // a late callback does nothing.
                if (hasNext) {
                    isLoad = true;
                    pageNo++;
                    getGrowthList();
                }
            }
        }, rvGrowthList);
    }

    private void getGrowthList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getGrowthList(pageNo);
        } else {
            // Offline, a pending refresh is closed as failed. A first load on page 1 shows the
            // error page instead. A load-more rolls the page back, for example 3 to 2, so the next
            // attempt asks for page 3 again.
            if (isRefresh) {
                isRefresh = false;
                refreshLayout.finishRefresh(false);
            } else if (pageNo == 1) {
                showError(null);
            }
            if (isLoad) {
                isLoad = false;
                pageNo--;
                growthAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void showGrowthList(List<MemberGrowth> list, boolean hasNext) {
        viewEmpty.setVisibility(View.GONE);
        // On the first page the list stays hidden unless this response brings items.
        if (pageNo == 1) {
            rvGrowthList.setVisibility(View.GONE);
        }
        this.hasNext = hasNext;
        // Removing first and re-adding only when !hasNext keeps at most one footer on the list.
        growthAdapter.removeFooterView(footerView);
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh();
        }
        if (isLoad) {
            isLoad = false;
        }
        if (list != null && list.size() > 0) {
            rvGrowthList.setVisibility(View.VISIBLE);
            // Page 1 replaces the data, so a refresh drops old rows. Later pages append.
            if (pageNo == 1) {
                growthAdapter.setNewData(list);
            } else {
                growthAdapter.addData(list);
            }
        } else if (pageNo == 1){
            showNoDataView();
        }

        // The load-more spinner ends, and further load-more is switched off when the server
        // reports no next page.
        growthAdapter.loadMoreComplete();
        growthAdapter.setEnableLoadMore(hasNext);
        if (!hasNext) {
            growthAdapter.addFooterView(footerView);
        }
    }

    private void showNoDataView() {
        viewEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The overlay only shows while content isn't shown yet, so refreshes and page loads after
        // the first success keep the list visible.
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
        // A refresh still pending here brought no page (a refused or empty answer).
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showError(String error) {
        // Closes whichever gesture is pending, then shows the error page with a retry that
        // requests the current pageNo again.
        if (isLoad) {
            isLoad = false;
            growthAdapter.loadMoreFail();
        }
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        layoutProgress.showError(v -> getGrowthList());
    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

}
