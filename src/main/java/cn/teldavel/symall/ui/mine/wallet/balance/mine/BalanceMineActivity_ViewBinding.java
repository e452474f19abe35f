/*
 * Connects BalanceMineActivity to its layout. The constructor fills every view field the activity
 * reads, searching under the given root, and routes clicks on the recharge text and the back
 * button to the activity's onClick. The two clickable views are kept so that unbind can detach
 * their listeners after clearing the target's fields. unbind drops the target first and throws if
 * it is called again.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceMineActivity_ViewBinding implements Unbinder {
  private BalanceMineActivity target;

  private View tvRechargeView;

  private View ivBackView;

  @UiThread
  public BalanceMineActivity_ViewBinding(BalanceMineActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceMineActivity_ViewBinding(final BalanceMineActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, and the
    // message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.llMineBalance = Utils.findRequiredViewAsType(source, R.id.ll_mine_balance, "field 'llMineBalance'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // tv_recharge is found once and serves both as the tvRecharge field and as a click target, so
    // castView checks its type separately.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap opens one recharge screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_balance_mine, "field 'mRecyclerView'", RecyclerView.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The back button has no field in the activity, so only its click is wired and the view is
    // kept just for unbind.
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
    BalanceMineActivity target = this.target;
    // A second unbind finds the target already null and fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.layoutProgress = null;
    target.llMineBalance = null;
    target.tvName = null;
    target.tvAmount = null;
    target.tvRecharge = null;
    target.mRecyclerView = null;
    target.llFooter = null;

    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
