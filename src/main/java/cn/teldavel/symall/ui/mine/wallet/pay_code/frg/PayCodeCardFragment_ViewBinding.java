/*
 * Connects PayCodeCardFragment to its layout. It finds the card RecyclerView and the close icon in
 * the source view and routes close clicks to the fragment's onClick. On unbind it clears the field
 * and the click listener, dropping its links to the fragment and views.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class PayCodeCardFragment_ViewBinding implements Unbinder {
  private PayCodeCardFragment target;

  private View viewIvClose;

  public PayCodeCardFragment_ViewBinding(final PayCodeCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if rv_pay_code_card is missing or has the wrong type; the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pay_code_card, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    // The debouncing listener forwards each click it accepts to target.onClick, which dismisses
    // the dialog for iv_close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayCodeCardFragment target = this.target;
    // The first unbind clears target, so a second call finds it null and throws instead of
    // unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
