/*
 * PopupWindow preset as full width, content height and focusable, dismissed by outside touches.
 * The second constructor also routes the content's cancel and confirm buttons to one listener.
 */
package cn.teldavel.symall.util;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.teldavel.symall.R;

/**
 * 底部弹出窗：整宽、可点外部关闭，默认从底部滑入
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setAnimationStyle(R.style.PopupAnimation);
        // A background drawable together with outside-touchable is what lets a tap outside the
        // window dismiss it.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOutsideTouchable(true);
    }

    /**
     * 内容中的取消(btn_cancel)与确定(btn_confirm)按钮交给listener处理
     */
    public MyPopupWindow(View contentView, View.OnClickListener listener) {
        this(contentView);
        // findViewById returns null when the content lacks either id, so this constructor needs
        // both buttons present.
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(listener);
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(listener);
    }

    /**
     * @param animationStyle 动画样式，0为无动画
     */
    public void setAnimation(int animationStyle) {
        setAnimationStyle(animationStyle);
    }
}
