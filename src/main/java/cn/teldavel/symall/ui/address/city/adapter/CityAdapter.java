/*
 * Fills the city picker's RecyclerView from one flat list of CityInfo rows. Index 0 is the
 * current-city row, indices 1 to 3 may be the located, history and hot rows, recognised by the
 * first character of their section, and all other rows are plain cities. getItemViewType picks the
 * row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it,
 * nesting a CityGridListAdapter for the history and hot grids. Clicks go to the
 * CityChooseActivity, and updateLocateState swaps the located row when a location result arrives.
 */
package cn.teldavel.symall.ui.address.city.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.address.city.CityChooseActivity;
import cn.teldavel.symall.ui.address.city.adapter.view_holder.CityBaseViewHolder;
import cn.teldavel.symall.ui.address.city.adapter.view_holder.CityCurrentViewHolder;
import cn.teldavel.symall.ui.address.city.adapter.view_holder.CityDefaultViewHolder;
import cn.teldavel.symall.ui.address.city.adapter.view_holder.CityHistoryViewHolder;
import cn.teldavel.symall.ui.address.city.adapter.view_holder.CityHotViewHolder;
import cn.teldavel.symall.ui.address.city.adapter.view_holder.CityLocatedViewHolder;
import cn.teldavel.symall.ui.address.city.entity.CityInfo;
import cn.teldavel.symall.ui.address.city.entity.CityLocatedInfo;
import cn.teldavel.symall.ui.address.city.entity.CityLocateState;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityBaseViewHolder> {

    /**
     * Row kinds returned by getItemViewType; any other row falls back to the adapter default of 0,
     * which onCreateViewHolder maps to the plain city layout.
     */
    private static final int VIEW_TYPE_CURRENT = 1;
    private static final int VIEW_TYPE_LOCATED = 2;
    private static final int VIEW_TYPE_HISTORY = 3;
    private static final int VIEW_TYPE_HOT = 4;
    private final Context mContext;
    private List<CityInfo> mAllCities;
    private List<CityInfo> mHistoryCities;
    private List<CityInfo> mHotCities;
    /**
     * Only the five-argument constructor sets this; with the one-argument constructor it and the
     * lists stay null, so the adapter reports no rows.
     */
    private CityChooseActivity mActivity;
    /**
     * Compared with CityLocateState constants both when the located row is bound and when it is
     * clicked.
     */
    private int mCityLocateState;

    public CityAdapter(Context context) {
        mContext = context;
    }

    public CityAdapter(Context context, List<CityInfo> data, List<CityInfo> historyCities,
                       List<CityInfo> hotCities, int locateState) {
        mContext = context;
        // The context must be the CityChooseActivity itself or this cast throws
        // ClassCastException; the click handlers call back into it.
        mActivity = (CityChooseActivity) context;
        mAllCities = data;
        mHistoryCities = historyCities;
        mHotCities = hotCities;
        mCityLocateState = locateState;
    }

    @Override
    public CityBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_CURRENT:
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.city_current_view, parent, false);
                return new CityCurrentViewHolder(view1);

            case VIEW_TYPE_LOCATED:
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.city_located_view, parent, false);
                return new CityLocatedViewHolder(view2);

            case VIEW_TYPE_HISTORY:
                View view3 = LayoutInflater.from(mContext).inflate(R.layout.city_history_view, parent, false);
                return new CityHistoryViewHolder(view3);

            case VIEW_TYPE_HOT:
                View view4 = LayoutInflater.from(mContext).inflate(R.layout.city_hot_view, parent, false);
                return new CityHotViewHolder(view4);

            default:
                View view = LayoutInflater.from(mContext).inflate(R.layout.city_default_view, parent, false);
                return new CityDefaultViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(CityBaseViewHolder holder, int position) {
        // Indexes the full list with the holder's current adapter position rather than the bind
        // argument.
        int index = holder.getAdapterPosition();
        CityInfo cityInfo = mAllCities.get(index);

        if (holder instanceof CityCurrentViewHolder) {
            String currentCity = cityInfo.getName();
            CityCurrentViewHolder currentViewHolder = (CityCurrentViewHolder) holder;
            currentViewHolder.tvCurrentCity.setText(currentCity);
            // An empty current-city name hides both the inner layout and the row's item view.
            currentViewHolder.llCurrentCity.setVisibility(
                    TextUtils.isEmpty(currentCity) ? View.GONE : View.VISIBLE);
            currentViewHolder.itemView
                    .setVisibility(TextUtils.isEmpty(currentCity) ? View.GONE : View.VISIBLE);
        }

        if (holder instanceof CityLocatedViewHolder) {
            if (cityInfo == null) {
                return;
            }
            String city = cityInfo.getName();
            // While locating or after a failure a fixed prompt replaces the city name; in any
            // other state the row's own name is shown.
            CityLocatedViewHolder locatedViewHolder = (CityLocatedViewHolder) holder;
            // 123: locating, 132: located, 321: locate failed
            switch (mCityLocateState) {
                case CityLocateState.LOCATING:
                    city = "正在定位...";
                    break;
                case CityLocateState.FAILURE:
                    city = "重新定位";
                    break;
                default:
                    break;
            }
            locatedViewHolder.tvLocatedCity.setText(city);
            // The listener reads mCityLocateState at click time, not bind time: after a failure a
            // tap retries locate(), after success it chooses this row's city, and while locating
            // it does nothing.
            locatedViewHolder.tvLocatedCity.setOnClickListener(view -> {
                switch (mCityLocateState) {
                    case CityLocateState.FAILURE:
                        mActivity.locate();
                        break;
                    case CityLocateState.SUCCESS:
                        mActivity.chooseLocateCity(cityInfo);
                        break;
                    default:
                        break;
                }
            });
        }

        if (holder instanceof CityHistoryViewHolder) {
            CityHistoryViewHolder historyViewHolder = (CityHistoryViewHolder) holder;
            if (cityInfo == null) {
                return;
            }
            if (mHistoryCities != null && mHistoryCities.size() > 0) {
                historyViewHolder.itemView.setVisibility(View.VISIBLE);
                // A new grid adapter is built on every bind and grid taps go to chooseCity; a null
                // or empty history list hides the row instead.
                CityGridListAdapter adapter = new CityGridListAdapter(mContext, mHistoryCities);
                historyViewHolder.rvHistoryCity.setAdapter(adapter);
                adapter.setCityGridListener(city -> {
                    mActivity.chooseCity(city);
                });
            } else {
                historyViewHolder.itemView.setVisibility(View.GONE);
            }

        }

        if (holder instanceof CityHotViewHolder) {
            CityHotViewHolder hotViewHolder = (CityHotViewHolder) holder;
            if (cityInfo == null) {
                return;
            }
            // As with history, the hot grid shows only when the hot list has entries.
            if (mHotCities != null && mHotCities.size() > 0) {
                hotViewHolder.itemView.setVisibility(View.VISIBLE);
                CityGridListAdapter adapter = new CityGridListAdapter(mContext, mHotCities);
                hotViewHolder.rvHotCity.setAdapter(adapter);
                adapter.setCityGridListener(city -> {
                            mActivity.chooseCity(city);
                        }
                );
            } else {
                hotViewHolder.itemView.setVisibility(View.GONE);
            }
        }

        if (holder instanceof CityDefaultViewHolder) {
            String city = cityInfo.getName();
            CityDefaultViewHolder defaultViewHolder = (CityDefaultViewHolder) holder;
            defaultViewHolder.tvDefaultCity.setText(city);
            // Tapping a plain city passes this row's CityInfo to the activity.
            defaultViewHolder.tvDefaultCity.setOnClickListener(view -> mActivity.chooseCity(cityInfo));
        }

    }

    @Override
    public int getItemCount() {
        return mAllCities == null ? 0 : mAllCities.size();
    }

    @Override
    public int getItemViewType(int position) {
        CityInfo cityInfo = mAllCities.get(position);
        // The kind depends on index and section together: a row at index 2 whose section starts
        // with the history character is VIEW_TYPE_HISTORY, while the same row at index 4 is a
        // plain city. Sections at indices 1 to 3 must be non-empty for substring(0, 1).
        if (position == 0) {
            return VIEW_TYPE_CURRENT;
        }
        if (position == 1) {
            if (TextUtils.equals("定", cityInfo.getSection().substring(0, 1))) {
                return VIEW_TYPE_LOCATED;
            }
        }
        if (position == 2) {
            if (TextUtils.equals("历", cityInfo.getSection().substring(0, 1))) {
                return VIEW_TYPE_HISTORY;
            }
        }
        if (position == 3) {
            if (TextUtils.equals("热", cityInfo.getSection().substring(0, 1))) {
                return VIEW_TYPE_HOT;
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Replaces the row at index 1 and records the state, then notifyItemChanged(1) rebinds only
     * that row so its text and click action follow the new state; the list needs at least two
     * rows.
     */
    public void updateLocateState(CityLocatedInfo type, int state) {
        mAllCities.remove(1);
        mAllCities.add(1, type);
        mCityLocateState = state;
        notifyItemChanged(1);
    }

}
