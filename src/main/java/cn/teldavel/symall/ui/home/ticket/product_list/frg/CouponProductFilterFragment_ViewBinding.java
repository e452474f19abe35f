/*
 * Connects CouponProductFilterFragment to its inflated layout. The constructor looks up four views
 * by id, stores them in the fragment's fields and routes clicks on the reset and complete buttons
 * to its onClick, and unbind undoes all of it. The two button views are kept here so that their
 * listeners can be removed later.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class CouponProductFilterFragment_ViewBinding implements Unbinder {
    private CouponProductFilterFragment target;

    private View viewTvReset;
    private View viewTvComplete;

    public CouponProductFilterFragment_ViewBinding(final CouponProductFilterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field when the id is missing or
        // the view has another type, so the layout and the fields must match.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.etStartPrice = Utils.findRequiredViewAsType(source, R.id.et_start_price, "field 'etStartPrice'", EditText.class);
        target.etEndPrice = Utils.findRequiredViewAsType(source, R.id.et_end_price, "field 'etEndPrice'", EditText.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        viewTvReset = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
        viewTvComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CouponProductFilterFragment target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.etStartPrice = null;
        target.etEndPrice = null;
        target.rvCategory = null;

        viewTvReset.setOnClickListener(null);
        viewTvReset = null;
        viewTvComplete.setOnClickListener(null);
        viewTvComplete = null;
    }
}
