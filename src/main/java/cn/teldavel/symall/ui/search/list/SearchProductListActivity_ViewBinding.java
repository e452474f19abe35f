/*
 * Binds the activity's package-visible view fields and routes clicks on five views to its onClick.
 * The constructor looks up every view under the given root. unbind later clears those fields and
 * detaches each listener, after which the binding cannot be used again.
 */
package cn.teldavel.symall.ui.search.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class SearchProductListActivity_ViewBinding implements Unbinder {
    private SearchProductListActivity target;

    private View viewEtSearch;
    private View viewHeadBack;
    private View viewSearchCartImg;
    private View viewBtnTry;
    private View viewGoToHome;

    /**
     * Uses the window's decor view as the root, so views are searched across the whole activity
     * layout.
     */
    public SearchProductListActivity_ViewBinding(SearchProductListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchProductListActivity_ViewBinding(final SearchProductListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under the root; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'searchEt' and method 'onClick'");
        target.searchEt = Utils.castView(view, R.id.et_search, "field 'searchEt'", EditText.class);
        viewEtSearch = view;
        // DebouncingOnClickListener drops a click that follows right after another, so a double
        // tap does not run onClick twice; every click goes to the single onClick, which tells the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Lookups that only need a View skip the cast; the AsType form casts and fails, naming the
        // described field, when the type does not match.
        target.layoutProductListContent = Utils.findRequiredView(source, R.id.layout_product_list_content, "field 'layoutProductListContent'");
        target.layoutProductListErrorView = Utils.findRequiredView(source, R.id.layout_product_list_error_view, "field 'layoutProductListErrorView'");
        target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.layout_product_list_no_data, "field 'noDataView'", LinearLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.ivProductListToTop = Utils.findRequiredViewAsType(source, R.id.product_list_to_top_img, "field 'ivProductListToTop'", ImageView.class);

        // These views only take clicks, so they are kept solely to detach their listeners in
        // unbind.
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
        viewHeadBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_cart_img, "method 'onClick'");
        viewSearchCartImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_to_home, "method 'onClick'");
        viewGoToHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_try, "method 'onClick'");
        viewBtnTry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Nulling target first makes a second call throw instead of clearing twice; each listener is
     * detached before its reference is dropped.
     */
    @Override
    public void unbind() {
        SearchProductListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEt = null;
        target.layoutProductListContent = null;
        target.layoutProductListErrorView = null;
        target.rvProductList = null;
        target.noDataView = null;
        target.tvNoData = null;
        target.ivProductListToTop = null;

        viewEtSearch.setOnClickListener(null);
        viewEtSearch = null;
        viewHeadBack.setOnClickListener(null);
        viewHeadBack = null;
        viewSearchCartImg.setOnClickListener(null);
        viewSearchCartImg = null;
        viewGoToHome.setOnClickListener(null);
        viewGoToHome = null;
        viewBtnTry.setOnClickListener(null);
        viewBtnTry = null;
    }
}
