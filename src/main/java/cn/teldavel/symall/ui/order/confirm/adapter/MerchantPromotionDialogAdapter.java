/*
 * Lists plain strings, one per row, writing each unchanged into the gifts description view of the
 * promotion item layout.
 */
package cn.teldavel.symall.ui.order.confirm.adapter;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MerchantPromotionDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MerchantPromotionDialogAdapter() {
        super(R.layout.confirm_order_frg_merchant_promotion_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_promotion_gifts_desc, item);
    }
}
