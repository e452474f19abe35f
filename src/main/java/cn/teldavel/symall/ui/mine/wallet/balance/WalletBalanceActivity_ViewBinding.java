/*
 * Connects WalletBalanceActivity to its layout. The constructor looks up each required view by id
 * and assigns it to the matching activity field. It also routes taps on the back button to the
 * activity's onClick through a debouncing listener. unbind reverses this by clearing the fields
 * and the listener, and it may be called only once per binding.
 */
package cn.teldavel.symall.ui.mine.wallet.balance;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletBalanceActivity_ViewBinding implements Unbinder {
    private WalletBalanceActivity target;

    private View viewIvBack;

    /**
     * Binds against the activity's window decor view, so the activity's layout must already be set
     * when this runs.
     */
    public WalletBalanceActivity_ViewBinding(WalletBalanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletBalanceActivity_ViewBinding(final WalletBalanceActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field in its message, if the id is missing or the view
        // has a different type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.flBalanceFunction = Utils.findRequiredViewAsType(source, R.id.fl_balance_function, "field 'flBalanceFunction'", FrameLayout.class);
        target.rvBalanceFunction = Utils.findRequiredViewAsType(source, R.id.rv_balance_function, "field 'rvBalanceFunction'", RecyclerView.class);
        target.nsvBalance = Utils.findRequiredViewAsType(source, R.id.nsv_balance, "field 'nsvBalance'", NestedScrollView.class);
        target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        target.rvBalance = Utils.findRequiredViewAsType(source, R.id.rv_balance, "field 'rvBalance'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        // The debouncing wrapper filters rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clearing target first makes a second call fail with IllegalStateException instead of running
     * twice; after unbinding, the activity's view fields are null.
     */
    @Override
    public void unbind() {
        WalletBalanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.layoutProgress = null;
        target.flBalanceFunction = null;
        target.rvBalanceFunction = null;
        target.nsvBalance = null;
        target.llBalance = null;
        target.rvBalance = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
