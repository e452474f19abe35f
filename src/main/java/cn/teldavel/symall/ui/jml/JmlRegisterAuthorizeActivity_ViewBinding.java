/*
 * Looks up the activity's two input fields and four click targets under a root view and sends
 * every click through a debouncing listener into the activity's single onClick. unbind reverses
 * all of it. Binding must run before those fields or handlers are used.
 */
package cn.teldavel.symall.ui.jml;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.ClearAbleEditText;

public class JmlRegisterAuthorizeActivity_ViewBinding implements Unbinder {
  private JmlRegisterAuthorizeActivity target;

  /**
   * Each click target is kept so unbind can remove its listener.
   */
  private View backView;

  private View sendCaptchaView;

  private View registerView;

  private View authorizeView;

  @UiThread
  public JmlRegisterAuthorizeActivity_ViewBinding(JmlRegisterAuthorizeActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JmlRegisterAuthorizeActivity_ViewBinding(final JmlRegisterAuthorizeActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field or method if the id is missing
    // or, for the fields, if the view is of another type.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearAbleEditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", ClearAbleEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores clicks that arrive before the first one's handling is
    // re-enabled, so a double tap sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_captcha, "method 'onClick'");
    sendCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authorize, "method 'onClick'");
    authorizeView = view;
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
    JmlRegisterAuthorizeActivity target = this.target;
    // Unbinding twice throws. The target reference is cleared before its fields, so a later call
    // detects it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCaptcha = null;

    backView.setOnClickListener(null);
    backView = null;
    sendCaptchaView.setOnClickListener(null);
    sendCaptchaView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    authorizeView.setOnClickListener(null);
    authorizeView = null;
  }
}
