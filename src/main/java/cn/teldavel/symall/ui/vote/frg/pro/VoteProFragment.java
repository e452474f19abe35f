/*
 * Drives the screen for a vote activity that is still running: it asks the presenter for a header,
 * shows it with a live countdown, then pages the entries into a two-column grid with load-more and
 * keyword search. The presenter answers through showProItem, showVoteList and the loading, content
 * and error methods, and showProItem itself restarts the list at page 1, so on each header load
 * the list request follows the header. pageNo, hasNext, isLoading, isSearch and searchWord are
 * shared between the request methods and those callbacks. Vote, detail and reward actions come
 * from child views of each grid cell, and the detail and reward pages hand an updated vote count
 * back through onActivityResult.
 */
package cn.teldavel.symall.ui.vote.frg.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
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
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.vote.VoteActivity;
import cn.teldavel.symall.ui.vote.detail.VoteDetailActivity;
import cn.teldavel.symall.ui.vote.frg.pro.entity.ProItem;
import cn.teldavel.symall.ui.vote.frg.pro.entity.VoteItem;
import cn.teldavel.symall.ui.vote.reward.VoteRewardActivity;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.ClearAbleEditText;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.popup_window.function.FunctionClickListener;
import cn.teldavel.symall.widget.popup_window.function.FunctionPopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 投票活动进行中
 */

public class VoteProFragment extends BaseMVPFragment<VoteProPresenter> implements VoteProContract.IVoteProView {

    // 页面控件
    TextView tvActTitle;    //活动标题
    ImageView ivMore;       //更多
    ProgressLayout layoutProgress;  //状态页
    ImageView ivAct;                //活动列表图
    TextView tvItemCount;           //活动作品个数
    TextView tvVoteCount;           //参与人数
    TextView tvBrowseCount;         //浏览次数
    RecyclerView rvActTime;         //时间列表
    TextView tvActTimeName;         //时间前标题
    ClearAbleEditText etSearch;    //搜索文本
    RecyclerView rvVoteList;        //投票列表

    /**
     * Kept after each header load so the share action can pass it to the host activity.
     */
    private ProItem proItem;  //活动首页信息
    /**
     * Null when the host is not a VoteActivity, in which case sharing does nothing and voteActId
     * stays 0.
     */
    private VoteActivity voteActivity;
    private FunctionPopupWindow functionPopupWindow; //功能弹窗

    private VoteListAdapter voteListAdapter;
    View footerView;
    /**
     * Set by searchVote so the presenter shows a blocking load dialog; cleared once a list arrives
     * or when the request cannot be sent offline.
     */
    private boolean isSearch; //是否在搜索
    /**
     * Trimmed text from the search box; it stays set after the search, so later load-more pages
     * and list reloads after a header refresh keep the same filter until the next search.
     */
    private String searchWord; // 搜索关键字
    /**
     * True only while a load-more page is being requested, so an offline failure knows to roll
     * back pageNo.
     */
    private boolean isLoading; //加载更多
    /**
     * Taken from the last list response; load-more requests nothing while it is false.
     */
    private boolean hasNext;    //是否加载更多
    /**
     * One-based page of the list; reset to 1 for every fresh list so the first response replaces
     * the grid.
     */
    private int pageNo = 1; //页数

    private VoteTimeAdapter voteTimeAdapter;
    private VoteTimeHandler handler;
    /**
     * Remaining countdown in milliseconds rather than a timestamp; the runnable lowers it by 1000
     * on each tick.
     */
    private long endTime; // 投票活动结束时间

