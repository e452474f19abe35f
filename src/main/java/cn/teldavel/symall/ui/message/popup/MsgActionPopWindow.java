/*
 * Shows a popup of message actions (copy, delete, recall) above a chat message view. The
 * constructor inflates the layout, hands all three rows the caller's single click listener, so
 * that listener has to tell them apart by view, and sets up a wrap-content, focusable window that
 * closes on an outside touch. Callers can hide rows with the visibility setters, then call
 * showAtLocation(View), which measures the content again and places the popup over the anchor. The
 * vertical offset depends on the message's action value.
 */
package cn.teldavel.symall.ui.message.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.ServiceInteractMessage;
import cn.teldavel.symall.utils.DeviceUtil;

public class MsgActionPopWindow extends PopupWindow  {

    private Activity mContext;
    private View.OnClickListener onClickListener;
    private ServiceInteractMessage message;

    private View view;
    private LinearLayout llMsgAction;
    private LinearLayout llCopy;
    private TextView tvCopy;
    private View viewDivider;
    private LinearLayout llDelete;
    private TextView tvDelete;
    private LinearLayout llRecall;
    private TextView tvRecall;


    private int popupWidth;
    private int popupHeight;


    public MsgActionPopWindow(Activity context, ServiceInteractMessage message, View.OnClickListener onClickListener) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup window will own this view as its content.
        view = inflater.inflate(R.layout.popup_msg_action, null);
        this.message = message;
        this.mContext = context;
        this.onClickListener = onClickListener;

        initView();
        initPopWindow();
    }


    private void initView() {

        // Also guards initPopWindow indirectly: without a view, no rows are found or wired.
        if (view == null) return;

        llMsgAction = view.findViewById(R.id.ll_msg_action);
        llCopy = view.findViewById(R.id.ll_copy);
        tvCopy = view.findViewById(R.id.tv_copy);
        viewDivider = view.findViewById(R.id.view_divider);
        llDelete = view.findViewById(R.id.ll_delete);
        tvDelete = view.findViewById(R.id.tv_delete);
        llRecall = view.findViewById(R.id.ll_recall);
        tvRecall = view.findViewById(R.id.tv_recall);

        llCopy.setOnClickListener(onClickListener);
        llDelete.setOnClickListener(onClickListener);
        llRecall.setOnClickListener(onClickListener);

    }

    private void initPopWindow() {

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a touch outside the popup or the back key dismiss
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
        // The drawable has alpha 0, so it is invisible and the inflated layout supplies everything
        // that is seen.
        setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        // A measure spec of 0 is UNSPECIFIED, so the content reports its natural size before it is
        // ever laid out.
        view.measure(0, 0);
        popupHeight = view.getMeasuredHeight();
        popupWidth = view.getMeasuredWidth();

    }


    /**
     * Sets the activity window's alpha and turns on dimming behind it; the change applies to the
     * whole activity window, not the popup.
     */
    private void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public void showAtLocation(View view) {

        // Measured again because the visibility setters may have hidden rows since construction,
        // which changes the width and height.
        this.view.measure(0, 0);
        popupHeight = this.view.getMeasuredHeight();
        popupWidth = this.view.getMeasuredWidth();

        int[] location = new int[2];
        view.getLocationOnScreen(location);


        int x;
        // Places the popup by half its width against the anchor width. Example: popup 200, anchor
        // 80 gives 100 >= 80, so x = left - (100 - 80) / 2 = left - 10; anchor 300 gives x = left
        // + (300 - 100) / 2 = left + 100.
        if (popupWidth / 2 >= view.getWidth()) {
            x = location[0] - ((popupWidth / 2 - view.getWidth()) / 2);
        } else {
            x = location[0] + ((view.getWidth() - popupWidth / 2) / 2);
        }

        // location[1] is the anchor's top on screen, so subtracting moves the popup above it:
        // image and product messages rise by a fixed 48 dp, the others by the anchor height plus
        // 30 px.
        if ("image".equals(message.getAction())) {

            showAtLocation(view, Gravity.NO_GRAVITY, x,
                    location[1] - DeviceUtil.dp2px(mContext, 48));

        } else if ("product".equals(message.getAction())) {

            showAtLocation(view, Gravity.NO_GRAVITY, x,
                    location[1] - DeviceUtil.dp2px(mContext, 48));

        } else if ("order".equals(message.getAction())) {

            showAtLocation(view, Gravity.NO_GRAVITY, x,
                    location[1] - view.getHeight() - 30);

        } else {

            showAtLocation(view, Gravity.NO_GRAVITY, x,
                    location[1] - view.getHeight() - 30);

        }
    }

    public void setCopyVisible(boolean visible) {
        llCopy.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The divider is shared with setRecallVisible, so it takes the visibility of whichever
        // setter ran last.
        viewDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRecallVisible(boolean visible) {
        llRecall.setVisibility(visible ? View.VISIBLE : View.GONE);
        viewDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
