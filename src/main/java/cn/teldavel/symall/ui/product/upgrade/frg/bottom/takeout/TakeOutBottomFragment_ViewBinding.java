/*
 * Connects the view fields and click handlers of TakeOutBottomFragment to an inflated layout. The
 * constructor looks up each view in source, fails if one is missing, and stores it on the
 * fragment. It routes taps on the pay and clear-cart views to onCallbackClick, and taps on the
 * three cart areas to onClick. Each clickable view is also kept in a field of its own, so unbind
 * can detach its listener and clear every reference to the fragment; unbind may run only once per
 * binding.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.bottom.takeout;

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

public class TakeOutBottomFragment_ViewBinding implements Unbinder {
  private TakeOutBottomFragment target;

  private View view2131298796;

  private View view2131297076;

  private View view2131297271;

  private View view2131299371;

  private View view2131298609;

  /**
   * Must run before the fragment's initEventAndData, because initCart and updateView use these
   * fields without null checks.
   */
  public TakeOutBottomFragment_ViewBinding(final TakeOutBottomFragment target, View source) {
    this.target = target;

    View view;
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.ivMerchantCart = Utils.findRequiredViewAsType(source, R.id.iv_merchant_cart, "field 'ivMerchantCart'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAmountDescribe = Utils.findRequiredViewAsType(source, R.id.tv_amount_describe, "field 'tvAmountDescribe'", TextView.class);
    // A single lookup serves both the field and the click binding, so pay taps reach
    // onCallbackClick with this same view.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onCallbackClick'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    view2131298796 = view;
    // The debouncing listener suppresses a rapid repeat tap, so a fast double tap on pay forwards
    // a single bottomClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallbackClick(v);
      }
    });
    target.flCartInfo = Utils.findRequiredViewAsType(source, R.id.fl_cart_info, "field 'flCartInfo'", FrameLayout.class);
    target.llCartInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_cart_info_content, "field 'llCartInfoContent'", LinearLayout.class);
    target.tvCartMerchant = Utils.findRequiredViewAsType(source, R.id.tv_cart_merchant, "field 'tvCartMerchant'", TextView.class);
    target.rvCartInfo = Utils.findRequiredViewAsType(source, R.id.rv_cart_info, "field 'rvCartInfo'", RecyclerView.class);
    // This view is not stored on the fragment; only its listener is needed, plus this field so
    // unbind can remove it.
    view = Utils.findRequiredView(source, R.id.layout_cart, "method 'onClick'");
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart_desc_info, "method 'onClick'");
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_cart_bg, "method 'onClick'");
    view2131299371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cart, "method 'onCallbackClick'");
    view2131298609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallbackClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TakeOutBottomFragment target = this.target;
    // A second unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCartCount = null;
    target.ivMerchantCart = null;
    target.tvAmount = null;
    target.tvAmountDescribe = null;
    target.tvGoPay = null;
    target.flCartInfo = null;
    target.llCartInfoContent = null;
    target.tvCartMerchant = null;
    target.rvCartInfo = null;

    // The listeners capture the fragment, so removing them stops these views from holding on to it
    // after unbind.
    view2131298796.setOnClickListener(null);
    view2131298796 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131299371.setOnClickListener(null);
    view2131299371 = null;
    view2131298609.setOnClickListener(null);
    view2131298609 = null;
  }
}
