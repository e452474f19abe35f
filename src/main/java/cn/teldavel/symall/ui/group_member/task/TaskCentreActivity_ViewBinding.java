/*
 * Wires TaskCentreActivity's views by ID. It finds the progress layout and task list into the
 * activity's fields and attaches a debouncing click listener on iv_back that calls the activity's
 * onClick. unbind clears those fields and the listener; a second unbind throws
 * IllegalStateException because target is already null.
 */
package cn.teldavel.symall.ui.group_member.task;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class TaskCentreActivity_ViewBinding implements Unbinder {
  private TaskCentreActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivBackView;

  @UiThread
  public TaskCentreActivity_ViewBinding(TaskCentreActivity target) {
    // The single-argument form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCentreActivity_ViewBinding(final TaskCentreActivity target, View source) {
    this.target = target;

    View view;
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaskCentreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.rvTask = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
