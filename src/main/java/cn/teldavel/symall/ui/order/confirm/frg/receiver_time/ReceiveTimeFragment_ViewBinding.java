/*
 * Connects ReceiveTimeFragment to its inflated view. The constructor assigns both RecyclerView
 * fields and routes the confirm button's clicks to onClick, and unbind undoes all of it.
 */
package cn.teldavel.symall.ui.order.confirm.frg.receiver_time;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class ReceiveTimeFragment_ViewBinding implements Unbinder {
  private ReceiveTimeFragment target;

  private View viewEnsure;

  public ReceiveTimeFragment_ViewBinding(final ReceiveTimeFragment target, View source) {
    this.target = target;

    View view;
    target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RecyclerView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    viewEnsure = view;
    // DebouncingOnClickListener guards against a quick double tap reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveTimeFragment target = this.target;
    // A second unbind throws. Clearing the fields and the listener lets the fragment and its views
    // be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDate = null;
    target.rvTime = null;

    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
  }
}
