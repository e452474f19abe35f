/*
 * Binds the banner view into ProductBannerFragment's bgaBanner field and clears it on unbind. A
 * second unbind throws because target is already null, and no click listeners are registered.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.frg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;

public class ProductBannerFragment_ViewBinding implements Unbinder {
  private ProductBannerFragment target;

  public ProductBannerFragment_ViewBinding(ProductBannerFragment target, View source) {
    this.target = target;

    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.banner_product, "field 'bgaBanner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    ProductBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgaBanner = null;
  }
}
