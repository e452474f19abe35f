/*
 * Shows a bottom-anchored dialog with delete and cancel actions. newInstance(String) stores an
 * optional label, which initEventAndData puts on the delete button. onStart sizes and positions
 * the window. onClick sends delete to onDelete, and cancel or a tap on fl_message_action to
 * onCancel, on the listener given through setMessageActionListener. onClick never dismisses the
 * dialog itself, so the listener decides what happens next.
 */
package cn.teldavel.symall.ui.message.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.message.listener.MessageActionListener;
import cn.teldavel.symall.utils.DeviceUtil;

/**
 * 消息-删除操作Fragment
 */
public class MessageActionFragment extends BaseDialogMVPFragment {

    TextView tvDelete;

    private String deleteMsg;
    private MessageActionListener messageActionListener;

    public static MessageActionFragment newInstance() {
        return new MessageActionFragment();
    }


    public static MessageActionFragment newInstance(String deleteMsg) {
        MessageActionFragment fragment = new MessageActionFragment();
        Bundle args = new Bundle();
        args.putString("deleteMsg", deleteMsg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_message_action;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("deleteMsg")) {
            deleteMsg = getArguments().getString("deleteMsg");
            // A null or empty label keeps the layout's own delete text, as does newInstance() with
            // no arguments.
            if (!TextUtils.isEmpty(deleteMsg)) {
                tvDelete.setText(deleteMsg);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        // A dim amount of zero leaves the screen behind undimmed, and the transparent background
        // set below lets only the layout's own drawing show.
        attributes.dimAmount = 0.0f;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fills the screen height minus a 48dp band and the status bar. Example: a 1920 px screen
        // at density 3 with a 72 px status bar gives 1920 - 144 - 72 = 1704 px.
        attributes.height = DeviceUtil.getScreenPixelsHeight(mContext)
                - DeviceUtil.dp2px(mContext, 48.0F)
                - DeviceUtil.getStatusBarHeight(mContext);
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setMessageActionListener(MessageActionListener messageActionListener) {
        this.messageActionListener = messageActionListener;
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // With no listener set, the click does nothing.
                if (messageActionListener != null) {
                    messageActionListener.onDelete();
                }
                break;
            case R.id.fl_message_action:
            case R.id.tv_cancel:
                if (messageActionListener != null) {
                    messageActionListener.onCancel();
                }
                break;
            default:
                break;
        }
    }
}
