/*
 * Binds each LiveCategory name into a list item and marks the item whose adapter position equals
 * selectedPosition as selected, so the layout's selected state styles it. A tap on the name is
 * reported through the adapter's child-click listener.
 */
package cn.teldavel.symall.ui.live.list.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.live.list.entity.LiveCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 直播分类适配器: 横向的分类名称, 选中的一个高亮
 */
public class LiveCategoryAdapter extends BaseQuickAdapter<LiveCategory, BaseViewHolder> {

    /**
     * Starts at 0, so the first category is highlighted before setSelectedPosition is ever called.
     */
    private int selectedPosition;

    public LiveCategoryAdapter() {
        super(R.layout.live_category_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCategory item) {
        helper.setText(R.id.tv_category_name, item.getName());
        helper.getView(R.id.tv_category_name).setSelected(helper.getAdapterPosition() == selectedPosition);
        helper.addOnClickListener(R.id.tv_category_name);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds every row, which clears the old highlight and sets the new one in
        // one pass.
        notifyDataSetChanged();
    }
}
