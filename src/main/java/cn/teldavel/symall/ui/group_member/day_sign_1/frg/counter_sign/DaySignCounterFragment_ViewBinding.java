/*
 * ButterKnife view binding for DaySignCounterFragment. The constructor finds the close icon and
 * the get-task text by id and gives each a debounced click listener that forwards to
 * target.onClick. unbind removes both listeners and drops the references, and a second unbind
 * throws.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1.frg.counter_sign;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class DaySignCounterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and unbind uses it to detect that the bindings were already cleared.
   */
  private DaySignCounterFragment target;

  private View viewIvClose;

  private View viewTvGetTask;

  public DaySignCounterFragment_ViewBinding(final DaySignCounterFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and names the onClick binding in the message.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    // A debounced listener ignores rapid repeat clicks, so onClick is not run twice for one double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_task, "method 'onClick'");
    viewTvGetTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice fails here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners capture the constructor's target, so removing them, not just nulling the
    // field, is what frees the fragment from the views.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvGetTask.setOnClickListener(null);
    viewTvGetTask = null;
  }
}
