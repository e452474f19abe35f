/*
 * Draws one coupon row inside a group's nested list. The constructor fixes couponType once, and
 * convert reads it for every row to choose between the amount block and a product image. convert
 * fills the texts from a MineCodeCoupon, picks a background from the row's adapter position and
 * builds the amount text. It registers the use button and the whole row as child clicks, which the
 * group adapter handles on the fragment's behalf.
 */
package cn.teldavel.symall.ui.mine.code.frg.coupon.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.code.frg.coupon.entity.MineCodeCoupon;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.textview.SlantedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MineCodeCouponAdapter extends BaseQuickAdapter<MineCodeCoupon, BaseViewHolder> {

    /**
     * Compared only against "coupon" and "order". Any other value, null included, leaves the
     * visibility of both layoutCoupon and ivGoodsImg as the recycled view had it.
     */
    private String couponType;

    public MineCodeCouponAdapter(String couponType) {
        super(R.layout.mine_code_coupon_item);
        this.couponType = couponType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCodeCoupon item) {

        LinearLayout llCouponItem = helper.getView(R.id.ll_coupon_item);
        LinearLayout layoutCoupon = helper.getView(R.id.ll_type_coupon);
        TextView tvCouponValue = helper.getView(R.id.tv_coupon_amount);
        TextView tvCouponCondition = helper.getView(R.id.tv_limit_condition);
        ImageView ivGoodsImg = helper.getView(R.id.iv_coupon);
        TextView tvName = helper.getView(R.id.tv_coupon_name);
        //更多优惠劵的标签
        SlantedTextView moreCouponStv = helper.getView(R.id.stv_more_coupon);

        FrameLayout couponStatusLayout = helper.getView(R.id.layout_coupon_status);
        // Holders are recycled, so the status layout is forced visible and the enable layout
        // hidden on every bind rather than trusting the previous row's state.
        couponStatusLayout.setVisibility(View.VISIBLE);
        LinearLayout layoutTicketEnable = helper.getView(R.id.layout_ticket_enable);
        layoutTicketEnable.setVisibility(View.GONE);
        LinearLayout layoutTicketStatus = helper.getView(R.id.layout_ticket_status);

        TextView tvGetCoupon = helper.getView(R.id.tv_get_coupon);
        ImageView ivCouponStatus = helper.getView(R.id.iv_coupon_status);
        TextView tvUseCoupon = helper.getView(R.id.tv_use_coupon);
        int pos = helper.getAdapterPosition();//指定视图的位置
        // The first row gets yhq_one_bg and every later row yhq_moer_img. A holder with no
        // position (RecyclerView.NO_POSITION, -1) also falls to the else branch.
        if (pos == 0) {
            llCouponItem.setBackground(ContextCompat
                    .getDrawable(mContext, R.drawable.yhq_one_bg));
        } else {
            llCouponItem.setBackground(ContextCompat
                    .getDrawable(mContext, R.drawable.yhq_moer_img));
        }
        //设置不同类型优惠券的样式
        if ("coupon".equals(this.couponType)) {
            layoutCoupon.setVisibility(View.VISIBLE);
            ivGoodsImg.setVisibility(View.GONE);
        } else if ("order".equals(this.couponType)) {
            layoutCoupon.setVisibility(View.GONE);
            ivGoodsImg.setVisibility(View.VISIBLE);
            // The product image is fetched only for "order" groups, with def_image as the
            // placeholder.
            GlideImageLoader.loadImageWithPlaceHolder(ivGoodsImg, item.getProductImage(), R.drawable.def_image);
        }
        helper.setText(R.id.tv_limit_date, item.getCouponDate())
                .setText(R.id.tv_limit_merchant, item.getUseLimit())
                .setText(R.id.tv_limit_condition, item.getCondition())
                .setText(R.id.tv_coupon_name, item.getCouponName());
        //更多优惠券标签的显示
        if (TextUtils.isEmpty(item.getHsCouponCount())) {
            // A null or empty count hides the slanted tag. Otherwise the string is shown exactly
            // as given.
            moreCouponStv.setVisibility(View.GONE);
        } else {
            moreCouponStv.setVisibility(View.VISIBLE);
            moreCouponStv.setText(item.getHsCouponCount());
        }
        String preCouponAmount = item.getPreCouponAmount();
        String couponAmount = item.getCouponAmount();
        String sufCouponAmount = item.getSufCouponAmount();
        String couponValue = preCouponAmount + couponAmount + sufCouponAmount;
        // With a prefix, the suffix is folded into the main amount before the CommonUtil.setPrice
        // call. For example, prefix "¥", amount "10" and suffix "" give setPrice("10", "¥", "¥")
        // with a 0.75 relative size span. With no prefix the three parts are shown joined, e.g. ""
        // + "8" + "折" gives "8折".
        if (!TextUtils.isEmpty(preCouponAmount)) {
            couponAmount += sufCouponAmount;
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.75f);
            CommonUtil.setPrice(tvCouponValue, sizeSpan, couponAmount, preCouponAmount, preCouponAmount);
        } else {
            tvCouponValue.setText(couponValue);
        }
        couponStatusLayout.setVisibility(View.VISIBLE);
        layoutTicketStatus.setVisibility(View.VISIBLE);
        ivCouponStatus.setVisibility(View.GONE);
        tvUseCoupon.setVisibility(View.VISIBLE);
        // Both ids are reported to the same listener, and the group adapter treats them
        // identically.
        helper.addOnClickListener(R.id.tv_use_coupon);
        helper.addOnClickListener(R.id.ll_coupon_item);

    }

}
