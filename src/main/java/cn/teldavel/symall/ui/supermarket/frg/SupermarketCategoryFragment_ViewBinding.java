/*
 * Wires SupermarketCategoryFragment to its layout: the constructor looks up five required views by
 * id, stores them in the fragment's fields and routes taps on the try button to the fragment's
 * onClick. unbind reverses this and may run only once.
 */
package cn.teldavel.symall.ui.supermarket.frg;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class SupermarketCategoryFragment_ViewBinding implements Unbinder {
  private SupermarketCategoryFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewBtnTry;

  public SupermarketCategoryFragment_ViewBinding(final SupermarketCategoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or of another type; the quoted text names
    // the field in that error.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.nsvSupermarketCategory = Utils.findRequiredViewAsType(source, R.id.nsv_supermarket_category, "field 'nsvSupermarketCategory'", NestedScrollView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_try, "method 'onClick'");
    viewBtnTry = view;
    // DebouncingOnClickListener filters quick repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SupermarketCategoryFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.rvProduct = null;
    target.nsvSupermarketCategory = null;
    target.llErrorView = null;
    target.llNoData = null;

    viewBtnTry.setOnClickListener(null);
    viewBtnTry = null;
  }
}
