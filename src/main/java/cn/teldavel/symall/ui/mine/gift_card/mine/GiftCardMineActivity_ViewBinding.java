/*
 * Connects GiftCardMineActivity's bound fields and its back button to the views of a layout. The
 * constructor looks up each required view by id, assigns the progress layout, tab layout and
 * pager, and routes iv_back clicks through a debouncing listener to target.onClick. unbind
 * reverses this once by clearing the fields and removing the click listener.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class GiftCardMineActivity_ViewBinding implements Unbinder {

  private GiftCardMineActivity target;

  private View ivBackView;

  @UiThread
  public GiftCardMineActivity_ViewBinding(GiftCardMineActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardMineActivity_ViewBinding(final GiftCardMineActivity target, View source) {
    this.target = target;

    View view;
    target.layoutProgress = Utils
        .findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'",
            ProgressLayout.class);
    target.tlGiftCardMine = Utils
        .findRequiredViewAsType(source, R.id.tl_gift_card_mine, "field 'tlGiftCardMine'",
            TabLayout.class);
    target.vpCategory = Utils
        .findRequiredViewAsType(source, R.id.vp_category, "field 'vpCategory'", ViewPager.class);
    // ButterKnife's required-view lookups throw if the id is missing from the layout, so the
    // layout must contain iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GiftCardMineActivity target = this.target;
    if (target == null) {
      // A second unbind throws, because target was already cleared by the first.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layoutProgress = null;
    target.tlGiftCardMine = null;
    target.vpCategory = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
