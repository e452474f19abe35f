/*
 * Connects TimeSquareDeliciousFoodActivity's bound view fields and its onClick handler to views
 * found by id in a root view, and disconnects them again. The constructor looks up each required
 * view, casts it to its field type, and for tv_filter, iv_back and tv_square_search keeps the view
 * and installs a debouncing listener that forwards to target.onClick. unbind clears the fields and
 * listeners, and it may run only once.
 */
package cn.teldavel.symall.ui.time_square.delicious_food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class TimeSquareDeliciousFoodActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TimeSquareDeliciousFoodActivity target;

  /**
   * These click views are kept only so that unbind can remove their listeners.
   */
  private View tvFilterView;

  private View ivBackView;

  private View tvSquareSearchView;

  @UiThread
  public TimeSquareDeliciousFoodActivity_ViewBinding(TimeSquareDeliciousFoodActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeSquareDeliciousFoodActivity_ViewBinding(final TimeSquareDeliciousFoodActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.etFoodSearch = Utils.findRequiredViewAsType(source, R.id.et_food_search, "field 'etFoodSearch'", EditText.class);
    // tv_filter is both a field and a click target, so it is found once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    // Debouncing folds quick repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_delicious_food_sort, "field 'rvSort'", RecyclerView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_delicious_food_product, "field 'rvProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_square_search, "method 'onClick'");
    tvSquareSearchView = view;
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
    TimeSquareDeliciousFoodActivity target = this.target;
    // Calling unbind a second time fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.appBarLayout = null;
    target.etFoodSearch = null;
    target.tvFilter = null;
    target.rvSort = null;
    target.rvProduct = null;

    // Removing the listeners means the views no longer refer back to the activity.
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSquareSearchView.setOnClickListener(null);
    tvSquareSearchView = null;
  }
}
