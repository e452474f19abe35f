/*
 * Connects CardCodeFragment to its inflated layout. The constructor looks up five required views
 * by id, assigns them to the fragment's fields and routes clicks on the close icon to the
 * fragment's onClick through a debouncing listener. unbind reverses this by nulling the fields and
 * detaching the listener, and it can succeed only once per binding.
 */
package cn.teldavel.symall.ui.group_member.frg.card.frg.card_code;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class CardCodeFragment_ViewBinding implements Unbinder {
    private CardCodeFragment target;

    private View ivCloseView;

    public CardCodeFragment_ViewBinding(final CardCodeFragment target, View source) {
        this.target = target;

        target.tvCardCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_code_title, "field 'tvCardCodeTitle'", TextView.class);
        target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
        target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        View view;
        // The close view is kept in a field so that unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CardCodeFragment target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCardCodeTitle = null;
        target.ivBarCode = null;
        target.tvCardNo = null;
        target.ivQrCode = null;
        target.tvTip = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;


    }
}
