/*
 * Binds one ChoosePayItem per row of the nested list inside a ChoosePayAdapter row. It shows the
 * name and logo, a gray reason only when there is one, the description followed by a red total,
 * and a button that is disabled when isGrayButton is set. The divider is hidden on the last row.
 */
package cn.teldavel.symall.ui.cart.frg.choose_pay;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.cart.entity.ChoosePayItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChoosePaySubAdapter extends BaseQuickAdapter<ChoosePayItem, BaseViewHolder> {

    public ChoosePaySubAdapter() {
        super(R.layout.cart_frg_choose_pay_sub);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoosePayItem item) {
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        TextView tvTotal = helper.getView(R.id.tv_total);
        TextView tvReason = helper.getView(R.id.tv_reason);
        TextView tvGoPay = helper.getView(R.id.tv_go_pay);
        View line = helper.getView(R.id.view_divider);

        // 主体数据
        helper.setText(R.id.tv_merchant_name, item.getName());

        helper.setText(R.id.tv_reason, item.getGrayReason());
        GlideImageLoader.loadImage(ivLogo, item.getLogo());
        tvReason.setVisibility(TextUtils.isEmpty(item.getGrayReason()) ? View.GONE : View.VISIBLE);

        String desc = item.getDesc();
        // Adds the same "¥" prefix as ChoosePayAdapter: "8" shows as "¥8", an existing "¥" is
        // kept, and null becomes empty.
        String total = item.getTotal() == null ? "" : item.getTotal();
        if (!TextUtils.isEmpty(total) && !total.contains("¥")) {
            total = "¥" + total;
        }

        String totalPrice = desc + total;

        // The red span covers the first occurrence of total; an empty total gives a zero-length
        // span at index 0.
        int start = totalPrice.indexOf(total);
        SpannableString spannableString = new SpannableString(totalPrice);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.base_font_red)), start, start + total.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvTotal.setText(spannableString);

        tvGoPay.setEnabled(!item.isGrayButton());
        String buttonName = item.getButtonName();
        // Falls back to the label "去结算" when the button name is null or empty.
        tvGoPay.setText(buttonName == null || buttonName.isEmpty() ? "去结算" : buttonName);

        // The divider is hidden when the adapter position equals the last data index, so no line
        // follows the final item.
        line.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);


        // Lets the OnItemChildClickListener that ChoosePayAdapter sets receive clicks on this
        // button.
        helper.addOnClickListener(R.id.tv_go_pay);
    }


}
