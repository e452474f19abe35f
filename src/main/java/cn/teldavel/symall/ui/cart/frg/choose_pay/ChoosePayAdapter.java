/*
 * Binds each FrgChoosePayItem as one row. The header item fills the row directly, and the rest of
 * its group appears in a nested RecyclerView driven by a ChoosePaySubAdapter. Clicks on a sub
 * row's button go straight to ChoosePayCallback. The header's button is registered as a child
 * click for the listener that ChoosePayFragment sets on this adapter.
 */
package cn.teldavel.symall.ui.cart.frg.choose_pay;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.cart.entity.ChoosePayItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoosePayAdapter extends BaseQuickAdapter<FrgChoosePayItem, BaseViewHolder> {
    private ChoosePayFragment.ChoosePayCallback choosePayCallback;

    public ChoosePayAdapter() {
        super(R.layout.cart_frg_choose_pay_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FrgChoosePayItem item) {
        TextView tvTotal = helper.getView(R.id.tv_total);
        TextView tvReason = helper.getView(R.id.tv_reason);
        TextView tvGoPay = helper.getView(R.id.tv_go_pay);
        LinearLayout llSub = helper.getView(R.id.ll_sub);
        RecyclerView rvSub = helper.getView(R.id.rv_sub);

        // 主体数据
        ChoosePayItem headerItem = item.getHeaderItem();

        List<ChoosePayItem> itemList = item.getItemList();
        // The sub area is hidden when the group has only its header, which leaves itemList null.
        llSub.setVisibility(itemList != null && itemList.size() > 0 ? View.VISIBLE : View.GONE);

        helper.setText(R.id.tv_merchant_name, headerItem.getName());

        helper.setText(R.id.tv_reason, headerItem.getGrayReason());
        tvReason.setVisibility(!TextUtils.isEmpty(headerItem.getGrayReason()) ? View.VISIBLE : View.GONE);

        String desc = headerItem.getDesc();
        // A null total becomes empty. A non-empty total without "¥" gets the prefix, so "12.50"
        // shows as "¥12.50", while "¥12.50" is left as it is.
        String total = headerItem.getTotal() == null ? "" : headerItem.getTotal();
        if (!TextUtils.isEmpty(total) && !total.contains("¥")) {
            total = "¥" + total;
        }

        String totalPrice = desc + total;

        // indexOf finds the first place total occurs, and that span is colored red. An empty total
        // gives a zero-length span at index 0.
        int start = totalPrice.indexOf(total);
        SpannableString spannableString = new SpannableString(totalPrice);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.base_font_red)), start, start + total.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvTotal.setText(spannableString);

        tvGoPay.setEnabled(!headerItem.isGrayButton());
        tvGoPay.setText(headerItem.getButtonName());

        // A fresh sub adapter is made on each bind, so the listener below reads this row's own sub
        // items.
        ChoosePaySubAdapter subAdapter = new ChoosePaySubAdapter();
        rvSub.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvSub.setAdapter(subAdapter);
        subAdapter.setNewData(itemList);
        subAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (choosePayCallback != null) {
                    choosePayCallback.choosePayItem(subAdapter.getData().get(position));
                }
            }
        });


        // Makes tv_go_pay report to the outer OnItemChildClickListener with this row's position.
        helper.addOnClickListener(R.id.tv_go_pay);
    }

    /**
     * The callback is read at click time, so setting it after binding still reaches existing rows.
     * Returns this so calls can be chained.
     */
    public ChoosePayAdapter setChoosePayCallback(ChoosePayFragment.ChoosePayCallback choosePayCallback) {
        this.choosePayCallback = choosePayCallback;
        return this;
    }
}
