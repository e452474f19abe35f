/*
 * Binds the views of the vote reward screen to fields of a VoteRewardActivity. Clicks on the
 * minus, plus, payment method, order amount and back views all go to the activity's single
 * onClick(View) method, each through ButterKnife's DebouncingOnClickListener. The constructor
 * looks up every view by id under the source view, and Utils throws if a view is missing or has
 * the wrong type. unbind nulls the activity's fields and detaches the five listeners. It works
 * only once per binding: a second call finds target cleared and throws.
 */
package cn.teldavel.symall.ui.vote.reward;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.RoundImageView;
import cn.teldavel.symall.widget.ProgressLayout;

public class VoteRewardActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here marks the binding as already cleared.
   */
  private VoteRewardActivity target;

  /**
   * The five view fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View viewLlMinus;

  private View viewLlPlus;

  private View viewTvPaymentMethod;

  private View viewTvOrderAmount;

  private View viewIvBack;

  public VoteRewardActivity_ViewBinding(VoteRewardActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window. It has to run
    // after the activity's layout is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public VoteRewardActivity_ViewBinding(final VoteRewardActivity target, View source) {
    this.target = target;

    View view;
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rivBeVotedPortrait = Utils.findRequiredViewAsType(source, R.id.riv_be_voted_portrait, "field 'rivBeVotedPortrait'", RoundImageView.class);
    target.rvVoteCount = Utils.findRequiredViewAsType(source, R.id.rv_vote_count, "field 'rvVoteCount'", RecyclerView.class);
    target.tvVoteName = Utils.findRequiredViewAsType(source, R.id.tv_vote_name, "field 'tvVoteName'", TextView.class);
    target.rvVoteAid = Utils.findRequiredViewAsType(source, R.id.rv_vote_aid, "field 'rvVoteAid'", RecyclerView.class);
    // The description names both the field and the method, so a failed lookup reports every
    // binding that needs this view.
    view = Utils.findRequiredView(source, R.id.ll_minus, "field 'llMinus' and method 'onClick'");
    // castView checks that the found view really is a LinearLayout and throws instead of assigning
    // a view of another type.
    target.llMinus = Utils.castView(view, R.id.ll_minus, "field 'llMinus'", LinearLayout.class);
    viewLlMinus = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // released, so a fast double tap on minus or plus reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_plus, "field 'llPlus' and method 'onClick'");
    target.llPlus = Utils.castView(view, R.id.ll_plus, "field 'llPlus'", LinearLayout.class);
    viewLlPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", EditText.class);
    target.llPaymentPlugin = Utils.findRequiredViewAsType(source, R.id.ll_payment_plugin, "field 'llPaymentPlugin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_payment_method, "field 'tvPaymentMethod' and method 'onClick'");
    target.tvPaymentMethod = Utils.castView(view, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    viewTvPaymentMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount' and method 'onClick'");
    target.tvOrderAmount = Utils.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    viewTvOrderAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvButton = Utils.findRequiredViewAsType(source, R.id.rv_button, "field 'rvButton'", RecyclerView.class);
    // The back view has no field on the activity; only its listener is bound, so unbind has no
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VoteRewardActivity target = this.target;
    // A second call stops here instead of reaching the listener removal below with view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.rivBeVotedPortrait = null;
    target.rvVoteCount = null;
    target.tvVoteName = null;
    target.rvVoteAid = null;
    target.llMinus = null;
    target.ivMinus = null;
    target.llPlus = null;
    target.ivPlus = null;
    target.etQuantity = null;
    target.llPaymentPlugin = null;
    target.tvPaymentMethod = null;
    target.tvOrderAmount = null;
    target.rvButton = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captured
    // the activity as target.
    viewLlMinus.setOnClickListener(null);
    viewLlMinus = null;
    viewLlPlus.setOnClickListener(null);
    viewLlPlus = null;
    viewTvPaymentMethod.setOnClickListener(null);
    viewTvPaymentMethod = null;
    viewTvOrderAmount.setOnClickListener(null);
    viewTvOrderAmount = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
