/*
 * Shows one vote item's detail screen and drives its loading, voting, record paging and video
 * playback through VoteDetailPresenter. The ids come from intent extras, and voteDetail asks the
 * presenter for data. showVoteDetailInfo fills the count grid, item header, images, ranks and
 * bottom buttons, and showContent fetches the first page of records when the layout first switches
 * to content. Scrolling the NestedScrollView to its bottom requests further pages, with pageNo,
 * isLoading and hasNext shared by the scroll listener, getRecord, showVoteRecordList and
 * loadMoreFailure. A successful vote, or a login or voteSuccess broadcast, resets the video, sets
 * pageNo back to 1 and reloads the detail, and goBack returns the second count entry as a result
 * while voteSuccess is set.
 */
package cn.teldavel.symall.ui.vote.detail;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.share.ShareFragment;
import cn.teldavel.symall.ui.vote.VoteActivity;
import cn.teldavel.symall.ui.vote.detail.adapter.VoteDetailCountAdapter;
import cn.teldavel.symall.ui.vote.detail.adapter.VoteDetailImageAdapter;
import cn.teldavel.symall.ui.vote.detail.adapter.VoteDetailRankAdapter;
import cn.teldavel.symall.ui.vote.detail.adapter.VoteDetailRecordAdapter;
import cn.teldavel.symall.ui.vote.detail.entity.VoteDetailButton;
import cn.teldavel.symall.ui.vote.detail.entity.VoteDetailCount;
import cn.teldavel.symall.ui.vote.detail.entity.VoteDetailImage;
import cn.teldavel.symall.ui.vote.detail.entity.VoteDetailInfo;
import cn.teldavel.symall.ui.vote.detail.entity.VoteDetailItem;
import cn.teldavel.symall.ui.vote.detail.entity.VoteDetailRank;
import cn.teldavel.symall.ui.vote.detail.entity.VoteDetailRecord;
import cn.teldavel.symall.ui.vote.reward.VoteRewardActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.utils.wx_util.WxUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.popup_window.function.FunctionClickListener;
import cn.teldavel.symall.widget.popup_window.function.FunctionPopupWindow;

import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

/**
 * Description : 投票详情
 */
public class VoteDetailActivity extends BaseActivity<VoteDetailPresenter> implements VoteDetailContract.IVoteDetailView {

