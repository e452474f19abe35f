/*
 * Renders each auction statement as a titled row that holds its own vertical nested list. That
 * list is filled with the statement's content strings through AuctionStatementContentAdapter.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.frg.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.upgrade.entity.AuctionStatement;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AuctionStatementAdapter extends BaseQuickAdapter<AuctionStatement, BaseViewHolder> {

    public AuctionStatementAdapter() {
        super(R.layout.product_auction_statement_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionStatement item) {
        helper.setText(R.id.tv_auction_statement_title, item.getTitle());
        RecyclerView statementContentList = helper.getView(R.id.rv_auction_statement_content);
        // Each bind creates a new inner adapter and layout manager. A recycled row therefore drops
        // the previous statement's contents and shows only this item's getContents list.
        AuctionStatementContentAdapter adapter = new AuctionStatementContentAdapter();
        statementContentList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        statementContentList.setAdapter(adapter);
        adapter.setNewData(item.getContents());
    }
}
