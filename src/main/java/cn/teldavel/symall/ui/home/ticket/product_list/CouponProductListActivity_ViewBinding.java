/*
 * Looks up the activity's view fields by resource id under a root view, and routes clicks of seven
 * views to the activity's onClick. The binding keeps the target and those seven click views so
 * unbind can null every field and remove each listener. Each listener is a
 * DebouncingOnClickListener, which drops repeat clicks that arrive in quick succession.
 */
package cn.teldavel.symall.ui.home.ticket.product_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;

public class CouponProductListActivity_ViewBinding implements Unbinder {
  private CouponProductListActivity target;

  @UiThread
  public CouponProductListActivity_ViewBinding(CouponProductListActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponProductListActivity_ViewBinding(CouponProductListActivity target, View source) {
    this.target = target;

    // Each required lookup fails straight away, with the quoted description, if the id is missing
    // or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearCommonEditText.class);
    // Reused for each clickable view. Each one is also kept in its *ClickView field so unbind can
    // detach its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    tvUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onClick'");
    target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
    tvSaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.nsvProduct = Utils.findRequiredViewAsType(source, R.id.nsv_product, "field 'nsvProduct'", NestedScrollView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    target.tvCouponCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition, "field 'tvCouponCondition'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The back, search and cart buttons have click bindings only; the activity holds no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_cart, "method 'onClick'");
    tvGoCartClickView = view;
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
    CouponProductListActivity target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failure part way still counts as unbound.
    this.target = null;

    target.tvTitle = null;
    target.layoutProgress = null;
    target.etSearch = null;
    target.tvUpdate = null;
    target.tvSale = null;
    target.llPrice = null;
    target.tvPrice = null;
    target.llFilter = null;
    target.tvFilter = null;
    target.nsvProduct = null;
    target.rvProductList = null;
    target.llCart = null;
    target.tvCouponCondition = null;
    target.tvAmount = null;
    target.tvDesc = null;

    // Removing the listeners drops the anonymous classes that refer to the target.
    tvUpdateClickView.setOnClickListener(null);
    tvUpdateClickView = null;
    tvSaleClickView.setOnClickListener(null);
    tvSaleClickView = null;
    llPriceClickView.setOnClickListener(null);
    llPriceClickView = null;
    llFilterClickView.setOnClickListener(null);
    llFilterClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    tvGoCartClickView.setOnClickListener(null);
    tvGoCartClickView = null;
  }

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View tvUpdateClickView;
  private View tvSaleClickView;
  private View llPriceClickView;
  private View llFilterClickView;
  private View ivBackClickView;
  private View tvSearchClickView;
  private View tvGoCartClickView;
}
