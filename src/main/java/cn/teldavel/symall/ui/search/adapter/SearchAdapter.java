/*
 * Binds keyword strings into search_item rows, giving each a computed width and wiring its clicks.
 */
package cn.teldavel.symall.ui.search.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 热门搜索：plain keyword strings, three to a row.
 */
public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchAdapter() {
        super(R.layout.search_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvKeyword = helper.getView(R.id.tv_keyword);
        // The width is the screen width minus 120, divided by three with integer truncation: a
        // 1080 px screen gives (1080 - 120) / 3 = 320 px, and a 1000 px screen gives 293.
        tvKeyword.setWidth((DeviceUtil.getScreenPixelsWidth(mContext) - 120) / 3);
        helper.setText(R.id.tv_keyword, item);
        // Without this registration, taps on tv_keyword never reach the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.tv_keyword);
    }
}
