/*
 * Shows the user's feedback entries as a paged list with pull-to-refresh and load-more, and opens
 * the feedback form. initDataAndEvent wires the refresh layout and the adapter, then asks the
 * presenter for page 1, and the presenter answers through showLoading, showFeedbackList,
 * showContent and showError. These callbacks share pageNo, isRefresh, isLoad and hasNext. The two
 * flags record which gesture is pending, so only that gesture's spinner is stopped, and a failed
 * load-more rolls pageNo back. Page 1 replaces the adapter's rows and each later page is appended;
 * each row shows its images through a nested horizontal list.
 */
package cn.teldavel.symall.ui.mine.feedback.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.mine.feedback.FeedbackActivity;
import cn.teldavel.symall.utils.ActivityUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;
import cn.teldavel.symall.widget.textview.ExpandableTextView1;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 功能：意见反馈列表
 *
 */
public class FeedbackListActivity extends BaseActivity<FeedbackListPresenter> implements FeedbackListContract.IFeedbackListView {

    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_feedback_list)
    RecyclerView rvFeedbackList;
    private FeedbackListAdapter feedbackListAdapter;
    /**
     * The 1-based page requested next. initFeedbackList resets it to 1, load-more raises it before
     * the request, and finishLoad(false) lowers it again, so after a failed page 3 it is back at
     * 2.
     */
    private int pageNo = 1;
    /**
     * Set only by the pull-to-refresh listener and cleared by finishRefresh, so the refresh
     * spinner is finished once per gesture and never for the first load or the error-view retry.
     */
    private boolean isRefresh;
    /**
     * Set only by the load-more listener and cleared by finishLoad, which also uses it to decide
     * whether pageNo must be rolled back.
     */
    private boolean isLoad;
    /**
     * The last hasNext reported by the server; load-more starts no request while it is false.
     */
    private boolean hasNext;

    @Override
    protected FeedbackListPresenter getPresenter() {
        return new FeedbackListPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        StatusBarUtil.setTransparent(mContext);
        StatusBarUtil.setLightMode(mContext);
        // Pull-to-refresh always restarts at page 1; the flag is set first so that the response or
        // the failure can finish this spinner.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            initFeedbackList();
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With hasNext false no request starts and isLoad stays false, so finishLoad will
                // not stop this footer.
                if (hasNext) {
                    isLoad = true;
                    // The page is raised before the request so that the presenter fetches the next
                    // one; finishLoad(false) undoes this on failure.
                    pageNo += 1;
                    getFeedbackList();
                }
            }
        });

        feedbackListAdapter = new FeedbackListAdapter();
        rvFeedbackList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvFeedbackList.setAdapter(feedbackListAdapter);
        // The first load sets neither flag, so no spinner is finished for it.
        initFeedbackList();
    }

    private void sendBroadcast() {
        // Posts the "submitSuccess" event through ListenerManager each time page 1 arrives,
        // whether or not it has rows.
        ListenerManager.getInstance().sendBroadCast("submitSuccess");
    }

    /**
     * 获取初始信息
     */
    private void initFeedbackList() {
        // Both pull-to-refresh and the error-view retry come through here, so both always ask for
        // page 1.
        pageNo = 1;
        getFeedbackList();
    }

    private void getFeedbackList() {
        // When offline no request is made: pending spinners stop as failed, and a pending
        // load-more rolls pageNo back, e.g. from 2 to 1.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            finishRefresh(false);
            finishLoad(false);
            return;
        }
        mPresenter.getFeedbackList(pageNo);
    }

    @Override
    public void showFeedbackList(List<FeedbackListItem> feedbackList, boolean hasNext) {
        this.hasNext = hasNext;
        finishRefresh(true);
        finishLoad(true);
        if (pageNo == 1) {
            if (feedbackList != null && feedbackList.size() > 0) {
                rvFeedbackList.setVisibility(View.VISIBLE);
                feedbackListAdapter.setNewData(feedbackList);
            } else {
                // An empty first page hides the list; setNewData is not called, so the adapter
                // keeps its earlier rows, but they are not shown.
                rvFeedbackList.setVisibility(View.GONE);
            }
            sendBroadcast();
        } else {
            // Later pages go after the rows already shown.
            feedbackListAdapter.addData(feedbackList);
        }
        // The load-more footer stays enabled only while the server reports another page.
        refreshLayout.setEnableLoadMore(hasNext);
    }

    /**
     * 结束刷新，成功或者失败
     */
    private void finishRefresh(boolean isSuccess) {
        // Because of the flag check, the showContent call that follows a successful page does
        // nothing here.
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(isSuccess);
        }
    }

    /**
     * 结束加载更多，成功或者失败
     */
    private void finishLoad(boolean isSuccess) {
        if (isLoad) {
            isLoad = false;
            if (!isSuccess) {
                // The failed page is taken back so that the next load-more asks for it again.
                pageNo -= 1;
            }
            refreshLayout.finishLoadMore(isSuccess);
        }
    }

    @Override
    public void showLoading() {
        // The loading view is skipped while isContent() is true, so the loading view never
        // replaces the list that is on screen.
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
        finishRefresh(false);
    }


    @Override
    public void showError(String msg) {
        // pageNo is read before finishLoad can roll it back. A failed page 2 drops back to 1 but
        // must not show the full-screen error; only a failed first page does, with a retry that
        // reloads page 1.
        boolean isFirstPage = pageNo == 1;
        finishRefresh(false);
        finishLoad(false);
        if (isFirstPage) {
            layoutProgress.showError(view -> {
                initFeedbackList();
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_advise})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_advise:
                goFeedback();
                break;
        }
    }

    private void goFeedback() {
        // An offline tap is ignored without any message.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        startActivity(new Intent(mContext, FeedbackActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    /**
     * Binds one FeedbackListItem to a feedback_list_item row.
     */
    public static class FeedbackListAdapter extends BaseQuickAdapter<FeedbackListItem, BaseViewHolder> {
        public FeedbackListAdapter() {
            super(R.layout.feedback_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, FeedbackListItem item) {
            String type = item.getBackType();
            String channel = item.getChannel();
            String xdChannel = null;
            String storeName = item.getStoreName();
            // The store name is added in brackets when present, e.g. channel "App" with store
            // "North" gives "App(North)"; otherwise the channel is shown alone.
            if (storeName != null && !storeName.isEmpty()) {
                xdChannel = channel + "(" + storeName + ")";
            } else {
                xdChannel = channel;
            }
            String date = item.getCreateDate();
            String reply = item.getReply();


            helper.setText(R.id.tv_type, type)
                    .setText(R.id.tv_channel, xdChannel)
                    .setText(R.id.tv_date, date);
            ExpandableTextView1 etvContent = helper.getView(R.id.expand_text_view);
            etvContent.setText(item.getContent());
            TextView tvMore = helper.getView(R.id.tv_more_content);
            TextView tvHide = helper.getView(R.id.tv_hide_content);
            RecyclerView rvImage = helper.getView(R.id.rv_image);
            // The listeners are set again on every bind, since RecyclerView reuses rows. Each tap
            // swaps the visibility of the more and hide labels.
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvMore.setVisibility(View.GONE);
                    tvHide.setVisibility(View.VISIBLE);
                }
            });
            tvHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvMore.setVisibility(View.VISIBLE);
                    tvHide.setVisibility(View.GONE);
                }
            });
            //根据条件设置服务器回复是否可见
            LinearLayout llServerReply = helper.getView(R.id.ll_server_reply);
            if (reply != null && !reply.isEmpty()) {
                llServerReply.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_server, item.getReplyAdmin())
                        .setText(R.id.tv_server_reply, item.getReply());
            } else {
                // It is hidden explicitly so that a reused row does not keep a previous item's
                // reply.
                llServerReply.setVisibility(View.GONE);
            }

            List<String> imageList = item.getImages();
            if (imageList != null && imageList.size() > 0) {
                rvImage.setVisibility(View.VISIBLE);
                // Every bind creates a new inner adapter for this row's image URLs.
                ImageAdapter adapter = new ImageAdapter();
                rvImage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                rvImage.setAdapter(adapter);
                adapter.setNewData(imageList);
                rvImage.setVisibility(imageList != null && imageList.size() > 0 ? View.VISIBLE : View.GONE);
                // Fires for the fl_image child registered in ImageAdapter and opens the photo
                // screen with all URLs and the tapped position.
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        StringBuilder builder = new StringBuilder();
                        String url = null;
                        // 拼接所有图片地址，以逗号分隔
                        for (int index = 0; index < imageList.size(); index++) {
                            builder.append(imageList.get(index));
                            builder.append(",");
                            url = builder.toString().substring(0, builder.toString().length() - 1);
                        }
                        // mContext is cast to FeedbackListActivity, so this adapter only works
                        // inside that activity.
                        ActivityUtil.getInstance().stepToPhotoActivity((FeedbackListActivity) mContext, url, position);
                    }
                });
            } else {
                // Rows without images hide the strip, so a reused row does not keep the previous
                // item's images.
                rvImage.setVisibility(View.GONE);
            }

        }
    }

    public static class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ImageAdapter() {
            super(R.layout.feedback_list_image);
        }

        @Override
        protected void convert(BaseViewHolder helper, String s) {
            RoundCornerImageView ivFeedback = helper.getView(R.id.iv_feedback);
            // def_image is shown while the URL loads.
            GlideImageLoader.loadImageWithPlaceHolder(ivFeedback, s, R.drawable.def_image);
            // Registering fl_image as a child click is what makes the outer onItemChildClick fire.
            helper.addOnClickListener(R.id.fl_image);
        }
    }
}
