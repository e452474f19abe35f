/*
 * Connects the activity's annotated fields to views found by id in the given root, and routes
 * clicks on the home and retry buttons to the activity's onClick through debouncing listeners. It
 * keeps the target and the two button views so that unbind can null the fields and detach those
 * listeners.
 */
package cn.teldavel.symall.ui.product.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.CommonTopView;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  private View viewGoToHome;

  private View viewBtnTry;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.product_list_top, "field 'viewTitle'", CommonTopView.class);
    target.layoutProductListContent = Utils.findRequiredView(source, R.id.layout_product_list_content, "field 'layoutProductListContent'");
    target.layoutProductListErrorView = Utils.findRequiredView(source, R.id.layout_product_list_error_view, "field 'layoutProductListErrorView'");
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.layout_product_list_no_data, "field 'noDataView'", LinearLayout.class);
    target.ivProductListToTop = Utils.findRequiredViewAsType(source, R.id.product_list_to_top_img, "field 'ivProductListToTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.go_to_home, "method 'onClick'");
    viewGoToHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_try, "method 'onClick'");
    viewBtnTry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.layoutProductListContent = null;
    target.layoutProductListErrorView = null;
    target.rvProductList = null;
    target.noDataView = null;
    target.ivProductListToTop = null;

    viewGoToHome.setOnClickListener(null);
    viewGoToHome = null;
    viewBtnTry.setOnClickListener(null);
    viewBtnTry = null;
  }
}
