/*
 * Binds one MineCoupon to a coupon row: the amount text, limit texts, name, a slanted badge for
 * the count, and a status area chosen from the coupon's status string. BaseQuickAdapter reuses
 * holders, so each bind first resets every status view and the enabled flags; otherwise a recycled
 * row would keep the previous coupon's state. The status checks are separate ifs run in order, and
 * each one turns on the views its status needs. Taps on the whole row are registered as child
 * clicks and reach the adapter owner's item-child listener.
 */
package cn.teldavel.symall.ui.home.ticket.mine.frg.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.ticket.mine.frg.entity.MineCoupon;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.textview.SlantedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MineCouponAdapter extends BaseQuickAdapter<MineCoupon, BaseViewHolder> {

    public MineCouponAdapter() {
        super(R.layout.ticket_mine_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCoupon item) {
        LinearLayout llCouponItem = helper.getView(R.id.ll_coupon_item);
        TextView tvCouponAmount = helper.getView(R.id.tv_coupon_amount);
        TextView tvLimitCondition = helper.getView(R.id.tv_limit_condition);
        TextView tvCouponName = helper.getView(R.id.tv_coupon_name);
        SlantedTextView stvMoreCoupon = helper.getView(R.id.stv_more_coupon);
        FrameLayout layoutCouponStatus = helper.getView(R.id.layout_coupon_status);
        // The status frame starts visible on every bind; only the hasReceive and unUse statuses
        // hide it below.
        layoutCouponStatus.setVisibility(View.VISIBLE);
        LinearLayout layoutTicketEnable = helper.getView(R.id.layout_ticket_enable);
        layoutTicketEnable.setVisibility(View.GONE);
        LinearLayout layoutTicketStatus = helper.getView(R.id.layout_ticket_status);
        TextView tvGetCoupon = helper.getView(R.id.tv_get_coupon);
        ImageView ivCouponStatus = helper.getView(R.id.iv_coupon_status);
        TextView tvUseCoupon = helper.getView(R.id.tv_use_coupon);
        // The first row gets one background and every later row another. Both branches set a
        // background, so a recycled holder never keeps the wrong one.
        if (helper.getAdapterPosition() == 0) {
            llCouponItem.setBackground(ContextCompat.getDrawable(mContext,R.drawable.yhq_one_bg));
        }else{
            llCouponItem.setBackground(ContextCompat.getDrawable(mContext,R.drawable.yhq_moer_img));

        }
        helper.setText(R.id.tv_limit_date, item.getCouponDate())
                .setText(R.id.tv_limit_merchant, item.getUseLimit())
                .setText(R.id.tv_limit_condition, item.getCondition())
                .setText(R.id.tv_coupon_name, item.getCouponName());
        // The badge shows only when the count string is non-empty; for example, "3" shows the
        // badge with the text "3".
        if (TextUtils.isEmpty(item.getHsCouponCount())) {
            stvMoreCoupon.setVisibility(View.GONE);
        } else {
            stvMoreCoupon.setVisibility(View.VISIBLE);
            stvMoreCoupon.setText(item.getHsCouponCount());
        }
        String couponAmountPre = item.getPreCouponAmount();
        String couponAmount = item.getCouponAmount();
        String couponAmountCur = item.getSufCouponAmount();
        // Without a prefix the amount and suffix are joined as plain strings, for example "10" + "元"
        // gives "10元". A null amount or suffix appears as the text "null".
        String couponAmountAllPrice = couponAmount + couponAmountCur;
        // With a prefix, the amount goes through CommonUtil.setPrice with a 0.75 relative size
        // span and the prefix passed twice; without a prefix it is set as plain text.
        if (TextUtils.isEmpty(couponAmountPre)) {
            tvCouponAmount.setText(couponAmountAllPrice);
        } else {
            String couponAmountWithoutPre = couponAmount + couponAmountCur;
            //字体的大小的倍角   0.75f小一点    1.25f大一点
            CommonUtil.setPrice(tvCouponAmount, new RelativeSizeSpan(0.75f), couponAmountWithoutPre, couponAmountPre, couponAmountPre);
        }
        String couponStatus = item.getCouponStatus();
        // Every view the status checks can turn on is switched off here and the button is enabled
        // again, so each bind starts from the same hidden state.
        layoutTicketEnable.setVisibility(View.GONE);
        layoutTicketStatus.setVisibility(View.GONE);
        ivCouponStatus.setVisibility(View.GONE);
        tvUseCoupon.setVisibility(View.GONE);
        tvGetCoupon.setEnabled(true);

        // The "nothing" status greys out the amount, condition and name through setEnabled and
        // shows the finished icon. Every other status enables them again, so disabled text never
        // carries over to a reused row.
        if ("nothing".equals(couponStatus)) {
            tvCouponAmount.setEnabled(false);
            tvLimitCondition.setEnabled(false);
            tvCouponName.setEnabled(false);
            layoutTicketStatus.setVisibility(View.GONE);
            ivCouponStatus.setVisibility(View.VISIBLE);
            tvUseCoupon.setVisibility(View.GONE);
            GlideImageLoader.loadImageWithPlaceHolder(ivCouponStatus, "", R.drawable.ticket_finish);
        } else {
            tvCouponAmount.setEnabled(true);
            tvLimitCondition.setEnabled(true);
            tvCouponName.setEnabled(true);
        }

        // Received and unused coupons hide the status frame and show the use button together with
        // the received icon.
        if ("hasReceive".equals(couponStatus) || "unUse".equals(couponStatus)) {
            layoutCouponStatus.setVisibility(View.GONE);
            layoutTicketStatus.setVisibility(View.GONE);
            ivCouponStatus.setVisibility(View.VISIBLE);
            tvUseCoupon.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageWithPlaceHolder(ivCouponStatus, "", R.drawable.ticket_get);
        }

        // A used coupon shows the status layout and its own icon; a later status check cannot undo
        // this because the statuses are distinct strings.
        if ("hasUsed".equals(couponStatus)) {
            layoutTicketStatus.setVisibility(View.VISIBLE);
            ivCouponStatus.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageWithPlaceHolder(ivCouponStatus, "", R.drawable.my_ticket_use);
        }

        // An expired coupon shows the status layout and its own icon, and the use button stays
        // hidden.
        if ("expire".equals(couponStatus)) {
            layoutTicketStatus.setVisibility(View.VISIBLE);
            ivCouponStatus.setVisibility(View.VISIBLE);
            tvUseCoupon.setVisibility(View.GONE);
            GlideImageLoader.loadImageWithPlaceHolder(ivCouponStatus, "", R.drawable.my_ticket_failure);
        }

        if ("unReceive".equals(couponStatus)) {
            layoutTicketEnable.setVisibility(View.VISIBLE);
        }

        // Tracing "unStart": the reset hides everything, the text stays enabled, the take-coupon
        // area becomes visible, and its button is disabled, so the label set below appears in its
        // disabled state.
        if ("unStart".equals(couponStatus)) {
            layoutTicketEnable.setVisibility(View.VISIBLE);
            tvGetCoupon.setEnabled(false);
        }

        // The button label comes from the server's status name for every status, even when its
        // area is hidden.
        tvGetCoupon.setText(item.getCouponStatusName());
        helper.addOnClickListener(R.id.ll_coupon_item);
    }
}
