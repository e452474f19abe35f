/*
 * Binds the fragment's three view fields and routes the confirm button's clicks to its onClick,
 * then releases them on unbind. The constructor looks each view up by id in the given root and
 * fails if any is missing. unbind nulls the fields and the click listener and may run only once; a
 * second call throws IllegalStateException.
 */
package cn.teldavel.symall.ui.order.confirm.frg.pick_up_time;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class PickUpTimeFragment_ViewBinding implements Unbinder {
  private PickUpTimeFragment target;

  private View ensureView;

  public PickUpTimeFragment_ViewBinding(final PickUpTimeFragment target, View source) {
    this.target = target;

    View view;
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RecyclerView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    ensureView = view;
    // The debouncing listener guards against repeated taps in quick succession reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PickUpTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.rvDate = null;
    target.rvTime = null;

    ensureView.setOnClickListener(null);
    ensureView = null;
  }
}
