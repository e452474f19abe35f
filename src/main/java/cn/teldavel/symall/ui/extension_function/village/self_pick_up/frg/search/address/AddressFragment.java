/*
 * Shows the address suggestions of a search as a vertical list and passes a tapped suggestion to
 * the host activity. newInstance stores the result in the arguments. initEventAndData then builds
 * the list and renders those arguments through showSearchResult. showSearchResult can also be
 * called again later with fresh results.
 */
package cn.teldavel.symall.ui.extension_function.village.self_pick_up.frg.search.address;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.VillageSelfPickUpHomeActivity;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.frg.search.SearchResultItem;

import java.util.List;

public class AddressFragment extends BaseMVPFragment {

    /**
     * Package-private so AddressFragment_ViewBinding can assign it. initEventAndData dereferences
     * both views, so they must be bound before it runs.
     */
    RecyclerView mRecyclerView;
    LinearLayout llSearchNoData;

    private SelfPickUpAddressAdapter addressAdapter;

    public AddressFragment() {
    }

    /**
     * Create the fragment through this factory. initEventAndData reads getArguments(), which is
     * null when the fragment is built with the bare constructor.
     */
    public static AddressFragment newInstance(SearchResultItem entity) {
        Bundle args = new Bundle();
        args.putSerializable("param_data", entity);
        AddressFragment fragment = new AddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_pick_up_search_address;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        this.addressAdapter = new SelfPickUpAddressAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(addressAdapter);
        // Each row position indexes receiverSugs. A null item is skipped instead of being
        // forwarded.
        this.addressAdapter.setOnItemClickListener((adapter1, view, position) -> {
            SearchResultItem.Address addressItem = addressAdapter.getItem(position);
            if (addressItem == null) {
                return;
            }
            choseAddress(addressItem);
        });
        SearchResultItem data = (SearchResultItem) getArguments().getSerializable("param_data");
        if (data != null) {
            showSearchResult(data);
        }
    }

    /**
     * Call only after initEventAndData, which creates addressAdapter. A null result is ignored and
     * the earlier rows stay on screen.
     */
    public void showSearchResult(SearchResultItem searchResultItem) {
        if (searchResultItem == null) {
            return;
        }
        this.addressAdapter.setNewData(searchResultItem.getReceiverSugs());
        List<SearchResultItem.Address> addressList = searchResultItem.getReceiverSugs();
        // A null list and a zero-length list both count as no data. For example, an empty
        // receiverSugs hides the list and shows llSearchNoData.
        if (addressList == null || addressList.size() <= 0) {
            llSearchNoData.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            llSearchNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If the fragment is hosted by any other activity, the tap is dropped.
     */
    private void choseAddress(SearchResultItem.Address address) {
        if (getActivity() instanceof VillageSelfPickUpHomeActivity) {
            ((VillageSelfPickUpHomeActivity) getActivity()).choseAddress(address);
        }
    }

}
