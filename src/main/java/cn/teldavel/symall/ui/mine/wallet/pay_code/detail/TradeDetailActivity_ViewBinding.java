/*
 * Binds TradeDetailActivity's views and its back-button click from the layout, and releases them
 * again on unbind. The one-argument constructor searches the window's decor view. Each required
 * lookup names the field or method it serves, so a missing or mistyped view can be reported by
 * name. The back button gets a debouncing listener that forwards clicks to the activity's onClick.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class TradeDetailActivity_ViewBinding implements Unbinder {
    private TradeDetailActivity target;

    public TradeDetailActivity_ViewBinding(TradeDetailActivity target){
        this(target,target .getWindow().getDecorView());
    }

    public TradeDetailActivity_ViewBinding(TradeDetailActivity target, View source){
        this.target = target;

        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress,
                "field 'layoutProgress'", ProgressLayout.class);
        target.tvTradeName = Utils.findRequiredViewAsType(source, R.id.tv_trade_name,
                "field 'tvTradeName'", TextView.class);
        target.tvTradeAmount = Utils.findRequiredViewAsType(source, R.id.tv_trade_amount,
                "field 'tvTradeAmount'", TextView.class);
        target.tvTradeStatus = Utils.findRequiredViewAsType(source, R.id.tv_trade_status,
                "field 'tvTradeStatus'", TextView.class);
        target.rvTradeItem = Utils.findRequiredViewAsType(source, R.id.rv_trade_item,
                "field 'rvTradeItem'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // Kept so unbind can remove the listener, which holds a reference to the activity.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target .onClick(clicked);
            }
        });
    }
    private View ivBackView;

    @Override
    public void unbind(){
        TradeDetailActivity target = this.target;
        // unbind may run only once: the target is cleared first, so a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target .layoutProgress = null;
        target .tvTradeName = null;
        target .tvTradeAmount = null;
        target .tvTradeStatus = null;
        target .rvTradeItem = null;

        // The listener is cleared and the view dropped so neither keeps the activity reachable
        // after unbind.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
