/*
 * Binds NewMemberCoupon entries to coupon rows showing an amount, label, name and title. The
 * divider is hidden after the last row.
 */
package cn.teldavel.symall.ui.supermarket.adapter;

import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.supermarket.entity.NewMemberCoupon;
import cn.teldavel.symall.utils.PriceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewMemberCouponAdapter extends
        BaseQuickAdapter<NewMemberCoupon, BaseViewHolder> {

    public NewMemberCouponAdapter() {
        super(R.layout.new_member_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMemberCoupon item) {
        TextView tvAmount = helper.getView(R.id.tv_amount);
        View viewDivider = helper.getView(R.id.view_divider);
        // The amount text is getPreAmount followed directly by getAmount, with no separator. It is
        // handed to PriceUtil.setPrice together with a 1.5x RelativeSizeSpan.
        PriceUtil.setPrice(tvAmount, item.getPreAmount() + item.getAmount(), new RelativeSizeSpan(1.5F));
        helper.setText(R.id.tv_label, item.getLable())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_title, item.getTitle());
        viewDivider.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }

}
