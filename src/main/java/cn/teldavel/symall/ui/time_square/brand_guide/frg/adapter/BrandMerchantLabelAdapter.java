/*
 * Puts each merchant label string into tv_label of frg_brand_merchant_label; BrandMerchantAdapter
 * fills it from one merchant's label list.
 */
package cn.teldavel.symall.ui.time_square.brand_guide.frg.adapter;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @desc: 大牌导购品牌商户标签适配器
 */

public class BrandMerchantLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BrandMerchantLabelAdapter() {
        super(R.layout.frg_brand_merchant_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_label, item);
    }

}
