/*
 * Binds the views of a PreSellFragment layout onto the fragment's fields and wires its fare text
 * view to the fragment's onClick. unbind later nulls those fields and detaches the listener. The
 * constructor must run on an already inflated root, because every lookup is a required one that
 * fails when its id is missing. unbind may be called only once, and after it the fragment must not
 * touch the cleared fields.
 */
package cn.teldavel.symall.ui.product.detail.frg.type;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class PreSellFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private PreSellFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still clear the listener after tvDetailFare
   * has been nulled.
   */
  private View detailFareView;

  public PreSellFragment_ViewBinding(final PreSellFragment target, View source) {
    this.target = target;

    target.layoutDetailSavePrice = Utils.findRequiredViewAsType(source, R.id.layout_detail_save_price, "field 'layoutDetailSavePrice'", LinearLayout.class);
    target.tvDetailMarketPrice = Utils.findRequiredViewAsType(source, R.id.detail_market_price_tv, "field 'tvDetailMarketPrice'", TextView.class);
    target.tvDetailSavePrice = Utils.findRequiredViewAsType(source, R.id.detail_save_price_tv, "field 'tvDetailSavePrice'", TextView.class);
    target.flCommission = Utils.findRequiredViewAsType(source, R.id.fl_commission, "field 'flCommission'", FrameLayout.class);
    target.tvCommissionName = Utils.findRequiredViewAsType(source, R.id.tv_commission_name, "field 'tvCommissionName'", TextView.class);
    target.tvCommissionValue = Utils.findRequiredViewAsType(source, R.id.tv_commission_value, "field 'tvCommissionValue'", TextView.class);
    target.layoutDeposit = Utils.findRequiredViewAsType(source, R.id.layout_deposit, "field 'layoutDeposit'", LinearLayout.class);
    target.tvProductPreSellDeposit = Utils.findRequiredViewAsType(source, R.id.tv_product_pre_sell_deposit, "field 'tvProductPreSellDeposit'", TextView.class);
    target.tvProductPreSellTotal = Utils.findRequiredViewAsType(source, R.id.tv_product_pre_sell_total, "field 'tvProductPreSellTotal'", TextView.class);
    target.layoutDetailLabel = Utils.findRequiredViewAsType(source, R.id.layout_detail_label, "field 'layoutDetailLabel'", LinearLayout.class);
    target.tvPreSellEndTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_sell_end_time, "field 'tvPreSellEndTime'", TextView.class);
    target.tvPreSellSendTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_sell_send_time, "field 'tvPreSellSendTime'", TextView.class);
    // The fare view is looked up once as a plain View so that the same instance fills the typed
    // field and receives the listener. The description names both uses, so a failure message
    // points at either.
    View view = Utils.findRequiredView(source, R.id.detail_fare_tv, "field 'tvDetailFare' and method 'onClick'");
    target.tvDetailFare = Utils.castView(view, R.id.detail_fare_tv, "field 'tvDetailFare'", TextView.class);
    detailFareView = view;
    // The debouncing listener suppresses rapid repeated taps and forwards each accepted tap with
    // the tapped view, so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDetailPreSellBook = Utils.findRequiredViewAsType(source, R.id.tv_detail_pre_sell_book, "field 'tvDetailPreSellBook'", TextView.class);
    target.tvDetailFareMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_detail_fare_merchant_name, "field 'tvDetailFareMerchantName'", TextView.class);
  }

  @Override
  public void unbind() {
    PreSellFragment target = this.target;
    // A repeated unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDetailSavePrice = null;
    target.tvDetailMarketPrice = null;
    target.tvDetailSavePrice = null;
    target.flCommission = null;
    target.tvCommissionName = null;
    target.tvCommissionValue = null;
    target.layoutDeposit = null;
    target.tvProductPreSellDeposit = null;
    target.tvProductPreSellTotal = null;
    target.layoutDetailLabel = null;
    target.tvPreSellEndTime = null;
    target.tvPreSellSendTime = null;
    target.tvDetailFare = null;
    target.tvDetailPreSellBook = null;
    target.tvDetailFareMerchantName = null;

    // Removes the anonymous listener, which holds the fragment, so the view no longer refers back
    // to it.
    detailFareView.setOnClickListener(null);
    detailFareView = null;
  }
}
