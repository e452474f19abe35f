/*
 * Connects WalletRechargeDetailActivity to its layout. The constructors look up the progress
 * layout, three text views and the list by id and store them in the activity's fields, then attach
 * a click listener on the back icon that forwards to the activity's onClick. unbind reverses this
 * by clearing those fields and the listener, and it can succeed only once.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class WalletRechargeDetailActivity_ViewBinding implements Unbinder {
  private WalletRechargeDetailActivity target;

  private View viewBack;

  @UiThread
  public WalletRechargeDetailActivity_ViewBinding(WalletRechargeDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletRechargeDetailActivity_ViewBinding(final WalletRechargeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.tvRechargeName = Utils.findRequiredViewAsType(source, R.id.tv_recharge_name, "field 'tvRechargeName'", TextView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'", TextView.class);
    target.tvRechargeStatus = Utils.findRequiredViewAsType(source, R.id.tv_recharge_status, "field 'tvRechargeStatus'", TextView.class);
    target.rvRechargeItem = Utils.findRequiredViewAsType(source, R.id.rv_recharge_item, "field 'rvRechargeItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener ignores clicks that arrive right after one it has just handled, so
    // rapid taps do not run back twice.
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
    WalletRechargeDetailActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.tvRechargeName = null;
    target.tvRechargeAmount = null;
    target.tvRechargeStatus = null;
    target.rvRechargeItem = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
