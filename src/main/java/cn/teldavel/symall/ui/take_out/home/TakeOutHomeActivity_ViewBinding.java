/*
 * Connects the take-out home screen's views to fields of a TakeOutHomeActivity and sends their
 * clicks to its onClick, using Butter Knife helpers. A constructor looks up each view by id under
 * a root view, casts it to the field's type and assigns it. It then attaches a debouncing click
 * listener to nine views, each of which calls target.onClick(v) with the clicked view. The views
 * that carry listeners are also kept in fields of this binding so that unbind can detach them
 * later. unbind may run only once, and after it the activity's view fields are null.
 */
package cn.teldavel.symall.ui.take_out.home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TakeOutHomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private TakeOutHomeActivity target;

    /**
     * Views with click listeners, held so unbind can remove those listeners; five of them (back,
     * search, cart, background, choose address) have no field on the activity and are reachable
     * only through this binding.
     */
    private View viewSearchContent;
    private View viewComprehensiveSort;
    private View viewSale;
    private View viewDistance;
    private View viewBack;
    private View viewSearch;
    private View viewCart;
    private View viewBg;
    private View viewChooseAddress;

    /**
     * Binds against the activity's window decor view, so the activity's layout must already be
     * set, or the required lookups below will fail.
     */
    public TakeOutHomeActivity_ViewBinding(TakeOutHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If an id is missing under source, or a view has the wrong type, the Utils lookup throws with
     * the quoted field or method name in its message, so binding stops at that view and the later
     * fields stay unset.
     */
    public TakeOutHomeActivity_ViewBinding(final TakeOutHomeActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener; the listener is attached to
        // the found view before the next lookup overwrites it.
        View view;
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.layoutSearchHeader = Utils.findRequiredViewAsType(source, R.id.layout_search_header, "field 'layoutSearchHeader'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_search_content, "field 'layoutSearchContent' and method 'onClick'");
        target.layoutSearchContent = Utils.castView(view, R.id.layout_search_content, "field 'layoutSearchContent'", LinearLayout.class);
        viewSearchContent = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession and passes
        // the rest to doClick; all nine listeners forward to the same target.onClick, so that
        // method must tell the sources apart by the view it receives, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.layoutCoordinator = Utils.findRequiredViewAsType(source, R.id.layout_coordinator, "field 'layoutCoordinator'", CoordinatorLayout.class);
        target.appbarTakeOut = Utils.findRequiredViewAsType(source, R.id.appbar_take_out, "field 'appbarTakeOut'", AppBarLayout.class);
        target.collapsingToolbarTakeOut = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar_take_out, "field 'collapsingToolbarTakeOut'", CollapsingToolbarLayout.class);
        target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
        target.rvCategoryImage = Utils.findRequiredViewAsType(source, R.id.rv_category_image, "field 'rvCategoryImage'", RecyclerView.class);
        target.rvCategoryName = Utils.findRequiredViewAsType(source, R.id.rv_category_name, "field 'rvCategoryName'", RecyclerView.class);
        target.rvTakeOutMerchant = Utils.findRequiredViewAsType(source, R.id.rv_take_out_merchant, "field 'rvTakeOutMerchant'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_comprehensive_sort, "field 'tvComprehensiveSort' and method 'onClick'");
        target.tvComprehensiveSort = Utils.castView(view, R.id.tv_comprehensive_sort, "field 'tvComprehensiveSort'", TextView.class);
        viewComprehensiveSort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_take_out_sale, "field 'tvSale' and method 'onClick'");
        target.tvSale = Utils.castView(view, R.id.tv_take_out_sale, "field 'tvSale'", TextView.class);
        viewSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_take_out_distance, "field 'tvDistance' and method 'onClick'");
        target.tvDistance = Utils.castView(view, R.id.tv_take_out_distance, "field 'tvDistance'", TextView.class);
        viewDistance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutComprehensiveSort = Utils.findRequiredViewAsType(source, R.id.layout_comprehensive_sort, "field 'layoutComprehensiveSort'", FrameLayout.class);
        target.rvComprehensiveSort = Utils.findRequiredViewAsType(source, R.id.rv_comprehensive_sort, "field 'rvComprehensiveSort'", RecyclerView.class);
        target.layoutNoProduct = Utils.findRequiredViewAsType(source, R.id.layout_no_product, "field 'layoutNoProduct'", LinearLayout.class);
        target.tvNoCategoryHint = Utils.findRequiredViewAsType(source, R.id.tv_no_category_hint, "field 'tvNoCategoryHint'", TextView.class);
        target.layoutNoService = Utils.findRequiredViewAsType(source, R.id.layout_no_service, "field 'layoutNoService'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // This view and the next four are only clickable: the description names no field, so
        // nothing is assigned on target.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_search, "method 'onClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onClick'");
        viewCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_bg, "method 'onClick'");
        viewBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_address, "method 'onClick'");
        viewChooseAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TakeOutHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitle = null;
        target.layoutSearchHeader = null;
        target.layoutSearchContent = null;
        target.layoutProgress = null;
        target.layoutCoordinator = null;
        target.appbarTakeOut = null;
        target.collapsingToolbarTakeOut = null;
        target.rvTag = null;
        target.rvCategoryImage = null;
        target.rvCategoryName = null;
        target.rvTakeOutMerchant = null;
        target.tvComprehensiveSort = null;
        target.tvSale = null;
        target.tvDistance = null;
        target.layoutComprehensiveSort = null;
        target.rvComprehensiveSort = null;
        target.layoutNoProduct = null;
        target.tvNoCategoryHint = null;
        target.layoutNoService = null;
        target.refreshLayout = null;

        // Listeners are removed through the views kept in this binding rather than through
        // target's fields, because those fields were just nulled and cover only four of the nine
        // clickable views.
        viewSearchContent.setOnClickListener(null);
        viewSearchContent = null;
        viewComprehensiveSort.setOnClickListener(null);
        viewComprehensiveSort = null;
        viewSale.setOnClickListener(null);
        viewSale = null;
        viewDistance.setOnClickListener(null);
        viewDistance = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewCart.setOnClickListener(null);
        viewCart = null;
        viewBg.setOnClickListener(null);
        viewBg = null;
        viewChooseAddress.setOnClickListener(null);
        viewChooseAddress = null;
    }
}
