/*
 * Wires GiftCardOrderConfirmActivity's annotated fields to views found by id under a root view,
 * the window's decor view by default. Clicks on the buy and back views are sent to the activity's
 * onClick through debouncing listeners. The two clickable views are kept so unbind can detach
 * their listeners, and unbind works only once: a second call throws because the target has already
 * been cleared.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm;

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
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

public class GiftCardOrderConfirmActivity_ViewBinding implements Unbinder {
  private GiftCardOrderConfirmActivity target;

  @UiThread
  public GiftCardOrderConfirmActivity_ViewBinding(GiftCardOrderConfirmActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardOrderConfirmActivity_ViewBinding(GiftCardOrderConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the layout lacks the id or the view has
    // another type.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.ivGiftCard = Utils.findRequiredViewAsType(source, R.id.iv_gift_card, "field 'ivGiftCard'", RoundCornerImageView.class);
    target.rvGiftCardAmount = Utils.findRequiredViewAsType(source, R.id.rv_gift_card_amount, "field 'rvGiftCardAmount'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rvPaymentPlugin = Utils.findRequiredViewAsType(source, R.id.rv_payment_plugin, "field 'rvPaymentPlugin'", RecyclerView.class);
    target.tvGiftCardCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_card_count, "field 'tvGiftCardCount'", TextView.class);
    target.rvAmountTotal = Utils.findRequiredViewAsType(source, R.id.rv_amount_total, "field 'rvAmountTotal'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled,
    // which adds a guard against double taps on buy on top of tvBuy's enabled flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // iv_back has no field in the activity; only the view is kept here so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardOrderConfirmActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.ivGiftCard = null;
    target.rvGiftCardAmount = null;
    target.tvDesc = null;
    target.rvPaymentPlugin = null;
    target.tvGiftCardCount = null;
    target.rvAmountTotal = null;
    target.tvBuy = null;

    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }

  private View tvBuyView;
  private View ivBackView;
}
