/*
 * Binds each LiveMessage to a live_msg_item row. The message's content and extra fields hold JSON
 * strings that are parsed into maps to get the text, the sender nickname and the portrait URL. The
 * portrait is loaded with def_image as placeholder and error image, and the row reads "nickname:
 * content".
 */
package cn.teldavel.symall.ui.live.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.live.entity.LiveMessage;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.RoundImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

/**
 * 消息列表适配器
 */
public class LiveMsgAdapter extends BaseQuickAdapter<LiveMessage,BaseViewHolder> {
    public LiveMsgAdapter() {
        super(R.layout.live_msg_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveMessage liveMsg) {
        RoundImageView ivSendPortrait = helper.getView(R.id.iv_send_portrait);
        String content = null;
        // content stays null unless the parsed map has entries. Because String.valueOf turns a
        // missing key into the text "null", a map without "content" still yields a string.
        Map<String, Object> map = FastJsonUtil.stringToMap(liveMsg.getContent());
        if (map != null && map.size() > 0){
            content = String.valueOf(map.get("content"));
        }
        String name = null;
        String portrait = null;
        // The map variable is reused for the extra JSON, from which the nickname and portrait are
        // read in the same way.
        map = FastJsonUtil.stringToMap(liveMsg.getExtra());
        if (map != null && map.size() > 0){
            name = String.valueOf(map.get("nickname"));
            portrait = String.valueOf(map.get("portrait"));
        }
        //加载头像
        GlideImageLoader.loadImageWithPlaceHolder(mContext,ivSendPortrait,portrait,R.drawable.def_image,R.drawable.def_image);
        //显示内容
        helper.setText(R.id.tv_content,name + ": " + content);
    }
}
