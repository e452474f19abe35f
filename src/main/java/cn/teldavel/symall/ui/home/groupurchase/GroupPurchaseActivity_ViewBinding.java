/*
 * Looks up the activity's progress layout and product list by id and assigns them to its fields.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind clears both
 * fields and the target, so a second unbind throws.
 */
package cn.teldavel.symall.ui.home.groupurchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class GroupPurchaseActivity_ViewBinding implements Unbinder {
  private GroupPurchaseActivity target;

  @UiThread
  public GroupPurchaseActivity_ViewBinding(GroupPurchaseActivity target) {
    // When no root view is given, the window's decor view is used, so the lookup covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPurchaseActivity_ViewBinding(GroupPurchaseActivity target, View source) {
    this.target = target;

    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvGroupPurchaseProductRv = Utils.findRequiredViewAsType(source, R.id.rv_group_purchase_product, "field 'rvGroupPurchaseProductRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPurchaseActivity target = this.target;
    // The target is set to null on the first unbind, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.rvGroupPurchaseProductRv = null;
  }
}
