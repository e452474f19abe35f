/*
 * Connects the fragment's three view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. Each lookup throws if the view is missing or has another type.
 * unbind may run only once, because it clears the target reference and a second call then throws
 * IllegalStateException.
 */
package cn.teldavel.symall.ui.product.detail.frg.comment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductCommentFragment_ViewBinding implements Unbinder {
  private ProductCommentFragment target;

  @UiThread
  public ProductCommentFragment_ViewBinding(ProductCommentFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.layoutProgress = null;
    target.rvComment = null;
  }
}
