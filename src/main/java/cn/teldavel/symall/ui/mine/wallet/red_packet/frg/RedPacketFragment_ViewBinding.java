/*
 * Binds the red-packet list fragment's four views: the progress layout, refresh layout, list and
 * empty-state layout. The constructor assigns them, and unbind clears them once.
 */
package cn.teldavel.symall.ui.mine.wallet.red_packet.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedPacketFragment_ViewBinding implements Unbinder {
  private RedPacketFragment target;

  public RedPacketFragment_ViewBinding(RedPacketFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the expected type, so a layout
    // change surfaces when binding.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvRedPacket = Utils.findRequiredViewAsType(source, R.id.rv_red_packet, "field 'rvRedPacket'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RedPacketFragment target = this.target;
    // A repeated unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.refreshLayout = null;
    target.rvRedPacket = null;
    target.llNoData = null;
  }
}
