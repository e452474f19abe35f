/*
 * Binds the statement RecyclerView into AuctionStatementFragment and forwards clicks on tv_i_know
 * to its onClick. unbind clears the field and removes the listener, and it throws if run twice.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class AuctionStatementFragment_ViewBinding implements Unbinder {
  private AuctionStatementFragment target;

  /**
   * This view is kept only so unbind can remove its listener, because the fragment has no field
   * for it.
   */
  private View tvIKnowView;

  public AuctionStatementFragment_ViewBinding(final AuctionStatementFragment target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: it fails, naming the field, if the id is absent or the view is
    // not a RecyclerView.
    target.rvAuctionStatement = Utils.findRequiredViewAsType(source, R.id.rv_auction_statement, "field 'rvAuctionStatement'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onClick'");
    tvIKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuctionStatementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAuctionStatement = null;

    tvIKnowView.setOnClickListener(null);
    tvIKnowView = null;
  }
}
