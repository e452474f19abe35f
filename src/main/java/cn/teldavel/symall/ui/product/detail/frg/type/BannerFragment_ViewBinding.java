/*
 * Connects BannerFragment's banner field to the inflated layout and releases it again on unbind.
 */
package cn.teldavel.symall.ui.product.detail.frg.type;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;

public class BannerFragment_ViewBinding implements Unbinder {
  private BannerFragment target;

  public BannerFragment_ViewBinding(BannerFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks banner_product or that view is not a BGABanner.
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.banner_product, "field 'bgaBanner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    BannerFragment target = this.target;
    // A second unbind is rejected; target is cleared first so the binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgaBanner = null;
  }
}
