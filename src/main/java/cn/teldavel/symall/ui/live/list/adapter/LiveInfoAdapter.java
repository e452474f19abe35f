/*
 * Renders each LiveInfo as a cover image loaded through Glide, its status text and its name. A tap
 * anywhere on the item layout is reported as a child click.
 */
package cn.teldavel.symall.ui.live.list.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.live.list.entity.LiveInfo;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 直播列表适配器: 封面、直播状态与标题
 */
public class LiveInfoAdapter extends BaseQuickAdapter<LiveInfo, BaseViewHolder> {

    public LiveInfoAdapter() {
        super(R.layout.live_info_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveInfo item) {
        // Both drawable arguments are def_image, so whatever the loader shows in place of the
        // cover is the default image.
        GlideImageLoader.loadImageWithPlaceHolder(mContext, helper.getView(R.id.iv_live_image), item.getImage(),
                R.drawable.def_image, R.drawable.def_image);
        helper.setText(R.id.tv_live_status, item.getLiveStatusName())
                .setText(R.id.tv_live_name, item.getName());
        helper.addOnClickListener(R.id.layout_live_info);
    }
}
