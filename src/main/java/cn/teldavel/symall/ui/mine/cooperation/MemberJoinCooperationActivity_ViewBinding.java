/*
 * Binds the views and clicks of a MemberJoinCooperationActivity. The constructor finds each
 * required view under the source view and stores it in a field of the activity. Clicks on the
 * commit text, the header back view and the apply button all go to the activity's single
 * onClick(View). Those three clicked views are also kept here so that unbind can detach their
 * listeners. unbind clears everything and may run only once; a second call throws
 * IllegalStateException.
 */
package cn.teldavel.symall.ui.mine.cooperation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.FlowLinearLayout;

public class MemberJoinCooperationActivity_ViewBinding implements Unbinder {
  private MemberJoinCooperationActivity target;

  private View tvCommitView;

  private View headBackView;

  private View applyToJoinBtnView;

  public MemberJoinCooperationActivity_ViewBinding(MemberJoinCooperationActivity target) {
    // Uses the window's decor view as the root for the lookup, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MemberJoinCooperationActivity_ViewBinding(final MemberJoinCooperationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted description names the field in that error.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // This one view fills the headcommit field and also takes a click listener, so it is found
    // once and then cast separately.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'headcommit' and method 'onClick'");
    target.headcommit = Utils.castView(view, R.id.tv_commit, "field 'headcommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener drops a repeat click until the previous one has been handled, then
    // hands the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.applicantNameEt = Utils.findRequiredViewAsType(source, R.id.applicant_name_et, "field 'applicantNameEt'", EditText.class);
    target.applicantTelephoneEt = Utils.findRequiredViewAsType(source, R.id.applicant_telephone_et, "field 'applicantTelephoneEt'", EditText.class);
    target.applicantInstructionEt = Utils.findRequiredViewAsType(source, R.id.applicant_instruction_et, "field 'applicantInstructionEt'", EditText.class);
    target.applicantTypesContent = Utils.findRequiredViewAsType(source, R.id.applicant_types_content, "field 'applicantTypesContent'", FlowLinearLayout.class);
    // head_back has no field in the activity, so this binding keeps the only reference, in
    // headBackView, for unbind.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_to_join_btn, "method 'onClick'");
    applyToJoinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberJoinCooperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes a repeated unbind fail at the check above
    // instead of running twice.
    this.target = null;

    target.headTitle = null;
    target.headcommit = null;
    target.applicantNameEt = null;
    target.applicantTelephoneEt = null;
    target.applicantInstructionEt = null;
    target.applicantTypesContent = null;

    // Each anonymous listener holds the activity, so removing it stops these views from keeping
    // the activity reachable.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    applyToJoinBtnView.setOnClickListener(null);
    applyToJoinBtnView = null;
  }
}
