/*
 * Lists registration activities page by page, with a summary bar of the user's own registrations
 * shown only for logged-in users. initData is the single entry point for the first load,
 * pull-to-refresh, a RESULT_OK return from a detail, and a login notice. When the user is logged
 * in, it asks for the summary first and showRegistrationHome then requests page 1; otherwise it
 * requests page 1 directly. The shared fields pageNo, isRefresh and isLoad decide whether a result
 * replaces or appends data, and whether a failure rolls back a gesture or shows the full error
 * page.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.list;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.time_square.activity_registration.detail.TimeSquareRegistrationDetailActivity;
import cn.teldavel.symall.ui.time_square.activity_registration.list.adapter.RegistrationListAdapter;
import cn.teldavel.symall.ui.time_square.activity_registration.list.entity.JoinActivityInfo;
import cn.teldavel.symall.ui.time_square.activity_registration.list.entity.JoinCountDesc;
import cn.teldavel.symall.ui.time_square.activity_registration.list.entity.RegistrationInfo;
import cn.teldavel.symall.ui.time_square.activity_registration.mine.TimeSquareRegistrationMineActivity;
import cn.teldavel.symall.ui.time_square.home.TimeSquareFragment;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.utils.CommonUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TimeSquareRegistrationListActivity extends BaseActivity<RegistrationListPresenter>
        implements RegistrationListContract.IRegistrationListView {
    /**
     * Request code for opening a detail; a RESULT_OK reply on it reloads the screen through
     * initData.
     */
    private static final int request_code_detail = 8401;
    ProgressLayout layoutProgress;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvRegistration;
    LinearLayout llJoinCount;
    TextView tvJoinCountTitle;
    TextView tvMineJoinCount;

    private RegistrationListAdapter adapter;
    /**
     * isRefresh marks a pull-to-refresh in progress and isLoad marks a load-more. While either is
     * set, errors roll back that gesture instead of showing the error page; the refresh and
     * load-more helpers and showRegistrationList clear them.
     */
    private boolean isRefresh;
    private boolean isLoad;

    /**
     * A 1-based page number. Load-more increments it before the request and loadMoreFailure
     * decrements it again, so a failed page is asked for again next time.
     */
    private int pageNo = 1;

    @Override
    protected RegistrationListPresenter getPresenter() {
        return new RegistrationListPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_square_registration_list;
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
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // The summary bar starts hidden and appears only after showRegistrationHome receives a
        // non-null summary.
        llJoinCount.setVisibility(View.GONE);

        adapter = new RegistrationListAdapter();
        rvRegistration.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvRegistration.setAdapter(adapter);

        // pageNo is raised before the request, so showRegistrationList sees a page above 1 and
        // appends the results.
        adapter.setOnLoadMoreListener(() -> {
            isLoad = true;
            pageNo++;
            getRegistrationList();
        }, rvRegistration);
        // The lambda's own adapter parameter hides the field, so this.adapter is used to reach the
        // data; i is the clicked position.
        adapter.setOnItemClickListener((adapter, view, i) ->
                goRegistrationDetail(this.adapter.getData().get(i)));

        setListener();

        initData();
    }

    private void setListener() {

        // Refresh is disabled while one runs, so a second pull cannot start another;
        // refreshSuccess or refreshFailure turns it back on.
        refreshLayout.setOnRefreshListener(layout -> {
            isRefresh = true;
            layout.setEnableRefresh(false);
            initData();
        });
    }

    private void initData() {
        // When logged in, pageNo is reset and page 1 requested only after the summary answers, in
        // showRegistrationHome. When logged out, the bar is hidden and page 1 is requested at
        // once.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (CoreApplication.isLogin()) {
                getRegistrationHome();
            } else {
                llJoinCount.setVisibility(View.GONE);
                pageNo = 1;
                getRegistrationList();
            }
        } else {
            showError("");
        }
    }

    private void getRegistrationHome() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getRegistrationHome(TimeSquareFragment.time_square_code);
        } else {
            showError("");
        }
    }

    @Override
    public void showRegistrationHome(JoinActivityInfo activityInfo) {
        // Both branches go on to request page 1, so a missing summary never blocks the list.
        if (activityInfo == null) {
            llJoinCount.setVisibility(View.GONE);
        } else {
            llJoinCount.setVisibility(View.VISIBLE);

            tvJoinCountTitle.setText(activityInfo.getTitle());

            List<JoinCountDesc> contents = activityInfo.getContents();
            if (contents != null && contents.size() > 0) {
                // Each piece's isRed flag is stored by index, so countDescs.size() equals
                // contents.size().
                SparseBooleanArray countDescs = new SparseBooleanArray();
                StringBuilder builder = new StringBuilder();

                for (int i = 0; i < contents.size(); i++) {
                    JoinCountDesc countDesc = contents.get(i);
                    countDescs.append(i, countDesc.isRed());
                    builder.append(countDesc.getName());
                }

                String str = builder.toString();
                // If every name is empty, the joined text is empty and the count view is hidden
                // instead of styled.
                if (!TextUtils.isEmpty(str)) {
                    // Holds cumulative end offsets: pieces of lengths 3, 2 and 4 give [3, 5, 9],
                    // so setDescText colors offsets 0–3, 3–5 and 5–9 of the 9-character text.
                    List<Integer> indexs = new ArrayList<>();
                    for (int i = 0; i < countDescs.size(); i++) {
                        String name = contents.get(i).getName();
                        indexs.add(i == 0 ? name.length() : indexs.get(i - 1) + name.length());
                    }
                    // CommonUtil.segmentColors receives the per-index isRed flags along with the
                    // grey and the red color.
                    setDescText(tvMineJoinCount, str, indexs, CommonUtil.segmentColors(countDescs, mContext.getResources().getColor(R.color.base_font_666666),
                            mContext.getResources().getColor(R.color.base_font_red)));
                } else {
                    tvMineJoinCount.setVisibility(View.GONE);
                }
            }
        }

        // Reached from both branches above; on the logged-in path this is the only place page 1 is
        // requested.
        pageNo = 1;
        getRegistrationList();
    }

    /**
     * Span i runs from the previous end offset (0 for the first) to indexs[i], and its color is
     * colors[i % colors.length]; segmentColors passes one color per piece.
     */
    private void setDescText(TextView tvMineJoinCount, String str, List<Integer> indexs,
                             Integer... colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        for (int i = 0; i < indexs.size(); i++) {
            ForegroundColorSpan span = new ForegroundColorSpan(colors[i % colors.length]);
            if (i == 0) {
                builder.setSpan(span, 0, indexs.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(span, indexs.get(i - 1), indexs.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvMineJoinCount.setText(builder);
    }

    private void getRegistrationList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getRegistrationList(TimeSquareFragment.time_square_code, pageNo);
        } else {
            // During a refresh or load-more, both rollback helpers run, and each acts only if its
            // own flag is set. With neither flag set, the error page appears only for page 1;
            // otherwise nothing changes.
            if (isRefresh || isLoad) {
                refreshFailure();
                loadMoreFailure();
            } else {
                if (pageNo == 1) {
                    showError("");
                }
            }
        }
    }

    @Override
    public void showRegistrationList(List<RegistrationInfo> meetings, boolean hasNext) {
        // A success first ends any pending pull-to-refresh and load-more before the data is
        // applied.
        refreshSuccess();
        if (isLoad) {
            isLoad = false;
            adapter.loadMoreComplete();
        }

        // Page 1 replaces the adapter's data, and an empty first page hides the list instead;
        // later pages are appended.
        if (pageNo == 1) {
            if (meetings != null && meetings.size() > 0) {
                rvRegistration.setVisibility(View.VISIBLE);
                adapter.setNewData(meetings);
            } else {
                rvRegistration.setVisibility(View.GONE);
            }
        } else {
            adapter.addData(meetings);
        }
        // When hasNext is false, the adapter stops offering load-more, so pageNo stops advancing.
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
            // For example, a failed load of page 3 leaves pageNo at 2, so the next load-more asks
            // for page 3 again.
            pageNo--;
        }
    }

    /**
     * Click handler keyed by view id: back closes the screen, the summary bar opens the user's
     * registrations, and any other id is ignored.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_join_count:// 我报名的活动
                goRegistrationMine();
                break;
        }
    }

    private void goRegistrationDetail(RegistrationInfo registration) {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        Intent intent = new Intent(mContext, TimeSquareRegistrationDetailActivity.class);
        // The id travels as a string extra named activityId, and the detail is started for a
        // result so that RESULT_OK can reload this screen.
        intent.putExtra("activityId", String.valueOf(registration.getId()));
        startActivityForResult(intent, request_code_detail);
    }

    private void goRegistrationMine() {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        Intent intent = new Intent(mContext, TimeSquareRegistrationMineActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case request_code_detail:
                    initData();// 刷新列表数据
                    break;
            }
        }
    }

    @Override
    public void notifyAllActivity(String from) {
        super.notifyAllActivity(from);
        // Only a login notice reloads the screen, so a user who has just logged in gets the
        // summary bar and page 1 again.
        if ("login".equals(from)) {
            initData();
        }
    }

    @Override
    public void showLoading() {
        // The spinner is shown only while the content state is not already up, so refreshes and
        // later pages do not cover a list already on screen.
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
    public void showError(String error) {
        // During a refresh or load-more, an error only rolls that gesture back and keeps the
        // current list; otherwise the full error page is shown, with a retry that reruns initData.
        if (isRefresh || isLoad) {
            refreshFailure();
            loadMoreFailure();
        } else {
            layoutProgress.showError(view -> initData());
        }
    }
}
