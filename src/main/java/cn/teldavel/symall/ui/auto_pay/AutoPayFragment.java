/*
 * Drives a self-checkout home screen: it shows a fixed four-step guide, works out which store the
 * user shops in, keeps a temporary cart id, and routes taps to the cart, scanner, coupon sheet,
 * order list and store picker. Store resolution starts in lazyLoadEveryTime. On first creation it
 * either asks for location permissions and takes a fix, or reads a cached position, and then asks
 * the presenter for the default store near those coordinates. The presenter answers through
 * showWarehouse, showHint, changeStoreSuccessful and showAutoCart. These compare the found store
 * with the store id in CoreApplication and may show a confirm dialog before switching, because
 * switching clears the cart. The flags isHanded, isCreate, isNeedLocate and isUseCoupon carry
 * state between these callbacks, and the chosen store is cached as JSON under the "store"
 * preference key.
 */
package cn.teldavel.symall.ui.auto_pay;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.AppConstant;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.address.entity.LocateInfo;
import cn.teldavel.symall.ui.auto_pay.adapter.AutoPayStepAdapter;
import cn.teldavel.symall.ui.auto_pay.entity.AutoCart;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayStep;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayWarehouse;
import cn.teldavel.symall.ui.auto_pay.frg.coupon_got.CouponGotFragment;
import cn.teldavel.symall.ui.auto_pay.scan.AutoPayCaptureActivity;
import cn.teldavel.symall.ui.auto_pay.shopping_cart.ShoppingCartActivity;
import cn.teldavel.symall.ui.auto_pay.warehouse.ChoseWareHouseActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.order.list.OrderListActivity;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.utils.location.LocationUtil;
import cn.teldavel.symall.utils.permission.PermissionCallBack;
import cn.teldavel.symall.utils.permission.PermissionEndCallBack;
import cn.teldavel.symall.utils.permission.PermissionUtil;
import cn.teldavel.symall.view.SyCommonDialog;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.tbruyelle.rxpermissions.Permission;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view side of AutoPayContract; the presenter built in getPresenter is reached
 * through mPresenter and reports back through the overridden view methods.
 */
public class AutoPayFragment extends BaseMVPFragment<AutoPayPresenter> implements AutoPayContract.IAutoPayView {

    @BindView(R.id.tv_location_msg)
    TextView tvLocationMsg;
    @BindView(R.id.rv_auto_pay_steps)
    RecyclerView rvAutoPaySteps;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;

    private AutoPayStepAdapter autoPayStepAdapter;
    /**
     * Request code for the store picker; onActivityResult acts only on a result with this code and
     * RESULT_OK.
     */
    private static final int REQUEST_CODE = 6001;
    private IndexActivity mIndexActivity;
    /**
     * Set when scan is tapped with no cart yet; showAutoCart then opens the scanner once the cart
     * exists and clears the flag.
     */
    private boolean isScan = false;
    //智能购物车相关
    private boolean isHanded = false;//是否为手动选择门店
    /**
     * True only from initEventAndData until the end of the next lazyLoadEveryTime, so the first
     * load takes the permission-or-cache branch.
     */
    private boolean isCreate = false;
    private AutoPayWarehouse autoPayWarehouse;
    private CouponGotFragment couponGotFragment;
    private FragmentManager childFragmentManager;
    /**
     * Lets onResume force the visible hint once; onStop sets it back to true for the next start.
     */
    private boolean isSetVisible = true;
    /**
     * Last store-switch dialog; onStop dismisses and drops it.
     */
    private Dialog dialog;
    //定位相关
    private boolean isNeedLocate = false;
    private boolean gpsLocateGranted = false;//gps定位权限
    private boolean netLocateGranted = false;//网络定位权限
    /**
     * Latitude and longitude stay 0 until a fix arrives. The warehouse tap can fall back to
     * getData with these values, which then sends "0" and "0".
     */
    private double latitude = 0d;//纬度
    private double longitude = 0d;//经度
    /**
     * A new client is created on each startLocation call, and its listener stops it after the
     * first callback.
     */
    private LocationClient mLocationClient = null;
    private boolean isUseCoupon = false;//是否携带优惠券条件
    private AutoPayWarehouse useCouponWareHouse;//携带优惠券门店信息

