/*
 * Wires VillageHomeActivity's view fields and click handling to a view tree, and removes that
 * wiring again. The constructor finds each required view under the source root, casts it to the
 * field's type and stores it on the target. Six clickable views also get a debouncing listener
 * that forwards every click to the target's single onClick. Those six views are also kept in this
 * object's own fields so that unbind can detach their listeners. unbind works once after
 * construction; a second call throws IllegalStateException.
 */
package cn.teldavel.symall.ui.extension_function.village.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VillageHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private VillageHomeActivity target;

  /**
   * Each view-named field holds one clickable view so that unbind can remove its listener without
   * searching the tree again; view2131297270 is the ll_cart view.
   */
  private View view2131297270;

  private View view2131298790;

  private View view2131296785;

  private View view2131297650;

  private View view2131297649;

  private View view2131296637;

  public VillageHomeActivity_ViewBinding(VillageHomeActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set, or the required lookups throw for ids they cannot find.
    this(target, target.getWindow().getDecorView());
  }

  public VillageHomeActivity_ViewBinding(final VillageHomeActivity target, View source) {
    this.target = target;

    // Reused for each of the six clickable lookups; it only carries the view from the lookup to
    // the field assignment and the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that exception's message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_village_home, "field 'mNestedScrollView'", NestedScrollView.class);
    target.tvSelfPickUp = Utils.findRequiredViewAsType(source, R.id.tv_self_pick_up, "field 'tvSelfPickUp'", TextView.class);
    target.llVillageBanner = Utils.findRequiredViewAsType(source, R.id.ll_village_banner, "field 'llVillageBanner'", LinearLayout.class);
    target.villageHomeBanner = Utils.findRequiredViewAsType(source, R.id.village_home_banner, "field 'villageHomeBanner'", BGABanner.class);
    target.rvVillageSlogan = Utils.findRequiredViewAsType(source, R.id.rv_village_slogan, "field 'rvVillageSlogan'", RecyclerView.class);
    target.rvVillageCategory = Utils.findRequiredViewAsType(source, R.id.rv_village_category, "field 'rvVillageCategory'", RecyclerView.class);
    target.llVillageGoodProduct = Utils.findRequiredViewAsType(source, R.id.ll_village_good_product, "field 'llVillageGoodProduct'", LinearLayout.class);
    target.rvVillageGoodProduct = Utils.findRequiredViewAsType(source, R.id.rv_good_product, "field 'rvVillageGoodProduct'", RecyclerView.class);
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    target.villageBannerAd = Utils.findRequiredViewAsType(source, R.id.village_banner_ad, "field 'villageBannerAd'", BGABanner.class);
    target.llVillageRecommendProduct = Utils.findRequiredViewAsType(source, R.id.ll_village_recommend_product, "field 'llVillageRecommendProduct'", LinearLayout.class);
    target.rvVillageRecommendProduct = Utils.findRequiredViewAsType(source, R.id.rv_recommend_product, "field 'rvVillageRecommendProduct'", RecyclerView.class);
    // ll_cart is both a field and a click target, so it is found once, cast to LinearLayout for
    // the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onClick'");
    target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    view2131297270 = view;
    // The debouncing listener suppresses rapid repeat clicks. All six listeners call the same
    // onClick, so the activity must tell the views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_cart_number, "field 'tvCartNumber'", TextView.class);
    target.tvCartAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_cart_amount_desc, "field 'tvCartAmountDesc'", TextView.class);
    target.tvCartAmount = Utils.findRequiredViewAsType(source, R.id.tv_cart_amount, "field 'tvCartAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_confirm, "field 'tvGoConfirm' and method 'onClick'");
    target.tvGoConfirm = Utils.castView(view, R.id.tv_go_confirm, "field 'tvGoConfirm'", TextView.class);
    view2131298790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only handle clicks: nothing is stored on the activity, only in this
    // object's fields for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_village_self_pick_up, "method 'onClick'");
    view2131297650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_village_search, "method 'onClick'");
    view2131297649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cart_items, "method 'onClick'");
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes any later unbind call hit the
    // exception instead of clearing everything again.
    VillageHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer refers to the bound views after unbinding.
    target.refreshLayout = null;
    target.layoutProgress = null;
    target.mNestedScrollView = null;
    target.tvSelfPickUp = null;
    target.llVillageBanner = null;
    target.villageHomeBanner = null;
    target.rvVillageSlogan = null;
    target.rvVillageCategory = null;
    target.llVillageGoodProduct = null;
    target.rvVillageGoodProduct = null;
    target.llAd = null;
    target.villageBannerAd = null;
    target.llVillageRecommendProduct = null;
    target.rvVillageRecommendProduct = null;
    target.llCart = null;
    target.tvCartNumber = null;
    target.tvCartAmountDesc = null;
    target.tvCartAmount = null;
    target.tvGoConfirm = null;

    // Each listener is removed before its field is nulled, because that field is the only
    // reference this object keeps to the view.
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131298790.setOnClickListener(null);
    view2131298790 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131297650.setOnClickListener(null);
    view2131297650 = null;
    view2131297649.setOnClickListener(null);
    view2131297649 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
  }
}
