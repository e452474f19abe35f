/*
 * Binds PointActivity's four views by id and routes clicks on the action button to
 * PointActivity.onClick through a debouncing listener. The button view is kept so unbind can
 * detach the listener and null every bound field.
 */
package cn.teldavel.symall.ui.mine.point;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointActivity_ViewBinding implements Unbinder {
  private PointActivity target;

  private View btnActionView;

  public PointActivity_ViewBinding(PointActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PointActivity_ViewBinding(final PointActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.rvPoint = Utils.findRequiredViewAsType(source, R.id.rv_point, "field 'rvPoint'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'onClick'");
    btnActionView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start the exchange
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointActivity target = this.target;
    // A second unbind fails fast instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.refreshLayout = null;
    target.tvPoints = null;
    target.rvPoint = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
