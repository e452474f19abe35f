/*
 * Connects TimeSquareMerchantSaleActivity to its layout with ButterKnife. The constructor looks up
 * four views by id, stores them in the activity's fields and wires the back button to the
 * activity's onClick. unbind reverses this by clearing those fields and the click listener, and
 * may run only once per binding.
 */
package cn.teldavel.symall.ui.time_square.merchant_sale;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeSquareMerchantSaleActivity_ViewBinding implements Unbinder {
    private TimeSquareMerchantSaleActivity target;

    private View ivBackView;

    public TimeSquareMerchantSaleActivity_ViewBinding(TimeSquareMerchantSaleActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public TimeSquareMerchantSaleActivity_ViewBinding(TimeSquareMerchantSaleActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_merchant_sale, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_merchant_sale_list, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TimeSquareMerchantSaleActivity target = this.target;
        // A second call fails, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.layoutProgress = null;
        target.mNestedScrollView = null;
        target.mRecyclerView = null;

        // Removing the listener keeps the back button from calling into an unbound activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
