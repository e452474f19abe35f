/*
 * Binds each AuctionBidder to one row of a bid list. Name, date and result text are shown as
 * given, the portrait is loaded from its URL, and the price is formatted through CommonUtil. The
 * price and result views become selected unless the bid's result is "out", so the row layout can
 * style live and outbid entries differently.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.frg.auction.adapter;

import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.upgrade.frg.product.frg.auction.entity.AuctionBidder;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.RoundImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AuctionBidderAdapter extends BaseQuickAdapter<AuctionBidder, BaseViewHolder> {
    public AuctionBidderAdapter() {
        super(R.layout.product_auction_bidder_item);
    }

    @Override
    protected void convert(BaseViewHolder adapterHelper, AuctionBidder bidder) {
        adapterHelper.setText(R.id.tv_bidder_name,bidder.getMemberName())
                .setText(R.id.tv_bidder_date,bidder.getBidDate())
                .setText(R.id.tv_auction_bid_status,bidder.getBidResultName());

        RoundImageView bidderPortrait = adapterHelper.getView(R.id.iv_bidder_portrait);
        TextView bid_price = adapterHelper.getView(R.id.tv_auction_bid_price);
        TextView bid_status = adapterHelper.getView(R.id.tv_auction_bid_status);

        String portrait = bidder.getMemberPortrait();
        GlideImageLoader.loadImageWithPlaceHolder(mContext, bidderPortrait, portrait, R.drawable.pintuan, R.drawable.pintuan);

        String bidPrice = bidder.getBidPrice();
        CommonUtil.setPrice(bid_price, new RelativeSizeSpan(1F), bidPrice);
        // Calling equals on the constant keeps a null result safe: a null or "lead" result counts
        // as not out and leaves both views selected.
        bid_price.setSelected(!AuctionBidder.BID_RESULT_OUT.equals(bidder.getBidResult()));
        bid_status.setSelected(!AuctionBidder.BID_RESULT_OUT.equals(bidder.getBidResult()));
    }
}
