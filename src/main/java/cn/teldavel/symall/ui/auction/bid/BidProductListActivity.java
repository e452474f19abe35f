/*
 * Shows the member's joined auctions in a paged list with four tabs, each tab setting
 * bidOrderType. Tab changes, pull-to-refresh, load-more and a successful order-detail result all
 * set pageNo and then call getBidProductList. When the device is online, that method asks the
 * presenter for the page. The presenter answers through showLoading, showBidProductList,
 * showContent or showError. The isRefresh and isLoad flags record which gesture started the
 * request, so the callbacks close only that gesture's indicator. hasNext, set by each result,
 * decides whether load-more may fetch another page.
 */
package cn.teldavel.symall.ui.auction.bid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.auction.bid.adapter.JoinBidProductAdapter;
import cn.teldavel.symall.ui.auction.bid.entity.JoinBidProduct;
import cn.teldavel.symall.ui.auction.list.AuctionListActivity;
import cn.teldavel.symall.ui.order.detail.OrderDetailActivity;
import cn.teldavel.symall.ui.product.upgrade.ProductDetailActivity;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.TabLayoutUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.List;

public class BidProductListActivity extends BaseActivity<BidProductListPresenter>
		implements BidProductListContract.IBidProductListView {

	private static final String BID_TYPE_ALL = "all";
	private static final String BID_TYPE_LEAD = "lead";
	private static final String BID_TYPE_SUCCESS = "success";
	private static final String BID_TYPE_OUT = "out";

	/**
	 * Tab titles. Index i is mapped to a bid type in changeTab, so a new title also needs a case
	 * there.
	 */
	private static final String[] titleArray = new String[]{"全部参拍", "领先", "成交", "出局"};
	private String bidOrderType = BID_TYPE_ALL;
	/**
	 * 1-based page number. It is reset to 1 for a new tab, a refresh or an order result, and
	 * raised by load-more. Page 1 replaces the list and later pages append to it.
	 */
	private int pageNo = 1;
	/**
	 * Set only by pull-to-refresh. finishRefresh clears it when it closes the header, and while it
	 * is set showLoading shows no dialog.
	 */
	private boolean isRefresh;
	/**
	 * Set by load-more and cleared when that page either arrives or fails.
	 */
	private boolean isLoad;
	private JoinBidProductAdapter joinBidProductAdapter;
	/**
	 * Inflated with the RecyclerView's parent for its layout params but not attached there. It is
	 * added as the adapter footer once the last page arrives.
	 */
	private View footerView;
	/**
	 * Last hasNext reported by the server. It is false until the first result, so a load-more
	 * request before then does nothing.
	 */
	private boolean hasNext;

	/**
	 * Assigned by BidProductListActivity_ViewBinding and set to null again by its unbind.
	 */
	TabLayout tbHeader;
	ProgressLayout layoutProgress;
	SmartRefreshLayout refreshLayout;
	RecyclerView rvProduct;
	LinearLayout llAuctionBidListNoData;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_bid_product_list;
	}

	@Override
	protected BidProductListPresenter getPresenter() {
		return new BidProductListPresenter(mContext, this);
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
	protected void initDataAndEvent(Bundle savedInstanceState) {
		super.initDataAndEvent(savedInstanceState);
		// One footer view is inflated here and reused for every page.
		footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvProduct.getParent(), false);

		initTab();

		joinBidProductAdapter = new JoinBidProductAdapter();

		rvProduct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

		DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
		itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_f6f6f6_10dp_horizontal));
		rvProduct.addItemDecoration(itemDecoration);
		rvProduct.setAdapter(joinBidProductAdapter);

		// Passing rvProduct lets the adapter fire this when the list scrolls to its end. With
		// hasNext false, nothing happens and pageNo stays the same.
		joinBidProductAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				if (hasNext) {
					isLoad = true;
					pageNo++;
					getBidProductList();
				}
			}
		}, rvProduct);

		// A won auction whose isGoOrder is true opens the order detail for a result. Every other
		// item, won or not, opens the product detail.
		joinBidProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			JoinBidProduct joinBidProduct = joinBidProductAdapter.getData().get(position);
			if ("win".equals(joinBidProduct.getBidResult())) {
				if (joinBidProduct.isGoOrder()) {
					Intent intent = new Intent(mContext, OrderDetailActivity.class);
					long orderId = joinBidProduct.getOrderId();
					intent.putExtra("orderId", String.valueOf(new BigDecimal(orderId).intValue()));
					// Request code 7001 is matched in onActivityResult to reload the list.
					mContext.startActivityForResult(intent, 7001);
				} else {
					gotoAuctionDetail(joinBidProduct);
				}
				return;
			}
			gotoAuctionDetail(joinBidProduct);
		});

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Set before the request, so that showLoading skips the dialog and finishRefresh
				// later closes the header.
				isRefresh = true;
				pageNo = 1;
				getBidProductList();
			}
		});

		// First load, for the default "all" tab on page 1, so a failure here shows the error page.
		getBidProductList();
	}

	private void gotoAuctionDetail(JoinBidProduct joinBidProduct) {
		// When the device is offline the tap is ignored, with no message.
		if (!NetWorkUtil.isNetworkAvailable(mContext)) return;
		Intent intent = new Intent(mContext, ProductDetailActivity.class);
		intent.putExtra("productId", String.valueOf(joinBidProduct.getProductId()));
		intent.putExtra("auctionActivityId", String.valueOf(joinBidProduct.getAuctionActivityId()));
		startActivity(intent);
	}

	private void initTab() {
		for (int i = 0; i < titleArray.length; i++) {
			if (i < titleArray.length) {
				tbHeader.addTab(tbHeader.newTab().setText(titleArray[i]));
			}
		}

		// Inset per side of each tab: half of what is left after 40dp is taken from one tab's
		// share of the screen. Example: on a 1080px screen where 40dp is 120px, (1080 / 4 - 120) /
		// 2 = 75px.
		int tabWidth = (DeviceUtil.getScreenPixelsWidth(mContext) / titleArray.length - DeviceUtil.dp2px(mContext, 40)) / 2;
		TabLayoutUtil.reflex(tbHeader, tabWidth, 0);
		tbHeader.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				changeTab(tab);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				// Reselecting the current tab reloads its first page, like a refresh but without
				// the header.
				changeTab(tab);
			}
		});
	}

	/**
	 * Maps the tab position to a bid type and reloads page 1. A position outside 0 to 3 keeps the
	 * previous type. isRefresh and isLoad are left as they are.
	 */
	private void changeTab(TabLayout.Tab tab) {
		int position = tab.getPosition();
		switch (position) {
			case 0:
				bidOrderType = BID_TYPE_ALL;
				break;
			case 1:
				bidOrderType = BID_TYPE_LEAD;
				break;
			case 2:
				bidOrderType = BID_TYPE_SUCCESS;
				break;
			case 3:
				bidOrderType = BID_TYPE_OUT;
				break;
		}
		pageNo = 1;
		getBidProductList();
	}

	/**
	 * Every load goes through here. It reads pageNo and bidOrderType at call time, so callers must
	 * set them first.
	 */
	private void getBidProductList() {
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			mPresenter.getAuctionJoinBidProductList(CoreApplication.getSyMemberId(), bidOrderType, pageNo);
		} else {
			// When offline, the dialog and the pull-to-refresh are closed. Only a first-page
			// request switches to the error page; a load-more is reported to the adapter as failed.
			MyUtil.clearLoadDialog();
			finishRefresh(false);
			if (pageNo == 1) {
				showError(null);
			} else if (isLoad) {
				isLoad = false;
				// pageNo is rolled back so the next load-more asks for the same page again.
				pageNo--;
				joinBidProductAdapter.loadMoreFail();
			}
		}
	}

	@Override
	public void showBidProductList(List<JoinBidProduct> joinBidProductList, boolean hasNext) {
		// Removed first so the footer is not added a second time when another last page arrives.
		joinBidProductAdapter.removeFooterView(footerView);

		this.hasNext = hasNext;

		// A first page with items replaces the data and scrolls to the top. A null or empty first
		// page shows the no-data view instead and does not call setNewData.
		if (pageNo == 1) {
			if (joinBidProductList != null && joinBidProductList.size() > 0) {
				llAuctionBidListNoData.setVisibility(View.GONE);
				rvProduct.setVisibility(View.VISIBLE);
				rvProduct.scrollToPosition(0);
				joinBidProductAdapter.setNewData(joinBidProductList);
			} else {
				showNoDataView();
			}

		} else {
			joinBidProductAdapter.addData(joinBidProductList);
		}

		finishRefresh(true);

		if (isLoad) {
			isLoad = false;
		}

		// The current load-more is ended first. Loading stays enabled only while hasNext is true,
		// and the footer marks the end of the list.
		joinBidProductAdapter.loadMoreComplete();
		joinBidProductAdapter.setEnableLoadMore(hasNext);

		if (!hasNext) {
			joinBidProductAdapter.addFooterView(footerView);
		}
	}

	private void showNoDataView() {
		rvProduct.setVisibility(View.GONE);
		llAuctionBidListNoData.setVisibility(View.VISIBLE);
	}

	/**
	 * Acts only while a pull-to-refresh is pending, so other loads leave the refresh header alone.
	 */
	private void finishRefresh(boolean isSuccess) {
		if (isRefresh) {
			isRefresh = false;
			refreshLayout.finishRefresh(isSuccess);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 7001 is the order-detail request started by an item click. A successful result reloads
		// page 1 of the current tab.
		if (resultCode == Activity.RESULT_OK && requestCode == 7001) {
			// 生成了竞拍订单
			pageNo = 1;
			getBidProductList();
		}
	}

	/**
	 * Called through the view binding for the iv_back and tv_go_auction views.
	 */
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_go_auction:
				goAuctionList();
				break;
		}
	}

	private void goAuctionList() {
		startActivity(new Intent(mContext, AuctionListActivity.class));
	}

	@Override
	public void showLoading() {
		// Until content has been shown, the ProgressLayout's own loading state is used. After that
		// a dialog appears, unless a pull-to-refresh header is already showing progress.
		if (!layoutProgress.isContent()) {
			layoutProgress.showLoading();
			if (layoutProgress.getVisibility() == View.INVISIBLE) {
				layoutProgress.setVisibility(View.VISIBLE);
			}
		} else {
			if (!isRefresh) {
				MyUtil.showLoadDialog(mContext);
			}
		}
	}

	@Override
	public void showContent() {
		// Both the layout state and the dialog are cleared, since showLoading may have used either
		// one.
		if (!layoutProgress.isContent()) {
			layoutProgress.showContent();
		}
		MyUtil.clearLoadDialog();
	}

	@Override
	public void showError(String msg) {
		MyUtil.clearLoadDialog();
		finishRefresh(false);

		if (isLoad) {
			isLoad = false;
			joinBidProductAdapter.loadMoreFail();
		}

		// Any failed request, including a load-more, switches to the error page. Its retry reloads
		// the current pageNo and bidOrderType, but only when the device is online.
		layoutProgress.showError(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (NetWorkUtil.isNetworkAvailable(mContext)) {
					getBidProductList();
				}
			}
		});
	}
}
