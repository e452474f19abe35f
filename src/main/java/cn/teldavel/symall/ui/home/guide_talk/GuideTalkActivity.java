/*
 * Shows one shopping guide's profile and a paged feed of that guide's posts, with like and unlike
 * on each post. The activity reads saleId from its intent, asks GuideTalkPresenter for pages and
 * for the profile, and receives the results through the IGuideTalkView callbacks. The load-more
 * listener and those callbacks share pageNo and isLoad. totalList mirrors every post loaded so
 * far, so the error view's retry can restore the list without a new request.
 */
package cn.teldavel.symall.ui.home.guide_talk;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.home.guide_talk.adapter.GuideContentAdapter;
import cn.teldavel.symall.ui.home.guide_talk.entity.GuidePublish;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.SuperSwipeRefreshLayout;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 导购说
 */
public class GuideTalkActivity extends BaseActivity<GuideTalkPresenter> implements GuideTalkContract.IGuideTalkView {
    /**
     * Sent as the pageSize query value, hence a string.
     */
    private static final String PAGE_SIZE = "10";


    ProgressLayout layoutProgress;
    SuperSwipeRefreshLayout swipe;
    TextView tvGuideName;
    ImageView ivGuideTalkAvatar;
    RecyclerView rvGuideTalkContent;

    private GuideContentAdapter contentAdapter;

    private String saleId;
    private Boolean isRefresh = false;
    /**
     * True only while a load-more request is pending, so the load-more callbacks ignore results of
     * first-page loads.
     */
    private boolean isLoad = false;

    /**
     * One-based page of the latest request; it moves forward before a load-more and back if that
     * load-more fails.
     */
    private int pageNo = 1;

    @Override
    protected GuideTalkPresenter getPresenter() {
        return new GuideTalkPresenter(mContext, this);
    }

    private View noDataView;
    private View footerFinishView;


    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // Inflated against the list's parent for its layout params but not attached; the adapter
        // attaches it later as its empty view.
        noDataView = LayoutInflater.from(mContext).inflate(R.layout.guide_talk_no_data, (ViewGroup) rvGuideTalkContent.getParent(), false);
        totalList = new ArrayList<>();
        if (contentAdapter == null) {
            contentAdapter = new GuideContentAdapter(this);
        }
        rvGuideTalkContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvGuideTalkContent.addItemDecoration(new MyItemDecoration(CoreApplication.getInstance(), 0, R.drawable.divider_10_eeeeee));
        rvGuideTalkContent.setAdapter(contentAdapter);

