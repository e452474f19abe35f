/*
 * Shows the member's coupons with name, code, end date, a status text and a status badge. setDatas
 * replaces and addDatas appends to the list, each followed by a refresh, and getView reuses rows
 * through a holder kept in the tag before setView fills in the coupon at that position.
 */
package cn.teldavel.symall.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.member.CouponCodeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MemberCouponAdapter
 * @Description: 我的优惠券Adapter类
 */
public class MemberCouponAdapter extends BaseAdapter {

    private Context mcontext;

    private List<CouponCodeResponse> mlist;

    public MemberCouponAdapter(Context context) {
        mcontext = context;
        // Starts empty so addDatas can append before any setDatas call.
        mlist = new ArrayList<CouponCodeResponse>();
    }

    public void setDatas(List<CouponCodeResponse> coupons) {
        if (coupons == null) {
            // A null list becomes an empty one so later appends and binds have a list.
            mlist = new ArrayList<CouponCodeResponse>();
        } else {
            mlist = coupons;
        }
        notifyDataSetChanged();
    }

    public void addDatas(List<CouponCodeResponse> coupons) {
        if (coupons != null) {
            // Appends to whatever list setDatas last stored, which may be the caller's own list
            // object.
            mlist.addAll(coupons);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public List<CouponCodeResponse> getMlist() {
        return mlist;
    }

    public void setMlist(List<CouponCodeResponse> mlist) {
        // Replaces the list without a refresh; the caller must notify the list view.
        this.mlist = mlist;
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so it shifts when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.member_coupon_item, null);
            holder = new ViewHolder();
            holder.tv_coupon_name = (TextView) convertView.findViewById(R.id.tv_coupon_name);
            holder.tv_coupon_code = (TextView) convertView.findViewById(R.id.tv_coupon_code);
            holder.tv_coupon_time = (TextView) convertView.findViewById(R.id.tv_coupon_time);
            holder.tv_coupon_state = (TextView) convertView.findViewById(R.id.tv_coupon_state);
            holder.img_status = (ImageView) convertView.findViewById(R.id.img_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        setView(position, holder);
        return convertView;
    }

    /**
     * Every field and the badge are rewritten on each bind so a recycled row keeps nothing of its
     * former coupon.
     */
    private void setView(int position, ViewHolder holder) {
        CouponCodeResponse coupon = mlist.get(position);
        holder.tv_coupon_name.setText(coupon.getCouponName());
        holder.tv_coupon_code.setText("券号：" + coupon.getCode());
        holder.tv_coupon_time.setText("到期时间：" + coupon.getEndDate());

        // The text starts as "unused" and changes only for used coupons, so an expired, unused
        // coupon still reads "unused" beside the expired badge.
        String state = "未使用";
        if (coupon.isExpired()) {
            holder.img_status.setImageResource(R.drawable.ic_yiguoqi);
        }
        // Checked after expiry, so a coupon that is both expired and used ends up with the used
        // badge, since the later setImageResource wins.
        if (coupon.isUsed()) {
            state = "已使用";
            holder.img_status.setImageResource(R.drawable.ic_yishiyong);
        }
        // Clearing the badge for coupons that are neither expired nor used keeps a recycled row
        // from showing the previous coupon's badge.
        if (!coupon.isExpired() && !coupon.isUsed()) {
            holder.img_status.setImageDrawable(null);
        }
        holder.tv_coupon_state.setText("状态：" + state);
    }

    private class ViewHolder {
        TextView tv_coupon_name;
        TextView tv_coupon_code;
        TextView tv_coupon_time;
        TextView tv_coupon_state;
        ImageView img_status;
    }
}
