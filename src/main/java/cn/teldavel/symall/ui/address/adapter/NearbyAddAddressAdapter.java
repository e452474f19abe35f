/*
 * Shows a nearby place's name and full address in a list row, and reports taps on the whole row as
 * child clicks.
 */
package cn.teldavel.symall.ui.address.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.address.entity.NearByAddAddress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NearbyAddAddressAdapter extends BaseQuickAdapter<NearByAddAddress, BaseViewHolder> {
    public NearbyAddAddressAdapter() {
        super(R.layout.address_nearby_add_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearByAddAddress item) {
        int position = helper.getAdapterPosition();
        TextView tv_address_name = helper.getView(R.id.tv_address_name);
        helper.setText(R.id.tv_address_name, item.getPlaceName())
                .setText(R.id.tv_address_detail, item.getAddress());

        // The row container's click is sent to the adapter's child click listener with this
        // position.
        helper.addOnClickListener(R.id.layout_address_nearby_add_item);
    }
}
