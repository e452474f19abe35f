/*
 * Connects SearchActivity's view fields to its layout. Each required view is looked up by id and
 * cast, and the lookup fails with an error naming the field when the view is missing or of the
 * wrong type. The clear icon's click is forwarded to SearchActivity.onClick. The fields must be
 * bound before the activity's setup code uses them, and unbind reverses everything exactly once.
 */
package cn.teldavel.symall.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.view.search.SearchView;
import cn.teldavel.symall.widget.ProgressLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View ivRecentlySearchClearView;

    /**
     * Uses the window's decor view as the lookup root, so any view in the activity's layout can be
     * found.
     */
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        target.searchView = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'searchView'", SearchView.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.svSearchHistory = Utils.findRequiredViewAsType(source, R.id.sv_search_history, "field 'svSearchHistory'", ScrollView.class);
        // Looked up once and kept, both for the field and for the click listener that unbind must
        // remove.
        View view = Utils.findRequiredView(source, R.id.iv_recently_search_clear, "field 'ivRecentlySearchClear' and method 'onClick'");
        target.ivRecentlySearchClear = Utils.castView(view, R.id.iv_recently_search_clear, "field 'ivRecentlySearchClear'", ImageView.class);
        ivRecentlySearchClearView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap doesn't open two
        // clear-history dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.layoutRecently = Utils.findRequiredViewAsType(source, R.id.layout_recently, "field 'layoutRecently'", LinearLayout.class);
        target.rvRecentlySearch = Utils.findRequiredViewAsType(source, R.id.rv_recently_search, "field 'rvRecentlySearch'", RecyclerView.class);
        target.layoutHot = Utils.findRequiredViewAsType(source, R.id.layout_hot, "field 'layoutHot'", LinearLayout.class);
        target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
        target.rvSearchProduct = Utils.findRequiredViewAsType(source, R.id.rv_search_products, "field 'rvSearchProduct'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.layoutProgress = null;
        target.svSearchHistory = null;
        target.ivRecentlySearchClear = null;
        target.layoutRecently = null;
        target.rvRecentlySearch = null;
        target.layoutHot = null;
        target.rvHotSearch = null;
        target.rvSearchProduct = null;

        // Removing the listener drops its reference to the activity along with the view.
        ivRecentlySearchClearView.setOnClickListener(null);
        ivRecentlySearchClearView = null;
    }
}
