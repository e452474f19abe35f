/*
 * Looks up the fragment's views in the given root, assigns them to its package-private fields and
 * routes back-icon clicks to onClick. The constructor does all the binding, and unbind undoes it
 * once: it clears the fields and the listener, and calling it a second time throws.
 */
package cn.teldavel.symall.ui.group_member.frg.privilege;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class PrivilegeFragment_ViewBinding implements Unbinder {
  private PrivilegeFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivBackView;

  public PrivilegeFragment_ViewBinding(final PrivilegeFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is missing or of the wrong type, and the quoted field
    // name goes into that message.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvRankPrivilegeDescription = Utils.findRequiredViewAsType(source, R.id.rv_rank_privilege_description, "field 'rvRankPrivilegeDescription'", RecyclerView.class);
    target.tvGetGrowth = Utils.findRequiredViewAsType(source, R.id.tv_get_growth, "field 'tvGetGrowth'", TextView.class);
    target.llRankPrivilegeContent = Utils.findRequiredViewAsType(source, R.id.ll_rank_privilege_content, "field 'llRankPrivilegeContent'", LinearLayout.class);
    target.rvRankPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_rank_privilege, "field 'rvRankPrivilege'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener ignores clicks that follow too quickly, so one tap finishes the
    // activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PrivilegeFragment target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.rvRankPrivilegeDescription = null;
    target.tvGetGrowth = null;
    target.llRankPrivilegeContent = null;
    target.rvRankPrivilege = null;

    // Removing the listener drops its reference to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
