/*
 * Connects the fragment to its layout: it fills the RecyclerView field and makes taps on the
 * cancel view call onClick through a debouncing listener. unbind undoes both, and a second call
 * throws.
 */
package cn.teldavel.symall.utils.map;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class MapNavigationFragment_ViewBinding implements Unbinder {
  private MapNavigationFragment target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View cancelView;

  @UiThread
  public MapNavigationFragment_ViewBinding(final MapNavigationFragment target, View source) {
    this.target = target;

    View view;
    target.rvNavigationMap = Utils.findRequiredViewAsType(source, R.id.rv_navigation_map, "field 'rvNavigationMap'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MapNavigationFragment target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNavigationMap = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
