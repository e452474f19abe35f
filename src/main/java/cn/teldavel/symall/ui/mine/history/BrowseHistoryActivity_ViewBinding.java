/*
 * Connects BrowseHistoryActivity to its layout with Butterknife. It looks up the progress layout,
 * the list and the disconnect panel, stores them in the activity's fields, and sends
 * reconnect-button clicks to the activity's onClick. The views must exist in the layout, or the
 * lookup throws. unbind reverses all of this and may be called only once.
 */
package cn.teldavel.symall.ui.mine.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class BrowseHistoryActivity_ViewBinding implements Unbinder {
  private BrowseHistoryActivity target;

  /**
   * Holds the reconnect button so unbind can remove its click listener.
   */
  private View view2131296385;

  public BrowseHistoryActivity_ViewBinding(BrowseHistoryActivity target) {
    // Searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BrowseHistoryActivity_ViewBinding(final BrowseHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvBrowseHistory = Utils.findRequiredViewAsType(source, R.id.rv_browse_history, "field 'rvBrowseHistory'", RecyclerView.class);
    target.llDisconnect = Utils.findRequiredViewAsType(source, R.id.ll_disconnect, "field 'llDisconnect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reconnect, "method 'onClick'");
    view2131296385 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one burst of
    // taps starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrowseHistoryActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.rvBrowseHistory = null;
    target.llDisconnect = null;

    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
