/*
 * Binds each history keyword to a chip whose width is a third of the screen less a margin; for
 * example, a 1080-pixel screen gives (1080-120)/3 = 320.
 */
package cn.teldavel.symall.ui.take_out.search.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 外卖搜索历史关键词适配器
 */

public class TakeOutSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TakeOutSearchAdapter() {
        super(R.layout.search_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String str) {
        TextView textView = helper.getView(R.id.tv_keyword);
        textView.setText(str);
        textView.setWidth((DeviceUtil.getScreenPixelsWidth(mContext) - 120) / 3);
        // Registers the chip as a child view, so taps go to the activity's item-child click
        // listener.
        helper.addOnClickListener(R.id.tv_keyword);
    }
}
