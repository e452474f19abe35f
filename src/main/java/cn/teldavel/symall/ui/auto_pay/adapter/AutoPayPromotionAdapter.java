/*
 * Binds each AutoPayPromotion's name and description into the two text views of the promotion item
 * layout, with no click handling.
 */
package cn.teldavel.symall.ui.auto_pay.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayPromotion;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AutoPayPromotionAdapter extends BaseQuickAdapter<AutoPayPromotion, BaseViewHolder> {
    public AutoPayPromotionAdapter() {
        super(R.layout.auto_pay_promotion_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoPayPromotion item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_describe, item.getDesc());
    }
}
