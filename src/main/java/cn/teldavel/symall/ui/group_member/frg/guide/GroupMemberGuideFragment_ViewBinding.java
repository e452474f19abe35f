/*
 * Connects GroupMemberGuideFragment to its inflated view. The constructor looks up tv_tip_1 into
 * tvTip1 and attaches listeners to tv_upgrade and tv_close. Both listeners forward to the
 * fragment's onClick, which tells the two apart by id. The views are kept in fields so unbind can
 * detach the listeners and clear the references.
 */
package cn.teldavel.symall.ui.group_member.frg.guide;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class GroupMemberGuideFragment_ViewBinding implements Unbinder {
  private GroupMemberGuideFragment target;

  private View viewTvUpgrade;
  private View viewTvClose;

  public GroupMemberGuideFragment_ViewBinding(final GroupMemberGuideFragment target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if an id is missing from source, so the layout must contain all
    // three views.
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'tvTip1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'onClick'");
    viewTvUpgrade = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not start registration twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GroupMemberGuideFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip1 = null;

    viewTvUpgrade.setOnClickListener(null);
    viewTvUpgrade = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
