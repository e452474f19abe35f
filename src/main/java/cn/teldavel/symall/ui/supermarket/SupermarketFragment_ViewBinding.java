/*
 * Connects a SupermarketFragment to the views of its inflated layout using ButterKnife. The
 * constructor looks up each view by resource id, stores it in the matching fragment field, and
 * attaches click listeners that all forward to the fragment's single onClick. unbind reverses this
 * by clearing the fragment's fields and detaching every listener. Views that carry a listener are
 * also kept in this object's own fields so that unbind can reach them, including seven the
 * fragment never holds. A binding is built once and may be unbound only once; a second unbind
 * throws.
 */
package cn.teldavel.symall.ui.supermarket;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.CountTimerView;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the owner can hold this object and call unbind when its views go away,
 * without knowing which fields were filled.
 */
public class SupermarketFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared, which unbind uses to reject a second call.
   */
  private SupermarketFragment target;

  /**
   * This and the ten fields below keep each clickable view so unbind can remove its listener. Four
   * of them (back-to-top, address, warehouse, go-pay) are also fragment fields; the other seven
   * exist only here.
   */
  private View viewBackTop;

  private View viewAddress;

  private View viewWarehouse;

  private View viewGoPay;

  private View viewSearch;

  private View viewCategory;

  private View viewMoreCategory;

  private View viewTry;

  private View viewChange;

  private View viewCart;

  private View viewOneKeyGet;

  /**
   * Every lookup is a required one, so a layout that lacks any of these ids makes construction
   * throw, naming the field or method in the message, instead of leaving a null field for later
   * code to trip over.
   */
  public SupermarketFragment_ViewBinding(final SupermarketFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a click listener, or a listener only, so
    // the same view object can be cast, stored and wired up without a second lookup.
    View view;
    // Kept as a plain View with no cast, so any view type in the layout under fake_status_bar is
    // accepted.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // findRequiredViewAsType both looks up the id and casts to the given class; a view of the
    // wrong type fails here with the field name in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", CoordinatorLayout.class);
    target.appBarSupermarket = Utils.findRequiredViewAsType(source, R.id.appbar_supermarket, "field 'appBarSupermarket'", AppBarLayout.class);
    target.nsvSupermarket = Utils.findRequiredViewAsType(source, R.id.nsv_supermarket, "field 'nsvSupermarket'", NestedScrollView.class);
    // The description mentions both the field and onClick because the same lookup serves both;
    // castView below then narrows it to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    // Stored before the listener is set so that unbind can later detach it; the fragment's own
    // ivBackTop is nulled separately.
    viewBackTop = view;
    // A debouncing listener drops a click that arrives while an earlier debounced click is still
    // waiting to be re-enabled on the main thread, which stops a fast double tap from running
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same onClick with the tapped view, so the fragment tells
        // the sources apart by the view's id; adding a clickable view means handling its id there.
        target.onClick(v);
      }
    });
    target.llSupermarketHeader = Utils.findRequiredViewAsType(source, R.id.ll_supermarket_header, "field 'llSupermarketHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id is tv_warehouse while the field is spelled tvWareHouse; both spellings must be kept
    // as they are for the lookup and the error message to line up.
    view = Utils.findRequiredView(source, R.id.tv_warehouse, "field 'tvWareHouse' and method 'onClick'");
    target.tvWareHouse = Utils.castView(view, R.id.tv_warehouse, "field 'tvWareHouse'", TextView.class);
    viewWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSlogan = Utils.findRequiredViewAsType(source, R.id.rv_slogan, "field 'rvSlogan'", RecyclerView.class);
    target.rvAllCategory = Utils.findRequiredViewAsType(source, R.id.rv_all_category, "field 'rvAllCategory'", RecyclerView.class);
    target.llNewMember = Utils.findRequiredViewAsType(source, R.id.ll_new_member, "field 'llNewMember'", LinearLayout.class);
    target.llNewMemberCoupon = Utils.findRequiredViewAsType(source, R.id.ll_new_member_coupon, "field 'llNewMemberCoupon'", LinearLayout.class);
    target.rvNewMemberCoupon = Utils.findRequiredViewAsType(source, R.id.rv_new_member_coupon, "field 'rvNewMemberCoupon'", RecyclerView.class);
    target.llNewMemberProduct = Utils.findRequiredViewAsType(source, R.id.ll_new_member_product, "field 'llNewMemberProduct'", LinearLayout.class);
    target.rvNewMemberProduct = Utils.findRequiredViewAsType(source, R.id.rv_new_member_product, "field 'rvNewMemberProduct'", RecyclerView.class);
    target.flPromotion = Utils.findRequiredViewAsType(source, R.id.fl_promotion, "field 'flPromotion'", FrameLayout.class);
    target.ivPromotionBg = Utils.findRequiredViewAsType(source, R.id.iv_promotion_bg, "field 'ivPromotionBg'", ImageView.class);
    target.tvPromotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title, "field 'tvPromotionTitle'", TextView.class);
    target.tvPromotionSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_sub_title, "field 'tvPromotionSubTitle'", TextView.class);
    target.rvPromotion = Utils.findRequiredViewAsType(source, R.id.rv_promotion, "field 'rvPromotion'", RecyclerView.class);
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", BGABanner.class);
    target.llBasket = Utils.findRequiredViewAsType(source, R.id.ll_basket, "field 'llBasket'", LinearLayout.class);
    target.ivBasketBanner = Utils.findRequiredViewAsType(source, R.id.iv_basket_banner, "field 'ivBasketBanner'", RoundCornerImageView.class);
    target.rvBasketProduct = Utils.findRequiredViewAsType(source, R.id.rv_basket_product, "field 'rvBasketProduct'", RecyclerView.class);
    target.llFlashKill = Utils.findRequiredViewAsType(source, R.id.ll_flash_kill, "field 'llFlashKill'", LinearLayout.class);
    target.ivFlashKill = Utils.findRequiredViewAsType(source, R.id.iv_flash_kill, "field 'ivFlashKill'", ImageView.class);
    target.tvFlashKillSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_flash_kill_sub_title, "field 'tvFlashKillSubTitle'", TextView.class);
    // The flash-sale countdown view is bound by its concrete CountTimerView type, so the layout
    // must use that widget or the cast fails.
    target.ctvFlashKill = Utils.findRequiredViewAsType(source, R.id.ctv_flash_kill, "field 'ctvFlashKill'", CountTimerView.class);
    target.rvFlashKillProduct = Utils.findRequiredViewAsType(source, R.id.rv_flash_kill_product, "field 'rvFlashKillProduct'", RecyclerView.class);
    target.flSubjectLeft = Utils.findRequiredViewAsType(source, R.id.fl_subject_left, "field 'flSubjectLeft'", FrameLayout.class);
    target.rivSubjectLeft = Utils.findRequiredViewAsType(source, R.id.riv_subject_left, "field 'rivSubjectLeft'", RoundCornerImageView.class);
    target.rvSubjectLeftProduct = Utils.findRequiredViewAsType(source, R.id.rv_subject_left_product, "field 'rvSubjectLeftProduct'", RecyclerView.class);
    target.llSubjectRight = Utils.findRequiredViewAsType(source, R.id.ll_subject_right, "field 'llSubjectRight'", LinearLayout.class);
    target.llSubjectRightTop = Utils.findRequiredViewAsType(source, R.id.ll_subject_right_top, "field 'llSubjectRightTop'", LinearLayout.class);
    target.rivSubjectRightTop = Utils.findRequiredViewAsType(source, R.id.riv_subject_right_top, "field 'rivSubjectRightTop'", RoundCornerImageView.class);
    target.llSubjectRightBottom = Utils.findRequiredViewAsType(source, R.id.ll_subject_right_bottom, "field 'llSubjectRightBottom'", LinearLayout.class);
    target.llSubjectRightBottomLeft = Utils.findRequiredViewAsType(source, R.id.ll_subject_right_bottom_left, "field 'llSubjectRightBottomLeft'", LinearLayout.class);
    target.rivSubjectRightBottomLeft = Utils.findRequiredViewAsType(source, R.id.riv_subject_right_bottom_left, "field 'rivSubjectRightBottomLeft'", RoundCornerImageView.class);
    target.llSubjectRightBottomRight = Utils.findRequiredViewAsType(source, R.id.ll_subject_right_bottom_right, "field 'llSubjectRightBottomRight'", LinearLayout.class);
    target.rivSubjectRightBottomRight = Utils.findRequiredViewAsType(source, R.id.riv_subject_right_bottom_right, "field 'rivSubjectRightBottomRight'", RoundCornerImageView.class);
    // The category header, tab bar and pager are bound as separate fields; the fragment is left to
    // link the TabLayout to the ViewPager.
    target.llCategoryHeader = Utils.findRequiredViewAsType(source, R.id.ll_category_header, "field 'llCategoryHeader'", LinearLayout.class);
    target.tlCategory = Utils.findRequiredViewAsType(source, R.id.tl_category, "field 'tlCategory'", TabLayout.class);
    target.vpCategory = Utils.findRequiredViewAsType(source, R.id.vp_category, "field 'vpCategory'", ViewPager.class);
    target.llSupermarketCart = Utils.findRequiredViewAsType(source, R.id.ll_supermarket_cart, "field 'llSupermarketCart'", LinearLayout.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    // Field and id names differ here (tvAmountDesc against tv_amount_describe); the description
    // string follows the field name.
    target.tvAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_amount_describe, "field 'tvAmountDesc'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // The go-pay button is the only view in the cart bar that gets a click listener; count and
    // amount texts are display only.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onClick'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    viewGoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The no-network and locate-failure layouts are bound like any other view; nothing here shows
    // or hides them.
    target.llNoNetWork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetWork'", LinearLayout.class);
    target.llLocateFailure = Utils.findRequiredViewAsType(source, R.id.ll_locate_failure, "field 'llLocateFailure'", LinearLayout.class);
    // The floating ad, its image and its close icon are bound without listeners, so any tap
    // handling on ivClose has to be attached by the fragment itself.
    target.llFloat = Utils.findRequiredViewAsType(source, R.id.ll_float, "field 'llFloat'", LinearLayout.class);
    target.ivFloatAd = Utils.findRequiredViewAsType(source, R.id.iv_float_ad, "field 'ivFloatAd'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Bound for its click only: the description names just onClick, and no fragment field receives
    // the view, so viewSearch is the single reference to it.
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This and the following five lookups follow the same pattern: no fragment field, one
    // reference kept here for unbind, and a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.tv_category, "method 'onClick'");
    viewCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_category, "method 'onClick'");
    viewMoreCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_try lives in one of the error layouts; its tap also reaches onClick, where the fragment
    // decides what a retry does.
    view = Utils.findRequiredView(source, R.id.btn_try, "method 'onClick'");
    viewTry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onClick'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cart, "method 'onClick'");
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last clickable view wired up; unbind detaches listeners in the same order they were
    // attached here.
    view = Utils.findRequiredView(source, R.id.tv_one_key_get, "method 'onClick'");
    viewOneKeyGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every binding made in the constructor. Calling it twice throws, so the owner must make
   * sure it runs once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local first because the field is nulled immediately below while the fragment's
    // fields still have to be cleared through it.
    SupermarketFragment target = this.target;
    // A null target means an earlier unbind already ran; failing loudly here surfaces a double
    // call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the fragment drop its references to a layout that is being
    // discarded; code that reads these fields afterwards will see null.
    target.fakeStatusBar = null;
    target.refreshLayout = null;
    target.layoutProgress = null;
    target.clContent = null;
    target.appBarSupermarket = null;
    target.nsvSupermarket = null;
    target.ivBackTop = null;
    target.llSupermarketHeader = null;
    target.tvAddress = null;
    target.tvWareHouse = null;
    target.rvSlogan = null;
    target.rvAllCategory = null;
    target.llNewMember = null;
    target.llNewMemberCoupon = null;
    target.rvNewMemberCoupon = null;
    target.llNewMemberProduct = null;
    target.rvNewMemberProduct = null;
    target.flPromotion = null;
    target.ivPromotionBg = null;
    target.tvPromotionTitle = null;
    target.tvPromotionSubTitle = null;
    target.rvPromotion = null;
    target.llAd = null;
    target.bannerAd = null;
    target.llBasket = null;
    target.ivBasketBanner = null;
    target.rvBasketProduct = null;
    target.llFlashKill = null;
    target.ivFlashKill = null;
    target.tvFlashKillSubTitle = null;
    target.ctvFlashKill = null;
    target.rvFlashKillProduct = null;
    target.flSubjectLeft = null;
    target.rivSubjectLeft = null;
    target.rvSubjectLeftProduct = null;
    target.llSubjectRight = null;
    target.llSubjectRightTop = null;
    target.rivSubjectRightTop = null;
    target.llSubjectRightBottom = null;
    target.llSubjectRightBottomLeft = null;
    target.rivSubjectRightBottomLeft = null;
    target.llSubjectRightBottomRight = null;
    target.rivSubjectRightBottomRight = null;
    target.llCategoryHeader = null;
    target.tlCategory = null;
    target.vpCategory = null;
    target.llSupermarketCart = null;
    target.tvCartCount = null;
    target.tvAmountDesc = null;
    target.tvAmount = null;
    target.tvGoPay = null;
    target.llNoNetWork = null;
    target.llLocateFailure = null;
    target.llFloat = null;
    target.ivFloatAd = null;
    target.ivClose = null;

    // The anonymous listeners hold the fragment captured from the constructor, so removing them
    // ends each view's reference back to it; the view fields are then nulled as well.
    viewBackTop.setOnClickListener(null);
    viewBackTop = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewWarehouse.setOnClickListener(null);
    viewWarehouse = null;
    viewGoPay.setOnClickListener(null);
    viewGoPay = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCategory.setOnClickListener(null);
    viewCategory = null;
    viewMoreCategory.setOnClickListener(null);
    viewMoreCategory = null;
    viewTry.setOnClickListener(null);
    viewTry = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewOneKeyGet.setOnClickListener(null);
    viewOneKeyGet = null;
  }
}
