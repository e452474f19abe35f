/*
 * Binds the views of a ShoppingFragment layout to the fragment's fields and sends clicks on four
 * of them to the fragment's onClick, then undoes all of it in unbind. The constructor looks up
 * each view by resource id under source, checks it against the field's type and stores it on
 * target. For the four clickable views it also keeps the view in a private field, because unbind
 * needs it to detach the listener. unbind must run once, after the constructor; a second call
 * throws IllegalStateException because target is already null.
 */
package cn.teldavel.symall.ui.shopping;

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
import cn.teldavel.symall.view.HomeHeadlineView;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;
import cn.teldavel.symall.widget.recyclerview.AutoPollRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; setting it to null there also marks this binding
   * as already cleared.
   */
  private ShoppingFragment target;

  /**
   * The four private view fields keep each clickable view so unbind can remove its listener, even
   * after the matching fragment field has been nulled.
   */
  private View viewTvAddress;

  private View viewFlSearch;

  private View viewTvScan;

  /**
   * tv_search has no field on the fragment, so this reference is the only handle unbind has on
   * that view.
   */
  private View viewTvSearch;

  /**
   * Finds every view under source. A missing id or a view of the wrong class makes the lookup
   * throw, and the quoted description names the field or method in that error. So the layout must
   * contain every id used here.
   */
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    // Reused in turn for each of the four clickable views, which need both a field cast and a
    // listener.
    View view;
    target.flShopping = Utils.findRequiredViewAsType(source, R.id.fl_shopping, "field 'flShopping'", FrameLayout.class);
    target.ivShoppingTopBackground = Utils.findRequiredViewAsType(source, R.id.iv_shopping_top_background, "field 'ivShoppingTopBackground'", ImageView.class);
    target.ivShoppingHeaderBackground = Utils.findRequiredViewAsType(source, R.id.iv_shopping_header_background, "field 'ivShoppingHeaderBackground'", ImageView.class);
    target.ivShoppingScrollBackground = Utils.findRequiredViewAsType(source, R.id.iv_shopping_scroll_background, "field 'ivShoppingScrollBackground'", ImageView.class);
    target.llShoppingHeader = Utils.findRequiredViewAsType(source, R.id.ll_shopping_header, "field 'llShoppingHeader'", LinearLayout.class);
    // The description names both the field and the onClick method, so a missing view reports both
    // of its uses.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    // castView checks the found view against TextView before it is stored; a mismatch throws
    // instead of assigning.
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    // The anonymous listener keeps a reference to the final target. This is why unbind must clear
    // the listener as well as the field. DebouncingOnClickListener drops repeat clicks that arrive
    // in quick succession before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so one onClick on the fragment serves all four views and
        // can tell them apart by v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'flSearch' and method 'onClick'");
    target.flSearch = Utils.castView(view, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    viewFlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onClick'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    viewTvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, the views are only assigned to fields and get no listener, so unbind only
    // needs to null them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshLayoutHeader = Utils.findRequiredViewAsType(source, R.id.refreshLayout_header, "field 'refreshLayoutHeader'", ClassicsHeader.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.nsShopping = Utils.findRequiredViewAsType(source, R.id.ns_shopping, "field 'nsShopping'", NestedScrollView.class);
    target.llNavigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
    target.rvNavigation = Utils.findRequiredViewAsType(source, R.id.rv_navigation, "field 'rvNavigation'", RecyclerView.class);
    target.flNavigationIndicator = Utils.findRequiredViewAsType(source, R.id.fl_navigation_indicator, "field 'flNavigationIndicator'", FrameLayout.class);
    // Uses findRequiredView with no type argument, so any View is accepted for this id.
    target.navigationIndicator = Utils.findRequiredView(source, R.id.navigation_indicator, "field 'navigationIndicator'");
    target.rvTopAd = Utils.findRequiredViewAsType(source, R.id.rv_top_ad, "field 'rvTopAd'", AutoPollRecyclerView.class);
    target.topAdBanner = Utils.findRequiredViewAsType(source, R.id.topAd_banner, "field 'topAdBanner'", BGABanner.class);
    target.flFestivalAd = Utils.findRequiredViewAsType(source, R.id.fl_festival_ad, "field 'flFestivalAd'", FrameLayout.class);
    target.ivFestivalAdBackground = Utils.findRequiredViewAsType(source, R.id.iv_festival_ad_background, "field 'ivFestivalAdBackground'", ImageView.class);
    target.rvFestivalAd = Utils.findRequiredViewAsType(source, R.id.rv_festival_ad, "field 'rvFestivalAd'", AutoPollRecyclerView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    // The lookup goes by the id index_notice. The field name indexNoticeHv does not affect which
    // view is found.
    target.indexNoticeHv = Utils.findRequiredViewAsType(source, R.id.index_notice, "field 'indexNoticeHv'", HomeHeadlineView.class);
    target.llSale = Utils.findRequiredViewAsType(source, R.id.ll_sale, "field 'llSale'", LinearLayout.class);
    target.llSaleSupermarket = Utils.findRequiredViewAsType(source, R.id.ll_sale_supermarket, "field 'llSaleSupermarket'", LinearLayout.class);
    target.ivSaleSupermarket = Utils.findRequiredViewAsType(source, R.id.iv_sale_supermarket, "field 'ivSaleSupermarket'", RoundCornerImageView.class);
    target.tvSaleSupermarket = Utils.findRequiredViewAsType(source, R.id.tv_sale_supermarket, "field 'tvSaleSupermarket'", TextView.class);
    target.rvSaleSupermarket = Utils.findRequiredViewAsType(source, R.id.rv_sale_supermarket, "field 'rvSaleSupermarket'", RecyclerView.class);
    target.llSaleSpecial = Utils.findRequiredViewAsType(source, R.id.ll_sale_special, "field 'llSaleSpecial'", LinearLayout.class);
    target.ivSaleSpecial = Utils.findRequiredViewAsType(source, R.id.iv_sale_special, "field 'ivSaleSpecial'", RoundCornerImageView.class);
    target.tvSaleSpecial = Utils.findRequiredViewAsType(source, R.id.tv_sale_special, "field 'tvSaleSpecial'", TextView.class);
    target.rvSaleSpecial = Utils.findRequiredViewAsType(source, R.id.rv_sale_special, "field 'rvSaleSpecial'", RecyclerView.class);
    target.tvSaleSpecialTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_special_time, "field 'tvSaleSpecialTime'", TextView.class);
    target.llFindMerchant = Utils.findRequiredViewAsType(source, R.id.ll_find_merchant, "field 'llFindMerchant'", LinearLayout.class);
    target.tvFindMerchantSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_find_merchant_subTitle, "field 'tvFindMerchantSubTitle'", TextView.class);
    target.ivFindMerchantMore = Utils.findRequiredViewAsType(source, R.id.iv_find_merchant_more, "field 'ivFindMerchantMore'", ImageView.class);
    target.rvFindMerchant = Utils.findRequiredViewAsType(source, R.id.rv_find_merchant, "field 'rvFindMerchant'", AutoPollRecyclerView.class);
    target.rvFinds = Utils.findRequiredViewAsType(source, R.id.rv_finds, "field 'rvFinds'", RecyclerView.class);
    target.llHotArea = Utils.findRequiredViewAsType(source, R.id.ll_hot_area, "field 'llHotArea'", LinearLayout.class);
    target.tvHotAreaSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_area_subTitle, "field 'tvHotAreaSubTitle'", TextView.class);
    target.rvHotArea = Utils.findRequiredViewAsType(source, R.id.rv_hot_area, "field 'rvHotArea'", AutoPollRecyclerView.class);
    target.llOversea = Utils.findRequiredViewAsType(source, R.id.ll_oversea, "field 'llOversea'", LinearLayout.class);
    target.tvOverseaSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_oversea_subTitle, "field 'tvOverseaSubTitle'", TextView.class);
    target.overseaBanner = Utils.findRequiredViewAsType(source, R.id.oversea_banner, "field 'overseaBanner'", BGABanner.class);
    target.rvOverseaAd = Utils.findRequiredViewAsType(source, R.id.rv_oversea_ad, "field 'rvOverseaAd'", RecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.tvRecommendProductSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_product_subTitle, "field 'tvRecommendProductSubTitle'", TextView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.llFloat = Utils.findRequiredViewAsType(source, R.id.ll_float, "field 'llFloat'", LinearLayout.class);
    target.ivFloatAd = Utils.findRequiredViewAsType(source, R.id.iv_float_ad, "field 'ivFloatAd'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The description names only the method, since this view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    // Fourth listener, routed to the same target.onClick as tv_address, fl_search and tv_scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local first, so the fields can still be cleared after this.target is
    // set to null.
    ShoppingFragment target = this.target;
    // Guards against a second unbind: once cleared, the binding cannot be reused or cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no references into
    // the old view tree. Any field added to the constructor needs a matching line here.
    target.flShopping = null;
    target.ivShoppingTopBackground = null;
    target.ivShoppingHeaderBackground = null;
    target.ivShoppingScrollBackground = null;
    target.llShoppingHeader = null;
    target.tvAddress = null;
    target.flSearch = null;
    target.tvScan = null;
    target.refreshLayout = null;
    target.refreshLayoutHeader = null;
    target.layoutProgress = null;
    target.nsShopping = null;
    target.llNavigation = null;
    target.rvNavigation = null;
    target.flNavigationIndicator = null;
    target.navigationIndicator = null;
    target.rvTopAd = null;
    target.topAdBanner = null;
    target.flFestivalAd = null;
    target.ivFestivalAdBackground = null;
    target.rvFestivalAd = null;
    target.llNotice = null;
    target.ivNotice = null;
    target.indexNoticeHv = null;
    target.llSale = null;
    target.llSaleSupermarket = null;
    target.ivSaleSupermarket = null;
    target.tvSaleSupermarket = null;
    target.rvSaleSupermarket = null;
    target.llSaleSpecial = null;
    target.ivSaleSpecial = null;
    target.tvSaleSpecial = null;
    target.rvSaleSpecial = null;
    target.tvSaleSpecialTime = null;
    target.llFindMerchant = null;
    target.tvFindMerchantSubTitle = null;
    target.ivFindMerchantMore = null;
    target.rvFindMerchant = null;
    target.rvFinds = null;
    target.llHotArea = null;
    target.tvHotAreaSubTitle = null;
    target.rvHotArea = null;
    target.llOversea = null;
    target.tvOverseaSubTitle = null;
    target.overseaBanner = null;
    target.rvOverseaAd = null;
    target.llRecommend = null;
    target.tvRecommendProductSubTitle = null;
    target.rvRecommend = null;
    target.llFloat = null;
    target.ivFloatAd = null;
    target.ivClose = null;

    // Removing each listener drops the view's hold on the listener, and with it the listener's
    // captured fragment. Then the private reference is released.
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewFlSearch.setOnClickListener(null);
    viewFlSearch = null;
    viewTvScan.setOnClickListener(null);
    viewTvScan = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
