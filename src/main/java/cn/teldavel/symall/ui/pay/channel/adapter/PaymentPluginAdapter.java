/*
 * Renders a list of payment plugins, each row holding a nested list of sub-channels, and keeps one
 * selection across plugins and their sub-channels. convert binds a row, creates a fresh
 * PaymentSubChannelAdapter for it and stores it in a SparseArray keyed by adapter position, so
 * click handlers can reach any row's sub-list later. Row clicks and sub-channel clicks clear
 * selection flags, mark the chosen plugin through setSelectedPaymentPlugin and hand it to the
 * activity via setPaymentPlugin. The syMoneyPlugin row can show a set-password prompt instead of
 * its sub-list, and with more than three sub-channels it shows three until expanded.
 */
package cn.teldavel.symall.ui.pay.channel.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.pay.channel.PaymentChannelActivity;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentPlugin;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PaymentPluginAdapter extends BaseQuickAdapter<PaymentPlugin, BaseViewHolder> {
    private final PaymentChannelActivity mActivity;
    /**
     * Sub-list adapters keyed by the row position they were created for; each bind of a row
     * replaces the entry for that position.
     */
    private final SparseArray<PaymentSubChannelAdapter> subChannelAdapterSparseArray;

    public PaymentPluginAdapter(PaymentChannelActivity activity) {
        super(R.layout.payment_channel_item);
        this.mActivity = activity;
        subChannelAdapterSparseArray = new SparseArray<>();
    }

    @Override
    protected void convert(BaseViewHolder holder, PaymentPlugin plugin) {
        // Captured at bind time and used by the sub-channel listener; the row click reads its
        // position from the view tag set further down.
        final int adapterPosition = holder.getAdapterPosition();
        ImageView ivLogo = holder.getView(R.id.iv_payment_channel);
        ImageView ivChoice = holder.getView(R.id.iv_payment_channel_choice);
        TextView tvDescribe = holder.getView(R.id.tv_payment_channel_describe);
        TextView tvSetPassword = holder.getView(R.id.tv_set_pay_password);
        TextView tvOpenStatus = holder.getView(R.id.tv_open_status);
        View viewDivider = holder.getView(R.id.view_divider);
        LinearLayout llSubPayment = holder.getView(R.id.ll_sub_payment);
        RecyclerView rvSubPayment = holder.getView(R.id.rv_sub_payment_channel);
        LinearLayout llAddCard = holder.getView(R.id.ll_add_card);

        ivChoice.setSelected(plugin.isSelected());
        GlideImageLoader.loadImage(ivLogo, plugin.getLogo());
        String pluginName = plugin.getPluginName() + plugin.getDesc();
        List<PaymentPlugin.SubPaymentChannel> data = plugin.getItems();

        // A new sub-adapter on every bind, registered under this row's position in place of any
        // earlier one.
        final PaymentSubChannelAdapter adapter = new PaymentSubChannelAdapter();
        subChannelAdapterSparseArray.put(adapterPosition, adapter);
        // A plugin that needs a password only shows its description as a toast, and a gray channel
        // ignores the click; otherwise the selection moves to this channel.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            PaymentPlugin.SubPaymentChannel channel = adapter.getItem(position);
            if (plugin.isNeedSetPwd()) {
                MyUtil.showToast(plugin.getDesc());
            } else if (!channel.isGray()) {
                clearAllSelectedStatus();

                PaymentSubChannelAdapter subChannelAdapter = subChannelAdapterSparseArray.get(adapterPosition);
                List<PaymentPlugin.SubPaymentChannel> data1 = subChannelAdapter.clearSelectedStatus();
                // With more than three items the sub-adapter may hold only the first three, so the
                // plugin's full list is cleared and used instead, keeping indexes aligned with the
                // full list.
                if (plugin.getItems().size() > 3) {
                    data1 = clearSelectedStatus(plugin.getItems());
                }
                // Toggling after the clears leaves the clicked channel selected when the clears
                // reached this same object.
                channel.setSelected(!channel.isSelected());
                data1.set(position, channel);
                // After a selection only three rows are shown again: with five items the sub-list
                // shows items 0 to 2, while the plugin keeps all five through setItems below.
                if (data1.size() > 3) {
                    subChannelAdapter.setNewData(data1.subList(0, 3));
                } else {
                    subChannelAdapter.setNewData(data1);
                }

                // Makes this row's plugin the only selected one; notifyDataSetChanged then rebinds
                // every row.
                setSelectedPaymentPlugin(adapterPosition);
                PaymentPlugin paymentPlugin = getData().get(adapterPosition);
                paymentPlugin.setItems(data1);
                mActivity.setPaymentPlugin(paymentPlugin);
            }
        });
        rvSubPayment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvSubPayment.setAdapter(adapter);

        // The syMoneyPlugin row never shows the choice icon; its selection is shown only through
        // its sub-channels.
        if ("syMoneyPlugin".equals(plugin.getPluginId())) {
            tvDescribe.setVisibility(View.VISIBLE);
            if (plugin.isNeedSetPwd()) {
                holder.setText(R.id.tv_payment_channel_name, plugin.getPluginName());
                holder.setText(R.id.tv_set_pay_password, plugin.getDesc());
                tvSetPassword.setVisibility(View.VISIBLE);
                llSubPayment.setVisibility(View.GONE);
                tvOpenStatus.setVisibility(View.GONE);
            } else {
                holder.setText(R.id.tv_payment_channel_name, pluginName);
                tvSetPassword.setVisibility(View.GONE);
                llSubPayment.setVisibility(View.VISIBLE);
                if (data != null && data.size() > 0) {
                    boolean isOpen = plugin.isOpen();
                    // Example: with five sub-channels and isOpen false, the toggle reads the
                    // expand label and items 0 to 2 are shown; with three or fewer the whole list
                    // shows and the toggle is hidden.
                    if (data.size() > 3) {
                        tvOpenStatus.setVisibility(View.VISIBLE);

                        if (isOpen) {
                            tvOpenStatus.setText("收起");
                            adapter.setNewData(data);
                        } else {
                            tvOpenStatus.setText("展开");
                            adapter.setNewData(data.subList(0, 3));
                        }
                    } else {
                        tvOpenStatus.setVisibility(View.GONE);
                        adapter.setNewData(data);
                    }

                } else {
                    tvOpenStatus.setVisibility(View.GONE);
                }
            }
            ivChoice.setVisibility(View.GONE);
        } else {
            // For other plugins the sub-list adapter is not filled during bind; its data is set at
            // the end of the row click.
            holder.setText(R.id.tv_payment_channel_name, pluginName);
            tvDescribe.setVisibility(View.GONE);
            tvSetPassword.setVisibility(View.GONE);
            tvOpenStatus.setVisibility(View.GONE);
            ivChoice.setVisibility(View.VISIBLE);
            llSubPayment.setVisibility(data != null && data.size() > 0 ? View.VISIBLE : View.GONE);
        }

        View convertView = holder.getConvertView();
        // The position is stored on the row view so the click listener reads the row's index from
        // the tag.
        convertView.setTag(holder.getAdapterPosition());
        convertView.setOnClickListener(v -> {
            int tag = (int) v.getTag();

            setSelectedPaymentPlugin(tag);
            PaymentPlugin paymentPlugin = getData().get(tag);
            // A syMoneyPlugin row that needs a password opens the password screen instead of
            // selecting a sub-channel.
            if ("syMoneyPlugin".equals(paymentPlugin.getPluginId()) && paymentPlugin.isNeedSetPwd()) {
                mActivity.goPayPassword();
            } else {
                clearAllSelectedStatus();
                List<PaymentPlugin.SubPaymentChannel> data1 = paymentPlugin.getItems();
                // The first sub-channel is selected only when no channel in the list is already
                // selected.
                if (data1 != null && data1.size() > 0 && !isWalletSelectedCard(data1)) {
                    PaymentPlugin.SubPaymentChannel channel = data1.get(0);
                    channel.setSelected(true);
                    data1.set(0, channel);
                }
                paymentPlugin.setItems(data1);
                mActivity.setPaymentPlugin(paymentPlugin);
                // The sub-list is refreshed with the full item list, without the three-row limit.
                subChannelAdapterSparseArray.get(tag).setNewData(data1);
            }
        });
        llAddCard.setOnClickListener(v -> mActivity.goBindStoreValueCard());
        // The divider is hidden only under the last row.
        viewDivider.setVisibility(adapterPosition == getData().size() - 1 ? View.GONE : View.VISIBLE);
        // Flips the plugin's isOpen flag; expanding shows every item, collapsing shows the first
        // three when there are more than three. The flag is stored on the plugin so the next bind
        // restores the same state.
        tvOpenStatus.setOnClickListener(v -> {
            boolean isOpen = !plugin.isOpen();
            if (isOpen) {
                tvOpenStatus.setText("收起");
                adapter.setNewData(plugin.getItems());
            } else {
                tvOpenStatus.setText("展开");
                if (plugin.getItems().size() > 3) {
                    adapter.setNewData(plugin.getItems().subList(0, 3));
                }
            }
            plugin.setOpen(isOpen);
            getData().set(holder.getAdapterPosition(), plugin);
        });
    }

    /**
     * Clears the selected flag on every plugin, then sets it on the one at tag; the rebind
     * recreates the sub-adapters and replaces their SparseArray entries.
     */
    private void setSelectedPaymentPlugin(int tag) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelected(false);
        }
        getData().get(tag).setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * Returns true as soon as any channel is selected; a null or empty list gives false.
     */
    public boolean isWalletSelectedCard(List<PaymentPlugin.SubPaymentChannel> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * get(i) looks up by key, and the keys are row positions, so with positions 0 to n-1 stored
     * every sub-adapter's data is cleared in place.
     */
    private void clearAllSelectedStatus() {
        if (subChannelAdapterSparseArray != null && subChannelAdapterSparseArray.size() > 0) {
            for (int i = 0; i < subChannelAdapterSparseArray.size(); i++) {
                subChannelAdapterSparseArray.get(i).clearSelectedStatus();
            }
        }
    }

    /**
     * Clears every flag in place and returns the same list; null or empty input returns null.
     */
    public List<PaymentPlugin.SubPaymentChannel> clearSelectedStatus(List<PaymentPlugin.SubPaymentChannel> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }

            return list;
        }
        return null;
    }
}
