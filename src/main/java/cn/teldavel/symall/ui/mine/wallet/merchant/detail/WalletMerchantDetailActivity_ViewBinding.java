/*
 * Binds the merchant detail activity's views by resource id and sends all of its clickable views
 * to the activity's onClick. The constructor finds each view, fills the activity's fields and
 * attaches a debounced click listener, keeping the clickable views for later. unbind reverses
 * this: it nulls the activity's fields, removes each stored listener and clears the stored views.
 * A second call throws because target has already been cleared.
 */
package cn.teldavel.symall.ui.mine.wallet.merchant.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

public class WalletMerchantDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private WalletMerchantDetailActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View ivMerchantCollectView;
  private View ivBackView;
  private View tvMerchantMapView;
  private View tvMerchantMobileView;
  private View tvGoScanPayView;
  private View tvGoFacePayView;

  @UiThread
  public WalletMerchantDetailActivity_ViewBinding(WalletMerchantDetailActivity target) {
    // For an activity, the window's decor view is used as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletMerchantDetailActivity_ViewBinding(WalletMerchantDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of the wrong type;
    // the quoted text names the field in that error.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.ivMerchantLogo = Utils.findRequiredViewAsType(source, R.id.iv_merchant_logo, "field 'ivMerchantLogo'", RoundCornerImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    // This view is both a field and a click target, so it is found once, then cast for the field
    // and also used for the listener.
    View view = Utils.findRequiredView(source, R.id.iv_merchant_collect, "field 'ivMerchantCollect' and method 'onClick'");
    target.ivMerchantCollect = Utils.castView(view, R.id.iv_merchant_collect, "field 'ivMerchantCollect'", ImageView.class);
    ivMerchantCollectView = view;
    // Butter Knife's debouncing listener drops a click that follows another too quickly, so a
    // rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMerchantAdDesc = Utils.findRequiredViewAsType(source, R.id.tv_merchant_ad_desc, "field 'tvMerchantAdDesc'", TextView.class);
    target.tvMerchantAvrPrice = Utils.findRequiredViewAsType(source, R.id.tv_merchant_avr_price, "field 'tvMerchantAvrPrice'", TextView.class);
    target.tvMerchantZone = Utils.findRequiredViewAsType(source, R.id.tv_merchant_zone, "field 'tvMerchantZone'", TextView.class);
    target.tvMerchantTag = Utils.findRequiredViewAsType(source, R.id.tv_merchant_tag, "field 'tvMerchantTag'", TextView.class);
    target.tvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.tv_merchant_address, "field 'tvMerchantAddress'", TextView.class);
    target.llGoScanPay = Utils.findRequiredViewAsType(source, R.id.ll_go_scan_pay, "field 'llGoScanPay'", LinearLayout.class);
    target.llGoFacePay = Utils.findRequiredViewAsType(source, R.id.ll_go_face_pay, "field 'llGoFacePay'", LinearLayout.class);
    // The divider is stored as a plain View, so no cast is needed.
    target.viewDividerPay = Utils.findRequiredView(source, R.id.view_divider_pay, "field 'viewDividerPay'");
    target.llMerchantService = Utils.findRequiredViewAsType(source, R.id.ll_merchant_service, "field 'llMerchantService'", LinearLayout.class);
    target.llStoreFacilities = Utils.findRequiredViewAsType(source, R.id.ll_store_facilities, "field 'llStoreFacilities'", LinearLayout.class);
    target.rvStoreFacilities = Utils.findRequiredViewAsType(source, R.id.rv_store_facilities, "field 'rvStoreFacilities'", RecyclerView.class);
    target.llServiceDescription = Utils.findRequiredViewAsType(source, R.id.ll_service_description, "field 'llServiceDescription'", LinearLayout.class);
    target.rvServiceDescription = Utils.findRequiredViewAsType(source, R.id.rv_service_description, "field 'rvServiceDescription'", RecyclerView.class);
    // These views get a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merchant_map, "method 'onClick'");
    tvMerchantMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merchant_mobile, "method 'onClick'");
    tvMerchantMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_scan_pay, "method 'onClick'");
    tvGoScanPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_face_pay, "method 'onClick'");
    tvGoFacePayView = view;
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
    WalletMerchantDetailActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.ivMerchantLogo = null;
    target.tvMerchantName = null;
    target.ivMerchantCollect = null;
    target.tvMerchantAdDesc = null;
    target.tvMerchantAvrPrice = null;
    target.tvMerchantZone = null;
    target.tvMerchantTag = null;
    target.tvMerchantAddress = null;
    target.llGoScanPay = null;
    target.llGoFacePay = null;
    target.viewDividerPay = null;
    target.llMerchantService = null;
    target.llStoreFacilities = null;
    target.rvStoreFacilities = null;
    target.llServiceDescription = null;
    target.rvServiceDescription = null;

    // Clearing the listeners drops the anonymous classes, which hold a reference to the activity.
    ivMerchantCollectView.setOnClickListener(null);
    ivMerchantCollectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMerchantMapView.setOnClickListener(null);
    tvMerchantMapView = null;
    tvMerchantMobileView.setOnClickListener(null);
    tvMerchantMobileView = null;
    tvGoScanPayView.setOnClickListener(null);
    tvGoScanPayView = null;
    tvGoFacePayView.setOnClickListener(null);
    tvGoFacePayView = null;
  }
}
