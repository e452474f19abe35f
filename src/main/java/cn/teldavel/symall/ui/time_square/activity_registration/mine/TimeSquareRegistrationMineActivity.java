/*
 * Shows the user's own registrations as a paged list with pull-to-refresh and load-more, and opens
 * the detail screen for a tapped item. Requests go through getRegistrationMine, which checks the
 * network before asking the presenter. Results come back through showRegistrationMineList and
 * failures through showError. The isRefresh and isLoad flags record which gesture started the
 * pending request, so that a result or failure finishes that gesture. pageNo tracks the page last
 * requested and steps back when a load-more fails.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.time_square.activity_registration.detail.TimeSquareRegistrationDetailActivity;
import cn.teldavel.symall.ui.time_square.activity_registration.mine.RegistrationMineContract.IRegistrationMineView;
import cn.teldavel.symall.ui.time_square.activity_registration.mine.adapter.RegistrationMineAdapter;
import cn.teldavel.symall.ui.time_square.activity_registration.mine.entity.RegistrationMineItem;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TimeSquareRegistrationMineActivity extends BaseActivity<RegistrationMinePresenter>
        implements IRegistrationMineView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.rv_registration_mine)
    RecyclerView rvRegistrationMine;

    private RegistrationMineAdapter adapter;

    /**
     * True while a pull-to-refresh request is pending.
     */
    private boolean isRefresh;
    /**
     * True while a load-more request is pending.
     */
    private boolean isLoad;
    /**
     * Page numbers start at 1; page 1 replaces the list and later pages append to it.
     */
    private int pageNo = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_square_registration_mine;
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
    protected RegistrationMinePresenter getPresenter() {
        return new RegistrationMinePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        adapter = new RegistrationMineAdapter();
        rvRegistrationMine.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvRegistrationMine.setAdapter(adapter);

        // The position indexes the adapter's current data.
        adapter.setOnItemClickListener((adapter, view, position) -> goRegistrationDetail(this.adapter.getData().get(position)));
        adapter.setOnLoadMoreListener(() -> {
            isLoad = true;
            // The page is advanced before the request, and loadMoreFailure undoes it. Loading from
            // page 1 sets pageNo to 2, and a failure sets it back to 1.
            pageNo++;
            getRegistrationMine();
        }, rvRegistrationMine);

        setListener();

        initRegistrationMine();
    }

    private void setListener() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            // Refresh stays disabled until the request succeeds or fails, so a second pull cannot
            // start in the meantime.
            refreshLayout.setEnableRefresh(false);
            initRegistrationMine();
        });
    }


    private void getRegistrationMine() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getMineRegistration(pageNo);
        } else {
            // When offline during a gesture, each failure helper acts only if its own flag is set.
            if (isRefresh || isLoad) {
                refreshFailure();
                loadMoreFailure();
            } else {
                // When offline on the first load, the error view is shown, and its retry reloads
                // page 1.
                if (pageNo == 1) {
                    showError("");
                }
            }
        }
    }

    private void initRegistrationMine() {
        pageNo = 1;
        getRegistrationMine();
    }

    @Override
    public void showRegistrationMineList(List<RegistrationMineItem> list, boolean hasNext) {
        // Ends a pending refresh, if there is one, as successful.
        refreshSuccess();
        if (isLoad) {
            isLoad = false;
            adapter.loadMoreComplete();
        }
        if (pageNo == 1) {
            if (list != null && list.size() > 0) {
                rvRegistrationMine.setVisibility(View.VISIBLE);
                adapter.setNewData(list);
            } else {
                // An empty first page hides the list; the adapter keeps its earlier data.
                rvRegistrationMine.setVisibility(View.GONE);
            }
        } else {
            adapter.addData(list);
        }
        // Load-more stays on only while the server reports another page.
        adapter.setEnableLoadMore(hasNext);
    }

    private void refreshFailure() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableRefresh(true);
        }
    }

    private void refreshSuccess() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
            refreshLayout.setEnableRefresh(true);
        }
    }

    private void loadMoreFailure() {
        if (isLoad) {
            isLoad = false;
            adapter.loadMoreFail();
            pageNo--;
        }
    }

    private void goRegistrationDetail(RegistrationMineItem item) {
        // Taps while offline are ignored.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, TimeSquareRegistrationDetailActivity.class);
            intent.putExtra("activityId", String.valueOf(item.getId()));
            startActivity(intent);
        }
    }


    @OnClick({R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Acts only while the progress layout is not on content, so refreshes and load-mores keep
        // the list visible.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE)
                layoutProgress.setVisibility(View.VISIBLE);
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
        // A failed gesture is ended on its own widget; otherwise the whole screen shows the error
        // with a retry that reloads page 1.
        if (isRefresh || isLoad) {
            refreshFailure();
            loadMoreFailure();
        } else {
            layoutProgress.showError(v -> initRegistrationMine());
        }
    }

}
