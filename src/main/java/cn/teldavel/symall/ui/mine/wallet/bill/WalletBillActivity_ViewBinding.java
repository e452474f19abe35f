/*
 * Connects WalletBillActivity to its layout. The constructor finds the refresh layout, progress
 * layout, list and footer by id and assigns them into the activity's package-visible fields. It
 * then routes back-button clicks to the activity's onClick. Each lookup is required, so a missing
 * view or one of the wrong type fails at construction. unbind clears the same fields and the
 * listener, and only one call is allowed.
 */
package cn.teldavel.symall.ui.mine.wallet.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletBillActivity_ViewBinding implements Unbinder {
    private WalletBillActivity target;

    private View viewIvBack;

    public WalletBillActivity_ViewBinding(WalletBillActivity target) {
        // Searches from the window's decor view, which holds the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public WalletBillActivity_ViewBinding(final WalletBillActivity target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bill, "field 'mRecyclerView'", RecyclerView.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        // DebouncingOnClickListener ignores clicks that follow too closely, so a double tap on
        // back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WalletBillActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.layoutProgress = null;
        target.mRecyclerView = null;
        target.llFooter = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
