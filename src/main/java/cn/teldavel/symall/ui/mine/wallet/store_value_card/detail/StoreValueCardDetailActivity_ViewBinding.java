/*
 * Binds the views of StoreValueCardDetailActivity. It finds each view by id inside a source view,
 * casts it and stores it in the activity's fields. It also sends clicks on four views to the
 * activity's single onClick method. The one-argument constructor uses the window's decor view as
 * the source. unbind undoes all of this: it clears the fields, detaches the listeners and drops
 * every reference, and it may run only once for each binding.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.detail;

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

public class StoreValueCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind is called. A null value here means the bindings have already
   * been cleared.
   */
  private StoreValueCardDetailActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners. Three of them
   * (iv_back, tv_unbind and tv_transfer_to_balance) have no field on the activity.
   */
  private View viewTvTime;

  private View viewIvBack;

  private View viewTvUnbind;

  private View viewTvTransfer;

  public StoreValueCardDetailActivity_ViewBinding(StoreValueCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreValueCardDetailActivity_ViewBinding(final StoreValueCardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or if the view has a different type. The
    // quoted description is used in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    // tv_time is both a field and a click target, so it is looked up once with the combined
    // description and then cast separately.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same target.onClick and passes itself as v, so one
        // handler serves all four views.
        target.onClick(v);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.llDetailList = Utils.findRequiredViewAsType(source, R.id.ll_detail_list, "field 'llDetailList'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    // This view gets only a click listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'onClick'");
    viewTvUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_to_balance, "method 'onClick'");
    viewTvTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreValueCardDetailActivity target = this.target;
    // Calling unbind a second time fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.layoutProgress = null;
    target.tvTime = null;
    target.tvAmount = null;
    target.tvDesc = null;
    target.tvName = null;
    target.tvNo = null;
    target.llDetailList = null;
    target.mRecycleView = null;

    // Removing the listener stops the view from holding the anonymous listener, which keeps a
    // reference to the old target.
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvUnbind.setOnClickListener(null);
    viewTvUnbind = null;
    viewTvTransfer.setOnClickListener(null);
    viewTvTransfer = null;
  }
}
