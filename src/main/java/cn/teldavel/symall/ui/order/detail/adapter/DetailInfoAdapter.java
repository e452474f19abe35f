/*
 * Shows each order info entry as one line of name and value. A copy button appears only on the
 * entry whose text contains the order-number label, and it copies that entry's value to the
 * clipboard and shows a toast.
 */
package cn.teldavel.symall.ui.order.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.detail.entity.info.InfoItem;
import cn.teldavel.symall.utils.ClipBoardUtil;
import cn.teldavel.symall.utils.MyUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DetailInfoAdapter extends BaseQuickAdapter<InfoItem, BaseViewHolder> {

    public DetailInfoAdapter() {
        super(R.layout.order_detail_time_series_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoItem item) {
        TextView tv_copy = helper.getView(R.id.tv_copy);
        TextView tv_describe = helper.getView(R.id.tv_describe);

        // Name and value are joined with four spaces, and the label check below runs on this
        // joined text.
        String describe = item.getName() + "    " + item.getValue();
        helper.setText(R.id.tv_describe, describe);

        if (!TextUtils.isEmpty(describe) && describe.contains("订单编号")) {
            tv_copy.setVisibility(View.VISIBLE);
            // The tag carries the value to the click handler, which reads it at click time and so
            // copies what this row currently shows.
            tv_copy.setTag(item.getValue());
        } else {
            tv_copy.setVisibility(View.GONE);
        }

        tv_copy.setOnClickListener(v -> {
            String orderNo = (String) tv_copy.getTag();
            ClipBoardUtil.ClipTextToBoard(mContext, "订单编号", orderNo);
            MyUtil.showToast("复制成功!");
        });

        tv_describe.setVisibility(TextUtils.isEmpty(item.getValue()) ? View.GONE : View.VISIBLE);
    }
}
