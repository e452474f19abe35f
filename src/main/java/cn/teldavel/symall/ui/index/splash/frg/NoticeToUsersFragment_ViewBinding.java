/*
 * Wires the notice fragment to its layout. The constructor looks up the list and the lead text
 * view, stores them in the fragment's package-private fields, and attaches debounced click
 * listeners to both buttons that forward to the fragment's onClick. unbind reverses this by
 * clearing the fields and the listeners. It may run only once; a second call throws
 * IllegalStateException.
 */
package cn.teldavel.symall.ui.index.splash.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class NoticeToUsersFragment_ViewBinding implements Unbinder {
  private NoticeToUsersFragment target;

  /**
   * Kept so unbind can detach the disagree button's listener.
   */
  private View view2131298703;

  /**
   * Kept so unbind can detach the agree button's listener.
   */
  private View view2131298485;

  public NoticeToUsersFragment_ViewBinding(final NoticeToUsersFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.rvRequestPermission = Utils.findRequiredViewAsType(source, R.id.rv_request_permission, "field 'rvRequestPermission'", RecyclerView.class);
    target.tvNoticePre = Utils.findRequiredViewAsType(source, R.id.tv_notice_pre, "field 'tvNoticePre'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onClick'");
    view2131298703 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    view2131298485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeToUsersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call fails the check above.
    this.target = null;

    target.rvRequestPermission = null;
    target.tvNoticePre = null;

    view2131298703.setOnClickListener(null);
    view2131298703 = null;
    view2131298485.setOnClickListener(null);
    view2131298485 = null;
  }
}
