/*
 * Binds the login screen's widgets and click handlers to a LoginActivity, and later releases them.
 * The constructor writes five looked-up views into the activity's fields. It also gives ten more
 * views a debouncing click listener that forwards to the activity's single onClick, and keeps
 * those ten views in its own fields so unbind can detach their listeners. unbind nulls the
 * activity's fields and this object's view fields, and a second call throws IllegalStateException.
 */
package cn.teldavel.symall.ui.member.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.ClearAbleEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listener that the constructor attached.
   */
  private View viewIvClose;

  private View viewTvRegister;

  private View viewLlUsername;

  private View viewLlPassword;

  private View viewBtnLoginCommit;

  private View viewBtnQuickLogin;

  private View viewBtnForgetPassword;

  private View viewBtnAixin;

  private View viewBtnWx;

  private View viewBtnQq;

  /**
   * Searches the whole window's view tree, so the activity's layout must already be set; otherwise
   * the required lookups below throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted name appears in that error message.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", ClearAbleEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearAbleEditText.class);
    target.cbVisible = Utils.findRequiredViewAsType(source, R.id.cb_visible, "field 'cbVisible'", CheckBox.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    // The local variable is reused for each clickable view, and each view is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the current click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same onClick with the clicked view, so that handler must tell
        // the ten apart from v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_username, "method 'onClick'");
    viewLlUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "method 'onClick'");
    viewLlPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_commit, "method 'onClick'");
    viewBtnLoginCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quick_login, "method 'onClick'");
    viewBtnQuickLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'onClick'");
    viewBtnForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_aixin, "method 'onClick'");
    viewBtnAixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx, "method 'onClick'");
    viewBtnWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "method 'onClick'");
    viewBtnQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads into a local first so the field can be cleared before the views are released.
    LoginActivity target = this.target;
    // Fails fast on a second call rather than dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.cbVisible = null;
    target.cbAgree = null;
    target.tvPrivacyPolicy = null;

    // Removing each listener drops the anonymous listener, and with it that listener's reference
    // to the activity.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewLlUsername.setOnClickListener(null);
    viewLlUsername = null;
    viewLlPassword.setOnClickListener(null);
    viewLlPassword = null;
    viewBtnLoginCommit.setOnClickListener(null);
    viewBtnLoginCommit = null;
    viewBtnQuickLogin.setOnClickListener(null);
    viewBtnQuickLogin = null;
    viewBtnForgetPassword.setOnClickListener(null);
    viewBtnForgetPassword = null;
    viewBtnAixin.setOnClickListener(null);
    viewBtnAixin = null;
    viewBtnWx.setOnClickListener(null);
    viewBtnWx = null;
    viewBtnQq.setOnClickListener(null);
    viewBtnQq = null;
  }
}
