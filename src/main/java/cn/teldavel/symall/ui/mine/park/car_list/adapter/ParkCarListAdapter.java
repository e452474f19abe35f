/*
 * Binds each bound car to a list row showing its name and upper-cased plate, and registers the
 * row's unbind view for the adapter's child-click callback.
 */
package cn.teldavel.symall.ui.mine.park.car_list.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.park.car_list.entity.BindCar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ParkCarListAdapter extends BaseQuickAdapter<BindCar, BaseViewHolder> {

    public ParkCarListAdapter() {
        super(R.layout.park_car_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindCar item) {
        // A null plate throws in toUpperCase, so both texts are skipped for that row but the
        // unbind click is still registered.
        try {
            String carNo = item.getCarNo().toUpperCase();
            helper.setText(R.id.tv_name, item.getName())
                  .setText(R.id.tv_car_no, carNo);
        } catch (Exception e) {}
        helper.addOnClickListener(R.id.tv_unbind);
    }

}
