/*
 * Binds each PostageDetailItem to a row with its name and a nested vertical list of its details.
 * Each bind creates a new PostageDetailAdapter and layout manager for that row's list. Because of
 * this, a recycled row never keeps the previous item's details.
 */
package cn.teldavel.symall.ui.product.postage.adapter;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.postage.entity.PostageDetail;
import cn.teldavel.symall.ui.product.postage.entity.PostageDetailItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PostageDetailItemAdapter extends BaseQuickAdapter<PostageDetailItem, BaseViewHolder> {
    private DividerItemDecoration itemDecoration;

    public PostageDetailItemAdapter() {
        super(R.layout.postage_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, PostageDetailItem item) {
        holder.setText(R.id.tv_name, item.getName());

        // The details list is passed to setNewData as it is; an item with three details gives
        // three nested rows.
        List<PostageDetail> itemDetails = item.getItemDetails();
        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_postage_detail_item);
        PostageDetailAdapter postageDetailAdapter = new PostageDetailAdapter();
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(postageDetailAdapter);
        postageDetailAdapter.setNewData(itemDetails);
    }
}
