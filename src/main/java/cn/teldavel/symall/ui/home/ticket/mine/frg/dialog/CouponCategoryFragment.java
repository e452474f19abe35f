/*
 * A bottom-anchored dialog that lists coupon categories and reports which one the user taps.
 * newInstance packs the list and the selected index into the arguments, onActivityCreated reads
 * them back, builds the adapter and fills the RecyclerView, and onStart makes the window
 * transparent, undimmed and sized to the screen. A tap on an item's child view passes the item and
 * its row index to the registered ChooseCategoryCallback and closes the dialog. A tap on the
 * background view, wired through CouponCategoryFragment_ViewBinding, only closes it.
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
import cn.teldavel.symall.ui.home.ticket.center.entity.CouponCategory;
import cn.teldavel.symall.ui.home.ticket.mine.frg.adapter.MineCouponCategoryAdapter;
import cn.teldavel.symall.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class CouponCategoryFragment extends BaseDialogMVPFragment {

    /**
     * Package-private because CouponCategoryFragment_ViewBinding assigns and clears it, and it
     * must already be assigned when onActivityCreated dereferences it.
     */
    RecyclerView rvCouponCategory;//优惠券分类列表


    private List<CouponCategory> couponCategoryList;//当前需要显示的优惠券分类列表
    /**
     * Row index handed to the adapter as its starting selection; it stays 0 when the arguments
     * lack the key.
     */
    private int position;//当前的优惠券分类position
    private MineCouponCategoryAdapter mineCouponCategoryAdapter;
    /**
     * Kept only in a field, not in the arguments, so a recreated fragment has no callback until
     * setCategoryCallback is called again.
     */
    private ChooseCategoryCallback categoryCallback;

    public static CouponCategoryFragment newInstance(List<CouponCategory> list, int position) {
        CouponCategoryFragment couponCategoryFragment = new CouponCategoryFragment();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException unless the concrete list type is Serializable (an
        // ArrayList is), and putting the values in the arguments lets them survive fragment
        // recreation.
        bundle.putSerializable("couponCategoryList", (Serializable) list);
        bundle.putInt("position", position);
        couponCategoryFragment.setArguments(bundle);

        return couponCategoryFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no arguments the list stays null and position stays 0, so the adapter gets a null
        // data set.
        if (getArguments() != null) {
            couponCategoryList = (List<CouponCategory>) getArguments().getSerializable("couponCategoryList");
            position = getArguments().getInt("position", 0);
        }

        // The adapter is built only once per instance, so a later run keeps the first position it
        // was given.
        if (mineCouponCategoryAdapter == null) {
            mineCouponCategoryAdapter = new MineCouponCategoryAdapter(position);
        }
        //优惠券分类列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvCouponCategory.setLayoutManager(layoutManager);
        rvCouponCategory.setAdapter(mineCouponCategoryAdapter);
        // Replaces the adapter's data with the list read from the arguments.
        mineCouponCategoryAdapter.setNewData(couponCategoryList);

        /**
         * 点列表项
         */
        mineCouponCategoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This position is the tapped row and shadows the field; it is also what the
                // callback receives.
                CouponCategory couponCategory = mineCouponCategoryAdapter.getItem(position);
                if (categoryCallback != null) {
                    categoryCallback.chooseCategory(couponCategory, position);
                }
                // Closes the dialog even when no callback is set, so the choice is then dropped.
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
        // A dim amount of 0 leaves the screen behind undarkened, and bottom gravity pins the
        // window to the bottom edge.
        windowParams.dimAmount = 0f;
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
        //设置dialog宽高
        Dialog dialog = getDialog();
        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();
            Activity activity = getActivity();// 获取activity
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // On an all-screen device only the margin is subtracted; on other devices the status
            // bar height is added to it.
            float navigationBarHeight = marginBottom;
            if (!DeviceUtil.isAllScreenDevice(mContext)) {
                //非全面屏
                float statusBarHeight = DeviceUtil.getStatusBarHeight(mContext);
                // For example, a 1920 px screen with a 150 px margin and a 60 px status bar gives
                // 1920 - 210 = 1710 px of height.
                navigationBarHeight = marginBottom + statusBarHeight;
            }
            // The full screen width is used, and the float height is truncated toward zero by the
            // int cast.
            dialog.getWindow().setLayout(dm.widthPixels, (int) (dm.heightPixels - navigationBarHeight));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ticket_coupon_category_frg;
    }

    /**
     * Called by the debounced listener from the view binding; any view other than view_bg is
     * ignored.
     */
    void onClick(View view) {
        if (view.getId() == R.id.view_bg) {
            dismiss();
        }
    }

    public void setCategoryCallback(ChooseCategoryCallback categoryCallback) {
        this.categoryCallback = categoryCallback;
    }

    /**
     * Implemented by the host to receive the chosen category and its row index before the dialog
     * closes.
     */
    public interface ChooseCategoryCallback {
        void chooseCategory(CouponCategory couponCategory, int position);
    }
}
