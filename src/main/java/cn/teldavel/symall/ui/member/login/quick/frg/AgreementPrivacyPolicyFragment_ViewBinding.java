/*
 * Connects AgreementPrivacyPolicyFragment to its inflated view through ButterKnife helpers. The
 * constructor fills the fragment's content panel and policy text fields and attaches click
 * listeners on both buttons that forward to the fragment's onClick. unbind reverses all of this,
 * so each instance supports a single bind and unbind cycle.
 */
package cn.teldavel.symall.ui.member.login.quick.frg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class AgreementPrivacyPolicyFragment_ViewBinding implements Unbinder {
  private AgreementPrivacyPolicyFragment target;

  private View tvAgreeNoView;

  private View tvAgreeView;

  public AgreementPrivacyPolicyFragment_ViewBinding(final AgreementPrivacyPolicyFragment target,
      View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    // findRequiredView throws if the id is absent; the view is kept so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_agree_no, "method 'onClick'");
    tvAgreeNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementPrivacyPolicyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvPrivacyPolicy = null;

    tvAgreeNoView.setOnClickListener(null);
    tvAgreeNoView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
