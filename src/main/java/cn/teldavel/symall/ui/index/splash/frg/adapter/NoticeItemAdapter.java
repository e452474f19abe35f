/*
 * Binds each NoticeItem to one row of the notice layout, showing the title and description joined
 * into a single text with a StyleSpan marking the title part.
 */
package cn.teldavel.symall.ui.index.splash.frg.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.index.splash.frg.entity.NoticeItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NoticeItemAdapter extends BaseQuickAdapter<NoticeItem, BaseViewHolder> {
    public NoticeItemAdapter() {
        super(R.layout.notice_to_user_permission_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeItem item) {
        // The title must be non-null because its length bounds the span. For title "Camera" and
        // desc " access", the text is "Camera access" and the span covers indices 0 to 6.
        String title = item.getTitle();
        String allTitle = title + item.getDesc();
        SpannableString spannableString = new SpannableString(allTitle);
        StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);// 不加粗
        int startIndex = 0;
        int endIndex = title.length();
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        spannableString.setSpan(styleSpan, startIndex, endIndex, flag);
        helper.setText(R.id.tv_request_permission, spannableString);
    }
}
