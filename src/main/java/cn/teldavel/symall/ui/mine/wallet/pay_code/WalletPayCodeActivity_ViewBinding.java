/*
 * Uses Butterknife to connect WalletPayCodeActivity to its layout. The constructor looks up
 * required views in the given root (the window's decor view by default) and assigns them to the
 * activity's package-private fields. It also attaches debounced click listeners that all forward
 * to the activity's onClick. unbind reverses this by clearing the fields and listeners, and it
 * throws if called a second time.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class WalletPayCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private WalletPayCodeActivity target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View ivQrCodeView;

  private View ivBackView;

  private View tvTipView;

  private View llMerchantPayCodeView;

  private View tvChangePayMethodView;

  public WalletPayCodeActivity_ViewBinding(WalletPayCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletPayCodeActivity_ViewBinding(final WalletPayCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has the wrong type, so the layout must
    // contain every one of these ids.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
    target.tvPayCode = Utils.findRequiredViewAsType(source, R.id.tv_pay_code, "field 'tvPayCode'", TextView.class);
    // The QR image is both a field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onClick'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    ivQrCodeView = view;
    // Each debounced listener passes the clicked view, and the activity's onClick tells the
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    // The back, tip, merchant and change-method views are only click sources and are not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip, "method 'onClick'");
    tvTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant_pay_code, "method 'onClick'");
    llMerchantPayCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pay_method, "method 'onClick'");
    tvChangePayMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletPayCodeActivity target = this.target;
    // Calling unbind twice is an error, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.ivBarCode = null;
    target.tvPayCode = null;
    target.ivQrCode = null;
    target.tvPayMethod = null;

    // Listeners are removed before the references are dropped, so the views stop calling the
    // activity.
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    llMerchantPayCodeView.setOnClickListener(null);
    llMerchantPayCodeView = null;
    tvChangePayMethodView.setOnClickListener(null);
    tvChangePayMethodView = null;
  }
}
