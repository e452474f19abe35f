/*
 * Connects PasswordSettingActivity's package-private view fields to its layout and forwards clicks
 * on the login button and the back icon to its onClick through debounced listeners. The
 * constructor performs the required lookups. unbind nulls the fields and detaches both listeners,
 * and it may run only once.
 */
package cn.teldavel.symall.ui.member.password.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.ClearAbleEditText;

public class PasswordSettingActivity_ViewBinding implements Unbinder {
  private PasswordSettingActivity target;

  private View tvLoginView;
  private View ivBackView;

  public PasswordSettingActivity_ViewBinding(PasswordSettingActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordSettingActivity_ViewBinding(final PasswordSettingActivity target, View source) {
    this.target = target;

    View view;
    // The hint and both password fields are bound without listeners; their behaviour is set up in
    // the activity.
    target.tvMobileHint = Utils.findRequiredViewAsType(source, R.id.tv_mobile_hint, "field 'tvMobileHint'", TextView.class);
    target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", ClearAbleEditText.class);
    target.etEnsurePassword = Utils.findRequiredViewAsType(source, R.id.et_ensure_password, "field 'etEnsurePassword'", ClearAbleEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon gets only a listener, with no field on the activity.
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
  public void unbind() {
    PasswordSettingActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobileHint = null;
    target.etSetPassword = null;
    target.etEnsurePassword = null;
    target.tvLogin = null;

    // Detaching the listeners stops clicks from reaching an activity whose fields were just
    // nulled.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
