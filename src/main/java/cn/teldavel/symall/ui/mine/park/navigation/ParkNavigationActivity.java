/*
 * Lists parking lots near the user. After checking network and location permission, it starts a
 * Baidu LocationClient. The first usable fix stores lat and lng and asks the presenter for lots,
 * and showLotList renders them or shows a no-data panel instead. Tapping a row's child view opens
 * a MapNavigationFragment for that lot. Pull-to-refresh sets isRefresh and reruns the permission
 * check, and refreshSuccess or refreshFailed end the refresh only while that flag is set.
 */
package cn.teldavel.symall.ui.mine.park.navigation;

import android.Manifest;
import android.app.AlertDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.park.navigation.adapter.ParkLotAdapter;
import cn.teldavel.symall.ui.mine.park.navigation.entity.ParkLot;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.location.LocationUtil;
import cn.teldavel.symall.utils.map.MapNavigationFragment;
import cn.teldavel.symall.utils.permission.PermissionUtil;
import cn.teldavel.symall.utils.permission.RxPermissionGroupCallback;
import cn.teldavel.symall.widget.ProgressLayout;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ParkNavigationActivity extends BaseActivity<ParkNavigationPresenter>
        implements ParkNavigationContract.IParkNavigationView {

    ProgressLayout layoutProgress;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView rvParkLot;
    LinearLayout llParkONavigationNoData;
    TextView tvCarNoDataContent;

    /**
     * Created once in initDataAndEvent. Each passing permission check starts it, and the location
     * callback stops it after one result, so each load does one location round.
     */
    public LocationClient mLocationClient = null;

    /**
     * Until a usable fix arrives both stay null, and the retry paths (dialog cancel, error view)
     * send them unchanged.
     */
    private String lat;// 纬度
    private String lng; // 经度

    private ParkLotAdapter lotAdapter;
    private MapNavigationFragment navigationFragment;
    /**
     * True only during a pull-to-refresh, so the first load, which is not a pull, never calls
     * finishRefresh.
     */
    private boolean isRefresh = false;

    @Override
    protected ParkNavigationPresenter getPresenter() {
        return new ParkNavigationPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_park_navigation;
    }

    @Override
    protected int getStatusBarColor() {return R.color.white;}

    @Override
    protected boolean isUseBlackFontWithStatusBar() {return true;}

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        StatusBarUtil.setLightMode(mContext);
        StatusBarUtil.setTransparent(mContext);// 设置状态栏透明
        tvCarNoDataContent.setText("附近暂无停车场!");

        lotAdapter = new ParkLotAdapter();
        rvParkLot.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_10_transparent_vertical));
        rvParkLot.addItemDecoration(itemDecoration);
        rvParkLot.setAdapter(lotAdapter);
        // Child clicks are the views the adapter registers; they open navigation to the lot at
        // that position.
        lotAdapter.setOnItemChildClickListener((adapter, view, position) -> showMapFragment(lotAdapter.getItem(position)));

        mLocationClient = new LocationUtil().getLocationClient(CoreApplication.getInstance(), null);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // 经纬度
                double latitude = bdLocation.getLatitude();
                double longitude = bdLocation.getLongitude();
                // GPS, network and offline fixes count as usable. A criteria exception is treated
                // as missing location permission and offers the settings dialog, and any other
                // type shows the error view. The client is stopped afterwards in every case.
                if (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                        || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                        || bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                    lat = String.valueOf(latitude);
                    lng = String.valueOf(longitude);
                    getLotList();
                } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                    refreshFailed();
                    showMessageOKCancel("定位权限为开启,是否去开启?");
                } else {
                    locateFailed();
                }
                stopLocate();
            }
        });
        setListener();
        // true lets this first check request permission at runtime; refreshes pass false and go
        // straight to the settings dialog.
        checkPermission(true);
    }

    /**
     * Cancel still loads lots with whatever lat and lng are held, and the positive button opens
     * the app's system settings page. The shown dialog can't be dismissed by back or an outside
     * tap, so one of the two buttons must be chosen.
     */
    private void showMessageOKCancel(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("设置权限")
                .setMessage(message)
                .setNegativeButton(R.string.cancel, (dialog, which) -> getLotList())
                .setPositiveButton("去开启", (dialogInterface, i) -> {
                    PermissionUtil.getAppDetailSettingIntent(mContext);
                    dialogInterface.dismiss();
                });
        AlertDialog dialog = builder.create();
        builder.setCancelable(false);
        if (dialog != null && !dialog.isShowing()) {
            builder.show();
        }
    }

    /**
     * Any earlier map sheet is dismissed first, so navigationFragment holds only one.
     * showAllowingStateLoss lets it appear even after the activity's state was saved.
     */
    private void showMapFragment(ParkLot item) {
        dismissMapFragment();
        String parkAddress = item.getParkAddress();
        navigationFragment = MapNavigationFragment.newInstance(item.getLat(), item.getLng(), parkAddress);
        navigationFragment.showAllowingStateLoss(getSupportFragmentManager(), "ParkNavigationActivity");
    }

    private void dismissMapFragment() {
        if (navigationFragment != null) {
            navigationFragment.dismiss();
            navigationFragment = null;
        }
    }

    private void setListener() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            checkPermission(false);
        });
    }

    /**
     * Without network, a pending refresh is ended and nothing else happens. With network and the
     * location permissions, locating starts. Otherwise the first call asks at runtime, and a
     * denial leads to the settings dialog, while later calls go straight to the dialog.
     */
    private void checkPermission(boolean isRequestFirst) {
        boolean hasPermissions = PermissionUtil.getInstance(mContext).hasPermissions(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (hasPermissions) {
                startLocate();
            } else {
                if (isRequestFirst) {
                    PermissionUtil.getInstance(mContext).requestGroupPermission(new RxPermissionGroupCallback() {
                        @Override
                        public void accept(boolean hasPermission) {
                            if (hasPermission) {
                                startLocate();
                            } else {
                                showMessageOKCancel("定位权限为开启,是否去开启?");
                            }
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                } else {
                    showMessageOKCancel("定位权限为开启,是否去开启?");
                }
            }
        } else {
            refreshFailed();
        }
    }

    private void startLocate() {
        if (mLocationClient != null) {
            mLocationClient.start();
        }
    }

    private void stopLocate() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    private void locateFailed() {
        refreshFailed();
        showError("");
    }

    /**
     * The network is checked again here because this is also reached from the dialog and
     * error-view retries, not only after a fix.
     */
    private void getLotList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getLotList(lat, lng);
        } else {
            refreshFailed();
        }
    }

    /**
     * Ends a pending refresh as successful, then shows the list, or the no-data panel for a null
     * or empty list.
     */
    @Override
    public void showLotList(List<ParkLot> lotList) {
        refreshSuccess();
        if (lotList != null && !lotList.isEmpty()) {
            llParkONavigationNoData.setVisibility(View.GONE);
            rvParkLot.setVisibility(View.VISIBLE);
            ( lotAdapter).setNewData(lotList);
        } else {
            llParkONavigationNoData.setVisibility(View.VISIBLE);
            rvParkLot.setVisibility(View.GONE);
        }
    }

    /**
     * Reached through the binding's debounced back-button listener; other ids are ignored.
     */
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Both helpers clear isRefresh before finishing, so a later callback in the same round cannot
     * finish the refresh twice.
     */
    private void refreshFailed() {
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(false);
        }
    }

    private void refreshSuccess() {
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void showLoading() {
        // The loading view is skipped when content is already showing, so a refresh over an
        // existing list keeps the list visible.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
        // A refresh still pending here brought no list (an answer with an empty result).
        refreshFailed();
    }

    /**
     * The error view's retry calls getLotList with the held coordinates and does not locate again;
     * locateFailed passes an empty message.
     */
    @Override
    public void showError(String errorMsg) {
        layoutProgress.showError(v -> {
            getLotList();
        });
        refreshFailed();
    }

}
