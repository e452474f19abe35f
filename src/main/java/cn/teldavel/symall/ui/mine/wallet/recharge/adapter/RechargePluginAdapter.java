/*
 * Lists payment plugins with a logo, a name and a check state. A row looks chosen only when its
 * plugin's isDefault is true, and this shows on both the checkbox and the choice image. The
 * adapter keeps no selection of its own, so changing the choice means updating the items' flags
 * and refreshing the list.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentPlugin;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RechargePluginAdapter extends BaseQuickAdapter<PaymentPlugin, BaseViewHolder> {

  public RechargePluginAdapter() {
    super(R.layout.wallet_recharge_plugin_item);
  }

  @Override
  protected void convert(BaseViewHolder view, PaymentPlugin item) {
    ImageView ivPlugin = view.getView(R.id.iv_plugin);
    CheckBox cbPlugin = view.getView(R.id.cb_plugin);
    ImageView ivChoicePlugin = view.getView(R.id.iv_plugin_choice);

    // The checked state is set on every bind, so a recycled holder never keeps the state of the
    // row it showed before.
    cbPlugin.setChecked(item.isDefault());
    GlideImageLoader.loadImage(ivPlugin, item.getLogo());
    view.setText(R.id.tv_plugin_name, item.getPluginName());
    ivChoicePlugin.setSelected(item.isDefault());
  }
}
