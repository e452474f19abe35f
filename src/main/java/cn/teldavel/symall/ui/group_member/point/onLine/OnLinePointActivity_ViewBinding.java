/*
 * Connects OnLinePointActivity to its layout. The constructor looks up four views by id and stores
 * them in the activity's fields. It also gives the back and function views debouncing click
 * listeners that forward to the activity's onClick. unbind reverses all of this, and it works only
 * once: a second call throws IllegalStateException.
 */
package cn.teldavel.symall.ui.group_member.point.onLine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnLinePointActivity_ViewBinding implements Unbinder {
  private OnLinePointActivity target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View ivBackView;

  private View tvFunctionView;

  public OnLinePointActivity_ViewBinding(OnLinePointActivity target) {
    // With no source view given, lookups run against the window's decor view, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public OnLinePointActivity_ViewBinding(final OnLinePointActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvOnLinePoint = Utils.findRequiredViewAsType(source, R.id.rv_onLine_point, "field 'rvOnLinePoint'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_function, "method 'onClick'");
    tvFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnLinePointActivity target = this.target;
    // A null target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.layoutProgress = null;
    target.rvOnLinePoint = null;
    target.viewEmpty = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;
  }
}
