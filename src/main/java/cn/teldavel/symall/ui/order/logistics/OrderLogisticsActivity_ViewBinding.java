/*
 * Connects OrderLogisticsActivity's view fields to the views of its layout, routes back-icon
 * clicks to its onClick, and undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view. The two-argument constructor fills each field by id and checks the view's
 * type. unbind may run only once: it clears the target first, so a second call throws.
 */
package cn.teldavel.symall.ui.order.logistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderLogisticsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private OrderLogisticsActivity target;

    /**
     * Kept so unbind can remove the click listener installed here.
     */
    private View ivBackView;

    public OrderLogisticsActivity_ViewBinding(OrderLogisticsActivity target) {
        // The decor view is the window's root, so every view of the activity layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    public OrderLogisticsActivity_ViewBinding(final OrderLogisticsActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description when the id is missing or the view
        // has another type, so a layout change shows up at bind time rather than as a later null
        // field.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

        target.llGlobal = Utils.findRequiredViewAsType(source, R.id.ll_global, "field 'llGlobal'", LinearLayout.class);
        target.tvGlobalStatus = Utils.findRequiredViewAsType(source, R.id.tv_global_status, "field 'tvGlobalStatus'", TextView.class);
        target.tvGlobalMode = Utils.findRequiredViewAsType(source, R.id.tv_global_mode, "field 'tvGlobalMode'", TextView.class);
        target.llGlobalService = Utils.findRequiredViewAsType(source, R.id.ll_global_service, "field 'llGlobalService'", LinearLayout.class);
        target.tvGlobalService = Utils.findRequiredViewAsType(source, R.id.tv_global_service, "field 'tvGlobalService'", TextView.class);

        target.llLocal = Utils.findRequiredViewAsType(source, R.id.ll_local, "field 'llLocal'", LinearLayout.class);
        target.tvLocalStatus = Utils.findRequiredViewAsType(source, R.id.tv_local_status, "field 'tvLocalStatus'", TextView.class);
        target.tvLocalLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_local_logistics_name, "field 'tvLocalLogisticsName'", TextView.class);
        target.ivDelivery = Utils.findRequiredViewAsType(source, R.id.iv_delivery, "field 'ivDelivery'", ImageView.class);
        target.tvDeliveryName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_name, "field 'tvDeliveryName'", TextView.class);
        target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
        target.tvLogisticsPhone = Utils.findRequiredViewAsType(source, R.id.tv_logistics_phone, "field 'tvLogisticsPhone'", TextView.class);
        target.tvLogisticsMap = Utils.findRequiredViewAsType(source, R.id.tv_logistics_map, "field 'tvLogisticsMap'", TextView.class);

        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvOrderCopy = Utils.findRequiredViewAsType(source, R.id.tv_order_copy, "field 'tvOrderCopy'", TextView.class);
        target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);

        // Only the back icon gets a listener here; the copy, phone and map views get theirs in
        // showLogistics.
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap
        // does not call finish twice.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        OrderLogisticsActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views.
        target.layoutProgress = null;
        target.smartRefreshLayout = null;

        target.llGlobal = null;
        target.tvGlobalStatus = null;
        target.tvGlobalMode = null;
        target.llGlobalService = null;
        target.tvGlobalService = null;

        target.llLocal = null;
        target.tvLocalStatus = null;
        target.tvLocalLogisticsName = null;
        target.ivDelivery = null;
        target.tvDeliveryName = null;
        target.tvServicePhone = null;
        target.tvLogisticsPhone = null;
        target.tvLogisticsMap = null;

        target.tvOrderSn = null;
        target.tvOrderCopy = null;
        target.rvLogistics = null;

        // Removing the listener drops the anonymous listener that holds the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
