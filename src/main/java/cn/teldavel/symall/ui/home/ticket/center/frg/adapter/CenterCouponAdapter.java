/*
 * Fills one recycled list row from a Coupon. Plain texts are set first, then the type badge and
 * the amount; after that the row is reset to a neutral state, and the branch for couponStatus
 * turns parts back on. The reset has to come before the branches because a reused row view keeps
 * whatever visibility and enabled flags its previous coupon left. At most one of the strings
 * "nothing", "hasReceive", "unReceive" and "unStart" can match. Any other value, null included,
 * leaves the reset state with the texts enabled. Clicks on the item, get and use views are
 * registered by id as child clicks for the adapter's owner to handle.
 */
package cn.teldavel.symall.ui.home.ticket.center.frg.adapter;

import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.ticket.center.frg.entity.Coupon;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 优惠券列表适配器
 */
public class CenterCouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {

    /**
     * Every row is inflated from this single item layout; there is no separate view type per
     * status.
     */
    public CenterCouponAdapter() {
        super(R.layout.ticket_center_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        ImageView ivCouponType = helper.getView(R.id.iv_coupon_type);
        TextView tvCouponAmount = helper.getView(R.id.tv_coupon_amount);
        TextView tvLimitCondition = helper.getView(R.id.tv_limit_condition);
        TextView tvCouponName = helper.getView(R.id.tv_coupon_name);
        LinearLayout layoutTicketEnable = helper.getView(R.id.layout_ticket_enable);
        TextView tvProgressPercent = helper.getView(R.id.tv_progress_percent);
        ProgressBar pbValue = helper.getView(R.id.pb_value);
        LinearLayout layoutTicketStatus = helper.getView(R.id.layout_ticket_status);
        TextView tvGetCoupon = helper.getView(R.id.tv_get_coupon);
        ImageView ivCouponStatus = helper.getView(R.id.iv_coupon_status);
        TextView tvUseCoupon = helper.getView(R.id.tv_use_coupon);

        helper.setText(R.id.tv_limit_date, item.getCouponDate())
                .setText(R.id.tv_limit_merchant, item.getUseLimit())
                .setText(R.id.tv_limit_condition, item.getCondition())
                .setText(R.id.tv_coupon_name, item.getCouponName())
                .setText(R.id.tv_progress_percent, item.getProgressDesc());

        String couponActTypeImage = item.getCouponActTypeImage();
        // A null or empty image string hides the badge, but the load call below still runs for it.
        ivCouponType.setVisibility(TextUtils.isEmpty(couponActTypeImage) ? View.GONE : View.VISIBLE);
        GlideImageLoader.loadImageWithPlaceHolder(ivCouponType, couponActTypeImage, R.drawable.ticket_identification_bg);
        String preCouponAmount = item.getPreCouponAmount();
        String couponAmount = item.getCouponAmount();
        String sufCouponAmount = item.getSufCouponAmount();
        // Without a prefix the amount and suffix are joined as they are, e.g. "10" + "off" gives
        // "10off".
        String allAmount = couponAmount + sufCouponAmount;
        // With a prefix, the joined amount and suffix go to the shared price helper together with
        // a 0.75 relative-size span, and the prefix is passed in both of the helper's last two
        // places.
        if (!TextUtils.isEmpty(preCouponAmount)) {
            String targetAmount = couponAmount + sufCouponAmount;
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.75f);
            CommonUtil.setPrice(tvCouponAmount, sizeSpan, targetAmount, preCouponAmount, preCouponAmount);
        } else {
            tvCouponAmount.setText(allAmount);
        }

        String couponStatus = item.getCouponStatus();
        //初始化
        layoutTicketEnable.setVisibility(View.GONE);
        layoutTicketStatus.setVisibility(View.GONE);
        ivCouponStatus.setVisibility(View.GONE);
        tvUseCoupon.setVisibility(View.GONE);
        // Re-enabled here because only the "unStart" branch disables the get button, so a row
        // reused from a not-started coupon would otherwise stay unclickable.
        tvGetCoupon.setEnabled(true);

        //已领完/已使用/已失效
        if ("nothing".equals(couponStatus)) {
            // Amount, condition and name are disabled here and enabled in the else branch, so a
            // reused row never keeps the flags of another status.
            tvCouponAmount.setEnabled(false);
            tvLimitCondition.setEnabled(false);
            tvCouponName.setEnabled(false);
            layoutTicketStatus.setVisibility(View.VISIBLE);
            ivCouponStatus.setVisibility(View.VISIBLE);
            tvUseCoupon.setVisibility(View.GONE);
            //默认当作已领完,加载已领完图标
            GlideImageLoader.loadImageWithPlaceHolder(ivCouponStatus, "", R.drawable.ticket_finish);
        } else {
            tvCouponAmount.setEnabled(true);
            tvLimitCondition.setEnabled(true);
            tvCouponName.setEnabled(true);
        }
        // The status checks are separate ifs, not else-ifs; since each uses equals on the same
        // string they cannot overlap, and "hasReceive" rows get their enabled texts from the else
        // above.
        if ("hasReceive".equals(couponStatus)) {
            layoutTicketStatus.setVisibility(View.VISIBLE);
            ivCouponStatus.setVisibility(View.VISIBLE);
            tvUseCoupon.setVisibility(View.VISIBLE);
            //默认当作已领取,加载已领取图标
            GlideImageLoader.loadImageWithPlaceHolder(ivCouponStatus, "", R.drawable.ticket_get);
        }
        //可领取
        if ("unReceive".equals(couponStatus)) {
            layoutTicketEnable.setVisibility(View.VISIBLE);
            String progressDesc = item.getProgressDesc();
            String progress = item.getProgress();
            // Each part shows only when its text is non-empty, so a coupon can show the
            // description without the bar, or the bar alone.
            tvProgressPercent.setVisibility(TextUtils.isEmpty(progressDesc) ? View.GONE : View.VISIBLE);
            pbValue.setVisibility(TextUtils.isEmpty(progress) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(progress)) {
                // Integer.parseInt accepts only a whole number such as "45", which sets the
                // secondary progress to 45 of the bar's maximum; a value like "45%" or "4.5"
                // throws NumberFormatException and leaves this row's binding unfinished.
                pbValue.setSecondaryProgress(Integer.parseInt(progress));
            }
        }
        //活动未开始
        if ("unStart".equals(couponStatus)) {
            layoutTicketEnable.setVisibility(View.VISIBLE);
            // Not-started coupons show the get button, but disabled and without any progress.
            tvGetCoupon.setEnabled(false);
            tvProgressPercent.setVisibility(View.GONE);
            pbValue.setVisibility(View.GONE);
        }
        // The button label comes from the data for every status, unknown ones included.
        tvGetCoupon.setText(item.getCouponStatusName());
        helper.addOnClickListener(R.id.layout_coupon_item)
                .addOnClickListener(R.id.tv_get_coupon)
                .addOnClickListener(R.id.tv_use_coupon);
    }
}
