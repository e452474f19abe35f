/*
 * Wires the activity's annotated fields and its back-button click to views found by id, and undoes
 * that wiring on unbind. The constructor looks up each required view under the given root, casts
 * it to the field's type and stores it on the target. It then attaches a debouncing click listener
 * to the back button that calls target.onClick. unbind clears every field and the listener and
 * drops the target.
 */
package cn.teldavel.symall.ui.time_square.limit;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeSquareLimitActivity_ViewBinding implements Unbinder {
  private TimeSquareLimitActivity target;

  private View ivBackView;

  public TimeSquareLimitActivity_ViewBinding(TimeSquareLimitActivity target) {
    // When only the activity is given, its window's decor view serves as the root in which ids are
    // looked up.
    this(target, target.getWindow().getDecorView());
  }

  public TimeSquareLimitActivity_ViewBinding(final TimeSquareLimitActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.nsvLimit = Utils.findRequiredViewAsType(source, R.id.nsv_limit, "field 'nsvLimit'", NestedScrollView.class);
    target.llLimitMine = Utils.findRequiredViewAsType(source, R.id.ll_limit_mine, "field 'llLimitMine'", LinearLayout.class);
    target.tvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
    target.rvLimitMine = Utils.findRequiredViewAsType(source, R.id.rv_limit_mine, "field 'rvLimitMine'", RecyclerView.class);
    target.rvLimitList = Utils.findRequiredViewAsType(source, R.id.rv_limit_list, "field 'rvLimitList'", RecyclerView.class);
    // The back button is kept in a field only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TimeSquareLimitActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.layoutProgress = null;
    target.nsvLimit = null;
    target.llLimitMine = null;
    target.tvMineTitle = null;
    target.rvLimitMine = null;
    target.rvLimitList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
