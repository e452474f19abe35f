/*
 * Binds GroupOtherProduct items to the group_detail_other_product row. Each row shows an image, a
 * name, a merchant, a price whose number part is drawn larger than its prefix, and a
 * struck-through original price. A divider separates the rows, and the last row hides it.
 */
package cn.teldavel.symall.ui.time_square.limit.group.adapter;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.limit.group.entity.GroupOtherProduct;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GroupOtherProductAdapter extends BaseQuickAdapter<GroupOtherProduct, BaseViewHolder> {

    public GroupOtherProductAdapter() {
        super(R.layout.group_detail_other_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupOtherProduct item) {
        RoundCornerImageView iv_product = (RoundCornerImageView) helper.getView(R.id.iv_product);
        helper.setText(R.id.tv_product_name, item.getName())
                .setText(R.id.tv_merchant_name, item.getMerchantName());
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        TextView tv_market_price = (TextView) helper.getView(R.id.tv_market_price);

        GlideImageLoader.loadImageWithPlaceHolder(iv_product, item.getImage(), R.drawable.def_image);
        String rmb_price = item.getRmb() + item.getPrice();
        SpannableString spannableString = new SpannableString(rmb_price);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5F);
        int length = rmb_price.length();
        // The span starts after the rmb prefix and runs to the end, so with rmb "¥" and price
        // "19.9" the string "¥19.9" has characters 1 to 5 enlarged 1.5 times; rmb must not be null
        // because its length is read.
        spannableString.setSpan(sizeSpan, item.getRmb().length(), length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_price.setText(spannableString);
        tv_market_price.setText("原价" + item.getRmb() + item.getMarketPrice());
        tv_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // INVISIBLE rather than GONE keeps the market price's space in the row when it is hidden.
        tv_market_price.setVisibility(item.isShowMarketPrice() ? View.VISIBLE : View.INVISIBLE);

        // Only the last position hides its divider; with 3 items, position 2 gets GONE and
        // positions 0 and 1 stay visible.
        helper.getView(R.id.view_divider).setVisibility(getData().size() - 1 == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);
    }
}
