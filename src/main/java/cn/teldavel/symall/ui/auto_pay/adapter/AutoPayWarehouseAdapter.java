/*
 * Lists warehouses with name, distance text and address. A row tap compares the tapped warehouse
 * with the one saved as JSON under the "store" preference key. Equal mid values close the
 * activity, differing ones go to the activity's checkCurrentStore, and with nothing saved the
 * tapped warehouse is passed to setBackResult.
 */
package cn.teldavel.symall.ui.auto_pay.adapter;

import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayWarehouse;
import cn.teldavel.symall.ui.auto_pay.warehouse.ChoseWareHouseActivity;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AutoPayWarehouseAdapter extends BaseQuickAdapter<AutoPayWarehouse, BaseViewHolder> {

    private ChoseWareHouseActivity activity;

    public AutoPayWarehouseAdapter(ChoseWareHouseActivity activity) {
        super(R.layout.auto_pay_nearby_house_item);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoPayWarehouse item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_distance, item.getDistanceDesc())
                .setText(R.id.tv_address, item.getAddress());
        TextView tvDistance = helper.getView(R.id.tv_distance);
        View convertView = helper.getConvertView();
        // The bound item travels on the row's tag, so the listener acts on the warehouse currently
        // shown in that row.
        convertView.setTag(item);
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AutoPayWarehouse warehouse = (AutoPayWarehouse) v.getTag();
                // Read on every tap, so the comparison uses the latest saved store rather than one
                // captured at bind time.
                AutoPayWarehouse currentWarehouse = JsonUtil.fromJson(SharedPreferencesUtil.getString("store"), AutoPayWarehouse.class);
                if (currentWarehouse != null) {
                    //判断该标志号是否相等 相等的话 就关闭页面直接进入原仓库
                    if (currentWarehouse.getMid().equals(warehouse.getMid())) {
                        activity.finish();
                    } else {
                        //通过判断当前有无项目 进行切换仓库
                        activity.checkCurrentStore(warehouse);
                    }
                } else {
                    //回调数据
                    activity.setBackResult(warehouse);
                }
            }
        });
    }
}
