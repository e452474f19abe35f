/*
 * Shows the coupons that can be used on an order, binding each CouponUseResponse into a reused row
 * whose left panel cycles through four background colours. The adapter is also the click listener
 * for every row's use button. Each bind stores the row position on the button, so a click passes
 * that position to the hosting activity's finish(int). The list is kept by reference as given to
 * the constructor.
 */
package cn.teldavel.symall.adapter.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.order.CouponUseResponse;
import cn.teldavel.symall.ui.order.OrderCouponUseActivity;

import java.util.List;

public class OrderCouponUseAdapter extends BaseAdapter implements View.OnClickListener {
    private OrderCouponUseActivity context;
    private LayoutInflater inflater;
    private List<CouponUseResponse> couponUseList;

    public OrderCouponUseAdapter(OrderCouponUseActivity context, List<CouponUseResponse> couponUseList) {
        this.context = context;
        this.couponUseList = couponUseList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem and getView do not check for null, so they
        // depend on the framework asking only for positions below this count.
        return couponUseList == null ? 0 : couponUseList.size();
    }

    @Override
    public Object getItem(int i) {
        return couponUseList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponUseResponse couponUse = couponUseList.get(position);
        ViewHolder holder = null;

        // A new row is inflated only when there is no recycled view. The shared click listener is
        // attached once here, and the ViewHolder is stored in the view's default tag for later
        // reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_checkstand_coupon_use, parent, false);
            holder = new ViewHolder();
            holder.ll_couponuse_left = (LinearLayout) convertView.findViewById(R.id.ll_couponuse_left);
            holder.tv_couponuse_name = (TextView) convertView.findViewById(R.id.tv_couponuse_name);
            holder.tv_priceExpression = (TextView) convertView.findViewById(R.id.tv_priceExpression);
            holder.tv_couponuse_time = (TextView) convertView.findViewById(R.id.tv_couponuse_time);
            holder.btn_use = (Button) convertView.findViewById(R.id.btn_use);
            holder.btn_use.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 按位置循环使用四种背景色
        switch (position % 4) {
            case 0:
                holder.ll_couponuse_left.setBackgroundResource(R.color.coupon_color1);
                break;
            case 1:
                holder.ll_couponuse_left.setBackgroundResource(R.color.coupon_color2);
                break;
            case 2:
                holder.ll_couponuse_left.setBackgroundResource(R.color.coupon_color3);
                break;
            case 3:
                holder.ll_couponuse_left.setBackgroundResource(R.color.coupon_color4);
                break;
            default:
                break;
        }
        // Reset on every bind; otherwise a recycled button would still report the position it was
        // first bound to.
        holder.btn_use.setTag(position);
        setView(holder, couponUse);
        return convertView;
    }

    private void setView(ViewHolder holder, CouponUseResponse couponUse) {
        holder.tv_couponuse_name.setText(couponUse.getCouponName());
        // The yuan sign is placed directly in front of the denomination value.
        holder.tv_priceExpression.setText("￥" + couponUse.getDenomination());
        holder.tv_couponuse_time.setText(couponUse.getValidityDescription());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_use:
                // The tag was boxed as an Integer in getView, so the cast cannot fail for this
                // button. The value goes to the activity's own finish(int) overload.
                context.finish((Integer) v.getTag());
                break;
            default:
                break;
        }
    }

    /**
     * Caches the row's child views so findViewById runs only once per inflated row.
     */
    private class ViewHolder {
        LinearLayout ll_couponuse_left;
        TextView tv_couponuse_name;
        TextView tv_priceExpression;
        TextView tv_couponuse_time;
        Button btn_use;
    }
}
