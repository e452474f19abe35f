/*
 * ButterKnife binding for the park order detail screen. It looks up the progress layout, three
 * text views and two lists by id and assigns them to the activity's fields. It also routes taps on
 * the back icon to onClick. unbind clears these references and the click listener, and it may run
 * only once.
 */
package cn.teldavel.symall.ui.mine.park.order.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class ParkOrderDetailActivity_ViewBinding implements Unbinder {
  private ParkOrderDetailActivity target;

  private View viewIvBack;

  public ParkOrderDetailActivity_ViewBinding(ParkOrderDetailActivity target) {
    // With no root given, the lookups search the activity window's decor view, so the layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ParkOrderDetailActivity_ViewBinding(final ParkOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.tvParkCarNo = Utils.findRequiredViewAsType(source, R.id.tv_park_car_no, "field 'tvParkCarNo'", TextView.class);
    target.tvParkInTime = Utils.findRequiredViewAsType(source, R.id.tv_park_in_time, "field 'tvParkInTime'", TextView.class);
    target.tvParkInAddress = Utils.findRequiredViewAsType(source, R.id.tv_park_in_address, "field 'tvParkInAddress'", TextView.class);
    target.rvPayRecordItem = Utils.findRequiredViewAsType(source, R.id.rv_pay_record_item, "field 'rvPayRecordItem'", RecyclerView.class);
    target.rvIntro = Utils.findRequiredViewAsType(source, R.id.rv_intro, "field 'rvIntro'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener drops a click that closely follows another, so a double tap calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ParkOrderDetailActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and the listener lets the views and the activity be released
    // independently.
    target.layoutProgress = null;
    target.tvParkCarNo = null;
    target.tvParkInTime = null;
    target.tvParkInAddress = null;
    target.rvPayRecordItem = null;
    target.rvIntro = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
