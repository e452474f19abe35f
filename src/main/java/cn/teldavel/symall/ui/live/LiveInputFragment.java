/*
 * Shows the live room chat input as a bottom dialog that opens with focus and keyboard on its text
 * field and rejects typed or pasted text matching an emoji pattern. The send button checks the
 * text and hands it to the InputMsgSendCallback set by the host, while tapping the background
 * closes the keyboard and the dialog. LiveInputFragment_ViewBinding fills the view fields and
 * routes both clicks to onClick.
 */
package cn.teldavel.symall.ui.live;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.utils.KeyBoardUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 直播聊天
 */
public class LiveInputFragment extends BaseDialogMVPFragment {

    NestedScrollView nsvEt;
    EditText etSendMsg;
    TextView tvSend;
    View viewBg;

    private InputMsgSendCallback inputMsgSendCallback;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);

        // ADJUST_PAN shifts the window when the keyboard opens so the field stays visible;
        // STATE_HIDDEN keeps it closed on entry, so showKeyBoard below opens it explicitly.
        if (getDialog().getWindow() != null) {
            //不遮挡view
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        InputFilter inputFilter = new InputFilter() {
            /**
             * 表情符号an[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]
             * 正则表达式 rule是判定条件
             */
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            /**
             * @param source 输入的字符串
             * @param start  输入字符串的开始位置
             * @param end    输入字符串的结束位置
             * @param dest   当前已显示的内容
             * @param dstart 当前光标开始位置
             * @param dend   当前光标结束位置
             * @return 要输入的内容
             */
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                //包含表情符号则拒绝输入
                if (emojiMatcher.find()) {
                    MyUtil.showToast("不支持输入表情符号");
                    // Returning an empty string drops the whole inserted chunk, so a paste with
                    // one matching character loses all its text; returning null accepts the input
                    // unchanged.
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces every filter the field already had, including a length limit set in
        // the layout.
        etSendMsg.setFilters(new InputFilter[]{inputFilter});
        //设置可获取焦点
        etSendMsg.setFocusable(true);
        etSendMsg.setFocusableInTouchMode(true);
        //请求获取输入焦点
        etSendMsg.requestFocus();
        KeyBoardUtil.showKeyBoard(mContext, etSendMsg);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Window attributes are set after super.onStart, once the dialog is shown; the transparent
        // background removes the default dialog frame so the full screen width is used.
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // 显示在底部
        params.gravity = Gravity.BOTTOM;
        // 设置dialog的宽度为当前手机屏幕的宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 高度自适应内容
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_send) {
            sendMsg();

        } else if (id == R.id.view_bg) {
            KeyBoardUtil.hideKeyBoard(mContext, etSendMsg);
            dismiss();
        }
    }

    private void sendMsg() {
        String msg = String.valueOf(etSendMsg.getText());
        // Whitespace-only text is refused with a toast, but accepted text is sent untrimmed.
        if (msg == null || TextUtils.isEmpty(msg.trim())) {
            MyUtil.showToast("发表内容不能为空!");
            return;
        }

        // Without a callback nothing happens, and the dialog stays open after sending unless the
        // callback closes it.
        if (inputMsgSendCallback != null) {
            KeyBoardUtil.hideKeyBoard(mContext, etSendMsg);
            inputMsgSendCallback.sendMsg(msg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_input_msg_popup;
    }

    public void setInputMsgSendCallback(InputMsgSendCallback inputMsgSendCallback) {
        this.inputMsgSendCallback = inputMsgSendCallback;
    }

    public interface InputMsgSendCallback {
        void sendMsg(String msg);
    }
}
