/*
 * Binds ProductPromotionActivity's views with ButterKnife. The constructor looks up each required
 * view by id under source, casts it and stores it in the activity's fields. It gives the search,
 * all, combine, sale, price, commission, cart and back views a debouncing click listener that
 * forwards to target.onClick. Those eight views are also kept in this object's own fields so
 * unbind can detach their listeners. unbind is meant to run once after construction, and a second
 * call throws because target has already been cleared.
 */
package cn.teldavel.symall.ui.product.promotion;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

/**
 * @desc 促销详情视图绑定
 */
public class ProductPromotionActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets it to null and uses that null as the marker
     * that the bindings are already cleared.
     */
    private ProductPromotionActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove them; viewBack is the one
     * with no matching field on the activity.
     */
    private View viewSearch;
    private View viewAll;
    private View viewCombine;
    private View viewSale;
    private View viewPrice;
    private View viewCommission;
    private View viewCart;
    private View viewBack;

    /**
     * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
     * activity's view tree, which requires the content view to be set before this constructor
     * runs.
     */
    public ProductPromotionActivity_ViewBinding(ProductPromotionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws, and the
     * description string names the field or method in that exception's message.
     */
    public ProductPromotionActivity_ViewBinding(final ProductPromotionActivity target, View source) {
        this.target = target;

        // Reused holder for each view that needs a listener as well as, or instead of, a field.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        // Found as a plain View first so the same instance can be cast into the field and also
        // stored for unbind.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        viewSearch = view;
        // Every listener forwards to the one target.onClick, which has to tell the views apart by
        // v; the debouncing base class drops any click, on this or another bound view, that
        // arrives before its re-enable is posted back to the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        viewAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_combine, "field 'tvCombine' and method 'onClick'");
        target.tvCombine = Utils.castView(view, R.id.tv_combine, "field 'tvCombine'", TextView.class);
        viewCombine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onClick'");
        target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
        viewSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
        target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        viewPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_commission, "field 'llCommission' and method 'onClick'");
        target.llCommission = Utils.castView(view, R.id.ll_commission, "field 'llCommission'", LinearLayout.class);
        viewCommission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
        target.flRecommend = Utils.findRequiredViewAsType(source, R.id.fl_recommend, "field 'flRecommend'", FrameLayout.class);
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        target.nsvProduct = Utils.findRequiredViewAsType(source, R.id.nsv_product, "field 'nsvProduct'", NestedScrollView.class);
        target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rlCart' and method 'onClick'");
        target.rlCart = Utils.castView(view, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
        viewCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tvCart'", TextView.class);
        // The back view only gets a listener; the activity keeps no field for it, so the
        // description names the method alone.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target once and nulling this.target before clearing makes a second unbind throw
        // instead of clearing twice.
        ProductPromotionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field so the activity no longer holds its views after unbind.
        target.tvTitle = null;
        target.layoutProgress = null;
        target.llSearch = null;
        target.rvCategory = null;
        target.tvAll = null;
        target.tvCombine = null;
        target.tvSale = null;
        target.llPrice = null;
        target.tvPrice = null;
        target.llCommission = null;
        target.tvCommission = null;
        target.flRecommend = null;
        target.tvCategoryName = null;
        target.rvRecommend = null;
        target.nsvProduct = null;
        target.rvProductList = null;
        target.rlCart = null;
        target.tvCart = null;

        // Listeners are removed too, because each anonymous listener holds target and would
        // otherwise keep the activity reachable from these views.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewAll.setOnClickListener(null);
        viewAll = null;
        viewCombine.setOnClickListener(null);
        viewCombine = null;
        viewSale.setOnClickListener(null);
        viewSale = null;
        viewPrice.setOnClickListener(null);
        viewPrice = null;
        viewCommission.setOnClickListener(null);
        viewCommission = null;
        viewCart.setOnClickListener(null);
        viewCart = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
