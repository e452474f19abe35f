/*
 * Connects TicketActivateActivity's coupon-code field and its two click targets to the layout
 * views. The constructor looks up each view by id and stores the text field on the activity. It
 * attaches listeners that forward clicks to onClick. unbind undoes this and can run only once.
 */
package cn.teldavel.symall.ui.home.ticket.activate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.ClearAbleEditText;

public class TicketActivateActivity_ViewBinding implements Unbinder {
  private TicketActivateActivity target;

  private View ivActivateCouponView;
  private View tvActivateView;

  public TicketActivateActivity_ViewBinding(TicketActivateActivity target) {
    // Uses the window's decor view as the root to search, so it works only after the layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public TicketActivateActivity_ViewBinding(final TicketActivateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a ClearAbleEditText.
    target.viewCouponCode = Utils.findRequiredViewAsType(source, R.id.view_coupon_code, "field 'viewCouponCode'", ClearAbleEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_activate_coupon, "method 'onClick'");
    ivActivateCouponView = view;
    // A DebouncingOnClickListener ignores clicks that arrive too quickly after another one, so a
    // double tap does not activate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activate, "method 'onClick'");
    tvActivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TicketActivateActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCouponCode = null;

    // Removes the listeners so the views stop holding a reference to the activity.
    ivActivateCouponView.setOnClickListener(null);
    ivActivateCouponView = null;
    tvActivateView.setOnClickListener(null);
    tvActivateView = null;
  }
}
