/*
 * Bottom-sheet dialog that shows one promotion: its name, its time, a list of item lines and an
 * optional list of rules. It reads no arguments; onActivityCreated pulls the PromotionDetail from
 * the host ShoppingCartActivity and fills the two RecyclerViews through their adapters. The views
 * come from Butter Knife bindings on the layout that getLayoutId names, and the close button is
 * routed to onClick.
 */
package cn.teldavel.symall.ui.auto_pay.frg;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.auto_pay.adapter.PromotionDetailAdapter;
import cn.teldavel.symall.ui.auto_pay.adapter.PromotionRuleAdapter;
import cn.teldavel.symall.ui.auto_pay.entity.PromotionDetail;
import cn.teldavel.symall.ui.auto_pay.shopping_cart.ShoppingCartActivity;

import java.util.List;

public class PromotionDetailFragment extends BaseDialogMVPFragment {

    /**
     * These fields are package-private so the binding class in this package can assign them
     * directly; they must be bound before onActivityCreated writes to them.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_promotion_detail)
    RecyclerView rvPromotionDetail;
    @BindView(R.id.layout_rule)
    LinearLayout layoutRule;
    @BindView(R.id.rv_promotion_rule)
    RecyclerView rvRule;

    private PromotionDetail promotionDetail;
    private PromotionDetailAdapter detailAdapter;
    private PromotionRuleAdapter ruleAdapter;
    private List<String> detailList;
    private List<String> ruleList;
    private Activity mActivity;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            mActivity = getActivity();
        }
        // Any other host, or a null detail, leaves every view at its layout default and ruleList
        // null.
        if (mActivity instanceof ShoppingCartActivity) {
            promotionDetail = ((ShoppingCartActivity) mActivity).getPromotionDetail();
        }
        if (promotionDetail != null) {
            tvName.setText(promotionDetail.getName());
            tvTime.setText(promotionDetail.getTime());
            detailList = promotionDetail.getItems();
            ruleList = promotionDetail.getRules();
            initPromotionDetail();
            initPromotionRule();
        }
        // The rule section shows only for a non-empty rule list, so a detail whose rules are an
        // empty list hides it even though its adapter was set.
        if (ruleList != null && ruleList.size() > 0) {
            layoutRule.setVisibility(View.VISIBLE);
        } else {
            layoutRule.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter is reused across calls, and setNewData replaces the item lines each time.
     */
    private void initPromotionDetail() {
        if (detailAdapter == null) {
            detailAdapter = new PromotionDetailAdapter();
        }
        rvPromotionDetail.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvPromotionDetail.setAdapter(detailAdapter);
        detailAdapter.setNewData(detailList);
    }

    private void initPromotionRule() {
        if (ruleAdapter == null) {
            ruleAdapter = new PromotionRuleAdapter();
        }
        rvRule.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvRule.setAdapter(ruleAdapter);
        ruleAdapter.setNewData(ruleList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auto_pay_frg_promotion_detail;
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置Dialog的样式
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Two thirds of the device height, multiplying before dividing so integer math loses less:
        // 1001 * 2 / 3 gives 667, where 1001 / 3 * 2 would give 666.
        layoutParams.height = CoreApplication.DEVICE_HEIGHT * 2 / 3;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * Reached through the binding class's debounced listener on close_btn; the switch handles only
     * that id.
     */
    @OnClick({R.id.close_btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                PromotionDetailFragment.this.dismiss();
                break;
        }
    }
}
