/*
 * Binds each SettingItem into the setting_item layout: title and subtitle text, a divider and a
 * no-password switch. The subtitle collapses when it is empty, and the divider is dropped on the
 * final row. The switch shows only for the noPwd item when it carries a status. Taps on the switch
 * are registered as child clicks, which the owning list adapter handles.
 */
package cn.teldavel.symall.ui.mine.setting.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.setting.entity.SettingItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SettingItemAdapter extends BaseQuickAdapter<SettingItem, BaseViewHolder> {

    public SettingItemAdapter() {
        super(R.layout.setting_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SettingItem item) {
        baseViewHolder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_sub_title, item.getSubTitle());

        View viewDivider = baseViewHolder.getView(R.id.view_divider);
        TextView tvSubTitle = baseViewHolder.getView(R.id.tv_sub_title);
        tvSubTitle.setVisibility(TextUtils.isEmpty(item.getSubTitle()) ? View.GONE : View.VISIBLE);

        // Hides the divider under the final row only; with three items, position 2 equals size
        // minus 1 and loses it.
        if (baseViewHolder.getAdapterPosition() == getData().size() - 1) {
            viewDivider.setVisibility(View.GONE);
        } else {
            viewDivider.setVisibility(View.VISIBLE);
        }
        // The no-password switch is only shown for the "noPwd" item when a status is present
        Switch switchPay = baseViewHolder.getView(R.id.switch_no_password);
        String open = item.getOpen();
        if (!TextUtils.isEmpty(open)) {
            if (SettingItem.code_noPwd.equals(item.getCode())) {
                switchPay.setVisibility(View.VISIBLE);
            } else {
                switchPay.setVisibility(View.GONE);
            }
        } else {
            switchPay.setVisibility(View.GONE);
        }
        // The checked state is set on every bind, even when the switch is hidden, so a recycled
        // switch is reset for each row.
        switchPay.setChecked("1".equals(open));

        baseViewHolder.addOnClickListener(R.id.switch_no_password);
    }
}
