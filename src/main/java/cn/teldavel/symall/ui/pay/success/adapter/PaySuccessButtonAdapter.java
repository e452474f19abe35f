/*
 * Binds PaySuccessButton items to rows of the pay_success_button layout, one TextView per item,
 * showing the item's word and setting the TextView's selected state from its red flag.
 */
package cn.teldavel.symall.ui.pay.success.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.pay.success.entity.PaySuccessButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PaySuccessButtonAdapter extends BaseQuickAdapter<PaySuccessButton, BaseViewHolder> {
    public PaySuccessButtonAdapter() {
        super(R.layout.pay_success_button);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaySuccessButton paySuccessButton) {
        TextView textView = helper.getView(R.id.tv_item);
        textView.setText(paySuccessButton.getWord());
        textView.setSelected(paySuccessButton.isRed());
    }
}
