/*
 * Binds the fragment's four view fields to views in its layout and clears them again. The
 * constructor looks up each view by id, and a missing view or wrong type throws at once. unbind
 * sets the fields back to null and may run only once per binding.
 */
package cn.teldavel.symall.ui.time_square.home.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class TimeSquareStoreFragment_ViewBinding implements Unbinder {
  private TimeSquareStoreFragment target;

  public TimeSquareStoreFragment_ViewBinding(TimeSquareStoreFragment target, View source) {
    this.target = target;

    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.viewTriangle = Utils.findRequiredView(source, R.id.view_triangle, "field 'viewTriangle'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeSquareStoreFragment target = this.target;
    // A second unbind throws, because the target reference was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first lets the fragment be garbage collected even though this binder
    // still exists.
    this.target = null;

    target.viewDivider = null;
    target.viewTriangle = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
  }
}
