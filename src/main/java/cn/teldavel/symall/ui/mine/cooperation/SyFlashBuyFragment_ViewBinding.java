/*
 * Finds SyFlashBuyFragment's introduction TextView under a given root view and clears it on
 * unbind. A second unbind throws IllegalStateException.
 */
package cn.teldavel.symall.ui.mine.cooperation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class SyFlashBuyFragment_ViewBinding implements Unbinder {
  private SyFlashBuyFragment target;

  public SyFlashBuyFragment_ViewBinding(SyFlashBuyFragment target, View source) {
    this.target = target;

    // Throws if flash_buy_introduce_tv is missing from the root or is not a TextView.
    target.flashBuyIntroduceTv = Utils.findRequiredViewAsType(source, R.id.flash_buy_introduce_tv, "field 'flashBuyIntroduceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SyFlashBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flashBuyIntroduceTv = null;
  }
}
