/*
 * Binds each order row of a RecyclerView list to its item layout, showing the order number,
 * creation date, product image, product name, price and order state. The base quick adapter calls
 * convert for each row it binds. The click registration at the end sends row taps to whatever
 * item-child click listener the host sets.
 */
package cn.teldavel.symall.ui.message.chat.customer_service.frg;

import android.text.style.RelativeSizeSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.MessageOrder;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MessageOrderAdapter extends BaseQuickAdapter<MessageOrder, BaseViewHolder> {

    public MessageOrderAdapter() {
        super(R.layout.frg_message_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageOrder item) {

        LinearLayout llMessageOrder = helper.getView(R.id.ll_message_order);
        TextView tvOrderSn = helper.getView(R.id.tv_order_sn);
        TextView tvOrderDate = helper.getView(R.id.tv_order_date);
        RoundCornerImageView ivOrderProduct = helper.getView(R.id.iv_order_product);
        TextView tvProductName = helper.getView(R.id.tv_order_product_name);
        TextView tvProductPrice = helper.getView(R.id.tv_order_product_price);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status_name);

        // The prefix is joined by string concatenation, so a null order number shows as the text
        // null.
        tvOrderSn.setText("订单号:" + item.getOrderSn());
        tvOrderDate.setText(DateUtil.formatToString(item.getCreateDate(), "MM-dd HH:mm"));

        // The default goods drawable is passed for both fallback image arguments.
        GlideImageLoader.loadImageWithPlaceHolder(mContext,
                ivOrderProduct, item.getProductImg(), R.drawable.def_img_goods, R.drawable.def_img_goods);
        tvProductName.setText(item.getProductName());
        // A relative size of 1.0 keeps the price text at its normal size.
        CommonUtil.setPrice(tvProductPrice, new RelativeSizeSpan(1.0f), item.getProductPrice());

        tvOrderStatus.setText(item.getOrderState());

        // Registers the whole row container as a child-click target, so a tap reaches the host's
        // OnItemChildClickListener with the row position.
        helper.addOnClickListener(R.id.ll_message_order);
    }
}
