/*
 * Binds AboutActivity's back button. The constructor finds the required view by id, keeps it, and
 * attaches a debouncing listener that calls the activity's no-argument onClick. unbind detaches
 * that listener and drops both references. A second unbind throws, because target is already null.
 */
package cn.teldavel.symall.ui.mine.setting.about_us;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewBack;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
