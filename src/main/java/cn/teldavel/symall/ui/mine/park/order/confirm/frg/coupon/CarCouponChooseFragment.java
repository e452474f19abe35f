/*
 * Shows a bottom dialog where the user picks a parking coupon for an order or types a shopping
 * receipt number instead. newInstance stores a ParkOrderConfirmInfo in the arguments, and
 * initEventAndData reads it back to fill the coupon list and a second list of instruction hints;
 * onStart then sizes the window. A chosen coupon or a typed receipt number leaves this class only
 * through CarCouponChooseListener, which the host sets, so without a listener choosing or
 * submitting has no effect. The coupon panel and the instruction panel share the dialog and are
 * swapped by visibility.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm.frg.coupon;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.mine.park.order.confirm.entity.ParkOrderCarCoupon;
import cn.teldavel.symall.ui.mine.park.order.confirm.entity.ParkOrderConfirmInfo;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;
import cn.teldavel.symall.widget.edit_text.filter.EmojiFilter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarCouponChooseFragment extends BaseDialogMVPFragment {

    /**
     * Holds the selected coupon index, which the confirm button reads back when tapped.
     */
    private CarCouponChooseListAdapter listAdapter;
    private CouponHintAdapter couponHintAdapter;
    /**
     * Set by the host through setCarCouponChooseListener; every call site checks it for null, so
     * it may be left unset.
     */
    private CarCouponChooseListener carCouponChooseListener;

    @BindView(R.id.ll_card_coupon)
    LinearLayout llCarCoupon;

    @BindView(R.id.rv_car_coupon)
    RecyclerView rvCarCoupon;

    @BindView(R.id.cet_saleId)
    ClearCommonEditText cetSaleId;

    @BindView(R.id.ll_park_car_no_coupon)
    LinearLayout llParkCarNoCoupon;

    @BindView(R.id.tv_car_no_data_content)
    TextView tvCarNoDataContent;

    @BindView(R.id.tv_ensure_use)
    TextView tvEnsureUse;

    @BindView(R.id.ll_instruction)
    LinearLayout llInstruction;

    @BindView(R.id.rv_instruction)
    RecyclerView rvInstruction;

    /**
     * The info goes into the Bundle as a Serializable under "data", and initEventAndData reads it
     * back under the same key, so the key must match on both sides.
     */
    public static CarCouponChooseFragment newInstance(ParkOrderConfirmInfo confirmInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", confirmInfo);
        CarCouponChooseFragment fragment = new CarCouponChooseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_coupon_choose;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        tvCarNoDataContent.setText("暂无可使用停车券");

        // setFilters replaces any filters the receipt field already had, leaving EmojiFilter as
        // its only filter.
        InputFilter[] filters = new InputFilter[] {new EmojiFilter()};
        cetSaleId.setFilters(filters);

        listAdapter = new CarCouponChooseListAdapter();
        rvCarCoupon.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCarCoupon.setAdapter(listAdapter);
        // With row 2 selected, tapping row 2 stores -1 (no selection) and tapping row 4 stores 4.
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // clicking the selected item again clears the selection
            if (position == listAdapter.getSelectedPosition()) position = -1;
            listAdapter.setSelectedPosition(position);
        });
        // Fires only for child views the adapter registered, which is the use-ticket button in
        // each row; it reports that row's coupon at once, without needing or changing the checkbox
        // selection.
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ParkOrderCarCoupon coupon = listAdapter.getData().get(position);
            if (carCouponChooseListener != null) carCouponChooseListener.choose(coupon);
        });

        couponHintAdapter = new CouponHintAdapter();
        rvInstruction.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvInstruction.setAdapter(couponHintAdapter);

        // Missing data or a null info leaves both lists empty and the views as the layout declares
        // them.
        if (getArguments().containsKey("data")) {
            ParkOrderConfirmInfo confirmInfo = (ParkOrderConfirmInfo) getArguments().getSerializable("data");
            if (confirmInfo != null) {
                List<ParkOrderCarCoupon> coupons = confirmInfo.getCoupons();
                // A null list is treated like an empty one, so the empty-state panel shows in
                // place of the list.
                if (coupons == null || coupons.isEmpty()) { //暂无可用停车券
                    rvCarCoupon.setVisibility(View.GONE);
                    llParkCarNoCoupon.setVisibility(View.VISIBLE);
                    tvEnsureUse.setVisibility(View.GONE);
                } else {
                    rvCarCoupon.setVisibility(View.VISIBLE);
                    llParkCarNoCoupon.setVisibility(View.GONE);
                    listAdapter.setNewData(coupons);
                    tvEnsureUse.setVisibility(View.GONE);
                }
                // Hints are set in both cases, so the instruction panel has content even when no
                // coupon is available.
                couponHintAdapter.setNewData(confirmInfo.getHints());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Anchors the dialog to the bottom at full width and two thirds of the screen height; a
        // 1920 px tall screen gives 1920 * 2 / 3 = 1280 px, and multiplying before dividing keeps
        // the integer result from losing more than a pixel.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DeviceUtil.getScreenPixelsHeight(mContext) * 2 / 3;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Neither the back key nor a tap outside closes the dialog, so in this class iv_close is
        // the only path to dismiss.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * Each id here also gets a click listener in CarCouponChooseFragment_ViewBinding, which routes
     * all five to this method.
     */
    @OnClick({R.id.iv_close, R.id.tv_use_paper, R.id.tv_instruction, R.id.tv_ensure_use, R.id.iv_back})
    void onClick(View view) {
        switch(view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_use_paper:
                useTicket();
                break;
            // Instruction and back only swap the two panels; the coupon list and its selection
            // stay in place while hidden.
            case R.id.tv_instruction:
                llCarCoupon.setVisibility(View.GONE);
                llInstruction.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back:
                llCarCoupon.setVisibility(View.VISIBLE);
                llInstruction.setVisibility(View.GONE);
                break;
            case R.id.tv_ensure_use:
                // Without a listener the tap is ignored, even when no coupon is selected.
                if (carCouponChooseListener != null) {
                    int position = listAdapter.getSelectedPosition();
                    if (position < 0) { //没有选择抵扣停车券
                        MyUtil.showToast("请您选择停车券!");
                        return;
                    }
                    ParkOrderCarCoupon coupon = listAdapter.getItem(position);
                    // The dialog stays open after choose; closing it is left to the listener or to
                    // iv_close.
                    carCouponChooseListener.choose(coupon);
                }
                break;
        }
    }

    /**
     * Trimming first means input of only spaces counts as empty and shows the toast instead of
     * reaching the listener.
     */
    private void useTicket() {
        String saleId = cetSaleId.getText().toString().trim();
        if (TextUtils.isEmpty(saleId)) {
            MyUtil.showToast("请输入购物小票号!");
            return;
        }
        if (carCouponChooseListener != null) carCouponChooseListener.inputSaleId(saleId);
    }

    public CarCouponChooseListener getCarCouponChooseListener() {
        return carCouponChooseListener;
    }

    public void setCarCouponChooseListener(CarCouponChooseListener carCouponChooseListener) {
        this.carCouponChooseListener = carCouponChooseListener;
    }

    /**
     * inputSaleId receives a non-empty, trimmed receipt number; choose receives a list coupon,
     * either from the confirm button or from a row's use-ticket button.
     */
    public interface CarCouponChooseListener {
        void inputSaleId(String saleId);
        void choose(ParkOrderCarCoupon coupon);
    }

    /**
     * Renders each hint as an image or a line of text, chosen by its name: with "img" the value is
     * loaded as an image URL, with "txt" it is shown as text, and any other name leaves both views
     * untouched.
     */
    public static class CouponHintAdapter extends BaseQuickAdapter<ParkOrderConfirmInfo.InstructionHint, BaseViewHolder> {

        public CouponHintAdapter() {
            super(R.layout.car_coupon_hint_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ParkOrderConfirmInfo.InstructionHint item) {
            TextView tvText = helper.getView(R.id.tv_text);
            ImageView ivImage = helper.getView(R.id.iv_image);
            String name = item.getName();
            String value = item.getValue();
            if ("img".equals(name)) {
                tvText.setVisibility(View.GONE);
                ivImage.setVisibility(View.VISIBLE);
                load(ivImage, value);
            } else if ("txt".equals(name)) {
                tvText.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.GONE);
                tvText.setText(value);
            }
        }

        /**
         * Loads the picture as a Bitmap so its pixel size is known, then sizes the view to the
         * screen width minus 20 dp on each side with the height scaled to keep the aspect ratio.
         * On a 1080 px wide screen where 20 dp is 60 px, width = 1080 - 120 = 960, and an 800 x
         * 400 image gives height 960 * 400 / 800 = 480; FIT_XY then stretches the bitmap to that
         * box.
         */
        private void load(ImageView imageView, String url) {
            Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    int w = resource.getWidth();
                    int h = resource.getHeight();
                    int width = DeviceUtil.getScreenPixelsWidth(mContext) - DeviceUtil.dp2px(20.0F) * 2;
                    int height = width * h / w;
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // Without layout params the view keeps its layout size, but the bitmap is
                    // still set and stretched.
                    if (params != null) {
                        params.width = width;
                        params.height = height;
                        imageView.setLayoutParams(params);
                    }
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageBitmap(resource);
                }
            });
        }

    }
}
