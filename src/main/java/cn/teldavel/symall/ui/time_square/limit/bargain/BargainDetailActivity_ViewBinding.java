/*
 * Connects BargainDetailActivity's view fields to layout views by id. It routes taps on the back
 * button, product block and action button to the activity's onClick through debouncing listeners.
 * Every lookup is required, so a missing id fails at bind time. unbind nulls every field and
 * detaches the listeners, and may run only once.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain;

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
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

public class BargainDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which marks the bindings as cleared.
   */
  private BargainDetailActivity target;

  /**
   * Views holding click listeners, kept so that unbind can detach them.
   */
  private View viewBargainAction;

  private View viewProduct;

  private View viewBack;

  @UiThread
  public BargainDetailActivity_ViewBinding(BargainDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainDetailActivity_ViewBinding(final BargainDetailActivity target, View source) {
    this.target = target;

    View view;
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", RoundCornerImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarketPricePrefix = Utils.findRequiredViewAsType(source, R.id.tv_market_price_prefix, "field 'tvMarketPricePrefix'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_bargain_remain_time, "field 'tvRemainTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_bargain_desc, "field 'tvDesc'", TextView.class);
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_bargain_rest, "field 'tvRest'", TextView.class);
    // The action view is both a field and a click target, hence a plain lookup followed by a cast.
    view = Utils.findRequiredView(source, R.id.tv_bargain_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = Utils.castView(view, R.id.tv_bargain_action, "field 'tvAction'", TextView.class);
    viewBargainAction = view;
    // DebouncingOnClickListener ignores taps that follow too quickly, so a fast double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBargainRecord = Utils.findRequiredViewAsType(source, R.id.ll_bargain_record, "field 'llBargainRecord'", LinearLayout.class);
    target.tvBargainTitle = Utils.findRequiredViewAsType(source, R.id.tv_bargain_title, "field 'tvBargainTitle'", TextView.class);
    target.rvBargainRecord = Utils.findRequiredViewAsType(source, R.id.rv_bargain_record, "field 'rvBargainRecord'", RecyclerView.class);
    // The back and product views are click targets only, with no fields.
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
  @CallSuper
  public void unbind() {
    BargainDetailActivity target = this.target;
    // A second unbind throws because target is already null.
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
    target.tvRest = null;
    target.tvAction = null;
    target.llBargainRecord = null;
    target.tvBargainTitle = null;
    target.rvBargainRecord = null;

    // Detaching the listeners drops their references to the activity.
    viewBargainAction.setOnClickListener(null);
    viewBargainAction = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewProduct.setOnClickListener(null);
    viewProduct = null;
  }
}
