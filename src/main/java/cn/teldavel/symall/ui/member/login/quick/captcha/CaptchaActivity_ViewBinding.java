/*
 * Connects CaptchaActivity's annotated fields and its onClick handler to the views of a layout,
 * and undoes that in unbind. The constructor finds each required view by id and assigns it to the
 * activity field. For the four clickable views it also installs a listener that forwards to
 * target.onClick. References to those views are kept so unbind can remove their listeners; unbind
 * also nulls the activity's view fields, which is why MyTimeCount checks tvGetCaptcha for null.
 */
package cn.teldavel.symall.ui.member.login.quick.captcha;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.ClearAbleEditText;

public class CaptchaActivity_ViewBinding implements Unbinder {
  private CaptchaActivity target;

  private View viewGetCaptcha;
  private View viewLogin;
  private View viewNext;
  private View viewBack;

  public CaptchaActivity_ViewBinding(CaptchaActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CaptchaActivity_ViewBinding(final CaptchaActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing from the layout.
    target.tvMobileHint = Utils.findRequiredViewAsType(source, R.id.tv_mobile_hint, "field 'tvMobileHint'", TextView.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", ClearAbleEditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onClick'");
    target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    viewGetCaptcha = view;
    // The debouncing listener filters repeated taps that arrive in quick succession, so one tap
    // cannot start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back button has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CaptchaActivity target = this.target;
    // Calling unbind twice throws, since the first call clears the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvMobileHint = null;
    target.etCaptcha = null;
    target.tvGetCaptcha = null;
    target.tvLogin = null;
    target.tvNext = null;

    viewGetCaptcha.setOnClickListener(null);
    viewGetCaptcha = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
