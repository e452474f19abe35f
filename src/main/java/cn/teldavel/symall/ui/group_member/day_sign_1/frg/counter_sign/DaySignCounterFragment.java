/*
 * Dialog fragment that stretches its window to full width with a transparent background when it
 * starts. Either button closes it, and the get-task button also asks the host for the card, but
 * only when the host is a DaySign1Activity.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1.frg.counter_sign;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.group_member.day_sign_1.DaySign1Activity;

/**
 * 补签卡弹窗: 领取补签卡的任务入口. Getting the card is left to DaySign1Activity.
 */
public class DaySignCounterFragment extends BaseDialogMVPFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day_sign_counter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done after super.onStart, when the dialog's window exists. The transparent background
        // lets the layout's own background show.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Called through the click listeners set up in DaySignCounterFragment_ViewBinding.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close://关闭
                dismiss();
                break;
            case R.id.tv_get_task://领取补签卡
                // Dismissed before the host call, so the dialog is gone whatever
                // getCounterSignCard does. With any other host, only the dismiss happens.
                dismiss();
                if (getActivity() instanceof DaySign1Activity) {
                    ((DaySign1Activity) getActivity()).getCounterSignCard();
                }
                break;
            default:
                break;
        }
    }
}
