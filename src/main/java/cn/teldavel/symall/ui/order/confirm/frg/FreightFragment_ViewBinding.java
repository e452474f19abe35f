/*
 * Assigns FreightFragment's two RecyclerViews from the layout and routes debounced clicks on the
 * close icon to onClick. unbind clears the fields and the listener, and throws if it is called
 * twice.
 */
package cn.teldavel.symall.ui.order.confirm.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class FreightFragment_ViewBinding implements Unbinder {
    private FreightFragment target;

    private View viewIvClose;

    public FreightFragment_ViewBinding(final FreightFragment target, View source) {
        this.target = target;

        View view;
        target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_freight_detail, "field 'rvDetail'", RecyclerView.class);
        target.rvInstruction = Utils.findRequiredViewAsType(source, R.id.rv_freight_instruction, "field 'rvInstruction'", RecyclerView.class);
        // The close icon has no field in the fragment, so only this local reference is kept, for
        // removing the listener in unbind.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FreightFragment target = this.target;
        // After the first unbind, target is null, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDetail = null;
        target.rvInstruction = null;

        // Clearing the listener releases the anonymous class's reference to the fragment.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
