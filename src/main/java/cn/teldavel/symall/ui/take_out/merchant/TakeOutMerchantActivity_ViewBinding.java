/*
 * Binds the merchant take-out activity's layout views into its fields and sends clicks on five
 * views to the activity's `onClick` and `onCartClick` handlers. The constructor looks up each view
 * by id through ButterKnife's `Utils`, which throws if a required view is missing or has the wrong
 * type. It wraps each click in a `DebouncingOnClickListener` so rapid repeat clicks are dropped.
 * The clickable views are kept in fields so that `unbind` can detach their listeners and clear
 * every bound activity field; a second `unbind` throws.
 */
package cn.teldavel.symall.ui.take_out.merchant;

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
import cn.teldavel.symall.ui.take_out.merchant.view.MerchantContentView;
import cn.teldavel.symall.ui.take_out.merchant.view.MerchantPagerView;
import cn.teldavel.symall.ui.take_out.merchant.view.MerchantTitleView;

public class TakeOutMerchantActivity_ViewBinding implements Unbinder {
  private TakeOutMerchantActivity target;

  /**
   * These hold the clickable views only so that `unbind` can remove their listeners. The last
   * three are bound to methods alone and get no activity field, so these fields are the binding's
   * only reference to them.
   */
  private View flCartView;
  private View tvGoPayView;
  private View llCartDescInfoView;
  private View viewCartBgView;
  private View tvClearCartView;

  /**
   * Searches the whole window from the decor view, so this must run after the activity's content
   * view is set, or every required lookup fails.
   */
  public TakeOutMerchantActivity_ViewBinding(TakeOutMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * `target` is stored first because `unbind` tests it to tell whether bindings are still live.
   */
  public TakeOutMerchantActivity_ViewBinding(final TakeOutMerchantActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MerchantTitleView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'contentView'", MerchantContentView.class);
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pagerView'", MerchantPagerView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.layoutBottomCart = Utils.findRequiredViewAsType(source, R.id.layout_bottom_cart, "field 'layoutBottomCart'", LinearLayout.class);
    View view;
    // The view is looked up and cast in separate steps because the same instance is needed both as
    // the `flCart` field and as the click source; the quoted description only feeds the exception
    // message.
    view = Utils.findRequiredView(source, R.id.layout_cart, "field 'flCart' and method 'onClick'");
    target.flCart = Utils.castView(view, R.id.layout_cart, "field 'flCart'", FrameLayout.class);
    flCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.ivMerchantCart = Utils.findRequiredViewAsType(source, R.id.iv_merchant_cart, "field 'ivMerchantCart'", ImageView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAmountDescribe = Utils.findRequiredViewAsType(source, R.id.tv_amount_describe, "field 'tvAmountDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onClick'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    tvGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.flCartInfo = Utils.findRequiredViewAsType(source, R.id.fl_cart_info, "field 'flCartInfo'", FrameLayout.class);
    target.llCartInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_cart_info_content, "field 'llCartInfoContent'", LinearLayout.class);
    target.tvCartMerchant = Utils.findRequiredViewAsType(source, R.id.tv_cart_merchant, "field 'tvCartMerchant'", TextView.class);
    target.rvCartInfo = Utils.findRequiredViewAsType(source, R.id.rv_cart_info, "field 'rvCartInfo'", RecyclerView.class);
    // Bound only to `onClick`, so the activity has no field for this view and `onClick` must tell
    // it apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_cart_desc_info, "method 'onClick'");
    llCartDescInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Both `view_cart_bg` and `tv_clear_cart` call `onCartClick`, which has to branch on the id of
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.view_cart_bg, "method 'onCartClick'");
    viewCartBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCartClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cart, "method 'onCartClick'");
    tvClearCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCartClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and then nulled, so any later call fails the null check with
    // "Bindings already cleared."
    TakeOutMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentView = null;
    target.pagerView = null;
    target.rvCoupon = null;
    target.layoutBottomCart = null;
    target.flCart = null;
    target.ivMerchantCart = null;
    target.tvCartCount = null;
    target.tvAmount = null;
    target.tvAmountDescribe = null;
    target.tvGoPay = null;
    target.flCartInfo = null;
    target.llCartInfoContent = null;
    target.tvCartMerchant = null;
    target.rvCartInfo = null;

    // Removing each listener drops the anonymous class that captured `target`, so the views no
    // longer hold a path back to the activity.
    flCartView.setOnClickListener(null);
    flCartView = null;
    tvGoPayView.setOnClickListener(null);
    tvGoPayView = null;
    llCartDescInfoView.setOnClickListener(null);
    llCartDescInfoView = null;
    viewCartBgView.setOnClickListener(null);
    viewCartBgView = null;
    tvClearCartView.setOnClickListener(null);
    tvClearCartView = null;
  }
}
