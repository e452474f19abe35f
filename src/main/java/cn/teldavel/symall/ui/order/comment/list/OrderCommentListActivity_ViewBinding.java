/*
 * Looks up OrderCommentListActivity's progress layout and recycler view by id, and clears both on
 * unbind, following the ButterKnife Unbinder pattern.
 */
package cn.teldavel.symall.ui.order.comment.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class OrderCommentListActivity_ViewBinding implements Unbinder {
  private OrderCommentListActivity target;

  public OrderCommentListActivity_ViewBinding(OrderCommentListActivity target) {
    // Searches under the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCommentListActivity_ViewBinding(OrderCommentListActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when the id is missing or the view has another type.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderCommentListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.rvCommentList = null;
  }
}
