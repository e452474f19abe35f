/*
 * Binds BalanceRetreatActivity's annotated view fields to views found by id under a source view.
 * It wires submit and back to the activity's onClick through debouncing listeners. unbind reverses
 * this: it nulls every bound field, removes both click listeners and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.retreat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;

public class BalanceRetreatActivity_ViewBinding implements Unbinder {
    private BalanceRetreatActivity target;

    /**
     * Keep the two clickable views so unbind can remove their listeners after the activity fields
     * are cleared.
     */
    private View view2131298721;
    private View view2131296785;

    @UiThread
    public BalanceRetreatActivity_ViewBinding(BalanceRetreatActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalanceRetreatActivity_ViewBinding(final BalanceRetreatActivity target, View source) {
        this.target = target;

        View view;
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", ClearCommonEditText.class);
        target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", ClearCommonEditText.class);
        // Found once as a plain View, so the same instance is cast into tvEnsure and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onClick'");
        target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
        view2131298721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        target.rvNoticeContent = Utils.findRequiredViewAsType(source, R.id.rv_notice_content, "field 'rvNoticeContent'", RecyclerView.class);
        // The back view has no activity field; only its listener is wired, and it is kept in
        // view2131296785.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceRetreatActivity target = this.target;
        // Clearing target first makes any later unbind call fail fast instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.etCardNo = null;
        target.etCaptcha = null;
        target.tvEnsure = null;
        target.llNotice = null;
        target.tvNoticeTitle = null;
        target.rvNoticeContent = null;

        view2131298721.setOnClickListener(null);
        view2131298721 = null;
        view2131296785.setOnClickListener(null);
        view2131296785 = null;
    }
}
