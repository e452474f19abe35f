/*
 * Connects the fragment's view fields and retry button to the inflated layout by id, and undoes
 * that link on unbind. The constructor fills each field, failing if a required view is absent or
 * of the wrong type. It sends retry clicks to the fragment's onClick through a debouncing
 * listener. unbind clears the same fields and removes the listener.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine.frg;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiftCardMineListFragment_ViewBinding implements Unbinder {
  private GiftCardMineListFragment target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View viewBtnTry;

  public GiftCardMineListFragment_ViewBinding(final GiftCardMineListFragment target, View source) {
    this.target = target;

    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvMine = Utils.findRequiredViewAsType(source, R.id.rv_gift_card_mine, "field 'rvMine'", RecyclerView.class);
    target.nsvMine = Utils.findRequiredViewAsType(source, R.id.nsv_gift_card_mine, "field 'nsvMine'", NestedScrollView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    viewBtnTry = Utils.findRequiredView(source, R.id.btn_try, "method 'onClick'");
    viewBtnTry.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GiftCardMineListFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.smartRefreshLayout = null;
    target.rvMine = null;
    target.nsvMine = null;
    target.llErrorView = null;
    target.llNoData = null;
    viewBtnTry.setOnClickListener(null);
    viewBtnTry = null;
  }
}
