/*
 * Binds and unbinds five views of VoteActivity: the pager, the tab strip, the enrollment overlay,
 * its message text and its status button. Each lookup goes through findRequiredViewAsType, so a
 * missing id or wrong view type fails during binding, not on first use. unbind nulls every bound
 * field and throws if called again.
 */
package cn.teldavel.symall.ui.vote;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class VoteActivity_ViewBinding implements Unbinder {
  private VoteActivity target;

  public VoteActivity_ViewBinding(VoteActivity target) {
    // Searches the activity's decor view, so every id must exist somewhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The five lookups are independent of each other; their order has no effect.
   */
  public VoteActivity_ViewBinding(VoteActivity target, View source) {
    this.target = target;
    target.vpVote = Utils.findRequiredViewAsType(
        source, R.id.vp_vote, "field 'vpVote'", ViewPager.class);
    target.tlVote = Utils.findRequiredViewAsType(
        source, R.id.tl_vote, "field 'tlVote'", TabLayout.class);
    target.llEnrollMsg = Utils.findRequiredViewAsType(
        source, R.id.ll_enroll_msg, "field 'llEnrollMsg'", LinearLayout.class);
    target.tvEnrollMsg = Utils.findRequiredViewAsType(
        source, R.id.tv_enroll_msg, "field 'tvEnrollMsg'", TextView.class);
    target.tvEnrollStatus = Utils.findRequiredViewAsType(
        source, R.id.tv_enroll_status, "field 'tvEnrollStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpVote = null;
    target.tlVote = null;
    target.llEnrollMsg = null;
    target.tvEnrollMsg = null;
    target.tvEnrollStatus = null;
  }
}
