/*
 * Connects the activity's layout views to its package-private fields and routes clicks on the
 * back, confirm and no-invoice views to its onClick, following the ButterKnife binding pattern.
 * The one-argument constructor binds against the window's decor view, so it must run after the
 * content view is set, and each lookup throws if the id is missing or has a different type. unbind
 * reverses all of it once; a second call throws.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;

public class GiftCardOrderInvoiceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, so null afterwards marks the binding as released.
     */
    private GiftCardOrderInvoiceActivity target;

    /**
     * Kept so unbind can detach the listeners installed here.
     */
    private View viewIvBack;
    private View viewTvEnsure;
    private View viewTvNoOpenInvoice;

    public GiftCardOrderInvoiceActivity_ViewBinding(GiftCardOrderInvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GiftCardOrderInvoiceActivity_ViewBinding(GiftCardOrderInvoiceActivity target,
            View source) {
        this.target = target;

        View view;
        // The description strings appear only in the exception message when a required view is
        // missing.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.rgInvoiceType = Utils.findRequiredViewAsType(source, R.id.rg_invoice_type, "field 'rgInvoiceType'", RadioGroup.class);
        target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        target.etPersonHeader = Utils.findRequiredViewAsType(source, R.id.et_person_header, "field 'etPersonHeader'", ClearCommonEditText.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        target.etCompanyHeader = Utils.findRequiredViewAsType(source, R.id.et_company_header, "field 'etCompanyHeader'", ClearCommonEditText.class);
        target.etInvoiceId = Utils.findRequiredViewAsType(source, R.id.et_invoice_id, "field 'etInvoiceId'", ClearCommonEditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearCommonEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its
        // re-enable post, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
        viewTvEnsure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_open_invoice, "method 'onClick'");
        viewTvNoOpenInvoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GiftCardOrderInvoiceActivity target = this.target;
        // Guards against unbinding twice; target is cleared first, so a later call sees null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.rgInvoiceType = null;
        target.llPerson = null;
        target.etPersonHeader = null;
        target.llCompany = null;
        target.etCompanyHeader = null;
        target.etInvoiceId = null;
        target.etEmail = null;

        // The anonymous listeners reference the activity, so they are removed along with the
        // stored views.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvEnsure.setOnClickListener(null);
        viewTvEnsure = null;
        viewTvNoOpenInvoice.setOnClickListener(null);
        viewTvNoOpenInvoice = null;
    }
}
