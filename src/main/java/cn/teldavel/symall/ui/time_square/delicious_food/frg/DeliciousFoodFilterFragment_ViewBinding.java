/*
 * Connects the filter fragment's view fields and its reset and complete click handlers to the
 * inflated layout. unbind reverses all of this and can run only once.
 */
package cn.teldavel.symall.ui.time_square.delicious_food.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class DeliciousFoodFilterFragment_ViewBinding implements Unbinder {
  private DeliciousFoodFilterFragment target;

  private View tvResetView;
  private View tvCompleteView;

  public DeliciousFoodFilterFragment_ViewBinding(DeliciousFoodFilterFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type. The message names the field.
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    target.tvFilterBrandTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_brand_title, "field 'tvFilterBrandTitle'", TextView.class);
    target.rvFilterBrand = Utils.findRequiredViewAsType(source, R.id.rv_filter_brand, "field 'rvFilterBrand'", RecyclerView.class);
    target.tvFilterPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_price_title, "field 'tvFilterPriceTitle'", TextView.class);
    target.rvFilterPrice = Utils.findRequiredViewAsType(source, R.id.rv_filter_price, "field 'rvFilterPrice'", RecyclerView.class);
    View view;
    // Both the reset view and the complete view call the fragment's onClick, which switches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvResetView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeliciousFoodFilterFragment target = this.target;
    // A second call to unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBrand = null;
    target.tvFilterBrandTitle = null;
    target.rvFilterBrand = null;
    target.tvFilterPriceTitle = null;
    target.rvFilterPrice = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
