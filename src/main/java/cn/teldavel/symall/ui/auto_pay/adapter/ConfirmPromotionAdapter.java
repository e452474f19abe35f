/*
 * Binds ConfirmPromotion items to rows of the auto_pay_confirm_promotion_item layout through
 * BaseQuickAdapter, which calls convert once for each row it binds.
 */
package cn.teldavel.symall.ui.auto_pay.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.auto_pay.entity.ConfirmPromotion;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * desc: 确认订单促销Adapter
 */

public class ConfirmPromotionAdapter extends BaseQuickAdapter<ConfirmPromotion, BaseViewHolder> {

    public ConfirmPromotionAdapter() {
        super(R.layout.auto_pay_confirm_promotion_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmPromotion item) {
        // The name goes to tv_name and the desc text to tv_value, so both views are rewritten on
        // every bind.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_value, item.getDesc());
    }
}
