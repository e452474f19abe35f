/*
 * Binds the category page's progress layout, product list, scroll view and its two panels into the
 * fragment's fields, and forwards clicks on the retry button to the fragment's onClick. unbind
 * clears them and throws if called a second time.
 */
package cn.teldavel.symall.ui.group_member.frg.integral_paradise.frg;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class IntegralCategoryFragment_ViewBinding implements Unbinder {
  private IntegralCategoryFragment target;

  /**
   * Kept only so unbind can detach the retry button's listener.
   */
  private View viewTry;

  public IntegralCategoryFragment_ViewBinding(IntegralCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.nsvIntegralCategory = Utils.findRequiredViewAsType(source, R.id.nsv_integral_category, "field 'nsvIntegralCategory'", NestedScrollView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_try, "method 'onClick'");
    viewTry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw at the check above.
    this.target = null;

    target.layoutProgress = null;
    target.rvProduct = null;
    target.nsvIntegralCategory = null;
    target.llErrorView = null;
    target.llNoData = null;

    // Detaching the listener drops the anonymous class that holds the fragment.
    viewTry.setOnClickListener(null);
    viewTry = null;
  }
}
