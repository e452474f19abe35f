/*
 * Binds second-level categories into the popup list and highlights one row by selecting both the
 * row layout and its name text. The highlighted row is the one whose id equals that of the
 * category given to setSecondCategory. Until a category is given, the first row is highlighted.
 */
package cn.teldavel.symall.ui.category.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.category.entity.SecondCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 分类界面二级分类PopupWindow Adapter
 *
 */
public class CategorySecondPopupAdapter extends BaseQuickAdapter<SecondCategory, BaseViewHolder> {

    /**
     * null means no category has been chosen yet, which highlights position 0.
     */
    private SecondCategory secondCategory;

    public CategorySecondPopupAdapter() {
        super(R.layout.category_second_popup_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondCategory item) {
        int position = helper.getAdapterPosition();

        LinearLayout llPopupItem = helper.getView(R.id.ll_category_second_popup_item);
        TextView tvName = helper.getView(R.id.tv_category_name);
        if (secondCategory == null) {
            tvName.setSelected(position == 0);
            llPopupItem.setSelected(position == 0);
        } else {
            // A category that matches no row's id leaves every row unhighlighted.
            tvName.setSelected(secondCategory.getId() == item.getId());
            llPopupItem.setSelected(secondCategory.getId() == item.getId());
        }
        helper.setText(R.id.tv_category_name, item.getName());

        helper.addOnClickListener(R.id.ll_category_second_popup_item);
    }

    /**
     * This does not refresh the list; the caller must notify the adapter before the new highlight
     * appears.
     */
    public void setSecondCategory(SecondCategory secondCategory) {
        this.secondCategory = secondCategory;
    }
}
