/*
 * Bottom dialog for choosing coupons for one merchant's part of an order. onViewCreated finds the
 * views, then onActivityCreated reads the arguments, attaches the listeners, builds the adapter
 * and fetches the coupon list through the presenter. Each tap on a coupon row or on "not use"
 * recomputes the selected ids and fetches the list again, and the server's rows replace the
 * current ones. The confirm button passes the checked ids to a registered callback if there is
 * one, and otherwise to the parent MerchantProductFragment. The close button dismisses without
 * passing any ids.
 */
package cn.teldavel.symall.ui.order.confirm.frg.coupon;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantCoupon;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantCouponCode;
import cn.teldavel.symall.ui.order.confirm.frg.MerchantProductFragment;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseDialogMVPFragment<CouponPresenter> implements CouponContract.ICouponFragmentView {

    private View rooterView;
    private ImageView ivClose;
    private TextView tvNotUse;
    private RecyclerView rvCoupon;
    private TextView tvCouponEnsure;

    private String confirmOrderType;
    private String cartItemIds;
    private String merchantCode;
    /**
     * Comma-separated ids of the selected coupons, sent with every request; rebuilt on each row
     * tap and cleared by "not use".
     */
    private String couponCodeIds;
    /**
     * Stored under the key "couponStr" and passed to the presenter unchanged.
     */
    private String otherCoupons;
    private boolean isCheckAllIds;
    private CouponCodeAdapter couponCodeAdapter;
    private String savCardId;
    /**
     * When set, the confirm button reports through this callback instead of through the parent
     * fragment.
     */
    private ChooseCouponCallback chooseCouponCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_order_frg_coupon;
    }

    /**
     * Two arguments are stored under other names: couponCodeIds as "selectCouponCodes" and
     * otherCoupons as "couponStr". onActivityCreated must read the same keys.
     */
    public static CouponFragment newInstance(String confirmOrderType, String merchantCode,
                                               String cartItemIds, String couponCodeIds,
                                               String otherCoupons, boolean isCheckAllIds, String savCardId) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("confirmOrderType", confirmOrderType);
        bundle.putString("cartItemIds", cartItemIds);
        bundle.putString("merchantCode", merchantCode);
        bundle.putString("selectCouponCodes", couponCodeIds);
        bundle.putString("couponStr", otherCoupons);
        bundle.putBoolean("isCheckAllIds", isCheckAllIds);
        bundle.putString("savCardId", savCardId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CouponPresenter getPresenter() {
        return new CouponPresenter(mContext, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // rooterView is kept because initViewPager looks its views up on this field, not on the
        // view it is passed.
        rooterView = inflater.inflate(R.layout.confirm_order_frg_coupon, null);
        return rooterView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        // The dialog is two thirds of CoreApplication.DEVICE_HEIGHT; for example, 1920 gives 3840
        // / 3 = 1280.
        params.height = 2 * CoreApplication.DEVICE_HEIGHT / 3;
        window.setAttributes(params);
        // Replaces the dialog's default window background so that only the inflated layout is
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager(view);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        confirmOrderType = getArguments().getString("confirmOrderType");
        cartItemIds = getArguments().getString("cartItemIds");
        merchantCode = getArguments().getString("merchantCode");
        couponCodeIds = getArguments().getString("selectCouponCodes");
        otherCoupons = getArguments().getString("couponStr");
        isCheckAllIds = getArguments().getBoolean("isCheckAllIds");
        savCardId = getArguments().getString("savCardId");
        // setListener needs the views from initViewPager. getCouponList must run after initViews,
        // because showCoupon writes into couponCodeAdapter.
        setListener();
        initViews();
        getCouponList();
    }

    private void getCouponList() {
        // With no network, no request is sent and no message is shown.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The member id is read from CoreApplication on every call; this fragment always
            // passes true for isShowJxAndCx.
            mPresenter.getOrderCouponList(confirmOrderType, CoreApplication.getSyMemberId(), merchantCode, cartItemIds, couponCodeIds, otherCoupons, isCheckAllIds, true, savCardId);
        }
    }

    @Override
    public void showCoupon(MerchantCoupon coupon) {
        // Replaces every row with the server's list, so the checked state shown after a tap comes
        // from the response.
        couponCodeAdapter.setNewData(coupon.getCouponCodes());
    }

    @Override
    public void showLoading() {
        MyUtil.showLoadDialog(mContext);
    }

    @Override
    public void showContent() {
        MyUtil.clearLoadDialog();
    }

    @Override
    public void showError(String msg) {
        MyUtil.clearLoadDialog();
        MyUtil.showToast(msg);
    }

    private void initViewPager(View view) {
        ivClose = rooterView.findViewById(R.id.iv_close);
        tvNotUse = rooterView.findViewById(R.id.tv_not_use);
        rvCoupon = rooterView.findViewById(R.id.rv_coupon);
        tvCouponEnsure = rooterView.findViewById(R.id.tv_coupon_ensure);
    }

    /**
     * Joins the ids of checked coupons, skipping id "0"; for example, checked "12" and "34" build
     * "12,34," and return "12,34". Returns "" when the list holds no checked item and null when
     * the list is null or empty.
     */
    private String getSelectedCouponCodeIds(List<MerchantCouponCode> couponCodeList) {
        //选择优惠券
        if (couponCodeList != null && couponCodeList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < couponCodeList.size(); i++) {
                MerchantCouponCode couponItem = couponCodeList.get(i);
                if (couponItem.isIsChecked() && !"0".equals(couponItem.getId())) {
                    stringBuilder.append(couponCodeList.get(i).getId()).append(",");
                }
            }

            String couponStr = stringBuilder.toString();
            if (!TextUtils.isEmpty(couponStr)) {
                // Cutting at the last comma removes the trailing separator.
                return couponStr.substring(0, couponStr.lastIndexOf(","));
            }
            return couponStr;
        }
        return null;
    }

    /**
     * Unlike getSelectedCouponCodeIds, this keeps a checked "0" row and returns a list.
     * String.valueOf turns a null id into "null". Returns null for a null or empty list.
     */
    private List<String> getSelectedCouponCodeIdList(List<MerchantCouponCode> couponCodeList) {
        //选择优惠券
        List<String> couponCodeStringList = new ArrayList<>();
        if (couponCodeList != null && couponCodeList.size() > 0) {
            for (int i = 0; i < couponCodeList.size(); i++) {
                MerchantCouponCode couponItem = couponCodeList.get(i);
                if (couponItem.isIsChecked()) {
                    couponCodeStringList.add(String.valueOf(couponItem.getId()));
                }
            }
            return couponCodeStringList;
        } else {
            return null;
        }
    }

    private void initViews() {
        couponCodeAdapter = new CouponCodeAdapter();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvCoupon.setLayoutManager(layoutManager);
        rvCoupon.setAdapter(couponCodeAdapter);
        couponCodeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Changes the adapter's own data in place and then sends the new selection to the
                // server.
                List<MerchantCouponCode> couponCodesData = couponCodeAdapter.getData();
                MerchantCouponCode couponItem = couponCodesData.get(position);
                // When the "0" row reports it is not checked, every row is unchecked, so the
                // request carries "" as couponCodeIds. If it is already checked, nothing changes
                // and the same ids are sent again.
                if ("0".equals(couponItem.getId())) {
                    if (!couponItem.isChecked()) {
                        for (int i = 0; i < couponCodesData.size(); i++) {
                            MerchantCouponCode couponItemTemp = couponCodesData.get(i);
                            couponItemTemp.setIsChecked(false);
                            couponCodesData.set(i, couponItemTemp);
                        }
                    }
                } else {
                    // Other rows toggle only themselves, so several coupons can be checked at
                    // once; tapping "34" while "12" is checked sends "12,34".
                    couponItem.setIsChecked(!couponItem.isIsChecked());
                    couponCodesData.set(position, couponItem);
                }
                couponCodeIds = getSelectedCouponCodeIds(couponCodesData);
                getCouponList();
            }
        });
        tvNotUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the ids sent are cleared here; the rows shown afterwards come from the
                // response.
                couponCodeIds = "";
                getCouponList();
            }
        });
    }

    private void setListener() {
        // Closing passes false, so the dialog is dismissed without reporting any ids.
        ivClose.setOnClickListener(v -> {
            chooseCoupons(false);
        });
        tvCouponEnsure.setOnClickListener(v -> changeCouponCodeList());
    }

    /**
     * With a callback, the ids go to it and the dialog is not dismissed here. Without one,
     * chooseCoupons(true) reports to the parent and then dismisses.
     */
    private void changeCouponCodeList() {
        if (chooseCouponCallback != null) {
            List<MerchantCouponCode> couponCodeList = couponCodeAdapter.getData();
            List<String> couponCodeIds = getSelectedCouponCodeIdList(couponCodeList);
            chooseCouponCallback.chooseCoupon(couponCodeIds);
        } else {
            chooseCoupons(true);
        }
    }

    private void chooseCoupons(boolean isSelect) {
        if (isSelect) {
            List<MerchantCouponCode> couponCodeList = couponCodeAdapter.getData();
            List<String> couponCodeIds = getSelectedCouponCodeIdList(couponCodeList);
            // When a parent fragment exists, the cast requires it to be a MerchantProductFragment.
            // With no parent, the ids are not delivered, but the dialog still closes.
            if (getParentFragment() != null)
                ((MerchantProductFragment) getParentFragment()).ensureCouponCodeList(couponCodeIds);
        }
        dismiss();
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public CouponFragment setChooseCouponCallback(ChooseCouponCallback chooseCouponCallback) {
        this.chooseCouponCallback = chooseCouponCallback;
        return this;
    }

    /**
     * Receives the checked ids from getSelectedCouponCodeIdList, which include "0" if that row is
     * checked.
     */
    public interface ChooseCouponCallback {
        void chooseCoupon(List<String> couponCodeList);
    }
}
