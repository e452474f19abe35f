/*
 * Connects PickUpStoreFragment to its view. The constructor finds the store list by id, then makes
 * the tv_ensure view call the fragment's onClick with the tapped view through a debounced
 * listener. unbind clears both and can succeed only once.
 */
package cn.teldavel.symall.ui.order.confirm.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class PickUpStoreFragment_ViewBinding implements Unbinder {
  private PickUpStoreFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View tvEnsureView;

  public PickUpStoreFragment_ViewBinding(final PickUpStoreFragment target, View source) {
    this.target = target;

    target.rvPickUpStore = Utils.findRequiredViewAsType(source, R.id.rv_pick_up_store, "field 'rvPickUpStore'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    tvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on because the fragment's onClick decides by the view's id
        // whether to dismiss.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PickUpStoreFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPickUpStore = null;

    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;
  }
}
