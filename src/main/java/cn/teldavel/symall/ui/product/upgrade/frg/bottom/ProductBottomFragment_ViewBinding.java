/*
 * Binds ProductBottomFragment to its layout: it assigns the collect-status, cart-number and
 * button-row views to the fragment's fields and routes clicks on the collect, shop and cart views
 * to its onClick. unbind clears those fields and listeners and can run only once.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.bottom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class ProductBottomFragment_ViewBinding implements Unbinder {
    private ProductBottomFragment target;

    /**
     * Only the three clickable views are kept, since only they have listeners to remove.
     */
    private View view2131298614;
    private View view2131299220;
    private View view2131297926;

    public ProductBottomFragment_ViewBinding(final ProductBottomFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_collect_status, "field 'tvCollectStatus' and method 'onClick'");
        target.tvCollectStatus = Utils.castView(view, R.id.tv_collect_status, "field 'tvCollectStatus'", TextView.class);
        view2131298614 = view;
        // The debouncing listener suppresses a rapid repeat tap, so one tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvCartNum and llProductButton are fetched by type with no listener; buttons later added
        // to the row get their listeners from the fragment itself.
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
        target.llProductButton = Utils.findRequiredViewAsType(source, R.id.ll_product_button, "field 'llProductButton'", LinearLayout.class);
        // tv_shop and rl_cart are bound for clicks only and never stored on the fragment.
        view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onClick'");
        view2131299220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onClick'");
        view2131297926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProductBottomFragment target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With the fields nulled, calling setCartCount or setCollectStatus after unbind throws
        // NullPointerException.
        target.tvCollectStatus = null;
        target.tvCartNum = null;
        target.llProductButton = null;

        view2131298614.setOnClickListener(null);
        view2131298614 = null;
        view2131299220.setOnClickListener(null);
        view2131299220 = null;
        view2131297926.setOnClickListener(null);
        view2131297926 = null;
    }
}