    /**
     * Bottom bar holding the vote, reward and voted buttons; showButtons hides it when the detail
     * carries no buttons.
     */
    @BindView(R.id.ll_vote_bottom) LinearLayout llVoteBottom;
    @BindView(R.id.tv_vote_reward) TextView tvVoteReward;
    @BindView(R.id.tv_vote_ticket) TextView tvVoteTicket;
    @BindView(R.id.tv_vote_off) TextView tvVoteOff;

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_more) ImageView ivMore;

    @BindView(R.id.layout_progress) ProgressLayout layoutProgress;
    @BindView(R.id.nsv_vote_detail) NestedScrollView nsvVoteDetail;

    @BindView(R.id.ll_video) LinearLayout llVideo;
    /**
     * Player inside llVideo; it is shown when the cover (flVideoBg) is tapped and hidden again by
     * onFinish or initVideo.
     */
    @BindView(R.id.super_player_view) SuperPlayerView mSuperPlayerView;
    @BindView(R.id.fl_video_bg) FrameLayout flVideoBg;
    @BindView(R.id.iv_video_bg) ImageView ivVideoBg;

    @BindView(R.id.tv_item_name) TextView tvItemName;
    @BindView(R.id.rv_vote_count) RecyclerView rvVoteCount;

    @BindView(R.id.ll_item_video) LinearLayout llItemVideo;
    @BindView(R.id.iv_item) ImageView ivItem;

    @BindView(R.id.ll_item_images) LinearLayout llItemImages;
    @BindView(R.id.rv_images) RecyclerView rvImages;

    @BindView(R.id.ll_item_rank) LinearLayout llItemRank;
    @BindView(R.id.rv_item_rank) RecyclerView rvItemRank;

    @BindView(R.id.rv_vote_record) RecyclerView rvVoteRecord;

    private VoteDetailCountAdapter countAdapter;
    private VoteDetailImageAdapter imageAdapter;
    private VoteDetailRankAdapter rankAdapter;
    private View recordHeaderView;
    private View footerView;
    private VoteDetailRecordAdapter recordAdapter;

    /**
     * Both ids stay 0 when the intent lacks the extra, and they are sent to the presenter as they
     * are.
     */
    private long voteActId;
    private long voteItemId;
    private VoteDetailInfo detailInfo;
    /**
     * Set by showVideo from the current item and read when the cover is tapped; when it is empty
     * the video section is hidden.
     */
    private String videoUrl;
    /**
     * Kept from the last detail so that goBack can return its second entry's count.
     */
    private List<VoteDetailCount> voteDetailCountList;

    /**
     * Record page to fetch; starts at 1, is raised by the scroll listener and lowered again by
     * loadMoreFailure when that page fails.
     */
    private int pageNo = 1;
    /**
     * True while a load-more request is pending; it blocks further page steps until
     * showVoteRecordList or loadMoreFailure clears it.
     */
    private boolean isLoading;
    /**
     * Server flag from the last record page telling whether another page exists.
     */
    private boolean hasNext;
    /**
     * Starts true, so the first goBack sets a result even when no vote was cast here; goBack
     * clears it after use.
     */
    private boolean voteSuccess = true;

    private ShareFragment shareFragment;
    private FunctionPopupWindow functionPopupWindow;
    /**
     * Receives share outcomes from the Tencent SDK through onActivityResult and reports each one
     * with a toast.
     */
    private final IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            MyUtil.showToast("分享成功!");
        }

        @Override
        public void onError(UiError uiError) {
            MyUtil.showToast("分享失败!");
        }

        @Override
        public void onCancel() {
            MyUtil.showToast("取消分享!");
        }

        @Override
        public void onWarning(int i) {

        }
    };

    @Override
    protected VoteDetailPresenter getPresenter() {
        return new VoteDetailPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_detail;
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

        // The extras are read as strings and parsed, so a non-numeric value throws
        // NumberFormatException here.
        if (getIntent().hasExtra("voteActId")) {
            voteActId = Long.parseLong(getIntent().getStringExtra("voteActId"));
        }

        if (getIntent().hasExtra("voteItemId")) {
            voteItemId = Long.parseLong(getIntent().getStringExtra("voteItemId"));
        }

        countAdapter = new VoteDetailCountAdapter();
        // Counts are laid out three to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvVoteCount.setLayoutManager(gridLayoutManager);
        rvVoteCount.setAdapter(countAdapter);

        imageAdapter = new VoteDetailImageAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvImages.setLayoutManager(linearLayoutManager);
        rvImages.setAdapter(imageAdapter);

        rankAdapter = new VoteDetailRankAdapter();
        LinearLayoutManager rankLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvItemRank.setLayoutManager(rankLinearLayoutManager);
        // Horizontal divider that spaces out the rank cards.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_8_white_horizontal));
        rvItemRank.addItemDecoration(itemDecoration);
        rvItemRank.setAdapter(rankAdapter);

        // Header and footer are inflated against the list's parent for layout params but not
        // attached to it; only the header is added to the adapter here.
        recordHeaderView = LayoutInflater.from(mContext).inflate(R.layout.vote_detail_record_header, (ViewGroup) rvVoteRecord.getParent(), false);
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvVoteRecord.getParent(), false);

        recordAdapter = new VoteDetailRecordAdapter();
        LinearLayoutManager recordLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvVoteRecord.setLayoutManager(recordLinearLayoutManager);
        DividerItemDecoration recordItemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        recordItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_eeeeee));
        rvVoteRecord.addItemDecoration(recordItemDecoration);
        rvVoteRecord.setAdapter(recordAdapter);
        recordAdapter.addHeaderView(recordHeaderView);
        // With nested scrolling off, the outer NestedScrollView does all the scrolling, which is
        // why paging is driven by its scroll listener.
        rvVoteRecord.setNestedScrollingEnabled(false);
        rvVoteRecord.setHasFixedSize(false);
        rvVoteRecord.setFocusable(false);

        nsvVoteDetail.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is reached when scrollY equals content height minus viewport height, for
            // example 2400 - 1600 = 800, and the match must be exact.
            NestedScrollView view = v;
            // 滑动到底部
            if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
                // isLoading stops repeated bottom events from skipping pages while a request is
                // pending, and hasNext stops paging past the last page.
                if (hasNext && !isLoading) {
                    pageNo = pageNo + 1;
                    isLoading = true;
                    getRecord();
                }
            }
        });

        // The player's own full-screen and back icons are hidden.
        mSuperPlayerView.setIvFullScreenVisible(false);
        mSuperPlayerView.setIvBackVisible(false);
        mSuperPlayerView.setListener(new SuperPlayerView.SuperPlayerViewListener() {
            @Override
            public void onFinish() {
                // When playback finishes the cover comes back and the player is released, so the
                // next tap on the cover starts afresh.
                flVideoBg.setVisibility(View.VISIBLE);
                llVideo.setVisibility(View.GONE);
                release();
            }
        });

        voteDetail();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the detail for the ids already held; the new intent's extras are not read.
        voteDetail();
    }

    private void voteDetail() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.voteDetail(voteActId, voteItemId);
        } else {
            // With no network the error view is shown, and its retry calls voteDetail again.
            showError("");
        }
    }

    @Override
    public void showVoteDetailInfo(VoteDetailInfo detailInfo) {
        if (detailInfo == null) {
            return;
        }

        this.detailInfo = detailInfo;

        // Stored for goBack's vote count result.
        this.voteDetailCountList = detailInfo.getCounts();

        // The more menu is shown only once detail data exists, so its share and refresh actions
        // have detailInfo to use.
        ivMore.setVisibility(View.VISIBLE);

        countAdapter.setNewData(detailInfo.getCounts());

        showDetailItem(detailInfo.getItem());

        showImages(detailInfo.getImages());

        showRank(detailInfo.getMemberRanks());

        showButtons(detailInfo.getButtons());
    }

    private void showDetailItem(VoteDetailItem item) {
        if (item == null) {
            return;
        }
        tvTitle.setText(item.getItemTitle());
        // Item number and title joined by three spaces, for example 12 and "Team A" give "12
        // Team A".
        String itemName = item.getItemNo() + "   " + item.getItemTitle();
        tvItemName.setText(itemName);
        GlideImageLoader.loadImageWithPlaceHolder(ivItem, item.getItemImage(), R.drawable.pic_def_shangpintupian);

        showVideo(item);
    }

    private void showVideo(VoteDetailItem item) {
        videoUrl = item.getItemVideo();
        // The video section is hidden when the item has no video URL; the cover shown before the
        // play tap reuses the item image.
        llItemVideo.setVisibility(TextUtils.isEmpty(videoUrl) ? View.GONE : View.VISIBLE);
        GlideImageLoader.loadImageWithPlaceHolder(ivVideoBg, item.getItemImage(), R.drawable.pic_def_shangpintupian);
    }

    private void showImages(List<VoteDetailImage> images) {
        // The section is hidden for a null or empty list, but the adapter still gets the list so
        // that earlier images are replaced.
        llItemImages.setVisibility((images != null && images.size() > 0) ? View.VISIBLE : View.GONE);
        imageAdapter.setNewData(images);
    }

    private void showRank(List<VoteDetailRank> ranks) {
        llItemRank.setVisibility((ranks != null && ranks.size() > 0) ? View.VISIBLE : View.GONE);
        rankAdapter.setNewData(ranks);
    }

    private void showButtons(List<VoteDetailButton> buttons) {
        // With no buttons the whole bar is hidden, and each button keeps its earlier text and tag.
        if (buttons == null || buttons.size() == 0) {
            llVoteBottom.setVisibility(View.GONE);
            return;
        }

        // All three are hidden first so that a button missing from this response does not stay
        // visible from an earlier load.
        tvVoteTicket.setVisibility(View.GONE);
        tvVoteReward.setVisibility(View.GONE);
        tvVoteOff.setVisibility(View.GONE);
        llVoteBottom.setVisibility(View.VISIBLE);

        VoteDetailButton button;
        for (int i = 0; i < buttons.size(); i++) {
            button = buttons.get(i);
            // Codes are matched exactly; unknown codes are skipped, a repeated code overwrites the
            // earlier text and tag, and the tag keeps the button entity on the view.
            if ("vote".equals(button.getCode())) {
                tvVoteTicket.setVisibility(View.VISIBLE);
                tvVoteTicket.setText(button.getButtonWord());
                tvVoteTicket.setTag(button);
            } else if ("reward".equals(button.getCode())) {
                tvVoteReward.setVisibility(View.VISIBLE);
                tvVoteReward.setText(button.getButtonWord());
                tvVoteReward.setTag(button);
            } else if ("voted".equals(button.getCode())) {
                // tv_vote_off is not in the click list, so the voted button only shows its text.
                tvVoteOff.setVisibility(View.VISIBLE);
                tvVoteOff.setText(button.getButtonWord());
                tvVoteOff.setTag(button);
            }
        }
    }

    /**
     * Fetches record page pageNo for the current item through the presenter.
     */
    private void getRecord() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.voteRecordList(voteItemId, pageNo);
        } else {
            // Offline, only a pending load-more is rolled back; a first-page request does nothing.
            if (isLoading) {
                loadMoreFailure();
            }
        }
    }

    /**
     * Page 1 replaces the list, or hides it when empty; later pages append, the loading flag is
     * cleared, and the adapter's load-more state follows next.
     */
    @Override
    public void showVoteRecordList(List<VoteDetailRecord> voteRecords, boolean next) {
        hasNext = next;

        recordAdapter.removeFooterView(footerView);

        if (pageNo == 1) {
            // An empty first page hides the list but leaves the old rows in the adapter.
            if (voteRecords != null && voteRecords.size() > 0) {
                rvVoteRecord.setVisibility(View.VISIBLE);
                recordAdapter.setNewData(voteRecords);
            } else {
                rvVoteRecord.setVisibility(View.GONE);
            }
        } else {
            recordAdapter.addData(voteRecords);
        }
        if (isLoading) {
            isLoading = false;
        }
        recordAdapter.loadMoreComplete();
        // Adapter load-more stays on only while the server reports another page.
        recordAdapter.setEnableLoadMore(next);
    }

    @Override
    public void loadMoreFailure() {
        // A failed load-more undoes its page step, so the next scroll to the bottom asks again.
        if (isLoading) {
            pageNo--;
        }
        isLoading = false;
        recordAdapter.loadMoreFail();
    }

    /**
     * The loading view appears only while the layout is not showing content, so later reloads do
     * not cover the page; an INVISIBLE layout is made visible first.
     */
    @Override
    public void showLoading() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // Records are fetched here only on the switch into content, so the first records page
        // follows the first successful detail load.
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
            getRecord();
        }
    }

    @Override
    public void showError(String error) {
        // The error text is ignored, and the error view's retry action reloads the detail.
        layoutProgress.showError(v -> voteDetail());
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_vote_reward, R.id.tv_vote_ticket, R.id.fl_video_bg})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_video_bg:
                // Tapping the cover plays videoUrl and swaps the cover for the player.
                starPlay(videoUrl);
                flVideoBg.setVisibility(View.GONE);
                llVideo.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back:
                goBack();
                break;
            case R.id.iv_more:
                showFunctionPopupWindow();
                break;
            case R.id.tv_vote_reward:
                goVoteReward();
                break;
            case R.id.tv_vote_ticket:
                vote();
                break;
        }
    }

    private void goVoteReward() {
        Intent intent = new Intent(mContext, VoteRewardActivity.class);
        intent.putExtra("voteItemId", String.valueOf(voteItemId));
        startActivity(intent);
    }

    /**
     * The presenter is asked to vote only when the user is logged in and online; otherwise this
     * method does nothing more.
     */
    private void vote() {
        if (CoreApplication.isLogin(mContext)) {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                mPresenter.vote(voteActId, voteItemId);
            }
        }
    }

    @Override
    public void voteSuccess(String info) {
        if (!TextUtils.isEmpty(info)) {
            MyUtil.showToast(info);
        }

        // Marks the screen so that goBack returns the updated count.
        voteSuccess = true;

        initVideo();

        // pageNo goes back to 1 for the next records request, then the detail is reloaded.
        pageNo = 1;
        voteDetail();
    }

    /**
     * Stops the player and, outside mode 3, resets it, then puts the cover back so the item can be
     * played again from the start.
     */
    private void initVideo() {
        if (mSuperPlayerView != null) {
            mSuperPlayerView.release();
            // 3: floating play mode
            if (mSuperPlayerView.getPlayMode() != 3) {
                mSuperPlayerView.resetPlayer();
            }
        }
        llVideo.setVisibility(View.GONE);
        flVideoBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyAllActivity(String action) {
        super.notifyAllActivity(action);
        // A login or vote broadcast from elsewhere refreshes this screen the same way voteSuccess
        // does; only the vote broadcast sets the result flag.
        if ("login".equals(action) || "voteSuccess".equals(action)) {
            if ("voteSuccess".equals(action)) {
                voteSuccess = true;
            }

            initVideo();

            pageNo = 1;
            voteDetail();
        }
    }

    private void starPlay(String videoUrl) {
        // Builds a model holding only the URL and hands it to the player.
        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        superPlayerModel.url = videoUrl;
        mSuperPlayerView.playWithModel(superPlayerModel);
    }

    private void showFunctionPopupWindow() {
        // A new popup is created on each tap, dropped 10 px below the more icon, with search
        // hidden.
        functionPopupWindow = new FunctionPopupWindow(mContext);
        functionPopupWindow.setSearchVisible(false);
        functionPopupWindow.showAsDropDown(ivMore, 0, 10);
        // Share goes to the mini program share path and refresh reloads the detail; both close the
        // popup first.
        functionPopupWindow.setClickHelper(new FunctionClickListener() {
            @Override
            public void onClickShare() {
                dismissWindow();
                shareMiniProgram();
            }

            @Override
            public void onClickSearch() {

            }

            @Override
            public void onClickRefresh() {
                dismissWindow();
                voteDetail();
            }
        });
    }

    /**
     * The reference is cleared only when the popup was showing.
     */
    private void dismissWindow() {
        if (functionPopupWindow != null) {
            if (functionPopupWindow.isShowing()) {
                functionPopupWindow.dismiss();
                functionPopupWindow = null;
            }
        }
    }

    private void dismissShare() {
        if (shareFragment != null) {
            if (shareFragment.isVisible()) {
                shareFragment.dismiss();
                shareFragment = null;
            }
        }
    }

    private void showShareFragment() {
        if (detailInfo == null) {
            return;
        }

        dismissShare();

        shareFragment = ShareFragment.newInstance(detailInfo.getShareTitle(),
                detailInfo.getShareContent(),
                detailInfo.getShareUrl(),
                detailInfo.getShareImage(), false);
        shareFragment.setQqShareListener(qqShareListener);
        shareFragment.showAllowingStateLoss(getSupportFragmentManager(), "ShareFragment");
    }

    /**
     * Shares the mini program page using the detail's share fields; a missing detail or an empty
     * mini program URL stops with a toast instead.
     */
    public void shareMiniProgram() {
        //获取不到后台的分享信息
        if (detailInfo == null) {
            MyUtil.showToast("分享数据有误,请联系客服!");
            return;
        }
        if (TextUtils.isEmpty(detailInfo.getShareWxminiUrl())) {
            MyUtil.showToast("分享链接为空,请联系客服!");
            return;
        }
        WxUtil.init(mContext).shareMiniProgramInfo(detailInfo.getShareWxminiUrl(), detailInfo.getShareTitle(),
                detailInfo.getShareImage(), detailInfo.getShareContent());
    }

    @Override
    public void onResume() {
        super.onResume();
        //mSuperPlayerView 回到前台继续播放
        if (mSuperPlayerView.getPlayState() == 1) {
            // Only a player in play state 1 is resumed here, and one left in mode 3 is switched to
            // mode 1 on return.
            mSuperPlayerView.onResume();
            if (mSuperPlayerView.getPlayMode() == 3) {
                mSuperPlayerView.requestPlayMode(1);
            }
        }
    }

    @Override
    public void onPause() {
        // Outside mode 3 the player pauses with the activity; in mode 3 it is left running.
        super.onPause();
        //mSuperPlayerView 处于后台状态
        if (mSuperPlayerView.getPlayMode() != 3) {
            mSuperPlayerView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    private void release() {
        //mSuperPlayerView 销毁播放器
        if (mSuperPlayerView != null) {
            // Stops the player; a reset follows only outside mode 3, the same steps initVideo
            // takes before it restores the cover.
            mSuperPlayerView.release();
            if (mSuperPlayerView.getPlayMode() != 3) {
                mSuperPlayerView.resetPlayer();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each result is passed to the Tencent SDK so that qqShareListener gets the share outcome;
        // for request 10100 with one of the three listed result codes, the data is also handed to
        // handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 11103 || resultCode == 10104)) {
            Tencent.handleResultData(data, qqShareListener);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through goBack and is consumed, so the result is set before the
        // activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // The result is set once per success flag and carries extra "voteCount" as a string, or
        // null when fewer than two counts exist.
        if (voteSuccess) {
            voteSuccess = false;

            Intent intent = new Intent(mContext, VoteActivity.class);
            intent.putExtra("voteCount", getVoteCount(voteDetailCountList));
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Returns the count of the second entry only; for example, a list of three counts gives
     * get(1).getCount(), and a null list or one with fewer than two entries gives null.
     */
    private String getVoteCount(List<VoteDetailCount> voteDetailCountList) {
        if (voteDetailCountList != null
                && voteDetailCountList.size() > 0
                && voteDetailCountList.size() >= 2) {
            return voteDetailCountList.get(1).getCount();
        }
        return null;
    }
}
