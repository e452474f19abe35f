/*
 * Connects ProductAuctionFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's fields and attaches click listeners that forward to the
 * fragment's onClick. Views that only take clicks are held here so that unbind can detach their
 * listeners. unbind clears the fragment fields and these references alike, and it may run only
 * once.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.frg.auction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.CountTimerView;

public class ProductAuctionFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private ProductAuctionFragment target;

    /**
     * These references are held only so unbind can remove the click listeners.
     */
    private View llCheckMoreView;
    private View tvShareView;
    private View llUpdateBidView;
    private View llStatementView;
    private View llAuctionProgressView;

    public ProductAuctionFragment_ViewBinding(ProductAuctionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing from the
        // layout or the view has a different type.
        target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_amount, "field 'rvAmount'", RecyclerView.class);
        target.tvAuctionStatus = Utils.findRequiredViewAsType(source, R.id.tv_auction_status, "field 'tvAuctionStatus'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.viewActionCount = Utils.findRequiredViewAsType(source, R.id.view_auction_count, "field 'viewActionCount'", CountTimerView.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
        target.tvAuctionPeriod = Utils.findRequiredViewAsType(source, R.id.tv_auction_period, "field 'tvAuctionPeriod'", TextView.class);
        target.llBidDesc = Utils.findRequiredViewAsType(source, R.id.ll_bid_desc, "field 'llBidDesc'", LinearLayout.class);
        target.tvBidCount = Utils.findRequiredViewAsType(source, R.id.tv_bid_count, "field 'tvBidCount'", TextView.class);
        target.tvUpdateBidDate = Utils.findRequiredViewAsType(source, R.id.tv_update_bid_date, "field 'tvUpdateBidDate'", TextView.class);
        target.rvAuctionBidder = Utils.findRequiredViewAsType(source, R.id.rv_auction_bidder, "field 'rvAuctionBidder'", RecyclerView.class);
        // Reused for each click target. ll_check_more is both a field and a click target, so it is
        // looked up once and then cast to LinearLayout.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_check_more, "field 'llCheckMore' and method 'onClick'");
        target.llCheckMore = Utils.castView(view, R.id.ll_check_more, "field 'llCheckMore'", LinearLayout.class);
        llCheckMoreView = view;
        // The debouncing listener ignores a click that arrives right after another, so a double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Share, update bid, statement and progress are click targets only, with no fragment
        // field.
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_update_bid, "method 'onClick'");
        llUpdateBidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_statement, "method 'onClick'");
        llStatementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_auction_progress, "method 'onClick'");
        llAuctionProgressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProductAuctionFragment target = this.target;
        // A second call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment stops holding views after its view is torn down.
        target.rvAmount = null;
        target.tvAuctionStatus = null;
        target.tvProductName = null;
        target.viewActionCount = null;
        target.tvMerchantName = null;
        target.tvAuctionPeriod = null;
        target.llBidDesc = null;
        target.tvBidCount = null;
        target.tvUpdateBidDate = null;
        target.rvAuctionBidder = null;
        target.llCheckMore = null;

        // Each anonymous listener captures the fragment, so removing it stops the views from
        // keeping the fragment reachable.
        llCheckMoreView.setOnClickListener(null);
        llCheckMoreView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        llUpdateBidView.setOnClickListener(null);
        llUpdateBidView = null;
        llStatementView.setOnClickListener(null);
        llStatementView = null;
        llAuctionProgressView.setOnClickListener(null);
        llAuctionProgressView = null;
    }
}
