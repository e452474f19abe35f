/*
 * Shows the parking home screen: the member's cars and a horizontal row of quick-function entries,
 * both filled from one home request made through ParkHomePresenter. A load starts on create, on
 * pull-to-refresh, when the bind or pay screen returns RESULT_OK, and 3000 ms after one of four
 * park flags. Every one of these paths goes through getParkHome, which sends nothing when offline.
 * The presenter answers through showLoading, showParkHomeInfo, showContent and showError. The
 * isRefresh flag, shared by the refresh listener and these callbacks, makes each pull refresh
 * finish once: as a success when a home arrived, as a failure otherwise.
 */
package cn.teldavel.symall.ui.mine.park;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.park.adapter.ParkCarAdapter;
import cn.teldavel.symall.ui.mine.park.adapter.ParkFunctionAdapter;
import cn.teldavel.symall.ui.mine.park.car_coupon.ParkCarCouponActivity;
import cn.teldavel.symall.ui.mine.park.car_list.ParkCarListActivity;
import cn.teldavel.symall.ui.mine.park.entity.ParkCar;
import cn.teldavel.symall.ui.mine.park.entity.ParkFunction;
import cn.teldavel.symall.ui.mine.park.entity.ParkHomeInfo;
import cn.teldavel.symall.ui.mine.park.navigation.ParkNavigationActivity;
import cn.teldavel.symall.ui.mine.park.order.confirm.ParkOrderConfirmActivity;
import cn.teldavel.symall.ui.mine.park.order.list.ParkOrderListActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;

public class ParkHomeActivity extends BaseActivity<ParkHomePresenter> implements ParkHomeContract.IParkHomeView {

    /**
     * Filled by ParkHomeActivity_ViewBinding from the layout ids, and set to null again by its
     * unbind.
     */
    ProgressLayout layoutProgress;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView rvParkCar;
    LinearLayout llParkHomeNoCar;
    RecyclerView rvParkFunction;

    /**
     * Sent as the lat and lng query values of the home request, as they stand when getParkHome
     * runs.
     */
    private String lat;
    private String lng;

    /**
     * Request codes for the car list and order confirm screens. onActivityResult reloads the home
     * when either one comes back with RESULT_OK, and ignores any other code.
     */
    public static final int request_code_bind = 3001;
    public static final int request_code_pay = 3002;

    private ParkCarAdapter carAdapter;
    private ParkFunctionAdapter functionAdapter;

    /**
     * True only between a pull-to-refresh and the answer that ends it. showParkCar clears it with
     * a successful finish and refreshFailed with a failed one, so the refresh header is finished
     * once per pull.
     */
    private boolean isRefresh = false;

