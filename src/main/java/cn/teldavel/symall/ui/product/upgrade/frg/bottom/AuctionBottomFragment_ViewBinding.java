/*
 * Binds AuctionBottomFragment to its layout: the constructor finds the bid, shop and counsel
 * views, assigns the first two to the fragment's fields and routes clicks on all three to the
 * fragment's onClick. unbind reverses this and may run only once.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.bottom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class AuctionBottomFragment_ViewBinding implements Unbinder {
    private AuctionBottomFragment target;

    /**
     * Each clickable view is kept so unbind can detach its listener later.
     */
    private View view2131298509;
    private View view2131299220;
    private View view2131298644;

    public AuctionBottomFragment_ViewBinding(final AuctionBottomFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, naming the field and method
        // in the message.
        view = Utils.findRequiredView(source, R.id.tv_auction_behavior, "field 'tvAuctionBehavior' and method 'onClick'");
        target.tvAuctionBehavior = Utils.castView(view, R.id.tv_auction_behavior, "field 'tvAuctionBehavior'", TextView.class);
        view2131298509 = view;
        // DebouncingOnClickListener suppresses a second click arriving in quick succession, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onClick'");
        target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
        view2131299220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_counsel has no field on the fragment; it is bound only for its click and told apart
        // by id.
        view = Utils.findRequiredView(source, R.id.tv_counsel, "method 'onClick'");
        view2131298644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuctionBottomFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAuctionBehavior = null;
        target.tvShop = null;

        // Removing the listeners stops the views holding the anonymous classes, which reference
        // the fragment.
        view2131298509.setOnClickListener(null);
        view2131298509 = null;
        view2131299220.setOnClickListener(null);
        view2131299220 = null;
        view2131298644.setOnClickListener(null);
        view2131298644 = null;
    }
}
