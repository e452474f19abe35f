/*
 * Lists coupon states by name and highlights the one at the position given at construction. Taps
 * on each item's container reach the owner as child clicks.
 */
package cn.teldavel.symall.ui.home.ticket.mine.frg.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.ticket.mine.entity.CouponState;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StateAdapter extends BaseQuickAdapter<CouponState, BaseViewHolder>{

    private int selectedPosition;

    public StateAdapter(int selectedPosition){
        super(R.layout.ticket_mine_state_item);
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponState item) {
        int pos = helper.getAdapterPosition();

        TextView tvStateName = helper.getView(R.id.tv_state_name);
        tvStateName.setText(item.getName());
        // Only the row whose adapter position equals selectedPosition is selected, and no code
        // here changes that value after construction.
        tvStateName.setSelected((selectedPosition == pos));

        helper.addOnClickListener(R.id.layout_mine_state);
    }
}
