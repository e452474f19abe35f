/*
 * Turns each BrowseHistoryItem into a history_item row showing its name, price and image. The
 * image shows the pic_06 placeholder until it has loaded. Taps on a row's container are reported
 * as child clicks, which BrowseHistoryActivity handles.
 */
package cn.teldavel.symall.ui.mine.history;

import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.history.entity.BrowseHistoryItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 浏览历史适配器
 */

public class BrowseHistoryAdapter extends BaseQuickAdapter<BrowseHistoryItem, BaseViewHolder> {

    public BrowseHistoryAdapter() {
        super(R.layout.history_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseHistoryItem item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, item.getPrice());
        ImageView iv = helper.getView(R.id.niv_img);
        GlideImageLoader.loadImageWithPlaceHolder(iv, item.getImage(), R.drawable.pic_06);
        // Registering the container as a child click target sends taps to the
        // OnItemChildClickListener and not to an item click listener.
        helper.addOnClickListener(R.id.ll_browse_history_item);
    }
}
