/*
 * Shows the member's interaction messages in a paged, pull-to-refresh list and lets the user open
 * a merchant or delete a contact. Loading starts the first time the fragment becomes visible.
 * Pulling down reloads page 1, and scrolling to the end requests the next page while the last
 * response said more exist. The fields pageNo, isRefresh and isLoad are shared state: the fragment
 * sets them before calling the presenter, and the view callbacks read them to decide whether to
 * end the refresh, roll back the page number or replace the list. Deletion records the
 * long-pressed position so the success callback can remove that row.
 */
package cn.teldavel.symall.ui.message.frg.interact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.message.frg.MessageActionFragment;
import cn.teldavel.symall.ui.message.frg.interact.adapter.InteractMessageAdapter;
import cn.teldavel.symall.ui.message.frg.interact.entity.InteractMessage;
import cn.teldavel.symall.ui.message.listener.MessageActionListener;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InteractMsgFragment extends BaseMVPFragment<InteractMsgPresenter> implements InteractMsgContract.IInteractMsgView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;

    @BindView(R.id.rv_interact_message)
    RecyclerView rvInteractMessage;

    @BindView(R.id.layout_no_message)
    LinearLayout layoutNoMessage;

    private InteractMessageAdapter interactMessageAdapter;

    /**
     * Accumulates every page loaded since the last non-empty first page and is handed whole to the
     * adapter after each page arrives.
     */
    private List<InteractMessage> totalMessageList;

    /**
     * True while a pull-down refresh waits for its answer; whichever callback ends the request
     * clears it through finishRefresh.
     */
    private boolean isRefresh;

    /**
     * Page requested next; a response while it is 1 replaces the list, and any higher value
     * appends.
     */
    private int pageNo = 1;

    /**
     * True while a load-more request is pending, so a failure can undo its pageNo increment.
     */
    private boolean isLoad;

    /**
     * Copied from each list response; the load-more listener asks for another page only when it is
     * true.
     */
    boolean hasNext;

    private MessageActionFragment messageActionFragment;

    /**
     * Adapter position of the row whose delete popup was last opened; deleteContactSuccess removes
     * this row.
     */
    private int deletePosition;

    /**
     * Guards lazyLoadEveryTime so the list is fetched automatically only once.
     */
    private boolean hasLoad;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_message_interact;
    }

    @Override
    protected InteractMsgPresenter getPresenter() {
        return new InteractMsgPresenter(mContext, this);
    }

    private int chatPosition;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);

        totalMessageList = new ArrayList<>();

        if (interactMessageAdapter == null)
            interactMessageAdapter = new InteractMessageAdapter();

        rvInteractMessage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvInteractMessage.setAdapter(interactMessageAdapter);

        // 设置加载更多事件
        interactMessageAdapter.setOnLoadMoreListener(() -> {
            // With hasNext false the listener does nothing, so no page past the last is requested.
            // Example: on page 2 with more pages, pageNo becomes 3, and it is set back to 2 if the
            // request cannot be sent or fails.
            if (hasNext) {
                isLoad = true;
                pageNo++;
                getInteractMsgList();
            }
        },rvInteractMessage);

        // 设置单项子布局的点击事件
        interactMessageAdapter.setOnItemChildClickListener((adapter,view1,position) -> {
            chatPosition = position;
            InteractMessage interactMessage = interactMessageAdapter.getData().get(position);
            goMerchant(interactMessage);
        });

        interactMessageAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                InteractMessage interactMessage = interactMessageAdapter.getData().get(position);
                if (interactMessage != null) {
                    // The position is stored for deleteContactSuccess; the popup's delete action
                    // itself uses only the message object.
                    showMessageActionFragment(interactMessage);
                    deletePosition = position;
                }
                return false;
            }
        });


        // 设置下拉刷新
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Refresh restarts at page 1 so the next response replaces the list instead of
            // appending to it.
            isRefresh = true;
            pageNo = 1;
            getInteractMsgList();
        });
    }

    private void goMerchant(InteractMessage interactMessage) {
        // Without network the tap is ignored and no screen opens.
        if (!NetWorkUtil.isNetworkAvailable(mContext))
            return;

        Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
        Bundle bundle = new Bundle();
        // The merchant screen receives only the merchant code, under the key merchantCode.
        bundle.putString("merchantCode", interactMessage.getMerchantCode());
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 显示消息操作按钮弹出窗
     * @param interactMessage
     */
    public void showMessageActionFragment(InteractMessage interactMessage) {
        // A popup still showing is closed before the field is replaced, so only one is open at a
        // time.
        if (messageActionFragment != null && messageActionFragment.isVisible())
            messageActionFragment.dismiss();

        messageActionFragment = MessageActionFragment.newInstance("删除联系人");
        messageActionFragment.showAllowingStateLoss(getChildFragmentManager(), "Contact");

        messageActionFragment.setMessageActionListener(new MessageActionListener() {
            @Override
            public void onDelete() {
                if (messageActionFragment != null && messageActionFragment.isVisible())
                    messageActionFragment.dismiss();
                // Dismisses first, then asks the presenter to delete; the list changes only later,
                // in deleteContactSuccess.
                deleteContact(interactMessage);
            }

            @Override
            public void onCancel() {
                if (messageActionFragment != null && messageActionFragment.isVisible())
                    messageActionFragment.dismiss();
            }
        });
    }

    /**
     * 删除互动联系人
     * @param interactMessage
     */
    private void deleteContact(InteractMessage interactMessage) {
        // Without network nothing is sent and no feedback is shown.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.deleteContact(interactMessage.getId(), interactMessage.getMerchantImUserId());
        }
    }

    @Override
    public void deleteContactSuccess() {
        // deletePosition must still point at the deleted contact's row when the server's answer
        // arrives.
        interactMessageAdapter.remove(deletePosition);

        if (totalMessageList != null && totalMessageList.size() > 0) {
            // Re-reads the adapter's data after removal; when the last row is gone, the empty view
            // is shown instead of the list.
            totalMessageList = interactMessageAdapter.getData();
            if (totalMessageList.size() <= 0) {
                showNoMessageView();
            } else {
                interactMessageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result for this request code, reload from the first
        // page.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 8001) {
                pageNo = 1;
                getInteractMsgList();

            }
        }
    }

    @Override
    protected void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        // 首次可见时加载数据
        if (!hasLoad) {
            // Because hasLoad is set here, later visibility changes do not reload; only refresh,
            // load-more, retry or the activity result fetch again.
            getInteractMsgList();
            hasLoad = true;
        }
    }

    /**
     * 结束刷新
     * @param success
     */
    private void finishRefresh(boolean success) {
        isRefresh = false;
        refreshLayout.finishRefresh(success);
    }

    // 获取互动消息列表
    private void getInteractMsgList() {
        // Without network, a pending refresh is ended as failed and a pending load-more is undone:
        // pageNo goes back by one and the adapter shows its load-more failure.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getMessageInteractList(CoreApplication.getSyMemberId(), pageNo);
        } else {
            if (isRefresh) {
                finishRefresh(false);
            }
            if (isLoad) {
                isLoad = false;
                pageNo--;
                interactMessageAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void showInteractMsgList(List<InteractMessage> interactMessageList, boolean hasNext) {
        this.hasNext = hasNext;

        // Ends a pending refresh as successful before the page is applied, so the later
        // showContent call no longer finds isRefresh set.
        if (isRefresh)
            finishRefresh(true);

        // A first page replaces the list: a non-empty one clears earlier pages and shows the list
        // area, while an empty or null one shows the no-message view and returns before the
        // adapter is touched.
        if (pageNo == 1) {
            if (interactMessageList != null && interactMessageList.size() > 0) {
                totalMessageList.clear();

                layoutNoMessage.setVisibility(View.GONE);
                layoutProgress.setVisibility(View.VISIBLE);
            } else {// 消息列表为空
                showNoMessageView();
                return;
            }
        }

        // Later pages are appended. Example: page 1 with 10 items, then page 2 with 10, leaves 20
        // items in totalMessageList and the adapter.
        totalMessageList.addAll(interactMessageList);
        interactMessageAdapter.setNewData(totalMessageList);

        if (isLoad)
            isLoad = false;

        // Load-more stays enabled only while the server reports further pages.
        interactMessageAdapter.setEnableLoadMore(hasNext);
        interactMessageAdapter.loadMoreComplete();
    }

    @Override
    public void showLoading() {
        // Loading is shown only when the progress layout is not already showing content, so later
        // requests do not cover a list already on screen.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();

            if(layoutProgress.getVisibility() == View.INVISIBLE){
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
        // A refresh still pending here brought no list.
        if (isRefresh) {
            finishRefresh(false);
        }
    }

    @Override
    public void showError(String message) {
        // The error view's retry action repeats the request with the current pageNo.
        layoutProgress.showError(view -> getInteractMsgList());

        if (isRefresh) {
            finishRefresh(false);
        }

        // A failed load-more rolls pageNo back so the same page is requested next time.
        if (isLoad)
            loadMoreFailed();
    }

    /**
     * Hides the whole progress layout, list included, in favour of the empty-message layout; a
     * later non-empty first page makes it visible again.
     */
    private void showNoMessageView() {
        layoutNoMessage.setVisibility(View.VISIBLE);
        layoutProgress.setVisibility(View.GONE);
    }

    private void loadMoreFailed() {
        isLoad = false;
        pageNo--;
        interactMessageAdapter.loadMoreFail();
        interactMessageAdapter.loadMoreComplete();
    }
}
