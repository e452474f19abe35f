/*
 * Binds one task content row: a title with its middle part coloured red, a description, and a
 * status button whose text and enabled state come from the item. The last row hides its divider.
 * Taps on the status button are registered so the parent adapter's child-click listener receives
 * them.
 */
package cn.teldavel.symall.ui.group_member.task.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.group_member.task.TaskContent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TaskContentAdapter extends BaseQuickAdapter<TaskContent, BaseViewHolder> {

    /**
     * One span instance is built once in the constructor and reused for every row's title.
     */
    private ForegroundColorSpan foregroundColorSpan;

    public TaskContentAdapter() {
        super(R.layout.task_centre_content_item);
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF2741"));
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskContent item) {
        int position = helper.getAdapterPosition();
        TextView taskName = helper.getView(R.id.tv_task_name);
        TextView taskDesc = helper.getView(R.id.tv_task_desc);
        TextView taskStatus = helper.getView(R.id.tv_task_status);

        setRedColor(taskName, item.getPreName(), item.getName(), item.getSufName());
        taskDesc.setText(item.getDesc());
        taskStatus.setText(item.getButtonWord());
        taskStatus.setEnabled(!item.isGrayButton());
        // Only the final row hides its divider: with 3 items, position 2 gets GONE and positions 0
        // and 1 stay VISIBLE.
        helper.getView(R.id.divider).setVisibility((position == getData().size() - 1) ? View.GONE : View.VISIBLE);

        helper.addOnClickListener(R.id.tv_task_status);
    }


    /**
     * Joins the prefix, red part and suffix, and colours only the red part, treating a null prefix
     * or suffix as empty. For example, "Buy " + "3" + " items" gives "Buy 3 items", start 4, and
     * the span covers 4 to 5.
     */
    private void setRedColor(TextView textView, String preName, String rednName, String sufName) {
        // With no prefix and no suffix, the red part is set as plain text and is not coloured.
        if (TextUtils.isEmpty(preName) && TextUtils.isEmpty(sufName)) {
            textView.setText(rednName);
            return;
        }
        // If a prefix or suffix exists but the red part is empty, the TextView is left unchanged.
        if (TextUtils.isEmpty(rednName)) return;
        String content = (preName == null ? "" : preName) + rednName + (sufName == null ? "" : sufName);
        int start = 0;
        if (!TextUtils.isEmpty(preName)) start = preName.length();
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(foregroundColorSpan, start, start + rednName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
