/*
 * Binds the gift card order detail screen's views into the activity's fields and connects the back
 * icon's click to the activity's onClick, then undoes both on unbind. The one-argument constructor
 * searches from the window's decor view. The two-argument constructor looks up each id under the
 * given root with ButterKnife's Utils, which throws if a view is missing or has the wrong class.
 * unbind may run only once per binding: it clears target first, so a second call throws
 * IllegalStateException.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

public class GiftCardOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private GiftCardOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewBack;

  public GiftCardOrderDetailActivity_ViewBinding(GiftCardOrderDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public GiftCardOrderDetailActivity_ViewBinding(final GiftCardOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.ivGiftCard = Utils.findRequiredViewAsType(source, R.id.iv_gift_card, "field 'ivGiftCard'", RoundCornerImageView.class);
    target.tvAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_amount_desc, "field 'tvAmountDesc'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvGiveToFriend = Utils.findRequiredViewAsType(source, R.id.tv_give_to_friend, "field 'tvGiveToFriend'", TextView.class);
    target.llReceiveRecord = Utils.findRequiredViewAsType(source, R.id.ll_receive_record, "field 'llReceiveRecord'", LinearLayout.class);
    target.tvReceiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_receive_title, "field 'tvReceiveTitle'", TextView.class);
    target.tvReceiveDesc = Utils.findRequiredViewAsType(source, R.id.tv_receive_desc, "field 'tvReceiveDesc'", TextView.class);
    target.llReceiveContent = Utils.findRequiredViewAsType(source, R.id.ll_receive_content, "field 'llReceiveContent'", LinearLayout.class);
    target.rvReceiveRecord = Utils.findRequiredViewAsType(source, R.id.rv_receive_record, "field 'rvReceiveRecord'", RecyclerView.class);
    target.llMoreReceive = Utils.findRequiredViewAsType(source, R.id.ll_more_receive, "field 'llMoreReceive'", LinearLayout.class);
    target.tvNoReceive = Utils.findRequiredViewAsType(source, R.id.tv_no_receive, "field 'tvNoReceive'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.tvOrderInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_info_title, "field 'tvOrderInfoTitle'", TextView.class);
    target.rvOrderInfo = Utils.findRequiredViewAsType(source, R.id.rv_order_info, "field 'rvOrderInfo'", RecyclerView.class);
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    target.tvRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_rule_title, "field 'tvRuleTitle'", TextView.class);
    target.rvRule = Utils.findRequiredViewAsType(source, R.id.rv_rule, "field 'rvRule'", RecyclerView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    // The back icon is fetched as a plain View because only its click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run again
    // after the last one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GiftCardOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at the guard above.
    this.target = null;

    // Drops every view reference from the activity so the views are not held after unbind.
    target.layoutProgress = null;
    target.ivGiftCard = null;
    target.tvAmountDesc = null;
    target.tvAmount = null;
    target.tvGiveToFriend = null;
    target.llReceiveRecord = null;
    target.tvReceiveTitle = null;
    target.tvReceiveDesc = null;
    target.llReceiveContent = null;
    target.rvReceiveRecord = null;
    target.llMoreReceive = null;
    target.tvNoReceive = null;
    target.llOrderInfo = null;
    target.tvOrderInfoTitle = null;
    target.rvOrderInfo = null;
    target.llRule = null;
    target.tvRuleTitle = null;
    target.rvRule = null;
    target.llButton = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
