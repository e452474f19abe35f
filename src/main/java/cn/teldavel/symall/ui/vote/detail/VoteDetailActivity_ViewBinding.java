/*
 * Connects the views of the vote detail layout to fields of a VoteDetailActivity and sends clicks
 * on five of them to its onClick method. The constructor looks up each view by id, casts it to the
 * field's type, and keeps the clickable views so their listeners can be removed later. Calling
 * unbind nulls every bound field and detaches every listener, and it may run only once per
 * binding.
 */
package cn.teldavel.symall.ui.vote.detail;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.tencent.liteav.demo.play.SuperPlayerView;

public class VoteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which then also marks this binding
   * as cleared.
   */
  private VoteDetailActivity target;

  /**
   * Clickable views kept here only so unbind can remove their listeners; these references are
   * separate from the target's fields.
   */
  private View viewIvMore;
  private View viewFlVideoBg;
  private View viewTvVoteReward;
  private View viewTvVoteTicket;
  private View viewIvBack;

  /**
   * Binds against the window's decor view, so any id in the activity's whole content tree can be
   * found.
   */
  public VoteDetailActivity_ViewBinding(VoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: Butter Knife's Utils throws if an id is absent or the view is not of
   * the requested class, and the quoted text names the field in that message.
   */
  public VoteDetailActivity_ViewBinding(final VoteDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Views that are both a field and a click source are found once, cast into the field, then
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so one tap cannot trigger onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvVoteCount = Utils.findRequiredViewAsType(source, R.id.rv_vote_count, "field 'rvVoteCount'", RecyclerView.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.llItemVideo = Utils.findRequiredViewAsType(source, R.id.ll_item_video, "field 'llItemVideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_video_bg, "field 'flVideoBg' and method 'onClick'");
    target.flVideoBg = Utils.castView(view, R.id.fl_video_bg, "field 'flVideoBg'", FrameLayout.class);
    viewFlVideoBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'ivVideoBg'", ImageView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    // The video player view comes from an outside library, and its id does not follow the naming
    // pattern of the other fields.
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.main_super_player_view, "field 'mSuperPlayerView'", SuperPlayerView.class);
    target.llItemImages = Utils.findRequiredViewAsType(source, R.id.ll_item_images, "field 'llItemImages'", LinearLayout.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.llItemRank = Utils.findRequiredViewAsType(source, R.id.ll_item_rank, "field 'llItemRank'", LinearLayout.class);
    target.rvItemRank = Utils.findRequiredViewAsType(source, R.id.rv_item_rank, "field 'rvItemRank'", RecyclerView.class);
    target.nsvVoteDetail = Utils.findRequiredViewAsType(source, R.id.nsv_vote_detail, "field 'nsvVoteDetail'", NestedScrollView.class);
    target.rvVoteRecord = Utils.findRequiredViewAsType(source, R.id.rv_vote_record, "field 'rvVoteRecord'", RecyclerView.class);
    target.llVoteBottom = Utils.findRequiredViewAsType(source, R.id.ll_vote_bottom, "field 'llVoteBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vote_reward, "field 'tvVoteReward' and method 'onClick'");
    target.tvVoteReward = Utils.castView(view, R.id.tv_vote_reward, "field 'tvVoteReward'", TextView.class);
    viewTvVoteReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote_ticket, "field 'tvVoteTicket' and method 'onClick'");
    target.tvVoteTicket = Utils.castView(view, R.id.tv_vote_ticket, "field 'tvVoteTicket'", TextView.class);
    viewTvVoteTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVoteOff = Utils.findRequiredViewAsType(source, R.id.tv_vote_off, "field 'tvVoteOff'", TextView.class);
    // The back button gets only a click listener and has no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoteDetailActivity target = this.target;
    // A second call finds the target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views that belong to the destroyed
    // layout.
    target.tvTitle = null;
    target.ivMore = null;
    target.layoutProgress = null;
    target.rvVoteCount = null;
    target.ivItem = null;
    target.tvItemName = null;
    target.llItemVideo = null;
    target.flVideoBg = null;
    target.ivVideoBg = null;
    target.llVideo = null;
    target.mSuperPlayerView = null;
    target.llItemImages = null;
    target.rvImages = null;
    target.llItemRank = null;
    target.rvItemRank = null;
    target.nsvVoteDetail = null;
    target.rvVoteRecord = null;
    target.llVoteBottom = null;
    target.tvVoteReward = null;
    target.tvVoteTicket = null;
    target.tvVoteOff = null;

    // Removing the listeners breaks the link from each view back to the target held in the
    // anonymous listener.
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewFlVideoBg.setOnClickListener(null);
    viewFlVideoBg = null;
    viewTvVoteReward.setOnClickListener(null);
    viewTvVoteReward = null;
    viewTvVoteTicket.setOnClickListener(null);
    viewTvVoteTicket = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
