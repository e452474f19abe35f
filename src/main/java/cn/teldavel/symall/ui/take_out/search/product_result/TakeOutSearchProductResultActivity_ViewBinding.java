/*
 * Binds the activity's view fields by id from a root view, and forwards clicks on three views to
 * the activity's onClick through a listener that debounces repeated taps. The one-argument
 * constructor uses the window's decor view as that root, so the activity's layout must already be
 * set. unbind nulls every bound field and removes every click listener; a second call throws
 * IllegalStateException.
 */
package cn.teldavel.symall.ui.take_out.search.product_result;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.ClearAbleEditText;
import cn.teldavel.symall.widget.ProgressLayout;

public class TakeOutSearchProductResultActivity_ViewBinding implements Unbinder {
  private TakeOutSearchProductResultActivity target;

  /**
   * The three click views are kept so that unbind can remove their listeners.
   */
  private View goToHomeView;

  private View ivBackView;

  private View ivRecentlySearchClearView;

  public TakeOutSearchProductResultActivity_ViewBinding(TakeOutSearchProductResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakeOutSearchProductResultActivity_ViewBinding(final TakeOutSearchProductResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has
    // another type.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearAbleEditText.class);
    target.llHistorySearch = Utils.findRequiredViewAsType(source, R.id.ll_history_search, "field 'llHistorySearch'", LinearLayout.class);
    target.rvHistorySearch = Utils.findRequiredViewAsType(source, R.id.rv_history_search, "field 'rvHistorySearch'", RecyclerView.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    target.rvMerchantProduct = Utils.findRequiredViewAsType(source, R.id.rv_take_out_merchant_product, "field 'rvMerchantProduct'", RecyclerView.class);
    target.layoutNoProduct = Utils.findRequiredViewAsType(source, R.id.layout_no_product, "field 'layoutNoProduct'", LinearLayout.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    // go_to_home is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.go_to_home, "field 'tvGoHome' and method 'onClick'");
    target.tvGoHome = Utils.castView(view, R.id.go_to_home, "field 'tvGoHome'", TextView.class);
    goToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and iv_recently_search_clear are bound only for clicks; no activity field holds
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recently_search_clear, "method 'onClick'");
    ivRecentlySearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeOutSearchProductResultActivity target = this.target;
    // target doubles as the bound flag and is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.etSearch = null;
    target.llHistorySearch = null;
    target.rvHistorySearch = null;
    target.flSearch = null;
    target.rvMerchantProduct = null;
    target.layoutNoProduct = null;
    target.tvEmptyHint = null;
    target.tvGoHome = null;

    // Removing the listeners drops their references to the activity.
    goToHomeView.setOnClickListener(null);
    goToHomeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRecentlySearchClearView.setOnClickListener(null);
    ivRecentlySearchClearView = null;
  }
}
