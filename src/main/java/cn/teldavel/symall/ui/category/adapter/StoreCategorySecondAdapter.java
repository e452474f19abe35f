/*
 * Binds second-level categories into a list where the name at selectedPosition is drawn as
 * selected. Taps on a name are reported as child clicks.
 */
package cn.teldavel.symall.ui.category.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.category.entity.SecondCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 选购分类二级分类Adapter
 */
public class StoreCategorySecondAdapter extends BaseQuickAdapter<SecondCategory, BaseViewHolder> {

    /**
     * Starts at 0, so the first category is marked as soon as data is shown, unlike the root list,
     * which starts with none marked.
     */
    private int selectedPosition = 0;

    public StoreCategorySecondAdapter() {
        super(R.layout.category_second_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondCategory item) {
        int position = helper.getAdapterPosition();

        TextView tvName = helper.getView(R.id.tv_category_name);
        tvName.setSelected(selectedPosition == position);
        tvName.setText(item.getName());

        helper.addOnClickListener(R.id.tv_category_name);
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the previous mark.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
