/*
 * Binds the exchange-record list screen's refresh layout, progress layout, list and empty view to
 * the activity's fields. Back-icon clicks go through a debouncing listener to the activity's
 * onClick. The back icon is kept here only so unbind can detach its listener; unbind may run once
 * and clears every field it set.
 */
package cn.teldavel.symall.ui.group_member.exchange_record.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeRecordListActivity_ViewBinding implements Unbinder {
  private ExchangeRecordListActivity target;

  private View viewIvBack;

  public ExchangeRecordListActivity_ViewBinding(ExchangeRecordListActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeRecordListActivity_ViewBinding(final ExchangeRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, so all four views must exist in the
    // layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvExchangeRecord = Utils.findRequiredViewAsType(source, R.id.rv_exchange_record, "field 'rvExchangeRecord'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeRecordListActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.layoutProgress = null;
    target.rvExchangeRecord = null;
    target.viewEmpty = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
