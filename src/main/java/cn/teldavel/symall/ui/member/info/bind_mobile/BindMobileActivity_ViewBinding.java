/*
 * Connects BindMobileActivity to its layout. The constructor looks up six views by id and stores
 * them in the activity's fields. It then gives the back button, the get-captcha text and the
 * action text one kind of debounced listener that forwards to the activity's onClick. unbind
 * reverses all of this and may run only once.
 */
package cn.teldavel.symall.ui.member.info.bind_mobile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.ClearAbleEditText;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View[] clickViews;

  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Binding against the decor view means the activity's content view must already be set, or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is of another
    // type, so a layout change shows up here at bind time.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearAbleEditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", ClearAbleEditText.class);
    target.tvGetCaptcha = Utils.findRequiredViewAsType(source, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    target.tvOperateMobile = Utils.findRequiredViewAsType(source, R.id.tv_operate_mobile, "field 'tvOperateMobile'", TextView.class);
    // The back button has no field, so it is looked up only to attach the listener; the other two
    // reuse the fields just set.
    clickViews = new View[]{Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'"),
        target.tvGetCaptcha, target.tvAction};
    for (View view : clickViews) {
      // The debouncing listener ignores a click that arrives before the previous one has been
      // handled, so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.etMobile = null;
    target.etCaptcha = null;
    target.tvGetCaptcha = null;
    target.tvAction = null;
    target.tvPrivacyPolicy = null;
    target.tvOperateMobile = null;

    for (View view : clickViews) {
      // Removing the listeners stops the views from holding the activity through the anonymous
      // listener class.
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
