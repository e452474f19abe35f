/*
 * Shows a centered confirmation dialog for a product scanned in AutoPayCaptureActivity and, on
 * confirm, passes the product and the chosen quantity back to that activity to add to the auto-pay
 * cart. The product arrives as a serialized argument from newInstance. onViewCreated looks up the
 * views, then onActivityCreated reads the product and fills them in, and onStart sizes the window.
 * However the dialog closes, onDismiss hands control back to the activity's camera and loading
 * state.
 */
package cn.teldavel.symall.ui.auto_pay.frg;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogFragment;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayScanProduct;
import cn.teldavel.symall.ui.auto_pay.scan.AutoPayCaptureActivity;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.view.QuantityView;

import java.text.DecimalFormat;

/**
 * 扫码商品提示框
 */

public class ScanProductFragment extends BaseDialogFragment implements View.OnClickListener {

    private View rooterView;
    private TextView tvName;
    private TextView tvPrice;
    private QuantityView quantityView;
    private TextView tvQuantity;
    private TextView tvTip;
    private TextView tvCancel;
    private TextView tvEnsure;

    /**
     * Host activity, cast in onActivityCreated; addProduct and onDismiss call into it, so the
     * dialog must be shown from an AutoPayCaptureActivity.
     */
    private AutoPayCaptureActivity autoPayCaptureActivity;
    private AutoPayScanProduct autoPayScanProduct;

    /**
     * The argument key must match the one read back in onActivityCreated; keeping the product in
     * the arguments lets it be restored if the fragment is recreated.
     */
    public static ScanProductFragment newInstance(AutoPayScanProduct autoPayScanProduct) {
        ScanProductFragment scanProductFragment = new ScanProductFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("autoPayScanProduct", autoPayScanProduct);
        scanProductFragment.setArguments(bundle);
        return scanProductFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // it happens here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the root's own layout size is ignored; the final window
        // size comes from onStart.
        rooterView = inflater.inflate(R.layout.auto_pay_frg_scaned_product, null);
        return rooterView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tvName = rooterView.findViewById(R.id.tv_name);
        tvPrice = rooterView.findViewById(R.id.tv_price);
        quantityView = rooterView.findViewById(R.id.view_quantity);
        tvQuantity = rooterView.findViewById(R.id.tv_quantity);
        tvTip = rooterView.findViewById(R.id.tv_tip);
        tvCancel = rooterView.findViewById(R.id.tv_cancel);
        tvEnsure = rooterView.findViewById(R.id.tv_ensure);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            autoPayCaptureActivity = (AutoPayCaptureActivity) getActivity();
        }
        // Null when the argument is absent; the else branch below then only shows a toast and
        // leaves the dialog open.
        autoPayScanProduct = (AutoPayScanProduct) getArguments().getSerializable("autoPayScanProduct");

        if (autoPayScanProduct != null) {
            tvName.setText(autoPayScanProduct.getName());
            if (!TextUtils.isEmpty(autoPayScanProduct.getPrice())) {
                String regularPrice = autoPayScanProduct.getPrice();
                // A non-empty price must be numeric text; it is reformatted to two decimals, e.g.
                // "12.5" becomes "12.50" and "3" becomes "3.00".
                Double price = Double.parseDouble(regularPrice);
                String priceStr = new DecimalFormat("0.00").format(price);
                tvPrice.setText(priceStr);
            }

            // Quantity always starts at 1. When the product does not allow changing the quantity,
            // the editable control is disabled and hidden and the plain quantity text is shown
            // instead.
            quantityView.setText("1");
            quantityView.setViewEnabled(autoPayScanProduct.isAddQuantity());
            if (autoPayScanProduct.isAddQuantity()) {
                tvQuantity.setVisibility(View.GONE);
                quantityView.setVisibility(View.VISIBLE);
            } else {
                tvQuantity.setVisibility(View.VISIBLE);
                quantityView.setVisibility(View.GONE);
            }

            String tips = autoPayScanProduct.getTips();
            tvTip.setText(tips);
            // INVISIBLE rather than GONE keeps the tip's space in the layout when there is no tip.
            tvTip.setVisibility(TextUtils.isEmpty(tips) ? View.INVISIBLE : View.VISIBLE);
        } else {
            MyUtil.showToast("查询商品不存在");
        }
        // Listeners are attached even when the product is missing, so both buttons stay active.
        setListener();
    }

    private void setListener() {
        tvCancel.setOnClickListener(this);
        tvEnsure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_ensure:
                addProduct();
                break;
        }
    }

    /**
     * Builds the add-to-cart call from the member, cart and store ids held by CoreApplication plus
     * the product's sn and the quantity as text. An empty quantity or exactly "0" only shows a
     * toast; any other text, such as "3", goes to the activity as it is. The dialog is not
     * dismissed here.
     */
    private void addProduct() {
        String syMemberId = CoreApplication.getSyMemberId();
        String autoPayCartId = CoreApplication.getAutoCartId();
        String storeId = CoreApplication.getStoreId();
        String sn = autoPayScanProduct.getSn();
        String quantity = quantityView.getQuantity();
        if (!TextUtils.isEmpty(quantity)) {
            if (quantity.equals("0")) {
                MyUtil.showToast("商品数量不能为0");
            } else
                autoPayCaptureActivity.addProduct(syMemberId, autoPayCartId, storeId, sn, quantity);
        } else {
            MyUtil.showToast("请输入正确的商品数量");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Centers a window of 280 by 245 dp, converted to pixels for the current screen; the
        // transparent window background leaves only the layout's own background drawn.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DeviceUtil.dp2px(getActivity(), 280);
        layoutParams.height = DeviceUtil.dp2px(getActivity(), 245);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Whenever this dialog closes, the activity's loading state is cleared. Scanning resumes
        // unless the activity paused (onPause closes this dialog, then the camera).
        if (autoPayCaptureActivity.getHandler() != null) {
            autoPayCaptureActivity.restartCamera();
        }
        autoPayCaptureActivity.setLoading(false);
    }
}