    @Override
    protected int getLayoutId() {
        return R.layout.auto_pay_home;
    }

    @Override
    protected AutoPayPresenter getPresenter() {
        return new AutoPayPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData() {
        // Marks the fragment as newly created and removes the cached "store" entry, so
        // setStoreName shows the placeholder until a store is saved in this run.
        super.initEventAndData();
        isCreate = true;
        // mIndexActivity stays null under any other host, and then the onResume visibility step
        // never runs.
        if (getActivity() != null && getActivity() instanceof IndexActivity) {
            mIndexActivity = (IndexActivity) getActivity();
        }
        SharedPreferencesUtil.remove("store");
        childFragmentManager = getChildFragmentManager();
        // The adapter is kept if this instance already has one; setNewData below reloads the same
        // four steps either way.
        if (autoPayStepAdapter == null) {
            autoPayStepAdapter = new AutoPayStepAdapter(addStepData());
        }
        rvAutoPaySteps.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAutoPaySteps.setAdapter(autoPayStepAdapter);

        autoPayStepAdapter.setNewData(addStepData());
    }

    @Override
    public void onResume() {
        super.onResume();
        //重复调用无影响
        getAutoCart();
        // An index of 2 from the host is checked before the visible hint is forced on resume.
        // isSetVisible limits this to once until onStop resets it.
        if (mIndexActivity != null && mIndexActivity.getLastIndex() == 2 && isSetVisible) {
            setUserVisibleHint(true);
            //调用过一次就不再调用了
            isSetVisible = false;
        }
    }


    /**
     * Chooses how to resolve the store on each load. For example, a first load without the
     * location permission flag runs checkLocationPermission. A later load after a failed fix, with
     * isNeedLocate true, locates again. A later load in coupon mode with no failure goes straight
     * to useCouponCondition. After a manual pick nothing is relocated and isNeedLocate is reset.
     */
    @Override
    protected void lazyLoadEveryTime() {
        if (!isHanded) {
            if (isCreate) {
                if (!AppConstant.isLocationPermissionGranted) {
                    checkLocationPermission();
                } else {
                    getStoreInfo();
                }

            } else {
                //定位失败后定位图标不显示，再次切换页面时定位一次
                if (isNeedLocate) {
                    checkLocationPermission();
                } else if (isUseCoupon) {
                    //携带优惠券信息转换门店
                    useCouponCondition();
                }
            }
        } else {
            //切换了门店重置标识
            isNeedLocate = false;
            if (isUseCoupon) {
                //携带优惠券信息转换门店
                useCouponCondition();
            }
        }

        // A coupon sheet marked open through the static flag is dismissed and shown anew, but only
        // while a member id is present.
        if (CouponGotFragment.isShowing && !TextUtils.isEmpty(CoreApplication.getSyMemberId())) {
            closeFragment();
            showCoupons();
        }
        //设置为False
        isCreate = false;
    }

    //读取缓存的定位信息获取门店
    private void getStoreInfo() {
        // Reads the position that startLocation cached as JSON strings; when fromJson yields null
        // the case is handled as a failed fix.
        String json = SharedPreferencesUtil.getString("locateInfo");
        LocateInfo locateInfo = JsonUtil.fromJson(json, LocateInfo.class);
        if (locateInfo != null) {
            isNeedLocate = false;
            // Uses the String overload, so the cached text is sent without rounding.
            getData(locateInfo.getLat(), locateInfo.getLng());
        } else {
            //定位失败没有缓存位置的情况
            locateFailed();
        }
    }

    private void checkLocationPermission() {
        // The per-permission callback is registered before the request so each result reaches the
        // two flags that callbackEnd reads.
        PermissionUtil.getInstance(mContext, new PermissionCallBack() {
            @Override
            public void onPermissionResult(Permission permission) {
                if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    gpsLocateGranted = permission.granted;
                }
                if (permission.name.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    netLocateGranted = permission.granted;
                }
            }

            @Override
            public void onPermissionResult(boolean granted) {

            }
        });
        PermissionUtil.requestEachPermission(new PermissionEndCallBack() {
            @Override
            public void callbackEnd() {
                // Locating starts only when both fine and coarse location were granted; denying
                // either one counts as a failed fix.
                if (netLocateGranted && gpsLocateGranted) {
                    startLocation();
                } else {
                    locateFailed();
                }
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Builds a fresh location client whose listener handles the first fix only and then stops the
     * client.
     */
    private void startLocation() {
        LocationUtil locationUtil = new LocationUtil();
        mLocationClient = locationUtil.getLocationClient(mContext, null);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                int locType = bdLocation.getLocType();
                if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation || locType == BDLocation.TypeOffLineLocation) {
                    //61:GPS定位结果;161:网络定位结果;66:离线定位结果
                    LocateInfo locateInfo = new LocateInfo();
                    locateInfo.setLat(String.valueOf(latitude));
                    locateInfo.setLng(String.valueOf(longitude));
                    // Only a usable fix is cached, so getStoreInfo later reuses the last good
                    // position.
                    SharedPreferencesUtil.put("locateInfo", JsonUtil.toJson(locateInfo));
                    isNeedLocate = false;
                    getData(latitude, longitude);
                } else {
                    locateFailed();
                }
                //定位回调后停止
                mLocationClient.stop();
            }
        });
        mLocationClient.start();
    }

