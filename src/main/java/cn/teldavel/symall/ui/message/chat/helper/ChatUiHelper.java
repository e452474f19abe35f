/*
 * Runs the chat screen's input row, switching between the soft keyboard and a panel below the
 * input (the bottom layout) and swapping the send, more and close buttons as text is typed. It is
 * built with with() and then the bind calls; the listeners set up in bindEditText, bindMoreView
 * and bindCloseView refer to the other bound views, so every bind call must run before the user
 * touches the row. The keyboard height is read from the window's visible frame and cached in
 * SharedPreferences, so the panel can match it even when the keyboard is down. While one is
 * swapped for the other, the content layout is pinned to its pixel height with weight 0, then
 * given weight 1 again after a delay so the content does not jump.
 */
package cn.teldavel.symall.ui.message.chat.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;

/**
 * 聊天交互封装类
 */
public class ChatUiHelper {

    /**
     * Needed for the window and decor view when measuring the keyboard and navigation bar, and as
     * the context for dp conversion.
     */
    private Activity mActivity;
    private InputMethodManager mInputManager;//软键盘管理类
    private LinearLayout mContentLayout;    // 内容布局
    private LinearLayout mBottomLayout;//非软键盘布局
    private EditText mEditText;
    private TextView mSendView;//发送按钮
    private ImageView ivMoreView; //更多按钮
    private ImageView ivCloseView;//关闭按钮

    private static final String NAVIGATION = "navigationBarBackground";

    /**
     * Only the activity and the input manager are set here; every view field stays null until its
     * bind call.
     */
    public static ChatUiHelper with(Activity activity) {
        ChatUiHelper mUIHelper = new ChatUiHelper();
        mUIHelper.mActivity = activity;
        mUIHelper.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return mUIHelper;
    }

    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        return this;
    }

    public ChatUiHelper bindBottomLayout(LinearLayout bottomLayout) {
        this.mBottomLayout = bottomLayout;
        return this;
    }

    public ChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        // Tapping the input while the panel is up swaps the panel for the keyboard.
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (mBottomLayout.isShown()) {
                        //两者都是可见的,那么隐藏非软件盘布局
                        lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                        ivMoreView.setVisibility(View.VISIBLE);
                        ivCloseView.setVisibility(View.GONE);
                        hideBottomLayout(true);//隐藏非软件布局
                        //软件盘显示后，释放内容高度
                        mEditText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                unlockContentHeightDelayed();
                            }
                        }, 200L);
                    }
                }
                // Returning false lets the EditText still handle the touch itself, so it takes
                // focus and places the cursor.
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty, so "  " still shows the more button and
                // hides send.
                if (mEditText.getText().toString().trim().length() > 0) {
                    mSendView.setVisibility(View.VISIBLE);
                    ivMoreView.setVisibility(View.GONE);
                    ivCloseView.setVisibility(View.GONE);
                } else {
                    mSendView.setVisibility(View.GONE);
                    ivMoreView.setVisibility(View.VISIBLE);
                    ivCloseView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return this;
    }

    public ChatUiHelper bindSendView(TextView sendView) {
        mSendView = sendView;
        return this;
    }

    public ChatUiHelper bindMoreView(ImageView ivMoreView) {
        this.ivMoreView = ivMoreView;
        this.ivMoreView.setOnClickListener(view -> {
            mSendView.setVisibility(View.GONE);
            ivMoreView.setVisibility(View.GONE);
            ivCloseView.setVisibility(View.VISIBLE);
            // The keyboard height is read here while the keyboard may still be up;
            // showBottomLayout reads it again before hiding the keyboard.
            if (isSoftInputShown()) {
                //同上
                lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                showBottomLayout();//显示非软件盘布局
                unlockContentHeightDelayed();//释放内容高度
            } else {
                showBottomLayout();//显示非软件盘布局
            }
            // Clearing focus stops the input from holding the keyboard while the panel is up.
            mEditText.clearFocus();
        });
        return this;
    }

    public ChatUiHelper bindCloseView(ImageView ivCloseView) {
        this.ivCloseView = ivCloseView;
        this.ivCloseView.setOnClickListener(view -> {
            mSendView.setVisibility(View.GONE);
            ivMoreView.setVisibility(View.VISIBLE);
            ivCloseView.setVisibility(View.GONE);
            mEditText.clearFocus();
            // Passing false leaves the keyboard down, so the close button just collapses the
            // panel.
            hideBottomLayout(false);
        });
        return this;
    }

    /**
     * 隐藏非软件盘布局
     */
    public void hideBottomLayout(boolean showSoftInput) {
        // isShown also needs every ancestor to be visible, so nothing happens if the panel is
        // already gone or its parent is hidden.
        if (mBottomLayout.isShown()) {
            mBottomLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    /**
     * 显示非软件盘布局
     */
    private void showBottomLayout() {
        // Must run before hideSoftInput, because once the keyboard starts closing the visible
        // frame grows back and the measured height drops to 0.
        int softInputHeight = getSupportSoftInputHeight();
        if (softInputHeight == 0) {
            // Falls back to the last cached height, or 270 dp if none was ever cached, so the
            // panel still gets a real height when the keyboard is down.
            softInputHeight = SharedPreferencesUtil.getInt("soft_input_height", DeviceUtil.dp2px(mActivity, 270));
        }
        hideSoftInput();//隐藏软件盘
        // The layout params are changed in place; the setVisibility call below starts the layout
        // pass that applies the new height.
        mBottomLayout.getLayoutParams().height = softInputHeight;
        mBottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 是否显示软键盘
     */
    public boolean isSoftInputShown() {
        return getSupportSoftInputHeight() != 0;
    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 显示软键盘
     */
    public void showSoftInput() {
        // Focus is requested first and the keyboard is asked for in a posted runnable, so the
        // request runs after the focus change has been handled.
        mEditText.requestFocus();
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    /**
     * 锁定内容高度，防止跳闪
     */
    private void lockContentHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentLayout.getLayoutParams();
        // Fixes the content at its current pixel height with no weight, so it does not grow or
        // shrink while keyboard and panel swap; the change applies on the next layout pass.
        params.height = mContentLayout.getHeight();
        params.weight = 0.0F;
    }

    /**
     * 释放被锁定的内容高度
     */
    public void unlockContentHeightDelayed() {
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams) mContentLayout.getLayoutParams()).weight = 1.0F;
            }
        }, 200L);
    }

    /**
     * 获取软件盘的高度
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
        // Example: a root height of 2340, a visible bottom of 1500 and a 130 px navigation bar
        // give 2340 - 1500 - 130 = 710.
        int softInputHeight = screenHeight - r.bottom;
        if (isNavigationBarExist(mActivity)) {
            softInputHeight -= getNavigationHeight(mActivity);
        }
        //存一份到本地
        if (softInputHeight > 0) {
            SharedPreferencesUtil.put("soft_input_height", softInputHeight);
        }
        return softInputHeight;
    }

    //底部虚拟按键栏的判断
    public boolean isNavigationBarExist(Activity activity) {

        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            // Scans only the decor view's direct children for the platform view whose entry name
            // is "navigationBarBackground".
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Id -1 (View.NO_ID) is skipped because that id has no resource entry name to look
                // up.
                if (vp.getChildAt(i).getId() != -1 && NAVIGATION.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getNavigationHeight(Context activity) {
        if (activity == null) {
            return 0;
        }
        Resources resources = activity.getResources();
        // Reads the framework's own dimension; getIdentifier returns 0 when it is absent, and the
        // method then returns 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

}
