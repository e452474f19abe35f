/*
 * Wires the card list fragment to its views. It finds the recycler view and the close icon inside
 * the given root, stores the recycler view on the fragment, and sends close taps to the fragment's
 * onClick. unbind undoes this and may run only once.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.transfer_to_balance;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class StoreValueCardTransferCardListFragment_ViewBinding implements Unbinder {
    private StoreValueCardTransferCardListFragment target;

    private View closeView;

    public StoreValueCardTransferCardListFragment_ViewBinding(final StoreValueCardTransferCardListFragment target, View source) {
        this.target = target;

        // Throws if the layout has no rv_card_list or that view is not a RecyclerView; the message
        // names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StoreValueCardTransferCardListFragment target = this.target;
        // A second unbind fails here, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
