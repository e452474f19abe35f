/*
 * ButterKnife binding for PrivacyPolicyActivity: it finds the required web view by id and assigns
 * it to the activity's field, and unbind clears that field again.
 */
package cn.teldavel.symall.ui.mine.setting.privacy_policy;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    private PrivacyPolicyActivity target;

    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
        this.target = target;

        target.webViewPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.webView_privacy_policy, "field 'webViewPrivacyPolicy'", WebView.class);
    }

    @Override
    public void unbind() {
        PrivacyPolicyActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webViewPrivacyPolicy = null;
    }
}
