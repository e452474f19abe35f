/*
 * Search box whose edits go to the callbacks: a non-empty trimmed keyword is sent as a 2001
 * search, and an empty one as a no-keyword signal. The keyboard search key sends 2000. A release
 * over the left compound drawable fires go-back instead. Each callback is optional and is skipped
 * while null.
 */
package cn.teldavel.symall.view.search;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 搜索框：输入时联想搜索（2001），键盘搜索键直接搜索（2000），清空时显示无关键词视图，
 * 点击左侧图标返回。
 */
public class SearchView extends AppCompatEditText {

    private GoBackCallBack goBackCallBack;
    private SearchCallBack searchCallBack;
    private NoKeywordCallBack noKeywordCallBack;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Single line plus IME_ACTION_SEARCH makes the keyboard show a search key, and pressing it
        // lands in the listener below.
        setSingleLine();
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = getText().toString().trim();
                if (searchCallBack != null && !TextUtils.isEmpty(keyword)) {
                    searchCallBack.search(keyword, 2000);
                }
                // Always true, so the action is consumed even when the trimmed keyword is empty
                // and nothing is sent.
                return true;
            }
        });
    }

    public void setGoBackCallBack(GoBackCallBack goBackCallBack) {
        this.goBackCallBack = goBackCallBack;
    }

    public void setSearchCallBack(SearchCallBack searchCallBack) {
        this.searchCallBack = searchCallBack;
    }

    public void setNoKeywordCallBack(NoKeywordCallBack noKeywordCallBack) {
        this.noKeywordCallBack = noKeywordCallBack;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Runs for every edit, including setText, so clearing the text from code also shows the
        // no-keyword view.
        String keyword = text.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            if (noKeywordCallBack != null) {
                noKeywordCallBack.showNoKeywordView();
            }
        } else if (searchCallBack != null) {
            searchCallBack.search(keyword, 2001);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone is the left padding plus the left drawable's width; e.g. padding 12 and a
        // 48-wide icon accept x up to 60, and the release is then consumed here.
        if (event.getAction() == MotionEvent.ACTION_UP && goBackCallBack != null && getCompoundDrawables()[0] != null
                && event.getX() <= getPaddingLeft() + getCompoundDrawables()[0].getBounds().width()) {
            goBackCallBack.goBack();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
