/*
 * Binds the reset activity's fields and clicks to its layout. The one-argument constructor
 * searches the window's decor view, and the two-argument one takes any root. Each lookup fails
 * with an exception naming the field or method when its id is missing, so the layout must hold
 * every id listed. The get-captcha, next and back views all send clicks to the activity's single
 * onClick, which switches on the view id. unbind clears every field and listener once; calling it
 * again throws.
 */
package cn.teldavel.symall.ui.member.password.pay.reset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.ClearAbleEditText;
import cn.teldavel.symall.widget.edit_text.PasswordEditText;

public class PayPasswordResetActivity_ViewBinding implements Unbinder {
  private PayPasswordResetActivity target;

  /**
   * These three hold the clickable views so unbind can detach their listeners; the activity itself
   * keeps no reference to the back icon.
   */
  private View viewIvBack;

  private View viewTvGetCaptcha;

  private View viewTvNext;

  @UiThread
  public PayPasswordResetActivity_ViewBinding(PayPasswordResetActivity target) {
    // The decor view is the root of the whole activity window, so every id in the layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordResetActivity_ViewBinding(final PayPasswordResetActivity target, View source) {
    this.target = target;

    View view;
    target.llCaptcha = Utils.findRequiredViewAsType(source, R.id.ll_captcha, "field 'llCaptcha'", LinearLayout.class);
    target.tvCaptchaHint = Utils.findRequiredViewAsType(source, R.id.tv_captcha_hint, "field 'tvCaptchaHint'", TextView.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", ClearAbleEditText.class);
    // One lookup serves both the tvGetCaptcha field and its click listener; castView then requires
    // the view to be a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onClick'");
    target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    viewTvGetCaptcha = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap on get-captcha reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSetPassword = Utils.findRequiredViewAsType(source, R.id.ll_set_password, "field 'llSetPassword'", LinearLayout.class);
    target.viewSetPassword = Utils.findRequiredViewAsType(source, R.id.view_set_password, "field 'viewSetPassword'", PasswordEditText.class);
    // The keypad containers are bound as LinearLayout; the activity walks their children
    // recursively to attach key handlers.
    target.llKeyboardSetPassword = Utils.findRequiredViewAsType(source, R.id.keyboard_set_password, "field 'llKeyboardSetPassword'", LinearLayout.class);
    target.llEnsurePassword = Utils.findRequiredViewAsType(source, R.id.ll_ensure_password, "field 'llEnsurePassword'", LinearLayout.class);
    target.viewEnsurePassword = Utils.findRequiredViewAsType(source, R.id.view_ensure_password, "field 'viewEnsurePassword'", PasswordEditText.class);
    target.llKeyboardEnsurePassword = Utils.findRequiredViewAsType(source, R.id.keyboard_ensure_password, "field 'llKeyboardEnsurePassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
    PayPasswordResetActivity target = this.target;
    // Makes unbind single-use: a second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, tvGetCaptcha is null, and the activity's countdown checks for that before
    // updating the button.
    target.llCaptcha = null;
    target.tvCaptchaHint = null;
    target.etCaptcha = null;
    target.tvGetCaptcha = null;
    target.tvNext = null;
    target.llSetPassword = null;
    target.viewSetPassword = null;
    target.llKeyboardSetPassword = null;
    target.llEnsurePassword = null;
    target.viewEnsurePassword = null;
    target.llKeyboardEnsurePassword = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    viewTvGetCaptcha.setOnClickListener(null);
    viewTvGetCaptcha = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
