/*
 * Connects DaySignSuccessFragment to its inflated layout. It looks up the result grid by id and
 * stores it in the fragment's field. Clicks from both the close icon and the earn-points text go
 * to the fragment's single onClick, which tells them apart by view id. unbind clears the fragment
 * field and both listeners.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1.frg.sign_success;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class DaySignSuccessFragment_ViewBinding implements Unbinder {
    private DaySignSuccessFragment target;

    private View ivCloseView;
    private View tvGetMorePointView;

    public DaySignSuccessFragment_ViewBinding(final DaySignSuccessFragment target, View source) {
        this.target = target;

        target.rvDaySignResult = Utils.findRequiredViewAsType(source, R.id.rv_day_sign_result, "field 'rvDaySignResult'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The local view variable is reused, but each view is kept in its own field so that unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_get_more_point, "method 'onClick'");
        tvGetMorePointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DaySignSuccessFragment target = this.target;
        // Calling unbind twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDaySignResult = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvGetMorePointView.setOnClickListener(null);
        tvGetMorePointView = null;
    }
}
