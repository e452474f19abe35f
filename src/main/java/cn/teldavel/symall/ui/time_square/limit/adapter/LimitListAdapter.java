/*
 * Binds each limited-time product row in a list: an activity badge for two activity types, the
 * product image and name, up to two text labels, a price whose whole-number part is drawn larger,
 * and a struck-through market price. Every view in the row has its visibility set on each bind, so
 * a recycled row keeps nothing from the product it showed before.
 */
package cn.teldavel.symall.ui.time_square.limit.adapter;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.limit.entity.LimitLabel;
import cn.teldavel.symall.ui.time_square.limit.entity.LimitProduct;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LimitListAdapter extends BaseQuickAdapter<LimitProduct, BaseViewHolder> {

    public LimitListAdapter() {
        // Every row inflates this single item layout, so convert fills the same set of views each
        // time.
        super(R.layout.time_square_limit_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LimitProduct item) {
        ImageView ivLabel = helper.getView(R.id.iv_label);
        RoundCornerImageView ivProduct = helper.getView(R.id.iv_product);

        TextView tvName = helper.getView(R.id.tv_name);

        LinearLayout llLabel = helper.getView(R.id.ll_label);
        TextView tvLabel1 = helper.getView(R.id.tv_label_1);
        TextView tvLabel2 = helper.getView(R.id.tv_label_2);

        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);

        String activeType = item.getActiveType();
        ivLabel.setVisibility(View.VISIBLE);
        // Putting the constant first makes a null activity type fall through to the hidden-badge
        // branch instead of throwing.
        if ("groupon".equals(activeType)) {
            GlideImageLoader.loadImage(ivLabel, R.drawable.xshd_pt_ico);
        } else if ("bargain".equals(activeType)) {
            GlideImageLoader.loadImage(ivLabel, R.drawable.xshd_kj_ico);
        } else {
            ivLabel.setVisibility(View.GONE);
        }

        // The placeholder shows while the remote image loads.
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.def_image);

        tvName.setText(item.getName());

        List<LimitLabel> xianShiProductLabels = item.getLabels();
        // A null or empty label list hides the whole label container, and only the first two
        // labels are ever shown.
        if (xianShiProductLabels != null && xianShiProductLabels.size() > 0) {
            llLabel.setVisibility(View.VISIBLE);
            if (xianShiProductLabels.size() == 1) {
                tvLabel1.setText(xianShiProductLabels.get(0).getName());
                // The second label is hidden explicitly so a recycled row does not keep text from
                // an earlier product.
                tvLabel2.setVisibility(View.GONE);
            } else {
                tvLabel1.setText(xianShiProductLabels.get(0).getName());
                tvLabel2.setText(xianShiProductLabels.get(1).getName());
                tvLabel2.setVisibility(View.VISIBLE);
            }
        } else {
            llLabel.setVisibility(View.GONE);
        }

        String price = item.getRmb() + item.getPrice();
        SpannableString spannableString = new SpannableString(price);
        // For example, currency "¥" and price "99.50" give "¥99.50", the dot is at 3, and the span
        // covers 1..3, enlarging "99". With no dot, indexOf returns -1, so the span runs to the
        // end.
        int index = price.indexOf(".");
        if (index <= 0) {
            index = price.length();
        }
        spannableString.setSpan(new RelativeSizeSpan(1.5f), item.getRmb().length(), index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spannableString);

        tvMarketPrice.setText(item.getRmb() + item.getMarketPrice());
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // INVISIBLE rather than GONE keeps the market price's space, so the row layout stays the
        // same whether it shows or not.
        tvMarketPrice.setVisibility(item.isShowMarketPrice() ? View.VISIBLE : View.INVISIBLE);
    }
}
