/*
 * Renders one customer-service chat message per row. Each bind first hides every content area,
 * then parses the message's JSON content according to its action (chat, image, product, order) and
 * shows only the matching area on either the self side or the other side. A repeal action hides
 * both sides and shows a recall notice instead. Time labels appear on the first row, and otherwise
 * only when the send time is more than five minutes from the previous item's. Child click and
 * long-click listeners are registered on the content views for the hosting screen to handle.
 */
package cn.teldavel.symall.ui.message.chat.customer_service.adapter;

import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.MessageOrder;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.MessageProduct;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.ServiceInteractMessage;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.RoundImageView;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 客服消息列表适配器
 */
public class ServiceMessageAdapter extends BaseQuickAdapter<ServiceInteractMessage, BaseViewHolder> {

    /**
     * Every row uses one layout holding both the self and other-side views; visibility alone
     * decides which side and which content area show.
     */
    public ServiceMessageAdapter() {
        super(R.layout.customer_service_msg_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceInteractMessage item) {
        // The position is needed to compare this message's send time with the previous item's when
        // deciding whether to show the time label.
        int position = helper.getAdapterPosition();

        TextView tv_service_msg_time = helper.getView(R.id.tv_service_msg_time);
        TextView tv_repeal_msg = helper.getView(R.id.tv_repeal_msg);
        // Rows are recycled, so the recall notice must be reset here or a repeal row's notice
        // would reappear on a later normal message.
        tv_repeal_msg.setVisibility(View.GONE);

        // receiver
        LinearLayout ll_message_receiver = helper.getView(R.id.ll_message_receiver);
        RoundImageView iv_msg_receiver = helper.getView(R.id.iv_msg_receiver);
        TextView tv_receiver_name = helper.getView(R.id.tv_receiver_name);
        TextView tv_receiver_content = helper.getView(R.id.tv_receiver_content);
        ImageView iv_receiver_content = helper.getView(R.id.iv_receiver_content);

        LinearLayout ll_receiver_product = helper.getView(R.id.ll_receiver_product);
        RoundCornerImageView iv_receiver_product = helper.getView(R.id.iv_receiver_product);
        TextView tv_receiver_product_name = helper.getView(R.id.tv_receiver_product_name);
        TextView tv_receiver_product_price = helper.getView(R.id.tv_receiver_product_price);

        // sender
        RelativeLayout rl_message_sender = helper.getView(R.id.rl_message_sender);
        RoundImageView iv_msg_sender = helper.getView(R.id.iv_msg_sender);
        TextView tv_sender_name = helper.getView(R.id.tv_sender_name);
        TextView tv_sender_content = helper.getView(R.id.tv_sender_content);
        ImageView iv_sender_content = helper.getView(R.id.iv_sender_content);

        LinearLayout ll_sender_product = helper.getView(R.id.ll_sender_product);
        RoundCornerImageView iv_sender_product = helper.getView(R.id.iv_sender_product);
        TextView tv_sender_product_name = helper.getView(R.id.tv_sender_product_name);
        TextView tv_sender_product_price = helper.getView(R.id.tv_sender_product_price);

        LinearLayout ll_message_order = helper.getView(R.id.ll_message_order);
        TextView tv_order_sn = helper.getView(R.id.tv_order_sn);
        TextView tv_order_date = helper.getView(R.id.tv_order_date);
        RoundCornerImageView iv_order_product = helper.getView(R.id.iv_order_product);
        TextView tv_order_product_name = helper.getView(R.id.tv_order_product_name);
        TextView tv_order_product_price = helper.getView(R.id.tv_order_product_price);
        TextView tv_order_status_name = helper.getView(R.id.tv_order_status_name);

        // All content areas start hidden on each bind so a recycled row never shows a previous
        // message's text, image, product or order card.
        tv_receiver_content.setVisibility(View.GONE);
        iv_receiver_content.setVisibility(View.GONE);
        ll_receiver_product.setVisibility(View.GONE);
        tv_sender_content.setVisibility(View.GONE);
        iv_sender_content.setVisibility(View.GONE);
        ll_sender_product.setVisibility(View.GONE);
        ll_message_order.setVisibility(View.GONE);

        String name = item.getName();   // 昵称
        String portrait = item.getPortrait(); // 头像
        // These stay null when the content does not parse into a non-empty map or the action
        // matches none of the four types, leaving the matching area visible but blank.
        String local_content = null;
        String local_image_path = null;
        MessageProduct local_product = null;
        MessageOrder local_order = null;
        String content = item.getContent();

        Map<String, Object> messageContentMap = FastJsonUtil.stringToMap(content);
        if (messageContentMap != null && messageContentMap.size() > 0) {
            if("chat".equals(item.getAction())){
                if (messageContentMap.containsKey("content")) {
                    // A JSON null under "content" becomes the text "null" through String.valueOf,
                    // which is not empty and so goes on to be decoded.
                    String s = String.valueOf(messageContentMap.get("content"));
                    local_content = s;
                    if(!TextUtils.isEmpty(s)){
                        try {
                            // Any percent sign not followed by two hex digits is first turned into
                            // %25 so URLDecoder does not throw on it: "50%off" becomes "50%25off"
                            // and decodes back to "50%off", while "%41" still decodes to "A". If
                            // decoding throws the encoding exception, the raw string is kept.
                            local_content = URLDecoder.decode(s.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }else if("image".equals(item.getAction())){
                if(messageContentMap.containsKey("path")){
                    local_image_path = String.valueOf(messageContentMap.get("path"));
                }
            }else if("product".equals(item.getAction())){
                // Product and order beans are parsed from the whole content string, not from the
                // map; the map check only gates that the content is non-empty JSON.
                local_product =  FastJsonUtil.toBean(content,MessageProduct.class);
            }else if("order".equals(item.getAction())){
                local_order =  FastJsonUtil.toBean(content,MessageOrder.class);
            }
        }

        String sendTimeStr = item.getFormatSendTime();
        // A formatted time containing 前天 is replaced by an absolute date and time built from
        // getSendTime() with the device's default time zone.
        if (sendTimeStr != null && sendTimeStr.contains("前天")) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            sendTimeStr = formatter.format(new Date(item.getSendTime()));
        }
        tv_service_msg_time.setText(sendTimeStr);
        // 判断是否需要显示时间
        if (getData().size() > 0) {
            if (position == 0) {
                tv_service_msg_time.setVisibility(View.VISIBLE);
            } else if (position > 0) {
                ServiceInteractMessage value = getItem(position - 1);
                boolean show_msg_time = false;
                if (value != null) {
                    show_msg_time = Math.abs(item.getSendTime() - value.getSendTime()) > 5 * 60 * 1000;
                }
                tv_service_msg_time.setVisibility(show_msg_time ? View.VISIBLE : View.GONE);
            }
        }

        boolean isSelf = item.isSelf();
        // These two lines pick the side; the repeal branches below override both afterwards.
        ll_message_receiver.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        rl_message_sender.setVisibility(isSelf ? View.VISIBLE : View.GONE);

        if (isSelf) {
            //发送者
            GlideImageLoader.loadImageWithPlaceHolder(mContext, iv_msg_sender, item.getPortrait(), R.drawable.def_photo, R.drawable.def_photo);
            // 会员名称
            tv_sender_name.setText(name);
            tv_sender_name.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
            // This later call wins over the line above, so the name label ends up hidden whatever
            // the name holds.
            tv_sender_name.setVisibility(View.GONE);

            if ("chat".equals(item.getAction())) {
                tv_sender_content.setText(local_content);
                tv_sender_content.setVisibility(View.VISIBLE);
            } else if ("image".equals(item.getAction())) {
                iv_sender_content.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImageWithPlaceHolder(mContext, iv_sender_content, local_image_path, R.drawable.def_image, R.drawable.def_image);
            } else if ("product".equals(item.getAction())) {
                // The product card is shown even if the bean failed to parse; it then keeps
                // whatever image and text the recycled view last held.
                ll_sender_product.setVisibility(View.VISIBLE);
                if(null != local_product){
                    GlideImageLoader.loadImageWithPlaceHolder(mContext, iv_sender_product, local_product.getImg() , R.drawable.def_img_goods, R.drawable.def_img_goods);
                    tv_sender_product_name.setText(local_product.getName());
                    // A RelativeSizeSpan of 1f keeps the price text at its normal size.
                    CommonUtil.setPrice(tv_sender_product_price, new RelativeSizeSpan(1f), local_product.getPrice());

                }
            } else if ("order".equals(item.getAction())) {
                // Only the self side has an order branch; an order message from the other side
                // falls through to the final else and shows no content area.
                ll_message_order.setVisibility(View.VISIBLE);
                if(null != local_order){
                    tv_order_sn.setText("订单号:"+local_order.getOrderSn());
                    tv_order_date.setText(DateUtil.formatToString(local_order.getCreateDate(),"MM-dd HH:mm"));

                    GlideImageLoader.loadImageWithPlaceHolder(mContext, iv_order_product, local_order.getProductImg() , R.drawable.def_img_goods, R.drawable.def_img_goods);
                    tv_order_product_name.setText(local_order.getProductName());
                    CommonUtil.setPrice(tv_order_product_price, new RelativeSizeSpan(1f), local_order.getProductPrice());
                    tv_order_status_name.setText(local_order.getOrderState());
                }
            }else{
                // Any action other than the four handled ones leaves the side visible with only
                // the avatar, except repeal, which hides both sides.
                if ("repeal".equals(item.getAction())) {
                    ll_message_receiver.setVisibility(View.GONE);
                    rl_message_sender.setVisibility(View.GONE);
                    tv_repeal_msg.setVisibility(View.VISIBLE);
                    tv_repeal_msg.setText("你撤回了一条消息");
                }
            }
        }else{
            //接收者
            GlideImageLoader.loadImageWithPlaceHolder(mContext, iv_msg_receiver, portrait, R.drawable.def_photo, R.drawable.def_photo);
            // 会员名称
            tv_receiver_name.setText(name);
            tv_receiver_name.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
            tv_receiver_name.setVisibility(View.GONE);

            if ("chat".equals(item.getAction())) {
                tv_receiver_content.setText(local_content);
                tv_receiver_content.setVisibility(View.VISIBLE);
            } else if ("image".equals(item.getAction())) {
                iv_receiver_content.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImageWithPlaceHolder(mContext, iv_receiver_content, local_image_path, R.drawable.def_image, R.drawable.def_image);
            } else if ("product".equals(item.getAction())) {
                ll_receiver_product.setVisibility(View.VISIBLE);
                if(null != local_product){
                    GlideImageLoader.loadImageWithPlaceHolder(mContext, iv_receiver_product, local_product.getImg() , R.drawable.def_img_goods, R.drawable.def_img_goods);
                    tv_receiver_product_name.setText(local_product.getName());
                    CommonUtil.setPrice(tv_receiver_product_price, new RelativeSizeSpan(1f), local_product.getPrice());
                }
            }else {
                if ("repeal".equals(item.getAction())) {
                    ll_message_receiver.setVisibility(View.GONE);
                    rl_message_sender.setVisibility(View.GONE);
                    tv_repeal_msg.setVisibility(View.VISIBLE);
                    tv_repeal_msg.setText("对方撤回了一条消息");
                }
            }
        }

        // Listeners are registered for views of both sides on every bind, whichever side is
        // visible; BaseQuickAdapter routes them to its item-child click and long-click listeners,
        // which tell the sources apart by view id.
        helper.addOnLongClickListener(R.id.tv_receiver_content);
        helper.addOnLongClickListener(R.id.ll_receiver_product);

        // The receiver's text content gets only a long click, while its image and product card
        // also get a plain click.
        helper.addOnClickListener(R.id.iv_receiver_content);
        helper.addOnClickListener(R.id.ll_receiver_product);

        helper.addOnLongClickListener(R.id.iv_sender_content);
        helper.addOnLongClickListener(R.id.tv_sender_content);
        helper.addOnLongClickListener(R.id.ll_sender_product);
        // The order product view gets both a long click and a plain click, registered below, like
        // the sender's product card.
        helper.addOnLongClickListener(R.id.ll_order_product);

        helper.addOnClickListener(R.id.iv_sender_content);
        helper.addOnClickListener(R.id.ll_sender_product);
        helper.addOnClickListener(R.id.ll_order_product);
    }
}
