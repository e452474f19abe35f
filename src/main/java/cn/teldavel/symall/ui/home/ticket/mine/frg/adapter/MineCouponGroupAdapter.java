/*
 * Binds one MineCouponGroup per row, with the layout chosen by the state code given at
 * construction. In the unUse state each row shows the group's name and count and a nested vertical
 * list of all its coupons, built with a fresh MineCouponAdapter whose row taps go straight to the
 * fragment's gotoTicketDetail. In any other state only the group's first coupon is shown as a flat
 * card, with a used or expired icon where the state calls for one. Expand, click and long-click
 * events on the outer rows go to this adapter's own listeners, which its owner sets.
 */
package cn.teldavel.symall.ui.home.ticket.mine.frg.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.ticket.mine.frg.MineCouponFragment;
import cn.teldavel.symall.ui.home.ticket.mine.frg.entity.MineCoupon;
import cn.teldavel.symall.ui.home.ticket.mine.frg.entity.MineCouponGroup;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineCouponGroupAdapter extends BaseQuickAdapter<MineCouponGroup, BaseViewHolder> {
    /**
     * Fixed for the life of the adapter, so every row is laid out for the same state.
     */
    private String stateCode;
    private MineCouponFragment fragment;

    public MineCouponGroupAdapter(MineCouponFragment fragment, String stateCode) {
        super(R.layout.ticket_mine_coupon_group_item);
        this.fragment = fragment;
        this.stateCode = stateCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCouponGroup item) {
        LinearLayout llUnusedCoupon = helper.getView(R.id.ll_unused_coupon);
        LinearLayout llOtherCoupon = helper.getView(R.id.ll_other_coupon);
        if ("unUse".equals(stateCode)) {
            llUnusedCoupon.setVisibility(View.VISIBLE);
            llOtherCoupon.setVisibility(View.GONE);
            TextView tvExpandCoupon = helper.getView(R.id.tv_expand_coupon);
            RecyclerView rvUnusedCoupon = helper.getView(R.id.rv_unused_coupon);
            // The expand link appears only when the group reports more coupons to load.
            tvExpandCoupon.setVisibility(item.isHasNext() ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_unused_coupon_name, item.getCouponName())
                    .setText(R.id.tv_coupon_count, item.getCouponCount());

            // A new child adapter and layout manager are made on every bind, so a recycled row
            // never shows another group's coupons.
            final MineCouponAdapter adapter = new MineCouponAdapter();
            rvUnusedCoupon.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            rvUnusedCoupon.setAdapter(adapter);
            adapter.setNewData(item.getCoupons());

            // The clicked coupon is read from the child adapter's own data, so it matches the
            // nested list and not the outer group list.
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter ad, View view, int pos) {
                    MineCoupon mineCoupon = adapter.getData().get(pos);
                    fragment.gotoTicketDetail(mineCoupon);
                }
            });

            // Expand taps are reported through the outer adapter's child-click listener.
            helper.addOnClickListener(R.id.tv_expand_coupon);

        } else {
            llUnusedCoupon.setVisibility(View.GONE);
            List<MineCoupon> couponList = item.getCoupons();
            // A null or empty coupon list hides the card and leaves an empty row.
            if (couponList != null && couponList.size() > 0) {
                llOtherCoupon.setVisibility(View.VISIBLE);
                // One coupon stands for the whole group in these states; for example, a group with
                // three used coupons shows a single card.
                MineCoupon mineCoupon = couponList.get(0);
                TextView tvOtherCouponAmount = helper.getView(R.id.tv_other_coupon_amount);
                ImageView ivCouponStatus = helper.getView(R.id.iv_coupon_status);
                helper.setText(R.id.tv_other_coupon_name, mineCoupon.getCouponName())
                        .setText(R.id.tv_other_limit_condition, mineCoupon.getCondition())
                        .setText(R.id.tv_other_limit_date, mineCoupon.getCouponDate())
                        .setText(R.id.tv_other_limit_merchant, mineCoupon.getUseLimit());

                String couponAmountPre = mineCoupon.getPreCouponAmount();
                String couponAmount = mineCoupon.getCouponAmount();
                String couponAmountCur = mineCoupon.getSufCouponAmount();
                String couponAmountAllPrice = couponAmount + couponAmountCur;
                if (TextUtils.isEmpty(couponAmountPre)) {
                    tvOtherCouponAmount.setText(couponAmountAllPrice);
                } else {
                    String couponAmountWithoutPre = couponAmount + couponAmountCur;
                    //字体的大小的倍角   0.75f小一点    1.25f大一点
                    CommonUtil.setPrice(tvOtherCouponAmount, new RelativeSizeSpan(0.75f), couponAmountWithoutPre, couponAmountPre, couponAmountPre);
                }
                // Only hasUsed and expire set the status icon and make it visible.
                if ("hasUsed".equals(stateCode)) {
                    ivCouponStatus.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImageWithPlaceHolder(ivCouponStatus, "", R.drawable.my_ticket_use);
                } else if ("expire".equals(stateCode)) {
                    ivCouponStatus.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImageWithPlaceHolder(ivCouponStatus, "", R.drawable.my_ticket_failure);
                }

                // Both taps and long presses on the card are reported to the owner's listeners.
                helper.addOnClickListener(R.id.ll_other_coupon);
                helper.addOnLongClickListener(R.id.ll_other_coupon);
            } else {
                llOtherCoupon.setVisibility(View.GONE);
            }
        }
    }
}
