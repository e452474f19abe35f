/*
 * Binds tag strings to centred text cells, shortening each to a display width of 8 with
 * handleText, and exposes taps on the text as child clicks.
 */
package cn.teldavel.symall.ui.take_out.home.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TagAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public TagAdapter() {
        super(R.layout.take_out_tag_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();
        TextView tagView = helper.getView(R.id.tv_tag_item);
        String content = handleText(item,8);
        helper.setText(R.id.tv_tag_item, content);
        tagView.setGravity(Gravity.CENTER);
        helper.addOnClickListener(R.id.tv_tag_item);
    }


    /**
     * Counts ASCII characters as width 1 and all others as 2. position keeps the last index where
     * the running width equals the limit, or exceeds it by one on a wide character, and longer
     * strings are cut before that index and given "...". Example: "abcdefghij" with a limit of 8
     * reaches width 8 at index 7, totals 10, and returns "abcdefg...".
     */
    public static String handleText(String notice, int showNumberMax) {
        // Null and empty input are returned as they are.
        if (TextUtils.isEmpty(notice)) {
            return notice;
        }
        int showNumber = 0;
        int position = 0;
        for (int i = 0; i < notice.length(); i++) {
            char c = notice.charAt(i);
            // non-ASCII characters count as double width
            if (c < 128) {
                showNumber++;
            } else {
                showNumber += 2;
            }
            if (showNumberMax == showNumber || (c >= 128 && showNumberMax + 1 == showNumber)) {
                position = i;
            }
        }
        // Text whose total width fits the limit is returned unchanged, without an ellipsis.
        if (showNumber <= showNumberMax) {
            return notice;
        }
        return notice.substring(0, position) + "...";
    }

}
