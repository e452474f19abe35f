/*
 * Binds a CategoryFragment's view fields and click handling to a given root view, and undoes that
 * binding later. The constructor looks up each required view by id, casts it where the field has a
 * type, and sends clicks on nine views to the one method target.onClick(View). That method must
 * tell the sources apart by the clicked view's id. unbind may run only once per instance; it nulls
 * every field it set on the fragment and detaches all listeners, so the fragment and its views no
 * longer reference each other.
 */
package cn.teldavel.symall.ui.category.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

/**
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    /**
     * Keeps each view that got a click listener so unbind can detach it. Seven of these nine (from
     * viewIvBack on) are stored only here, because the fragment has no field for them.
     */
    private View viewIvShowMore;
    private View viewTvGoPay;
    private View viewIvBack;
    private View viewIvSearch;
    private View viewTvSearch;
    private View viewIvCart;
    private View viewBtnTry;
    private View viewBtnTryChild;
    private View viewFlCart;

    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing from the layout or the
        // view has another type. The quoted text names the field in that error.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.layoutErrorView = Utils.findRequiredViewAsType(source, R.id.layout_error_view, "field 'layoutErrorView'", LinearLayout.class);
        target.llErrorChildView = Utils.findRequiredViewAsType(source, R.id.ll_error_child_view, "field 'llErrorChildView'", LinearLayout.class);
        target.llCategoryChildView = Utils.findRequiredViewAsType(source, R.id.ll_category_child_view, "field 'llCategoryChildView'", LinearLayout.class);
        target.rvCategoryRoot = Utils.findRequiredViewAsType(source, R.id.rv_category_root, "field 'rvCategoryRoot'", RecyclerView.class);
        target.rvCategorySecond = Utils.findRequiredViewAsType(source, R.id.rv_category_second, "field 'rvCategorySecond'", RecyclerView.class);
        // A view that is both a field and a click source is found once, then cast. The lookup text
        // names both uses, so an error points at each.
        view = Utils.findRequiredView(source, R.id.iv_show_more, "field 'ivShowMore' and method 'onClick'");
        target.ivShowMore = Utils.castView(view, R.id.iv_show_more, "field 'ivShowMore'", ImageView.class);
        viewIvShowMore = view;
        // DebouncingOnClickListener calls doClick for a click but drops rapid repeat clicks. So a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // viewDivider is left as a plain View, so no cast is needed.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.rvCategoryProduct = Utils.findRequiredViewAsType(source, R.id.rv_category_product, "field 'rvCategoryProduct'", RecyclerView.class);
        // The layout id differs from the field name here. Renaming either one requires updating
        // this lookup.
        target.llCategoryNoProduct = Utils.findRequiredViewAsType(source, R.id.category_no_product, "field 'llCategoryNoProduct'", LinearLayout.class);
        target.llCategoryCart = Utils.findRequiredViewAsType(source, R.id.ll_category_cart, "field 'llCategoryCart'", LinearLayout.class);
        target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
        target.tvAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_amount_describe, "field 'tvAmountDesc'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onClick'");
        target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
        viewTvGoPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on the views are click-only: each is looked up, stored for unbind, and given a
        // listener, but no fragment field is set.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        viewIvSearch = view;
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
        view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onClick'");
        viewIvCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_try, "method 'onClick'");
        viewBtnTry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_try_child, "method 'onClick'");
        viewBtnTryChild = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_cart, "method 'onClick'");
        viewFlCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field into a local, so the checks and clearing below work on one reference
        // even after this.target is set to null.
        final CategoryFragment target = this.target;
        if(target == null) {
            // A second unbind, or unbind after clearing, fails loudly instead of silently doing
            // nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first means any later unbind call reaches the exception above.
            this.target = null;
            // Nulls every field the constructor set, so the fragment keeps no views after its view
            // is destroyed.
            target.layoutProgress = null;
            target.layoutErrorView = null;
            target.llErrorChildView = null;
            target.llCategoryChildView = null;
            target.rvCategoryRoot = null;
            target.rvCategorySecond = null;
            target.ivShowMore = null;
            target.viewDivider = null;
            target.rvCategoryProduct = null;
            target.llCategoryNoProduct = null;
            target.llCategoryCart = null;
            target.tvCartCount = null;
            target.tvAmountDesc = null;
            target.tvAmount = null;
            target.tvGoPay = null;

            // Each anonymous listener captures the fragment. Removing the listeners stops the
            // views from keeping the fragment reachable.
            viewIvShowMore.setOnClickListener(null);
            viewIvShowMore = null;
            viewTvGoPay.setOnClickListener(null);
            viewTvGoPay = null;
            viewIvBack.setOnClickListener(null);
            viewIvBack = null;
            viewIvSearch.setOnClickListener(null);
            viewIvSearch = null;
            viewTvSearch.setOnClickListener(null);
            viewTvSearch = null;
            viewIvCart.setOnClickListener(null);
            viewIvCart = null;
            viewBtnTry.setOnClickListener(null);
            viewBtnTry = null;
            viewBtnTryChild.setOnClickListener(null);
            viewBtnTryChild = null;
            viewFlCart.setOnClickListener(null);
            viewFlCart = null;
        }
    }
}
