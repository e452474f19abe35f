/*
 * Connects the coupon dialog fragment to its layout. The constructor looks up each required view
 * by id in the inflated source and stores it in the fragment's fields. It also sends clicks on the
 * close icon to the fragment's onClick through a debouncing listener. unbind undoes this by
 * nulling the fields and removing the click listener.
 */
package cn.teldavel.symall.ui.mine.code.frg.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCodeCouponFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private MineCodeCouponFragment target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View ivCloseView;

  @UiThread
  public MineCodeCouponFragment_ViewBinding(MineCodeCouponFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.layoutTicketNoData = Utils.findRequiredViewAsType(source, R.id.layout_ticket_no_data, "field 'layoutTicketNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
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
    // A second unbind throws, because the first one set the target to null.
    MineCodeCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.layoutProgress = null;
    target.rvCoupon = null;
    target.layoutTicketNoData = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
