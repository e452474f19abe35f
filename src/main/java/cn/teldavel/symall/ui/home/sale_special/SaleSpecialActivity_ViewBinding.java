/*
 * Connects SaleSpecialActivity's view fields and click handlers to its layout. The one-argument
 * constructor uses the window's decor view as the root. The two-argument one looks up each view by
 * id, stores it in the activity's fields, and puts debouncing listeners on iv_cart and iv_more
 * that call onViewClick. unbind clears those fields and listeners and may be called only once.
 */
package cn.teldavel.symall.ui.home.sale_special;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.CommonTopView;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleSpecialActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SaleSpecialActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View ivCart;
  private View ivMore;

  public SaleSpecialActivity_ViewBinding(SaleSpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaleSpecialActivity_ViewBinding(final SaleSpecialActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup needs a view with that id and type in the layout; the quoted text names the
    // field or method being bound.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", CommonTopView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.rvPeriod = Utils.findRequiredViewAsType(source, R.id.rv_period, "field 'rvPeriod'", RecyclerView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClick'");
    ivCart = view;
    // A debouncing listener, so quick repeated taps don't run onViewClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClick'");
    ivMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SaleSpecialActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.layoutProgress = null;
    target.viewTitle = null;
    target.ivBanner = null;
    target.rvPeriod = null;
    target.rvProduct = null;

    ivCart.setOnClickListener(null);
    ivCart = null;
    ivMore.setOnClickListener(null);
    ivMore = null;
  }
}
