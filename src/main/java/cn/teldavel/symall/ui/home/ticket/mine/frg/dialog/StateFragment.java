/*
 * A bottom-anchored dialog that lists coupon states and reports the tapped one. newInstance puts
 * the list and the selected index into the arguments, onActivityCreated restores them, creates the
 * StateAdapter and fills rvState, and onStart makes the window transparent, undimmed and sized to
 * the screen. A tap on an item's child view hands the CouponState and its row index to
 * ChooseStateCallback and then closes. A background tap through StateFragment_ViewBinding only
 * closes the dialog.
 */
package cn.teldavel.symall.ui.home.ticket.mine.frg.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.home.ticket.mine.entity.CouponState;
import cn.teldavel.symall.ui.home.ticket.mine.frg.adapter.StateAdapter;
import cn.teldavel.symall.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class StateFragment extends BaseDialogMVPFragment {

    /**
     * Assigned and cleared by StateFragment_ViewBinding; it must be set before onActivityCreated
     * uses it.
     */
    RecyclerView rvState;//状态列表

    /**
     * Starting selection for StateAdapter; it falls back to 0 when the argument is absent.
     */
    private int position;//当前的状态position
    private List<CouponState> couponStateList;//当前需要显示的状态列表
    private StateAdapter stateAdapter;
    /**
     * Not saved in the arguments, so it must be set again after the fragment is recreated.
     */
    private ChooseStateCallback stateCallback;

    public static StateFragment newInstance(List<CouponState> couponStateList, int position) {
        StateFragment stateFragment = new StateFragment();
        Bundle bundle = new Bundle();
        // The cast fails at runtime unless the passed list's class implements Serializable.
        bundle.putSerializable("couponStateList", (Serializable) couponStateList);
        bundle.putInt("position", position);
        stateFragment.setArguments(bundle);

        return stateFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments the adapter receives a null list and position 0.
        if (getArguments() != null) {
            couponStateList = (List<CouponState>) getArguments().getSerializable("couponStateList");
            position = getArguments().getInt("position", 0);
        }

        // Created once per instance; a repeat call reuses the adapter with its original position.
        if (stateAdapter == null) {
            stateAdapter = new StateAdapter(position);
        }
        //状态列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvState.setLayoutManager(layoutManager);
        rvState.setAdapter(stateAdapter);
        stateAdapter.setNewData(couponStateList);

        /**
         * 点列表项
         */
        stateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Here position is the clicked row, not the field of the same name.
                CouponState couponState = stateAdapter.getItem(position);
                if (stateCallback != null) {
                    stateCallback.chooseState(couponState, position);
                }
                // The dialog closes whether or not a callback was registered.
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置dialog填充父布局
        float marginBottom = getResources().getDimension(R.dimen.space_size_112);
        Window window = getDialog().getWindow();
        //去除dialog的背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置dialog外其他区域透明度为0
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // No dimming of the content behind, and the window sits on the bottom edge.
        windowParams.dimAmount = 0f;
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
        //设置dialog宽高
        Dialog dialog = getDialog();
        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();
            Activity activity = getActivity();// 获取activity
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Unlike the category dialog, the status bar height is always subtracted, whatever the
            // device. For example, a 1920 px screen with a 150 px margin and a 60 px status bar
            // gives a 1710 px tall window.
            float statusBarHeight = DeviceUtil.getStatusBarHeight(mContext);
            // The cast truncates the float height toward zero.
            dialog.getWindow().setLayout(dm.widthPixels, (int) (dm.heightPixels - marginBottom - statusBarHeight));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ticket_state_frg;
    }

    /**
     * Reached through the debounced listener set in the view binding; it only reacts to view_bg.
     */
    void onClick(View view) {
        if (view.getId() == R.id.view_bg) {
            dismiss();
        }
    }

    public void setStateCallback(ChooseStateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    /**
     * Receives the chosen state and its row index just before the dialog closes.
     */
    public interface ChooseStateCallback {
        void chooseState(CouponState couponState, int position);
    }
}
