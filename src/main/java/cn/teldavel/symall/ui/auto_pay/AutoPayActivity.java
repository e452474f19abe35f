/*
 * Runs the in-store self-checkout entry screen. It shows four instruction steps, finds the device
 * with the Baidu location SDK and asks the presenter for the default store at those coordinates.
 * It then matches that store against the one saved under the "store" preference and the app-wide
 * store id. Location flows from onStart through checkPermission and startLocation to getData, then
 * to showWarehouse, and from there to saveWarehouse, checkStoreCart/showHint or changeWareHouse,
 * with changeStore and changeStoreSuccessful closing the loop. The coupon path runs
 * useCouponCondition, getWarehouseList, showWarehouseList and changeWareHouseByCoupon. The flags
 * isHanded, locateSuccess, isUseCoupon and isScan carry state between these asynchronous callbacks
 * and choose each branch.
 */
package cn.teldavel.symall.ui.auto_pay;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.AppConstant;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.address.entity.LocateInfo;
import cn.teldavel.symall.ui.auto_pay.adapter.AutoPayStepAdapter;
import cn.teldavel.symall.ui.auto_pay.entity.AutoCart;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayStep;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayWarehouse;
import cn.teldavel.symall.ui.auto_pay.frg.coupon_got.CouponGotFragment;
import cn.teldavel.symall.ui.auto_pay.scan.AutoPayCaptureActivity;
import cn.teldavel.symall.ui.auto_pay.shopping_cart.ShoppingCartActivity;
import cn.teldavel.symall.ui.auto_pay.warehouse.ChoseWareHouseActivity;
import cn.teldavel.symall.ui.order.list.OrderListActivity;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.utils.location.LocationUtil;
import cn.teldavel.symall.utils.permission.PermissionCallBack;
import cn.teldavel.symall.utils.permission.PermissionUtil;
import cn.teldavel.symall.view.SyCommonDialog;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.tbruyelle.rxpermissions.Permission;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @描述: 超市现场购.
 */
public class AutoPayActivity extends BaseActivity<AutoPayPresenter> implements AutoPayContract.IAutoPayView {

    /**
     * Request code for the store picker; onActivityResult acts only on results carrying this code.
     */
    private static final int REQUEST_CODE = 6001;

