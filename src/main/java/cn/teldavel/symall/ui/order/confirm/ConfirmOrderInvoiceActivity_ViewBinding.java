/*
 * Connects ConfirmOrderInvoiceActivity to its layout. The constructor finds each required view by
 * id, casts it and stores it in the activity's package-private fields. It also routes clicks on
 * the back, confirm and no-invoice views to the activity's onClick through debouncing listeners.
 * unbind reverses this by clearing those fields and listeners, and it may run only once per
 * binding.
 */
package cn.teldavel.symall.ui.order.confirm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;

public class ConfirmOrderInvoiceActivity_ViewBinding implements Unbinder {
    private ConfirmOrderInvoiceActivity target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View ivBackView;
    private View tvEnsureView;
    private View tvNoOpenInvoiceView;

    public ConfirmOrderInvoiceActivity_ViewBinding(ConfirmOrderInvoiceActivity target) {
        // Uses the window's decor view as the search root, so it must run after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmOrderInvoiceActivity_ViewBinding(ConfirmOrderInvoiceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.rgInvoiceType = Utils.findRequiredViewAsType(source, R.id.rg_invoice_type, "field 'rgInvoiceType'", RadioGroup.class);
        target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        target.etPersonHeader = Utils.findRequiredViewAsType(source, R.id.et_person_header, "field 'etPersonHeader'", ClearCommonEditText.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        target.etCompanyHeader = Utils.findRequiredViewAsType(source, R.id.et_company_header, "field 'etCompanyHeader'", ClearCommonEditText.class);
        target.etInvoiceId = Utils.findRequiredViewAsType(source, R.id.et_invoice_id, "field 'etInvoiceId'", ClearCommonEditText.class);
        target.etInvoiceEmail = Utils.findRequiredViewAsType(source, R.id.et_invoice_email, "field 'etInvoiceEmail'", ClearCommonEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on confirm does
        // not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
        tvEnsureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_open_invoice, "method 'onClick'");
        tvNoOpenInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmOrderInvoiceActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgInvoiceType = null;
        target.llPerson = null;
        target.etPersonHeader = null;
        target.llCompany = null;
        target.etCompanyHeader = null;
        target.etInvoiceId = null;
        target.etInvoiceEmail = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvEnsureView.setOnClickListener(null);
        tvEnsureView = null;
        tvNoOpenInvoiceView.setOnClickListener(null);
        tvNoOpenInvoiceView = null;
    }
}
