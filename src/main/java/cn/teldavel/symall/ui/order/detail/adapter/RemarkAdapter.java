/*
 * Renders the remarks of a virtual code as a title line and a content line, turning content that
 * StringUtil accepts as a phone number into a blue tel: link. Taps on the content are also
 * reported as child clicks, which VirtualGoodAdapter uses to open the dialer.
 */
package cn.teldavel.symall.ui.order.detail.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.detail.entity.virtual.VirtualRemark;
import cn.teldavel.symall.utils.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RemarkAdapter extends BaseQuickAdapter<VirtualRemark, BaseViewHolder> {

    public RemarkAdapter() {
        super(R.layout.virtual_code_remark);
    }

    @Override
    protected void convert(BaseViewHolder helper, VirtualRemark item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_remark = helper.getView(R.id.tv_remark);

        String title = item.getTitle();
        String content = item.getContent();

        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // The colon is appended even when the title is empty; the view is hidden then, so the text
        // is not seen.
        tv_title.setText(title + ":");
        tv_remark.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

        setText(tv_remark, content, content);

        helper.addOnClickListener(R.id.tv_remark);
    }

    /**
     * content is the text shown, and content_ll is the text tested and put in the tel: URI; the
     * only caller passes the same string for both. Empty input returns without touching the view,
     * which convert has already hidden.
     */
    private void setText(TextView textView, String content, String content_ll) {
        if (TextUtils.isEmpty(content_ll)) return;
        if (StringUtil.isTelephone(content_ll) || StringUtil.isAvailablePhoneLegal(content_ll)) {
            String desc = String.valueOf(content);
            SpannableString ss = new SpannableString(desc);
            if (desc.contains(":")) {
                // Only the part after the first colon is linked and colored: for "Tel:123" the
                // colon is at 3, so the spans cover indexes 4 to 7, the digits, while the URI
                // still uses the whole string.
                int index = desc.indexOf(":");
                URLSpan urlSpan = new URLSpan("tel:" + content_ll);
                ss.setSpan(urlSpan, index + 1, desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置 TextView 文本颜色
                ss.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_key_pressed)),
                        index + 1,
                        desc.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            } else {
                URLSpan urlSpan = new URLSpan("tel:" + content_ll);
                ss.setSpan(urlSpan, 0, desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置 TextView 文本颜色
                ss.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_key_pressed)),
                        0,
                        desc.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            textView.setText(ss);
            // LinkMovementMethod is what makes the URLSpan respond to taps; without it the text
            // only looks like a link.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(content);
        }
    }
}
