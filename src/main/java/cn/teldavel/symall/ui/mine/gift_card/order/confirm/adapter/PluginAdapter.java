/*
 * Shows each payment plugin as a row with its logo loaded through GlideImageLoader, its name, and
 * a checkbox.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.PaymentPlugin;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PluginAdapter extends BaseQuickAdapter<PaymentPlugin, BaseViewHolder> {
    public PluginAdapter() {
        super(R.layout.gift_card_order_confirm_plugin_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentPlugin item) {
        ImageView ivPlugin = (ImageView) helper.getView(R.id.iv_plugin);
        CheckBox cbPlugin = (CheckBox) helper.getView(R.id.cb_plugin);
        // The checkbox reflects only the item's default flag, and no listener is attached here. To
        // change the checked row, update the items' default flags and refresh the adapter.
        cbPlugin.setChecked(item.isDefault());

        GlideImageLoader.loadImage(ivPlugin, item.getLogo());
        helper.setText(R.id.tv_plugin_name, item.getPluginName());

    }
}
