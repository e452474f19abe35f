/*
 * Shows live broadcasts as a horizontal category strip above a two-column grid of items that is
 * paged by pageNo. Categories load first, and showCategoryList then picks the current category and
 * requests its items. A category tap, a pull-to-refresh and reaching the end of the grid each
 * reset or advance pageNo before they call getLiveInfoList, and the presenter answers through
 * showInfoList, showInfoErrorView, showLoading, showContent or showError. The flags loadingMore,
 * smartRefresh and isRefresh record which kind of request is pending, so each reply closes the
 * right indicator or rolls pageNo back. A background image moves upward as the grid scrolls.
 */
package cn.teldavel.symall.ui.live.list;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.live.list.adapter.LiveCategoryAdapter;
import cn.teldavel.symall.ui.live.list.adapter.LiveInfoAdapter;
import cn.teldavel.symall.ui.live.list.entity.LiveCategory;
import cn.teldavel.symall.ui.live.list.entity.LiveInfo;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.wx_util.WxUtil;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.recyclerview.layout_manager.CenterLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 直播视频列表
 */
public class LiveListActivity extends BaseActivity<LiveListPresenter> implements LiveListContract.ILiveListView {
    //背景图
    ImageView ivBg;
    //分类列表
    RecyclerView rvLiveCategory;
    //刷新试图
    SmartRefreshLayout refreshLayout;
    //直播列表
    RecyclerView rvLiveInfo;
    /**
     * Shown instead of the grid when the first page comes back empty, and hidden again when a
     * non-empty first page arrives.
     */
    LinearLayout llLiveListNoData;
    //直播数据适配器
    private LiveInfoAdapter liveInfoAdapter;
    // 视频商品分类适配器
    private LiveCategoryAdapter liveCategoryAdapter;
    /**
     * null until categories arrive. It is then set to the first category's id, or kept and
     * reselected if categories are loaded again.
     */
    private String liveCategoryId; // 视频商品分类id
    //视频商品分类适配器LayoutManager
    private CenterLayoutManager liveCategoryLayoutManager;
    /**
     * "No more" footer that is added when the server reports no next page. It is removed before
     * each non-empty page is shown, so it is never attached twice.
     */
    private View footerView;
    /**
     * 1-based page to request. It is reset to 1 on a category change or a pull refresh, raised by
     * load-more, and lowered again by failLoadMore when that load-more fails.
     */
    private int pageNo = 1;
    // True while a load-more request is pending
    private boolean loadingMore;
    //整体移动的距离
    private int distanceY;
    /**
     * Set on every getLiveInfoList call and true only for category taps. Once the progress layout
     * already shows content, it makes showLoading and showContent use the modal load dialog.
     */
    private boolean isRefresh;
    /**
     * Cleared by whichever reply closes the refresh header: showInfoList closes it as a success,
     * the error paths close it as a failure.
     */
    private boolean smartRefresh; // 判断是 手动刷新还是 智能刷新
    ProgressLayout layoutProgress;

    @Override
    protected LiveListPresenter getPresenter() {
        return new LiveListPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_video_list;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.base_bg_red;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return false;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);

