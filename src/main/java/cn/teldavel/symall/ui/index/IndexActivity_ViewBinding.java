/*
 * Binds IndexActivity's six tab label fields to their TextViews through ButterKnife and clears
 * them again on unbind. findRequiredViewAsType throws if an id is missing or the view is not a
 * TextView, so the layout must hold all six.
 */
package cn.teldavel.symall.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  public IndexActivity_ViewBinding(IndexActivity target) {
    // With only the activity given, the views are looked up in its window's decor view, which
    // holds the whole inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    this.target = target;

    target.tvIndexShopping = Utils.findRequiredViewAsType(source, R.id.tv_index_shopping, "field 'tvIndexShopping'", TextView.class);
    target.tvIndexSupermarket = Utils.findRequiredViewAsType(source, R.id.tv_index_supermarket, "field 'tvIndexSupermarket'", TextView.class);
    target.tvIndexSquare = Utils.findRequiredViewAsType(source, R.id.tv_index_square, "field 'tvIndexSquare'", TextView.class);
    target.tvIndexCart = Utils.findRequiredViewAsType(source, R.id.tv_index_cart, "field 'tvIndexCart'", TextView.class);
    target.tvIndexCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_index_cart_number, "field 'tvIndexCartNumber'", TextView.class);
    target.tvIndexMine = Utils.findRequiredViewAsType(source, R.id.tv_index_mine, "field 'tvIndexMine'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexActivity target = this.target;
    // unbind works once; a second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndexShopping = null;
    target.tvIndexSupermarket = null;
    target.tvIndexSquare = null;
    target.tvIndexCart = null;
    target.tvIndexCartNumber = null;
    target.tvIndexMine = null;
  }
}
