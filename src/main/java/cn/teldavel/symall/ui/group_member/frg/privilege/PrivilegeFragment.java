/*
 * Shows the member's rank privileges: a horizontal, page-snapping list of rank cards on top and,
 * below it, the privileges of the card in view, plus a button to claim the gift for the member's
 * own rank. RankPrivilegePresenter delivers the ranks to showRankPrivilegeList, which stores them
 * in dataList; scrolling the cards and the claim button both read that list. currentPosition
 * records the card in view. Claiming runs checkAutonym, then the presenter answers isCertified,
 * which either offers the identity-verification screen or requests the coupon, and receiveSuccess
 * marks the rank as claimed. The bound views are assigned by PrivilegeFragment_ViewBinding.
 */
package cn.teldavel.symall.ui.group_member.frg.privilege;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.group_member.GroupMemberActivity;
import cn.teldavel.symall.ui.group_member.growth.GroupMemberGrowthListActivity;
import cn.teldavel.symall.ui.group_member.rank_privilege.RankPrivilegeContract;
import cn.teldavel.symall.ui.group_member.rank_privilege.RankPrivilegePresenter;
import cn.teldavel.symall.ui.group_member.rank_privilege.adapter.RankDescriptionAdapter;
import cn.teldavel.symall.ui.group_member.rank_privilege.adapter.RankPrivilegeAdapter;
import cn.teldavel.symall.ui.group_member.rank_privilege.entity.PrivilegeItem;
import cn.teldavel.symall.ui.group_member.rank_privilege.entity.RankPrivilegeItem;
import cn.teldavel.symall.ui.mine.autonym.AutonymActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 *
 * 特权页
 */

public class PrivilegeFragment extends BaseMVPFragment<RankPrivilegePresenter> implements RankPrivilegeContract.IRankPrivilegeView {

