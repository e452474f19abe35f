/*
 * Binds supermarket store rows showing the store name, the distance text and a checkbox. The
 * checkbox mirrors the entity's selected flag and is not toggled here, so the selection state
 * lives in the StoreSuperMarket objects. A tap anywhere on the item layout is reported through the
 * adapter's child-click listener.
 */
package cn.teldavel.symall.ui.home.adapter;

import android.widget.CheckBox;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StoreSuperMarketAdapter extends BaseQuickAdapter<StoreSuperMarket, BaseViewHolder> {

    public StoreSuperMarketAdapter() {
        super(R.layout.store_super_market_item);

    }


    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder helper, StoreSuperMarket item) {

        CheckBox checkBox = helper.getView(R.id.checkbox);

        helper.setText(R.id.tv_store_name, item.getStoreName())
                .setText(R.id.tv_store_distance, item.getDistance());
        checkBox.setChecked(item.isSelected());
        // Registering the whole row layout, not the checkbox, makes a tap anywhere on the row
        // reach the host's child-click handler.
        helper.addOnClickListener(R.id.ll_store_super_market_item);

    }


}
