/*
 * Connects AccountBillActivity's four view fields to the views with matching ids under a source
 * view, which is the activity's decor view by default. Each lookup is required, so a missing id or
 * a wrong view type fails during binding instead of leaving a null field. unbind nulls the fields
 * and the stored target, and calling it a second time throws IllegalStateException.
 */
package cn.teldavel.symall.ui.mine.card.account_bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountBillActivity_ViewBinding implements Unbinder {
  private AccountBillActivity target;

  public AccountBillActivity_ViewBinding(AccountBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBillActivity_ViewBinding(AccountBillActivity target, View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvAccountBill = Utils.findRequiredViewAsType(source, R.id.rv_account_bill, "field 'rvAccountBill'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.refreshLayout = null;
    target.rvAccountBill = null;
    target.tvNull = null;
  }
}
