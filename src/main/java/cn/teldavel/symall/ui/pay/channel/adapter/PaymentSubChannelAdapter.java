/*
 * Binds one sub-channel row: shows its asset name, disables the name and the choice icon for a
 * gray channel, and reflects the channel's selected flag on the choice icon. PaymentPluginAdapter
 * creates one of these per plugin row and calls clearSelectedStatus on it before moving the
 * selection to another channel.
 */
package cn.teldavel.symall.ui.pay.channel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentPlugin;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PaymentSubChannelAdapter extends BaseQuickAdapter<PaymentPlugin.SubPaymentChannel, BaseViewHolder> {
    public PaymentSubChannelAdapter() {
        super(R.layout.payment_channel_sub_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, PaymentPlugin.SubPaymentChannel channel) {
        TextView tvName = holder.getView(R.id.tv_payment_channel_name);
        ImageView ivChoice = holder.getView(R.id.iv_sub_choice);

        holder.setText(R.id.tv_payment_channel_name, channel.getAssetName());
        tvName.setEnabled(!channel.isGray());
        ivChoice.setEnabled(!channel.isGray());
        ivChoice.setSelected(channel.isSelected());
    }

    /**
     * Resets the selected flag of every item in the adapter's own data and returns that same list;
     * empty data returns null.
     */
    public List<PaymentPlugin.SubPaymentChannel> clearSelectedStatus() {
        if (getData().size() > 0) {
            for (int j = 0; j < getData().size(); j++) {
                getData().get(j).setSelected(false);
            }
            return getData();
        }
        return null;
    }
}
