/*
 * Connects PaymentPluginFragment to its layout. It finds the progress layout and the payment list
 * by id, stores them in the fragment's fields, and routes taps on the confirm view to the
 * fragment's onClick. unbind undoes all of this and can run only once.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.list.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class PaymentPluginFragment_ViewBinding implements Unbinder {
  private PaymentPluginFragment target;

  private View viewTvEnsure;

  @UiThread
  public PaymentPluginFragment_ViewBinding(final PaymentPluginFragment target, View source) {
    this.target = target;

    View view;
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvPaymentPlugin = Utils.findRequiredViewAsType(source, R.id.rv_payment_plugin, "field 'rvPaymentPlugin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    viewTvEnsure = view;
    // DebouncingOnClickListener drops a tap that closely follows an earlier one, so a quick double
    // tap does not confirm twice.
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
    PaymentPluginFragment target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.rvPaymentPlugin = null;

    viewTvEnsure.setOnClickListener(null);
    viewTvEnsure = null;
  }
}
