/*
 * Renders SearchWord entries as keyword chips in search_item cells, sized to fit three per row,
 * and reports a tap on a chip as a child click.
 */
package cn.teldavel.symall.ui.search.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.search.entity.SearchWord;
import cn.teldavel.symall.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchWordAdapter extends BaseQuickAdapter<SearchWord, BaseViewHolder> {

    public SearchWordAdapter() {
        super(R.layout.search_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchWord item) {
        TextView tvKeyword = helper.getView(R.id.tv_keyword);
        // Integer pixel width: on a 1080 px screen, (1080 - 120) / 3 = 320 px per chip.
        tvKeyword.setWidth((DeviceUtil.getScreenPixelsWidth(mContext) - 120) / 3);
        // Type 1 shows the bare keyword. Any other type wraps the keyword in doubled single quotes
        // and appends 店铺 (shop), giving for example ''abc''店铺.
        helper.setText(R.id.tv_keyword, item.getType() == 1 ? item.getKeyword() : "''" + item.getKeyword() + "''店铺");
        helper.addOnClickListener(R.id.tv_keyword);
    }
}
