/*
 * Connects RefundActivity to its layout. It looks up the title, list and disconnect views by id
 * and stores them in the activity's fields. It also sets debounced click listeners on the back and
 * reconnect views that forward to the activity's onClick. The two clickable views are kept in
 * fields so unbind can detach their listeners. unbind may run once; it clears every field it set
 * and removes both listeners.
 */
package cn.teldavel.symall.ui.order.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  private View view2131296724;

  private View view2131296385;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'mRecyclerView'", RecyclerView.class);
    target.disconnectView = Utils.findRequiredView(source, R.id.refund_disconnect, "field 'disconnectView'");
    // The message string only labels the error thrown when a required view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reconnect, "method 'onClick'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.mRecyclerView = null;
    target.disconnectView = null;

    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
