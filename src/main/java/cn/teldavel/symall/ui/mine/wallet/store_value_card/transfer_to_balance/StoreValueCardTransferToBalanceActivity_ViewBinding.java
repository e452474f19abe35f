/*
 * Connects the transfer activity's layout to its fields and click handler. The one-argument
 * constructor searches the window's decor view, while the other accepts any root view. It stores
 * the progress layout, the card name and balance labels and the amount field on the activity. Taps
 * on the back icon, card row, tv_all button and transfer button all go to the activity's single
 * onClick, which branches on the view id. unbind clears everything and may run only once.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.transfer_to_balance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;

public class StoreValueCardTransferToBalanceActivity_ViewBinding implements Unbinder {
    private StoreValueCardTransferToBalanceActivity target;

    /**
     * Each clickable view is kept so that unbind can remove its listener.
     */
    private View backView;

    private View transferCardView;

    private View allView;

    private View transferIntoView;

    public StoreValueCardTransferToBalanceActivity_ViewBinding(
            StoreValueCardTransferToBalanceActivity target) {
        // Uses the whole window as the search root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public StoreValueCardTransferToBalanceActivity_ViewBinding(
            final StoreValueCardTransferToBalanceActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field, so a layout mismatch fails at bind time.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.etTransferAmount = Utils.findRequiredViewAsType(source, R.id.et_transfer_amount, "field 'etTransferAmount'", ClearCommonEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // The debouncing listener passes the clicked view on, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_transfer_card, "method 'onClick'");
        transferCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
        allView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_transfer_into, "method 'onClick'");
        transferIntoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StoreValueCardTransferToBalanceActivity target = this.target;
        // Unbinding twice throws, because the first unbind cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.tvName = null;
        target.tvAmount = null;
        target.etTransferAmount = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        backView.setOnClickListener(null);
        backView = null;
        transferCardView.setOnClickListener(null);
        transferCardView = null;
        allView.setOnClickListener(null);
        allView = null;
        transferIntoView.setOnClickListener(null);
        transferIntoView = null;
    }
}
