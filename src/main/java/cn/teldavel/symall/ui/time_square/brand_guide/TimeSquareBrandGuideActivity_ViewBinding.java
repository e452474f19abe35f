/*
 * Connects the activity's tab layout, pager and back button to views found in its layout.
 * Back-button clicks are routed to the activity's onClick through a debouncing listener. unbind
 * clears the fields and the listener, and a second call throws IllegalStateException.
 */
package cn.teldavel.symall.ui.time_square.brand_guide;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class TimeSquareBrandGuideActivity_ViewBinding implements Unbinder {
  private TimeSquareBrandGuideActivity target;

  private View ivBackView;

  public TimeSquareBrandGuideActivity_ViewBinding(TimeSquareBrandGuideActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TimeSquareBrandGuideActivity_ViewBinding(final TimeSquareBrandGuideActivity target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong type raises an exception that names the field.
    target.tlBrandGuide = Utils.findRequiredViewAsType(source, R.id.tl_brand_guide, "field 'tlBrandGuide'", TabLayout.class);
    target.vpBrandGuide = Utils.findRequiredViewAsType(source, R.id.vp_brand_guide, "field 'vpBrandGuide'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept so unbind can detach the click listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TimeSquareBrandGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields means a repeated unbind fails the null check above.
    this.target = null;

    target.tlBrandGuide = null;
    target.vpBrandGuide = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
