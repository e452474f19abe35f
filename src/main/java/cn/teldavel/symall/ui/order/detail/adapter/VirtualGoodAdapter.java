/*
 * Shows each virtual code of an order as a collapsible card: a header with merchant, name and
 * status, and a body with the code text, a bitmap built from the code and a nested remark list. At
 * most one card is open at a time, tracked by openedPosition and toggled by setOpenedPosition,
 * which redraws the whole list so every card re-reads it in convert. Only unverified codes can
 * open, and a list with one card is not collapsible.
 */
package cn.teldavel.symall.ui.order.detail.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.GenerateEncode;
import cn.teldavel.symall.ui.order.detail.entity.virtual.VirtualGood;
import cn.teldavel.symall.ui.order.detail.entity.virtual.VirtualRemark;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VirtualGoodAdapter extends BaseQuickAdapter<VirtualGood, BaseViewHolder> {

    /**
     * Adapter position of the expanded card, or -1 when none is open.
     */
    private int openedPosition = -1;

    public VirtualGoodAdapter() {
        super(R.layout.order_detail_virtual_code_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VirtualGood item) {
        final int position = helper.getAdapterPosition();
        final String code = item.getCode();

        // 核销码显示隐藏
        TextView tv_code = helper.getView(R.id.tv_code);
        // INVISIBLE rather than GONE keeps the header's space when the code is empty.
        tv_code.setVisibility(TextUtils.isEmpty(code) ? View.INVISIBLE : View.VISIBLE);

        TextView tv_status = helper.getView(R.id.tv_status);
        ImageView iv_status = helper.getView(R.id.iv_status);

        helper.setText(R.id.tv_merchant_name, item.getMerchantName())
                .setText(R.id.tv_code, code)
                .setText(R.id.tv_status, item.getStatusName())
                .setText(R.id.tv_code_name, item.getName());

        LinearLayout ll_code = helper.getView(R.id.ll_code);
        LinearLayout ll_code_content = helper.getView(R.id.ll_code_content);

        // Unverified codes get a red status, every other status gray.
        String su_status_type = VirtualGood.STATUS_TYPE_UN_VERIFY.equals(item.getStatus()) ? "#FF2741" : "#999999";
        tv_status.setTextColor(Color.parseColor(su_status_type));   // 设置订单状态 文字 颜色
        iv_status.setImageResource(openedPosition == position ? R.drawable.btn_pulldown : R.drawable.btn_pulldown_pre); // 设置状态图标

        // 只有一项时不可折叠
        if (getData().size() == 1) {
            ll_code_content.setVisibility(VirtualGood.STATUS_TYPE_UN_VERIFY.equals(item.getStatus()) ? View.VISIBLE : View.GONE);
            ll_code.setEnabled(false);
            iv_status.setVisibility(View.GONE);
        } else {
            if (openedPosition == position) { // 打开
                ll_code_content.setVisibility(VirtualGood.STATUS_TYPE_UN_VERIFY.equals(item.getStatus()) ? View.VISIBLE : View.GONE);
            } else {                         // 关闭
                ll_code_content.setVisibility(View.GONE);
            }
            // Only unverified cards can be toggled; others show no arrow and ignore header taps.
            ll_code.setEnabled(VirtualGood.STATUS_TYPE_UN_VERIFY.equals(item.getStatus()));
            iv_status.setVisibility(VirtualGood.STATUS_TYPE_UN_VERIFY.equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        }

        ImageView iv_code = helper.getView(R.id.iv_code);
        iv_code.setVisibility(TextUtils.isEmpty(code) ? View.GONE : View.VISIBLE);

        // The bitmap is a 180dp square in pixels, e.g. 540 by 540 at a density of 3.
        int size = DeviceUtil.dp2px(mContext, 180);
        Bitmap bitmap = GenerateEncode.generateBitmap(code, size, size, true);
        iv_code.setImageBitmap(bitmap);

        // 备注列表
        RecyclerView rv_remark = helper.getView(R.id.rv_remark);
        // A fresh remark adapter is attached on every bind, so its data and click listener belong
        // to this row's item.
        final RemarkAdapter remarkAdapter = new RemarkAdapter();
        rv_remark.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_remark.setAdapter(remarkAdapter);

        remarkAdapter.setNewData(item.getRemarks());
        remarkAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position here is the remark's index in the nested list, not the card position
                // captured above.
                VirtualRemark remark = remarkAdapter.getData().get(position);
                if (remark == null) return;

                final String content = remark.getContent();
                if (TextUtils.isEmpty(content)) return;

                if (StringUtil.isTelephone(content) || StringUtil.isAvailablePhoneLegal(content)) {
                    callPhone(content);
                }
            }
        });

        helper.addOnClickListener(R.id.ll_code);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        mContext.startActivity(intent);
    }

    /**
     * Passing the open position closes it by resetting to -1; any other position becomes the
     * single open card, which closes the previous one.
     */
    public void setOpenedPosition(int position) {
        if (openedPosition == position) {
            openedPosition = -1;
            notifyDataSetChanged();
        } else {
            openedPosition = position;
            notifyDataSetChanged();
        }
    }

    public int getOpenedPosition() {
        return openedPosition;
    }
}