    private long voteActId; // 投票活动id
    /**
     * One request code serves both the detail and the reward pages, so a single branch in
     * onActivityResult handles either.
     */
    private static final int request_code_reward = 8100;
    /**
     * Item and adapter position of the last opened detail or reward page, read back when that page
     * returns a result.
     */
    private VoteItem voteItem;  //传递数据
    private int votePosition;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vote_pro;
    }

    @Override
    protected VoteProPresenter getPresenter() {
        return new VoteProPresenter(mContext,this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The activity id comes from the host; any other host leaves it at 0 for every request.
        if(getActivity() instanceof VoteActivity){
            voteActivity = (VoteActivity) getActivity();
            voteActId = voteActivity.getVoteActId();
        }

        voteListAdapter = new VoteListAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        rvVoteList.setLayoutManager(gridLayoutManager);
        // Two spans match the grid's span count, with 15 as the spacing between cells.
        rvVoteList.addItemDecoration(new GridSpacingItemDecoration(2,15,false));
        rvVoteList.setAdapter(voteListAdapter);

        // The adapter fires this when the grid is scrolled to its end; with hasNext false nothing
        // is requested.
        voteListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(hasNext){
                    // The page is advanced before the request so the response appends; getVoteList
                    // undoes this step when offline.
                    pageNo ++;
                    isLoading = true;
                    getVoteList();
                }
            }
        },rvVoteList);
        voteListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which holds every page loaded
                // so far.
                VoteItem voteItem = voteListAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.ll_vote_list_item: //投票详情页
                        goVoteDetail(voteItem,position);
                        break;
                    case R.id.tv_vote_reward: //打榜页
                        goVoteReward(voteItem,position);
                        break;
                    case R.id.tv_vote_ticket: //投票操作
                        vote(voteItem);
                        break;
                }
            }
        });

        voteTimeAdapter = new VoteTimeAdapter();
        rvActTime.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        rvActTime.setAdapter(voteTimeAdapter);

        // Inflated against the list's parent with attachToRoot false so it gets layout params but
        // stays detached until showVoteList adds it.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvVoteList.getParent(),false);

        // First load at setup; the header response then triggers the first list page.
        lazyLoadEveryTime();
    }

    @Override
    public void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        getVotePro();
    }

    /**
     * 获取投票活动进行中首页
     * */
    private void getVotePro(){
        // Offline, the error page is shown straight away and no request is made; its retry calls
        // this method again.
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.getVotePro(voteActId);
        } else {
            showError("");
        }
    }

    /**
     * 显示活动首页信息
     * */
    @Override
    public void showProItem(ProItem proItem) {
        // A null header leaves the page as it was, so no list is requested either.
        if(proItem ==null){
            return;
        }
        this.proItem = proItem;

        // 显示右侧更多
        ivMore.setVisibility(View.VISIBLE);

        //头部活动信息
        GlideImageLoader.loadImageWithPlaceHolder(ivAct,proItem.getImage(),R.drawable.banner_def);
        tvActTitle.setText(proItem.getTitle());
        tvItemCount.setText(String.valueOf(proItem.getItemCount()));
        tvVoteCount.setText(String.valueOf(proItem.getJoinCount()));
        tvBrowseCount.setText(String.valueOf(proItem.getBrowseCount()));

        loadSuccess();

        // 判断投票时间
        tvActTimeName.setText(proItem.getRemainTimeName());
        // The remaining time is converted from seconds to milliseconds, e.g. 90 becomes 90000; a
        // value of 0 or less hides the time list and starts no ticks.
        startCountTimer(proItem.getRemainTime()*1000L);

        // 通知外层数据
        FragmentActivity activity = getActivity();
        // Throws when the fragment is detached, and the cast needs the host to be a VoteActivity.
        Objects.requireNonNull(activity);
        ((VoteActivity) activity).showActEnroll(proItem.getActEnroll());

        //加载投票列表
        initVoteList();
    }

    /** 获取投票列表 */
    private void initVoteList() {
        // Back to page 1 so showVoteList replaces the grid instead of appending.
        pageNo = 1;
        getVoteList();
    }


    private void getVoteList(){
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            // isSearch is passed so the presenter shows its load dialog only for searches.
            mPresenter.getVoteList(voteActId,searchWord,pageNo,isSearch);
        } else {
            // Offline during load-more: clears the pending state and undoes the page step so the
            // adapter's failure row asks for the same page again.
            if(isLoading){
                isLoading = false;
                pageNo--;
                voteListAdapter.loadMoreFail();
            }
            // Clears the search flag offline so it does not turn a later load-more into a
            // dialog-showing search.
            if(isSearch){
                isSearch = false;
            }
        }
    }

    /** 显示投票列表 */
    @Override
    public void showVoteList(List<VoteItem> voteItems, boolean hasNext) {
        if(isSearch){
            isSearch = false;
        }
        this.hasNext = hasNext;
        //移除无更多尾部
        voteListAdapter.removeFooterView(footerView);
        // For example, a page 1 response replaces the grid, while a page 3 response is appended
        // after pages 1 and 2.
        if(pageNo == 1){
            voteListAdapter.setNewData(voteItems);
        } else {
            voteListAdapter.addData(voteItems);
        }
        if(!hasNext){
            voteListAdapter.addFooterView(footerView);
        }
        if(isLoading){
            isLoading  = false;
        }
        // Ends the load-more indicator, then turns further load-more requests off when the server
        // reports no next page.
        voteListAdapter.loadMoreComplete();
        voteListAdapter.setEnableLoadMore(hasNext);
    }

    @Override
    public void showLoading() {
        // The spinner is shown only while content is not yet on screen, so a refresh of a loaded
        // page keeps the content visible.
        if(!layoutProgress.isContent()){
            layoutProgress.showLoading();
            if(layoutProgress.getVisibility() == View.INVISIBLE){
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showContent() {
        if(!layoutProgress.isContent()){
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        // The message is not shown; the error page's retry reloads the header, which in turn
        // reloads the list from page 1.
        layoutProgress.showError(v -> getVotePro());
    }


    /**
     * Called by the binding's debounced listeners for the back, more and search views.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: //返回
                if(getActivity() != null){
                    getActivity().finish();
                }
                break;
            case R.id.iv_more: //弹窗
                showFunctionPopupWindow();
                break;
            case R.id.tv_vote_search: // 搜索
                searchVote();
                break;
        }
    }

    /** 搜索 */
    private void searchVote() {
        MyUtil.closeKeybord(etSearch,mContext);
        // An empty box gives an empty keyword.
        searchWord = String.valueOf(etSearch.getText()).trim();
        isSearch = true;
        initVoteList();
    }

    /**
     *  time countdown
     * */
    public void startCountTimer(long endTime) {
        // Each tick lowers this value, e.g. 2000 becomes 1000 (time shown), then 0 (countdown
        // ends).
        this.endTime = endTime;
        // One handler is created and reused so removeCountTimer cancels ticks on the same queue
        // they were posted to.
        if (handler == null) {
            handler = new VoteTimeHandler(this);
        }

        if (endTime <= 0) {
            rvActTime.setVisibility(View.GONE);
        } else {
            rvActTime.setVisibility(View.VISIBLE);
            handler.postAtTime(runnable_time, 1000);
        }
    }
    /**
     * Each run takes one second off, then sends what 1 with the parsed time segments while time
     * remains, or what 0 once it reaches zero or below.
     */
    Runnable runnable_time = new Runnable() {
        @Override
        public void run() {
            endTime = endTime - 1000;
            Message message = handler.obtainMessage();
            if (endTime>0){
                message.obj = DateUtil.parseTime(endTime);
                message.what = 1;
            } else {
                message.what = 0;
            }
            handler.sendMessage(message);
        }
    };

    /**
     * Holds the fragment weakly and drives the loop: what 1 shows the time and schedules the next
     * run a second later, what 0 cancels pending runs.
     */
    private class VoteTimeHandler extends Handler {
        private WeakReference<VoteProFragment> voteProFragmentWeakReference;
        private VoteTimeHandler(VoteProFragment fragment){
            voteProFragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                @SuppressWarnings("unchecked")
                List<String> list = (List<String>) msg.obj;
                // If the fragment is gone, the message is dropped and no further run is scheduled,
                // which ends the loop.
                if(voteProFragmentWeakReference.get() != null){
                    voteProFragmentWeakReference.get().setVoteTime(list);
                    voteProFragmentWeakReference.get().continuePostDelayed();
                }
            } else if(msg.what == 0){
                //结束
                if(voteProFragmentWeakReference.get() != null){
                    voteProFragmentWeakReference.get().removeCountTimer();
                }
            }
        }
    }

    /**
     * Hides the time list when formatting yields nothing, and shows it again otherwise.
     */
    private void setVoteTime(List<String> list){
        List<String> timeList = resetVoteTime(list);
        if(timeList !=null && timeList.size()>0){
            rvActTime.setVisibility(View.VISIBLE);
            if(voteTimeAdapter !=null){
                voteTimeAdapter.setNewData(timeList);
            }
        } else {
            rvActTime.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the segments into labelled cells, e.g. ["05","07","09","2"] gives
     * ["2天","5时","07分","09秒"], and ["12","00","30","0"] gives ["12时","00分","30秒"]; a null or empty
     * list returns null.
     */
    private List<String> resetVoteTime(List<String> list){
        List<String> timeList = new ArrayList<>();
        if(list !=null && list.size()>0){
            // A day cell is added only when a fourth segment exists and is not "0".
            if(list.size() > 3 && !"0".equals(list.get(3))){
                timeList.add(list.get(3) + "天");
            }
            String hour = list.get(0);
            // Only the hour loses a single leading zero; minutes and seconds keep theirs.
            if(hour.startsWith("0")){
                hour = hour.substring(1);
            }
            hour = hour + "时";
            String min = list.get(1) + "分";
            String sec = list.get(2) + "秒";
            timeList.add(hour);
            timeList.add(min);
            timeList.add(sec);
            return timeList;
        }
        return null;
    }

    /**
     * Removes every pending run of the countdown runnable from the handler.
     */
    public void removeCountTimer() {
        if (handler != null) {
            handler.removeCallbacks(runnable_time);
        }
    }


    private void continuePostDelayed() {
        handler.postDelayed(runnable_time, 1000);
    }


    /**
     * vote
     * */
    private void vote(VoteItem voteItem){
        // When not logged in or offline the tap does nothing and gives no message.
        if(CoreApplication.isLogin(mContext) && NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.vote(voteActId,voteItem.getId());
        }
    }

    /**
     * Only a toast is shown; the vote count in the grid is not changed here.
     */
    @Override
    public void voteSuccess(String msg) {
        if(!TextUtils.isEmpty(msg)){
            MyUtil.showToast(msg);
        }
    }

    /** 投票详情页面 */
    private void goVoteDetail(VoteItem voteItem,int position) {
        if(voteItem ==null){
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            //传参
            this.voteItem = voteItem;
            this.votePosition = position;

            Intent intent = new Intent(mContext, VoteDetailActivity.class);
            // Both ids are passed as strings.
            intent.putExtra("voteItemId", String.valueOf(voteItem.getId()));
            intent.putExtra("voteActId", String.valueOf(voteActId));
            startActivityForResult(intent, request_code_reward);
        }
    }

    /** 打榜页面 */
    private void goVoteReward(VoteItem voteItem,int position) {
        if(voteItem ==null){
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            //传参
            this.voteItem = voteItem;
            this.votePosition = position;

            Intent intent = new Intent(mContext, VoteRewardActivity.class);
            intent.putExtra("voteItemId", String.valueOf(voteItem.getId()));
            // The reward page gets the item id plus the flag "vote_list", and unlike the detail
            // page no activity id.
            intent.putExtra("flag", "vote_list");
            startActivityForResult(intent, request_code_reward);
        }
    }

    /**
     * 弹窗布局
     */
    private void showFunctionPopupWindow() {
        // A new popup is built on every tap, with its search entry hidden, and dropped 10 pixels
        // below the more icon.
        functionPopupWindow = new FunctionPopupWindow(mContext);
        functionPopupWindow.setSearchVisible(false); //不显示搜索按钮
        functionPopupWindow.showAsDropDown(ivMore, 0, 10);
        functionPopupWindow.setClickHelper(new FunctionClickListener() {
            @Override
            public void onClickShare() {
                showShareFragment();
                dismissWindow();
            }

            @Override
            public void onClickSearch() {
                //不显示搜索按钮
            }

            @Override
            public void onClickRefresh() {
                // The old countdown is stopped first because the reloaded header starts a new one;
                // otherwise two run chains would each take a second off per tick.
                removeCountTimer();
                dismissWindow();
                getVotePro();
            }
        });


    }

    /**
     * The popup is dismissed and released only while it is showing.
     */
    private void dismissWindow() {
        if (functionPopupWindow !=null && functionPopupWindow.isShowing()) {
            functionPopupWindow.dismiss();
            functionPopupWindow = null;
        }
    }

    private void showShareFragment() {
        //分享
        if(voteActivity !=null){
            voteActivity.shareMiniProgram(proItem);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is used: its "voteCount" string replaces the stored item's
        // count, and the cell at the stored position is redrawn.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case request_code_reward:
                    if (data != null) {
                        String finalVoteCount = data.getStringExtra("voteCount");
                        voteItem.setVoteCount(finalVoteCount);
                        voteListAdapter.setData(votePosition, voteItem);
                        voteListAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further runs are posted after the fragment is destroyed.
        removeCountTimer();
    }
}
