/*
 * Binds the payment channel screen with Butter Knife: the constructor looks up each required view
 * in the source view, writes it into the activity's fields, and attaches debounced click listeners
 * that all forward to the activity's single onClick. unbind is meant to run once after binding; it
 * nulls the activity fields and detaches the three listeners, and a second call throws.
 */
package cn.teldavel.symall.ui.pay.channel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class PaymentChannelActivity_ViewBinding implements Unbinder {
  private PaymentChannelActivity target;

  private View viewLlMorePlugin;

  private View viewBtnGoPay;

  private View viewIvBack;

  public PaymentChannelActivity_ViewBinding(PaymentChannelActivity target) {
    // With no source view given, lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentChannelActivity_ViewBinding(final PaymentChannelActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the quoted field when the id is missing or
    // the view has another type.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.tvCashierAmountName = Utils.findRequiredViewAsType(source, R.id.tv_cashier_amount_name, "field 'tvCashierAmountName'", TextView.class);
    target.tvCashierAmount = Utils.findRequiredViewAsType(source, R.id.tv_cashier_amount, "field 'tvCashierAmount'", TextView.class);
    target.llCashierTime = Utils.findRequiredViewAsType(source, R.id.ll_cashier_time, "field 'llCashierTime'", LinearLayout.class);
    target.tvCashierTimePrefix = Utils.findRequiredViewAsType(source, R.id.tv_cashier_time_prefix, "field 'tvCashierTimePrefix'", TextView.class);
    target.tvCashierTime = Utils.findRequiredViewAsType(source, R.id.tv_cashier_time, "field 'tvCashierTime'", TextView.class);
    target.rvPaymentPlugin = Utils.findRequiredViewAsType(source, R.id.rv_payment_plugin, "field 'rvPaymentPlugin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_more_plugin, "field 'llMorePlugin' and method 'onClick'");
    target.llMorePlugin = Utils.castView(view, R.id.ll_more_plugin, "field 'llMorePlugin'", LinearLayout.class);
    // The raw view is kept so unbind can remove its listener even after the activity field is
    // cleared.
    viewLlMorePlugin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'btnGoPay' and method 'onClick'");
    target.btnGoPay = Utils.castView(view, R.id.btn_go_pay, "field 'btnGoPay'", Button.class);
    viewBtnGoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back icon has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentChannelActivity target = this.target;
    // Clearing target first makes any second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.tvCashierAmountName = null;
    target.tvCashierAmount = null;
    target.llCashierTime = null;
    target.tvCashierTimePrefix = null;
    target.tvCashierTime = null;
    target.rvPaymentPlugin = null;
    target.llMorePlugin = null;
    target.btnGoPay = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewLlMorePlugin.setOnClickListener(null);
    viewLlMorePlugin = null;
    viewBtnGoPay.setOnClickListener(null);
    viewBtnGoPay = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
