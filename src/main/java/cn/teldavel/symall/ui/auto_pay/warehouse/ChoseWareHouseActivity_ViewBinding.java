/*
 * Butter Knife view binding for ChoseWareHouseActivity. The constructors look up the four
 * annotated views by id, in the window's decor view or in a given root, and assign them to the
 * activity's fields; they fail if a view is missing or of the wrong type. unbind clears those
 * fields and the stored target, and a second call throws IllegalStateException.
 */
package cn.teldavel.symall.ui.auto_pay.warehouse;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.CommonTopView;
import cn.teldavel.symall.widget.ProgressLayout;

public class ChoseWareHouseActivity_ViewBinding implements Unbinder {
	private ChoseWareHouseActivity target;

	@UiThread
	public ChoseWareHouseActivity_ViewBinding(ChoseWareHouseActivity target) {
		// Without an explicit root, views are searched in the activity's whole decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ChoseWareHouseActivity_ViewBinding(ChoseWareHouseActivity target, View source) {
		this.target = target;

		target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", CommonTopView.class);
		target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
		target.tvLocationMsg = Utils.findRequiredViewAsType(source, R.id.tv_location_msg, "field 'tvLocationMsg'", TextView.class);
		target.rvNearbyWarehouse = Utils.findRequiredViewAsType(source, R.id.rv_nearby_warehouse, "field 'rvNearbyWarehouse'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		ChoseWareHouseActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewTop = null;
		target.layoutProgress = null;
		target.tvLocationMsg = null;
		target.rvNearbyWarehouse = null;
	}
}
