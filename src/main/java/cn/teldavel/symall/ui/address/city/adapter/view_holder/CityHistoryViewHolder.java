/*
 * Holds the row that shows history cities as a nested RecyclerView laid out as a three-column
 * vertical grid. The grid is set up once in the constructor, so the adapter only has to attach
 * data to rvHistoryCity.
 */
package cn.teldavel.symall.ui.address.city.adapter.view_holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.address.city.adapter.decoration.GridItemDecoration;

public class CityHistoryViewHolder extends CityBaseViewHolder {

    public RecyclerView rvHistoryCity;

    /**
     * 构造器
     * @param itemView item
     */
    public CityHistoryViewHolder(View itemView) {
        super(itemView);
        rvHistoryCity = (RecyclerView) itemView.findViewById(R.id.rv_history_city);
        //设置初始化参数
        rvHistoryCity.setHasFixedSize(true);
        // The span count 3 here and in GridItemDecoration below must stay equal, or the spacing
        // will not line up with the columns.
        rvHistoryCity.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, LinearLayoutManager.VERTICAL, false));
        //宫格分割线
        int space = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.space_size_16);
        rvHistoryCity.addItemDecoration(new GridItemDecoration(3, space));
    }
}
