/*
 * Binds the category screen's views from a root view into fields of VillageCategoryActivity and
 * routes seven clickable views to the activity's single onClick(View). The one-argument
 * constructor uses the window's decor view as the root, and the two-argument one does all the
 * lookups. Each click-bound view is stored in its own field so that unbind can detach its listener
 * later. unbind nulls the activity's view fields and removes the listeners, and it may run only
 * once, because it clears target and throws on a second call.
 */
package cn.teldavel.symall.ui.extension_function.village.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class VillageCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private VillageCategoryActivity target;

  /**
   * The click-bound views are kept in these fields only so unbind can remove their listeners; the
   * first two are also assigned to activity fields, and the rest are bound for clicks alone.
   */
  private View viewCart;

  private View viewGoConfirm;

  private View viewBack;

  private View viewAllCategoryBg;

  private View viewAllCategory;

  private View viewCartItems;

  private View viewSearch;

  public VillageCategoryActivity_ViewBinding(VillageCategoryActivity target) {
    // The activity's content must already be set, because every lookup is required and a missing
    // id fails.
    this(target, target.getWindow().getDecorView());
  }

  public VillageCategoryActivity_ViewBinding(final VillageCategoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // string names the member in that error message.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.flAllCategory = Utils.findRequiredViewAsType(source, R.id.fl_all_category, "field 'flAllCategory'", FrameLayout.class);
    target.rvAllCategory = Utils.findRequiredViewAsType(source, R.id.rv_all_category, "field 'rvAllCategory'", RecyclerView.class);
    target.rvCategoryProduct = Utils.findRequiredViewAsType(source, R.id.rv_category_product, "field 'rvCategoryProduct'", RecyclerView.class);
    target.llCategoryProductNo = Utils.findRequiredViewAsType(source, R.id.ll_category_product_no, "field 'llCategoryProductNo'", LinearLayout.class);
    // llCart is both a field and a click target, so the one View found here is cast into the field
    // and also kept in viewCart.
    view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onClick'");
    target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    viewCart = view;
    // All seven listeners forward to the same target.onClick, which must tell the views apart by
    // id; the debouncing base class drops a repeat click that arrives before the previous one has
    // been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_cart_number, "field 'tvCartNumber'", TextView.class);
    target.tvCartAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_cart_amount_desc, "field 'tvCartAmountDesc'", TextView.class);
    target.tvCartAmount = Utils.findRequiredViewAsType(source, R.id.tv_cart_amount, "field 'tvCartAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_confirm, "field 'tvGoConfirm' and method 'onClick'");
    target.tvGoConfirm = Utils.castView(view, R.id.tv_go_confirm, "field 'tvGoConfirm'", TextView.class);
    viewGoConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_back has no matching activity field, so this view is held only in viewBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_all_category_bg, "method 'onClick'");
    viewAllCategoryBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_category, "method 'onClick'");
    viewAllCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cart_items, "method 'onClick'");
    viewCartItems = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VillageCategoryActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching the cleared fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.rvCategory = null;
    target.flAllCategory = null;
    target.rvAllCategory = null;
    target.rvCategoryProduct = null;
    target.llCategoryProductNo = null;
    target.llCart = null;
    target.tvCartNumber = null;
    target.tvCartAmountDesc = null;
    target.tvCartAmount = null;
    target.tvGoConfirm = null;

    // Removing the listeners also drops the anonymous listeners' reference to the activity.
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewGoConfirm.setOnClickListener(null);
    viewGoConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAllCategoryBg.setOnClickListener(null);
    viewAllCategoryBg = null;
    viewAllCategory.setOnClickListener(null);
    viewAllCategory = null;
    viewCartItems.setOnClickListener(null);
    viewCartItems = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
