/*
 * Connects DaySignRuleFragment to its inflated layout. The constructor looks up the title text and
 * the rule list by id and stores them in the fragment's fields. It also routes clicks on the close
 * icon to the fragment's onClick. unbind later clears those references and the listener.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1.frg.sign_rule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class DaySignRuleFragment_ViewBinding implements Unbinder {
    private DaySignRuleFragment target;

    private View ivCloseView;

    public DaySignRuleFragment_ViewBinding(final DaySignRuleFragment target, View source) {
        this.target = target;

        target.tvDaySignRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_day_sign_rule_title, "field 'tvDaySignRuleTitle'", TextView.class);
        target.rvDaySignRule = Utils.findRequiredViewAsType(source, R.id.rv_day_sign_rule, "field 'rvDaySignRule'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivCloseView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DaySignRuleFragment target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDaySignRuleTitle = null;
        target.rvDaySignRule = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
