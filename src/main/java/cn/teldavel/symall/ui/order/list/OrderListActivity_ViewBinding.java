/*
 * Binds OrderListActivity's views by id. The two tab TextViews are assigned to its fields, and a
 * click listener on each of the three views forwards to target.onClick. unbind() undoes this by
 * clearing the fields, listeners and held views.
 */
package cn.teldavel.symall.ui.order.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View tvOrderView;
  private View tvSelfOrderView;
  private View ivBackView;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self_order, "field 'tvSelfOrder' and method 'onClick'");
    target.tvSelfOrder = Utils.castView(view, R.id.tv_self_order, "field 'tvSelfOrder'", TextView.class);
    tvSelfOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button has no field on the target; only its listener is bound and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvSelfOrder = null;

    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvSelfOrderView.setOnClickListener(null);
    tvSelfOrderView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
