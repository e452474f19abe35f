/*
 * Connects MemberUpdateUsernameActivity to its layout. It looks up the title, commit button, text
 * field and clear button by id into the activity's fields. Clicks on the commit button and the
 * header back view go to the activity's onClick, which switches on those same ids. unbind, allowed
 * once, clears the fields and detaches both listeners.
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

public class MemberUpdateUsernameActivity_ViewBinding implements Unbinder {
  private MemberUpdateUsernameActivity target;

  private View viewTvCommit;

  private View viewHeadBack;

  public MemberUpdateUsernameActivity_ViewBinding(MemberUpdateUsernameActivity target) {
    // Binds against the decor view, so this must run after the content view is set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MemberUpdateUsernameActivity_ViewBinding(final MemberUpdateUsernameActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'tv_title'", TextView.class);
    // The commit view is both a field and a click target. Keeping it in viewTvCommit lets unbind
    // detach the listener after the activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.ib_clear_nickname = Utils.findRequiredViewAsType(source, R.id.ib_clear_nickname, "field 'ib_clear_nickname'", ImageButton.class);
    // head_back is bound only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberUpdateUsernameActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_commit = null;
    target.et_username = null;
    target.ib_clear_nickname = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
  }
}
