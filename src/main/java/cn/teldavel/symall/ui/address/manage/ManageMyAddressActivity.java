/*
 * Lists the member's saved receiving addresses and, when opened with a selection flag, lets the
 * user pick one and returns it to the caller. initDataAndEvent reads the intent flag and extras,
 * builds the list in initView, then asks the presenter to load addresses; the presenter answers
 * through showLoading, showMemberAddress, showContent or showError. A picked row goes through
 * chooseAddress, which stores the receiver id, warehouse code and a ChooseAddress in
 * SharedPreferencesUtil, sets a result and finishes. Adding or editing opens
 * AddOrEditAddressActivity, and any RESULT_OK from it reloads the list.
 */
package cn.teldavel.symall.ui.address.manage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.address.add_or_edit.AddOrEditAddressActivity;
import cn.teldavel.symall.ui.address.city.db.DBManager;
import cn.teldavel.symall.ui.address.city.entity.CityInfo;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.address.entity.MemberAddress;
import cn.teldavel.symall.ui.address.manage.adapter.MyAddressAdapter;
import cn.teldavel.symall.ui.cart.CartFragment;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.ui.home.entity.StoreTakeOut;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import java.util.List;

public class ManageMyAddressActivity extends BaseActivity<ManageMyAddressPresenter> implements ManageMyAddressContract.IManageMyAddressView {

    /**
     * Flag value that opens the screen as a plain list, where tapping a row body does nothing and
     * only the edit icon reacts.
     */
    public static final int flag_my_address = 40001;
    TextView tvTitle;
    ProgressLayout layoutProgress;
    RecyclerView rvMyAddress;
    LinearLayout layoutNoAddress;

    private MyAddressAdapter myAddressAdapter;


    /**
     * Flag from the launching intent, -1 when absent; it picks the title, which row taps initView
     * accepts and which result chooseAddress returns.
     */
    private int flags;
    private boolean isShowEdit = true;
    /**
     * 如果是选择收货地址，需要传过来的收货地址 id
     **/
    private String receiverId;
    /**
     * Warehouse, merchant code and isTakeOut are read only in selection mode; the first two go to
     * the presenter's query and stay null otherwise.
     */
    private String warehouse;
    private boolean isTakeOut;
    private String merchantCode;
    /**
     * 从确认订单过来的标识
     **/
    private String orderConfirmTrade;
    /**
     * Created only in selection mode; chooseAddress uses it and is reached only under flags 60004,
     * 60005 and 60010, so it is set whenever that runs.
     */
    private DBManager dbManager;
    private SharedPreferencesUtil mSharedPreferencesUtil;

    @Override
    protected ManageMyAddressPresenter getPresenter() {
        return new ManageMyAddressPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_my_address;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        if (null != getIntent()) {
            flags = getIntent().getIntExtra("flag", -1);
            if (flag_my_address == flags) {
                tvTitle.setText("我的收货地址");
                isShowEdit = true;
            } else if (60004 == flags || 60010 == flags || 60005 == flags) {
                tvTitle.setText("选择收货地址");
                receiverId = getIntent().getStringExtra("receiverId");
                warehouse = getIntent().getStringExtra("warehouse");
                isTakeOut = getIntent().getBooleanExtra("isWm", false);
                merchantCode = getIntent().getStringExtra("merchantCode");
                dbManager = new DBManager(mContext);
                isShowEdit = true;
            }
            orderConfirmTrade = getIntent().getStringExtra("orderConfirmTrade");
        }
        initView();
        getMyAddress();
    }

