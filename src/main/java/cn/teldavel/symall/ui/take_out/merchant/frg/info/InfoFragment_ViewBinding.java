/*
 * Butter Knife binding for InfoFragment: the constructor looks up every view field by id in the
 * source view and wires the phone text's click to InfoFragment.onClick. unbind reverses this,
 * clearing the fields and the listener. Calling unbind twice throws.
 */
package cn.teldavel.symall.ui.take_out.merchant.frg.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the fragment's field is
   * cleared.
   */
  private View view2131298955;

  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
    target.merchantIntroBanner = Utils.findRequiredViewAsType(source, R.id.merchant_intro_banner, "field 'merchantIntroBanner'", BGABanner.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    // Looked up once and reused for both the field and the listener. The description names the
    // field and the method for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onClick'");
    target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view2131298955 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the dialer only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llMerchantAbout = Utils.findRequiredViewAsType(source, R.id.ll_merchant_about, "field 'llMerchantAbout'", LinearLayout.class);
    target.tvMerchantAbout = Utils.findRequiredViewAsType(source, R.id.tv_merchant_about, "field 'tvMerchantAbout'", TextView.class);
    target.layoutNoInfo = Utils.findRequiredViewAsType(source, R.id.layout_no_info, "field 'layoutNoInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    // target is cleared below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutInfo = null;
    target.merchantIntroBanner = null;
    target.tvDeliveryTime = null;
    target.tvService = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.llMerchantAbout = null;
    target.tvMerchantAbout = null;
    target.layoutNoInfo = null;

    // Removes the listener so the view no longer holds a reference to the fragment through the
    // anonymous class.
    view2131298955.setOnClickListener(null);
    view2131298955 = null;
  }
}
