/*
 * Shows a list of CityInfo as fixed-width cells for the history and hot city grids, each cell
 * holding a name. onBindViewHolder sizes each cell to a third of the screen width left after fixed
 * margins, and a tap on a name goes to the CityGridListener if one has been set.
 */
package cn.teldavel.symall.ui.address.city.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.address.city.entity.CityInfo;

import java.util.List;

public class CityGridListAdapter extends RecyclerView.Adapter<CityGridListAdapter.GridViewHolder> {

    private Context mContext;
    private List<CityInfo> mData;
    private CityGridListener cityGridListener;

    /**
     * Number of columns the cell width computation divides by.
     */
    public static final int SPAN_COUNT = 3;

    public CityGridListAdapter(Context context, List<CityInfo> data) {
        mContext = context;
        mData = data;
    }

    public interface CityGridListener{
        void onClickItem(CityInfo cityInfo);
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.city_grid_item, parent, false);
        GridViewHolder holder = new GridViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        int index = holder.getAdapterPosition();
        CityInfo item = mData.get(index);

        if (item == null) {
            return;
        }
        // Screen width minus one space_size_16, two more space_size_16 and one space_size_24; e.g.
        // with 1080, 48 and 72 px that is 1080 - 48 - 96 - 72 = 864, so each of the three cells
        // gets 288 px.
        int mLinearLayoutItemDecorationWidth = mContext.getResources().getDisplayMetrics().widthPixels
                - mContext.getResources().getDimensionPixelSize(R.dimen.space_size_16)
                - mContext.getResources().getDimensionPixelSize(R.dimen.space_size_16) * 2
                - mContext.getResources().getDimensionPixelSize(R.dimen.space_size_24);
        int width = mLinearLayoutItemDecorationWidth / SPAN_COUNT;

        ViewGroup.LayoutParams params = holder.llCityGrid.getLayoutParams();
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.llCityGrid.setLayoutParams(params);
        holder.tvCity.setText(item.getName());
        // The listener field is read at click time, so it may be set after setAdapter, as
        // CityAdapter does.
        holder.tvCity.setOnClickListener(view -> {
            if (cityGridListener != null) {
                cityGridListener.onClickItem(item);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder{

        LinearLayout llCityGrid;
        TextView tvCity;

        public GridViewHolder(View itemView) {
            super(itemView);
            llCityGrid = itemView.findViewById(R.id.ll_city_grid);
            tvCity = itemView.findViewById(R.id.tv_city);
        }

    }

    /**
     * Returns this so the setter can be chained after construction.
     */
    public CityGridListAdapter setCityGridListener(CityGridListener cityGridListener) {
        this.cityGridListener = cityGridListener;
        return this;
    }
}
