/*
 * Connects MerchantPromotionFragment to its inflated view. The constructor finds the list and
 * title views by id and stores them in the fragment's fields, then makes the ll_close view call
 * the fragment's onClick through a debounced listener. unbind undoes all of this and can succeed
 * only once.
 */
package cn.teldavel.symall.ui.order.confirm.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class MerchantPromotionFragment_ViewBinding implements Unbinder {
  private MerchantPromotionFragment target;

  /**
   * Kept so unbind can remove the listener it added.
   */
  private View llCloseView;

  public MerchantPromotionFragment_ViewBinding(final MerchantPromotionFragment target, View source) {
    this.target = target;

    target.rvMerchantPromotion = Utils.findRequiredViewAsType(source, R.id.rv_merchant_promotion, "field 'rvMerchantPromotion'", RecyclerView.class);
    target.tvMerchantPromotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_merchant_promotion_title, "field 'tvMerchantPromotionTitle'", TextView.class);
    View view;
    // The description string names this binding in the error raised when the id is not found in
    // source.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onClick'");
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MerchantPromotionFragment target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMerchantPromotion = null;
    target.tvMerchantPromotionTitle = null;

    llCloseView.setOnClickListener(null);
    llCloseView = null;
  }
}
