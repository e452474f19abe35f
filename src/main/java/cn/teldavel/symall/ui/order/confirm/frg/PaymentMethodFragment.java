/*
 * Lets the user pick a payment method in a bottom-sheet dialog shown as a child of a
 * MerchantProductFragment. The current selection goes in through newInstance, and the list of
 * options goes in through setPaymentMethodItems. onActivityCreated builds the adapter with that
 * selection and fills it with the list. Both the close text and the adapter's selected-close
 * callback go through getPaymentMethod, which hands paymentMethodItem to the parent and dismisses.
 * The views are inflated in onCreateView and looked up in onViewCreated, and both steps must run
 * before onActivityCreated uses the views.
 */
package cn.teldavel.symall.ui.order.confirm.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.teldavel.symall.ui.order.confirm.adapter.PaymentMethodAdapter;
import cn.teldavel.symall.ui.order.confirm.entity.PaymentMethodItem;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import java.util.List;

public class PaymentMethodFragment extends BaseDialogFragment {

    /**
     * Kept from onCreateView so onViewCreated can look up the child views in it.
     */
    private View rootView;
    private RecyclerView rvPaymentMethod;
    private TextView tvPaymentMethodClose;

    private PaymentMethodItem paymentMethodItem;
    /**
     * Set only through setPaymentMethodItems and not stored in the arguments, so it must be set
     * before onActivityCreated passes it to the adapter, and it is not restored when the fragment
     * is recreated.
     */
    private List<PaymentMethodItem> paymentMethodItems;
    private PaymentMethodAdapter paymentMethodAdapter;

    public static PaymentMethodFragment newInstance(PaymentMethodItem paymentMethodItem) {
        PaymentMethodFragment fragment = new PaymentMethodFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("paymentMethodItem", paymentMethodItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which is why
        // this call comes before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.confirm_order_frg_payment_method, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvPaymentMethod = rootView.findViewById(R.id.rv_payment_method);
        tvPaymentMethodClose = rootView.findViewById(R.id.tv_payment_method_close);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.gravity = Gravity.BOTTOM;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT; //宽高可设置具体大小
        // Half the screen height, for example 960 pixels for a DEVICE_HEIGHT of 1920; unlike the
        // promotion and pick-up sheets, this window gets an opaque white background.
        mParams.height = CoreApplication.DEVICE_HEIGHT * 1 / 2;
        mWindow.setAttributes(mParams);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        paymentMethodItem = (PaymentMethodItem) getArguments().getSerializable("paymentMethodItem");
        rvPaymentMethod.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvPaymentMethod.addItemDecoration(new MyItemDecoration(CoreApplication.getInstance(), 0, R.drawable.divider_eeeeee));
        // The adapter is built with the current selection, and its close callback leads to the
        // same getPaymentMethod as the close text, so both ways out report to the parent the same
        // way.
        paymentMethodAdapter = new PaymentMethodAdapter(paymentMethodItem);
        rvPaymentMethod.setAdapter(paymentMethodAdapter);
        paymentMethodAdapter.setOnPaymentSelectedCloseListener(new PaymentMethodAdapter.PaymentSelectedCloseListener() {
            @Override
            public void onPaymentSelectedCloseListener() {
                getPaymentMethod();
            }
        });
        // The options come from setPaymentMethodItems, not from the arguments.
        paymentMethodAdapter.setNewData(getPaymentMethodItems());
        setListener();
    }

    private void setListener() {
        tvPaymentMethodClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPaymentMethod();
            }
        });

    }

    /**
     * The parent fragment has to be a MerchantProductFragment, or the cast throws
     * ClassCastException; with no parent fragment the selection is not delivered, but the dialog
     * still closes.
     */
    private void getPaymentMethod() {
        if (getParentFragment() != null) {
            ((MerchantProductFragment) getParentFragment()).setPaymentMethodItem(getPaymentMethodItem());
        }
        dismiss();
    }

    public List<PaymentMethodItem> getPaymentMethodItems() {
        return paymentMethodItems;
    }

    public void setPaymentMethodItems(List<PaymentMethodItem> paymentMethodItems) {
        this.paymentMethodItems = paymentMethodItems;
    }

    public PaymentMethodItem getPaymentMethodItem() {
        return paymentMethodItem;
    }

    /**
     * Replaces the value that getPaymentMethod will hand to the parent when the dialog closes.
     */
    public void setPaymentMethodItem(PaymentMethodItem paymentMethodItem) {
        this.paymentMethodItem = paymentMethodItem;
    }
}
