/*
 * Fills the inner list of an auction statement row. Each string item becomes the text of one
 * product_auction_statement_content row, with no other formatting.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.frg.adapter;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AuctionStatementContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AuctionStatementContentAdapter() {
        super(R.layout.product_auction_statement_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_auction_statement_content, item);
    }
}
