/*
 * Finds SyFastBuyFragment's introduction TextView under a given root view and clears it on unbind.
 * A second unbind throws IllegalStateException.
 */
package cn.teldavel.symall.ui.mine.cooperation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class SyFastBuyFragment_ViewBinding implements Unbinder {
  private SyFastBuyFragment target;

  public SyFastBuyFragment_ViewBinding(SyFastBuyFragment target, View source) {
    this.target = target;

    // Throws if fast_buy_introduce_tv is missing from the root or is not a TextView.
    target.fastBuyIntroduceTv = Utils.findRequiredViewAsType(source, R.id.fast_buy_introduce_tv, "field 'fastBuyIntroduceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SyFastBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fastBuyIntroduceTv = null;
  }
}
