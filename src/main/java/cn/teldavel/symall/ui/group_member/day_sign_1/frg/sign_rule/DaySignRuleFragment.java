/*
 * Shows the daily sign-in rules as a full-width dialog that cannot be cancelled: a title, then one
 * text row per rule string. The rule object goes into the fragment arguments in newInstance.
 * initEventAndData reads it back to fill the title and a vertical list adapter. onStart sizes and
 * locks the window each time the dialog becomes visible. The only way out is the close icon, which
 * the generated view binding wires to onClick.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1.frg.sign_rule;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.group_member.day_sign_1.entity.DaySignInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DaySignRuleFragment extends BaseDialogMVPFragment {

    RecyclerView rvDaySignRule;
    TextView tvDaySignRuleTitle;

    /**
     * Stores the rule in the arguments under "data" so it survives fragment re-creation;
     * initEventAndData reads it back by the same key.
     */
    public static DaySignRuleFragment newInstance(DaySignInfo.Rule rule) {
        Bundle args = new Bundle();
        DaySignRuleFragment fragment = new DaySignRuleFragment();
        args.putSerializable("data", rule);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day_sign_rule;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        // Relies on newInstance having stored the rule under "data".
        DaySignInfo.Rule rule = (DaySignInfo.Rule) getArguments().getSerializable("data");
        tvDaySignRuleTitle.setText(rule.getTitle());
        DaySignRuleAdapter adapter = new DaySignRuleAdapter();
        rvDaySignRule.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvDaySignRule.setAdapter(adapter);
        // Each string in the rule list becomes one row, drawn by DaySignRuleAdapter.convert.
        adapter.setNewData(rule.getRules());
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the full-width size and the transparent background are
        // applied again each time the dialog becomes visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for the back key consumes it. Together with the two non-cancelable
        // settings above, this leaves iv_close as the only way to close the dialog.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close://关闭
                dismiss();
                break;
            default:
                break;
        }
    }

    public static class DaySignRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public DaySignRuleAdapter() {
            super(R.layout.day_sign_rule_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_day_sign_rule_item, item);
        }
    }
}
