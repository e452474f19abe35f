/*
 * Connects VillageCartFragment's view fields to the inflated layout and forwards clicks on four
 * views to its onClick. The constructor looks up each required id in the source view, casts it to
 * the field's type and stores it on the fragment. The header name, clear, checkout and background
 * views also get a DebouncingOnClickListener, which ignores clicks that arrive in quick
 * succession. unbind reverses all of this, nulling every field and listener, and may run only
 * once.
 */
package cn.teldavel.symall.ui.extension_function.village.cart.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class VillageCartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, after which a second unbind throws.
   */
  private VillageCartFragment target;

  /**
   * Click targets are kept here so that unbind can remove their listeners.
   */
  private View viewSelfPickUpName;

  private View viewClearCart;

  private View viewGoConfirm;

  private View viewBg;

  public VillageCartFragment_ViewBinding(final VillageCartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description appears in the message.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Views that are both a field and a click target are found once, then cast, and that same View
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_self_pick_up_name, "field 'tvSelfPickUpName' and method 'onClick'");
    target.tvSelfPickUpName = Utils.castView(view, R.id.tv_self_pick_up_name, "field 'tvSelfPickUpName'", TextView.class);
    viewSelfPickUpName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cart, "field 'tvClearCart' and method 'onClick'");
    target.tvClearCart = Utils.castView(view, R.id.tv_clear_cart, "field 'tvClearCart'", TextView.class);
    viewClearCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvFreightDesc = Utils.findRequiredViewAsType(source, R.id.tv_freight_desc, "field 'tvFreightDesc'", TextView.class);
    target.rvCartItem = Utils.findRequiredViewAsType(source, R.id.rv_cart_item, "field 'rvCartItem'", RecyclerView.class);
    target.rvCartInvalidItem = Utils.findRequiredViewAsType(source, R.id.rv_cart_invalid_item, "field 'rvCartInvalidItem'", RecyclerView.class);
    target.llContentEmpty = Utils.findRequiredViewAsType(source, R.id.ll_content_empty, "field 'llContentEmpty'", LinearLayout.class);
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_cart_number, "field 'tvCartNumber'", TextView.class);
    target.tvCartAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_cart_amount_desc, "field 'tvCartAmountDesc'", TextView.class);
    target.tvCartAmount = Utils.findRequiredViewAsType(source, R.id.tv_cart_amount, "field 'tvCartAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_confirm, "field 'tvGoConfirm' and method 'onClick'");
    target.tvGoConfirm = Utils.castView(view, R.id.tv_go_confirm, "field 'tvGoConfirm'", TextView.class);
    viewGoConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // view_bg is only a click target with no fragment field, and the fragment dismisses the dialog
    // on its click.
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'onClick'");
    viewBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VillageCartFragment target = this.target;
    // The first call cleared target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvSelfPickUpName = null;
    target.tvClearCart = null;
    target.tvFreightDesc = null;
    target.rvCartItem = null;
    target.rvCartInvalidItem = null;
    target.llContentEmpty = null;
    target.llCart = null;
    target.tvCartNumber = null;
    target.tvCartAmountDesc = null;
    target.tvCartAmount = null;
    target.tvGoConfirm = null;

    // Removing the listeners stops these views from reaching the fragment's onClick after unbind.
    viewSelfPickUpName.setOnClickListener(null);
    viewSelfPickUpName = null;
    viewClearCart.setOnClickListener(null);
    viewClearCart = null;
    viewGoConfirm.setOnClickListener(null);
    viewGoConfirm = null;
    viewBg.setOnClickListener(null);
    viewBg = null;
  }
}
