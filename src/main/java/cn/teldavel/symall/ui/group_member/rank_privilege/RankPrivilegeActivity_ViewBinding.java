/*
 * Connects RankPrivilegeActivity to its layout. The constructor finds five views by id and stores
 * them in the activity's fields. It also gives the back view a debouncing click listener that
 * forwards to onClick. unbind sets those fields to null and removes the listener, and a second
 * call throws IllegalStateException.
 */
package cn.teldavel.symall.ui.group_member.rank_privilege;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class RankPrivilegeActivity_ViewBinding implements Unbinder {
  private RankPrivilegeActivity target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View ivBackView;

  public RankPrivilegeActivity_ViewBinding(RankPrivilegeActivity target) {
    // With no source view given, lookups run against the window's decor view, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public RankPrivilegeActivity_ViewBinding(final RankPrivilegeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvRankPrivilegeDescription = Utils.findRequiredViewAsType(source, R.id.rv_rank_privilege_description, "field 'rvRankPrivilegeDescription'", RecyclerView.class);
    target.tvGetGrowth = Utils.findRequiredViewAsType(source, R.id.tv_get_growth, "field 'tvGetGrowth'", TextView.class);
    target.llRankPrivilegeContent = Utils.findRequiredViewAsType(source, R.id.ll_rank_privilege_content, "field 'llRankPrivilegeContent'", LinearLayout.class);
    target.rvRankPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_rank_privilege, "field 'rvRankPrivilege'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on back calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankPrivilegeActivity target = this.target;
    // A null target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.rvRankPrivilegeDescription = null;
    target.tvGetGrowth = null;
    target.llRankPrivilegeContent = null;
    target.rvRankPrivilege = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
