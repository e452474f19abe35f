/*
 * Connects MerchantProductListFragment to its layout. The constructor finds the title, count and
 * list views by id and assigns them to the fragment's fields, and sends iv_close clicks to the
 * fragment's onClick through a DebouncingOnClickListener. unbind nulls those fields and removes
 * the click listener, and a second call throws IllegalStateException.
 */
package cn.teldavel.symall.ui.order.confirm.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class MerchantProductListFragment_ViewBinding implements Unbinder {
  private MerchantProductListFragment target;

  /**
   * Kept so unbind can remove the close listener it set.
   */
  private View ivCloseView;

  public MerchantProductListFragment_ViewBinding(final MerchantProductListFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvListCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvListCount'", TextView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantProductListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvListCount = null;
    target.rvProductList = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
