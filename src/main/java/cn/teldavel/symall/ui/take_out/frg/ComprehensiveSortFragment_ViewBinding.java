/*
 * Finds the fragment's RecyclerView in the inflated view and assigns it to the field, failing if
 * that id is absent. unbind clears the field again.
 */
package cn.teldavel.symall.ui.take_out.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class ComprehensiveSortFragment_ViewBinding implements Unbinder {
  private ComprehensiveSortFragment target;

  public ComprehensiveSortFragment_ViewBinding(ComprehensiveSortFragment target, View source) {
    this.target = target;

    target.rvComprehensiveSort = Utils.findRequiredViewAsType(source, R.id.rv_comprehensive_sort, "field 'rvComprehensiveSort'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComprehensiveSortFragment target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComprehensiveSort = null;
  }
}
