/*
 * Binds each top-level PostageItem to a row that shows its name and a nested vertical list of its
 * PostageDetailItem entries. Each bind builds a new adapter and layout manager for the row's list.
 * A single divider decoration is created on the first bind and shared by every nested list that
 * this adapter fills.
 */
package cn.teldavel.symall.ui.product.postage.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.postage.entity.PostageDetailItem;
import cn.teldavel.symall.ui.product.postage.entity.PostageItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PostageItemAdapter extends BaseQuickAdapter<PostageItem, BaseViewHolder> {
    private DividerItemDecoration itemDecoration;

    public PostageItemAdapter() {
        super(R.layout.postage_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, PostageItem item) {
        holder.setText(R.id.tv_postage_name, item.getName());

        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_postage_item);
        List<PostageDetailItem> items = item.getItems();
        PostageDetailItemAdapter postageDetailItemAdapte = new PostageDetailItemAdapter();
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A recycled row's list may already carry the shared divider, so it is removed before
        // being added again; otherwise each rebind would add one more divider gap.
        if (itemDecoration != null) {
            rv.removeItemDecoration(itemDecoration);
        }
        if (itemDecoration == null) {
            itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_5_white_vertical));
        }
        rv.addItemDecoration(itemDecoration);
        rv.setAdapter(postageDetailItemAdapte);
        postageDetailItemAdapte.setNewData(items);
    }
}
