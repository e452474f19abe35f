/*
 * Binds R.id.rv_merchant_product to MerchantProductFragment.rvMerchantProduct when constructed and
 * nulls it in unbind. A second unbind throws IllegalStateException.
 */
package cn.teldavel.symall.ui.order.confirm.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class MerchantProductFragment_ViewBinding implements Unbinder {
  private MerchantProductFragment target;

  public MerchantProductFragment_ViewBinding(MerchantProductFragment target, View source) {
    this.target = target;

    target.rvMerchantProduct = Utils.findRequiredViewAsType(source, R.id.rv_merchant_product, "field 'rvMerchantProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMerchantProduct = null;
  }
}
