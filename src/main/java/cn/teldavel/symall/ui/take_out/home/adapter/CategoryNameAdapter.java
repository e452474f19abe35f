/*
 * Binds category names to text cells and sets the view's selected state only on the cell whose
 * adapter position equals the stored selection. Taps on the cell layout are exposed as child
 * clicks, and setSelectedPosition changes the selection and redraws all cells.
 */
package cn.teldavel.symall.ui.take_out.home.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutCategoryItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CategoryNameAdapter extends BaseQuickAdapter<TakeOutCategoryItem,BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no name is selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public CategoryNameAdapter() {
        super(R.layout.take_out_category_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeOutCategoryItem item) {
        int position = helper.getAdapterPosition();
        TextView nameView = helper.getView(R.id.tv_category_name);
        helper.setText(R.id.tv_category_name, item.getName());
        // Both branches set the state explicitly, because a recycled view would otherwise keep the
        // selected flag from its previous cell.
        if(selectedPosition == position){
            nameView.setSelected(true);
        }else {
            nameView.setSelected(false);
        }
        helper.addOnClickListener(R.id.layout_category_name);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
