/*
 * Connects GroupDetailActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and routes clicks on the action text, back icon and product
 * card to the activity's onClick through debouncing listeners. unbind reverses this by nulling the
 * activity's fields and removing the listeners, and it may run only once.
 */
package cn.teldavel.symall.ui.time_square.limit.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private GroupDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewGroupAction;

  private View viewBack;

  private View viewProduct;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type; the quoted field
    // description is used in the error message.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", RoundCornerImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarketPricePrefix = Utils.findRequiredViewAsType(source, R.id.tv_market_price_prefix, "field 'tvMarketPricePrefix'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_group_remain_time, "field 'tvRemainTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tvDesc'", TextView.class);
    // The action view is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_group_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = Utils.castView(view, R.id.tv_group_action, "field 'tvAction'", TextView.class);
    viewGroupAction = view;
    // The debouncing listener ignores rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvGroupMember = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'rvGroupMember'", RecyclerView.class);
    target.rvOtherProduct = Utils.findRequiredViewAsType(source, R.id.rv_group_other_product, "field 'rvOtherProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product, "method 'onClick'");
    viewProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GroupDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.ivProduct = null;
    target.tvProductName = null;
    target.tvMerchantName = null;
    target.tvPrice = null;
    target.tvMarketPricePrefix = null;
    target.tvMarketPrice = null;
    target.tvRemainTime = null;
    target.tvDesc = null;
    target.tvAction = null;
    target.rvGroupMember = null;
    target.rvOtherProduct = null;

    // Removing the listeners drops the views' references to the activity through the click
    // handlers.
    viewGroupAction.setOnClickListener(null);
    viewGroupAction = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewProduct.setOnClickListener(null);
    viewProduct = null;
  }
}
