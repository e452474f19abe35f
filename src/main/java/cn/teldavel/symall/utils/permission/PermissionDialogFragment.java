/*
 * Shows a centered dialog that explains a permission request through three texts (permission name,
 * effect, reason) and reports which of its two buttons was pressed. newInstance stores the texts
 * in the arguments Bundle, onCreate reads them into fields, onViewCreated looks up the views, and
 * onActivityCreated fills the views and wires the buttons. Each button notifies the listener, if
 * one was set through setPermissionListener, and then dismisses the dialog. The listener lives
 * only in a field, unlike the texts, which travel in the arguments.
 */
package cn.teldavel.symall.utils.permission;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogFragment;

/**
 * 权限请求弹出对话框
 */
public class PermissionDialogFragment extends BaseDialogFragment {

    /**
     * Bundle keys. mParam1, mParam2 and mParam3 hold the values stored under these keys, in that
     * order: permission name, effect, reason.
     */
    private static final String ARG_PARAM1 = "title";
    private static final String ARG_PARAM2 = "effect";
    private static final String ARG_PARAM3 = "reason";

    /**
     * Optional. When it is null, both buttons only dismiss the dialog.
     */
    private PermissionDialogFragmentListener permissionListener;

    TextView tvPermissionName;
    TextView tvPermissionEffect;
    TextView tvPermissionReason;
    TextView tvCancel;
    TextView tvApply;

    private String mParam1;
    private String mParam2;
    private String mParam3;

    /**
     * Android recreates fragments through this no-argument constructor, which is why the texts are
     * passed as arguments rather than constructor parameters.
     */
    public PermissionDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the three strings under the ARG keys. Call setPermissionListener on the result to
     * chain a listener onto the same fragment.
     */
    public static PermissionDialogFragment newInstance(String permissionName, String effect, String reason) {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, permissionName);
        args.putString(ARG_PARAM2, effect);
        args.putString(ARG_PARAM3, reason);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the plain constructor has no arguments, so the three text fields
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.fragment_permission_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are looked up here so that onActivityCreated, which runs later, can fill them.
        tvPermissionName = view.findViewById(R.id.tv_permission_name);
        tvPermissionEffect = view.findViewById(R.id.tv_permission_effect);
        tvPermissionReason = view.findViewById(R.id.tv_permission_reason);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvApply = view.findViewById(R.id.tv_apply);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point both onCreate and onViewCreated have run, so the text fields and the views
        // are both set.
        tvPermissionName.setText(mParam1);
        tvPermissionEffect.setText(mParam2);
        tvPermissionReason.setText(mParam3);
        // Cancel notifies the listener before dismissing. Apply below follows the same order.
        tvCancel.setOnClickListener(view -> {
            if (permissionListener != null) {
                permissionListener.onCancel();
            }
            dismiss();
        });
        tvApply.setOnClickListener(view -> {
            if (permissionListener != null) {
                permissionListener.onApply();
            }
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Centers the window and clears its background, so only the layout's own background is
        // visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With both flags false, the back key and taps outside cannot close the dialog, so it is
        // closed through the two buttons.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    /**
     * Receives the button choice. Either method is called just before the dialog is dismissed.
     */
    public interface PermissionDialogFragmentListener {
        void onCancel();

        void onApply();
    }

    /**
     * Returns this fragment so the call can be chained after newInstance.
     */
    public PermissionDialogFragment setPermissionListener(PermissionDialogFragmentListener listener) {
        this.permissionListener = listener;
        return this;
    }
}
