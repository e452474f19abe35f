/*
 * Connects MemberCompleteInfoActivity to its layout. The constructor looks up the username and
 * password fields, their clear buttons and the header title, and stores them in the activity's
 * fields. It then sends taps on the back button and the complete button to the activity's onClick
 * through debouncing listeners. unbind reverses this by nulling the activity's fields and removing
 * both listeners, and it may run only once per binding.
 */
package cn.teldavel.symall.ui.member.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class MemberCompleteInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept for unbind and set to null there, which is how a second unbind call is detected.
   */
  private MemberCompleteInfoActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View headBackView;

  private View completeBtnView;

  public MemberCompleteInfoActivity_ViewBinding(MemberCompleteInfoActivity target) {
    // Uses the window's decor view as the search root, so every bound view must be somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MemberCompleteInfoActivity_ViewBinding(final MemberCompleteInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.setUsername = Utils.findRequiredViewAsType(source, R.id.et_set_username, "field 'setUsername'", EditText.class);
    target.setPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'setPassword'", EditText.class);
    target.ensurePassword = Utils.findRequiredViewAsType(source, R.id.et_ensure_password, "field 'ensurePassword'", EditText.class);
    target.clearSetUserName = Utils.findRequiredViewAsType(source, R.id.btn_clear_set_username, "field 'clearSetUserName'", ImageButton.class);
    target.clearSetPassword = Utils.findRequiredViewAsType(source, R.id.btn_clear_set_password, "field 'clearSetPassword'", ImageButton.class);
    target.clearEnsurePassword = Utils.findRequiredViewAsType(source, R.id.btn_clear_ensure_password, "field 'clearEnsurePassword'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
    headBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before calling doClick, and both buttons
    // are routed to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_btn, "method 'onClick'");
    completeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberCompleteInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setUsername = null;
    target.setPassword = null;
    target.ensurePassword = null;
    target.clearSetUserName = null;
    target.clearSetPassword = null;
    target.clearEnsurePassword = null;
    target.title = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
    completeBtnView.setOnClickListener(null);
    completeBtnView = null;
  }
}
