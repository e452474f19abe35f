/*
 * Binds each AuctionBidAmount row into the frg_product_auction_bid_amount layout. It puts the
 * row's name and amount into two text views.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.frg.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.upgrade.frg.product.frg.entity.AuctionBidAmount;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/*
 * Auction Bid Amount Adapter
 */

public class AuctionBidAmountAdapter extends BaseQuickAdapter<AuctionBidAmount, BaseViewHolder> {

    public AuctionBidAmountAdapter() {
        super(R.layout.frg_product_auction_bid_amount);
    }

    @Override
    protected void convert(BaseViewHolder help, AuctionBidAmount item) {
        // The two setText calls can be chained because each one returns the same holder.
        help.setText(R.id.tv_name, item.getName())
        .setText(R.id.tv_amount, item.getAmount());
    }
}
