/*
 * Connects GiftCardMineDetailActivity's view fields and click handling to the inflated layout,
 * using ButterKnife. The constructor looks up each required view by id and routes clicks on the
 * recharge text and the back icon to the activity's onClick. unbind reverses this: it nulls the
 * activity's fields and removes both listeners.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

public class GiftCardMineDetailActivity_ViewBinding implements Unbinder {
  private GiftCardMineDetailActivity target;

  private View tvRechargeView;
  private View ivBackView;

  public GiftCardMineDetailActivity_ViewBinding(GiftCardMineDetailActivity target) {
    // Uses the window's decor view as the root for all lookups, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GiftCardMineDetailActivity_ViewBinding(final GiftCardMineDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw an IllegalStateException naming the field when the id is missing
    // or has the wrong type.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundCornerImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    // The view is kept so that unbind can remove its listener later.
    tvRechargeView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated taps, so a double tap does not
    // start two recharges.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_rule_title, "field 'tvRuleTitle'", TextView.class);
    target.rvRuleContent = Utils.findRequiredViewAsType(source, R.id.rv_rule_content, "field 'rvRuleContent'", RecyclerView.class);
    // The back icon gets a click handler only; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GiftCardMineDetailActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.ivImage = null;
    target.tvNotice = null;
    target.tvAmount = null;
    target.tvRecharge = null;
    target.tvRuleTitle = null;
    target.rvRuleContent = null;

    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
