/*
 * Shows a card's point history one month per request in a pull-to-refresh list, with each month
 * able to expand into its entries. A first load or refresh sends an empty month, then replaces the
 * list with the returned month, opened. Load-more sends the previous response's lastMonth and
 * appends the result. The isRefresh and isLoad flags record which gesture started the pending
 * request. The presenter's callbacks clear those flags and end the matching refresh or load
 * animation.
 */
package cn.teldavel.symall.ui.group_member.point.detail.frg.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MallPointFragment extends BaseMVPFragment<MallPointPresenter>
		implements MallPointContract.IMallPointView {

	/**
	 * These views are assigned by MallPointFragment_ViewBinding and are set back to null on
	 * unbind.
	 */
	SmartRefreshLayout refreshLayout;
	ProgressLayout layoutProgress;
	NestedScrollView mNestedScrollView;
	RecyclerView rvMallPoint;
	LinearLayout llFooterView;
	TextView tvMore;

	private String cardNo;
	/**
	 * A null or empty month asks for the latest month and also tells showMallPointMonth to replace
	 * the list rather than append to it.
	 */
	private String month;
	/**
	 * This is the last month received; its lastMonth is the cursor for the next load-more request.
	 */
	private MallPointMonth pointMonth;
	private MallPointMonthAdapter monthAdapter;
	
	/**
	 * hasNext comes from the last response and gates load-more. hasLoad stops initData from
	 * repeating the first load until setHasLoad(false) resets it.
	 */
	private boolean hasNext;
	private boolean hasLoad;
	private boolean isRefresh = false;
	private boolean isLoad = false;

	public static MallPointFragment newInstance(String cardNo) {
		MallPointFragment fragment = new MallPointFragment();
		Bundle args = new Bundle();
		args.putString("cardNo", cardNo);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() { return R.layout.point_mall_frg; }

	@Override
	protected MallPointPresenter getPresenter() {
		return new MallPointPresenter(mContext, this);
	}

	@Override
	protected void initEventAndData() {
		super.initEventAndData();
		// Without arguments, cardNo stays null unless setCardNo is called.
		if (getArguments() != null) {
			cardNo = getArguments().getString("cardNo");
		}

		monthAdapter = new MallPointMonthAdapter();
		rvMallPoint.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		rvMallPoint.setAdapter(monthAdapter);

		setListener();
	}

	private void setListener() {
		refreshLayout.setOnRefreshListener (layout -> {
			isRefresh = true;
			// Clearing month makes the request ask for the latest month, and the answer replaces
			// the whole list.
			month = "";
			getMallPointByMonth();
		});

		refreshLayout.setOnLoadMoreListener(layout -> {
			if (hasNext) {
				if (pointMonth != null) {
					// The requested month becomes non-empty, so showMallPointMonth appends the
					// answer below the months already shown.
					month = pointMonth.getLastMonth();
				}
				isLoad = true;
				getMallPointByMonth();
			}
		});

		monthAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			MallPointMonth pointMonth = monthAdapter.getData().get(position);
			// The month object is toggled in place. The full redraw makes the month adapter show
			// or hide that month's entry list according to isOpen.
			pointMonth.setOpen(!pointMonth.isOpen());
			monthAdapter.getData().set(position, pointMonth);
			monthAdapter.notifyDataSetChanged();
		});
	}

	public void initData() {
		if (!hasLoad) {
			getMallPointByMonth();
		}
	}

	/**
	 * With no network, a refresh is ended as failed and the first page shows the error layout. A
	 * load-more request is ended as failed.
	 */
	private void getMallPointByMonth() {
		if (NetWorkUtil.isNetworkAvailable(mContext)) {
			if (isLoad) {
				// The footer hint is hidden while the next month is loading; showMallPointMonth
				// shows it again.
				llFooterView.setVisibility(View.GONE);
			}
			mPresenter.getMallPointByMonth(cardNo, month);
		} else if (isRefresh) {
			isRefresh = false;
			refreshLayout.finishRefresh(false);
		} else if (isLoad) {
			isLoad = false;
			refreshLayout.finishLoadMore(false);
		} else if(TextUtils.isEmpty(month)){
			showError(null);
		}
	}

	@Override
	public void showMallPointMonth(MallPointMonth pointMonth, boolean hasNext) {
		// This is set first, so later initData calls skip the request even if the rest of this
		// method fails.
		hasLoad = true;
		this.hasNext = hasNext;
		this.pointMonth = pointMonth;

		if (isRefresh) {
			isRefresh = false;
			refreshLayout.finishRefresh();
		}
		loadFinish();

		// If the list is replaced, the single month is forced open. If the answer is appended, it
		// keeps the open state it was parsed with.
		if (TextUtils.isEmpty(month)) {
			List<MallPointMonth> list = new ArrayList<>();
			pointMonth.setOpen(true);
			list.add(pointMonth);
			monthAdapter.setNewData(list);
		} else {
			monthAdapter.addData(pointMonth);
		}
		// Scrolls to the full content height as it stands 500 ms from now, so the newly bound rows
		// are included.
		scrollToBottom();

		llFooterView.setVisibility(View.VISIBLE);
		// At the end of the data the footer says only the last two years of point details can be
		// viewed. Otherwise it prompts the user to swipe up for more.
		if (!hasNext) {
			tvMore.setText("只能查近2年的积分明细");
		} else {
			tvMore.setText("向上滑动 查看更多");
		}
		// Turning off the load-more gesture at the end of the data keeps it from firing again.
		refreshLayout.setEnableLoadMore(hasNext);
	}

	private void scrollToBottom() {
		mNestedScrollView.postDelayed(new Runnable() {
			@Override
			public void run() {
				mNestedScrollView.smoothScrollTo(0, mNestedScrollView.getChildAt(0).getHeight());
			}
		}, 500);
	}

	@Override
	public void showLoading() {
		// The progress layout is shown only before content has first appeared, so later requests
		// do not cover the list.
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
		// A refresh still pending here brought no month (a refused or empty answer).
		if (isRefresh) {
			isRefresh = false;
			refreshLayout.finishRefresh(false);
		}
		loadFinish();
	}

	@Override
	public void showError(String msg) {
		if (isRefresh) {
			isRefresh = false;
			refreshLayout.finishRefresh(false);
		}
		loadFinish();
		// Retry re-runs the request with the current month and flags.
		layoutProgress.showError(view -> getMallPointByMonth());
	}

	/**
	 * This acts only when a load-more is pending. It clears the presenter's load dialog and ends
	 * the load animation as successful.
	 */
	private void loadFinish() {
		if (isLoad) {
			isLoad = false;
			mPresenter.clearLoadDialog();
			refreshLayout.finishLoadMore();
		}
	}

	public void setHasLoad(boolean hasLoad) {
		this.hasLoad = hasLoad;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	/**
	 * Each row is one month: a header with its paid and earned totals, and an inner list of that
	 * month's entries.
	 */
	private static class MallPointMonthAdapter extends BaseQuickAdapter<MallPointMonth, BaseViewHolder> {

		public MallPointMonthAdapter() {
			super(R.layout.point_month_item);
		}

		@Override
		protected void convert(BaseViewHolder helper, MallPointMonth item) {
			helper.setText(R.id.tv_month, item.getThisMonth());
			TextView tvPointChange = helper.getView(R.id.tv_point_change);
			RecyclerView rvPoint = helper.getView(R.id.rv_point);

			String pay = item.getPayIntegral();
			String join = " " + item.getJoinChar() + " ";
			String income = item.getIncomeIntegral();
			// For example, pay "-20", joinChar "/" and income "+50" give "-20 / +50".
			String totalChange = pay + join + income;

			SpannableStringBuilder ssb = new SpannableStringBuilder(totalChange);
			ForegroundColorSpan colorSpanPay = new ForegroundColorSpan(Color.parseColor("#7BAA80"));
			ForegroundColorSpan colorSpanIncome = new ForegroundColorSpan(Color.parseColor("#FF2741"));
			ssb.setSpan(colorSpanPay, 0, pay.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// In the example, pay is coloured from 0 to 3. The income colour starts at indexOf(" /
			// ")+2 = 5, which is just past a one-character joinChar, and runs to the end.
			ssb.setSpan(colorSpanIncome, totalChange.indexOf(join) + 2, totalChange.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvPointChange.setText(ssb);
			tvPointChange.setSelected(item.isOpen());

			// A fresh inner adapter is created on each bind and filled with the month's items.
			MallPointAdapter adapter = new MallPointAdapter();
			rvPoint.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
			rvPoint.setAdapter(adapter);

			adapter.setNewData(item.getItems());
			rvPoint.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);

			// Taps on the month header reach the fragment's child-click listener, which toggles
			// the month open or closed.
			helper.addOnClickListener(R.id.ll_month);
		}
	}

	public static class MallPointAdapter extends BaseQuickAdapter<MallPoint, BaseViewHolder> {
		public MallPointAdapter() {
			super(R.layout.point_mall_item);
		}

		@Override
		protected void convert(BaseViewHolder helper, MallPoint item) {
			helper.setText(R.id.tv_content, item.getContent())
					.setText(R.id.tv_change, item.getChangeIntegral())
					.setText(R.id.tv_change_date, item.getTime());
			TextView tvPointChange = helper.getView(R.id.tv_change);
			// The selected state marks a positive change so the layout can style it differently.
			tvPointChange.setSelected(item.isPositiveNumber());
			// The divider is hidden under the last entry only.
			helper.getView(R.id.view_divider).setVisibility(getData().size() - 1 == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);
		}
	}

}
