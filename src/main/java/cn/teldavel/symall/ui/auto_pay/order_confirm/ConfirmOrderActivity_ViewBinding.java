/*
 * Binds the confirmation screen's views to its fields by resource id and routes clicks on the
 * member card row, the coupon row and the submit button to its onClick method. The constructor
 * must run before the screen touches any bound field. The binding keeps its own references to the
 * three clickable views so that unbind can detach their listeners. Unbind also nulls every field
 * it set and refuses a second call.
 */
package cn.teldavel.symall.ui.auto_pay.order_confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ConfirmOrderActivity target;

  private View layoutCardView;

  private View layoutCouponView;

  private View submitOrderView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Without an explicit root, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent from the
    // layout, so layout and field list must stay in step.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'", TextView.class);
    target.tvProductQuantity = Utils.findRequiredViewAsType(source, R.id.tv_product_quantity, "field 'tvProductQuantity'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_member_card, "field 'layoutCard' and method 'onClick'");
    target.layoutCard = Utils.castView(view, R.id.layout_member_card, "field 'layoutCard'", LinearLayout.class);
    layoutCardView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a fast double tap on submit
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvCardDescribe = Utils.findRequiredViewAsType(source, R.id.tv_card_describe, "field 'tvCardDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon' and method 'onClick'");
    target.layoutCoupon = Utils.castView(view, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
    layoutCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponDescribe = Utils.findRequiredViewAsType(source, R.id.tv_coupon_describe, "field 'tvCouponDescribe'", TextView.class);
    target.rvPromotion = Utils.findRequiredViewAsType(source, R.id.rv_promotion, "field 'rvPromotion'", RecyclerView.class);
    target.layoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'layoutPoint'", LinearLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.cbSelectedPoint = Utils.findRequiredViewAsType(source, R.id.cb_selected_point, "field 'cbSelectedPoint'", CheckBox.class);
    target.tvTotalMessage = Utils.findRequiredViewAsType(source, R.id.tv_total_message, "field 'tvTotalMessage'", TextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onClick'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    submitOrderView = view;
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
    ConfirmOrderActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.tvWarehouseName = null;
    target.tvProductQuantity = null;
    target.rvProduct = null;
    target.layoutCard = null;
    target.tvCard = null;
    target.tvCardDescribe = null;
    target.layoutCoupon = null;
    target.tvCoupon = null;
    target.tvCouponDescribe = null;
    target.rvPromotion = null;
    target.layoutPoint = null;
    target.tvPoint = null;
    target.cbSelectedPoint = null;
    target.tvTotalMessage = null;
    target.tvPromotionPrice = null;
    target.tvSubmitOrder = null;

    // Listeners are removed from the kept views before those references are dropped, so no click
    // can reach the activity after unbinding.
    layoutCardView.setOnClickListener(null);
    layoutCardView = null;
    layoutCouponView.setOnClickListener(null);
    layoutCouponView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
  }
}
