/*
 * Connects PayFace2FaceActivity to its layout: the constructor looks up each required view, stores
 * it in the activity's package-private fields, and routes taps on the back and confirm views to
 * the activity's onClick. unbind reverses this by nulling the fields and removing the listeners.
 * The instance must be built after the activity's content view is set and unbound only once.
 */
package cn.teldavel.symall.ui.pay.face_2_face;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;

public class PayFace2FaceActivity_ViewBinding implements Unbinder {
  private PayFace2FaceActivity target;

  private View ivBackView;

  private View tvConfirmPayView;

  @UiThread
  public PayFace2FaceActivity_ViewBinding(PayFace2FaceActivity target) {
    // The window's decor view is searched, so this only finds the views once the layout has been
    // set as the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFace2FaceActivity_ViewBinding(final PayFace2FaceActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws an IllegalStateException that names the
    // field in the given description.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", ClearCommonEditText.class);
    target.etExceptAmount = Utils.findRequiredViewAsType(source, R.id.et_except_amount, "field 'etExceptAmount'", ClearCommonEditText.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", ClearCommonEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Debouncing drops a click that arrives right after another, so a quick double tap on confirm
    // does not submit the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "method 'onClick'");
    tvConfirmPayView = view;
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
    PayFace2FaceActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.tvMerchantName = null;
    target.etAmount = null;
    target.etExceptAmount = null;
    target.llRemark = null;
    target.etRemark = null;

    // The listeners reference the activity, so they are removed to stop the views from keeping it
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmPayView.setOnClickListener(null);
    tvConfirmPayView = null;
  }
}
