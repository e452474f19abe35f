/*
 * Binds the fragment's six view fields from the inflated layout. The constructor looks up each id
 * in source and assigns it, throwing if a view is missing or has the wrong type. unbind clears
 * every field and the stored target. Calling unbind a second time throws.
 */
package cn.teldavel.symall.ui.group_member.point.detail.frg.mall;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallPointFragment_ViewBinding implements Unbinder {
  private MallPointFragment target;

  public MallPointFragment_ViewBinding(MallPointFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when a lookup fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.rvMallPoint = Utils.findRequiredViewAsType(source, R.id.rv_mall_point, "field 'rvMallPoint'", RecyclerView.class);
    target.llFooterView = Utils.findRequiredViewAsType(source, R.id.ll_footer_more, "field 'llFooterView'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    MallPointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the null check above.
    this.target = null;

    target.refreshLayout = null;
    target.layoutProgress = null;
    target.mNestedScrollView = null;
    target.rvMallPoint = null;
    target.llFooterView = null;
    target.tvMore = null;
  }
}
