/*
 * Binds BargainFragment's view fields to the inflated layout by id and routes taps on the fee text
 * to the fragment's onClick. Every view is looked up as required, so a missing or mistyped id
 * fails at bind time rather than later. unbind reverses this by nulling each field and detaching
 * the fee listener, and it may be called only once.
 */
package cn.teldavel.symall.ui.product.detail.frg.type;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class BargainFragment_ViewBinding implements Unbinder {
  private BargainFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own tvFee field has been
   * cleared.
   */
  private View feeView;

  public BargainFragment_ViewBinding(final BargainFragment target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.llSavePrice = Utils.findRequiredViewAsType(source, R.id.ll_save_price, "field 'llSavePrice'", LinearLayout.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.detail_market_price_tv, "field 'tvMarketPrice'", TextView.class);
    target.tvSavePrice = Utils.findRequiredViewAsType(source, R.id.detail_save_price_tv, "field 'tvSavePrice'", TextView.class);
    target.flCommission = Utils.findRequiredViewAsType(source, R.id.fl_commission, "field 'flCommission'", FrameLayout.class);
    target.tvCommissionName = Utils.findRequiredViewAsType(source, R.id.tv_commission_name, "field 'tvCommissionName'", TextView.class);
    target.tvCommissionValue = Utils.findRequiredViewAsType(source, R.id.tv_commission_value, "field 'tvCommissionValue'", TextView.class);
    // The fee view is found once and serves as both the tvFee field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_fee, "field 'tvFee' and method 'onClick'");
    target.tvFee = Utils.castView(view, R.id.tv_fee, "field 'tvFee'", TextView.class);
    feeView = view;
    // Butter Knife's debouncing listener filters rapid repeat taps, so a quick burst of taps
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.ivBargain = Utils.findRequiredViewAsType(source, R.id.iv_bargain, "field 'ivBargain'", ImageView.class);
  }

  @Override
  public void unbind() {
    BargainFragment target = this.target;
    // Rejects a second call; clearing target first also drops this binding's reference to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.llLabel = null;
    target.llSavePrice = null;
    target.tvMarketPrice = null;
    target.tvSavePrice = null;
    target.flCommission = null;
    target.tvCommissionName = null;
    target.tvCommissionValue = null;
    target.tvFee = null;
    target.tvMerchantName = null;
    target.ivBargain = null;

    // Detaches the listener so the view no longer holds the fragment through the anonymous class.
    feeView.setOnClickListener(null);
    feeView = null;
  }
}
