/*
 * Binds the views of the SeaAmoyFragment layout onto its package-private fields when created with
 * the fragment and its inflated root, and nulls them again in unbind. No listeners are attached,
 * so unbind only clears fields. Every lookup is required and fails on a missing id, and unbind
 * throws if called twice.
 */
package cn.teldavel.symall.ui.product.detail.frg.type;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class SeaAmoyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SeaAmoyFragment target;

  public SeaAmoyFragment_ViewBinding(SeaAmoyFragment target, View source) {
    this.target = target;

    // Each description string names its target field, so a missing or wrongly typed view reports
    // which field it was meant for.
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.detail_current_price_tv, "field 'tvCurrentPrice'", TextView.class);
    target.layoutDetailLabel = Utils.findRequiredViewAsType(source, R.id.layout_detail_label, "field 'layoutDetailLabel'", LinearLayout.class);
    target.layoutDetailSavePrice = Utils.findRequiredViewAsType(source, R.id.layout_detail_save_price, "field 'layoutDetailSavePrice'", LinearLayout.class);
    target.tvDetailMarketPrice = Utils.findRequiredViewAsType(source, R.id.detail_market_price_tv, "field 'tvDetailMarketPrice'", TextView.class);
    target.tvDetailSavePrice = Utils.findRequiredViewAsType(source, R.id.detail_save_price_tv, "field 'tvDetailSavePrice'", TextView.class);
    target.flCommission = Utils.findRequiredViewAsType(source, R.id.fl_commission, "field 'flCommission'", FrameLayout.class);
    target.tvCommissionName = Utils.findRequiredViewAsType(source, R.id.tv_commission_name, "field 'tvCommissionName'", TextView.class);
    target.tvCommissionValue = Utils.findRequiredViewAsType(source, R.id.tv_commission_value, "field 'tvCommissionValue'", TextView.class);
    target.recipientTimeTv = Utils.findRequiredViewAsType(source, R.id.detail_seamoy_recipient_time_tv, "field 'recipientTimeTv'", TextView.class);
    target.seaAmoyMerchantNameTv = Utils.findRequiredViewAsType(source, R.id.detail_seamoy_merchant_name_tv, "field 'seaAmoyMerchantNameTv'", TextView.class);
    target.seaAmoyTaxFeeTv = Utils.findRequiredViewAsType(source, R.id.detail_seamoy_taxfee_tv, "field 'seaAmoyTaxFeeTv'", TextView.class);
    target.seaAmoyCiqTv = Utils.findRequiredViewAsType(source, R.id.detail_seamoy_ciq_tv, "field 'seaAmoyCiqTv'", TextView.class);
    target.seaAmoyCountryTv = Utils.findRequiredViewAsType(source, R.id.detail_seamoy_country_tv, "field 'seaAmoyCountryTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SeaAmoyFragment target = this.target;
    // This guard makes a repeated unbind fail loudly instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, so code such as
    // initEventAndData must not run once unbind has run.
    target.tvCurrentPrice = null;
    target.layoutDetailLabel = null;
    target.layoutDetailSavePrice = null;
    target.tvDetailMarketPrice = null;
    target.tvDetailSavePrice = null;
    target.flCommission = null;
    target.tvCommissionName = null;
    target.tvCommissionValue = null;
    target.recipientTimeTv = null;
    target.seaAmoyMerchantNameTv = null;
    target.seaAmoyTaxFeeTv = null;
    target.seaAmoyCiqTv = null;
    target.seaAmoyCountryTv = null;
  }
}
