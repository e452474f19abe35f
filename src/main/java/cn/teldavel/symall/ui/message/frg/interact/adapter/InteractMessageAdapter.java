/*
 * Fills each row of frg_message_interact_item from an InteractMessage. It shows the merchant name,
 * the send time and the merchant logo through Glide, with def_photo as both fallback images. It
 * also shows a content line taken from JSON and an unread badge, and lets the owner handle taps on
 * the row container.
 */
package cn.teldavel.symall.ui.message.frg.interact.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.message.frg.interact.entity.InteractMessage;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.RoundImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

/**
 * @description: 互动消息-适配器
 */
public class InteractMessageAdapter extends BaseQuickAdapter<InteractMessage, BaseViewHolder> {

    /**
     * Hands the row layout id to BaseQuickAdapter, which inflates it for every view holder it
     * creates.
     */
    public InteractMessageAdapter() {
        super(R.layout.frg_message_interact_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, InteractMessage item) {

        RoundImageView rivPortrait = (RoundImageView) helper.getView(R.id.riv_interact_portrait);
        TextView tvMsgCount = (TextView) helper.getView(R.id.tv_interact_count);
        TextView tvContent = (TextView) helper.getView(R.id.tv_message_content);

        helper.setText(R.id.tv_interact_name, item.getMerchantName())
                .setText(R.id.tv_interact_date, item.getSendTime())
                .setText(R.id.tv_message_content, item.getContent());

        GlideImageLoader.loadImageWithPlaceHolder(mContext, rivPortrait, item.getMerchantLogo(),
                R.drawable.def_photo, R.drawable.def_photo);

        String contentStr = null;
        // The content field is parsed as a JSON map and only its "content" key is shown; a failed
        // parse, an empty map or a missing key leaves contentStr null.
        Map map = FastJsonUtil.stringToMap(item.getContent());
        if (map != null && map.size() > 0 && map.containsKey("content")) {
            contentStr = String.valueOf(map.get("content"));
        }

        // This replaces the raw content text set above; INVISIBLE rather than GONE keeps the row
        // height when there is nothing to show.
        tvContent.setText(contentStr);
        tvContent.setVisibility(TextUtils.isEmpty(contentStr) ? View.INVISIBLE : View.VISIBLE);

        String unReadCount = item.getUnReadCount();
        tvMsgCount.setText(unReadCount);
        // The badge is removed from layout for an empty count or exactly "0"; for example "5"
        // shows the badge and "0" hides it.
        tvMsgCount.setVisibility(TextUtils.isEmpty(unReadCount) || "0".equals(unReadCount) ? View.GONE: View.VISIBLE);
        // Registering the container makes BaseQuickAdapter forward its taps and long presses to
        // the owner's item child listeners.
        helper.addOnClickListener(R.id.ll_interact_message);
        helper.addOnLongClickListener(R.id.ll_interact_message);
    }
}
