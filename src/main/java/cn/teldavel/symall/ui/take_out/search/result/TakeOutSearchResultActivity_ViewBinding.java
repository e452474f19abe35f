/*
 * Connects the search-result activity's view fields and click handler to views looked up by id in
 * a given root view. Each clickable view gets a debouncing listener that forwards to the
 * activity's single onClick, which then switches on the view id. The clickable views are also kept
 * here so unbind can detach their listeners and clear every field it set.
 */
package cn.teldavel.symall.ui.take_out.search.result;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.ClearAbleEditText;
import cn.teldavel.symall.widget.ProgressLayout;

public class TakeOutSearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and a second unbind then throws.
     */
    private TakeOutSearchResultActivity target;

    /**
     * Clickable views held only so unbind can remove their listeners.
     */
    private View etSearchView;
    private View viewBgView;
    private View tvSaleView;
    private View tvDistanceView;
    private View tvComprehensiveSortView;
    private View ivBackView;
    private View goToHomeView;

    /**
     * Binds against the activity's window decor view, so every id is looked up in the whole
     * window.
     */
    public TakeOutSearchResultActivity_ViewBinding(TakeOutSearchResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails at once if the id is absent from source, and castView checks the
     * view's type against the field it fills.
     */
    public TakeOutSearchResultActivity_ViewBinding(final TakeOutSearchResultActivity target, View source) {
        this.target = target;

        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        // The search box both fills a field and forwards clicks to onClick, so tapping it leads to
        // the search page.
        View etSearch = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
        target.etSearch = Utils.castView(etSearch, R.id.et_search, "field 'etSearch'", ClearAbleEditText.class);
        etSearchView = etSearch;
        // The debouncing listener drops clicks that arrive too close together, so rapid taps do
        // not trigger repeated actions.
        etSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
        View tvComprehensiveSort = Utils.findRequiredView(source, R.id.tv_comprehensive_sort, "field 'tvComprehensiveSort' and method 'onClick'");
        target.tvComprehensiveSort = Utils.castView(tvComprehensiveSort, R.id.tv_comprehensive_sort, "field 'tvComprehensiveSort'", TextView.class);
        tvComprehensiveSortView = tvComprehensiveSort;
        tvComprehensiveSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tvSale = Utils.findRequiredView(source, R.id.tv_take_out_sale, "field 'tvSale' and method 'onClick'");
        target.tvSale = Utils.castView(tvSale, R.id.tv_take_out_sale, "field 'tvSale'", TextView.class);
        tvSaleView = tvSale;
        tvSale.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tvDistance = Utils.findRequiredView(source, R.id.tv_take_out_distance, "field 'tvDistance' and method 'onClick'");
        target.tvDistance = Utils.castView(tvDistance, R.id.tv_take_out_distance, "field 'tvDistance'", TextView.class);
        tvDistanceView = tvDistance;
        tvDistance.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvTakeOutMerchant = Utils.findRequiredViewAsType(source, R.id.rv_take_out_merchant, "field 'rvTakeOutMerchant'", RecyclerView.class);
        target.layoutComprehensiveSort = Utils.findRequiredViewAsType(source, R.id.layout_comprehensive_sort, "field 'layoutComprehensiveSort'", FrameLayout.class);
        target.rvComprehensiveSort = Utils.findRequiredViewAsType(source, R.id.rv_comprehensive_sort, "field 'rvComprehensiveSort'", RecyclerView.class);
        target.layoutNoProduct = Utils.findRequiredViewAsType(source, R.id.layout_no_product, "field 'layoutNoProduct'", LinearLayout.class);
        // Back, background and home views have no field; they are bound only for their clicks.
        View iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = iv_back;
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view_bg = Utils.findRequiredView(source, R.id.view_bg, "method 'onClick'");
        viewBgView = view_bg;
        view_bg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View go_to_home = Utils.findRequiredView(source, R.id.go_to_home, "method 'onClick'");
        goToHomeView = go_to_home;
        go_to_home.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TakeOutSearchResultActivity target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.etSearch = null;
        target.layoutFilter = null;
        target.tvComprehensiveSort = null;
        target.tvSale = null;
        target.tvDistance = null;
        target.rvTakeOutMerchant = null;
        target.layoutComprehensiveSort = null;
        target.rvComprehensiveSort = null;
        target.layoutNoProduct = null;

        // Listeners are detached before the references are dropped, so the views no longer point
        // back to the activity.
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        tvComprehensiveSortView.setOnClickListener(null);
        tvComprehensiveSortView = null;
        tvSaleView.setOnClickListener(null);
        tvSaleView = null;
        tvDistanceView.setOnClickListener(null);
        tvDistanceView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        viewBgView.setOnClickListener(null);
        viewBgView = null;
        goToHomeView.setOnClickListener(null);
        goToHomeView = null;
    }
}
