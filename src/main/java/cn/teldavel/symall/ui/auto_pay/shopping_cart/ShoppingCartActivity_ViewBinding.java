/*
 * Connects ShoppingCartActivity to its layout using Butterknife helpers. The constructor finds
 * each required view by id, casts it and stores it in the activity's fields. For the seven
 * clickable views it also attaches a DebouncingOnClickListener that forwards to the activity's
 * onClick. unbind reverses this by clearing the fields and listeners, and it can be called only
 * once.
 */
package cn.teldavel.symall.ui.auto_pay.shopping_cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which makes a second unbind throw.
   */
  private ShoppingCartActivity target;

  /**
   * Clickable views are kept here, including those not stored on the activity, so that unbind can
   * remove their listeners.
   */
  private View tvClearView;
  private View tvNotMemberHintView;
  private View tvBalanceView;
  private View ivBackView;
  private View ivBalanceScannerView;
  private View tvTicketView;
  private View scanShoppingView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * for the required views to be found.
   */
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the error raised when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    // The debouncing listener lets one tap through and ignores repeats until it re-enables, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_not_member_hint, "field 'tvNotMemberHint' and method 'onClick'");
    target.tvNotMemberHint = Utils.castView(view, R.id.tv_not_member_hint, "field 'tvNotMemberHint'", TextView.class);
    tvNotMemberHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPromotion = Utils.findRequiredViewAsType(source, R.id.rv_promotion, "field 'rvPromotion'", RecyclerView.class);
    target.rvShoppingProduct = Utils.findRequiredViewAsType(source, R.id.rv_shopping_product, "field 'rvShoppingProduct'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onClick'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only to the click method are not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_balance_scanner, "method 'onClick'");
    ivBalanceScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ticket, "method 'onClick'");
    tvTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_shopping, "method 'onClick'");
    scanShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClear = null;
    target.tvWarehouse = null;
    target.layoutProgress = null;
    target.layoutNoData = null;
    target.tvNotMemberHint = null;
    target.rvPromotion = null;
    target.rvShoppingProduct = null;
    target.tvTotalPrice = null;
    target.tvPromotionPrice = null;
    target.tvBalance = null;

    // Removing the listeners stops the views from calling back into the released activity.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvNotMemberHintView.setOnClickListener(null);
    tvNotMemberHintView = null;
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBalanceScannerView.setOnClickListener(null);
    ivBalanceScannerView = null;
    tvTicketView.setOnClickListener(null);
    tvTicketView = null;
    scanShoppingView.setOnClickListener(null);
    scanShoppingView = null;
  }
}
