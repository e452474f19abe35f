/*
 * Binds each AutoPayCouponCode to a row showing its price, name and end date, shrinking the price
 * from its first "." to the end with one shared 0.8x RelativeSizeSpan.
 */
package cn.teldavel.symall.ui.auto_pay.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayCouponCode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AutoPayCouponCodeAdapter extends BaseQuickAdapter<AutoPayCouponCode, BaseViewHolder> {

    private RelativeSizeSpan sizeSpan;

    public AutoPayCouponCodeAdapter() {
        super(R.layout.auto_pay_frg_coupon_code);
        sizeSpan = new RelativeSizeSpan(0.8f);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoPayCouponCode item) {
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvDescribe = helper.getView(R.id.tv_describe);
        TextView tvLimitTime = helper.getView(R.id.tv_limit_time);

        // For example, prefix "¥", amount "12.50" and an empty suffix give "¥ 12.50". The "." sits
        // at index 4, so indices 4 to 7, ".50", are drawn at 0.8x, while text without a "." is set
        // unchanged.
        String price = item.getPreCouponAmout() + " " + item.getCouponAmout() + item.getSufCouponAmout();
        //如果是领券码 那么没 .
        if (!TextUtils.isEmpty(price) && price.contains(".")) {
            int index = price.indexOf(".");
            SpannableString ss = new SpannableString(price);
            ss.setSpan(sizeSpan, index, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPrice.setText(ss);
        } else {
            tvPrice.setText(price);
        }
        tvDescribe.setText(item.getCouponName());
        tvLimitTime.setText(item.getEndDate());
    }

}
