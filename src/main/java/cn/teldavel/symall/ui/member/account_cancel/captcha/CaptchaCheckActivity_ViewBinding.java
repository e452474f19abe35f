/*
 * Binds the captcha screen's views to the activity's fields by id and routes clicks on the resend
 * and back views to its onClick. Lookups go through Utils, which reports a missing view or a wrong
 * type using the description strings given here. The clickable views are kept in fields so unbind
 * can detach their listeners after the target's fields are cleared. unbind works once per binding.
 */
package cn.teldavel.symall.ui.member.account_cancel.captcha;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.edit_text.PasswordEditText;

public class CaptchaCheckActivity_ViewBinding implements Unbinder {
  private CaptchaCheckActivity target;

  private View tvGetCaptchaView;
  private View ivBackView;

  @UiThread
  public CaptchaCheckActivity_ViewBinding(CaptchaCheckActivity target) {
    // Uses the window's decor view as the root, so every lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptchaCheckActivity_ViewBinding(final CaptchaCheckActivity target, View source) {
    this.target = target;

    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    View view;
    // tv_get_captcha both fills a field and receives a click listener, so the raw view is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onClick'");
    target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    tvGetCaptchaView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap triggers
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewCaptcha = Utils.findRequiredViewAsType(source, R.id.view_captcha, "field 'viewCaptcha'", PasswordEditText.class);
    target.llKeyboardCaptcha = Utils.findRequiredViewAsType(source, R.id.keyboard_captcha, "field 'llKeyboardCaptcha'", LinearLayout.class);
    // iv_back has no field on the target; only its listener and this reference are kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptchaCheckActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimer = null;
    target.tvGetCaptcha = null;
    target.viewCaptcha = null;
    target.llKeyboardCaptcha = null;

    // Listeners are removed through the stored views because the target's fields were already set
    // to null above.
    tvGetCaptchaView.setOnClickListener(null);
    tvGetCaptchaView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
