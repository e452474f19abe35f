/*
 * Connects TakeOutSearchActivity to its layout: it finds the required views by id, assigns them to
 * the activity's fields, and routes clicks on the back, search and clear-history views to the
 * activity's onClick. The clickable views are kept in fields so that unbind can detach their
 * listeners and null every reference once the bindings are released.
 */
package cn.teldavel.symall.ui.take_out.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.ClearAbleEditText;

public class TakeOutSearchActivity_ViewBinding implements Unbinder {
  private TakeOutSearchActivity target;

  private View ivBackImageViewOnClickListener;

  private View ivRecentlySearchClearImageViewOnClickListener;

  private View tvSearchTextViewOnClickListener;

  /**
   * Uses the window's decor view as the root in which every id is looked up.
   */
  public TakeOutSearchActivity_ViewBinding(TakeOutSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakeOutSearchActivity_ViewBinding(final TakeOutSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with the quoted field name in its message, when an id is missing
    // from the layout.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearAbleEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_recently_search_clear, "field 'ivRecentlySearchClear' and method 'onClick'");
    target.ivRecentlySearchClear = Utils.castView(view, R.id.iv_recently_search_clear, "field 'ivRecentlySearchClear'", ImageView.class);
    ivRecentlySearchClearImageViewOnClickListener = view;
    // DebouncingOnClickListener comes from ButterKnife and is meant to filter rapid repeat clicks
    // before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRecently = Utils.findRequiredViewAsType(source, R.id.layout_recently, "field 'layoutRecently'", LinearLayout.class);
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackImageViewOnClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchTextViewOnClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TakeOutSearchActivity target = this.target;
    // A second unbind call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivRecentlySearchClear = null;
    target.layoutRecently = null;
    target.rvSearchHistory = null;

    // Detaching the listeners drops their references to the activity.
    ivRecentlySearchClearImageViewOnClickListener.setOnClickListener(null);
    ivRecentlySearchClearImageViewOnClickListener = null;
    ivBackImageViewOnClickListener.setOnClickListener(null);
    ivBackImageViewOnClickListener = null;
    tvSearchTextViewOnClickListener.setOnClickListener(null);
    tvSearchTextViewOnClickListener = null;
  }
}
