/*
 * Binds one coupon group per row, with the coupon state fixed for the whole adapter by stateCode.
 * In the "unUse" state a row shows the group header, an expand button when hasNext is true, and a
 * nested RecyclerView. That list is driven by a fresh MineCodeCouponAdapter whose child clicks
 * call the fragment's gotoTicketDetail. In any other state only the group's first coupon is drawn
 * in a compact layout, with a status stamp for used or expired coupons. The expand button and the
 * compact layout are reported through this adapter's own child click and long-click listeners.
 */
package cn.teldavel.symall.ui.mine.code.frg.coupon.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.mine.code.frg.coupon.MineCodeCouponFragment;
import cn.teldavel.symall.ui.mine.code.frg.coupon.entity.MineCodeCoupon;
import cn.teldavel.symall.ui.mine.code.frg.coupon.entity.MineCodeCouponGroup;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineCodeCouponGroupAdapter extends BaseQuickAdapter<MineCodeCouponGroup, BaseViewHolder> {

    private MineCodeCouponFragment fragment;

    /**
     * Read on every bind. "unUse", "hasUsed" and "expire" are the values the code checks.
     */
    private String stateCode;

    private Drawable drawableCoupon;

    private Drawable drawableOrder;

    public MineCodeCouponGroupAdapter(MineCodeCouponFragment fragment,String stateCode) {
        super(R.layout.mine_code_coupon_group_item);
        this.fragment = fragment;
        this.stateCode=stateCode;
        // Both header icons are loaded once from the application context, and the same Drawable
        // instances are reused for every header this adapter binds.
        drawableCoupon = ContextCompat.getDrawable(CoreApplication.getInstance(), R.drawable.yhq_top_ico);
        drawableOrder = ContextCompat.getDrawable(CoreApplication.getInstance(), R.drawable.hymfk_csq_ico);

    }

    @Override
    protected void convert(BaseViewHolder helper, MineCodeCouponGroup item) {
        LinearLayout llUnusedCoupon = helper.getView(R.id.ll_unused_coupon);
        TextView tvUnusedCouponName = helper.getView(R.id.tv_unused_coupon_name);
        LinearLayout llOtherCoupon = helper.getView(R.id.ll_other_coupon);
        //判断优惠券的使用情况
        if ("unUse".equals(stateCode)) {
            llUnusedCoupon.setVisibility(View.VISIBLE);
            llOtherCoupon.setVisibility(View.GONE);
            TextView tvOpenUnusedCoupon = helper.getView(R.id.tv_expand_coupon);
            RecyclerView rvUnusedCoupon = helper.getView(R.id.rv_unused_coupon);
            // The expand button appears only when the group reports more coupons beyond those
            // shown.
            tvOpenUnusedCoupon.setVisibility(item.isHasNext() ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_unused_coupon_name, item.getCouponName())
                    .setText(R.id.tv_coupon_count, item.getCouponCount());
            // A new child adapter and layout manager are made on every bind. The group's type is
            // passed in, so all coupons in one group share the same style.
            MineCodeCouponAdapter mineCouponAdapter = new MineCodeCouponAdapter(item.getCouponType());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rvUnusedCoupon.setLayoutManager(linearLayoutManager);
            rvUnusedCoupon.setAdapter(mineCouponAdapter);
            mineCouponAdapter.setNewData(item.getCoupons());
            mineCouponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the child adapter's own data. item is the group captured by
                    // this bind, so each row's listener reports its own group's type.
                    MineCodeCoupon mineCoupon = mineCouponAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.ll_coupon_item:
                        case R.id.tv_use_coupon:
                            // A tap on the row or on the use button opens the same detail, passing
                            // the coupon together with its group's type.
                            fragment.gotoTicketDetail(mineCoupon, item.getCouponType());
                            break;
                        default:
                            break;
                    }
                }
            });
            // "coupon" gets yhq_top_ico. Every other type, including "order" and null, gets
            // hymfk_csq_ico.
            if ("coupon".equals(item.getCouponType())) {
                tvUnusedCouponName.setCompoundDrawablesWithIntrinsicBounds(drawableCoupon, null, null, null);
            } else {
                tvUnusedCouponName.setCompoundDrawablesWithIntrinsicBounds(drawableOrder, null, null, null);
            }
            helper.addOnClickListener(R.id.tv_expand_coupon);
        } else {
            llUnusedCoupon.setVisibility(View.GONE);
            List<MineCodeCoupon> coupons = item.getCoupons();
            // Only index 0 is drawn in the compact layout. A null or empty list hides that layout,
            // so such a group shows no content in these states.
            if (coupons != null && coupons.size() > 0) {
                llOtherCoupon.setVisibility(View.VISIBLE);
                MineCodeCoupon mineCoupon = coupons.get(0);
                TextView tvOtherCouponAmount = helper.getView(R.id.tv_other_coupon_amount);
                ImageView ivCouponStatus = helper.getView(R.id.iv_coupon_status);
                helper.setText(R.id.tv_other_coupon_name, mineCoupon.getCouponName())
                        .setText(R.id.tv_other_limit_condition, mineCoupon.getCondition())
                        .setText(R.id.tv_other_limit_date, mineCoupon.getCouponDate())
                        .setText(R.id.tv_other_limit_merchant, mineCoupon.getUseLimit());

                String preCouponAmount = mineCoupon.getPreCouponAmount();
                String couponAmount = mineCoupon.getCouponAmount();
                String sufCouponAmount = mineCoupon.getSufCouponAmount();
                String couponValue = preCouponAmount + couponAmount + sufCouponAmount;
                // Follows the same amount rule as the child adapter: a non-empty prefix goes
                // through setPrice with a 0.75 span, otherwise the three parts are joined.
                if (!TextUtils.isEmpty(preCouponAmount)) {
                    couponAmount += sufCouponAmount;
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.75f);
                    CommonUtil.setPrice(tvOtherCouponAmount, sizeSpan, couponAmount, preCouponAmount, preCouponAmount);
                } else {
                    tvOtherCouponAmount.setText(couponValue);
                }
                // "hasUsed" shows my_ticket_use and "expire" shows my_ticket_failure, each passed
                // as the placeholder with an empty URL. Any other state leaves the stamp's
                // visibility unchanged.
                if ("hasUsed".equals(stateCode)) {
                    ivCouponStatus.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImageWithPlaceHolder(ivCouponStatus, "", R.drawable.my_ticket_use);
                } else if ("expire".equals(stateCode)) {
                    ivCouponStatus.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImageWithPlaceHolder(ivCouponStatus, "", R.drawable.my_ticket_failure);
                }

                helper.addOnClickListener(R.id.ll_other_coupon);
                // The compact layout reports both a click and a long click, letting the listener
                // tell the two gestures apart.
                helper.addOnLongClickListener(R.id.ll_other_coupon);
            } else {
                llOtherCoupon.setVisibility(View.GONE);
            }
        }
    }
}
