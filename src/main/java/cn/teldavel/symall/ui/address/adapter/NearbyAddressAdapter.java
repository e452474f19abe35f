/*
 * Shows one nearby place name per row, and the name text itself is the clickable child view.
 */
package cn.teldavel.symall.ui.address.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.address.entity.NearbyAddress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NearbyAddressAdapter extends BaseQuickAdapter<NearbyAddress, BaseViewHolder> {
    public NearbyAddressAdapter() {
        super(R.layout.address_nearby_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyAddress item) {
        helper.setText(R.id.tv_address_nearby_item, item.getPlaceName());
        // Only the name text view is registered, so taps elsewhere in the row are not reported as
        // child clicks.
        helper.addOnClickListener(R.id.tv_address_nearby_item);
    }
}
