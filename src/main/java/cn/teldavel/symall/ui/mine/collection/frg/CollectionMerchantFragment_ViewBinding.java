/*
 * Binds the fragment's progress layout and list views by id when the binder is created, and clears
 * those fields again on unbind.
 */
package cn.teldavel.symall.ui.mine.collection.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class CollectionMerchantFragment_ViewBinding implements Unbinder {
  private CollectionMerchantFragment target;

  public CollectionMerchantFragment_ViewBinding(CollectionMerchantFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or has a different type, so
    // the fragment's fields are set before any view method runs.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvCollectionMerchant = Utils.findRequiredViewAsType(source, R.id.rv_collection_merchant, "field 'rvCollectionMerchant'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionMerchantFragment target = this.target;
    // unbind may run only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.rvCollectionMerchant = null;
  }
}
