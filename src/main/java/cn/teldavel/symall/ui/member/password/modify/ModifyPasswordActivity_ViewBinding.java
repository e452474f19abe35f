/*
 * Wires ModifyPasswordActivity's fields to views in its window. The one-argument constructor
 * passes the activity's decor view as the search root. The two-argument constructor fills the
 * title, the three password fields and their clear buttons, and routes back and confirm clicks to
 * the activity's onClick. Every lookup is required, so a layout that lacks any of these ids fails
 * at bind time rather than on later use. unbind nulls the fields and detaches both listeners.
 */
package cn.teldavel.symall.ui.member.password.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View headBackView;

  private View ensureModifyView;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // The decor view contains the whole window, so the header's title and back views are found
    // along with the form fields.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'tv_title'", TextView.class);
    target.et_old_psw = Utils.findRequiredViewAsType(source, R.id.et_old_psw, "field 'et_old_psw'", EditText.class);
    target.ib_clear_old_psw = Utils.findRequiredViewAsType(source, R.id.ib_clear_old_psw, "field 'ib_clear_old_psw'", ImageButton.class);
    target.et_new_psw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'et_new_psw'", EditText.class);
    target.ib_clear_new_psw = Utils.findRequiredViewAsType(source, R.id.ib_clear_new_psw, "field 'ib_clear_new_psw'", ImageButton.class);
    target.et_ensure_new_psw = Utils.findRequiredViewAsType(source, R.id.et_ensure_new_psw, "field 'et_ensure_new_psw'", EditText.class);
    target.ib_clear_ensure_new_psw = Utils.findRequiredViewAsType(source, R.id.ib_clear_ensure_new_psw, "field 'ib_clear_ensure_new_psw'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
    headBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // posting, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ensure_modify, "method 'onClick'");
    ensureModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_old_psw = null;
    target.ib_clear_old_psw = null;
    target.et_new_psw = null;
    target.ib_clear_new_psw = null;
    target.et_ensure_new_psw = null;
    target.ib_clear_ensure_new_psw = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
    ensureModifyView.setOnClickListener(null);
    ensureModifyView = null;
  }
}
