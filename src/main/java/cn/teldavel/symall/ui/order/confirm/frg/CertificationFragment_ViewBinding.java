/*
 * Binds CertificationFragment's views from the inflated layout and later releases them. The
 * constructor looks up each view by id and stores it in the fragment's package-private field. It
 * also attaches a debounced click listener on the agreement layout that forwards to
 * target.onClick. unbind clears those fields and the listener, and may run only once.
 */
package cn.teldavel.symall.ui.order.confirm.frg;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class CertificationFragment_ViewBinding implements Unbinder {
    private CertificationFragment target;

    private View viewLayoutCertificationAgreement;

    /**
     * The findRequired lookups throw if an id is missing from the layout or the view has another
     * type. The description string names the field in that error.
     */
    public CertificationFragment_ViewBinding(final CertificationFragment target, View source) {
        this.target = target;

        View view;
        target.layoutHasCertification = Utils.findRequiredViewAsType(source, R.id.layout_has_certification, "field 'layoutHasCertification'", LinearLayout.class);
        target.layoutNoCertification = Utils.findRequiredViewAsType(source, R.id.layout_no_certification, "field 'layoutNoCertification'", LinearLayout.class);
        target.tvCertificationName = Utils.findRequiredViewAsType(source, R.id.certification_name, "field 'tvCertificationName'", TextView.class);
        target.tvCertificationId = Utils.findRequiredViewAsType(source, R.id.certification_id, "field 'tvCertificationId'", TextView.class);
        // Looked up as a plain View first, so the same reference can be cast into the fragment
        // field and also kept in viewLayoutCertificationAgreement for removing the listener later.
        view = Utils.findRequiredView(source, R.id.layout_certification_agreement, "field 'layoutCertificationAgreement' and method 'onClick'");
        target.layoutCertificationAgreement = Utils.castView(view, R.id.layout_certification_agreement, "field 'layoutCertificationAgreement'", LinearLayout.class);
        viewLayoutCertificationAgreement = view;
        // DebouncingOnClickListener ignores taps that arrive right after one it has just handled,
        // so a quick double tap produces one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbCertificationAgreement = Utils.findRequiredViewAsType(source, R.id.cb_certification_agreement, "field 'cbCertificationAgreement'", CheckBox.class);
        target.layoutCertificationContent = Utils.findRequiredViewAsType(source, R.id.layout_certification_content, "field 'layoutCertificationContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CertificationFragment target = this.target;
        // A second call throws rather than passing silently, because target was already set to
        // null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutHasCertification = null;
        target.layoutNoCertification = null;
        target.tvCertificationName = null;
        target.tvCertificationId = null;
        target.layoutCertificationAgreement = null;
        target.cbCertificationAgreement = null;
        target.layoutCertificationContent = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the view
        // no longer holds the fragment.
        viewLayoutCertificationAgreement.setOnClickListener(null);
        viewLayoutCertificationAgreement = null;
    }
}