    /**
     * Shows the location hint. Unless a store was picked by hand, it also marks that a later load
     * must relocate and shows the cached store name or the placeholder. In coupon mode the hint is
     * hidden again and the coupon store is applied instead.
     */
    private void locateFailed() {
        tvLocationMsg.setVisibility(View.VISIBLE);
        if (isHanded) {
            tvLocationMsg.setVisibility(View.GONE);
        } else {
            isNeedLocate = true;
            setStoreName();
        }
        if (isUseCoupon) {
            //携带优惠券条件定位失败,不显示定位图标
            tvLocationMsg.setVisibility(View.GONE);
            useCouponCondition();
        }
    }

    //智能购物车
    private void getData(Double latitude, Double longitude) {
        // Offline, nothing is requested and the label keeps its current text.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Keeps at most two decimals and drops trailing zeros; for example, 31.234567 becomes
            // "31.23" and 120.50 becomes "120.5".
            DecimalFormat decimalFormat = new DecimalFormat("0.##");
            String lat = decimalFormat.format(latitude);
            String lng = decimalFormat.format(longitude);
            mPresenter.getDefaultStore(lat, lng);
        }
    }

    //智能购物车
    private void getData(String lat, String lng) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getDefaultStore(lat, lng);
        }
    }

    /**
     * Requests a temporary cart only while no cart id is held. showAutoCart stores the new id,
     * after which calls return at once.
     */
    private void getAutoCart() {
        String autoCartId = CoreApplication.getAutoCartId();
        if (TextUtils.isEmpty(autoCartId)) {
            //不显示无网络提示
            if (NetWorkUtil.isNetworkAvailable(mContext, false)) {
                mPresenter.createTempCart(CoreApplication.getSyMemberId());
            }
        }
    }

    /**
     * Cart, scan and coupon taps need a store id and otherwise show a prompt to enable location or
     * pick a store. Orders need login and network.
     */
    @OnClick({R.id.tv_warehouse, R.id.iv_cart, R.id.tv_ticket, R.id.layout_scan, R.id.tv_order})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cart:
                if (!TextUtils.isEmpty(CoreApplication.getStoreId())) {
                    String autoCartId = CoreApplication.getAutoCartId();
                    // With a store but no cart id the tap does nothing.
                    if (!TextUtils.isEmpty(autoCartId))
                        startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
                } else {
                    MyUtil.showToast("请开启定位或者手动选择门店");
                }
                break;
            case R.id.layout_scan:
                if (!TextUtils.isEmpty(CoreApplication.getStoreId())) {
                    String autoCartId = CoreApplication.getAutoCartId();
                    // No cart yet: request one and let showAutoCart open the scanner when the cart
                    // arrives.
                    if (TextUtils.isEmpty(autoCartId)) {
                        if (NetWorkUtil.isNetworkAvailable(mContext)) {
                            isScan = true;
                            getAutoCart();
                        }
                    } else {
                        gotoCaptureActivity();
                    }
                } else {
                    MyUtil.showToast("请开启定位或者手动选择门店");
                }
                break;
            case R.id.tv_ticket:
                if (!TextUtils.isEmpty(CoreApplication.getStoreId())) {
                    showCoupons();
                    // The flag is set after showing so lazyLoadEveryTime can rebuild the sheet
                    // when the page loads again.
                    CouponGotFragment.isShowing = true;
                } else {
                    MyUtil.showToast("请开启定位或者手动选择门店");
                }
                break;
            case R.id.tv_order:
                goOrder();
                break;
            case R.id.tv_warehouse:
                String autoCartId = CoreApplication.getAutoCartId();
                String warehouseTxt = tvWarehouse.getText().toString();
                // The picker opens when either a cart id or any label text exists; with neither,
                // the default store is fetched again from the last coordinates.
                if (!TextUtils.isEmpty(autoCartId) || !TextUtils.isEmpty(warehouseTxt)) {
                    //门店照常切换
                    Intent intent = new Intent(getActivity(), ChoseWareHouseActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    //购物车和门店都为空时重新获取默认门店
                    getData(latitude, longitude);
                }
                break;
            default:
                break;
        }
    }

    private void goOrder() {
        // Logged out or offline, the tap does nothing here.
        if (CoreApplication.isLogin(mContext)) {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                Intent intent = new Intent(mContext, OrderListActivity.class);
                intent.putExtra("order_list_type", "self");
                intent.putExtra("order_status", "all");
                startActivity(intent);
            }
        }
    }

    private void gotoCaptureActivity() {
        Intent intent = new Intent(getActivity(), AutoPayCaptureActivity.class);
        intent.putExtra("from", true);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked store is sent to the server first and held in autoPayWarehouse so
        // changeStoreSuccessful can save and show it. isHanded keeps later loads from relocating
        // over the choice.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                AutoPayWarehouse store = (AutoPayWarehouse) data.getSerializableExtra("warehouse");
                mPresenter.changeStore(CoreApplication.getSyMemberId(), CoreApplication.getAutoCartId(), store.getMid());
                autoPayWarehouse = store;
                isHanded = true;
                tvLocationMsg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A new sheet is created on each call, so closeFragment reaches only the latest one.
     */
    private void showCoupons() {
        couponGotFragment = new CouponGotFragment();
        couponGotFragment.show(childFragmentManager, "CouponGotFragment");
    }

    private void closeFragment() {
        if (couponGotFragment != null && couponGotFragment.isVisible()) {
            couponGotFragment.dismiss();
        }
    }

    /**
     * Returns a new list of the four fixed guide steps in display order, each with a label, icon
     * and caption.
     */
    private List<AutoPayStep> addStepData() {
        List<AutoPayStep> autoPayStepList = new ArrayList<>();
        AutoPayStep step_1 = new AutoPayStep();
        step_1.setStepCount("第1步");
        step_1.setImageId(R.drawable.auto_pay_supermarket);
        step_1.setStepDescribe("超市现场使用");

        AutoPayStep step_2 = new AutoPayStep();
        step_2.setStepCount("第2步");
        step_2.setImageId(R.drawable.auto_pay_scanner);
        step_2.setStepDescribe("扫商品条形码购买");

        AutoPayStep step_3 = new AutoPayStep();
        step_3.setStepCount("第3步");
        step_3.setImageId(R.drawable.auto_pay_money);
        step_3.setStepDescribe("在线支付获取二维码");

        AutoPayStep step_4 = new AutoPayStep();
        step_4.setStepCount("第4步");
        step_4.setImageId(R.drawable.auto_pay_passageway);
        step_4.setStepDescribe("专用通道凭二维码出超市");

        autoPayStepList.add(step_1);
        autoPayStepList.add(step_2);
        autoPayStepList.add(step_3);
        autoPayStepList.add(step_4);
        return autoPayStepList;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(String errorMsg) {
        // Any presenter error falls back to the cached store name or the placeholder.
        setStoreName();
    }

    /**
     * A missing preference, a null parse result or an empty name all show the select-store
     * placeholder.
     */
    private void setStoreName() {
        String storeData = SharedPreferencesUtil.getString("store");
        if (!TextUtils.isEmpty(storeData)) {
            AutoPayWarehouse store = JsonUtil.fromJson(storeData, AutoPayWarehouse.class);
            String storeName = null;
            if (store != null) {
                storeName = store.getName();
            }
            if (TextUtils.isEmpty(storeName)) {
                tvWarehouse.setText("请选择门店");
            } else {
                tvWarehouse.setText(storeName);
            }
        } else {
            tvWarehouse.setText("请选择门店");
        }
    }

    /**
     * Relies on autoPayWarehouse being set before each changeStore call: by the picker result, by
     * showWarehouse, or by the coupon dialog.
     */
    @Override
    public void changeStoreSuccessful() {
        //更换配送门店成功,保存配送门店
        saveWarehouse(autoPayWarehouse);
    }

    @Override
    public void changeStoreFailed() {

    }

    /**
     * Receives the default store near the position. Outside coupon mode, with no store id held, it
     * is simply saved. After a manual pick, a different store prompts a dialog. After automatic
     * location, a different store is first checked against the cart through checkStoreCart, and an
     * equal one is just saved. In coupon mode the found store is saved and the coupon store then
     * applied.
     */
    @Override
    public void showWarehouse(AutoPayWarehouse autoPayWarehouse) {
        if (!isUseCoupon) {
            this.autoPayWarehouse = autoPayWarehouse;
            String mid = autoPayWarehouse.getMid();
            String storeId = CoreApplication.getStoreId();
            if (!TextUtils.isEmpty(storeId)) {
                if (isHanded) {
                    //手动选择门店
                    if (!mid.equals(storeId)) {
                        //门店不一致
                        changeWareHouse(autoPayWarehouse);
                    }
                } else {
                    //自动触发定位
                    if (!mid.equals(storeId)) {
                        //门店不一致，检测购物车
                        checkStoreCart();
                    } else {
                        //门店一致
                        //保存配送门店
                        saveWarehouse(autoPayWarehouse);
                    }
                }
                // Consumes the manual-pick state, so the next load follows the automatic branch.
                isHanded = false;
            } else {
                //保存配送门店
                saveWarehouse(autoPayWarehouse);
            }
        } else {
            //携带优惠券信息定位到门店
            //保存配送门店
            saveWarehouse(autoPayWarehouse);
            //携带优惠券信息转换门店
            useCouponCondition();
        }
    }

    /**
     * The presenter answers through showHint.
     */
    private void checkStoreCart() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.checkStoreCart(CoreApplication.getSyMemberId(), CoreApplication.getAutoCartId(), CoreApplication.getStoreId());
        }
    }

    @Override
    public void showWarehouseList(List<AutoPayWarehouse> autoPayWarehouses) {

    }

    @Override
    public void showHint(boolean isShowHint) {
        // True leads to the dialog warning that the cart will be cleared; false switches at once.
        if (isShowHint) {
            changeWareHouse(autoPayWarehouse);
        } else {
            changeStore(autoPayWarehouse);
        }
    }

    private void changeStore(AutoPayWarehouse autoPayWarehouse) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.changeStore(CoreApplication.getSyMemberId(), CoreApplication.getAutoCartId(), autoPayWarehouse.getMid());
        }
    }

    /**
     * Builds a dialog naming the found store and the held store. Declining restores the label from
     * the cache, and confirming sends the switch.
     */
    private void changeWareHouse(AutoPayWarehouse autoPayWarehouse) {
        String positionWarehouse = autoPayWarehouse.getName();
        AutoPayWarehouse warehouse = CoreApplication.getAutoPayWarehouse();
        String mall = null;
        if (warehouse != null) {
            mall = warehouse.getName();
        }
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setContent("当前定位门店'" + positionWarehouse + "'与选择门店'" + mall + "'不一致," + "切换门店将清空您的购物车!");

        builder.setNegativeButton("不切换", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                setStoreName();
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定切换", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                changeStore(autoPayWarehouse);
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        // Shown only while the fragment is visible, so an answer arriving in the background shows
        // no dialog.
        if (dialog != null && !dialog.isShowing() && isVisible()) {
            dialog.show();
        }
    }

    /**
     * Hides the location hint, shows the name and caches the store JSON that setStoreName reads
     * later.
     */
    private void saveWarehouse(AutoPayWarehouse autoPayWarehouse) {
        tvLocationMsg.setVisibility(View.GONE);
        tvWarehouse.setText(autoPayWarehouse.getName());
        SharedPreferencesUtil.put("store", JsonUtil.toJson(autoPayWarehouse));
    }

    @Override
    public void showAutoCart(AutoCart autoCart) {
        // The cart id is saved before the scanner opens, so the scan screen starts with a cart.
        saveAutoCart(autoCart);
        if (isScan) {
            // 购物车创建后跳转到扫描页
            gotoCaptureActivity();
            isScan = false;
        }
    }

    /**
     * Writes the id both to CoreApplication and to preferences; a null cart changes neither.
     */
    private void saveAutoCart(AutoCart autoCart) {
        if (autoCart != null) {
            CoreApplication.autoCartId = String.valueOf(autoCart.getId());
            SharedPreferencesUtil.put("autoCartId", String.valueOf(autoCart.getId()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MyUtil.clearLoadDialog();
        // Coupon mode ends on every pause, so another caller must set it again before the next
        // load for the coupon path to run.
        setUseCoupon(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Hides the fragment and resets isSetVisible so the next onResume can force visibility
        // again.
        setUserVisibleHint(false);
        isSetVisible = true;
    }

    public AutoPayWarehouse getUseCouponWareHouse() {
        return useCouponWareHouse;
    }

    public void setUseCouponWareHouse(AutoPayWarehouse useCouponWareHouse) {
        this.useCouponWareHouse = useCouponWareHouse;
    }

    public Boolean getUseCoupon() {
        return isUseCoupon;
    }

    /**
     * useCouponCondition reads useCouponWareHouse whenever this flag is true, so the warehouse is
     * set alongside it.
     */
    public void setUseCoupon(Boolean useCoupon) {
        isUseCoupon = useCoupon;
    }

    /**
     * With no store held, the coupon store is saved directly. With a different store the user is
     * asked, and with the same store nothing changes. In each case isHanded becomes true, so later
     * loads do not relocate over it.
     */
    private void useCouponCondition() {
        String storeId = CoreApplication.getStoreId();
        String useCouponMid = useCouponWareHouse.getMid();
        if (!TextUtils.isEmpty(storeId)) {
            if (!storeId.equals(useCouponMid)) {
                //弹框让客户选择
                changeWareHouseByCoupon(useCouponWareHouse);
            }
        } else {
            //保存配送门店
            saveWarehouse(useCouponWareHouse);
        }
        isHanded = true;
    }

    /**
     * Declining keeps the current store; confirming is handled like a picker result, through
     * changeStore and changeStoreSuccessful.
     */
    private void changeWareHouseByCoupon(AutoPayWarehouse autoPayWarehouse) {
        String title = autoPayWarehouse.getName();
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setContent("当前门店不能使用此优惠券," + "是否切换到'" + title + "'?");

        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The server switch is requested first. The current warehouse is kept so that
                // changeStoreSuccessful can save it for the label.
                AutoPayFragment.this.autoPayWarehouse = useCouponWareHouse;
                changeStore(useCouponWareHouse);
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        // Like changeWareHouse, the dialog is shown only while the fragment is visible.
        if (dialog != null && !dialog.isShowing() && isVisible()) {
            dialog.show();
        }
    }

}
