/*
 * Binds GuideActivity's bannerGuide field to the BGABanner with id banner_guide through
 * ButterKnife, which fails if that view is missing or of another type. unbind clears the field,
 * and a second unbind throws.
 */
package cn.teldavel.symall.ui.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Without an explicit root view, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.bannerGuide = Utils.findRequiredViewAsType(source, R.id.banner_guide, "field 'bannerGuide'", BGABanner.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGuide = null;
  }
}
