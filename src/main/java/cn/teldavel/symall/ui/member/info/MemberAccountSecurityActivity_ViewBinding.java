/*
 * Connects MemberAccountSecurityActivity to its layout. The title and phone text views are bound
 * as fields only. The five menu rows are bound both as fields and as click targets. The back view
 * is a click target only. Every click calls the activity's onClick(View) with the clicked view,
 * and that method branches on the view id, so each id here must have a matching case there. unbind
 * nulls the activity fields, removes the six click listeners and throws if called twice.
 */
package cn.teldavel.symall.ui.member.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class MemberAccountSecurityActivity_ViewBinding implements Unbinder {
  private MemberAccountSecurityActivity target;

  private View viewRlThirdBind;

  private View viewRlCompleteInfo;

  private View viewRlModifyName;

  private View viewRlLoginPassword;

  private View viewRlMobileVerify;

  private View viewHeadBack;

  @UiThread
  public MemberAccountSecurityActivity_ViewBinding(MemberAccountSecurityActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberAccountSecurityActivity_ViewBinding(final MemberAccountSecurityActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, and the quoted text
    // names the field or method in the error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'tv_title'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // A row is stored both as the activity field, which initDataAndEvent uses for visibility, and
    // in a private field, so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_complete_info, "field 'completeInfoView' and method 'onClick'");
    target.completeInfoView = view;
    viewRlCompleteInfo = view;
    // Passes the clicked view through, so onClick can tell the rows apart by id. The debouncing
    // listener drops a second click in the same frame, which keeps a double tap from starting two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_name, "field 'modifyNameView' and method 'onClick'");
    target.modifyNameView = view;
    viewRlModifyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_password, "field 'loginPasswordView' and method 'onClick'");
    target.loginPasswordView = view;
    viewRlLoginPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mobile_verify, "field 'mobileVerifyView' and method 'onClick'");
    target.mobileVerifyView = view;
    viewRlMobileVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_third_bind, "field 'thirdBindView' and method 'onClick'");
    target.thirdBindView = view;
    viewRlThirdBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no activity field, so only the private reference is kept.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
    viewHeadBack = view;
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
    MemberAccountSecurityActivity target = this.target;
    // Clearing target first means any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set on the activity.
    target.tv_title = null;
    target.tv_phone = null;
    target.completeInfoView = null;
    target.modifyNameView = null;
    target.loginPasswordView = null;
    target.mobileVerifyView = null;
    target.thirdBindView = null;

    // Removing each listener drops the view's reference to the activity. The order does not
    // matter.
    viewRlCompleteInfo.setOnClickListener(null);
    viewRlCompleteInfo = null;
    viewRlModifyName.setOnClickListener(null);
    viewRlModifyName = null;
    viewRlLoginPassword.setOnClickListener(null);
    viewRlLoginPassword = null;
    viewRlMobileVerify.setOnClickListener(null);
    viewRlMobileVerify = null;
    viewRlThirdBind.setOnClickListener(null);
    viewRlThirdBind = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
  }
}
