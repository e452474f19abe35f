/*
 * Wires ManageMyAddressActivity to its layout through ButterKnife: the constructor looks up the
 * title, progress layout, list and empty view into the activity's fields and routes the back and
 * add buttons to its onClick. unbind reverses this and may run only once per binding.
 */
package cn.teldavel.symall.ui.address.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class ManageMyAddressActivity_ViewBinding implements Unbinder {
    private ManageMyAddressActivity target;

    private View viewBack;
    private View viewAdd;

    public ManageMyAddressActivity_ViewBinding(ManageMyAddressActivity target) {
        // Uses the window's decor view, so the activity's content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ManageMyAddressActivity_ViewBinding(final ManageMyAddressActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field or method name if its id is absent from
        // the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.rvMyAddress = Utils.findRequiredViewAsType(source, R.id.rv_address_my, "field 'rvMyAddress'", RecyclerView.class);
        target.layoutNoAddress = Utils.findRequiredViewAsType(source, R.id.layout_no_address, "field 'layoutNoAddress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        // The debouncing listener drops clicks that arrive too soon after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ManageMyAddressActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.layoutProgress = null;
        target.rvMyAddress = null;
        target.layoutNoAddress = null;

        // The button views are kept only so their listeners can be removed here.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
