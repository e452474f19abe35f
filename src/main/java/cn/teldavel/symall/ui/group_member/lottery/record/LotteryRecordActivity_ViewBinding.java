/*
 * Binds the activity's views by resource id, and routes the back button's clicks to the activity's
 * onClick. unbind clears these references again. The one-argument constructor binds against the
 * window's decor view. unbind can run only once, since a second call finds target already null and
 * throws.
 */
package cn.teldavel.symall.ui.group_member.lottery.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LotteryRecordActivity_ViewBinding implements Unbinder {
  private LotteryRecordActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View ivBackView;

  @UiThread
  public LotteryRecordActivity_ViewBinding(LotteryRecordActivity target) {//第一个参数是当前界面的活动实例
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryRecordActivity_ViewBinding(final LotteryRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or has another type, so the layout must
    // contain all four views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);//参数二代表View层资源的id，参数三代表变量名，参数四代表资源类型
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvLotteryRecord = Utils.findRequiredViewAsType(source, R.id.rv_lottery_record, "field 'rvLotteryRecord'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    View ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = ivBack;
    // The debouncing listener drops a click that arrives right after an earlier one, so a double
    // tap calls onClick once.
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.layoutProgress = null;
    target.rvLotteryRecord = null;
    target.viewEmpty = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
