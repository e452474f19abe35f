/*
 * Attaches the fragment's views once its layout is inflated: each id is looked up and cast onto a
 * fragment field, and tv_search is wired to the fragment's onClick. Binding happens once, in the
 * constructor. Unbind reverses it by nulling the fields and detaching the listener, and a second
 * unbind throws because target is already null.
 */
package cn.teldavel.symall.ui.order.list.frg.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderCommonFragment_ViewBinding implements Unbinder {
	private OrderCommonFragment target;

	private View viewTvSearch;

	@UiThread
	public OrderCommonFragment_ViewBinding(OrderCommonFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with the quoted field name when an id is missing or has the
		// wrong type.
		target.cetSearchWord = Utils.findRequiredViewAsType(source, R.id.cet_search_word, "field 'cetSearchWord'", ClearCommonEditText.class);
		target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
		target.tlOrderCommonList = Utils.findRequiredViewAsType(source, R.id.tl_order_common_list, "field 'tlOrderCommonList'", TabLayout.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		target.rvOrderCommon = Utils.findRequiredViewAsType(source, R.id.rv_order_common, "field 'rvOrderCommon'", RecyclerView.class);
		target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
		viewTvSearch = view;
		// Butter Knife's debouncing listener ignores rapid repeat clicks, so a double tap runs a
		// single search.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		OrderCommonFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields so the check above catches a repeated call.
		this.target = null;

		target.cetSearchWord = null;
		target.layoutProgress = null;
		target.tlOrderCommonList = null;
		target.smartRefreshLayout = null;
		target.rvOrderCommon = null;
		target.llNoData = null;
		// Removing the listener drops its reference to the fragment.
		viewTvSearch.setOnClickListener(null);
		viewTvSearch = null;
	}
}
