/*
 * Binds the row of sort tabs. Each tab shows its name and selected state, and only the price tab
 * gets a trailing arrow icon. The arrow's direction comes from the priceSort value kept in this
 * adapter. Callers store the direction with setPriceSort and then refresh the list so that convert
 * reads it.
 */
package cn.teldavel.symall.ui.time_square.delicious_food.adater;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.time_square.delicious_food.entity.DeliciousFoodSortItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DeliciousFoodSortAdapter extends BaseQuickAdapter<DeliciousFoodSortItem, BaseViewHolder> {
    /**
     * The three arrow drawables are loaded once per adapter from the application context and
     * reused for every row.
     */
    private final Drawable drawablePriceAsc = ContextCompat.getDrawable(CoreApplication.getInstance(), R.drawable.price_sort_asce);
    private final Drawable drawablePriceDesc = ContextCompat.getDrawable(CoreApplication.getInstance(), R.drawable.price_sort_desc);
    private final Drawable drawablePriceNone = ContextCompat.getDrawable(CoreApplication.getInstance(), R.drawable.price_sort_none);
    private String priceSort;

    public DeliciousFoodSortAdapter() {
        super(R.layout.delicious_food_sort_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliciousFoodSortItem item) {
        TextView tvSortName = helper.getView(R.id.tv_sort_name);
        String name = item.getBigTypeName();
        helper.setText(R.id.tv_sort_name, item.getBigTypeName());
        tvSortName.setSelected(item.isSelected());
        // Only a tab whose name equals type_price gets an icon. The asc or desc arrow appears only
        // while that tab is selected. Any other priceSort value, null included, shows the neutral
        // icon.
        if (DeliciousFoodSortItem.type_price.equals(name)) {
            if (item.isSelected()) {
                if (DeliciousFoodSortItem.price_asc.equals(priceSort)) {
                    tvSortName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawablePriceAsc, null);
                } else if (DeliciousFoodSortItem.price_desc.equals(priceSort)) {
                    tvSortName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawablePriceDesc, null);
                } else {
                    tvSortName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawablePriceNone, null);
                }
            } else {
                tvSortName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawablePriceNone, null);
            }
            tvSortName.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelOffset(R.dimen.space_size_5));
        } else {
            // This clearing is needed because row views are recycled. Without it, a view that last
            // showed the price tab would keep its arrow.
            tvSortName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Does not redraw any rows itself. It returns the adapter so calls can be chained.
     */
    public DeliciousFoodSortAdapter setPriceSort(String priceSort) {
        this.priceSort = priceSort;
        return this;
    }

    public String getPriceSort() {
        return priceSort;
    }
}
