/*
 * Binds VoteProFragment's view fields to the views found by id under the root view, and routes
 * clicks on the more, back and search views to the fragment's onClick through debounced listeners.
 * unbind reverses this: it nulls each bound field, detaches the three listeners and drops the
 * target, after which a second call throws.
 */
package cn.teldavel.symall.ui.vote.frg.pro;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.ClearAbleEditText;
import cn.teldavel.symall.widget.ProgressLayout;

public class VoteProFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private VoteProFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners; back and search have
   * no matching field in the fragment.
   */
  private View ivMoreView;
  private View ivBackView;
  private View tvVoteSearchView;

  public VoteProFragment_ViewBinding(VoteProFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from the layout or the view has a
    // different type, so the layout must hold every bound id.
    target.tvActTitle = Utils.findRequiredViewAsType(source, R.id.tv_act_title, "field 'tvActTitle'", TextView.class);
    // The more icon is both a field and a click source, so it is looked up once, then cast for the
    // field.
    View view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not open two popups or run two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.ivAct = Utils.findRequiredViewAsType(source, R.id.iv_act, "field 'ivAct'", ImageView.class);
    target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tvItemCount'", TextView.class);
    target.tvVoteCount = Utils.findRequiredViewAsType(source, R.id.tv_vote_count, "field 'tvVoteCount'", TextView.class);
    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
    target.rvActTime = Utils.findRequiredViewAsType(source, R.id.rv_act_time, "field 'rvActTime'", RecyclerView.class);
    target.tvActTimeName = Utils.findRequiredViewAsType(source, R.id.tv_act_time_name, "field 'tvActTimeName'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearAbleEditText.class);
    target.rvVoteList = Utils.findRequiredViewAsType(source, R.id.rv_vote_list, "field 'rvVoteList'", RecyclerView.class);
    // The back view is only clickable and is bound to no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote_search, "method 'onClick'");
    tvVoteSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VoteProFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActTitle = null;
    target.ivMore = null;
    target.layoutProgress = null;
    target.ivAct = null;
    target.tvItemCount = null;
    target.tvVoteCount = null;
    target.tvBrowseCount = null;
    target.rvActTime = null;
    target.tvActTimeName = null;
    target.etSearch = null;
    target.rvVoteList = null;

    // Listeners are detached so the views no longer reach the fragment after unbinding.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvVoteSearchView.setOnClickListener(null);
    tvVoteSearchView = null;
  }
}
