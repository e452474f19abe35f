/*
 * Shows a bottom dialog that fetches the payment methods for gift card orders, lets the user mark
 * one, and hands it to a callback on confirm. The fetch starts in initEventAndData, runs through
 * PaymentPluginPresenter and returns through showPlugin. showLoading, showContent and showError
 * switch the progress layout. The choice is kept in paymentPlugin and in the default flags of the
 * list items, and an item click leaves only the clicked item flagged.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.list.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.adapter.PluginAdapter;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.PaymentPlugin;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import java.util.List;

public class PaymentPluginFragment extends BaseDialogMVPFragment<PaymentPluginPresenter> implements PaymentPluginContract.IPaymentPluginView {

    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.rv_payment_plugin)
    RecyclerView rvPaymentPlugin;

    /**
     * The chosen plugin, or null when no item is flagged default. ensure reads it.
     */
    private PaymentPlugin paymentPlugin;
    private PaymentPluginChooseCallback paymentPluginChooseCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_card_order_list_payment_plugin;
    }

    @Override
    protected PaymentPluginPresenter getPresenter() {
        return new PaymentPluginPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        getGiftCardOrderListPayMethod();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done in onStart because the dialog window exists by then. The dialog sits at
        // the bottom, full width, two thirds of the device height: 1920 gives 1280, and integer
        // division rounds down.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = CoreApplication.DEVICE_HEIGHT * 2 / 3;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /****************************** 支付方式 *************************/

    // 获取支付方式
    private void getGiftCardOrderListPayMethod() {
        // With no network the error state shows at once with an empty message, and its retry calls
        // this method again.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getGiftCardOrderListPayMethod();
        } else {
            showError("");
        }
    }

    @Override
    public void showPlugin(List<PaymentPlugin> paymentPlugins) {
        setAdapter(paymentPlugins);
    }

    /**
     * The adapter shares paymentPlugins, so flag changes on its items show once notifyDataSetChanged
     * runs.
     */
    private void setAdapter(List<PaymentPlugin> paymentPlugins) {
        PluginAdapter adapter = new PluginAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvPaymentPlugin.setLayoutManager(manager);
        rvPaymentPlugin.setAdapter(adapter);
        adapter.setNewData(paymentPlugins);
        // A click on the already flagged item does nothing. Any other click clears every flag,
        // flags the clicked item and redraws the list.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            paymentPlugin = adapter.getData().get(position);
            if (paymentPlugin.isDefault()) {
                return;
            }
            clearPluginDefault(paymentPlugins);
            paymentPlugin.setDefault(true);
            paymentPlugins.set(position, paymentPlugin);
            adapter.notifyDataSetChanged();
        });
        // The starting choice is the first item the server already flagged, or null.
        paymentPlugin = getSelectedPlugin(paymentPlugins);
    }

    private void clearPluginDefault(List<PaymentPlugin> paymentPlugins) {
        if (paymentPlugins == null || paymentPlugins.isEmpty()) {
            return;
        }
        for (int i = 0; i < paymentPlugins.size(); i++) {
            PaymentPlugin o = paymentPlugins.get(i);
            o.setDefault(false);
        }
    }

    /**
     * Returns the first flagged item in list order, so with two flags the earlier one wins. A null
     * or empty list, or no flag, gives null.
     */
    private PaymentPlugin getSelectedPlugin(List<PaymentPlugin> paymentPlugins) {
        if (paymentPlugins != null && paymentPlugins.size() > 0) {
            for (int i = 0; i < paymentPlugins.size(); i++) {
                PaymentPlugin o = paymentPlugins.get(i);
                if (o.isDefault()) {
                    return o;
                }
            }
        }
        return null;
    }


    /****************************** 按钮点击 ****************************/
    @OnClick({R.id.tv_ensure})
    void onClick(View v) {
        if (v.getId() == R.id.tv_ensure) {
            // 确定
            ensure();
        }
    }

    // 确定
    private void ensure() {
        // Without a callback the dialog just closes. With one, an empty choice shows a toast and
        // keeps the dialog open.
        if (paymentPluginChooseCallback != null) {
            if (paymentPlugin == null) {
                MyUtil.showToast("请您选择支付方式!");
                return;
            }
            paymentPluginChooseCallback.choose(paymentPlugin);
        }
        dismiss();
    }

    /****************************** view *************************/
    @Override
    public void showLoading() {
        // Before content has been shown, the progress layout shows loading itself and is made
        // visible if it was INVISIBLE. Once content is up, a load dialog covers the list instead.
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
        // The error view's retry repeats the network check and the fetch.
        MyUtil.clearLoadDialog();
        layoutProgress.showError(v -> getGiftCardOrderListPayMethod());
    }

    /**************************** 回调 ********************************/
    public interface PaymentPluginChooseCallback {
        void choose(PaymentPlugin paymentPlugin);
    }

    public PaymentPluginFragment setPaymentPluginChooseCallback(PaymentPluginChooseCallback paymentPluginChooseCallback) {
        this.paymentPluginChooseCallback = paymentPluginChooseCallback;
        return this;
    }
}
