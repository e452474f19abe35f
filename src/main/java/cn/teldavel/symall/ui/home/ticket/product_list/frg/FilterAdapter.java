/*
 * Grid adapter that shows each filter's name and highlights at most one row, chosen by an index
 * the fragment sets.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.frg;

import android.widget.TextView;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FilterAdapter extends BaseQuickAdapter<Filter, BaseViewHolder> {

    /**
     * -1 means no row is highlighted.
     */
    private int position = -1;

    public FilterAdapter() {
        super(R.layout.coupon_product_filter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Filter item) {
        TextView tvFilter = helper.getView(R.id.tv_filter);
        tvFilter.setSelected(position == helper.getAdapterPosition());
        tvFilter.setText(item.getName());
    }

    public int getPosition() {
        return position;
    }

    /**
     * Rebinds every row, since both the old and the new highlighted rows must redraw.
     */
    public FilterAdapter setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
        return this;
    }

}
