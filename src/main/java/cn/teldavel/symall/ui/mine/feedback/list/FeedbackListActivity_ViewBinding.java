/*
 * Links FeedbackListActivity to its layout. The constructor looks up the progress layout, the
 * refresh layout and the feedback RecyclerView, stores them in the activity's fields, and routes
 * clicks on the back and advise views to target.onClick through debouncing listeners. unbind
 * undoes this by nulling those fields and removing both click listeners; a null target means the
 * bindings are already cleared, so a second unbind throws IllegalStateException.
 */
package cn.teldavel.symall.ui.mine.feedback.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 功能：意见反馈列表
 *
 */
public class FeedbackListActivity_ViewBinding implements Unbinder {
  private FeedbackListActivity target;

  /**
   * Kept so that unbind can remove the iv_back click listener.
   */
  private View view2131296785;

  /**
   * Kept so that unbind can remove the tv_advise click listener.
   */
  private View view2131298484;

  @UiThread
  public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
    // The decor view is the root for the lookups, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackListActivity_ViewBinding(final FeedbackListActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout or has another view type.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvFeedbackList = Utils.findRequiredViewAsType(source, R.id.rv_feedback_list, "field 'rvFeedbackList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advise, "method 'onClick'");
    view2131298484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call finds it null and fails.
    this.target = null;

    target.layoutProgress = null;
    target.refreshLayout = null;
    target.rvFeedbackList = null;

    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131298484.setOnClickListener(null);
    view2131298484 = null;
  }
}
