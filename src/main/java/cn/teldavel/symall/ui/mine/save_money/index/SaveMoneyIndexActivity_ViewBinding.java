/*
 * Binds the save-money index activity's view fields to views looked up by id under a root view,
 * and attaches click handlers for the back, continue and purchase views. The constructor fills all
 * twenty-six fields and registers the three listeners. `unbind` reverses this: it nulls every
 * field, detaches the listeners and drops the activity reference. After that, a second `unbind`
 * call fails. The binding keeps its own references to the three clickable views so their listeners
 * can be removed later.
 */
package cn.teldavel.symall.ui.mine.save_money.index;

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
import cn.teldavel.symall.view.RoundImageView;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaveMoneyIndexActivity_ViewBinding implements Unbinder {
  /**
   * Held only until `unbind`; setting it to null marks the binding as cleared, which is how a
   * repeated `unbind` is detected.
   */
  private SaveMoneyIndexActivity target;

  /**
   * Kept only so `unbind` can detach the click listener from this view; the other two clickable
   * views are kept the same way below.
   */
  private View viewIvBack;

  private View viewTvContinue;

  private View viewTvPurchase;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated when this runs, or the required lookups fail.
   */
  public SaveMoneyIndexActivity_ViewBinding(SaveMoneyIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaveMoneyIndexActivity_ViewBinding(final SaveMoneyIndexActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each of the three clickable views in turn.
    View view;
    // Each required lookup throws when the id is not found under `source` or the view is not of
    // the stated class. The quoted field name is what appears in that error, so one missing id in
    // the layout stops the whole binding.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    target.llBuyCard = Utils.findRequiredViewAsType(source, R.id.ll_buy_card, "field 'llBuyCard'", LinearLayout.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", RoundImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvSaveMoneyCard = Utils.findRequiredViewAsType(source, R.id.tv_save_money_card, "field 'tvSaveMoneyCard'", TextView.class);
    target.tvSavedMoney = Utils.findRequiredViewAsType(source, R.id.tv_saved_money, "field 'tvSavedMoney'", TextView.class);
    target.tvWeekTitle = Utils.findRequiredViewAsType(source, R.id.tv_week_title, "field 'tvWeekTitle'", TextView.class);
    target.tvWeekDesc = Utils.findRequiredViewAsType(source, R.id.tv_week_desc, "field 'tvWeekDesc'", TextView.class);
    target.rvWeekTurn = Utils.findRequiredViewAsType(source, R.id.rv_week_turn, "field 'rvWeekTurn'", RecyclerView.class);
    target.rvWeekTurnCoupon = Utils.findRequiredViewAsType(source, R.id.rv_week_turn_coupon, "field 'rvWeekTurnCoupon'", RecyclerView.class);
    target.flDiamond = Utils.findRequiredViewAsType(source, R.id.fl_diamond, "field 'flDiamond'", FrameLayout.class);
    target.tvExtraTitle = Utils.findRequiredViewAsType(source, R.id.tv_extra_title, "field 'tvExtraTitle'", TextView.class);
    target.tvExtraDesc = Utils.findRequiredViewAsType(source, R.id.tv_extra_desc, "field 'tvExtraDesc'", TextView.class);
    target.rvExtra = Utils.findRequiredViewAsType(source, R.id.rv_extra, "field 'rvExtra'", RecyclerView.class);
    target.rvExtraNoBuy = Utils.findRequiredViewAsType(source, R.id.rv_extra_no_buy, "field 'rvExtraNoBuy'", RecyclerView.class);
    target.llContinue = Utils.findRequiredViewAsType(source, R.id.ll_continue, "field 'llContinue'", LinearLayout.class);
    target.tvExpireDay = Utils.findRequiredViewAsType(source, R.id.tv_expire_day, "field 'tvExpireDay'", TextView.class);
    target.flQuestion = Utils.findRequiredViewAsType(source, R.id.fl_question, "field 'flQuestion'", FrameLayout.class);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
    // All three clickable views forward to the same `target.onClick(v)`, so the activity must tell
    // them apart by the id of `v`. The debouncing listener drops a repeat click that arrives
    // before the previous one is processed, which keeps a quick double tap on purchase from firing
    // twice.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onClick'");
    viewTvContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase, "method 'onClick'");
    viewTvPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local before nulling it, so the rest of the method can still clear the
    // activity's fields.
    SaveMoneyIndexActivity target = this.target;
    // Calling `unbind` twice reaches this line with `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding; any later use of
    // these fields in the activity will hit null.
    target.layoutProgress = null;
    target.smartRefreshLayout = null;
    target.ivHeaderBg = null;
    target.llBuyCard = null;
    target.ivPortrait = null;
    target.tvNickName = null;
    target.tvSaveMoneyCard = null;
    target.tvSavedMoney = null;
    target.tvWeekTitle = null;
    target.tvWeekDesc = null;
    target.rvWeekTurn = null;
    target.rvWeekTurnCoupon = null;
    target.flDiamond = null;
    target.tvExtraTitle = null;
    target.tvExtraDesc = null;
    target.rvExtra = null;
    target.rvExtraNoBuy = null;
    target.llContinue = null;
    target.tvExpireDay = null;
    target.flQuestion = null;
    target.rvQuestion = null;
    target.llCard = null;
    target.rvCard = null;
    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvValue3 = null;

    // The anonymous listeners capture `target`, so they are removed from their views before the
    // stored view references are dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
    viewTvPurchase.setOnClickListener(null);
    viewTvPurchase = null;
  }
}
