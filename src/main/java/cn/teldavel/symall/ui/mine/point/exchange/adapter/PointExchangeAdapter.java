/*
 * Binds each exchange offer to one row of the point-exchange list. The row's left strip cycles
 * through four colours by position, and the name, date range and point cost are filled in. The
 * exchange button is clickable only when the member's balance is at least the cost. The balance is
 * held as a string and parsed on every bind; setMyPoint replaces it and redraws every row, so the
 * button states follow the new balance.
 */
package cn.teldavel.symall.ui.mine.point.exchange.adapter;

import android.widget.Button;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.point.exchange.entity.PointExchange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PointExchangeAdapter extends BaseQuickAdapter<PointExchange,BaseViewHolder> {

    private String myPoint ;


    public PointExchangeAdapter(String myPoint) {
        super(R.layout.member_points_exchange_item);
        this.myPoint = myPoint;
    }


    @Override
    protected void convert(BaseViewHolder helper, PointExchange point) {
        int position = helper.getAdapterPosition();
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_exchange_left);
        // The colour is chosen by position modulo 4, so rows 0, 4 and 8 share coupon_color1 and
        // row 5 gets coupon_color2.
        switch (position%4){
            case 0:
                linearLayout.setBackgroundResource(R.color.coupon_color1);
                break;
            case 1:
                linearLayout.setBackgroundResource(R.color.coupon_color2);
                break;
            case 2:
                linearLayout.setBackgroundResource(R.color.coupon_color3);
                break;
            case 3:
                linearLayout.setBackgroundResource(R.color.coupon_color4);
                break;
        }
        // The begin and end dates are joined by the character 至 between them, with no spaces
        // added.
        String time = point.getBeginDate()+"至"+point.getEndDate();
        helper.setText(R.id.tv_exchange_name,point.getName())
            .setText(R.id.tv_exchange_time, time)
            .setText(R.id.tv_exchange_point, String.valueOf(point.getPoint()));
        //控制按钮的状态
        Button bt_exchange = (Button) helper.getView(R.id.bt_exchange);
        // Button taps go to the adapter's item-child click listener, not to a listener stored on
        // the row. It is registered first, as it makes the button clickable.
        helper.addOnClickListener(R.id.bt_exchange);
        // myPoint must be a numeric string, because Double.valueOf throws on anything else. With a
        // balance of "150", a cost of 200 greys the button out, while a cost of 150 is not
        // greater, so the button stays clickable.
        if(Double.valueOf(this.myPoint) < point.getPoint()){
            bt_exchange.setBackgroundResource(R.drawable.btn_disable);
            bt_exchange.setClickable(false);
        }else {
            bt_exchange.setBackgroundResource(R.drawable.btn_orange);
            bt_exchange.setClickable(true);
        }
    }

    /**
     * notifyDataSetChanged rebinds all visible rows, which re-runs the balance check in convert
     * for each one.
     */
    public void setMyPoint(String myPoint) {
        this.myPoint = myPoint;
        notifyDataSetChanged();
    }
}
