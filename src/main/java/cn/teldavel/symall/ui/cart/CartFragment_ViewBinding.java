/*
 * Connects CartFragment to its layout. The constructor looks up each required view by id, stores
 * it in the fragment's field and routes every clickable view to the fragment's single
 * onClick(View). A view that has only a click handler and no field is kept here so its listener
 * can be removed later. unbind undoes all of this once and must not be called twice.
 */
package cn.teldavel.symall.ui.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * The constructor sets it and unbind clears it. A null value marks bindings that are already
   * cleared.
   */
  private CartFragment target;

  /**
   * These hold clickable views so unbind can detach their listeners. Several of them, such as
   * clearInvalidProductView, have no matching field on the fragment.
   */
  private View ivBackView;
  private View tvAddressView;
  private View goPayView;
  private View clearInvalidProductView;
  private View tvMoveToFavoritesView;
  private View tvDeleteView;
  private View cartLoginView;
  private View goShoppingView;

  /**
   * Utils.findRequiredView throws if the source lacks an id, and castView throws if the view is
   * not the expected class. The quoted description string names the field in that exception
   * message. A layout without any of these ids therefore fails at bind time, not later at use.
   */
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.fakeStatusBar = view;
    view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = Utils.castView(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cart_no_login, "field 'cartNoLogin'");
    target.cartNoLogin = Utils.castView(view, R.id.cart_no_login, "field 'cartNoLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cart_no_data, "field 'cartNoData'");
    target.cartNoData = Utils.castView(view, R.id.cart_no_data, "field 'cartNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_progress, "field 'layoutProgress'");
    target.layoutProgress = Utils.castView(view, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    // This view is stored both as a fragment field and as a click source, so its description
    // mentions both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives before the re-enable posted by the
    // previous debounced click has run. This blocks double taps across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick, so the fragment must tell the views apart
        // by id. The anonymous listener captures target, which is why unbind removes these
        // listeners.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart_status, "field 'tvManage'");
    target.tvManage = Utils.castView(view, R.id.tv_cart_status, "field 'tvManage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_cart_product, "field 'rvCartProduct'");
    target.rvCartProduct = Utils.castView(view, R.id.rv_cart_product, "field 'rvCartProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_cart_invalid_product, "field 'layoutCartInvalidProduct'");
    target.layoutCartInvalidProduct = Utils.castView(view, R.id.layout_cart_invalid_product, "field 'layoutCartInvalidProduct'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rv_cart_invalid_product, "field 'rvCartInvalidProduct'");
    target.rvCartInvalidProduct = Utils.castView(view, R.id.rv_cart_invalid_product, "field 'rvCartInvalidProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chose_all, "field 'tvChoseAll'");
    target.tvChoseAll = Utils.castView(view, R.id.tv_chose_all, "field 'tvChoseAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_total_price_prefix, "field 'tvTotalPricePrefix'");
    target.tvTotalPricePrefix = Utils.castView(view, R.id.tv_total_price_prefix, "field 'tvTotalPricePrefix'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = Utils.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'tvGoPay' and method 'onClick'");
    target.tvGoPay = Utils.castView(view, R.id.go_pay, "field 'tvGoPay'", TextView.class);
    goPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manage, "field 'llManage'");
    target.llManage = Utils.castView(view, R.id.ll_manage, "field 'llManage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_all_total, "field 'allTotalLayout'");
    target.allTotalLayout = Utils.castView(view, R.id.layout_all_total, "field 'allTotalLayout'", LinearLayout.class);
    // This view is bound only for its click handler, so the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.clear_invalid_product, "method 'onClick'");
    clearInvalidProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_move_to_favorites, "method 'onClick'");
    tvMoveToFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_login, "method 'onClick'");
    cartLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_shopping, "method 'onClick'");
    goShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call fails with the exception below instead of silently nulling already-cleared
   * fields.
   */
  @Override
  public void unbind() {
    // A local copy is taken because the field is cleared right away. Clearing it first makes any
    // reentrant or repeated call hit the check.
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding views after they are released.
    target.fakeStatusBar = null;
    target.refreshLayout = null;
    target.cartNoLogin = null;
    target.cartNoData = null;
    target.layoutProgress = null;
    target.ivBack = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.tvManage = null;
    target.rvCartProduct = null;
    target.layoutCartInvalidProduct = null;
    target.rvCartInvalidProduct = null;
    target.tvChoseAll = null;
    target.llPay = null;
    target.tvTotalPricePrefix = null;
    target.tvTotalPrice = null;
    target.tvGoPay = null;
    target.llManage = null;
    target.allTotalLayout = null;

    // Each listener captures the fragment. Removing it breaks the reference from the view back to
    // the fragment, and then the view reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;
    clearInvalidProductView.setOnClickListener(null);
    clearInvalidProductView = null;
    tvMoveToFavoritesView.setOnClickListener(null);
    tvMoveToFavoritesView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    cartLoginView.setOnClickListener(null);
    cartLoginView = null;
    goShoppingView.setOnClickListener(null);
    goShoppingView = null;
  }
}
