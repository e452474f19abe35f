/*
 * Connects ParkOrderListActivity's view fields and back-button handler to the inflated layout, and
 * undoes that on unbind. The constructor looks up each id under the source view, casts it and
 * stores it in the activity's fields; the back view is kept so unbind can detach its listener.
 * unbind clears every field it set and may run only once.
 */
package cn.teldavel.symall.ui.mine.park.order.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParkOrderListActivity_ViewBinding implements Unbinder {
  private ParkOrderListActivity target;

  private View view2131296785;

  public ParkOrderListActivity_ViewBinding(ParkOrderListActivity target) {
    // Without an explicit source, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ParkOrderListActivity_ViewBinding(final ParkOrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or of another type,
    // so a layout mismatch shows up at bind time.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvParkCar = Utils.findRequiredViewAsType(source, R.id.rv_park_car, "field 'rvParkCar'", RecyclerView.class);
    target.llParkOrderNoCar = Utils.findRequiredViewAsType(source, R.id.ll_park_order_no_car, "field 'llParkOrderNoCar'", LinearLayout.class);
    target.tvCarNoDataContent = Utils.findRequiredViewAsType(source, R.id.tv_car_no_data_content, "field 'tvCarNoDataContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296785 = view;
    // Back clicks reach the activity's onClick through a debouncing listener that drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ParkOrderListActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.smartRefreshLayout = null;
    target.rvParkCar = null;
    target.llParkOrderNoCar = null;
    target.tvCarNoDataContent = null;

    view2131296785.setOnClickListener(null);
    view2131296785 = null;
  }
}
