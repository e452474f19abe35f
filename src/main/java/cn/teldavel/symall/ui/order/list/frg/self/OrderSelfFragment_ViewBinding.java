/*
 * Connects OrderSelfFragment's annotated fields to views in its layout and routes taps on
 * tv_search to the fragment's onClick. The constructor fills each field by id and attaches the
 * click listener. unbind nulls those fields and detaches the listener, and it may run only once
 * per binding.
 */
package cn.teldavel.symall.ui.order.list.frg.self;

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

public class OrderSelfFragment_ViewBinding implements Unbinder {
  private OrderSelfFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View tvSearchView;

  @UiThread
  public OrderSelfFragment_ViewBinding(final OrderSelfFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or has another view type, and the message
    // names the field.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.cetSearchWord = Utils.findRequiredViewAsType(source, R.id.cet_search_word, "field 'cetSearchWord'", ClearCommonEditText.class);
    target.tlOrderSelfList = Utils.findRequiredViewAsType(source, R.id.tl_order_self_list, "field 'tlOrderSelfList'", TabLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvOrderSelf = Utils.findRequiredViewAsType(source, R.id.rv_order_self, "field 'rvOrderSelf'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession before it calls
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSelfFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.cetSearchWord = null;
    target.tlOrderSelfList = null;
    target.smartRefreshLayout = null;
    target.rvOrderSelf = null;
    target.llNoData = null;

    // Removing the listener stops the search view from referring to the fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