        if (this.getIntent() != null) {
            if (this.getIntent().hasExtra("saleId")) {
                saleId = this.getIntent().getStringExtra("saleId");
            }
        }
        // Without a saleId no request is sent and the error view shows at once; its retry only
        // restores the still-empty totalList.
        if (TextUtils.isEmpty(saleId)){
            showError(null);
        }else {
            getData(saleId, pageNo);
        }
        // Used as the end-of-list footer.
        footerFinishView = LayoutInflater.from(mContext).inflate(R.layout.footer_finnish, (ViewGroup) rvGuideTalkContent.getParent(), false);
        contentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoad = true;
                // The page is advanced before the request; loadMoreError rolls it back if the
                // request cannot be sent or fails.
                pageNo++;
                if (NetWorkUtil.isNetworkAvailable(mContext)) {
                    getData(saleId, pageNo);
                } else {
                    loadMoreError();
                }
            }
        });

    }





    @Override
    protected void onResume() {
        super.onResume();
        getGuideInfo();
    }

    private void getGuideInfo() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getGuideInfo();
        }
    }

    @Override
    public void showGuideInfo(Map<String, Object> guideInfo) {
        Object realnameValue = guideInfo.get("realname");
        // A null realname becomes an empty string, so the fallback label is shown instead of the
        // text "null".
        String realname = realnameValue == null ? "" : "" + realnameValue;
        String portraitPath = "" + guideInfo.get("portraitPath");

        tvGuideName.setText(TextUtils.isEmpty(realname) ? "导购员" : realname);
        GlideImageLoader.loadImageWithPlaceHolder(ivGuideTalkAvatar, portraitPath, R.drawable.guide_default_avatar);
    }

    private void getData(String saleId, int pageNo) {
        String pageNoStr = String.valueOf(pageNo);

        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getGuideTalkList(saleId, pageNoStr, PAGE_SIZE);
        }
    }

    private List<GuidePublish> totalList;

    @Override
    public void showGuideTalkList(List<GuidePublish> list, boolean hasNext) {
        refreshDone();
        // Removed first so the footer appears at most once and a page that still has more data
        // drops it.
        contentAdapter.removeFooterView(footerFinishView);

        // Page 1 replaces the adapter's data and restarts totalList; later pages append to both.
        if (pageNo == 1) {
            totalList.clear();
            contentAdapter.setNewData(list);
        } else {
            contentAdapter.addData(list);
        }
        totalList.addAll(list);
        contentAdapter.setEnableLoadMore(hasNext);


        if (!hasNext) {
            contentAdapter.addFooterView(footerFinishView);
        }
    }

    //-----------------------点赞操作

    private GuidePublish praisePublish;
    /**
     * praiseOperation sets these and praiseSuccessful reads them, so they hold the post whose like
     * request is pending. A second tap before the answer overwrites them.
     */
    private int praiseCount;

    public void praiseOperation(int position) {
        praisePublish = contentAdapter.getData().get(position);

        String diaryId = praisePublish.getId();

        // likePoint must hold a decimal integer, or Integer.valueOf throws NumberFormatException.
        praiseCount = Integer.valueOf(praisePublish.getLikePoint());

        if (praisePublish.isLike()) {
            cancelPraise(diaryId);
        } else {
            doPraise(diaryId);
        }
    }

    private void doPraise(String diaryId) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.doPraise(diaryId);
        }
    }

    private void cancelPraise(String diaryId) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.cancelPraise(diaryId);
        }
    }

    @Override
    public void praiseSuccessful() {

        // isLike is read before it is flipped, so it still tells which request succeeded. For
        // example, likePoint "5" with isLike false goes to doPraise, and on success the post
        // becomes "6" with isLike true.
        if (praisePublish.isLike()) {
            praiseCount -= 1;
            MyUtil.showToast("取消点赞成功");
        } else {
            MyUtil.showToast("点赞成功");
            praiseCount += 1;
        }

        praisePublish.setLike(!praisePublish.isLike());
        praisePublish.setLikePoint("" + praiseCount);

        contentAdapter.notifyDataSetChanged();
    }

    //----------------------商品跳转商品详情中
    public void gotoDetail(String productId) {
        Intent intent = new Intent(mContext, SyDetailActivity.class);
        intent.putExtra("productId", productId);
        mContext.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Skipped once the content is showing, so loading later pages does not cover the list with
        // the loading view.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showContent() {
        refreshDone();
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        refreshDone();
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry sends no request. With a network it shows content and gives the adapter
                // its own copy of totalList; without one the click does nothing.
                if (NetWorkUtil.isNetworkAvailable(mContext)) {
                    layoutProgress.showContent();
                    contentAdapter.setNewData(new ArrayList<>(totalList));
                }
            }
        });
    }

    @Override
    public void showNoDataView() {
        if (contentAdapter != null) {
            // An empty later page leaves the list as it is; only an empty first page shows
            // noDataView.
            if (pageNo == 1) {
                contentAdapter.setEmptyView(noDataView);
            }
        }
    }

    @Override
    public void loadMoreError() {
        // The presenter calls this after every failed list request, and isLoad limits the rollback
        // to load-more. For example, a failed request for page 3 sets pageNo back to 2, so the
        // next load-more asks for page 3 again.
        if (isLoad) {
            pageNo--;
            contentAdapter.loadMoreFail();
            isLoad = false;
        }
    }

    @Override
    public void loadMoreCompleted() {
        if (isLoad) {
            contentAdapter.loadMoreComplete();
            isLoad = false;
        }
    }


    /**
     * 刷新结束
     */
    private void refreshDone() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_talk;
    }
}
