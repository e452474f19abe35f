/*
 * Connects the card choice dialog to its layout: the constructor looks up rv_card_list into
 * mRecyclerView and routes debounced clicks on iv_close to onClick, failing at once if either view
 * is absent. unbind clears those references and the listener.
 */
package cn.teldavel.symall.ui.pay.face_2_face.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class PayFaceCardChoiceFragment_ViewBinding implements Unbinder {
  private PayFaceCardChoiceFragment target;

  private View ivCloseView;

  public PayFaceCardChoiceFragment_ViewBinding(final PayFaceCardChoiceFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayFaceCardChoiceFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
