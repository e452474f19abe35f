/*
 * Shows membership ranks as a horizontal pager of rank cards, with one rank's privileges listed
 * below. On start it sets up both lists and asks the presenter for the rank list. When the list
 * arrives, it shows the privileges of the entry marked as the current rank and fills the pager.
 * Each change in the pager's scroll state then lists the privileges of the first visible card.
 * Offline or failed requests show an error screen whose retry asks again.
 */
package cn.teldavel.symall.ui.group_member.rank_privilege;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.group_member.rank_privilege.adapter.RankDescriptionAdapter;
import cn.teldavel.symall.ui.group_member.rank_privilege.adapter.RankPrivilegeAdapter;
import cn.teldavel.symall.ui.group_member.rank_privilege.entity.PrivilegeItem;
import cn.teldavel.symall.ui.group_member.rank_privilege.entity.RankPrivilegeItem;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import java.util.List;

public class RankPrivilegeActivity extends BaseActivity<RankPrivilegePresenter>
        implements RankPrivilegeContract.IRankPrivilegeView {
    ProgressLayout layoutProgress;
    RecyclerView rvRankPrivilegeDescription;
    TextView tvGetGrowth;
    LinearLayout llRankPrivilegeContent;
    RecyclerView rvRankPrivilege;

    private RankPrivilegeAdapter rankPrivilegeAdapter;
    private RankDescriptionAdapter descriptionAdapter;
    /**
     * Kept so the scroll listener can ask which card is first visible.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * The rank list from the last showRankPrivilegeList call. It is null until then, which
     * setRankPrivilegeItem treats as nothing to show.
     */
    private List<RankPrivilegeItem> dataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_privilege;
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
    protected RankPrivilegePresenter getPresenter() {
        return new RankPrivilegePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        rankPrivilegeAdapter = new RankPrivilegeAdapter();
        rvRankPrivilege.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rvRankPrivilege.setAdapter(rankPrivilegeAdapter);
        setPrivilegeDescriptionData();
        getRankPrivilegeList();
    }

    private void setPrivilegeDescriptionData() {
        descriptionAdapter = new RankDescriptionAdapter();
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvRankPrivilegeDescription.setLayoutManager(linearLayoutManager);
        rvRankPrivilegeDescription.setAdapter(descriptionAdapter);
        // PagerSnapHelper makes the description list settle on one card at a time instead of
        // stopping between cards.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvRankPrivilegeDescription);

        //监听滚动到某个位置
        rvRankPrivilegeDescription.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            //0 就是静止了
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Whatever the new state, the privilege list follows the first visible card; e.g.
                // with cards 0 to 4 and card 2 first visible, rank 2's privileges are shown. With
                // no items the position is -1, which setRankPrivilegeItem ignores.
                int index = linearLayoutManager.findFirstVisibleItemPosition();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://闲置中
                        index = linearLayoutManager.findFirstVisibleItemPosition();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖动中
                        index = linearLayoutManager.findFirstVisibleItemPosition();
                        break;
                }
                setRankPrivilegeItem(index);
            }
        });
    }

    private void getRankPrivilegeList() {
        // Offline, the presenter is not called and the error screen with its retry appears at
        // once.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getRankPrivilegeList();
        } else {
            showError(null);
        }
    }

    /**
     * The view binding calls this for taps on iv_back.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showRankPrivilegeList(List<RankPrivilegeItem> list) {
        dataList = list;
        // The privilege section starts on the current rank's entry, or on entry 0 when none is
        // marked, before the pager receives the full list.
        int index = getCurrentPosition(dataList);
        setRankPrivilegeItem(index);
        if (descriptionAdapter != null) {
            descriptionAdapter.setNewData(dataList);
        }

    }

    /**
     * 获取当前等级位置
     */
    private int getCurrentPosition(List<RankPrivilegeItem> list) {
        // Returns the index of the first item whose isCurrentRank is true, or 0 when the list is
        // null, empty or has no current rank; e.g. flags [false, true, true] give 1.
        int index = 0;
        if (list == null || list.isEmpty()) {
            return index;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCurrentRank()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 设置权益内容
     */
    private void setRankPrivilegeItem(int position) {
        // 列表为空或位置无效时不处理
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return;
        }
        List<PrivilegeItem> privilegeItemList = dataList.get(position).getPrivileges();
        // The view binding's unbind sets this field to null, and in that case nothing is updated.
        if (llRankPrivilegeContent == null) {
            return;
        }
        // A rank without privileges hides the section, so the previous rank's list is not left on
        // screen.
        if (privilegeItemList == null || privilegeItemList.size() <= 0) {
            llRankPrivilegeContent.setVisibility(View.GONE);
            return;
        }
        llRankPrivilegeContent.setVisibility(View.VISIBLE);

        if (rankPrivilegeAdapter != null) {
            rankPrivilegeAdapter.setNewData(privilegeItemList);
        }
    }

    @Override
    public void showLoading() {
        // Nothing happens once the progress layout shows content, so a reload keeps the current
        // screen instead of switching to the loader.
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
    public void showError(String e) {
        // The error state's retry calls getRankPrivilegeList, which checks the network again
        // before asking the presenter.
        layoutProgress.showError(view -> getRankPrivilegeList());
    }

    @Override
    public void receiveSuccess() {
    }

    @Override
    public void isCertified(boolean result) {
    }
}