    /**
     * True after a usable location fix, or when the store was chosen by hand. onStart skips
     * re-locating while it is true, and it is passed to the store picker.
     */
    private boolean locateSuccess;
    private LocationClient mLocationClient;
    /**
     * Coordinates formatted with at most two decimals; they stay null until the first successful
     * fix.
     */
    private String latitude;
    private String longitude;
    private AutoPayStepAdapter autoPayStepAdapter;
    @BindView(R.id.rv_auto_pay_steps)
    RecyclerView rvAutoPaySteps;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Inflated once and reused as the content of every PopupWindow that showPopupWindow creates.
     */
    private View popUpView;
    private LinearLayout llGetCoupon;
    private LinearLayout llOrder;
    private PopupWindow mPopUpWindow;
    @BindView(R.id.tv_location_msg)
    TextView tvLocationMsg;
    /**
     * Target store for the pending switch. showHint and changeStoreSuccessful read this field
     * rather than a parameter, so each caller sets it before the presenter answers.
     */
    private AutoPayWarehouse autoPayWarehouse;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    /**
     * Holds the confirmation dialog currently shown, so onStop can dismiss it.
     */
    private Dialog dialog;
    private boolean isScan;//是否是点击了扫一扫
    private boolean isHanded;//是否手动给切换了门店
    private boolean isUseCoupon; // 是否来自一键领取优惠券的
    private CouponGotFragment couponGotFragment;
    /**
     * Store ids the coupon is valid for. showWarehouseList reads it to pick the store to offer.
     */
    private List<String> midList;
    private String couponMidName;
    /**
     * Store id or comma-separated ids taken from the launching intent. When it is empty, coupon
     * handling does nothing.
     */
    private String couponMid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_pay;
    }

    @Override
    protected AutoPayPresenter getPresenter() {
        return new AutoPayPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // Every flag starts false on creation; mLocationClient is created later, on each
        // startLocation.
        isScan = false;
        isHanded = false;
        isUseCoupon = false;
        mLocationClient = null;
        popUpView = LayoutInflater.from(this).inflate(R.layout.auto_pay_pop_up_window, null);
        llGetCoupon = (LinearLayout) popUpView.findViewById(R.id.ll_get_coupon);
        llOrder = (LinearLayout) popUpView.findViewById(R.id.ll_order);
        if (autoPayStepAdapter == null) {
            autoPayStepAdapter = new AutoPayStepAdapter(addStepData());
        }
        rvAutoPaySteps.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAutoPaySteps.setAdapter(autoPayStepAdapter);
        // Replaces the adapter's data with a freshly built copy of the same four steps.
        autoPayStepAdapter.setNewData(addStepData());
        if (getIntent() != null) {
            // Coupon mode is enabled only by the "isUseCoupon" extra or by setUseCoupon. onStop
            // turns it off again.
            isUseCoupon = getIntent().getBooleanExtra("isUseCoupon", false);
            if (getIntent().hasExtra("autoPayWarehouse")) {
                // The passed warehouse supplies only the coupon's store name and mid here; it does
                // not become the selected store.
                AutoPayWarehouse autoPayWarehouse = (AutoPayWarehouse) getIntent().getSerializableExtra("autoPayWarehouse");
                couponMidName = autoPayWarehouse.getName();
                couponMid = autoPayWarehouse.getMid();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Three cases. If the store is not hand-picked and there is no fix, start locating. If
        // there is a fix, refresh the label from preferences. If the store is hand-picked, treat
        // the screen as located so the chosen store is not replaced by a new fix.
        if (!isHanded) {
            if (!locateSuccess) {
                checkPermission();
            } else {
                setStoreName();
                if (isUseCoupon) {
                    useCouponCondition();
                }
            }
        } else {
            locateSuccess = true;
            if (isUseCoupon) {
                useCouponCondition();
            }
        }
        // The static flag shows a coupon fragment was opened earlier; once a member id exists it
        // is dismissed and rebuilt as a new instance.
        if (CouponGotFragment.isShowing && !TextUtils.isEmpty(CoreApplication.getSyMemberId())) {
            closeFragment();
            showCoupons();
        }
    }

    //获取自动购物车
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a cart is created as soon as none is recorded.
        getAutoCart();
    }

    //获取自动购物车
    private void getAutoCart() {
        // Requests a temporary cart only when no cart id is held and the network is up; the result
        // arrives in showAutoCart.
        if (TextUtils.isEmpty(CoreApplication.getAutoCartId()) && NetWorkUtil.isNetworkAvailable(mContext, false)) {
            mPresenter.createTempCart(CoreApplication.getSyMemberId());
        }
    }

    //检查定位权限
    public void checkPermission() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {//有网路时，获取定位信息
            // API 23 and above need the location permission granted at runtime before the client
            // starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)//Android6.0以后有单独的获得定位权限
                checkLocationPermission();
            else
                startLocation();//开始定位
        } else {
            // Without network no location is attempted, and the screen counts as not located.
            locateSuccess = false;
        }
    }

    //检查定位权限
    private void checkLocationPermission() {
        PermissionUtil.getInstance(mContext, new PermissionCallBack() {
            @Override
            public void onPermissionResult(Permission currentPermission) {

            }

            @Override
            public void onPermissionResult(boolean isSuccess) {
                // The outcome is also stored in the shared AppConstant flag for other screens.
                AppConstant.isLocationPermissionGranted = isSuccess;
                if (isSuccess) {
                    startLocation();
                } else {
                    locateFailed();
                }
            }
        });
        // Requests fine and coarse location together; the boolean callback above receives the
        // combined result.
        PermissionUtil.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    //开始定位
    private void startLocation() {

        // Creates a new client on each call. The listener stops it after its first callback, so
        // each start yields one fix at most.
        mLocationClient = new LocationUtil().getLocationClient(mContext, null);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Only GPS, network and offline fix types count as success; any other type is
                // handled as a failure.
                if (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                        || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                        || bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                    locateSuccess = true;

                    // "0.##" keeps up to two decimals and drops trailing zeros, so 31.23456
                    // becomes "31.23" and 121.50 becomes "121.5".
                    DecimalFormat df = new DecimalFormat("0.##");
                    latitude = df.format(bdLocation.getLatitude());
                    longitude = df.format(bdLocation.getLongitude());
                    LocateInfo locateInfo = new LocateInfo();
                    locateInfo.setLat(String.valueOf(latitude));
                    locateInfo.setLng(String.valueOf(longitude));
                    // Caches the coordinates as JSON under "locateInfo"; getWarehouseList reads
                    // them back for the coupon store search.
                    SharedPreferencesUtil.put("locateInfo", FastJsonUtil.toJSONString(locateInfo));
                    getData(latitude, longitude);
                } else {
                    locateFailed();
                }
                // Stops the client after both success and failure, so no further updates arrive.
                mLocationClient.stop();
            }
        });
        mLocationClient.start();

    }

    // 定位失败
    private void locateFailed(){
        // The failure message is shown first and hidden again only when the user already picked a
        // store by hand.
        tvLocationMsg.setVisibility(View.VISIBLE);
        if (isHanded) {
            locateSuccess = true;
            tvLocationMsg.setVisibility(View.GONE);
        } else {
            locateSuccess = false;
            setStoreName();
        }
        // In coupon mode, isHanded() checks for any saved store in preferences, unlike the field
        // of the same name. If one is saved, it is shown and the coupon check runs; otherwise the
        // default store is requested with coordinates "0","0".
        if (isUseCoupon){
            if (isHanded()) {
                setStoreName();
                useCouponCondition();
            }else {
                getData("0", "0");
            }
        }
    }

    //使用优惠券的处理判断
    private void useCouponCondition() {
        if (TextUtils.isEmpty(couponMid))
            return;
        String storeId = CoreApplication.getStoreId();
        //多门店
        if (couponMid.contains(",")) {
            midList = getMidList(couponMid);
            if (midList != null && midList.size() > 0) {
                //不包含当前门店
                if (!midList.contains(storeId)) {
                    getWarehouseList();
                }
            }
        } else {//单门店
            // Single store: already in it means nothing to do; otherwise the id joins midList and
            // the store list is fetched.
            if (couponMid.equals(storeId)) {
                return;
            }
            if (midList == null) {
                midList = new ArrayList<>();
            }
            midList.add(couponMid);
            getWarehouseList();
        }
    }

    /**
     * @描述: 获取门店mid集合
     */
    private List<String> getMidList(String mid) {
        if (TextUtils.isEmpty(mid))
            return null;
        // Arrays.asList returns a fixed-size list backed by the split array. split drops trailing
        // empty pieces, so "12,34," gives two ids.
        return Arrays.asList(mid.split(","));
    }

    /**
     * @描述: 获取门店列表
     */
    private void getWarehouseList() {
        String lat = "";
        String lng = "";
        String locateStr = SharedPreferencesUtil.getString("locateInfo");
        LocateInfo locateInfo = FastJsonUtil.toBean(locateStr, LocateInfo.class);
        // Uses the cached coordinates, not a fresh fix. Without network or a cached location, no
        // request is sent and no dialog appears.
        if (NetWorkUtil.isNetworkAvailable(mContext) && locateInfo != null) {
            lat = locateInfo.getLat();
            lng = locateInfo.getLng();
            mPresenter.getStoreList(lat, lng);
        }
    }

    //获取门店集合
    @Override
    public void showWarehouseList(List<AutoPayWarehouse> autoPayWarehouses) {
        // Receives the result of getStoreList; when no store can be chosen, no dialog is shown.
        AutoPayWarehouse warehouse = getNearestWarehouse(autoPayWarehouses, midList);
        if (warehouse == null)
            return;
        changeWareHouseByCoupon(warehouse);
    }

    /**
     * @描述: 使用优惠券，获取最近的门店
     */
    private AutoPayWarehouse getNearestWarehouse(List<AutoPayWarehouse> storeList, List<String> midList) {
        // Takes the first store, in the order delivered, whose mid is in midList, and falls back
        // to the first store. With stores [A(1), B(2)] and midList ["2"], it returns B; with
        // ["9"], it returns A. It returns null if either list is null or empty.
        AutoPayWarehouse store = null;
        if (storeList != null && storeList.size() > 0 && midList != null && midList.size() > 0) {
            for (int i = 0; i < storeList.size(); i++) {
                AutoPayWarehouse item = storeList.get(i);
                if (midList.contains(item.getMid())) {
                    store = item;
                    break;
                }
            }
            if (store == null)
                store = storeList.get(0);
        }
        return store;
    }

    //调用接口获取最近的超市
    private void getData(String latitude, String longitude) {

        // The reply arrives in showWarehouse; without network, nothing happens.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getDefaultStore(latitude, longitude);
        }
    }

    /**
     * A failed switch changes nothing on this screen, so the label and saved store stay as they
     * were.
     */
    @Override
    public void changeStoreFailed() {
    }

    //获取最近门店成功
    @Override
    public void showWarehouse(AutoPayWarehouse autoPayWarehouse) {
        // Outside coupon mode, compares the fetched mid with the current store id. Saved A,
        // fetched B and not hand-picked asks the presenter about the cart; hand-picked shows the
        // switch dialog directly; equal ids just save. When no store id exists, the fetched store
        // is saved at once.
        if (!isUseCoupon) {
            this.autoPayWarehouse = autoPayWarehouse;
            String mid = autoPayWarehouse.getMid();
            String storeId = CoreApplication.getStoreId();

            if (!TextUtils.isEmpty(storeId)) {//门店Id存在
                if (isHanded) {
                    if (!mid.equals(storeId)) {
                        changeWareHouse(autoPayWarehouse);
                    }
                    //重新定位成功
                } else {
                    if (!mid.equals(storeId)) {
                        checkStoreCart();
                    } else {
                        saveWarehouse(autoPayWarehouse);
                    }
                }
                // Clears the hand-picked mark so the next onStart locates again.
                isHanded = false;
            } else {//门店Id不存在
                saveWarehouse(autoPayWarehouse);
            }
        } else {
            // In coupon mode the fetched store is always saved before the coupon check, which may
            // then offer another store.
            saveWarehouse(autoPayWarehouse);
            //获取门店集合
            useCouponCondition();
        }
    }

    /**
     * @描述: 切换门店
     */
    private void changeWareHouse(AutoPayWarehouse autoPayWarehouse) {
        // The current name comes from CoreApplication and may be null. Declining only restores the
        // label from preferences; confirming sends the change request.
        String warehouse = autoPayWarehouse.getName();
        String currentWarehouseName = null;
        AutoPayWarehouse currentWareHouse = CoreApplication.getAutoPayWarehouse();
        if (currentWareHouse != null) {
            currentWarehouseName = currentWareHouse.getName();
        }
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setContent("当前定位门店'" + warehouse + "'与选择门店'" + currentWarehouseName + "'不一致,切换门店将清空您的购物车!");
        builder.setNegativeButton("不切换", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setStoreName();
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定切换", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                changeStore(autoPayWarehouse);
                dialog.dismiss();
            }
        });
        // Kept in the field so onStop can dismiss it and a second dialog is not shown over it.
        dialog = builder.create();
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    //检查门店购物车
    private void checkStoreCart() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Asks whether the cart for the current store holds goods; the answer arrives in
            // showHint.
            mPresenter.checkStoreCart(CoreApplication.getSyMemberId(), CoreApplication.getAutoCartId(), CoreApplication.getStoreId());
        }
    }

    //切换门店提示
    @Override
    public void showHint(boolean needChangeWareHouse) {
        //购物车里有商品，弹出切换门店的Dialog
        if (needChangeWareHouse) {
            // Uses the store saved in the field by showWarehouse, because showHint gets only a
            // boolean.
            changeWareHouse(autoPayWarehouse);
        }else {
            //购物车没有商品，切换门店
            changeStore(autoPayWarehouse);
        }
    }

    //切换门店
    private void changeStore(AutoPayWarehouse autoPayWarehouse) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Moves the cart to the target mid. On success the presenter calls
            // changeStoreSuccessful, which saves the field, not this parameter.
            mPresenter.changeStore(CoreApplication.getSyMemberId(), CoreApplication.getAutoCartId(), autoPayWarehouse.getMid());
        }
    }

    //切换门店成功
    @Override
    public void changeStoreSuccessful() {
        // Persists whichever store the field holds at the time the reply arrives.
        saveWarehouse(autoPayWarehouse);
    }

    //使用优惠券，切换门店
    private void changeWareHouseByCoupon(final AutoPayWarehouse warehouse) {
        String warehouseName = warehouse.getName();
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        // Offers the store chosen by getNearestWarehouse. Declining keeps the current store and
        // only closes the dialog.
        builder.setContent("当前门店不能使用此优惠券,是否切换到'" + warehouseName + "'?");
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Accepting marks the store as hand-picked, so the next onStart does not re-locate
                // and replace it. The store is saved locally and the cart is moved to it with a
                // changeStore request.
                isHanded = true;
                autoPayWarehouse = warehouse;
                changeStore(warehouse);
                saveWarehouse(warehouse);
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    private boolean isHanded() {
        // True whenever "store" parses to a warehouse, whether it was located or picked by hand.
        String storeStr = SharedPreferencesUtil.getString("store");
        AutoPayWarehouse warehouse = FastJsonUtil.toBean(storeStr, AutoPayWarehouse.class);
        if (warehouse == null)
            return false;
        else
            return true;
    }

    //设置本地保存的门店名称
    private void setStoreName() {
        String storeStr = SharedPreferencesUtil.getString("store");
        // Falls back to the placeholder text when nothing is saved, the JSON does not parse, or
        // the name is empty.
        if (!TextUtils.isEmpty(storeStr)) {
            AutoPayWarehouse warehouse = FastJsonUtil.toBean(storeStr, AutoPayWarehouse.class);
            String name = null;
            if (warehouse != null) {
                name = warehouse.getName();
            }
            if (TextUtils.isEmpty(name))
                tvWarehouse.setText("请选择门店");
            else
                tvWarehouse.setText(name);
        } else {
            tvWarehouse.setText("请选择门店");
        }
    }

    //保存门店信息至本地
    private void saveWarehouse(AutoPayWarehouse autoPayWarehouse) {
        // Hides the location-failure message, updates the label and writes the JSON that
        // setStoreName and isHanded() read.
        tvLocationMsg.setVisibility(View.GONE);
        tvWarehouse.setText(autoPayWarehouse.getName());
        SharedPreferencesUtil.put("store", FastJsonUtil.toJSONString(autoPayWarehouse));
    }

    //获得自动购物车实例
    @Override
    public void showAutoCart(AutoCart autoCart) {
        saveAutoCart(autoCart);
        // A scan tap that had to wait for cart creation opens the scanner now; the flag is cleared
        // so later cart replies do not reopen it.
        if (isScan) {
            gotoCaptureActivity();
            isScan = false;
        }
    }

    private void saveAutoCart(AutoCart autoCart) {
        if (autoCart != null && autoCart != null) {
            // The id is kept both on CoreApplication and in preferences under "autoCartId".
            CoreApplication.autoCartId = String.valueOf(autoCart.getId());
            SharedPreferencesUtil.put("autoCartId", String.valueOf(autoCart.getId()));
        }

    }

    //进入二维码扫描界面
    private void gotoCaptureActivity() {
        Intent intent = new Intent(mContext, AutoPayCaptureActivity.class);
        // Marks the scanner as opened from this screen through the "from" extra.
        intent.putExtra("from", true);
        startActivity(intent);
    }

    private List<AutoPayStep> addStepData() {
        // The order of adds is the display order of the four steps.
        List<AutoPayStep> stepData = new ArrayList<>();
        AutoPayStep firstStep = new AutoPayStep();
        firstStep.setStepCount("第1步");
        firstStep.setImageId(R.drawable.auto_pay_supermarket);
        firstStep.setStepDescribe("超市现场使用");
        AutoPayStep secondStep = new AutoPayStep();
        secondStep.setStepCount("第2步");
        secondStep.setImageId(R.drawable.auto_pay_scanner);
        secondStep.setStepDescribe("扫商品条形码购买");
        AutoPayStep ThirdStep = new AutoPayStep();
        ThirdStep.setStepCount("第3步");
        ThirdStep.setImageId(R.drawable.auto_pay_money);
        ThirdStep.setStepDescribe("在线支付获取二维码");
        AutoPayStep FourthStep = new AutoPayStep();
        FourthStep.setStepCount("第4步");
        FourthStep.setImageId(R.drawable.auto_pay_passageway);
        FourthStep.setStepDescribe("专用通道凭二维码出超市");

        stepData.add(firstStep);
        stepData.add(secondStep);
        stepData.add(ThirdStep);
        stepData.add(FourthStep);

        return stepData;
    }

    /**
     * Lets another component switch on coupon mode; a null Boolean throws NullPointerException on
     * unboxing.
     */
    public void setUseCoupon(Boolean useCoupon){
        isUseCoupon = useCoupon;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen ends coupon mode and dismisses any open dialog, so it is not left
        // attached to a hidden window.
        isUseCoupon = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @OnClick({R.id.iv_cart, R.id.iv_back, R.id.layout_scan, R.id.iv_more, R.id.tv_warehouse, R.id.tv_ticket, R.id.tv_order})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cart:
                // Without a cart id the cart tap does nothing; a missing store id shows a toast
                // instead.
                if (!CoreApplication.isLogin(mContext))
                    return;
                if (!TextUtils.isEmpty(CoreApplication.getStoreId())) {
                    if (!TextUtils.isEmpty(CoreApplication.getAutoCartId())) {
                        Intent intent = new Intent(mContext, ShoppingCartActivity.class);
                        startActivity(intent);
                    }
                } else {
                    MyUtil.showToast("请开启定位或者手动选择门店");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_scan:
                if (!CoreApplication.isLogin(mContext))
                    return;
                if (!TextUtils.isEmpty(CoreApplication.getStoreId())) {
                    // Without a cart, the scan request is remembered in isScan and a cart is
                    // created; showAutoCart then opens the scanner. Without network, the tap does
                    // nothing.
                    if (TextUtils.isEmpty(CoreApplication.getAutoCartId())) {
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
            case R.id.iv_more:
                showPopupWindow(ivMore);
                break;
            case R.id.tv_warehouse:
                // Opens the picker when a cart id exists or the label has any text, passing
                // coordinates only after a fix. Otherwise it requests the default store with the
                // current coordinates, which stay null before any fix.
                if (!TextUtils.isEmpty(CoreApplication.getAutoCartId()) || !TextUtils.isEmpty(tvWarehouse.getText().toString())) {
                    Intent intent = new Intent(mContext, ChoseWareHouseActivity.class);
                    intent.putExtra("locateSuccess", locateSuccess);
                    if (locateSuccess) {
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                    }
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    getData(latitude, longitude);
                }
                break;
            case R.id.tv_ticket:
                showTicketFragment();
                break;
            case R.id.tv_order:
                goOrder();
                break;
        }
    }

    /**
     * @参数: [view]
     * @返回值: void
     * @描述: 添加弹出框
     */
    private void showPopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        mPopUpWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopUpWindow.setTouchable(true);
        // Returning false lets every touch reach the popup's own views as usual.
        mPopUpWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // A background drawable together with outside-touchable lets a tap outside the window
        // close it.
        mPopUpWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopUpWindow.setFocusable(true);
        mPopUpWindow.setOutsideTouchable(true);

        // 设置好参数之后再show
        mPopUpWindow.showAsDropDown(view);
        mPopUpWindow.update();
        // Both entries need login; the window is dismissed only after the target opens.
        llGetCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CoreApplication.isLogin(mContext)) {
                    return;
                }
                showTicketFragment();
                dismissPopUpWindow();
            }
        });
        llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CoreApplication.isLogin(mContext)) {
                    return;
                }
                goOrder();
                dismissPopUpWindow();
            }
        });

    }


    /**
     * @描述: 消失弹出框
     */
    private void dismissPopUpWindow() {
        if (mPopUpWindow != null) {
            mPopUpWindow.dismiss();
        }
    }

    private void goOrder() {
        // Needs both login and network; opens the order list with type "self" and status "all".
        if (CoreApplication.isLogin(mContext) && NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, OrderListActivity.class);
            intent.putExtra("order_list_type", "self");
            intent.putExtra("order_status", "all");
            startActivity(intent);
        }
    }

    private void showTicketFragment() {
        // Coupons need a selected store id. The static isShowing flag lets onStart rebuild the
        // fragment later.
        if (!TextUtils.isEmpty(CoreApplication.getStoreId())) {
            showCoupons();
            CouponGotFragment.isShowing = true;
        } else {
            MyUtil.showToast("请开启定位或者手动选择门店");
        }
    }

    //展示优惠券
    private void showCoupons() {
        // A new fragment instance is shown each time under the tag "CouponGotFragment".
        couponGotFragment = new CouponGotFragment();
        couponGotFragment.show(getSupportFragmentManager(), "CouponGotFragment");
    }

    private void closeFragment() {
        // Dismisses only a fragment that is visible; a null or hidden one is left alone.
        if (couponGotFragment != null && couponGotFragment.isVisible()) {
            couponGotFragment.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the store in the "warehouse" extra. The change request goes out
        // directly, without the network check that changeStore does. The store is saved locally
        // and marked hand-picked, so onStart keeps it instead of re-locating.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            AutoPayWarehouse autoPayWarehouse = (AutoPayWarehouse) data.getSerializableExtra("warehouse");
            mPresenter.changeStore(CoreApplication.getSyMemberId(), CoreApplication.getAutoCartId(), autoPayWarehouse.getMid());
            this.autoPayWarehouse = autoPayWarehouse;
            saveWarehouse(autoPayWarehouse);
            isHanded = true;
            tvLocationMsg.setVisibility(View.GONE);
        }
    }

    /**
     * The loading, content and error callbacks are empty, so presenter progress and error messages
     * have no visible effect here.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError(String msg) {
    }
}
