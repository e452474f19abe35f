/*
 * Connects CarCouponChooseFragment to its inflated layout. The constructor looks up each bound
 * view by id, stores it in the fragment's fields, and attaches click listeners that forward to the
 * fragment's onClick; unbind reverses all of it. The constructor must run once the layout exists
 * and before the fragment touches those fields, and unbind may run only once.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm.frg.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;

public class CarCouponChooseFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CarCouponChooseFragment target;

  /**
   * The clicked views are kept here only so unbind can remove their listeners; iv_close and the
   * other click-only views have no field in the fragment.
   */
  private View tvEnsureUseView;
  private View ivCloseView;
  private View tvUsePaperView;
  private View tvInstructionView;
  private View ivBackView;

  @UiThread
  public CarCouponChooseFragment_ViewBinding(final CarCouponChooseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so dropping or retyping one of these views fails at bind time rather than later with a
    // null.
    target.llCarCoupon = Utils.findRequiredViewAsType(source, R.id.ll_card_coupon, "field 'llCarCoupon'", LinearLayout.class);
    target.rvCarCoupon = Utils.findRequiredViewAsType(source, R.id.rv_car_coupon, "field 'rvCarCoupon'", RecyclerView.class);
    target.cetSaleId = Utils.findRequiredViewAsType(source, R.id.cet_saleId, "field 'cetSaleId'", ClearCommonEditText.class);
    target.llParkCarNoCoupon = Utils.findRequiredViewAsType(source, R.id.ll_park_car_no_coupon, "field 'llParkCarNoCoupon'", LinearLayout.class);
    target.tvCarNoDataContent = Utils.findRequiredViewAsType(source, R.id.tv_car_no_data_content, "field 'tvCarNoDataContent'", TextView.class);
    // tv_ensure_use is both a field and a click target, so it is found once and then cast, and one
    // View serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_ensure_use, "field 'tvEnsureUse' and method 'onClick'");
    target.tvEnsureUse = Utils.castView(view, R.id.tv_ensure_use, "field 'tvEnsureUse'", TextView.class);
    tvEnsureUseView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llInstruction = Utils.findRequiredViewAsType(source, R.id.ll_instruction, "field 'llInstruction'", LinearLayout.class);
    target.rvInstruction = Utils.findRequiredViewAsType(source, R.id.rv_instruction, "field 'rvInstruction'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_paper, "method 'onClick'");
    tvUsePaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_instruction, "method 'onClick'");
    tvInstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first so a second call hits the exception instead of nulling the
    // fields twice.
    CarCouponChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any later access to these fields fails with a NullPointerException instead of
    // reaching views from a destroyed layout.
    target.llCarCoupon = null;
    target.rvCarCoupon = null;
    target.cetSaleId = null;
    target.llParkCarNoCoupon = null;
    target.tvCarNoDataContent = null;
    target.tvEnsureUse = null;
    target.llInstruction = null;
    target.rvInstruction = null;

    // Removing the listeners drops the views' hold on the fragment, which each listener keeps
    // through the final target parameter.
    tvEnsureUseView.setOnClickListener(null);
    tvEnsureUseView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvUsePaperView.setOnClickListener(null);
    tvUsePaperView = null;
    tvInstructionView.setOnClickListener(null);
    tvInstructionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
