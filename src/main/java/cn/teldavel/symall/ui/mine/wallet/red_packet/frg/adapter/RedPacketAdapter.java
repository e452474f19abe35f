/*
 * Binds each RedPacketItem to one wallet_red_packet_item row. Name, condition and date are written
 * into two parallel sets of views, and the amount is formatted through CommonUtil. The status
 * given at construction picks which of the unused and used layouts is visible, and it applies to
 * every row of one adapter. Taps on the look-up view are reported through BaseQuickAdapter's
 * child-click listener.
 */
package cn.teldavel.symall.ui.mine.wallet.red_packet.frg.adapter;

import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.wallet.red_packet.frg.entity.RedPacketItem;
import cn.teldavel.symall.utils.CommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RedPacketAdapter extends BaseQuickAdapter<RedPacketItem, BaseViewHolder> {
    /**
     * Set once per adapter and never null-checked; a switch on a null String throws
     * NullPointerException, so callers must pass a value.
     */
    private String status;

    public RedPacketAdapter(String status) {
        super(R.layout.wallet_red_packet_item);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketItem item) {
        LinearLayout llRedPacketUnUse = helper.getView(R.id.ll_red_packet_un_use);
        TextView tvRedPacketAmount1 = helper.getView(R.id.tv_red_packet_amount_1);
        helper.setText(R.id.tv_red_packet_name_1, item.getRedName())
                .setText(R.id.tv_red_packet_name_2, item.getRedName())
                .setText(R.id.tv_red_packet_condition_1, item.getCondition())
                .setText(R.id.tv_red_packet_condition_2, item.getCondition())
                .setText(R.id.tv_red_packet_date_1, item.getRedDate())
                .setText(R.id.tv_red_packet_date_2, item.getRedDate())
                .setText(R.id.tv_red_packet_status, item.getRedStatusName());

        // This is string concatenation, not arithmetic: preRedAmount "5" and redAmount "0" give
        // "50", and a null part appears as the text "null".
        String amount = item.getPreRedAmount() + item.getRedAmount();
        // Only the first amount view receives the price text, together with a span that scales
        // text to twice its normal size.
        CommonUtil.setPrice(tvRedPacketAmount1,  new RelativeSizeSpan(2f), amount);

        LinearLayout llRedPacketUsed = helper.getView(R.id.ll_red_packet_used);

        // Any status other than "unuse" or "used" leaves both layouts with whatever visibility
        // they already had.
        switch (status) {
            case "unuse":
                llRedPacketUnUse.setVisibility(View.VISIBLE);
                llRedPacketUsed.setVisibility(View.GONE);
                break;
            case "used":
                llRedPacketUnUse.setVisibility(View.GONE);
                llRedPacketUsed.setVisibility(View.VISIBLE);
                break;
        }

        // Registers the look-up view so its clicks go to the adapter's item-child click listener
        // rather than the whole-row listener.
        helper.addOnClickListener(R.id.tv_look_up);
    }
}
