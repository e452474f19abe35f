/*
 * Shows the buyer's real name and masked ID number from a ConfirmOrderMemberAutonym, and switches
 * between a verified and a not-verified layout. newInstance stores the data in the arguments
 * Bundle, and initEventAndData reads it back, fills the views and attaches click listeners. The
 * view fields are assigned by CertificationFragment_ViewBinding. Taps on the not-verified layout
 * or the content layout call certificate() on the hosting ConfirmOrderActivity.
 */
package cn.teldavel.symall.ui.order.confirm.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderMemberAutonym;

/**
 * 身份证实名认证
 */
public class CertificationFragment extends BaseMVPFragment {
    /**
     * Package-private so CertificationFragment_ViewBinding, in the same package, can assign these
     * views and clear them on unbind.
     */
    LinearLayout layoutHasCertification;
    LinearLayout layoutNoCertification;
    TextView tvCertificationName;
    TextView tvCertificationId;
    LinearLayout layoutCertificationContent;
    LinearLayout layoutCertificationAgreement;
    CheckBox cbCertificationAgreement;

    private ConfirmOrderMemberAutonym memberAutonym;
    /**
     * Host activity, cast once in initEventAndData; both click listeners call through it.
     */
    private ConfirmOrderActivity activity;

    public CertificationFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the data under the key memberAutonym, which initEventAndData must read back with the
     * same key. Keeping it in the arguments lets it survive when the system recreates the
     * fragment.
     */
    public static CertificationFragment newInstance(ConfirmOrderMemberAutonym memberAutonym) {
        CertificationFragment fragment = new CertificationFragment();
        Bundle args = new Bundle();
        args.putSerializable("memberAutonym", memberAutonym);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_order_certification;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (null != getActivity()) {
            // The cast requires ConfirmOrderActivity as the host; any other host throws
            // ClassCastException here.
            activity = (ConfirmOrderActivity) getActivity();
        }
        memberAutonym = (ConfirmOrderMemberAutonym) getArguments().getSerializable("memberAutonym");
        if (null != memberAutonym) {
            tvCertificationName.setText(memberAutonym.getRealName());
            String idNo = memberAutonym.getIdNo().toString();
            if (!TextUtils.isEmpty(idNo)) {
                // Keeps the first six and the last four characters and puts six asterisks in place
                // of the middle. For example, an 18-character number becomes its first 6
                // characters, then ******, then its last 4.
                idNo = idNo.replace(idNo.substring(6, idNo.length() - 4), "******");
                tvCertificationId.setText(idNo);
            }
            // isReal decides which of the two layouts is visible; exactly one of them is shown.
            if (memberAutonym.isReal()) {
                layoutHasCertification.setVisibility(View.VISIBLE);
                layoutNoCertification.setVisibility(View.GONE);
            } else {
                layoutHasCertification.setVisibility(View.GONE);
                layoutNoCertification.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are attached even when memberAutonym is null.
        setListener();
    }

    /**
     * Receives clicks from the agreement layout through the binding class. The switch has only a
     * default branch, so these clicks change nothing.
     */
    void onClick(View view) {
        switch (view.getId()) {
            default:
        }
    }

    private void setListener() {
        layoutNoCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners hand the certification step to the host activity.
                activity.certificate();
            }
        });
        layoutCertificationContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.certificate();
            }
        });
    }
}
