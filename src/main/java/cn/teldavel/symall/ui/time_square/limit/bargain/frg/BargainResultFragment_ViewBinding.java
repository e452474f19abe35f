/*
 * Butter Knife binding for BargainResultFragment. The constructor looks up the two text views and
 * the two clickable views in the inflated layout, stores the text views in the fragment and routes
 * both clicks to its onClick. unbind reverses this and may run only once.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain.frg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class BargainResultFragment_ViewBinding implements Unbinder {
  private BargainResultFragment target;

  private View ivCloseView;

  private View tvBargainView;

  public BargainResultFragment_ViewBinding(final BargainResultFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail with the given description if the id is missing from the layout
    // or the view has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bargain, "method 'onClick'");
    tvBargainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BargainResultFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAmount = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvBargainView.setOnClickListener(null);
    tvBargainView = null;
  }
}
