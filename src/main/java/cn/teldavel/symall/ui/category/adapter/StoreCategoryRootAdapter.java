/*
 * Binds root categories into a list where one position is marked: its name is selected and its
 * background view is shown. Taps on a row's frame are reported as child clicks to the hosting
 * screen.
 */
package cn.teldavel.symall.ui.category.adapter;

import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.category.entity.RootCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 选购分类一级分类Adapter
 */
public class StoreCategoryRootAdapter extends BaseQuickAdapter<RootCategory, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no root is marked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public StoreCategoryRootAdapter() {
        super(R.layout.category_root_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RootCategory item) {
        int position = helper.getAdapterPosition();

        TextView tvName = helper.getView(R.id.tv_category_name);
        View viewBg = helper.getView(R.id.view_bg);
        tvName.setText(item.getName());
        tvName.setSelected(selectedPosition == position);
        viewBg.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

        helper.addOnClickListener(R.id.fl_category_root_item);
    }

    /**
     * Rebinds every row, so the old mark is cleared and the new one drawn in a single pass.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
