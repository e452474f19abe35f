/*
 * Connects SystemMsgFragment's four view fields to the views in the inflated layout. The
 * constructor looks each one up by id in source and assigns it, and unbind sets them back to null
 * and drops the target. A second unbind throws IllegalStateException.
 */
package cn.teldavel.symall.ui.message.frg.system;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMsgFragment_ViewBinding implements Unbinder {
  private SystemMsgFragment target;

  public SystemMsgFragment_ViewBinding(SystemMsgFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvSystemMessage = Utils.findRequiredViewAsType(source, R.id.rv_system_message, "field 'rvSystemMessage'", RecyclerView.class);
    target.layoutNoMessage = Utils.findRequiredViewAsType(source, R.id.layout_no_message, "field 'layoutNoMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SystemMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.layoutProgress = null;
    target.rvSystemMessage = null;
    target.layoutNoMessage = null;
  }
}
