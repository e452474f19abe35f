/*
 * Binds MemberCodeFragment's six view fields to views in the inflated layout by id, and releases
 * them again. The constructor looks each one up with ButterKnife's required lookup, which throws
 * when an id is missing or the view has a different type. unbind clears the target first, so a
 * second call throws IllegalStateException.
 */
package cn.teldavel.symall.ui.mine.code.frg.member_code;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class MemberCodeFragment_ViewBinding implements Unbinder {
    private MemberCodeFragment target;

    public MemberCodeFragment_ViewBinding(MemberCodeFragment target, View source) {
        this.target = target;

        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.tvCardCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_code_title, "field 'tvCardCodeTitle'", TextView.class);
        target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
        target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        MemberCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above catches any repeated unbind.
        this.target = null;

        target.layoutProgress = null;
        target.tvCardCodeTitle = null;
        target.ivBarCode = null;
        target.tvCardNo = null;
        target.ivQrCode = null;
        target.tvTip = null;
    }
}
