/*
 * Wires AuctionListActivity to its layout: it looks up each required view by id under a root view,
 * stores the typed views in the activity's fields, and attaches debouncing click listeners that
 * all call the activity's onClick. Each clickable view is also kept here so unbind can remove its
 * listener. unbind then nulls the activity's view fields and this object's references. A second
 * unbind call throws.
 */
package cn.teldavel.symall.ui.auction.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuctionListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; it also serves as the marker that bindings are still active.
   */
  private AuctionListActivity target;

  /**
   * Clickable views are kept only so their listeners can be removed in unbind.
   */
  private View auctionRecommendView;

  private View priceSortView;

  private View auctionToShotView;

  private View auctionPreviewView;

  private View backView;

  private View goHomeView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content layout can be
   * found.
   */
  public AuctionListActivity_ViewBinding(AuctionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuctionListActivity_ViewBinding(final AuctionListActivity target, View source) {
    this.target = target;

    View view;
    // The description strings only appear in the exception thrown when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_auction_recommend, "field 'tvAuctionRecommend' and method 'onClick'");
    target.tvAuctionRecommend = Utils.castView(view, R.id.tv_auction_recommend, "field 'tvAuctionRecommend'", TextView.class);
    auctionRecommendView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap on a sort tab does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_sort, "field 'tvAuctionPrice' and method 'onClick'");
    target.tvAuctionPrice = Utils.castView(view, R.id.tv_price_sort, "field 'tvAuctionPrice'", TextView.class);
    priceSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auction_to_shot, "field 'tvAuctionToShot' and method 'onClick'");
    target.tvAuctionToShot = Utils.castView(view, R.id.tv_auction_to_shot, "field 'tvAuctionToShot'", TextView.class);
    auctionToShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auction_preview, "field 'tvAuctionPreview' and method 'onClick'");
    target.tvAuctionPreview = Utils.castView(view, R.id.tv_auction_preview, "field 'tvAuctionPreview'", TextView.class);
    auctionPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only need a field are looked up and cast in one call, with no listener attached.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvAuction = Utils.findRequiredViewAsType(source, R.id.rv_auction, "field 'rvAuction'", RecyclerView.class);
    target.llAuctionListNoData = Utils.findRequiredViewAsType(source, R.id.ll_auction_list_no_data, "field 'llAuctionListNoData'", LinearLayout.class);
    // Back and home have listeners but no activity field, so only their view references are kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_home, "method 'onClick'");
    goHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuctionListActivity target = this.target;
    // A second call throws instead of silently re-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuctionRecommend = null;
    target.tvAuctionPrice = null;
    target.tvAuctionToShot = null;
    target.tvAuctionPreview = null;
    target.layoutProgress = null;
    target.refreshLayout = null;
    target.rvAuction = null;
    target.llAuctionListNoData = null;

    // Removing the listeners matters because each one captures target and would keep the activity
    // reachable through the view.
    auctionRecommendView.setOnClickListener(null);
    auctionRecommendView = null;
    priceSortView.setOnClickListener(null);
    priceSortView = null;
    auctionToShotView.setOnClickListener(null);
    auctionToShotView = null;
    auctionPreviewView.setOnClickListener(null);
    auctionPreviewView = null;
    backView.setOnClickListener(null);
    backView = null;
    goHomeView.setOnClickListener(null);
    goHomeView = null;
  }
}
