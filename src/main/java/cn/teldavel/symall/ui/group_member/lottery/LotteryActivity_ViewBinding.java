/*
 * Connects a LotteryActivity to its layout. The constructor looks up six required views by id and
 * stores them in the activity's fields. It also attaches click listeners to the back icon and to
 * the lottery record text, and both listeners forward to the activity's single onClick. unbind
 * reverses this: it nulls those fields and detaches both listeners, and it may run only once for
 * each binding.
 */
package cn.teldavel.symall.ui.group_member.lottery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.LotteryView;
import cn.teldavel.symall.widget.ProgressLayout;

// 抽奖页面
public class LotteryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the views are bound; unbind clears it, so a second unbind call finds null and
     * throws.
     */
    private LotteryActivity target;

    /**
     * The two clickable views are kept only so that unbind can reach them again to remove their
     * listeners.
     */
    private View ivBackView;
    private View tvLotteryRecordView;

    public LotteryActivity_ViewBinding(LotteryActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public LotteryActivity_ViewBinding(final LotteryActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if source has no view with that id or the view has another
        // type; the quoted text names the field in that error.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.tsLotteryRecord = Utils.findRequiredViewAsType(source, R.id.ts_lottery_record, "field 'tsLotteryRecord'", TextSwitcher.class);
        target.lotteryView = Utils.findRequiredViewAsType(source, R.id.lottery_view, "field 'lotteryView'", LotteryView.class);
        target.tvLotteryCount = Utils.findRequiredViewAsType(source, R.id.tv_lottery_count, "field 'tvLotteryCount'", TextView.class);
        target.tvLotteryRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_lottery_rule_title, "field 'tvLotteryRuleTitle'", TextView.class);
        target.rvLotteryRule = Utils.findRequiredViewAsType(source, R.id.rv_lottery_rule, "field 'rvLotteryRule'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled. Both views call the same target.onClick, which must tell them apart by the
        // id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lottery_record, "method 'onClick'");
        tvLotteryRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LotteryActivity target = this.target;
        // Copying the field to a local and clearing it first makes a repeated unbind fail at once
        // instead of nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.tsLotteryRecord = null;
        target.lotteryView = null;
        target.tvLotteryCount = null;
        target.tvLotteryRuleTitle = null;
        target.rvLotteryRule = null;

        // Removing the listeners drops the anonymous classes' hold on the activity after
        // unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvLotteryRecordView.setOnClickListener(null);
        tvLotteryRecordView = null;
    }
}
