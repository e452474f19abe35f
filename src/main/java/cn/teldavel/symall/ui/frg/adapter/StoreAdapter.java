/*
 * Binds each StoreSuperMarket row: the name text, with the view's selected state copied from the
 * item. The whole row is registered as a child-click target, which delivers taps to
 * StoreFragment's OnItemChildClickListener.
 */
package cn.teldavel.symall.ui.frg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StoreAdapter extends BaseQuickAdapter<StoreSuperMarket, BaseViewHolder> {

    public StoreAdapter() {
        super(R.layout.frg_store_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreSuperMarket item) {
        TextView tvStoreName = helper.getView(R.id.tv_store_name);
        ImageView ivStatus = helper.getView(R.id.iv_status);
        tvStoreName.setSelected(item.isSelected());

        tvStoreName.setText(item.getStoreName());
        helper.addOnClickListener(R.id.ll_store_item);
    }
}
