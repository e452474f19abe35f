/*
 * Shows search results as plain city rows, reusing the default city-row layout and setting only
 * each CityInfo's name into its text view.
 */
package cn.teldavel.symall.ui.address.city.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.address.city.entity.CityInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CitySearchAdapter extends BaseQuickAdapter<CityInfo, BaseViewHolder> {

    public CitySearchAdapter() {
        super(R.layout.city_default_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityInfo item) {
        helper.setText(R.id.tv_default_city, item.getName());
    }
}
