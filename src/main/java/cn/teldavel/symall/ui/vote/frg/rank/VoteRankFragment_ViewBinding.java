/*
 * Finds the fragment's three views by id in the inflated root and writes them into its
 * package-private fields. unbind clears those fields and works only once per binding.
 */
package cn.teldavel.symall.ui.vote.frg.rank;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**fragment viewBinding
 */
public class VoteRankFragment_ViewBinding implements Unbinder {
  private VoteRankFragment target;

  public VoteRankFragment_ViewBinding(VoteRankFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type. The quoted field
    // name appears in that error message.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvVoteRank = Utils.findRequiredViewAsType(source, R.id.rv_vote_rank, "field 'rvVoteRank'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoteRankFragment target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.refreshLayout = null;
    target.rvVoteRank = null;
  }
}
