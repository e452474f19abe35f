/*
 * Binds BindCardActivity's views by id into its fields and routes taps on get-captcha, confirm and
 * back to the activity's onClick through debouncing listeners; unbind undoes all of this. It keeps
 * its own references to the three tappable views so their listeners can be detached later.
 */
package cn.teldavel.symall.ui.group_member.frg.card.bind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.ClearAbleEditText;

public class BindCardActivity_ViewBinding implements Unbinder {
    private BindCardActivity target;

    private View viewGetCaptcha;
    private View viewEnsure;
    private View viewBack;

    public BindCardActivity_ViewBinding(BindCardActivity target) {
        // The window's decor view is used as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public BindCardActivity_ViewBinding(final BindCardActivity target, View source) {
        this.target = target;

        // This throws if the id is missing or the view has the wrong type; the message names the
        // field being bound.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", ClearAbleEditText.class);
        target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", ClearAbleEditText.class);
        // A single lookup serves both the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onClick'");
        target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
        viewGetCaptcha = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onClick'");
        target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
        viewEnsure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Back has no field, only a click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindCardActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etCardNo = null;
        target.etCaptcha = null;
        target.tvGetCaptcha = null;
        target.tvEnsure = null;

        // Detaching the listeners drops the views' references to the activity.
        viewGetCaptcha.setOnClickListener(null);
        viewGetCaptcha = null;
        viewEnsure.setOnClickListener(null);
        viewEnsure = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
