/*
 * Binds each JoinBidProduct to one row of bid_product_list_item: it loads the product image with a
 * fallback drawable and fills the name, price, status, result and date texts. It then marks the
 * two status labels as selected according to the item's code values, so the layout can style them
 * differently. A click on the row container is reported as an item child click to whatever
 * listener the owner registers.
 */
package cn.teldavel.symall.ui.auction.bid.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.auction.bid.entity.JoinBidProduct;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 功能描述：参与竞价的产品Adapter
 */

public class JoinBidProductAdapter extends BaseQuickAdapter<JoinBidProduct,BaseViewHolder> {

    public JoinBidProductAdapter() {
        super(R.layout.bid_product_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinBidProduct item) {
        // The image view is fetched by type so Glide can load into it; def_image is used both
        // while loading and when the load fails.
        RoundCornerImageView ivProduct = helper.getView(R.id.iv_product);
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct,item.getProductImage(),
                R.drawable.def_image,R.drawable.def_image);

        TextView tvAuctionStatus = helper.getView(R.id.tv_auction_status);

        TextView tvResultStatus = helper.getView(R.id.tv_auction_result_status);
        // The displayed price is plain string concatenation of the currency sign and the price,
        // for example "￥" + "120.00" gives "￥120.00".
        String price = item.getRmb() + item.getBidPrice();

        helper.setText(R.id.tv_auction_status,item.getAuctionProductStatusName())
                .setText(R.id.tv_product_name,item.getProductName())
                .setText(R.id.tv_auction_price,price)
                .setText(R.id.tv_auction_result_status,item.getBidResultName())
                .setText(R.id.tv_auction_date,item.getBidDate());

        // The status label is selected only while the status code equals "auction", so ended or
        // unknown statuses show the unselected style.
        tvAuctionStatus.setSelected(JoinBidProduct.AUCTION_STATUS.equals(item.getAuctionProductStatus()));
        // The result label is selected for every result code except "out", including a null code;
        // for example "lead" and "win" are selected and "out" is not.
        tvResultStatus.setSelected(!JoinBidProduct.BID_RESULT_OUT.equals(item.getBidResult()));

        // Registering the row container is what lets an OnItemChildClickListener on this adapter
        // receive taps on it.
        helper.addOnClickListener(R.id.ll_bid_product);
    }

}
