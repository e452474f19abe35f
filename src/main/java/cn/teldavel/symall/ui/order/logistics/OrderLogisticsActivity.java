/*
 * Shows the delivery tracking of one order. The order id comes in as an intent extra, and the
 * presenter fetches the tracking data for it. showLogistics then fills either a local-delivery
 * panel or a general panel, the waybill number row and a timeline list. View fields are set by
 * OrderLogisticsActivity_ViewBinding. Loading, content and error states go through layoutProgress,
 * whose retry runs the same network check and fetch again.
 */
package cn.teldavel.symall.ui.order.logistics;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.utils.ClipBoardUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.wx_util.WxUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderLogisticsActivity extends BaseActivity<OrderLogisticsPresenter> implements OrderLogisticsContract.ILogisticsView {

    ProgressLayout layoutProgress;
    SmartRefreshLayout smartRefreshLayout;

    LinearLayout llGlobal;
    TextView tvGlobalStatus;
    TextView tvGlobalMode;
    LinearLayout llGlobalService;
    TextView tvGlobalService;

    LinearLayout llLocal;
    TextView tvLocalStatus;
    TextView tvLocalLogisticsName;
    ImageView ivDelivery;
    TextView tvDeliveryName;
    TextView tvServicePhone;
    TextView tvLogisticsPhone;
    TextView tvLogisticsMap;

    TextView tvOrderSn;
    TextView tvOrderCopy;
    RecyclerView rvLogistics;
    private LogisticsAdapter logisticsAdapter;

    /**
     * Created once in initDataAndEvent and reused for every service-phone label built in
     * showLogistics.
     */
    private ForegroundColorSpan redSpan;

    /**
     * Intent extra key under which callers pass the order id; it is read once in initDataAndEvent
     * and is also put into the map page path.
     */
    public static final String param_order_id = "orderId";
    private String orderId;

    @Override
    protected OrderLogisticsPresenter getPresenter() {
        return new OrderLogisticsPresenter(mContext, this);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_logistics;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        redSpan = new ForegroundColorSpan(Color.parseColor("#FF2741"));
        logisticsAdapter = new LogisticsAdapter();
        rvLogistics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvLogistics.setAdapter(logisticsAdapter);

        // Pull-to-refresh is turned off, so after the first fetch a reload comes only from the
        // error view's retry.
        smartRefreshLayout.setEnableRefresh(false);

        // Passed to the presenter as read, even when the extra is absent.
        orderId = getIntent().getStringExtra(param_order_id);
        getLogistics();
    }

    /**
     * With no network the request is skipped and the error view shows at once; showError ignores
     * the empty message.
     */
    private void getLogistics() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getLogistics(orderId);
        } else {
            showError("");
        }
    }

    /**
     * Bound to the back icon by the view binding; any other id falls through with no effect.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLogistics(OrderLogistics orderLogistics) {
        // A null result leaves both panels and the list as they were.
        if (null == orderLogistics)
            return;
        boolean isLocal = orderLogistics.isShowLocal();

        // Exactly one of the two panels is visible, chosen by isShowLocal.
        llGlobal.setVisibility(isLocal ? View.GONE : View.VISIBLE);
        llLocal.setVisibility(isLocal ? View.VISIBLE : View.GONE);

        // The shop's service phone, shared by the local service button and the general service row
        // and captured by their click lambdas.
        String phone = orderLogistics.getPhone();

        if (isLocal) {
            // local order
            tvLocalStatus.setText(orderLogistics.getStatusName());
            tvLocalLogisticsName.setText(orderLogistics.getName());

            OrderLogistics.LocalLogistic local = orderLogistics.getLocal();
            // Without local courier details no courier, phone or map listener is set, so those
            // views keep any earlier state.
            if (null != local) {
                String courierName = local.getCourierName();
                String phoneNum = local.getPhoneNum();
                tvDeliveryName.setText(courierName);
                // INVISIBLE rather than GONE keeps the name's space in the row when the name is
                // empty.
                tvDeliveryName.setVisibility(courierName.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                tvServicePhone.setOnClickListener(view -> {
                    if (!phone.isEmpty()) {
                        goCustomerService(phone);
                    } else {
                        MyUtil.showToast("商家未设置客服电话!");
                    }
                });

                // The button is hidden when the courier number is empty, so the toast branch in
                // its listener is only a fallback.
                tvLogisticsPhone.setVisibility(phoneNum.isEmpty() ? View.GONE : View.VISIBLE);
                tvLogisticsPhone.setOnClickListener(view -> {
                    if (!phoneNum.isEmpty()) {
                        goCustomerService(phoneNum);
                    } else {
                        MyUtil.showToast("快递小哥暂未设置电话号码,您可以联系客服!");
                    }
                });

                tvLogisticsMap.setOnClickListener(v -> {
                    // The path carries the order id and the current member id as query values,
                    // e.g. orderId 88 gives ...OrderExpressMap?orderId=88&memberId= followed by
                    // the member id.
                    String miniPath = "/pages/OrderExpressMap/OrderExpressMap?orderId=" + orderId + "&memberId=" + CoreApplication.getSyMemberId();
                    WxUtil.wxUtil.openMiniProgram(miniPath);
                });
            }

        } else {
            // global order
            tvGlobalStatus.setText(orderLogistics.getStatusName());
            tvGlobalMode.setText(orderLogistics.getName());
            // With no phone the whole service row is hidden.
            if (!phone.isEmpty()) {
                llGlobalService.setVisibility(View.VISIBLE);
                String label = "客服电话：" + phone;
                SpannableString ss = new SpannableString(label);
                // Index 5 is the length of the label prefix, so only the number is colored; for
                // phone 12345 the label has 10 characters and the span covers 5 to 10.
                ss.setSpan(redSpan, 5, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvGlobalService.setText(ss);
                tvGlobalService.setOnClickListener(view -> goCustomerService(phone));
            } else {
                llGlobalService.setVisibility(View.GONE);
            }
        }

        // order delivery sn
        String sn = orderLogistics.getSn();
        String label = "运单编号   " + sn;
        tvOrderSn.setText(label);
        // The copy button puts the raw number, without the label prefix, on the clipboard.
        tvOrderCopy.setOnClickListener(view -> {
            ClipBoardUtil.ClipTextToBoard(mContext, "运单编号", sn);
            MyUtil.showToast("复制成功!");
        });

        // logistic logs
        logisticsAdapter.setNewData(orderLogistics.getOrderLogisticsLogs());
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    private void goCustomerService(String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // The layout becomes visible only when it is not in content state and is currently
        // INVISIBLE; otherwise nothing changes.
        if (!layoutProgress.isContent() && layoutProgress.getVisibility() == View.INVISIBLE) {
            layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        // Guarded so an already shown content state is not switched again.
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        // The message is not displayed; the retry goes through getLogistics, so the network is
        // checked again.
        layoutProgress.showError(view -> getLogistics());
    }

    /**
     * Static, so it holds no implicit activity reference; each log entry is drawn as one step of a
     * vertical timeline.
     */
    private static class LogisticsAdapter extends BaseQuickAdapter<OrderLogistics.LogisticsItem, BaseViewHolder> {

        public LogisticsAdapter() {
            super(R.layout.order_logistice_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderLogistics.LogisticsItem item) {

            View lineUpper = helper.getView(R.id.view_upper);
            View viewDot = helper.getView(R.id.view_dot);
            View lineDowner = helper.getView(R.id.view_downer);
            TextView tvLogisticsDesc = helper.getView(R.id.tv_logistics_desc);

            // Position and total decide which timeline lines show, e.g. with 3 items: item 0 hides
            // the upper line and is highlighted, item 1 shows both lines, item 2 hides the lower
            // line.
            int position = helper.getAdapterPosition();
            int total = getData().size();
            helper.setText(R.id.tv_logistics_desc, item.getContext())
                    .setText(R.id.tv_logistics_date, item.getTime());

            // This adapter never selects either line; both are reset on every bind.
            lineUpper.setSelected(false);
            lineDowner.setSelected(false);

            // A single entry is both first and last, so it is highlighted with no line above and
            // none below.
            if (total == 1) {
                //只有一条数据
                viewDot.setEnabled(true);
                lineUpper.setVisibility(View.INVISIBLE);
                lineDowner.setVisibility(View.GONE);
                tvLogisticsDesc.setSelected(true);
            } else {
                // Reset first because a recycled holder may have hidden it while showing item 0.
                lineUpper.setVisibility(View.VISIBLE);
                if (position == 0) {
                    //第一条数据
                    lineUpper.setVisibility(View.INVISIBLE);
                    viewDot.setEnabled(true);
                    tvLogisticsDesc.setSelected(true);
                } else {
                    viewDot.setEnabled(false);
                    tvLogisticsDesc.setSelected(false);
                }

                if (position == total - 1) {
                    lineDowner.setVisibility(View.GONE);
                } else {
                    lineDowner.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
