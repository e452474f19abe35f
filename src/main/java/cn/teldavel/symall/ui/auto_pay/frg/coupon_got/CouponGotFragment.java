/*
 * Shows a bottom-sheet dialog that lists coupons for the current store page by page and lets the
 * user claim one. initEventAndData reads the store id from shared preferences, sets up the list
 * and requests page 1; the presenter answers through showCouponList, showNoDataView or showError,
 * and each further page is requested when the adapter asks for more. Pages accumulate in
 * totalCouponList, while currentPage advances only after a page that reports more data. A claim
 * remembers its row and coupon so showGetCouponSuccessful can mark that row as received.
 */
package cn.teldavel.symall.ui.auto_pay.frg.coupon_got;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.auto_pay.adapter.AutoPayCouponAdapter;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayGotCoupon;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayWarehouse;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 已领优惠券Frg
 */
public class CouponGotFragment extends BaseDialogMVPFragment<CouponGotPresenter> implements CouponGotContract.ICouponGotView {

    /**
     * Static flag shared by all instances; onDismiss resets it to false.
     */
    public static boolean isShowing;

    @BindView(R.id.rv_coupon_got)
    RecyclerView rvCoupon;
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;

    private FragmentActivity activity;

    private AutoPayCouponAdapter autoPayCouponAdapter;

    private RelativeLayout mNoDataView;
    private View footerView;

    /**
     * 1-based page to request next; increased only after a page whose hasNext is true, and reset
     * to 1 by the error retry.
     */
    private int currentPage = 1;

    private String store;

    /**
     * All pages loaded so far, in order; each new page is appended and the whole list is handed to
     * the adapter.
     */
    private List<AutoPayGotCoupon> totalCouponList;

    private String couponId,activeId;

    /**
     * Row and coupon of the claim in progress. A second claim started before the first answers
     * overwrites them, so the success callback then updates the later row.
     */
    private int position;

    private AutoPayGotCoupon autoPayGotCoupon;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width and two thirds of the stored device height, e.g. 1920 px gives 1280 px,
        // anchored to the bottom edge.
        layoutParams.height = CoreApplication.DEVICE_HEIGHT * 2 / 3;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    protected CouponGotPresenter getPresenter() {
        return new CouponGotPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // When no store JSON is saved, store stays null and is passed as null in every page
        // request.
        AutoPayWarehouse autoPayWarehouse = JsonUtil.fromJson(SharedPreferencesUtil.getString("store"), AutoPayWarehouse.class);
        if (autoPayWarehouse != null) {
            store = autoPayWarehouse.getMid();
        }

        totalCouponList = new ArrayList<>();

        if (autoPayCouponAdapter == null) {
            autoPayCouponAdapter = new AutoPayCouponAdapter(this);
        }

        // When nested in another fragment, the list uses the parent's activity for its layout
        // manager.
        if (getParentFragment() != null) {
            activity = getParentFragment().getActivity();
        } else {
            activity = getActivity();
        }

        // Both views are inflated against the list's parent without attaching, so they take that
        // parent's layout params and are added to the adapter only when needed.
        mNoDataView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.ticket_center_no_data, (ViewGroup) rvCoupon.getParent(), false);
        footerView = LayoutInflater.from(mContext).inflate(R.layout.coupon_footer_view, (ViewGroup) rvCoupon.getParent(), false);

        rvCoupon.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rvCoupon.addItemDecoration(new MyItemDecoration(CoreApplication.getInstance(), 0, R.drawable.divider_efefef));
        rvCoupon.setAdapter(autoPayCouponAdapter);
        autoPayCouponAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        });
        getData();
    }

    private void getData() {
        mPresenter.getCouponList(CoreApplication.getSyMemberId(), store, String.valueOf(currentPage));
    }

    /**
     * Called with the tapped row; the ids are turned into text for the request and the row is kept
     * for showGetCouponSuccessful.
     */
    public void getCoupon(int position,AutoPayGotCoupon autoPayGotCoupon) {
        this.position = position;
        this.autoPayGotCoupon = autoPayGotCoupon;
        couponId = String.valueOf(autoPayGotCoupon.getId());
        activeId = String.valueOf(autoPayGotCoupon.getActId());
        getCoupon();
    }

    private void getCoupon(){
        mPresenter.getCoupon(CoreApplication.getSyMemberId(),couponId, CoreApplication.getStoreId(), DeviceUtil.getDeviceId(mContext),activeId);
    }

    @Override
    public void showGetCouponSuccessful() {
        MyUtil.showToast("领取成功");
        // The coupon object is changed in place and put back at the remembered position before the
        // whole list is redrawn.
        autoPayGotCoupon.setCouponStatus("hasReceive");
        autoPayGotCoupon.setCouponStatusName("已领取");
        autoPayCouponAdapter.getData().set(position,autoPayGotCoupon);
        autoPayCouponAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // The loading view is shown only before any content has appeared, so later page loads do
        // not cover the list.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent())
            layoutProgress.showContent();
    }

    @Override
    public void showError(String errorMessage) {
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean netWorkAvailable = NetWorkUtil.isNetworkAvailable(mContext);
                // Without a network the retry click does nothing and the error view stays.
                if (netWorkAvailable) {
                    // 重新从第一页加载
                    totalCouponList.clear();
                    currentPage = 1;
                    getData();
                }
            }
        });
    }

    @Override
    public void showNoDataView() {
        autoPayCouponAdapter.setEmptyView(mNoDataView);
        // The end-of-list footer is removed so only the empty view shows.
        autoPayCouponAdapter.removeFooterView(footerView);
    }

    @Override
    public void showCouponList(List<AutoPayGotCoupon> couponList, boolean hasNext) {
        // 清除原有的页脚布局
        autoPayCouponAdapter.removeFooterView(footerView);
        totalCouponList.addAll(couponList);
        // The same growing list is passed each time; loadMoreComplete ends the current load-more
        // request, and load more stays enabled only while the server reports another page.
        autoPayCouponAdapter.setNewData(totalCouponList);
        autoPayCouponAdapter.loadMoreComplete();
        autoPayCouponAdapter.setEnableLoadMore(hasNext);
        if (hasNext) {
            currentPage++;
        } else {
            // 没有更多数据时显示页脚
            autoPayCouponAdapter.addFooterView(footerView);
        }
    }

    @OnClick({R.id.iv_close})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auto_pay_frg_coupon_got;
    }
}
