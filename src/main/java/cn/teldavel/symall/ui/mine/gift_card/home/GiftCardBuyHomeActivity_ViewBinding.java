/*
 * Connects GiftCardBuyHomeActivity's bound fields and its onClick handler to the views of its
 * window. The constructor looks up each id and assigns the field. For the three clickable ids it
 * also keeps the view, so unbind can later detach the listener. unbind reverses all of this by
 * nulling every field and listener, and it may be called only once.
 */
package cn.teldavel.symall.ui.mine.gift_card.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

public class GiftCardBuyHomeActivity_ViewBinding implements Unbinder {
  private GiftCardBuyHomeActivity target;

  private View viewTvMineGiftCardCount;

  private View viewIvBack;

  private View viewTvBuyRecord;

  @UiThread
  public GiftCardBuyHomeActivity_ViewBinding(GiftCardBuyHomeActivity target) {
    // Without an explicit root view, lookups start at the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardBuyHomeActivity_ViewBinding(final GiftCardBuyHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has the
    // wrong type, so layout changes must keep these ids.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.bannerGift = Utils.findRequiredViewAsType(source, R.id.banner_gift, "field 'bannerGift'", BGABanner.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", RoundCornerImageView.class);
    // The count text is both a bound field and a click target, so the raw view is found once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_mine_gift_card_count, "field 'tvMineGiftCardCount' and method 'onClick'");
    target.tvMineGiftCardCount = Utils.castView(view, R.id.tv_mine_gift_card_count, "field 'tvMineGiftCardCount'", TextView.class);
    viewTvMineGiftCardCount = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvGiftCardCategory = Utils.findRequiredViewAsType(source, R.id.rv_gift_card_category, "field 'rvGiftCardCategory'", RecyclerView.class);
    target.tvInstructionTitle = Utils.findRequiredViewAsType(source, R.id.tv_instruction_title, "field 'tvInstructionTitle'", TextView.class);
    target.rvInstructionContent = Utils.findRequiredViewAsType(source, R.id.rv_instruction_content, "field 'rvInstructionContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_record, "method 'onClick'");
    viewTvBuyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GiftCardBuyHomeActivity target = this.target;
    // A second unbind throws here instead of failing on the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.bannerGift = null;
    target.ivBanner = null;
    target.tvMineGiftCardCount = null;
    target.rvGiftCardCategory = null;
    target.tvInstructionTitle = null;
    target.rvInstructionContent = null;

    // Listeners are removed so these views no longer hold the activity through their callbacks.
    viewTvMineGiftCardCount.setOnClickListener(null);
    viewTvMineGiftCardCount = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBuyRecord.setOnClickListener(null);
    viewTvBuyRecord = null;
  }
}
