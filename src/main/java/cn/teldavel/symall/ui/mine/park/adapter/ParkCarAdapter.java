/*
 * Binds one parked-car row: plate and status text, a nested vertical list of description entries,
 * and a pay button whose enabled state and label come from the item. Pay clicks are reported
 * through the adapter's child-click listener instead of being handled here.
 */
package cn.teldavel.symall.ui.mine.park.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.park.entity.ParkCar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ParkCarAdapter extends BaseQuickAdapter<ParkCar, BaseViewHolder> {

    public ParkCarAdapter() {
        super(R.layout.park_home_car_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkCar item) {
        RecyclerView rvCarDesc = helper.getView(R.id.rv_park_car_desc);
        TextView tvPay = helper.getView(R.id.tv_pay);
        helper.setText(R.id.tv_car_park_id, item.getCarNo())
                .setText(R.id.tv_car_park_status, item.getCarStatus());
        // A fresh description adapter and layout manager are attached on every bind, so a recycled
        // row view never keeps the previous car's entries.
        ParkCarDescAdapter descAdapter = new ParkCarDescAdapter();
        rvCarDesc.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCarDesc.setAdapter(descAdapter);
        descAdapter.setNewData(item.getItems());
        tvPay.setEnabled(!item.getGrayButton());
        tvPay.setText(item.getButtonWord());
        helper.addOnClickListener(R.id.tv_pay);
    }
}
