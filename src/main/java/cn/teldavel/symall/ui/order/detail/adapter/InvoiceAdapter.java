/*
 * Lists invoice fields as name and value rows, hiding any row whose value is empty.
 */
package cn.teldavel.symall.ui.order.detail.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.detail.entity.invoice.InvoiceItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InvoiceAdapter extends BaseQuickAdapter<InvoiceItem, BaseViewHolder> {

    public InvoiceAdapter() {
        super(R.layout.order_detail_invoice_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, InvoiceItem item) {
        String describe = item.getValue();

        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_describe, item.getValue());

        // 没有信息，隐藏
        if (TextUtils.isEmpty(describe)) {
            // Both branches set visibility because rows are recycled; a row hidden for one empty
            // item must show again when it binds an item with a value.
            helper.itemView.setVisibility(View.GONE);
        } else {
            helper.itemView.setVisibility(View.VISIBLE);
        }
    }
}
