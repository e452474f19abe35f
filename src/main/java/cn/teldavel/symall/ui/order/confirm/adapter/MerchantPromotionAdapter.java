/*
 * Binds each promotion entry to a row with its type name and description text. The description's
 * side icon is removed when the entry has at most one gift.
 */
package cn.teldavel.symall.ui.order.confirm.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantPromotionItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MerchantPromotionAdapter extends BaseQuickAdapter<MerchantPromotionItem, BaseViewHolder> {

    public MerchantPromotionAdapter() {
        super(R.layout.confirm_order_merchant_promotion_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantPromotionItem item) {
        helper.setText(R.id.tv_promotion_name, item.getTypeName());
        //赠品不止一个时才保留右侧图标
        TextView tvDesc = helper.getView(R.id.promotion_describe);
        tvDesc.setText(item.getDesc());
        List<String> gifts = item.getGifts();
        // A null gift list counts as empty, so zero or one gift both clear the icon.
        if (gifts == null || gifts.size() <= 1) {
            tvDesc.setCompoundDrawables(null, null, null, null);
        }
    }
}
