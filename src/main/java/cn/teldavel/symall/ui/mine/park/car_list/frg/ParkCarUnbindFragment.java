/*
 * Shows a full-screen, bottom-anchored dialog asking the user to confirm unbinding one plate,
 * which newInstance stores under the "carNo" argument. The cancel view dismisses the dialog. The
 * confirm view only calls the registered UnbindClickListener and does not dismiss the dialog
 * itself. The generated binding class fills tvContent and routes both button clicks to onClick.
 */
package cn.teldavel.symall.ui.mine.park.car_list.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;

public class ParkCarUnbindFragment extends BaseDialogMVPFragment {

    TextView tvContent;
    private UnbindClickListener unbindClickListener;

    /**
     * The key must match the one initEventAndData reads, or the plate text is never set.
     */
    public static ParkCarUnbindFragment newInstance(String carNo) {
        Bundle args = new Bundle();
        args.putString("carNo", carNo);
        ParkCarUnbindFragment fragment = new ParkCarUnbindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without the key, the layout's own text stays; otherwise the plate is placed inside a
        // confirmation question.
        if (getArguments().containsKey("carNo")) {
            String content = "您确定将"+getArguments().getString("carNo")+"解除绑定吗?";
            tvContent.setText(content);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_park_car_unbind;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then; match-parent size and a
        // transparent background let the layout, not the default dialog frame, decide what is
        // drawn.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //dialog宽高满屏
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        //设置window背景为透明色
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Confirm with no listener set does nothing and leaves the dialog open.
     */
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ensure) {
            if (unbindClickListener != null) {
                unbindClickListener.ensure();
            }
        }
    }

    /**
     * The listener is held only by this instance, so a fragment rebuilt by the system needs it set
     * again.
     */
    public void setUnbindClickListener(UnbindClickListener unbindClickListener) {
        this.unbindClickListener = unbindClickListener;
    }

    /**
     * The callback carries no plate, so the caller must remember which car it asked about.
     */
    public interface UnbindClickListener {
        void ensure();
    }

}
