/*
 * Connects the fragment's password field and close icon to its layout: the constructor looks up
 * view_pay_password and iv_close under source, and a debouncing click listener on the close icon
 * calls the fragment's onClick. unbind undoes this once; a second call throws because target is
 * already null.
 */
package cn.teldavel.symall.ui.member.password.pay.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.edit_text.PasswordInputEditText;

public class PayPasswordFragment_ViewBinding implements Unbinder {
  private PayPasswordFragment target;

  /**
   * Kept so unbind can remove the click listener it installed on the close icon.
   */
  private View viewIvClose;

  @UiThread
  public PayPasswordFragment_ViewBinding(final PayPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.viewPayPassword = Utils.findRequiredViewAsType(source, R.id.view_pay_password, "field 'viewPayPassword'", PasswordInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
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
    PayPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPayPassword = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
