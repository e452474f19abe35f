/*
 * Shows each string as a selectable text option and marks the row whose position equals
 * selectedPosition. It also keeps a SparseArray from position to bound TextView, which
 * resetPriceCheckBox walks to clear the selection without a redraw.
 */
package cn.teldavel.symall.ui.search.frg.adapter;

import android.util.SparseArray;
import android.widget.TextView;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchProductFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition;
    public SparseArray<TextView> textViewSparseArray;

    public SearchProductFilterAdapter(int position) {
        super(R.layout.product_filter_option_item2);
        this.selectedPosition = position;
        textViewSparseArray = new SparseArray<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The view's id is set to its adapter position and its tag to its label, so a child click
        // handler can read both from the view alone.
        int position = helper.getAdapterPosition();
        TextView textView = helper.getView(R.id.tv_filter_item);
        textView.setText(item);
        textView.setTag(item);
        textView.setId(position);
        textView.setSelected(selectedPosition == position);
        textViewSparseArray.put(position, textView);

        helper.addOnClickListener(R.id.tv_filter_item);

    }

    public void resetPriceCheckBox() {
        if (null != textViewSparseArray && textViewSparseArray.size() > 0) {
            for (int i = 0; i < textViewSparseArray.size(); i++) {
                TextView textView = textViewSparseArray.get(i);
                textView.setSelected(false);
            }
        }
    }

    /**
     * 设置选中状态
     *
     * @param position 选中的位置
     */
    public SearchProductFilterAdapter setSelectedPosition(int position) {
        // Redraws every row so that only the new position shows as selected, and returns this so
        // calls can be chained.
        this.selectedPosition = position;
        notifyDataSetChanged();
        return this;
    }

}
