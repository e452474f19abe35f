/*
 * Wires ParkCarUnbindFragment's views from the inflated layout. It assigns the content TextView
 * and attaches debounced listeners on the cancel and confirm views, and both listeners call the
 * fragment's onClick. unbind undoes this once, nulling the field and removing both listeners so
 * the views stop referencing the fragment.
 */
package cn.teldavel.symall.ui.mine.park.car_list.frg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class ParkCarUnbindFragment_ViewBinding implements Unbinder {
    private ParkCarUnbindFragment target;

    private View cancelView;
    private View ensureView;

    public ParkCarUnbindFragment_ViewBinding(final ParkCarUnbindFragment target, View source) {
        this.target = target;

        View view;
        // findRequired lookups throw with the quoted description if an id is missing or has
        // another view type.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onClick(p0); }
        });

        view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
        ensureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onClick(p0); }
        });
    }

    @Override
    public void unbind() {
        ParkCarUnbindFragment target = this.target;
        // Bindings clear at most once; a second call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvContent = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        ensureView.setOnClickListener(null);
        ensureView = null;
    }
}
