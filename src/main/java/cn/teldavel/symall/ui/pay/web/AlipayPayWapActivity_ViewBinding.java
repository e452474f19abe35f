/*
 * Binds the activity's WebView field to the wv_pay_wap view, found in the given view or, by
 * default, the window's decor view, and clears the field on unbind. unbind works once: a second
 * call throws IllegalStateException because target is already null.
 */
package cn.teldavel.symall.ui.pay.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class AlipayPayWapActivity_ViewBinding implements Unbinder {
  private AlipayPayWapActivity target;

  public AlipayPayWapActivity_ViewBinding(AlipayPayWapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlipayPayWapActivity_ViewBinding(AlipayPayWapActivity target, View source) {
    this.target = target;

    target.wv_pay_wap = Utils.findRequiredViewAsType(source, R.id.wv_pay_wap, "field 'wv_pay_wap'", WebView.class);
  }

  @Override
  public void unbind() {
    AlipayPayWapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_pay_wap = null;
  }
}