    @Override
    protected ParkHomePresenter getPresenter() {
        return new ParkHomePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        //状态栏透明且字体黑色
        StatusBarUtil.setLightMode(mContext);
        StatusBarUtil.setTransparent(mContext);

        carAdapter = new ParkCarAdapter();
        rvParkCar.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        rvParkCar.setAdapter(carAdapter);
        // Only the child views of a car item react, not the whole row; the tapped car opens the
        // order confirm screen.
        carAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            goParkOrderDetail(carAdapter.getItem(position));
        });

        functionAdapter = new ParkFunctionAdapter();
        // Horizontal, so the quick functions sit in one row; goParkFunction routes each tap by the
        // item's code.
        rvParkFunction.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false));
        rvParkFunction.setAdapter(functionAdapter);
        functionAdapter.setOnItemClickListener((adapter, view, position) -> {
            goParkFunction(functionAdapter.getItem(position));
        });

        // The refresh listener is set before the first load, and that load runs with isRefresh
        // false, so its answer leaves the refresh header alone.
        setListener();
        getParkHome();
    }

    private void goParkOrderDetail(ParkCar car) {
        if (car == null) {
            return;
        }
        // The park id goes out as a string extra next to the car number; park id 12, for example,
        // is sent as "12".
        String parkId = String.valueOf(car.getParkId());
        Intent intent = new Intent(mContext, ParkOrderConfirmActivity.class);
        intent.putExtra("carNo", car.getCarNo());
        intent.putExtra("parkId", parkId);
        // Started for result with request_code_pay, so a payment that returns RESULT_OK reloads
        // the home.
        startActivityForResult(intent, request_code_pay);
    }

    private void setListener() {
        //设置下拉监听
        smartRefreshLayout.setOnRefreshListener(layout -> {
            isRefresh = true;
            getParkHome();
        });
    }

    /**
     * When offline, no request is sent and no error view is shown; the loading dialog of a reload
     * is closed (on the UI thread, as a flag's reload runs here on its own thread) and a running
     * pull refresh is ended as failed.
     */
    private void getParkHome() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The member id is read from CoreApplication at the moment of each request.
            mPresenter.getParkHome(CoreApplication.getSyMemberId(), lat, lng);
        } else {
            runOnUiThread(MyUtil::clearLoadDialog);
            refreshFailed();
        }
    }

    @Override
    public void showParkHomeInfo(ParkHomeInfo homeInfo) {
        // Closes both dialogs, because reloads open either one: showLoadDialog for the flags and
        // MyUtil.showLoadDialog for activity results.
        clearLoadDialog();
        MyUtil.clearLoadDialog();
        // A null info leaves both lists as they were; showContent then ends any pending refresh as
        // failed.
        if (homeInfo == null) {
            return;
        }
        showParkCar(homeInfo);
        showParkFunction(homeInfo);
    }

    private void showParkCar(ParkHomeInfo homeInfo) {
        // Ends the pull refresh as a success before the lists change, so the later refreshFailed
        // call in showContent finds isRefresh false and does nothing.
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(true);
        }

        List<ParkCar> carList = homeInfo.getCars();
        // A null or empty car list swaps the list for the no-car panel.
        if (carList == null || carList.isEmpty()) {
            rvParkCar.setVisibility(View.GONE);
            llParkHomeNoCar.setVisibility(View.VISIBLE);
        } else {
            rvParkCar.setVisibility(View.VISIBLE);
            llParkHomeNoCar.setVisibility(View.GONE);
            carAdapter.setNewData(homeInfo.getCars());
            // Returns to the first car after each new list.
            rvParkCar.smoothScrollToPosition(0);
        }
    }

    private void showParkFunction(ParkHomeInfo homeInfo) {
        List<ParkFunction> functionList = homeInfo.getQuicks();
        // With no quick functions, only the function row is hidden; the car part is unaffected.
        if (functionList == null || functionList.isEmpty()) {
            rvParkFunction.setVisibility(View.GONE);
        } else {
            rvParkFunction.setVisibility(View.VISIBLE);
            functionAdapter.setNewData(functionList);
        }
    }

    @Override
    public void showLoading() {
        // Once the content view shows, later loads keep it on screen and rely on the dialogs
        // instead of the full-page loading view.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            // An INVISIBLE progress layout is made visible so the loading view can be seen; a GONE
            // one is left as it is.
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        MyUtil.clearLoadDialog();
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
        // A refresh still pending here brought no home (an answer with an empty result or no item).
        refreshFailed();
    }

    @Override
    public void showError(String errorMsg) {
        MyUtil.clearLoadDialog();
        // The retry button of the error view calls getParkHome again, which checks the network
        // first.
        layoutProgress.showError(v -> getParkHome());
        refreshFailed();
    }

    private void refreshFailed() {
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(false);
        }
    }

    //接口传递参数进行判断需要跳到哪一个界面
    private void goParkFunction(ParkFunction function) {
        if (function == null) {
            return;
        }
        String type = function.getCode();
        // "carNo" opens the car list, "payRecord" the order list, "navigation" the navigation
        // screen and "coupon" the coupons; any other code does nothing.
        switch (type) {
            case "carNo":
                goBindCar();
                break;
            case "payRecord":
                goCarOrder();
                break;
            case "navigation":
                goNavigation();
                break;
            case "coupon":
                goCarCoupon();
                break;
            default:
                break;
        }
    }

    /**
     * Like the other three jumps below, this one happens only while the network is available;
     * offline, a tap has no effect and shows no message.
     */
    private void goBindCar() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, ParkCarListActivity.class);
            // Started for result with request_code_bind, so returning RESULT_OK from the car list
            // reloads the home.
            startActivityForResult(intent, request_code_bind);
        }
    }

    private void goCarCoupon() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, ParkCarCouponActivity.class));
        }
    }

    private void goCarOrder() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, ParkOrderListActivity.class));
        }
    }

    private void goNavigation() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, ParkNavigationActivity.class));
        }
    }

    //停车场首页返回的关闭点击事件
    void onClick(View view) {
        // Called through the back-icon click set up in ParkHomeActivity_ViewBinding.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void notifyAllActivity(final String flag) {
        super.notifyAllActivity(flag);
        // Only the four park flags below reload the home, so any other flag shows no dialog.
        if (!Arrays.asList("carUseCouponSuccess", "carPaySuccess", "carBindSuccess", "carUnBindSuccess").contains(flag)) {
            return;
        }
        //添加进度条
        showLoadDialog();
        // The reload waits 3000 ms on a new thread before getParkHome runs, so the dialog shown
        // above stays up at least that long.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    // Each of the four flags leads to the same reload.
                    if ("carUseCouponSuccess".equals(flag)) {
                        getParkHome();
                    }
                    if ("carPaySuccess".equals(flag)) {
                        getParkHome();
                    }
                    if ("carBindSuccess".equals(flag)) {
                        getParkHome();
                    }
                    if ("carUnBindSuccess".equals(flag)) {
                        getParkHome();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == request_code_bind || requestCode == request_code_pay) && resultCode == RESULT_OK) {
            // Opens the MyUtil dialog before reloading; showParkHomeInfo, showContent, showError
            // or the offline path closes it.
            MyUtil.showLoadDialog(mContext);
            getParkHome();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_park_home;
    }

    @Override
    protected int getStatusBarColor() {
        // A white status bar with dark icons, matching the light mode set in initDataAndEvent.
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