        //分类
        liveCategoryAdapter = new LiveCategoryAdapter();
        liveCategoryLayoutManager = new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvLiveCategory.setLayoutManager(liveCategoryLayoutManager);
        rvLiveCategory.setAdapter(liveCategoryAdapter);
        liveCategoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (liveCategoryAdapter != null) {
                    // Tapping the category that is already selected returns at once, so it sends
                    // no duplicate request.
                    if (liveCategoryAdapter.getSelectedPosition() == position) {
                        return;
                    }
                    liveCategoryAdapter.setSelectedPosition(position);
                    liveCategoryLayoutManager.smoothScrollToPosition(rvLiveCategory, new RecyclerView.State(), position);

                    LiveCategory item = liveCategoryAdapter.getItem(position);
                    if (item != null) {
                        liveCategoryId = item.getId();
                    }

                    // A category change starts again from page 1 and passes isRefresh true, so the
                    // presenter shows loading for it.
                    pageNo = 1;
                    getLiveInfoList(true);

                }
            }
        });

        liveInfoAdapter = new LiveInfoAdapter();
        //输出页脚
        rvLiveInfo.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The footer is inflated against the grid's parent for layout params but not attached
        // here; showInfoList attaches it with addFooterView.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvLiveInfo.getParent(), false);

        // The first argument, 2, matches the span count of the GridLayoutManager above.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, 24, true);
        rvLiveInfo.addItemDecoration(itemDecoration);
        rvLiveInfo.setAdapter(liveInfoAdapter);
        //BaseQuickAdapter自带监听加载更多
        liveInfoAdapter.setOnLoadMoreListener(() -> {
            // pageNo is raised before the request and loadingMore is set, so a failure can step it
            // back. For example, if a load of page 3 fails, pageNo returns to 2 and the next
            // attempt asks for page 3 again.
            pageNo ++;
            loadingMore = true;
            getLiveInfoList(false);
        }, rvLiveInfo);

        liveInfoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<LiveInfo> infoList = liveInfoAdapter.getData();
            LiveInfo liveInfo = infoList.get(position);
            // The tap is ignored without network or login. Only items whose isWxLive is true open
            // their URL through WxUtil.openMiniProgram.
            if (!NetWorkUtil.isNetworkAvailable(mContext)) return;
            if (!CoreApplication.isLogin(mContext)) return;
            if (liveInfo.isWxLive()) {
                String url = liveInfo.getWxLiveUrl();
                WxUtil.wxUtil.openMiniProgram(url);
            }
        });

        //recyclerView滚动监听
        rvLiveInfo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // distanceY adds up the dy values, and the background moves up by that total until
                // it has moved its own height (held in width), after which it stays there. For
                // example, with a height of 300, a total of 120 puts it at y -120, and a total of
                // 500 pins it at -300.
                distanceY = distanceY + dy;
                int width = ivBg.getHeight();
                if (Math.abs(distanceY) <= width) {
                    ivBg.setX(dx);
                    ivBg.setY(-distanceY);
                } else {
                    ivBg.setX(dx);
                    ivBg.setY(-width);
                }
                //判断滑动到顶部 滑动为0
                int position = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (position == 0){
                    distanceY = 0;
                    ivBg.setX(dx);
                    ivBg.setY(0);
                }
            }
        });

        // A pull refresh reloads page 1 of the current category with isRefresh false, so no dialog
        // appears. smartRefresh tells the reply to finish the header.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            //智能刷新
            smartRefresh = true;
            pageNo = 1;
            getLiveInfoList(false);
        });
        // Only categories are requested here; the first item request comes from showCategoryList.
        getLiveCategoryList();
    }

    /**
     * Without network nothing is requested and the view state does not change.
     */
    private void getLiveCategoryList(){
        if (NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.getLiveCategoryList();
        }
    }

    @Override
    public void showCategoryList(List<LiveCategory> liveCategoryList) {
        // A null or empty category list leaves the screen as it is and fetches no items.
        if (liveCategoryList != null && liveCategoryList.size() > 0){
            if (liveCategoryAdapter != null){
                liveCategoryAdapter.setNewData(liveCategoryList);
                // When a category was already chosen, its index in the new list is reselected.
                // Otherwise the first category's id becomes current without calling
                // setSelectedPosition.
                if (!TextUtils.isEmpty(liveCategoryId)) {
                    int selectedPosition = getSelectedCategoryPosition(liveCategoryId, liveCategoryList);
                    liveCategoryAdapter.setSelectedPosition(selectedPosition);
                } else {
                    liveCategoryId = liveCategoryList.get(0).getId();
                }
                // Requests the current pageNo, which is 1 on the first load, with isRefresh false.
                getLiveInfoList(false);
            }
        }
    }

    /**
     * Linear search by id that returns 0 when the id is empty, the list is empty or nothing
     * matches, so an unknown id falls back to the first category. For example, id "b" in [a, b, c]
     * gives 1.
     */
    private int getSelectedCategoryPosition(String liveCategoryId, List<LiveCategory> liveCategoryList) {
        if (TextUtils.isEmpty(liveCategoryId)) {
            return 0;
        }
        int position = 0;
        if (liveCategoryList != null && liveCategoryList.size() > 0) {
            for (int i = 0; i < liveCategoryList.size(); i++) {
                LiveCategory liveCategory = liveCategoryList.get(i);
                String id = liveCategory.getId();
                if (liveCategoryId.equals(id)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Stores isRefresh for the loading callbacks before asking the presenter. Without network it
     * takes the same steps as showInfoErrorView, failing any pending pull refresh and undoing any
     * pending load-more.
     */
    private void getLiveInfoList(boolean isRefresh){
        this.isRefresh = isRefresh;
        if (NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.getLiveInfoList(liveCategoryId, pageNo, isRefresh);
        }else {
            if (smartRefresh){
                smartRefresh = false;
                refreshLayout.finishRefresh(false);
            }
            failLoadMore();
        }
    }

    /**
     * Acts only while a load-more is pending: it clears the flag, undoes the pageNo increment and
     * puts the adapter into its load-more-failed state. After a category or refresh request it
     * leaves pageNo unchanged.
     */
    private void failLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            pageNo--;
            liveInfoAdapter.loadMoreFail();
        }
    }

    @Override
    public void showInfoList(List<LiveInfo> infoList, boolean hasNext) {
        // Every successful reply ends the pending load-more and closes a pull refresh as
        // successful.
        loadingMore = false;
        if (smartRefresh){
            refreshLayout.finishRefresh();
            smartRefresh = false;
        }

        // An empty first page hides the list and shows the no-data view. An empty later page
        // ends load-more.
        if (infoList != null && infoList.size() > 0){
            // Turns pull refresh back on, because showNoInfoView disables it.
            refreshLayout.setEnableRefresh(true);
            ivBg.setVisibility(View.VISIBLE);
            rvLiveInfo.setVisibility(View.VISIBLE);
            liveInfoAdapter.removeFooterView(footerView);
            // Page 1 replaces the data and scrolls to the top; later pages are appended.
            if (pageNo == 1){
                ivBg.setVisibility(View.VISIBLE);
                llLiveListNoData.setVisibility(View.GONE);
                liveInfoAdapter.setNewData(infoList);
                rvLiveInfo.scrollToPosition(0);
            }else {
                liveInfoAdapter.addData(infoList);
            }
            if (!hasNext){
                liveInfoAdapter.addFooterView(footerView);
            }
            // Load-more stays enabled only while the server reports another page.
            liveInfoAdapter.setEnableLoadMore(hasNext);
            liveInfoAdapter.loadMoreComplete();
        }else if (pageNo > 1) {
            liveInfoAdapter.loadMoreEnd(false);
        }else {
            showNoInfoView();
        }
    }

    @Override
    public void showInfoErrorView(String msg) {
        // Failing the header and rolling back load-more keeps pageNo in step with the pages
        // actually shown.
        if (smartRefresh) {
            smartRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        failLoadMore();
    }

    /**
     * Pull refresh is disabled as well; a later non-empty first page turns it back on.
     */
    private void showNoInfoView(){
        ivBg.setVisibility(View.GONE);
        refreshLayout.setEnableRefresh(false);
        llLiveListNoData.setVisibility(View.VISIBLE);
        rvLiveInfo.setVisibility(View.GONE);
    }

    /**
     * Bound to the back button by LiveListActivity_ViewBinding. Other ids do nothing.
     */
    void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // Before any content has appeared, the ProgressLayout shows its own loading state. After
        // that only category-tap requests (isRefresh) show the modal dialog, so load-more and pull
        // refresh stay silent.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        } else {
            if (isRefresh) {
                MyUtil.showLoadDialog(mContext);
            }
        }
    }

    @Override
    public void showContent() {
        // Mirrors showLoading: it first switches the layout to content, and later dismisses the
        // dialog of a category-tap request and clears isRefresh.
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }else {
            if (isRefresh) {
                MyUtil.clearLoadDialog();
                isRefresh = false;
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Retry from the error view re-runs the item request for the current category and page; it
        // does not fetch the categories again.
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLiveInfoList(false);
            }
        });
        if (isRefresh) {
            MyUtil.clearLoadDialog();
        }
        if (smartRefresh) {
            smartRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        failLoadMore();
    }
}
