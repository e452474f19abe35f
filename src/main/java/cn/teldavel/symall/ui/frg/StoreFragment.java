/*
 * Shows a bottom dialog listing the supermarket stores of the saved chosen address and lets the
 * user pick one. During setup the list is read from SharedPreferences, and the entry whose store
 * code equals the storeId argument is marked selected. That list is then handed to StoreAdapter,
 * and each row tap moves the single selected flag and updates selectedItem. Pressing the ensure
 * button passes the picked store to the ChangeStoreIdListener only when its code differs from
 * storeId, so setListener must be called before that press. Create the fragment through
 * newInstance so that getArguments is not null in initEventAndData.
 */
package cn.teldavel.symall.ui.frg;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.frg.adapter.StoreAdapter;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import java.util.List;
import java.util.Objects;

public class StoreFragment extends BaseDialogMVPFragment<StorePresenter> implements StoreContract.IStoreView {
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.rv_store)
    RecyclerView rvStore;

    private StoreAdapter storeAdapter;

    /**
     * Store list from the saved address, passed to the adapter and written back by the click
     * handler; it stays null when no address or StoreItem is saved.
     */
    private List<StoreSuperMarket> storeSuperMarketList;
    /**
     * Store the ensure button reports; it is null until a saved entry is flagged or a row is
     * tapped.
     */
    private StoreSuperMarket selectedItem;
    /**
     * Store code the dialog opened with, used to mark the initial row and to skip reporting an
     * unchanged choice.
     */
    private String storeId;

    private ChangeStoreIdListener listener;

    /**
     * Puts the current store code in the arguments bundle, which initEventAndData reads back under
     * the same "storeId" key.
     */
    public static StoreFragment newInstance(String storeId) {
        StoreFragment storeFragment = new StoreFragment();
        Bundle args = new Bundle();
        args.putString("storeId", storeId);
        storeFragment.setArguments(args);
        return storeFragment;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new StorePresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_store;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        storeId = getArguments().getString("storeId");

        // 设置已选门店
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        // Without a saved address or StoreItem, the list stays null and the dialog shows no rows.
        if(chooseAddress != null){
            StoreItem storeItem = chooseAddress.getStoreItem();
            if(storeItem != null){
                // 门店列表
                storeSuperMarketList = storeItem.getSupermarketStores();
                // 设置已选门店
                setStoreList(storeSuperMarketList, storeId);
            }
        }

        // Reuses an existing adapter if setup runs again on this instance.
        if (storeAdapter == null) {
            storeAdapter = new StoreAdapter();
        }

        // Picks up the entry setStoreList just marked, so pressing ensure without tapping a row
        // reports the current store.
        selectedItem = getStoreSuperMarket(storeSuperMarketList);

        // line manager
        rvStore.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // line
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.divider_f6f6f6);
        // Fails here with a NullPointerException if the divider drawable cannot be loaded, rather
        // than passing null on.
        Objects.requireNonNull(drawable);
        itemDecoration.setDrawable(drawable);
        rvStore.addItemDecoration(itemDecoration);
        rvStore.setAdapter(storeAdapter);
        storeAdapter.setNewData(storeSuperMarketList);
        // StoreAdapter registers the row layout as a child-click target, so this fires on row
        // taps. Clearing every flag first leaves exactly one store selected, and
        // notifyDataSetChanged redraws every row because the previously selected row changes too.
        storeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 选中某家门店
            selectedItem = storeAdapter.getData().get(position);
            clearStoreSelected(storeSuperMarketList);
            selectedItem.setSelected(true);
            storeSuperMarketList.set(position, selectedItem);
            storeAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Marks entries whose store code equals storeId as selected and clears the rest; it returns
     * early on a null or empty list or an empty storeId. Reaching a matching entry that is already
     * selected stops the loop, so later entries keep their flags. Example: codes A, B, C with
     * storeId "B" and nothing selected gives false, true, false.
     */
    private void setStoreList(List<StoreSuperMarket> storeSuperMarketList, String storeId) {
        if (storeSuperMarketList == null || storeSuperMarketList.size() <= 0) {
            return;
        }
        if (TextUtils.isEmpty(storeId)) {
            return;
        }
        for (int i = 0; i < storeSuperMarketList.size(); i++) {
            StoreSuperMarket storeSuperMarket = storeSuperMarketList.get(i);
            String storeCode = storeSuperMarket.getStoreCode();
            if (storeId.equals(storeCode)) {
                if (storeSuperMarket.isSelected()) {
                    break;
                } else {
                    storeSuperMarket.setSelected(true);
                }
            } else {
                storeSuperMarket.setSelected(false);
            }
            storeSuperMarketList.set(i, storeSuperMarket);
        }
    }

    /**
     * Clears the selected flag on every entry; a null or empty list is left alone.
     */
    private void clearStoreSelected(List<StoreSuperMarket> storeSuperMarketList) {
        if (storeSuperMarketList == null || storeSuperMarketList.size() <= 0) {
            return;
        }
        for (int i = 0; i < storeSuperMarketList.size(); i++) {
            StoreSuperMarket storeSuperMarket = storeSuperMarketList.get(i);
            storeSuperMarket.setSelected(false);
        }
    }

    /**
     * Returns the first entry flagged as selected, or null for a null or empty list or when none
     * is flagged.
     */
    private StoreSuperMarket getStoreSuperMarket(List<StoreSuperMarket> storeSuperMarketList) {
        StoreSuperMarket selectedItem = null;
        if (storeSuperMarketList == null || storeSuperMarketList.size() <= 0) {
            return selectedItem;
        }
        for (int i = 0; i < storeSuperMarketList.size(); i++) {
            StoreSuperMarket storeSuperMarket = storeSuperMarketList.get(i);
            if (storeSuperMarket.isSelected()) {
                selectedItem = storeSuperMarketList.get(i);
                break;
            }
        }
        return selectedItem;
    }

    /**
     * The dialog window exists by onStart, so its layout is applied here: pinned to the bottom,
     * full screen width, 300 dp tall converted to pixels, with a transparent window background so
     * only the layout's own drawing shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = DeviceUtil.dp2px(mContext, 300.0F);
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Requests stores for the saved address coordinates when the network is up. With no saved
     * address it does nothing, and offline it shows the error view, whose retry calls this method
     * again.
     */
    private void getStore() {
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
            if(chooseAddress == null){
                return;
            }
            mPresenter.getStore(chooseAddress.getLat(), chooseAddress.getLng());
        }else{
            showError(null);
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown only while the progress layout is not in its content state, and an
        // invisible layout is made visible.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        // Switches only when not already showing content.
        if (!layoutProgress.isContent()) layoutProgress.showContent();
    }

    @Override
    public void showError(String errorinfo) {
        // The retry click reruns getStore, which checks the network again.
        layoutProgress.showError(v -> getStore());
    }

    @Override
    public void showStore(StoreItem item) {

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_ensure})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ensure:
                // Reports the choice, then closes the dialog.
                selected(selectedItem);
                dismiss();
                break;
        }
    }

    /**
     * Reports the picked store to the listener unless nothing is selected, no listener is set, or
     * its code equals the opening storeId. Example: opened with "B", picking "B" returns quietly,
     * while picking "C" calls changeStoreId(item, "C").
     */
    private void selected(StoreSuperMarket selectedItem) {
        if (selectedItem == null) {
            return;
        }
        if (listener != null) {
            dismiss();
            String selectedStoreCode = selectedItem.getStoreCode();
            if(storeId.equals(selectedStoreCode)){
                return;
            }
            listener.changeStoreId(selectedItem, selectedStoreCode);
        }
    }

    public void setListener(ChangeStoreIdListener listener){
        this.listener = listener;
    }

    /**
     * Callback through which the parent switches stores, given the picked entry and its code.
     */
    public interface ChangeStoreIdListener{
        void changeStoreId(StoreSuperMarket selectedItem, String selectedStoreCode);
    }
}
