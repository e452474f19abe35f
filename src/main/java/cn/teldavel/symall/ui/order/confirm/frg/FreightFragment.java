/*
 * Dialog fragment that lists a merchant's freight breakdown and freight instructions. newInstance
 * stores a MerchantFreight in the arguments. initEventAndData reads it back and feeds its detail
 * list and its description strings into two RecyclerViews through DetailAdapter and
 * InstructionAdapter. onStart pins the dialog window to the bottom of the screen at full width.
 * The dialog closes only through the close icon, whose click FreightFragment_ViewBinding routes to
 * onClick.
 */
package cn.teldavel.symall.ui.order.confirm.frg;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantFreight;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 商户-运费详情
 */
public class FreightFragment extends BaseDialogMVPFragment {
    /**
     * Package-private so FreightFragment_ViewBinding can assign and clear them.
     */
    RecyclerView rvDetail;
    RecyclerView rvInstruction;

    /**
     * Single argument key, shared by newInstance and initEventAndData.
     */
    private static final String ARG_PARAM1 = "param1";

    public FreightFragment() {
        // Required empty public constructor
    }

    public static FreightFragment newInstance(MerchantFreight merchantFreight) {
        FreightFragment fragment = new FreightFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, merchantFreight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_freight_confirm_order;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        MerchantFreight merchantFreight = (MerchantFreight) getArguments().getSerializable(ARG_PARAM1);
        // If the argument is missing, both lists get no adapter and stay empty.
        if (null != merchantFreight) {
            DetailAdapter detailAdapter = new DetailAdapter();
            // Vertical and not reversed, so rows appear top to bottom in list order.
            rvDetail.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rvDetail.setAdapter(detailAdapter);
            // setNewData replaces the adapter's list and refreshes the rows in the order
            // getFreightDetails returns.
            detailAdapter.setNewData(merchantFreight.getFreightDetails());

            InstructionAdapter instructionAdapter = new InstructionAdapter();
            rvInstruction.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rvInstruction.setAdapter(instructionAdapter);
            instructionAdapter.setNewData(merchantFreight.getFreightDetailDescs());
        }
    }

    @Override
    public void onStart() {
        // Runs after super.onStart, when the dialog's window exists, so these settings override
        // the default centered dialog layout.
        super.onStart();
        Dialog dialog = this.getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity with a MATCH_PARENT width and a WRAP_CONTENT height makes the dialog span
        // the screen width, as tall as its content, against the bottom edge.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A fully transparent window background, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither a touch outside nor the back key cancels the dialog, which leaves the close icon
        // as the way out.
        this.getDialog().setCanceledOnTouchOutside(false);
        this.getDialog().setCancelable(false);
    }

    /**
     * Reached through the binding class. Only iv_close dismisses; any other id falls into the
     * empty default.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            default:
        }
    }

    /* ---------- 适配器 ---------- */
    public static class DetailAdapter extends BaseQuickAdapter<MerchantFreight.FreightDetail, BaseViewHolder> {
        public DetailAdapter() {
            // Each freight detail row is inflated from this layout.
            super(R.layout.fragment_freight_detail_confirm_order);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantFreight.FreightDetail item) {
            // One FreightDetail fills one row: its name goes to tv_name and its value to tv_value.
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_value, item.getValue());
        }
    }

    /**
     * Static nested, so the adapter holds no reference to the fragment. Each String becomes one
     * row in tv_content.
     */
    public static class InstructionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public InstructionAdapter() {
            super(R.layout.fragment_freight_instruction_confirm_order);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_content, item);
        }
    }
}
