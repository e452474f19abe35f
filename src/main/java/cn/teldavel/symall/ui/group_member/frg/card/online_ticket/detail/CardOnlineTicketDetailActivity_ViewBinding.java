/*
 * Butter Knife binder that fills the activity's view fields from a root view and wires the back
 * button to onClick. Each lookup uses Utils.findRequiredView or findRequiredViewAsType, which
 * fails and names the given field or method description when the id is missing or has the wrong
 * type. unbind reverses the work: it nulls every field and detaches the click listener. It can run
 * only once, because the cleared target marks the binding as spent.
 */
package cn.teldavel.symall.ui.group_member.frg.card.online_ticket.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class CardOnlineTicketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind sets it to null.
   */
  private CardOnlineTicketDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View viewBack;

  public CardOnlineTicketDetailActivity_ViewBinding(CardOnlineTicketDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CardOnlineTicketDetailActivity_ViewBinding(final CardOnlineTicketDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.tvMid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tvMid'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tvHeaderName'", TextView.class);
    target.tvHeaderCode = Utils.findRequiredViewAsType(source, R.id.tv_header_code, "field 'tvHeaderCode'", TextView.class);
    target.tvHeaderPrice = Utils.findRequiredViewAsType(source, R.id.tv_header_price, "field 'tvHeaderPrice'", TextView.class);
    target.tvHeaderQuantity = Utils.findRequiredViewAsType(source, R.id.tv_header_quantity, "field 'tvHeaderQuantity'", TextView.class);
    target.tvHeaderAmount = Utils.findRequiredViewAsType(source, R.id.tv_header_amount, "field 'tvHeaderAmount'", TextView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_amount, "field 'rvAmount'", RecyclerView.class);
    target.tvActualAmountName = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount_name, "field 'tvActualAmountName'", TextView.class);
    target.tvActualAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount_value, "field 'tvActualAmountValue'", TextView.class);
    // The "method 'onClick'" text is used only in the failure message if iv_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one quick double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CardOnlineTicketDetailActivity target = this.target;
    // A second call to unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.layoutProgress = null;
    target.tvMid = null;
    target.tvNo = null;
    target.tvTime = null;
    target.llHeader = null;
    target.tvHeaderName = null;
    target.tvHeaderCode = null;
    target.tvHeaderPrice = null;
    target.tvHeaderQuantity = null;
    target.tvHeaderAmount = null;
    target.llProduct = null;
    target.rvProduct = null;
    target.llAmount = null;
    target.rvAmount = null;
    target.tvActualAmountName = null;
    target.tvActualAmountValue = null;

    // Removes the listener, which captures target, so the back view no longer points to the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
