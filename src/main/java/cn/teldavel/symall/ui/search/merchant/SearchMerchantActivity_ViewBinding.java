/*
 * Binds the merchant search screen's views to its fields and routes clicks on the search box, the
 * back button and the search button to its onClick. The constructor looks up each view in the
 * given root and throws if a required one is missing. unbind clears the fields and listeners, and
 * can run only once.
 */
package cn.teldavel.symall.ui.search.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class SearchMerchantActivity_ViewBinding implements Unbinder {
  private SearchMerchantActivity target;

  private View etSearchView;
  private View ibHeadBackView;
  private View tvSearchView;

  @UiThread
  public SearchMerchantActivity_ViewBinding(SearchMerchantActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMerchantActivity_ViewBinding(final SearchMerchantActivity target, View source) {
    this.target = target;

    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvMerchant = Utils.findRequiredViewAsType(source, R.id.rv_merchant, "field 'rvMerchant'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_head_back, "method 'onClick'");
    ibHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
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
    SearchMerchantActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.etSearch = null;
    target.rvMerchant = null;

    // Listeners are removed too, so the views no longer reference the activity.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ibHeadBackView.setOnClickListener(null);
    ibHeadBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
