/*
 * Connects CardOnlineTicketActivity to its view tree. The constructor looks up the progress
 * layout, the refresh layout and the ticket list as required views, assigns them to the activity's
 * fields, and routes clicks on the back icon to the activity's onClick through a debouncing
 * listener. unbind nulls those fields, removes the listener and throws if it is called a second
 * time.
 */
package cn.teldavel.symall.ui.group_member.frg.card.online_ticket;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardOnlineTicketActivity_ViewBinding implements Unbinder {
    private CardOnlineTicketActivity target;

    private View ivBackView;

    public CardOnlineTicketActivity_ViewBinding(CardOnlineTicketActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CardOnlineTicketActivity_ViewBinding(final CardOnlineTicketActivity target, View source) {
        this.target = target;

        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvOnlineTicket = Utils.findRequiredViewAsType(source, R.id.rv_online_ticket, "field 'rvOnlineTicket'", RecyclerView.class);
        View view;
        // The back view is kept in a field so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CardOnlineTicketActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.refreshLayout = null;
        target.rvOnlineTicket = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;


    }
}
