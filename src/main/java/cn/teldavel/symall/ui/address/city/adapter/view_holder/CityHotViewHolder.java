/*
 * Holds the row that shows hot cities as a nested RecyclerView in a three-column vertical grid. It
 * is set up the same way as the history row, so the adapter only has to supply data to rvHotCity.
 */
package cn.teldavel.symall.ui.address.city.adapter.view_holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.address.city.adapter.decoration.GridItemDecoration;

public class CityHotViewHolder extends CityBaseViewHolder {

    public RecyclerView rvHotCity;

    /**
     * 构造器
     * @param itemView item
     */
    public CityHotViewHolder(View itemView) {
        super(itemView);
        rvHotCity = (RecyclerView) itemView.findViewById(R.id.rv_hot_city);
        //设置初始化参数
        rvHotCity.setHasFixedSize(true);
        // Keep this column count equal to the one given to GridItemDecoration below when either is
        // changed.
        rvHotCity.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, LinearLayoutManager.VERTICAL, false));
        //宫格分割线
        int space = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.space_size_16);
        rvHotCity.addItemDecoration(new GridItemDecoration(3, space));
    }
}
