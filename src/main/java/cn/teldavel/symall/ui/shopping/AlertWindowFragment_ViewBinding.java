/*
 * Connects AlertWindowFragment to its inflated layout. The constructor looks up four views by ID
 * and stores the image view in the fragment's ivHomeWindow field. It routes clicks on the image,
 * the content container and the close button to the fragment's onClick, and checkbox changes to
 * onCheckChanged. Each view is kept in a field so unbind can detach its listener; unbind must
 * follow the constructor and run only once.
 */
package cn.teldavel.symall.ui.shopping;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class AlertWindowFragment_ViewBinding implements Unbinder {
    private AlertWindowFragment target;

    private View ivHomeWindowView;
    private View cbDoNotMindView;
    private View llWindowContentView;
    private View ivWindowCloseView;

    public AlertWindowFragment_ViewBinding(final AlertWindowFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this ID, so all four IDs must exist in the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_home_window, "field 'ivHomeWindow' and method 'onClick'");
        target.ivHomeWindow = Utils.castView(view, R.id.iv_home_window, "field 'ivHomeWindow'", ImageView.class);
        ivHomeWindowView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not reach the
        // fragment's onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_do_not_mind, "method 'onCheckChanged'");
        cbDoNotMindView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the button is forwarded; onCheckChanged reads isChecked from it itself.
                target.onCheckChanged(buttonView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_window_content, "method 'onClick'");
        llWindowContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_window_close, "method 'onClick'");
        ivWindowCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AlertWindowFragment target = this.target;
        // A second call throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHomeWindow = null;

        ivHomeWindowView.setOnClickListener(null);
        ivHomeWindowView = null;
        ((CompoundButton) cbDoNotMindView).setOnCheckedChangeListener(null);
        cbDoNotMindView = null;
        llWindowContentView.setOnClickListener(null);
        llWindowContentView = null;
        ivWindowCloseView.setOnClickListener(null);
        ivWindowCloseView = null;
    }
}