    private void initView() {
        if (null == myAddressAdapter) {
            myAddressAdapter = new MyAddressAdapter(isShowEdit);
        }
        rvMyAddress.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvMyAddress.setAdapter(myAddressAdapter);
        myAddressAdapter.setTakeOut(isTakeOut);
        // Child clicks are routed by view id: the edit icon opens the editor for that address, and
        // the row body picks it only when a selection flag is set.
        myAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MemberAddress memberAddress = (MemberAddress) adapter.getItem(position);
            // addressId stays null when the item is missing, and addOrEditAddress then leaves out
            // the address id extra.
            String addressId = null;
            if (memberAddress != null) {
                addressId = String.valueOf(memberAddress.getId());
            }
            switch (view.getId()) {
                case R.id.iv_edit:
                    addOrEditAddress(30003, addressId);
                    break;
                case R.id.layout_address_my:
                    // Under 60010 the address must be complete (isSelected) and carry a non-empty
                    // take-out store code; under 60004 and 60005 completeness alone is enough. For
                    // example, a complete address whose take-out store is null gets the service
                    // toast under 60010 but is picked under 60004.
                    if (60010 == flags) {
                        if (memberAddress.isSelected()) {
                            StoreTakeOut takeOutStore = memberAddress.getTakeOutStore();
                            String storeCode = takeOutStore != null ?takeOutStore.getStoreCode():null;
                            if (TextUtils.isEmpty(storeCode)) {
                                MyUtil.showToast("您所选择地址暂未开通外卖服务,请重新选择");
                            } else {
                                chooseAddress(memberAddress);
                            }
                        }else {
                            MyUtil.showToast("当前地址不完善，请完善地址");
                        }
                    } else if(60004 == flags || 60005 == flags){
                        if (memberAddress.isSelected()) {
                            chooseAddress(memberAddress);
                        } else {
                            MyUtil.showToast("当前地址不完善，请完善地址");
                        }
                    }
                    break;
            }
        });
    }

    private void chooseAddress(MemberAddress memberAddress) {
        // When the caller asked for take-out, an address outside take-out delivery is refused and
        // the screen stays open.
        if (isTakeOut && !memberAddress.isSupportTakeout()) {
            MyUtil.showToast("此地址不在外卖配送范围内,请重新选择!");
        } else {
            String city = memberAddress.getCity();
            // The city name is looked up in the local city database; cityId stays -1 when no row
            // matches, and areaId is then left unset below.
            CityInfo cityInfo = dbManager.getCity(city);
            int cityId = -1;
            if(cityInfo != null){
                cityId = cityInfo.get_id();
            }
            // The warehouse code comes from the first supermarket store marked selected, so it is
            // null when there is none.
            StoreSuperMarket superMarketStore = getSuperMarketStore(memberAddress.getSupermarketStores());

            StoreTakeOut takeOutStore = memberAddress.getTakeOutStore();
            String warehouseCode = null;
            if (superMarketStore != null) {
                warehouseCode = superMarketStore.getStoreCode();
            }
            long newReceiver = memberAddress.getId();
            boolean isChangeReceiver = false;
            // Only 60004 reports a change, and the stored id must be read before it is overwritten
            // below: stored 0 or 12 with new 15 gives true, stored 15 with new 15 gives false.
            if (60004 == flags) {
                long oldReceiver = (Long) mSharedPreferencesUtil.get("receiverId", 0L);
                if (oldReceiver <= 0 || oldReceiver != newReceiver) {
                    isChangeReceiver = true;
                }
            }
            // Both keys are written for every flag, so a null warehouse code replaces any earlier
            // one.
            mSharedPreferencesUtil.put("receiverId", newReceiver);
            mSharedPreferencesUtil.put("warehouse", warehouseCode);
            ChooseAddress chooseAddress = new ChooseAddress();
            chooseAddress.setPlaceName(memberAddress.getPlaceName());
            chooseAddress.setLat(memberAddress.getLat());
            chooseAddress.setLng(memberAddress.getLng());
            chooseAddress.setCity(memberAddress.getCity());
            chooseAddress.setStoreSuperMarket(superMarketStore);
            chooseAddress.setStoreTakeOut(takeOutStore);
            StoreItem storeItem = new StoreItem();
            storeItem.setSupermarketStores(memberAddress.getSupermarketStores());
            storeItem.setTakeOutStore(takeOutStore);
            chooseAddress.setStoreItem(storeItem);
            chooseAddress.setLocateSuccess(true);
            if (dbManager.getCity(memberAddress.getCity()) != null){
                chooseAddress.setAreaId(cityId);
            }
            SharedPreferencesUtil.getInstance().putChooseAddress(mContext,chooseAddress);
            // 60004 returns whether the receiver changed plus the mobile number, 60005 returns the
            // new id as a string, and 60010 returns RESULT_OK with no data.
            if (60004 == flags) {
                Intent intent = new Intent();
                intent.putExtra("isChangeReceiver", isChangeReceiver);
                intent.putExtra("mobile", memberAddress.getMobile());
                setResult(RESULT_OK, intent);
            } else if (60005 == flags) {
                mSharedPreferencesUtil.put("receiverId", newReceiver);
                Intent intent = new Intent();
                intent.putExtra("receiverId", String.valueOf(newReceiver));
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    /**
     * 获取商超店铺
     */
    private StoreSuperMarket getSuperMarketStore(List<StoreSuperMarket> storeSuperMarketList) {
        // Null, empty and no-selected-store lists all give null; otherwise the first store flagged
        // selected wins.
        if (storeSuperMarketList == null || storeSuperMarketList.size() <= 0) {
            return null;
        }
        for (int i = 0; i < storeSuperMarketList.size(); i++) {
            StoreSuperMarket storeSuperMarket = storeSuperMarketList.get(i);
            if (storeSuperMarket.isSelected()) {
                return storeSuperMarket;
            }
        }
        return null;
    }

    /**
     * Package-private so the view binding in this package can call it for the back and add
     * buttons; adding passes flag 30002 and no address id.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                addOrEditAddress(30002, null);
                break;
        }
    }

    /**
     * Without a network nothing is requested and no loading state is shown, so the list keeps
     * whatever it held.
     */
    private void getMyAddress() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getMyAddress(CoreApplication.getSyMemberId(), warehouse, merchantCode, orderConfirmTrade);
        }
    }

    @Override
    public void showMemberAddress(List<MemberAddress> memberAddresses) {
        // A null or empty list shows the empty view instead of the list.
        if (null != memberAddresses && memberAddresses.size() > 0) {
            // receiverId is only set in selection mode, so the stored receiver is checked only
            // there.
            if (!TextUtils.isEmpty(receiverId)){
                //若收货地址列表包含之前保存的收货地址，则不处理;
                // 否则清空之前设置的收件人
                long oldReceiver = (Long) mSharedPreferencesUtil.get("receiverId", 0L);
                if(!containsReceiverId(memberAddresses,oldReceiver)){
                    // Resetting to 0 makes the next 60004 pick count as a receiver change, and
                    // CartFragment.changeAddress is raised alongside it.
                    mSharedPreferencesUtil.put("receiverId", 0L);
                    CartFragment.changeAddress = true;
                }
            }
            layoutNoAddress.setVisibility(View.GONE);
            rvMyAddress.setVisibility(View.VISIBLE);
            myAddressAdapter.setNewData(memberAddresses);
        } else {
            showNoDataView();
        }
    }

    /**
     * 列表是否包含指定的收货地址
     **/
    private boolean containsReceiverId(List<MemberAddress> lists, long receiverid) {
        // Ids of 0 or below mean no stored receiver and never match; otherwise a linear scan
        // returns true on the first equal id.
        if (receiverid <= 0)
            return false;
        boolean has = false;
        for (int i = 0; i < lists.size(); i++) {
            if (receiverid == lists.get(i).getId())
                return true;
        }
        return has;
    }

    private void clearViews() {
        rvMyAddress.setVisibility(View.GONE);
        layoutNoAddress.setVisibility(View.GONE);
    }

    public void showNoDataView() {
        clearViews();
        layoutNoAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // While the progress layout is not showing content it displays its own loading state; once
        // content is shown, later loads use a dialog so the list stays visible.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        } else {
            MyUtil.showLoadDialog(mContext);
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        } else {
            MyUtil.clearLoadDialog();
        }
    }

    @Override
    public void showError(String msg) {
        // The dialog is cleared in case loading started from the content state; the retry action
        // reloads only when a network is available.
        MyUtil.clearLoadDialog();
        layoutProgress.showError(v -> {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                getMyAddress();
            }
        });
    }


    private void addOrEditAddress(int flag, String addressId) {
        Intent intent = new Intent(this, AddOrEditAddressActivity.class);
        if (!TextUtils.isEmpty(addressId)) {
            intent.putExtra("addressId", addressId);
        }
        intent.putExtra("flag", flag);
        startActivityForResult(intent, flag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whether from adding or editing, reloads the list; other results leave it
        // as it is.
        if (resultCode == RESULT_OK) {
            getMyAddress();
        }
    }
}
