/*
 * Shows parking lots in a list. Each row inflates park_lot_item, and convert fills it from one
 * ParkLot.
 */
package cn.teldavel.symall.ui.mine.park.navigation.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.park.navigation.entity.ParkLot;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 停车场Adapter
 */

public class ParkLotAdapter extends BaseQuickAdapter<ParkLot, BaseViewHolder> {
    public ParkLotAdapter() {
        super(R.layout.park_lot_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkLot item) {
        helper.setText(R.id.tv_lot_name, item.getParkName())//车场名称
                .setText(R.id.tv_lot_distance, item.getDistanceDesc())//距离
                .setText(R.id.tv_lot_address, item.getParkAddress())//车场地址
                .setText(R.id.tv_lot_charge, item.getRates());//收费标准
        // Registers the navigate area as a child click. The owner therefore gets these taps
        // through the adapter's child-click listener, not as a row click.
        helper.addOnClickListener(R.id.ll_go_navigation);
    }

}
