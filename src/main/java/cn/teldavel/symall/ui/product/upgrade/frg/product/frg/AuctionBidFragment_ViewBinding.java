/*
 * Binds the bid dialog's title, description list and price label into AuctionBidFragment's fields.
 * Clicks on the close, reduce, add and confirm views go to the fragment's onClick, which
 * dispatches by view id. The four clickable views are kept only so unbind can detach their
 * listeners. unbind clears the fields and listeners, and it throws if called a second time.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class AuctionBidFragment_ViewBinding implements Unbinder {
  private AuctionBidFragment target;

  private View ivCloseView;
  private View llBidReduceView;
  private View llBidAddView;
  private View tvEnsureBidView;

  /**
   * Every lookup is required. A missing id or a wrong view type makes construction fail, and the
   * message names the field or method.
   */
  public AuctionBidFragment_ViewBinding(final AuctionBidFragment target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view. It is stored in that view's own field
    // before being overwritten.
    View view;
    target.tvAuctionTitle = Utils.findRequiredViewAsType(source, R.id.tv_auction_title, "field 'tvAuctionTitle'", TextView.class);
    target.rvBidDesc = Utils.findRequiredViewAsType(source, R.id.rv_bid_desc, "field 'rvBidDesc'", RecyclerView.class);
    target.tvBidPrice = Utils.findRequiredViewAsType(source, R.id.tv_bid_price, "field 'tvBidPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bid_reduce, "method 'onClick'");
    llBidReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bid_add, "method 'onClick'");
    llBidAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure_bid, "method 'onClick'");
    tvEnsureBidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is copied and then nulled first, so a repeated call hits the
    // IllegalStateException instead of touching the fields again.
    AuctionBidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuctionTitle = null;
    target.rvBidDesc = null;
    target.tvBidPrice = null;

    // Detaching each listener releases its reference to the fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llBidReduceView.setOnClickListener(null);
    llBidReduceView = null;
    llBidAddView.setOnClickListener(null);
    llBidAddView = null;
    tvEnsureBidView.setOnClickListener(null);
    tvEnsureBidView = null;
  }
}
