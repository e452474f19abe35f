/*
 * Binds the card detail screen's views by id into the activity's fields and sends clicks on three
 * views to its onClick. The single-argument constructor uses the window's decor view as the root.
 * Each lookup uses ButterKnife's required-view helpers, so a missing id fails binding instead of
 * leaving a null field. unbind clears every field and listener, and calling it a second time
 * throws.
 */
package cn.teldavel.symall.ui.group_member.point.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class PointDetailActivity_ViewBinding implements Unbinder {
  private PointDetailActivity target;

  /**
   * The click-target views are kept so unbind can detach their listeners after the activity fields
   * are cleared.
   */
  private View tvFunctionView;

  private View ivBackView;

  private View tvImmediatelyChangeView;

  @UiThread
  public PointDetailActivity_ViewBinding(PointDetailActivity target) {
    // Binds against the whole window, so the ids can be anywhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointDetailActivity_ViewBinding(final PointDetailActivity target, View source) {
    this.target = target;

    View view;
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    // tv_function is both a bound field and a click target, so it is looked up once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onClick'");
    target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
    tvFunctionView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // pending, then forwards it to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCardTitle'", TextView.class);
    target.tvCardSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvCardSubTitle'", TextView.class);
    target.tvCardSupermarket = Utils.findRequiredViewAsType(source, R.id.tv_card_supermarket, "field 'tvCardSupermarket'", TextView.class);
    target.tvCardSupermarketValue = Utils.findRequiredViewAsType(source, R.id.tv_card_supermarket_value, "field 'tvCardSupermarketValue'", TextView.class);
    target.tvCardMall = Utils.findRequiredViewAsType(source, R.id.tv_card_mall, "field 'tvCardMall'", TextView.class);
    target.tvCardMallValue = Utils.findRequiredViewAsType(source, R.id.tv_card_mall_value, "field 'tvCardMallValue'", TextView.class);
    target.rvPointType = Utils.findRequiredViewAsType(source, R.id.rv_point_type, "field 'rvPointType'", RecyclerView.class);
    target.vpPointType = Utils.findRequiredViewAsType(source, R.id.vp_point_type, "field 'vpPointType'", ViewPager.class);
    // The back icon and the convert button are click targets only, with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediately_change, "method 'onClick'");
    tvImmediatelyChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointDetailActivity target = this.target;
    // The target is cleared on the first call, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.tvFunction = null;
    target.tvCardTitle = null;
    target.tvCardSubTitle = null;
    target.tvCardSupermarket = null;
    target.tvCardSupermarketValue = null;
    target.tvCardMall = null;
    target.tvCardMallValue = null;
    target.rvPointType = null;
    target.vpPointType = null;

    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvImmediatelyChangeView.setOnClickListener(null);
    tvImmediatelyChangeView = null;
  }
}
