/*
 * List adapter for payment plugins that tracks one selected row by position, with -1 meaning none.
 * Each bound row shows the plugin's name and its logo, with a placeholder image. Its checkbox is
 * checked only when the row's position equals the stored one.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm.frg.payment;

import android.widget.CheckBox;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.park.order.confirm.entity.ParkOrderPaymentPlugin;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderPaymentChooseListAdapter extends BaseQuickAdapter<ParkOrderPaymentPlugin, BaseViewHolder> {

    /**
     * Starts at -1, so no row is checked until a selection is set.
     */
    private int selectedPosition = -1;

    public OrderPaymentChooseListAdapter() {
        super(R.layout.park_order_payment_plugin_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkOrderPaymentPlugin item) {
        CheckBox cbCheckStatus = helper.getView(R.id.cb_check_status);
        ImageView ivPaymentPlugin = helper.getView(R.id.iv_payment_plugin);
        helper.setText(R.id.tv_payment_plugin_name, item.getPluginName());
        cbCheckStatus.setChecked(selectedPosition == helper.getAdapterPosition());
        GlideImageLoader.loadImageWithPlaceHolder(ivPaymentPlugin, item.getLogo(), R.drawable.def_image);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds every row, so the old row unchecks as the new one checks.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
