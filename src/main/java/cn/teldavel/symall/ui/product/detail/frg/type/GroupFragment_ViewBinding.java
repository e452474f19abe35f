/*
 * Links the fragment's annotated fields to views found in the inflated layout by id, and routes
 * tv_fee clicks to the fragment's onClick. unbind reverses both, nulling the fields and detaching
 * the click listener.
 */
package cn.teldavel.symall.ui.product.detail.frg.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class GroupFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it, so a second unbind throws.
   */
  private GroupFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewTvFee;

  @UiThread
  public GroupFragment_ViewBinding(final GroupFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time when the id is absent from the layout or the view is not of the given
    // class.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.llSavePrice = Utils.findRequiredViewAsType(source, R.id.ll_save_price, "field 'llSavePrice'", LinearLayout.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.detail_market_price_tv, "field 'tvMarketPrice'", TextView.class);
    target.tvSavePrice = Utils.findRequiredViewAsType(source, R.id.detail_save_price_tv, "field 'tvSavePrice'", TextView.class);
    target.flCommission = Utils.findRequiredViewAsType(source, R.id.fl_commission, "field 'flCommission'", FrameLayout.class);
    target.tvCommissionName = Utils.findRequiredViewAsType(source, R.id.tv_commission_name, "field 'tvCommissionName'", TextView.class);
    target.tvCommissionValue = Utils.findRequiredViewAsType(source, R.id.tv_commission_value, "field 'tvCommissionValue'", TextView.class);
    // tv_fee is looked up once and used both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_fee, "field 'tvFee' and method 'onClick'");
    target.tvFee = Utils.castView(view, R.id.tv_fee, "field 'tvFee'", TextView.class);
    viewTvFee = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'tvGroupCount'", TextView.class);
    target.rvGroupJoin = Utils.findRequiredViewAsType(source, R.id.rv_group_join, "field 'rvGroupJoin'", RecyclerView.class);
    target.llGroupProcess = Utils.findRequiredViewAsType(source, R.id.ll_group_process, "field 'llGroupProcess'", LinearLayout.class);
    target.ivGroupProcess = Utils.findRequiredViewAsType(source, R.id.iv_group_process, "field 'ivGroupProcess'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.llLabel = null;
    target.llSavePrice = null;
    target.tvMarketPrice = null;
    target.tvSavePrice = null;
    target.flCommission = null;
    target.tvCommissionName = null;
    target.tvCommissionValue = null;
    target.tvFee = null;
    target.tvMerchantName = null;
    target.llGroup = null;
    target.tvGroupCount = null;
    target.rvGroupJoin = null;
    target.llGroupProcess = null;
    target.ivGroupProcess = null;

    // Detaching the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    viewTvFee.setOnClickListener(null);
    viewTvFee = null;
  }
}
