/*
 * Wires the bind-car screen's views. The constructor looks up each required view in the source
 * view (the window's decor view by default), casts it and stores it in the activity's fields. Four
 * clickable views get debounced listeners that all call the activity's onClick. unbind reverses
 * this: it clears the activity fields and detaches those listeners, and it can succeed only once.
 */
package cn.teldavel.symall.ui.mine.park.car_bind;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.edit_text.CarNoEditText;

public class ParkBindCarActivity_ViewBinding implements Unbinder {

    private ParkBindCarActivity target;
    /**
     * These four fields keep the clickable views (tv_bind, fl_energy, iv_back and tv_close, in
     * that order) so that unbind can remove their listeners. iv_back and tv_close have no activity
     * field of their own.
     */
    private View view2131298548;
    private View view2131296648;
    private View view2131296785;
    private View view2131298611;

    public ParkBindCarActivity_ViewBinding(ParkBindCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ParkBindCarActivity_ViewBinding(final ParkBindCarActivity target, View source) {
        this.target = target;

        View view;
        target.viewOldCarNo = Utils.findRequiredViewAsType(source, R.id.view_old_car_no, "field 'viewOldCarNo'", CarNoEditText.class);
        target.viewCarNoEnergy = Utils.findRequiredViewAsType(source, R.id.view_car_no_energy, "field 'viewCarNoEnergy'", CarNoEditText.class);
        // The description string names the field and method bound to this id, and it becomes part
        // of the error raised when the required view is missing.
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        view2131298548 = view;
        // A debouncing listener ignores a click that arrives right after another debounced click,
        // which keeps a quick double tap on bind from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llKeyboardContent = Utils.findRequiredViewAsType(source, R.id.ll_keyboard_content, "field 'llKeyboardContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_energy, "field 'flEnergy' and method 'onClick'");
        target.flEnergy = Utils.castView(view, R.id.fl_energy, "field 'flEnergy'", FrameLayout.class);
        view2131296648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llEnergy = Utils.findRequiredViewAsType(source, R.id.ll_energy, "field 'llEnergy'", LinearLayout.class);
        target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
        view2131298611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ParkBindCarActivity target = this.target;
        // target doubles as the bound flag: it is set to null on the next line, so a second unbind
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewOldCarNo = null;
        target.viewCarNoEnergy = null;
        target.tvBind = null;
        target.llKeyboardContent = null;
        target.flEnergy = null;
        target.llEnergy = null;
        target.ivDot = null;

        // Removing the listeners and dropping the references stops the views from holding the
        // activity through the anonymous listeners, each of which captures target.
        view2131298548.setOnClickListener(null);
        view2131298548 = null;
        view2131296648.setOnClickListener(null);
        view2131296648 = null;
        view2131296785.setOnClickListener(null);
        view2131296785 = null;
        view2131298611.setOnClickListener(null);
        view2131298611 = null;
    }
}
