/*
 * Binds BidProductListActivity's views by id into its package-private fields. Clicks on the back
 * and go-to-auction views are routed to its onClick through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set.
 * unbind clears the fields and the click listeners, and calling it a second time throws.
 */
package cn.teldavel.symall.ui.auction.bid;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BidProductListActivity_ViewBinding implements Unbinder {
  private BidProductListActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131296785;

  private View view2131298787;

  public BidProductListActivity_ViewBinding(BidProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BidProductListActivity_ViewBinding(final BidProductListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or has another type. The description text
    // names the field in that error.
    target.tbHeader = Utils.findRequiredViewAsType(source, R.id.tb_header, "field 'tbHeader'", TabLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.llAuctionBidListNoData = Utils.findRequiredViewAsType(source, R.id.ll_auction_bid_list_no_data, "field 'llAuctionBidListNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_auction, "method 'onClick'");
    view2131298787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BidProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbHeader = null;
    target.layoutProgress = null;
    target.refreshLayout = null;
    target.rvProduct = null;
    target.llAuctionBidListNoData = null;

    // Listeners are removed so these views no longer reach the activity through them.
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131298787.setOnClickListener(null);
    view2131298787 = null;
  }
}
