/*
 * Binds the SkillFragment views onto its fields and forwards debounced taps on the fare view to
 * SkillFragment.onClick. unbind nulls the fields and detaches the listener, and it may run only
 * once.
 */
package cn.teldavel.symall.ui.product.detail.frg.type;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class SkillFragment_ViewBinding implements Unbinder {
  private SkillFragment target;

  /**
   * Held so that unbind can remove the listener after the typed field has been nulled.
   */
  private View detailFareView;

  public SkillFragment_ViewBinding(final SkillFragment target, View source) {
    this.target = target;

    target.layoutDetailLabel = Utils.findRequiredViewAsType(source, R.id.layout_detail_label, "field 'layoutDetailLabel'", LinearLayout.class);
    // A single lookup serves both the tvDetailFare field and the click listener.
    View view = Utils.findRequiredView(source, R.id.detail_fare_tv, "field 'tvDetailFare' and method 'onClick'");
    target.tvDetailFare = Utils.castView(view, R.id.detail_fare_tv, "field 'tvDetailFare'", TextView.class);
    detailFareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flCommission = Utils.findRequiredViewAsType(source, R.id.fl_commission, "field 'flCommission'", FrameLayout.class);
    target.tvCommissionName = Utils.findRequiredViewAsType(source, R.id.tv_commission_name, "field 'tvCommissionName'", TextView.class);
    target.tvCommissionValue = Utils.findRequiredViewAsType(source, R.id.tv_commission_value, "field 'tvCommissionValue'", TextView.class);
    target.tvDetailFareMerchantName = Utils.findRequiredViewAsType(source, R.id.detail_fare_merchant_name_tv, "field 'tvDetailFareMerchantName'", TextView.class);
  }

  @Override
  public void unbind() {
    SkillFragment target = this.target;
    // A second unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDetailLabel = null;
    target.tvDetailFare = null;
    target.flCommission = null;
    target.tvCommissionName = null;
    target.tvCommissionValue = null;
    target.tvDetailFareMerchantName = null;

    // Dropping the listener breaks the view's reference back to the fragment.
    detailFareView.setOnClickListener(null);
    detailFareView = null;
  }
}
