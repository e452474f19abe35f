/*
 * Binds CommonFragment's view fields by id and connects three of them (the take-out cart button,
 * the fare note and the merchant name) to the fragment's onClick. Each clickable view is looked up
 * once, cast into its field and also kept in a field here. This lets unbind clear the fragment's
 * fields first and still detach the listeners afterwards. Every lookup is required, so a missing
 * id or wrong type fails during binding, and unbind may be called only once.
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

public class CommonFragment_ViewBinding implements Unbinder {
  private CommonFragment target;

  /**
   * These three references outlive the nulling of the fragment's fields in unbind and are used to
   * remove their listeners.
   */
  private View addToWmCartView;

  private View detailFareView;

  private View merchantNameView;

  public CommonFragment_ViewBinding(final CommonFragment target, View source) {
    this.target = target;

    View view;
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.detail_current_price_tv, "field 'tvCurrentPrice'", TextView.class);
    target.layoutDetailLabel = Utils.findRequiredViewAsType(source, R.id.layout_detail_label, "field 'layoutDetailLabel'", LinearLayout.class);
    target.flCommission = Utils.findRequiredViewAsType(source, R.id.fl_commission, "field 'flCommission'", FrameLayout.class);
    target.tvCommissionName = Utils.findRequiredViewAsType(source, R.id.tv_commission_name, "field 'tvCommissionName'", TextView.class);
    target.tvCommissionValue = Utils.findRequiredViewAsType(source, R.id.tv_commission_value, "field 'tvCommissionValue'", TextView.class);
    target.layoutDetailSavePrice = Utils.findRequiredViewAsType(source, R.id.layout_detail_save_price, "field 'layoutDetailSavePrice'", LinearLayout.class);
    target.tvDetailMarketPrice = Utils.findRequiredViewAsType(source, R.id.detail_market_price_tv, "field 'tvDetailMarketPrice'", TextView.class);
    target.tvDetailSavePrice = Utils.findRequiredViewAsType(source, R.id.detail_save_price_tv, "field 'tvDetailSavePrice'", TextView.class);
    // Each clickable view follows the same steps: find it, cast it into the field, remember it
    // here, then attach a debouncing listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.tv_add_to_wm_cart, "field 'tvAddToWmCart' and method 'onClick'");
    target.tvAddToWmCart = Utils.castView(view, R.id.tv_add_to_wm_cart, "field 'tvAddToWmCart'", TextView.class);
    addToWmCartView = view;
    // The debouncing listener filters rapid repeat taps. All three listeners call the same
    // onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_fare_tv, "field 'tvDetailFare' and method 'onClick'");
    target.tvDetailFare = Utils.castView(view, R.id.detail_fare_tv, "field 'tvDetailFare'", TextView.class);
    detailFareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTakeOutDescribe = Utils.findRequiredViewAsType(source, R.id.tv_take_out_describe, "field 'tvTakeOutDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_fare_merchant_name_tv, "field 'tvDetailFareMerchantName' and method 'onClick'");
    target.tvDetailFareMerchantName = Utils.castView(view, R.id.detail_fare_merchant_name_tv, "field 'tvDetailFareMerchantName'", TextView.class);
    merchantNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommonFragment target = this.target;
    // Rejects a second call with IllegalStateException; target is cleared before the fields so the
    // binding releases the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPrice = null;
    target.layoutDetailLabel = null;
    target.flCommission = null;
    target.tvCommissionName = null;
    target.tvCommissionValue = null;
    target.layoutDetailSavePrice = null;
    target.tvDetailMarketPrice = null;
    target.tvDetailSavePrice = null;
    target.tvAddToWmCart = null;
    target.tvDetailFare = null;
    target.tvTakeOutDescribe = null;
    target.tvDetailFareMerchantName = null;

    // Listeners are removed last, through the saved references, since the fragment's own fields
    // are already null at this point.
    addToWmCartView.setOnClickListener(null);
    addToWmCartView = null;
    detailFareView.setOnClickListener(null);
    detailFareView = null;
    merchantNameView.setOnClickListener(null);
    merchantNameView = null;
  }
}
