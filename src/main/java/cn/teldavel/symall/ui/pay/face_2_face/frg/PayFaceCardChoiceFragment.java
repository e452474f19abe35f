/*
 * Bottom-sheet dialog that lists the order's payment sources and lets the user switch between
 * them. newInstance receives the order and the current asset number; initEventAndData builds the
 * list from payTypes and the adapter ticks the row with that number. Tapping a row copies the
 * source into the order's item type, hands it to the parent confirm dialog through setPayType,
 * then closes. The close icon only closes.
 */
package cn.teldavel.symall.ui.pay.face_2_face.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.pay.face_2_face.entity.PayFaceItemType;
import cn.teldavel.symall.ui.pay.face_2_face.entity.PayFaceOrderInfo;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayFaceCardChoiceFragment extends BaseDialogMVPFragment {

    /**
     * assetNo is the confirm dialog's current selection; it is read once and stays fixed for the
     * adapter's lifetime.
     */
    public static PayFaceCardChoiceFragment newInstance(PayFaceOrderInfo payFaceOrderInfo, String assetNo) {
        PayFaceCardChoiceFragment frg = new PayFaceCardChoiceFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", payFaceOrderInfo);
        args.putString("assetNo", assetNo);
        frg.setArguments(args);
        return frg;
    }

    /**
     * Assigned and cleared by the view binding class.
     */
    RecyclerView mRecyclerView;

    private PayTypeAdapter payTypeAdapter;
    /**
     * The row click handler calls setPayType on this without a null check, so the dialog has to be
     * shown from the confirm dialog's child fragment manager, as showChoiceFragment does.
     */
    private PayFaceConfirmPayFragment mFragment;
    private String assetNo;
    private String assetType;

    /**
     * Null when the order or its pay item is absent; a row click then only closes the dialog.
     */
    private PayFaceItemType itemType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_face_card_choice;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);

        if (getParentFragment() instanceof PayFaceConfirmPayFragment) {
            mFragment = (PayFaceConfirmPayFragment) getParentFragment();
        }

        PayFaceOrderInfo payFaceOrderInfo = (PayFaceOrderInfo) getArguments().getSerializable("data");
        assetNo = getArguments().getString("assetNo");
        List<PayFaceOrderInfo.PayType> payTypes = null;
        if (payFaceOrderInfo != null) {
            payTypes = payFaceOrderInfo.getPayTypes();
            PayFaceOrderInfo.PayFaceItem item = payFaceOrderInfo.getPay();
            if (item != null) {
                itemType = item.getPayType();
            }
        }
        payTypeAdapter = new PayTypeAdapter(assetNo);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(payTypeAdapter);
        payTypeAdapter.setNewData(payTypes);
        // Writes assetNo into code, assetName into value and assetType into assetType, leaving
        // name unchanged, so the parent keeps its label and shows the new source. The dialog
        // closes whether or not an item type existed.
        payTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            PayFaceOrderInfo.PayType item = payTypeAdapter.getItem(position);
            if (itemType != null) {
                itemType.setCode(item.getAssetNo());
                itemType.setValue(item.getAssetName());
                itemType.setAssetType(item.getAssetType());
                mFragment.setPayType(itemType);
            }
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.FILL_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Bound to the close icon by the view binding class; other ids are ignored.
     */
    void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    public static class PayTypeAdapter extends BaseQuickAdapter<PayFaceOrderInfo.PayType, BaseViewHolder> {

        private final String assetNo;

        public PayTypeAdapter(String assetNo) {
            super(R.layout.pay_face_card_choice_type);

            this.assetNo = assetNo;
        }

        @Override
        protected void convert(BaseViewHolder helper, PayFaceOrderInfo.PayType item) {
            ImageView iv_icon = helper.getView(R.id.iv_icon);
            TextView tv_amount = helper.getView(R.id.tv_amount);
            CheckBox cb_choice = helper.getView(R.id.cb_choice);
            View view_divider = helper.getView(R.id.view_divider);


            // Asset types "0" and "2" each get their own icon; other types leave the icon view as
            // it is.
            if ("0".equals(item.getAssetType())) {
                GlideImageLoader.loadImage(iv_icon, R.drawable.syt_qb_ico);
            } else if ("2".equals(item.getAssetType())) {
                GlideImageLoader.loadImage(iv_icon, R.drawable.syt_syykt_ico);
            }
            String assetName = item.getAssetName();
            String assetAmount = item.getAssetAmount();
            helper.setText(R.id.tv_name, assetName)
                    .setText(R.id.tv_amount, assetAmount);
            // Only the row whose asset number equals the current selection is ticked; a null
            // selection ticks none.
            cb_choice.setChecked(assetNo != null && assetNo.equals(item.getAssetNo()));
            tv_amount.setVisibility(TextUtils.isEmpty(assetAmount) ? View.GONE : View.VISIBLE);
            // Hides the divider under the last row: with 3 sources, position 2 equals size minus
            // 1, so only rows 0 and 1 show one.
            view_divider.setVisibility(helper.getAdapterPosition() != getData().size() - 1 ? View.VISIBLE : View.GONE);
        }
    }
}
