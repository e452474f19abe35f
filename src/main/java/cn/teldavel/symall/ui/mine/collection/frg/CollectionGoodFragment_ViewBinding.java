/*
 * Connects CollectionGoodFragment to its layout: the constructor finds the progress layout and the
 * recycler view by id in the given view and stores them in the fragment's fields, and
 * Utils.findRequiredViewAsType fails when an id is missing or has the wrong type. unbind clears
 * both fields and may run only once.
 */
package cn.teldavel.symall.ui.mine.collection.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class CollectionGoodFragment_ViewBinding implements Unbinder {
  private CollectionGoodFragment target;

  public CollectionGoodFragment_ViewBinding(CollectionGoodFragment target, View source) {
    this.target = target;

    // Both fields must be set before initEventAndData uses rvCollectionGood.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvCollectionGood = Utils.findRequiredViewAsType(source, R.id.rv_collection_good, "field 'rvCollectionGood'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionGoodFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.rvCollectionGood = null;
  }
}
