/*
 * Binds ProductFragment's four view fields from the inflated layout and clears them again, in
 * ButterKnife's generated style.
 */
package cn.teldavel.symall.ui.take_out.merchant.frg.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or of another type, naming the field in the
    // message.
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvCategoryProduct = Utils.findRequiredViewAsType(source, R.id.rv_category_product, "field 'rvCategoryProduct'", RecyclerView.class);
    target.layoutNoProduct = Utils.findRequiredViewAsType(source, R.id.layout_no_product, "field 'layoutNoProduct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // A second unbind throws. Nulling target releases the fragment from this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
    target.refreshLayout = null;
    target.rvCategoryProduct = null;
    target.layoutNoProduct = null;
  }
}
