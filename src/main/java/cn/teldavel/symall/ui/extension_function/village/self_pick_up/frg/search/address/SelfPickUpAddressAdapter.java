/*
 * Renders each SearchResultItem.Address as one self_pick_up_address_item row for AddressFragment.
 */
package cn.teldavel.symall.ui.extension_function.village.self_pick_up.frg.search.address;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.frg.search.SearchResultItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelfPickUpAddressAdapter extends BaseQuickAdapter<SearchResultItem.Address, BaseViewHolder> {
    public SelfPickUpAddressAdapter() {
        super(R.layout.self_pick_up_address_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultItem.Address item) {
        // Each of the three text views gets one field unchanged. The distance string is shown
        // without any formatting.
        helper.setText(R.id.tv_name, item.getPlaceName())
                .setText(R.id.tv_distance,item.getDistance())
                .setText(R.id.tv_address,item.getAddress())
                ;
    }
}
