/*
 * Shows a promotion's rule lines in a dialog. newInstance stores the promotion in the arguments
 * bundle, and initEventAndData reads it back and feeds its rules, one string per row, to a
 * vertical list. onStart sizes the window to full width and wrapped height, centred on a
 * transparent background. The confirm button, wired through the generated binding, dismisses the
 * dialog, as do the back key and a touch outside.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge.frg.rule;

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
import cn.teldavel.symall.ui.mine.wallet.recharge.entity.RechargeItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @desc 充值活动规则详情
 */

public class RechargeRuleFragment extends BaseDialogMVPFragment {

    /**
     * Assigned by RechargeRuleFragment_ViewBinding from rv_recharge_rule; it is cleared again when
     * the binding is unbound.
     */
    RecyclerView rvRechargeRule;

    private RechargeItem.RechargePromotion promotion;

    public static RechargeRuleFragment newInstance(RechargeItem.RechargePromotion promotion) {
        Bundle args = new Bundle();
        // The promotion must be Serializable because it travels through the arguments bundle,
        // which is kept when the system recreates the fragment.
        args.putSerializable("promotion", promotion);

        RechargeRuleFragment fragment = new RechargeRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_rule;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The promotion is read here, after the arguments are attached, rather than at
        // construction time.
        if (getArguments() != null && getArguments().containsKey("promotion")) {
            promotion = (RechargeItem.RechargePromotion) getArguments().getSerializable("promotion");
        }

        RechargeRuleAdapter adapter = new RechargeRuleAdapter();
        rvRechargeRule.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvRechargeRule.setAdapter(adapter);
        // setNewData replaces whatever the adapter held, so the list shows exactly this
        // promotion's rules.
        adapter.setNewData(promotion.getRules());
    }

    /**
     * 设置弹窗宽高
     */
    @Override
    public void onStart() {
        super.onStart();
        // MATCH_PARENT width with WRAP_CONTENT height makes the dialog span the screen and grow
        // only as tall as its rule list. The transparent drawable replaces the window's default
        // background.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Only tv_ensure is bound to this method, through a debounced listener in the generated
     * binding.
     */
    void onClick(View view) {
        if (view.getId() == R.id.tv_ensure) {
            dismiss();
        }
    }

    /**
     * Each item is one rule string, bound into tv_rule_item of the wallet_recharge_rule row
     * layout.
     */
    public static class RechargeRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RechargeRuleAdapter() {
            super(R.layout.wallet_recharge_rule);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_rule_item, item);
        }
    }
}
