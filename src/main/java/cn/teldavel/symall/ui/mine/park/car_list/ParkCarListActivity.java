/*
 * Shows the member's bound cars and lets the user unbind one or open the bind screen.
 * initDataAndEvent wires up the list, row clicks and pull-to-refresh, then asks
 * ParkCarListPresenter for the list. The presenter answers through showLoading, showBindCarList,
 * showContent, showError and unbindCarSuccess. A successful unbind broadcasts
 * BROADCAST_FLAG_CAR_UNBIND_SUCCESS and reloads the list, and a "carBindSuccess" notification
 * reloads it too.
 */
package cn.teldavel.symall.ui.mine.park.car_list;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.mine.park.car_bind.ParkBindCarActivity;
import cn.teldavel.symall.ui.mine.park.car_list.adapter.ParkCarListAdapter;
import cn.teldavel.symall.ui.mine.park.car_list.entity.BindCar;
import cn.teldavel.symall.ui.mine.park.car_list.frg.ParkCarUnbindFragment;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ParkCarListActivity extends BaseActivity<ParkCarListPresenter>
        implements ParkCarListContract.IParkCarListView {
    /**
     * Message given to ListenerManager.sendBroadCast after each successful unbind.
     */
    public static final String BROADCAST_FLAG_CAR_UNBIND_SUCCESS = "carUnBindSuccess";
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_bind_hint)
    TextView tvBindHint;
    @BindView(R.id.ll_park_bind_car_content)
    LinearLayout llParkBindCarContent;
    @BindView(R.id.rv_bind_car)
    RecyclerView rvBindCar;
    @BindView(R.id.ll_park_bind_no_car)
    LinearLayout llParkBindNoCar;
    @BindView(R.id.tv_bind_car)
    TextView tvBindCar;

    /**
     * True only between a pull-to-refresh and the first result callback, and it decides whether
     * finishRefresh is called. Because of it, a load started from the error view or by a bind
     * notification never touches the refresh header.
     */
    private boolean isRefresh = false;
    private ParkCarListAdapter carListAdapter;
    /**
     * The unbind dialog now showing, or null; it is kept so that a new dialog or a confirmed
     * unbind can dismiss it first.
     */
    private ParkCarUnbindFragment unbindFragment;

    @Override
    protected ParkCarListPresenter getPresenter() {
        return new ParkCarListPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        StatusBarUtil.setTransparent(mContext);
        StatusBarUtil.setLightMode(mContext);

        carListAdapter = new ParkCarListAdapter();
        rvBindCar.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvBindCar.setAdapter(carListAdapter);

        // The tapped row's BindCar is looked up by position, and showUnbindFragment ignores a null
        // item.
        carListAdapter.setOnItemChildClickListener((adapter, view, position) ->
                showUnbindFragment(carListAdapter.getItem(position)));

        setListener();

        getBindCarList();
    }

    private void setListener() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            getBindCarList();
        });
    }

    /**
     * Every load goes through here. With no network the presenter is skipped, any load dialog is
     * closed and a pending pull-to-refresh ends as failed, so the header does not keep spinning.
     */
    private void getBindCarList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getBindCarList(CoreApplication.getSyMemberId());
        } else {
            MyUtil.clearLoadDialog();
            refreshFailed();
        }
    }

    /**
     * A null or empty list shows the no-car panel and the bind button and hides the hint.
     * Otherwise the list panel shows, and the bind button stays only while fewer than three cars
     * are bound: with two cars it stays, with three it hides.
     */
    @Override
    public void showBindCarList(List<BindCar> carList) {
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(true);
        }

        if (carList == null || carList.isEmpty()) {
            llParkBindNoCar.setVisibility(View.VISIBLE);
            llParkBindCarContent.setVisibility(View.GONE);

            tvBindCar.setVisibility(View.VISIBLE);
            tvBindHint.setVisibility(View.GONE);
        } else {
            tvBindHint.setVisibility(View.VISIBLE);
            //绑定三个车牌后，不显示绑定车牌按钮
            if (carList.size() >= 3) {
                tvBindCar.setVisibility(View.GONE);
            } else {
                tvBindCar.setVisibility(View.VISIBLE);
            }
            llParkBindNoCar.setVisibility(View.GONE);
            llParkBindCarContent.setVisibility(View.VISIBLE);

            carListAdapter.setNewData(carList);
        }
    }

    /**
     * 显示解绑弹框
     *
     * @param bindCar 绑定的车牌信息
     */
    private void showUnbindFragment(BindCar bindCar) {
        if (bindCar == null) {
            return;
        }

        // Closes any dialog still open, so only one unbind dialog exists at a time.
        dismissUnbindFragment();

        unbindFragment = ParkCarUnbindFragment.newInstance(bindCar.getCarNo());
        // Confirming closes the dialog, then unbinds the car that was captured when the dialog
        // opened.
        unbindFragment.setUnbindClickListener(() -> {
            dismissUnbindFragment();
            unbind(bindCar);
        });
        unbindFragment.show(getSupportFragmentManager(), "ParkCarListActivity");
    }

    /**
     * 关闭解绑弹框
     */
    private void dismissUnbindFragment() {
        if (unbindFragment != null) {
            unbindFragment.dismiss();
            unbindFragment = null;
        }
    }

    private void unbind(BindCar bindCar) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.unbindCar(CoreApplication.getSyMemberId(), bindCar.getId());
        }
    }

    @Override
    public void unbindCarSuccess() {
        // The broadcast goes out first, then the reload fetches the list without the unbound car.
        sendBroadcast();
        getBindCarList();
    }

    /**
     * 发送车辆解绑成功广播
     */
    private void sendBroadcast() {
        ListenerManager.getInstance().sendBroadCast(BROADCAST_FLAG_CAR_UNBIND_SUCCESS);
    }

    @Override
    public void showLoading() {
        // The loading view and its visibility change apply only while isContent() is false, so a
        // reload over a list already shown keeps that list on screen.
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

    @Override
    public void showError(String message) {
        // The error view's retry runs the whole load again, network check included.
        layoutProgress.showError(v -> getBindCarList());
        refreshFailed();
    }

    /**
     * Ends a pending pull-to-refresh as failed. It does nothing when no refresh is pending, so it
     * can be called after any load.
     */
    private void refreshFailed() {
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_bind_car})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bind_car:
                goBindCar();
                break;
        }
    }

    private void goBindCar() {
        startActivityForResult(new Intent(mContext, ParkBindCarActivity.class), 3001);
    }

    @Override
    public void notifyAllActivity(String msg) {
        super.notifyAllActivity(msg);
        // A bind made elsewhere reloads the list under the load dialog, which the presenter's
        // onCompleted or onError clears later.
        if ("carBindSuccess".equals(msg)) {
            MyUtil.showLoadDialog(mContext);
            getBindCarList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_park_car_list;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
