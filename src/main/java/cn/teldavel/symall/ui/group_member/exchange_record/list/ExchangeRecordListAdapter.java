/*
 * Fills one exchange-record row from an item: date, name, quantity, points spent, status text and
 * product image. It also marks the row as a child-click target so the list activity can open the
 * record.
 */
package cn.teldavel.symall.ui.group_member.exchange_record.list;

import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExchangeRecordListAdapter extends BaseQuickAdapter<ExchangeRecordItem, BaseViewHolder> {

    public ExchangeRecordListAdapter() {
        super(R.layout.exchange_record_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordItem item) {
        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);

        helper.setText(R.id.tv_exchange_date, item.getTime())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_quantity, item.getQuantity())
                .setText(R.id.tv_cost_point, item.getIntegralValue());

        tvStatus.setText(item.getCouponStatusName());
        // The status view is selected only when the status code equals unuse; any other or null
        // code leaves it unselected.
        tvStatus.setSelected("unuse".equals(item.getCouponStatus()));

        ImageView ivProduct = (ImageView) helper.getView(R.id.iv_product);
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.all_def_bg);

        // Registering the row container as a child-click target is what makes the activity's
        // OnItemChildClickListener fire for a tap on the row.
        helper.addOnClickListener(R.id.ll_exchange_record_list_item);
    }

}
