/*
 * Connects SearchProductFilterFragment's view fields and its onClick method to the inflated dialog
 * layout using Butter Knife. The constructor looks up every required view by id, assigns the
 * fields on the target, and routes the reset and complete buttons to target.onClick. unbind
 * reverses all of this, clearing the target's fields and both click listeners, and it may run only
 * once per binding.
 */
package cn.teldavel.symall.ui.search.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class SearchProductFilterFragment_ViewBinding implements Unbinder {
    private SearchProductFilterFragment target;

    private View viewReset;
    private View viewComplete;

    public SearchProductFilterFragment_ViewBinding(final SearchProductFilterFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field if the id is missing from the
        // layout or has a different view type.
        target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
        target.llFilterTitle = Utils.findRequiredViewAsType(source, R.id.ll_filter_title, "field 'llFilterTitle'", LinearLayout.class);
        target.rvFilterBrand = Utils.findRequiredViewAsType(source, R.id.rv_filter_brand, "field 'rvFilterBrand'", RecyclerView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvFilterPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_price_title, "field 'tvFilterPriceTitle'", TextView.class);
        target.rvFilterPrice = Utils.findRequiredViewAsType(source, R.id.rv_filter_price, "field 'rvFilterPrice'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        // The button views are kept so that unbind can remove their listeners later.
        viewReset = view;
        // The debouncing listener suppresses rapid repeated taps, so reset or complete cannot
        // trigger dismiss twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
        viewComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SearchProductFilterFragment target = this.target;
        // A second unbind call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBrand = null;
        target.llFilterTitle = null;
        target.rvFilterBrand = null;
        target.llPrice = null;
        target.tvFilterPriceTitle = null;
        target.rvFilterPrice = null;

        // Removing the listeners stops the buttons from keeping a reference to the fragment after
        // the bindings are cleared.
        viewReset.setOnClickListener(null);
        viewReset = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
    }
}
