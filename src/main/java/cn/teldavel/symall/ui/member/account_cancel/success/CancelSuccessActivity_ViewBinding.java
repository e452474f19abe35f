/*
 * Connects CancelSuccessActivity to its layout. It looks up the title, subtitle and reason list by
 * id, and points both the back icon and the ensure button at the activity's no-argument onClick.
 * unbind undoes all of this, and a second call fails.
 */
package cn.teldavel.symall.ui.member.account_cancel.success;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class CancelSuccessActivity_ViewBinding implements Unbinder {
  private CancelSuccessActivity target;

  private View viewIvBack;

  private View viewTvEnsure;

  @UiThread
  public CancelSuccessActivity_ViewBinding(CancelSuccessActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelSuccessActivity_ViewBinding(final CancelSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given type. The
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.rvCancelSuccessReason = Utils.findRequiredViewAsType(source, R.id.rv_cancel_success_reason, "field 'rvCancelSuccessReason'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener ignores further clicks in the same main-thread frame, so a double
    // tap does not run loginOut twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    viewTvEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelSuccessActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.rvCancelSuccessReason = null;

    // Clearing the listeners drops their references to the activity held by the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvEnsure.setOnClickListener(null);
    viewTvEnsure = null;
  }
}
