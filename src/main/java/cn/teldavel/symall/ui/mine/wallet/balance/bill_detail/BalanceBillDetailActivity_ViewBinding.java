/*
 * Connects BalanceBillDetailActivity to its layout. The constructor looks up the three amount text
 * views and the detail list by id and routes back-button clicks to onClick. unbind reverses all of
 * it. The binding keeps the activity and the back view so that unbind can clear the fields and
 * detach the listener, and unbind may run only once.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.bill_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class BalanceBillDetailActivity_ViewBinding implements Unbinder {
  private BalanceBillDetailActivity target;

  private View ivBackView;

  @UiThread
  public BalanceBillDetailActivity_ViewBinding(BalanceBillDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceBillDetailActivity_ViewBinding(final BalanceBillDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.tvPrefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'tvPrefix'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvSuffix = Utils.findRequiredViewAsType(source, R.id.tv_suffix, "field 'tvSuffix'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceBillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrefix = null;
    target.tvAmount = null;
    target.tvSuffix = null;
    target.mRecycleView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
