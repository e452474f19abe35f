/*
 * Connects QuickLoginActivity's fields to the inflated layout and routes taps on the get-code,
 * back and password-login views to its onClick. Butter Knife's required-view lookups throw if a
 * view id is missing from the layout, and DebouncingOnClickListener ignores rapid repeat clicks.
 * The three clicked views are kept in fields so that unbind can detach their listeners after
 * clearing the target's fields.
 */
package cn.teldavel.symall.ui.member.login.quick;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.ClearAbleEditText;

public class QuickLoginActivity_ViewBinding implements Unbinder {
  private QuickLoginActivity target;

  private View viewIvBack;

  private View viewTvPasswordLogin;

  private View viewTvGetCaptcha;

  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // An activity binds against its decor view, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", ClearAbleEditText.class);
    // One lookup serves both the tvGetCaptcha field and its click listener, so the view is cast
    // and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onClick'");
    target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    viewTvGetCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onClick'");
    viewTvPasswordLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickLoginActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.tvGetCaptcha = null;
    target.tvPrivacyPolicy = null;

    viewTvGetCaptcha.setOnClickListener(null);
    viewTvGetCaptcha = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvPasswordLogin.setOnClickListener(null);
    viewTvPasswordLogin = null;
  }
}
