/*
 * Binds and clears the WebView field of Html2Activity that has the webView_html2 id, for
 * ButterKnife.
 */
package cn.teldavel.symall.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class Html2Activity_ViewBinding implements Unbinder {
  private Html2Activity target;

  public Html2Activity_ViewBinding(Html2Activity target) {
    // With no source view given, the lookup searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Html2Activity_ViewBinding(Html2Activity target, View source) {
    this.target = target;

    target.webViewHtml2 = Utils.findRequiredViewAsType(source, R.id.webView_html2, "field 'webViewHtml2'", WebView.class);
  }

  @Override
  public void unbind() {
    Html2Activity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewHtml2 = null;
  }
}
