/*
 * Binds each parking payment record to a row showing its car number and order status. The row also
 * holds a nested vertical list of the record's detail entries, drawn by ParkPayRecordDescAdapter.
 * Tapping any detail entry hands the whole record to the owning ParkOrderListActivity through
 * goParkOrderDetail.
 */
package cn.teldavel.symall.ui.mine.park.order.list.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.park.order.list.ParkOrderListActivity;
import cn.teldavel.symall.ui.mine.park.order.list.entity.ParkPayRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 停车缴费记录
 *
 */

public class ParkPayRecordAdapter extends BaseQuickAdapter<ParkPayRecord,BaseViewHolder> {
    /**
     * Kept so that clicks on any nested detail row can pass the record back to the activity.
     */
    private ParkOrderListActivity mActivity;

    public ParkPayRecordAdapter(ParkOrderListActivity mActivity) {
        super(R.layout.park_pay_record_item);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ParkPayRecord item) {
        RecyclerView rvCarDesc = baseViewHolder.getView(R.id.rv_park_car_desc);
        baseViewHolder.setText(R.id.tv_car_park_id, item.getCarNo())
                .setText(R.id.tv_car_park_status, item.getOrderStatusName());

        // A new inner adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous record's entries or click listener; the final item is what the
        // listener captures.
        ParkPayRecordDescAdapter recordDescAdapter = new ParkPayRecordDescAdapter();
        rvCarDesc.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rvCarDesc.setAdapter(recordDescAdapter);
        recordDescAdapter.setNewData(item.getItems());
        recordDescAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mActivity.goParkOrderDetail(item);
            }
        });
    }
}
