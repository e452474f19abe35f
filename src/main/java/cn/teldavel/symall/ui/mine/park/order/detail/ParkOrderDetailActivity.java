/*
 * Shows one park order's details: the car's plate, entry time and car park name, plus lists of
 * payment records and intro lines. The order id comes from the "parkOrderId" intent extra.
 * initDataAndEvent sets up both lists and asks the presenter for the detail. The presenter then
 * calls back showLoading, showParkOrderDetailInfo, and showContent or showError. The error view's
 * tap reruns the same request.
 */
package cn.teldavel.symall.ui.mine.park.order.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.park.order.detail.adapter.DetailIntroAdapter;
import cn.teldavel.symall.ui.mine.park.order.detail.adapter.DetailPayRecordDescAdapter;
import cn.teldavel.symall.ui.mine.park.order.detail.entity.OrderDetailCarInfo;
import cn.teldavel.symall.ui.mine.park.order.detail.entity.ParkOrderDetailInfo;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.jaeger.library.StatusBarUtil;

public class ParkOrderDetailActivity extends BaseActivity<ParkOrderDetailPresenter>
        implements ParkOrderDetailContract.IParkOrderDetailView {

    /**
     * All view fields are assigned by the view binding, so they are package-private.
     */
    ProgressLayout layoutProgress;
    TextView tvParkCarNo;
    TextView tvParkInTime;
    TextView tvParkInAddress;
    RecyclerView rvPayRecordItem;
    RecyclerView rvIntro;

    private String parkOrderId;
    private DetailPayRecordDescAdapter descAdapter;
    private DetailIntroAdapter introAdapter;

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_park_order_detail;
    }

    @Override
    protected ParkOrderDetailPresenter getPresenter() {
        return new ParkOrderDetailPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        StatusBarUtil.setLightMode(mContext);
        StatusBarUtil.setTransparent(mContext);

        // Without the extra, parkOrderId stays null and is passed to the presenter that way.
        if(getIntent().hasExtra("parkOrderId")){
            parkOrderId = getIntent().getStringExtra("parkOrderId");
        }

        descAdapter = new DetailPayRecordDescAdapter();
        rvPayRecordItem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPayRecordItem.setAdapter(descAdapter);

        introAdapter = new DetailIntroAdapter();
        rvIntro.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvIntro.setAdapter(introAdapter);

        getParkOrderDetailInfo();
    }

    private void getParkOrderDetailInfo(){
        // Offline, no request is made and the progress layout's state is not changed.
        if(NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter.getParkCarOrderDetail(CoreApplication.getSyMemberId(), parkOrderId);
        }
    }

    @Override
    public void showParkOrderDetailInfo(ParkOrderDetailInfo orderDetailInfo) {
        // A null detail leaves the views as they were, and the presenter still calls showContent
        // afterwards.
        if(orderDetailInfo == null){
            return;
        }
        showCarInfo(orderDetailInfo.getCarInfo());
        descAdapter.setNewData(orderDetailInfo.getItems());
        introAdapter.setNewData(orderDetailInfo.getIntro());
    }

    private void showCarInfo(OrderDetailCarInfo carInfo){
        if(carInfo == null){
            return;
        }
        tvParkCarNo.setText(carInfo.getCarNo());
        tvParkInTime.setText(carInfo.getIntime());
        tvParkInAddress.setText(carInfo.getParkName());
    }

    @Override
    public void showLoading() {
        // Loading is shown only while content is not displayed, so a later reload does not blank a
        // filled screen. The layout is made visible only from INVISIBLE, and GONE is left as is.
        if(!layoutProgress.isContent()){
            layoutProgress.showLoading();
            if(layoutProgress.getVisibility() == View.INVISIBLE){
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // Guarded so that a repeated call does not switch the layout again.
        if(!layoutProgress.isContent()){
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // The message is not displayed here. Tapping the error view reruns the request, including
        // its network check.
        layoutProgress.showError(v -> getParkOrderDetailInfo());
    }

    void onClick(View view){
        // iv_back is the only view bound to this handler.
        if(view.getId() == R.id.iv_back){
            finish();
        }
    }

}
