/*
 * Lets the user pick a nearby store: the screen loads a store list for a coordinate pair and
 * returns the chosen store to its caller as the "warehouse" extra. Coordinates come from the
 * launching intent. When the intent says locating has not succeeded, they come instead from a
 * one-shot Baidu location fix, taken in onStart after a network check and a permission check. A
 * failed fix still loads the list with "0","0" and shows the location notice. Picking a store asks
 * the presenter whether switching affects the cart, and showHint then either confirms through a
 * dialog or returns the store at once.
 */
package cn.teldavel.symall.ui.auto_pay.warehouse;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.AppConstant;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.address.entity.LocateInfo;
import cn.teldavel.symall.ui.auto_pay.adapter.AutoPayWarehouseAdapter;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayWarehouse;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.utils.location.LocationUtil;
import cn.teldavel.symall.utils.permission.PermissionCallBack;
import cn.teldavel.symall.utils.permission.PermissionUtil;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.CommonTopView;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.tbruyelle.rxpermissions.Permission;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 选择门店
 */
public class ChoseWareHouseActivity extends BaseActivity<WarehousePresenter> implements WarehouseContract.IWarehouseView {

    @BindView(R.id.view_top)
    CommonTopView viewTop;
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.tv_location_msg)
    TextView tvLocationMsg;
    @BindView(R.id.rv_nearby_warehouse)
    RecyclerView rvNearbyWarehouse;
    /**
     * Coordinates from the location fix, formatted to at most two decimals; they feed only the
     * request made right after the fix.
     */
    private String latitude, longitude;
    //定位客户端
    private LocationClient mLocationClient = null;
    //定位成功
    private boolean locateSuccess;
    /**
     * Coordinates passed in by the launching intent; the retry button in showError always reloads
     * with these, not with a later fix.
     */
    private String lat = null, lng = null;//原来的经纬度
    private boolean isCreate = false;
    private AutoPayWarehouseAdapter autoPayWarehouseAdapter;
    /**
     * Store picked in checkCurrentStore, held until showHint decides whether to confirm before
     * returning it.
     */
    private AutoPayWarehouse autoPayWarehouse;

    @Override
    protected WarehousePresenter getPresenter() {
        return new WarehousePresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auto_pay_chose_warehouse;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave lat and lng null and locateSuccess false, which sends onStart
            // into the locating path.
            lat = getIntent().getStringExtra("latitude");
            lng = getIntent().getStringExtra("longitude");
            locateSuccess = getIntent().getBooleanExtra("locateSuccess", false);
        }
        isCreate = true;
        if (autoPayWarehouseAdapter == null) {
            autoPayWarehouseAdapter = new AutoPayWarehouseAdapter(this);
        }
        rvNearbyWarehouse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvNearbyWarehouse.addItemDecoration(new MyItemDecoration(CoreApplication.getInstance(), 0, R.drawable.divider_efefef));
        rvNearbyWarehouse.setAdapter(autoPayWarehouseAdapter);
        rvNearbyWarehouse.setNestedScrollingEnabled(false);
        viewTop.setLeftCallBack(this::finish);
        // When the caller already had a fix, the list loads right away; otherwise loading waits
        // for the locating started in onStart.
        if (locateSuccess) {
            getData(lat, lng);
        }
        tvLocationMsg.setVisibility(locateSuccess ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStart() {
        // onStart runs on every return to the foreground, so locating is retried until one fix
        // succeeds; a success sets locateSuccess and stops further attempts.
        super.onStart();
        //未定位成功时才检查权限并定位
        if (!locateSuccess)
            checkPermission();
    }

    /**
     * Without a network nothing is loaded and the list stays as it is; the next onStart tries
     * again.
     */
    public void checkPermission() {
        //判断是否有网
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            locateSuccess = false;
            return;
        }
        // Runtime location permission is requested only from Android 6.0 (API 23) on; older
        // versions grant it at install, so locating starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //android6.0以上版本手机的权限管理
            checkLocationPermission();
        } else {
            startLocation();
        }
    }

    private void checkLocationPermission() {
        PermissionUtil.getInstance(mContext, new PermissionCallBack() {

            @Override
            public void onPermissionResult(boolean isLocationPermissionGranted) {
                // The outcome is also stored in the app-wide AppConstant flag; a denial loads the
                // list through locateFailed.
                AppConstant.isLocationPermissionGranted = isLocationPermissionGranted;
                if (isLocationPermissionGranted) {
                    startLocation();
                } else {
                    locateFailed();
                }
            }

            // The per-permission callback is left empty; only the combined result above drives
            // this screen.
            @Override
            public void onPermissionResult(Permission permission) {

            }
        });
        PermissionUtil.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    //开始定位
    private void startLocation() {
        LocationUtil locationUtil = new LocationUtil();
        // A new client is created on each call; the listener below stops it after its first
        // report, so each call handles one location result.
        mLocationClient = locationUtil.getLocationClient(mContext, null);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                //获取经纬度
                if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeOffLineLocation) {
                    // "0.##" keeps up to two decimals and drops trailing zeros, e.g. 31.23456
                    // gives "31.23" and 120.10 gives "120.1".
                    DecimalFormat df = new DecimalFormat("0.##");
                    latitude = df.format(location.getLatitude());
                    longitude = df.format(location.getLongitude());
                    LocateInfo locateInfo = new LocateInfo();
                    locateInfo.setLat(String.valueOf(latitude));
                    locateInfo.setLng(String.valueOf(longitude));
                    // The fix is cached as JSON under "locateInfo" in shared preferences.
                    SharedPreferencesUtil.put("locateInfo", JsonUtil.toJson(locateInfo));
                    // Setting this before loading keeps later onStart calls from locating again.
                    locateSuccess = true;
                    getData(latitude, longitude);
                } else {
                    // Any other location type counts as a failure.
                    locateFailed();
                }
                mLocationClient.stop();
            }
        });
        mLocationClient.start();
    }

    //定位失败，加载数据
    private void locateFailed() {
        tvLocationMsg.setVisibility(View.VISIBLE);
        // Loads the list with coordinates "0","0" while the notice tells the user locating failed.
        getData("0", "0");
    }

    //获取附近门店列表
    private void getData(String lat, String lng) {
        // Without a network the request is skipped silently, leaving the current view unchanged.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getStoreList(lat, lng);
        }
    }


    @Override
    public void showLoading() {
        // Once content is shown, later loads keep the list visible instead of covering it with the
        // spinner; a layout hidden with INVISIBLE is made visible again.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent())
            layoutProgress.showContent();
    }

    @Override
    public void showError(String msg) {
        // The message is not displayed; the error view only offers a retry, which reloads when a
        // network is available.
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetWorkUtil.isNetworkAvailable(mContext))
                    getData(lat, lng);
            }
        });
    }

    @Override
    public void showWarehouseList(List<AutoPayWarehouse> list) {
        autoPayWarehouseAdapter.setNewData(list);
    }

    /**
     * Remembers the picked store and asks the presenter about the current member, cart and store
     * ids from CoreApplication; the answer comes back through showHint. Nothing happens without a
     * network.
     */
    public void checkCurrentStore(AutoPayWarehouse autoPayWarehouse) {
        this.autoPayWarehouse = autoPayWarehouse;
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.checkStoreCart(CoreApplication.getSyMemberId(), CoreApplication.getAutoCartId(), CoreApplication.getStoreId());
        }
    }

    @Override
    public void showHint(boolean value) {
        // true means switching would empty the scanned cart, so the user must confirm; the dialog
        // cannot be dismissed by touching outside it.
        if (value) {
            SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
            builder.setContent("切换门店将清空您的购物车，您辛苦扫的宝贝都会没有了哦");
            builder.setNegativeButton("不切换", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确认切换", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming returns the store the same way setBackResult does.
                    Intent intent = new Intent();
                    intent.putExtra("warehouse", autoPayWarehouse);
                    setResult(RESULT_OK, intent);
                    finish();
                    dialog.dismiss();
                }
            });
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            setBackResult(autoPayWarehouse);
        }
    }

    /**
     * Returns the store to the caller under "warehouse" with RESULT_OK and closes the screen.
     */
    public void setBackResult(AutoPayWarehouse autoPayWarehouse) {
        Intent intent = new Intent();
        intent.putExtra("warehouse", autoPayWarehouse);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
