/*
 * Binds GiftCardOrderListActivity's views by id and wires its back button. The constructor fills
 * the activity's view fields through required lookups, which fail if an id is missing or has the
 * wrong type. Back-button clicks go through a debouncing listener to the activity's onClick.
 * unbind undoes this once: it nulls the fields and the click listener, and a second call throws.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.list;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiftCardOrderListActivity_ViewBinding implements Unbinder {
  private GiftCardOrderListActivity target;

  private View viewIvBack;

  @UiThread
  public GiftCardOrderListActivity_ViewBinding(GiftCardOrderListActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardOrderListActivity_ViewBinding(final GiftCardOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tlGiftCardOrderList = Utils.findRequiredViewAsType(source, R.id.tl_gift_card_order_list, "field 'tlGiftCardOrderList'", TabLayout.class);
    target.rvGiftCardOrderList = Utils.findRequiredViewAsType(source, R.id.rv_gift_card_order_list, "field 'rvGiftCardOrderList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.refreshLayout = null;
    target.tlGiftCardOrderList = null;
    target.rvGiftCardOrderList = null;
    target.llNoData = null;

    // The view is kept in a field only so that its listener can be removed here.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
