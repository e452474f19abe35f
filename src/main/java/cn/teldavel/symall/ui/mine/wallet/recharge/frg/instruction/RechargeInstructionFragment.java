/*
 * Dialog that shows a recharge instruction. newInstance stores a serializable
 * RechargeItem.RechargeIntro in the arguments, and initEventAndData reads it back to fill a title
 * and a vertical list of rule strings. onStart sizes and centers the dialog window and makes it
 * dismissible. The views are filled by RechargeInstructionFragment_ViewBinding.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge.frg.instruction;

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
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.mine.wallet.recharge.entity.RechargeItem;
import cn.teldavel.symall.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RechargeInstructionFragment extends BaseDialogMVPFragment {
    TextView tvTitle;
    RecyclerView rvRechargeRule;

    private RechargeItem.RechargeIntro instruction;

    /**
     * Putting the intro in the arguments bundle keeps it when the framework recreates the
     * fragment, because arguments are saved with its state.
     */
    public static RechargeInstructionFragment newInstance(RechargeItem.RechargeIntro instruction)
    {
        Bundle args = new Bundle();
        args.putSerializable("instruction", instruction);
        RechargeInstructionFragment fragment = new RechargeInstructionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without the argument, instruction stays null and the title and list are left as the
        // layout defines them.
        if (getArguments() != null && getArguments().containsKey("instruction")) {
            instruction = (RechargeItem.RechargeIntro) getArguments().getSerializable("instruction");
        }
        if (instruction != null) {
            tvTitle.setText(instruction.getTitle());
            // A null or empty title hides the view instead of leaving a blank gap.
            tvTitle.setVisibility(TextUtils.isEmpty(instruction.getTitle()) ? View.GONE : View.VISIBLE);
            RechargeRuleAdapter adapter = new RechargeRuleAdapter();
            rvRechargeRule.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            rvRechargeRule.setAdapter(adapter);
            adapter.setNewData(instruction.getRules());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Leaves 40dp of total horizontal margin and 160dp of vertical margin. For example, on a
        // 1080 by 1920 screen where dp2px(40) is 120 and dp2px(160) is 480, the window is 960 by
        // 1440 pixels.
        params.width = DeviceUtil.getScreenPixelsWidth(mContext) - DeviceUtil.dp2px(40);
        params.height = DeviceUtil.getScreenPixelsHeight(mContext) - DeviceUtil.dp2px(160);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both the back key and a tap outside the window dismiss the dialog.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_instruction;
    }

    /**
     * Each rule string becomes one wallet_recharge_rule row, with the text in tv_rule_item.
     */
    public static class RechargeRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder>
    {

        public RechargeRuleAdapter() {
            super(R.layout.wallet_recharge_rule);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_rule_item, item);
        }
    }
}
