/*
 * Shows the member's system messages as a paged list with pull-to-refresh and load-more, marks a
 * tapped unread message as read, and deletes a message picked through a long-press action dialog.
 * Every list request goes through getSystemMsgList, which asks the presenter for page pageNo. The
 * presenter answers through showSystemMsgList or showError, and the isRefresh and isLoad flags
 * tell those callbacks which gesture started the request. totalMessageList gathers the pages and
 * is handed to the adapter. readPosition and deletePosition carry the touched row to
 * readMsgSuccess and deleteMsgSuccess, which get no index of their own.
 */
package cn.teldavel.symall.ui.message.frg.system;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.message.frg.MessageActionFragment;
import cn.teldavel.symall.ui.message.frg.system.adapter.SystemMessageAdapter;
import cn.teldavel.symall.ui.message.frg.system.entity.SystemMessage;
import cn.teldavel.symall.ui.message.listener.MessageActionListener;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 系统消息
 */
public class SystemMsgFragment extends BaseMVPFragment<SystemMsgPresenter> implements SystemMsgContract.ISystemMsgView {

	/**
	 * These four views are assigned by SystemMsgFragment_ViewBinding and cleared again on unbind.
	 */
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.layout_progress)
	ProgressLayout layoutProgress;
	@BindView(R.id.rv_system_message)
	RecyclerView rvSystemMessage;
	@BindView(R.id.layout_no_message)
	LinearLayout layoutNoMessage;


	// 消息操作弹窗
	private MessageActionFragment messageActionFragment;

	private SystemMessageAdapter systemMessageAdapter;
	/**
	 * The "no more" footer is added only after the last page arrives and is removed at the start
	 * of every list result, so it is attached at most once.
	 */
	private View footerView;
	// 记录所有数据  解决分页刷新
	private List<SystemMessage> totalMessageList;
	// 起始页码
	private int pageNo = 1;
	// 下拉刷新
	private boolean isRefresh;
	// 上拉加载
	private boolean isLoad;
	// 消息已读位置
	private int readPosition;
	// 消息删除位置
	private int deletePosition;


	@Override
	protected int getLayoutId() {
		return R.layout.frg_message_system;
	}

	@Override
	protected SystemMsgPresenter getPresenter() {
		return new SystemMsgPresenter(mContext, this);
	}

	@Override
	protected void initEventAndData(Bundle savedInstanceState) {
		super.initEventAndData(savedInstanceState);

		totalMessageList = new ArrayList<>();
		// Inflated with the list's parent for layout params but not attached; the adapter attaches
		// it as a footer later.
		footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvSystemMessage.getParent(), false);

		// An adapter that already exists is kept when setup runs again.
		if (systemMessageAdapter == null) {
			systemMessageAdapter = new SystemMessageAdapter();
		}
		rvSystemMessage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
		Drawable divider = ContextCompat.getDrawable(mContext, R.drawable.divider_f6f6f6_vertical);
		decoration.setDrawable(divider);
		rvSystemMessage.addItemDecoration(decoration);
		rvSystemMessage.setAdapter(systemMessageAdapter);
		// 上拉加载
		systemMessageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// The page advances before the request; both failure paths step it back, so a
				// failed page 2 returns pageNo to 1 and the next scroll asks for 2 again.
				isLoad = true;
				pageNo += 1;
				getSystemMsgList();
			}
		}, rvSystemMessage);

		// 列表子项点击
		systemMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// The position indexes the adapter data, which is the same list as
				// totalMessageList after setNewData.
				SystemMessage item = systemMessageAdapter.getData().get(position);
				boolean isRead = item.isRead();
				// Only unread items send a request, and the position is saved because
				// readMsgSuccess is called without one.
				if (!isRead) {//未读消息
					readPosition = position;
					long msgId = item.getId();
					readMessage(msgId);
				}
			}
		});

		// 子项长按事件
		systemMessageAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
			@Override
			public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
				SystemMessage systemMessage = systemMessageAdapter.getData().get(position);
				// The position is kept so that deleteMsgSuccess can remove this row once the
				// server confirms the deletion.
				deletePosition = position;
                showMessageActionFragment(systemMessage.getId());
				return false;
			}
		});

		// 下拉刷新
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				isRefresh = true;
				// Going back to page 1 makes showSystemMsgList clear the gathered pages instead of
				// appending to them.
				pageNo = 1;
				getSystemMsgList();
			}
		});

		// The first load sets neither flag, so only the loading and content views react to it.
		getSystemMsgList();
	}

	@Override
	protected void lazyLoadEveryTime() {
		super.lazyLoadEveryTime();

	}

	/**
	 * 查询系统消息列表
	 */
	private void getSystemMsgList() {
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			mPresenter.getMessageSystemList(CoreApplication.getSyMemberId(), pageNo);
		} else {
			// With no network no request is sent; a pending refresh is stopped as failed, and a
			// load-more undoes its page increment.
			if (isRefresh) {
				finishRefresh(false);
			}
			if (isLoad) {
				isLoad = false;
				pageNo -= 1;
				systemMessageAdapter.loadMoreFail();
			}
		}
	}

	/**
	 * 系统消息列表
	 *
	 * @param list
	 */
	@Override
	public void showSystemMsgList(List<SystemMessage> list, boolean hasMore) {
		systemMessageAdapter.removeFooterView(footerView);
		if (isRefresh) {
			finishRefresh(true);
		}
		// A first page replaces everything; an empty first page shows the no-message layout and
		// returns before any load-more state changes.
		if (pageNo == 1) {
			totalMessageList.clear();
			if (list != null && list.size() > 0) {
				layoutNoMessage.setVisibility(View.GONE);
				rvSystemMessage.setVisibility(View.VISIBLE);
			} else {
				showNoMessageView();
				return;
			}
		}
		// For example, a second page of 10 items appended to 10 existing ones gives the adapter
		// 20.
		totalMessageList.addAll(list);
		systemMessageAdapter.setNewData(totalMessageList);

		if (isLoad) {
			isLoad = false;
		}

		// When hasMore is false the footer is added and load-more is switched off;
		// loadMoreComplete then ends the adapter's loading state.
		if (!hasMore) {//没有加载更多数据 footerView
			systemMessageAdapter.addFooterView(footerView);
		}
		systemMessageAdapter.setEnableLoadMore(hasMore);
		systemMessageAdapter.loadMoreComplete();

	}

	@Override
	public void showLoading() {
		// The spinner shows only while the content is not yet showing, so later refreshes and
		// pages do not hide a list that is already visible.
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
	public void showError(String errorMsg) {
		layoutProgress.showError(new View.OnClickListener() {
			@Override
			public void onClick(View v) {//加载失败

			}
		});
		// Each gesture flag is reset here so that the next request starts from a clean state.
		if (isRefresh) {
			finishRefresh(false);
		}
		if (isLoad) {
			loadMoreFailed();
		}
	}

	private void finishRefresh(boolean success) {
		// The flag is cleared first so that a later callback cannot finish the same refresh twice.
		isRefresh = false;
		refreshLayout.finishRefresh(success);
	}

	private void showNoMessageView() {
		layoutNoMessage.setVisibility(View.VISIBLE);
		rvSystemMessage.setVisibility(View.GONE);
	}

	private void loadMoreFailed() {
		isLoad = false;
		// This matches the offline branch: the page is stepped back and the adapter shows its
		// load-failed state.
		pageNo -= 1;
		systemMessageAdapter.loadMoreFail();
		systemMessageAdapter.loadMoreComplete();
	}

	/**
	 * 设置消息已读
	 *
	 * @param msgId
	 */
	private void readMessage(long msgId) {
		// Offline, nothing is sent and the item stays unread.
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			mPresenter.readMessage(CoreApplication.getSyMemberId(), msgId);
		}
	}

	/**
	 * 设置已读成功
	 */
	@Override
	public void readMsgSuccess() {
		if (totalMessageList != null && totalMessageList.size() > 0) {
			// readPosition indexes totalMessageList; the item is flagged as read and the whole
			// list is redrawn.
			SystemMessage systemMessage = totalMessageList.get(readPosition);
			systemMessage.setRead(true);
			totalMessageList.set(readPosition, systemMessage);
			systemMessageAdapter.setNewData(totalMessageList);
			systemMessageAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 长按消息 显示弹窗
	 */
    public void showMessageActionFragment(long msgId) {
		// A dialog that is still showing is dismissed before a new instance replaces the
		// reference.
		if(messageActionFragment != null && messageActionFragment.isVisible()){
			messageActionFragment.dismiss();
		}

		messageActionFragment = MessageActionFragment.newInstance();
		messageActionFragment.showAllowingStateLoss(getChildFragmentManager(), "MessageActionFragment");
		// The listener captures msgId, so a delete acts on the message that was long-pressed; both
		// choices close the dialog first.
		messageActionFragment.setMessageActionListener(new MessageActionListener() {
			@Override
			public void onDelete() {//删除消息
				if(messageActionFragment != null && messageActionFragment.isVisible()){
					messageActionFragment.dismiss();
				}
                deleteMessage(msgId);
			}

			@Override
			public void onCancel() {//取消
				if(messageActionFragment != null && messageActionFragment.isVisible()){
					messageActionFragment.dismiss();
				}
			}
		});
	}

	/**
	 * 删除消息
	 *
	 * @param msgId
	 */
	private void deleteMessage(long msgId) {
		// Offline, nothing is sent and the row stays in the list.
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			mPresenter.deleteMessage(CoreApplication.getSyMemberId(), msgId);
		}
	}

	/**
	 * 删除成功
	 *
	 */
	@Override
	public void deleteMsgSuccess() {
		if(totalMessageList != null && totalMessageList.size() > 0){
			// Removing through the adapter and then pointing totalMessageList at the adapter data
			// keeps both on one list, so later pages append after the removal.
			systemMessageAdapter.remove(deletePosition);
			totalMessageList = systemMessageAdapter.getData();
			// When the last message is deleted, the no-message layout replaces the list; otherwise
			// the remaining rows are redrawn.
			if(totalMessageList.size() <= 0){
				showNoMessageView();
			}else {
				systemMessageAdapter.notifyDataSetChanged();
			}
		}

	}
}
