/*
 * Looks up the dialog fragment's five views by id in the inflated layout and stores them on its
 * package-visible fields, and unbind later clears them.
 */
package cn.teldavel.symall.ui.group_member.exchange_record.verify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.edit_text.VerifyEditText;

public class ExchangeVerifyFragment_ViewBinding implements Unbinder {
  private ExchangeVerifyFragment target;

  public ExchangeVerifyFragment_ViewBinding(ExchangeVerifyFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error.
    target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.llVerifyContent = Utils.findRequiredViewAsType(source, R.id.ll_verify_content, "field 'llVerifyContent'", LinearLayout.class);
    target.vePassword = Utils.findRequiredViewAsType(source, R.id.ve_password, "field 'vePassword'", VerifyEditText.class);
    target.llCustomKeyboard = Utils.findRequiredViewAsType(source, R.id.custom_keyboard, "field 'llCustomKeyboard'", LinearLayout.class);
    target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeVerifyFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree.
    target.viewBackground = null;
    target.llVerifyContent = null;
    target.vePassword = null;
    target.llCustomKeyboard = null;
    target.tvEnsure = null;
  }
}
