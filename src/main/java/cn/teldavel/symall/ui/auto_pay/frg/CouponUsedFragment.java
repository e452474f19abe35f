/*
 * Bottom-sheet dialog listing coupon choices for ConfirmOrderActivity in a vertical RecyclerView.
 * newInstance stores the coupon list in the arguments. onActivityCreated reads the list back,
 * binds it through AutoPayCouponUsedAdapter (which is given this fragment) and wires the close
 * text. getCouponId turns a chosen id into the host's use-coupon flag, closes the dialog and asks
 * the host to reload with getData.
 */
package cn.teldavel.symall.ui.auto_pay.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.teldavel.symall.ui.auto_pay.adapter.AutoPayCouponUsedAdapter;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayCouponChild;
import cn.teldavel.symall.ui.auto_pay.order_confirm.ConfirmOrderActivity;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import java.io.Serializable;
import java.util.List;

public class CouponUsedFragment extends BaseDialogFragment {

    private View rooterView;
    private RecyclerView rvCouponUsed;
    private TextView tvClose;

    private AutoPayCouponUsedAdapter couponUsedAdapter;
    private List<AutoPayCouponChild> couponChildren;

    private ConfirmOrderActivity activity;

    public static CouponUsedFragment newInstance(List<AutoPayCouponChild> couponChildren) {
        CouponUsedFragment couponUsedFragment = new CouponUsedFragment();
        Bundle bundle = new Bundle();
        // Needs a list implementation that is Serializable; otherwise the cast throws
        // ClassCastException.
        bundle.putSerializable("couponChildren", (Serializable) couponChildren);
        couponUsedFragment.setArguments(bundle);
        return couponUsedFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // No parent is passed when inflating, so the window size comes from onStart rather than
        // from the layout root.
        rooterView = inflater.inflate(R.layout.auto_pay_frg_coupon_used, null);
        return rooterView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        rvCouponUsed = rooterView.findViewById(R.id.rv_coupon_used);
        tvClose = rooterView.findViewById(R.id.tv_close);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any other host leaves activity null, which turns getCouponId into a no-op.
        if (getActivity() != null && getActivity() instanceof ConfirmOrderActivity) {
            activity = (ConfirmOrderActivity) getActivity();
        }
        if (getArguments() != null) {
            couponChildren = (List<AutoPayCouponChild>) getArguments().getSerializable("couponChildren");
        }
        // Built once per instance; setNewData still replaces the coupon list on each run.
        if (couponUsedAdapter == null) {
            couponUsedAdapter = new AutoPayCouponUsedAdapter(this);
        }
        rvCouponUsed.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvCouponUsed.addItemDecoration(new MyItemDecoration(CoreApplication.getInstance(), 0, R.drawable.divider_efefef));
        rvCouponUsed.setAdapter(couponUsedAdapter);
        couponUsedAdapter.setNewData(couponChildren);
        setListener();
    }

    /**
     * "0" sets the use-coupon flag to true, "-1" sets it to false, and any other id leaves the
     * flag unchanged; in each of these cases the dialog closes and the host reloads. The constants
     * are on the left, so a null id matches neither branch.
     */
    public void getCouponId(String couponId) {
        if (activity == null) {
            return;
        }
        if ("0".equals(couponId)) {
            activity.setUseCoupon(true);
        } else if ("-1".equals(couponId)) {
            activity.setUseCoupon(false);
        }
        // The dismiss call comes first; getData then runs on the host through the reference kept
        // in activity.
        dismiss();
        activity.getData();
    }

    private void setListener() {
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CouponUsedFragment.this.dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置Dialog的样式
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the device height by integer division, e.g. 1334 gives 667.
        layoutParams.height = CoreApplication.DEVICE_HEIGHT * 1 / 2;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