    /**
     * Package-private so PrivilegeFragment_ViewBinding can assign it and clear it in unbind.
     */
    ProgressLayout layoutProgress;
    RecyclerView rvRankPrivilegeDescription;
    TextView tvGetGrowth;
    LinearLayout llRankPrivilegeContent;
    RecyclerView rvRankPrivilege;
    private RankDescriptionAdapter descriptionAdapter;
    private LinearLayoutManager linearLayoutManager;
    private RankPrivilegeAdapter rankPrivilegeAdapter;
    /**
     * Stays null when the host is not a GroupMemberActivity; onClick checks for this.
     */
    private GroupMemberActivity mActivity;
    /**
     * Null until showRankPrivilegeList runs, and it is the same list the presenter passed in.
     */
    private List<RankPrivilegeItem> dataList;
    /**
     * Stays -1 until a rank card is shown, so with no data the click check below never matches,
     * because getCurrentRankPosition returns 0 for a null list.
     */
    private int currentPosition=-1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privilege;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getActivity() != null && getActivity() instanceof GroupMemberActivity) {
            mActivity = (GroupMemberActivity) getActivity();
        }

        rankPrivilegeAdapter = new RankPrivilegeAdapter();
        rvRankPrivilege.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvRankPrivilege.setAdapter(rankPrivilegeAdapter);

        tvGetGrowth.setOnClickListener(v -> {
            // Claiming only works while the member's own rank is in view; for example, with the
            // own rank at index 2 and the user scrolled to index 3, a click does nothing.
            if(currentPosition==getCurrentRankPosition(dataList)){

                // If no item is flagged as the current rank, getCurrentRankPosition gives 0 and
                // the first rank is checked.
                if (!dataList.get(getCurrentRankPosition(dataList)).isHasReceive()) {
                    checkAutonym();
                } else {
                    MyUtil.showToast("您已领取会员特权礼包");
                }
            }
        });


        // The description adapter must exist before the list arrives, or showRankPrivilegeList
        // skips filling it.
        setPrivilegeDescriptionData();
        getRankPrivilegeList();
    }


    /**
     * 查询是否实名
     */
    private void checkAutonym(){
        // With no network the click does nothing and shows no message.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.checkAutonym();
        }
    }

    @Override
    public void isCertified(boolean certified) {
        // The presenter's answer picks the route: unverified members get the confirmation dialog
        // and verified ones claim right away.
        if (!certified){
            showGoAutonymConfirmDialog();
        }else {
            receiveRankPrivilegeCoupon();
        }
    }

    /**
     * 显示去实名认证确认弹窗
     */
    private void showGoAutonymConfirmDialog(){
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setContent("你还未实名认证,认证后可领取!是否接受实名认证?");
        builder.setNegativeButton("拒绝认证", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton("立即认证", (dialog,which)->{
            goAutonym();
            dialog.dismiss();
        });
        Dialog dialog = builder.create();
        // A touch outside does not close the dialog, so the user must pick one of its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 去实名认证
     */
    private void goAutonym(){
        // Opens the verification screen; the claim is not retried here, so the user has to tap the
        // button again after verifying.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, AutonymActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 领取会员特权优惠券
     */
    private void receiveRankPrivilegeCoupon(){
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.receiveRankPrivilegeCoupon();
        }
    }

    @Override
    public void receiveSuccess() {
        // Marks the rank as claimed in the local list instead of reloading, then updates the
        // button text and redraws the privilege list.
        dataList.get(getCurrentRankPosition(dataList)).setHasReceive(true);
        setTvGetGrowth(dataList.get(getCurrentRankPosition(dataList)));
        rankPrivilegeAdapter.notifyDataSetChanged();
    }

    @Override
    public void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();


    }


    /**
     * set up level description horizontal scroll list
     */
    private void setPrivilegeDescriptionData() {
        descriptionAdapter = new RankDescriptionAdapter();
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvRankPrivilegeDescription.setLayoutManager(linearLayoutManager);
        rvRankPrivilegeDescription.setAdapter(descriptionAdapter);
        descriptionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()== R.id.tv_growth){
                    //go grow
                    goGrowth();
                }
            }
        });
        // Snapping to one card per page makes the first visible position the card the user is
        // looking at.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvRankPrivilegeDescription);

        rvRankPrivilegeDescription.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //监听RecyclerView的滚动效果
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Every scroll-state change, including settling, refreshes the privilege panel
                // from the first visible card.
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        break;
                }
                // When no card is visible the position is -1, which setRankPrivilegeItem rejects.
                setRankPrivilegeItem(firstVisibleItemPosition);
            }
        });
    }

    /**
     * go grow
     */
    private void goGrowth(){
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            Intent intent= new Intent(mContext, GroupMemberGrowthListActivity.class);
            startActivity(intent);
        }
    }

    /**
     * get rank privilege list
     */
    private void getRankPrivilegeList() {
        // Offline, the error view is shown at once, and its retry calls this method again.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getRankPrivilegeList();
        } else {
            showError(null);
        }
    }

    @Override
    public void showRankPrivilegeList(List<RankPrivilegeItem> dataList) {
        // Kept for the claim button, the scroll listener and receiveSuccess.
        this.dataList=dataList;
        // Fills the privilege panel and button text for the member's own rank before the cards are
        // filled and scrolled to it.
        setRankPrivilegeItem(getCurrentRankPosition(dataList));
        if (descriptionAdapter != null) {
            descriptionAdapter.setNewData(dataList);
        }
        // Brings the own rank's card into view, or the first card when none is flagged.
        rvRankPrivilegeDescription.scrollToPosition(getCurrentRankPosition(dataList));
    }

    /**
     * The gift text appears only on the member's own rank, as claimed or still to claim; every
     * other rank shows the buy-to-gain-growth text.
     */
    private void setTvGetGrowth(RankPrivilegeItem rankPrivilegeItem){
        if(rankPrivilegeItem.isCurrentRank()){
            if(rankPrivilegeItem.isHasReceive()){
                tvGetGrowth.setText("您已领取云卡特权礼包");
            }else {
                tvGetGrowth.setText("一键领取云卡特权礼包");
            }
        }else {
            tvGetGrowth.setText(getString(R.string.buy_get_growth));
        }
    }

    /**
     * @return rank position
     */
    private int getCurrentRankPosition(List<RankPrivilegeItem> dataList) {
        // A null or empty list, or one with no flagged item, all give 0, the same as a flagged
        // first item.
        int currentRank = 0;
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isCurrentRank()) {
                    currentRank = i;
                    break;
                }
            }
        }
        return currentRank;
    }

    /**
     * set rank privilege item
     */
    private void setRankPrivilegeItem(int currentRank) {
        // Rejects a missing list and positions outside it, such as -1 from the scroll listener.
        if (dataList == null || currentRank < 0 || currentRank >= dataList.size()) {
            return;
        }
        // Set before the view check below, so the claim button keeps working even when the content
        // layout is gone.
        currentPosition=currentRank;
        RankPrivilegeItem rankPrivilegeItem = dataList.get(currentRank);
        setTvGetGrowth(rankPrivilegeItem);
        List<PrivilegeItem> privileges = rankPrivilegeItem.getPrivileges();
        if(llRankPrivilegeContent==null){
            return;
        }
        // A rank with no privileges hides the whole panel instead of showing an empty list.
        if (privileges != null && privileges.size() > 0) {

            llRankPrivilegeContent.setVisibility(View.VISIBLE);
            if (rankPrivilegeAdapter != null) {
                rankPrivilegeAdapter.setNewData(privileges);
            }
        } else {
            llRankPrivilegeContent.setVisibility(View.GONE);
        }
    }

    @Override
    protected RankPrivilegePresenter getPresenter() {
        return new RankPrivilegePresenter(mContext, this);
    }



    @Override
    public void showLoading() {
        // Once content is showing, later loading calls leave it on screen instead of covering it
        // with the spinner.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // Switches only once; later calls find content already shown.
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Any error shows the retry view, and retry reloads the rank list; the message is not
        // used.
        layoutProgress.showError(v -> {
            getRankPrivilegeList();
        });
    }

    /**
     * Called through the listener set up in PrivilegeFragment_ViewBinding for the back icon.
     */
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            if (mActivity != null) {
                mActivity.finish();
            }
        }

    }

}
