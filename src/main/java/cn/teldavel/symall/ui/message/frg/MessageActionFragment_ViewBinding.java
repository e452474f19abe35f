/*
 * Binds MessageActionFragment to its inflated view. tv_delete is stored in tvDelete, and clicks on
 * tv_delete, fl_message_action and tv_cancel all go to the fragment's onClick, which tells them
 * apart by view id. unbind clears the field and all three listeners.
 */
package cn.teldavel.symall.ui.message.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class MessageActionFragment_ViewBinding implements Unbinder {
  private MessageActionFragment target;

  private View viewTvDelete;

  private View viewFlMessageAction;

  private View viewTvCancel;

  /**
   * Unlike the activity binding, this class has no one-argument constructor, so source must be a
   * view that contains all three ids.
   */
  @UiThread
  public MessageActionFragment_ViewBinding(final MessageActionFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, and the description names both for
    // the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    // DebouncingOnClickListener filters clicks that come in quick succession, so rapid taps are
    // less likely to call onDelete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_message_action, "method 'onClick'");
    viewFlMessageAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageActionFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelete = null;

    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewFlMessageAction.setOnClickListener(null);
    viewFlMessageAction = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
