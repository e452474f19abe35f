/*
 * Connects the merchant-list activity to its layout. The constructor looks up each required view
 * under a root view, stores it in the activity's fields, and puts a debounced click listener on
 * six views, all of which forward to the activity's single onClick(View). The views that carry
 * listeners are also kept in this object's own fields, so unbind() can detach them later. unbind()
 * may run at most once, after construction; it nulls the activity's view fields and this object's
 * listener holders, and a second call throws.
 */
package cn.teldavel.symall.ui.mine.wallet.merchant.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.ClearAbleEditText;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @desc : ViewBinding
 */
public class WalletMerchantListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind() sets it to null, and that is how a repeated unbind is
     * detected.
     */
    private WalletMerchantListActivity target;

    /**
     * Listener-carrying views, held only so unbind() can remove their listeners. Of these, only
     * the tv_filter_all view is also exposed as an activity field.
     */
    private View viewTvFilterAll;
    private View viewIvBack;
    private View viewTvSearch;
    private View viewLlFilterCategory;
    private View viewLlFilterOrder;
    private View viewLlFilterScreen;

    public WalletMerchantListActivity_ViewBinding(WalletMerchantListActivity target) {
        // Uses the window's decor view as the lookup root, so every id must be somewhere in the
        // activity's window. Call it only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public WalletMerchantListActivity_ViewBinding(final WalletMerchantListActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the id is missing or the view is not of
        // the given class, so a layout change that drops or retypes one of these views breaks
        // construction.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearAbleEditText.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);

        View view;
        // tv_filter_all is both stored as a field and made clickable, so it is found once untyped
        // and then cast.
        view = Utils.findRequiredView(source, R.id.tv_filter_all, "field 'tvFilterAll' and method 'onClick'");
        target.tvFilterAll = Utils.castView(view, R.id.tv_filter_all, "field 'tvFilterAll'", TextView.class);
        viewTvFilterAll = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, then hands the view to onClick, which receives the clicked view and so must
        // branch on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvFilterCategory = Utils.findRequiredViewAsType(source, R.id.tv_filter_category, "field 'tvFilterCategory'", TextView.class);
        target.tvFilterOrder = Utils.findRequiredViewAsType(source, R.id.tv_filter_order, "field 'tvFilterOrder'", TextView.class);
        target.tvFilterScreen = Utils.findRequiredViewAsType(source, R.id.tv_filter_screen, "field 'tvFilterScreen'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_merchant_list, "field 'mRecyclerView'", RecyclerView.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The category, order and screen filters take clicks on their ll_filter_* views, while the
        // tv_filter_* text views are bound only as fields.
        view = Utils.findRequiredView(source, R.id.ll_filter_category, "method 'onClick'");
        viewLlFilterCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_filter_order, "method 'onClick'");
        viewLlFilterOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_filter_screen, "method 'onClick'");
        viewLlFilterScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WalletMerchantListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so that a second unbind() hits the check above.
        this.target = null;

        target.layoutProgress = null;
        target.refreshLayout = null;
        target.cetSearch = null;
        target.llFilter = null;
        target.tvFilterAll = null;
        target.tvFilterCategory = null;
        target.tvFilterOrder = null;
        target.tvFilterScreen = null;
        target.mRecyclerView = null;
        target.llFooter = null;

        // Removing the listeners drops the views' hold on the anonymous listeners that reference
        // the activity.
        viewTvFilterAll.setOnClickListener(null);
        viewTvFilterAll = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewLlFilterCategory.setOnClickListener(null);
        viewLlFilterCategory = null;
        viewLlFilterOrder.setOnClickListener(null);
        viewLlFilterOrder = null;
        viewLlFilterScreen.setOnClickListener(null);
        viewLlFilterScreen = null;
    }
}
