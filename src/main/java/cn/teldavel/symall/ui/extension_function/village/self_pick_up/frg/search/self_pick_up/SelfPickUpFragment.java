/*
 * Shows the pickup points of a search as a vertical list and passes the chosen point to the host
 * activity. newInstance stores the result as arguments. initEventAndData builds the adapter, wires
 * the clicks and renders the arguments. showSearchResult switches between the list and the no-data
 * view. The rows use SelfPickUpHomeAdapter, the same adapter as the home list.
 */
package cn.teldavel.symall.ui.extension_function.village.self_pick_up.frg.search.self_pick_up;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.VillageSelfPickUpHomeActivity;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.adapter.SelfPickUpHomeAdapter;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.entity.SelfPickUpHomeInfo;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.frg.search.SearchResultItem;

import java.util.List;

public class SelfPickUpFragment extends BaseMVPFragment {

    /**
     * Package-private so SelfPickUpFragment_ViewBinding can fill it before initEventAndData reads
     * it.
     */
    RecyclerView mRecyclerView;
    LinearLayout llSearchNoData;

    private SelfPickUpHomeAdapter adapter;

    public SelfPickUpFragment() {
    }

    /**
     * Create the fragment through this factory. getArguments() is null when the fragment is made
     * with the bare constructor.
     */
    public static SelfPickUpFragment newInstance(SearchResultItem entity) {
        Bundle args = new Bundle();
        args.putSerializable("param_data", entity);
        SelfPickUpFragment fragment = new SelfPickUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_pick_up_search_item;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        this.adapter = new SelfPickUpHomeAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        // Only a click on tv_chose acts. Clicks on any other child view are ignored.
        this.adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            SelfPickUpHomeInfo.SelfPickUpItem item = SelfPickUpFragment.this.adapter.getItem(position);
            if (item == null) {
                return;
            }
            if (view.getId() == R.id.tv_chose) {
                chose(item);
            }
        });
        // A tap anywhere on the row also chooses the point, so the row and its tv_chose button
        // both lead to chose.
        this.adapter.setOnItemClickListener((adapter1, view, position) -> {
            SelfPickUpHomeInfo.SelfPickUpItem item = SelfPickUpFragment.this.adapter.getItem(position);
            if (item == null) {
                return;
            }
            chose(item);
        });
        SearchResultItem data = (SearchResultItem) getArguments().getSerializable("param_data");
        if (data != null) {
            showSearchResult(data);
        }
    }

    /**
     * Needs the adapter that initEventAndData creates. A null result is ignored and the earlier
     * rows are kept.
     */
    public void showSearchResult(SearchResultItem searchResultItem) {
        if (searchResultItem == null) {
            return;
        }
        this.adapter.setNewData(searchResultItem.getSelfs());
        // This holds the pickup points from selfs. A null or empty list shows llSearchNoData
        // instead of the list.
        List<SelfPickUpHomeInfo.SelfPickUpItem> addressList = searchResultItem.getSelfs();
        if (addressList == null || addressList.size() <= 0) {
            llSearchNoData.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            llSearchNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards the choice only when the host is VillageSelfPickUpHomeActivity. Otherwise it is
     * dropped.
     */
    private void chose(SelfPickUpHomeInfo.SelfPickUpItem item) {
        if (getActivity() instanceof VillageSelfPickUpHomeActivity) {
            ((VillageSelfPickUpHomeActivity) getActivity()).chose(item);
        }
    }

}
