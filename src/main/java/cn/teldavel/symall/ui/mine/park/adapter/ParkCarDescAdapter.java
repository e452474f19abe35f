/*
 * Binds one name/value description row and enlarges the numeric part of values flagged as
 * important. Values that are not important, and important values that are empty, are set as plain
 * text.
 */
package cn.teldavel.symall.ui.mine.park.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.park.entity.ParkCarDesc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ParkCarDescAdapter extends BaseQuickAdapter<ParkCarDesc, BaseViewHolder> {

    public ParkCarDescAdapter() {
        super(R.layout.park_home_car_desc_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkCarDesc item) {
        helper.setText(R.id.tv_car_desc_name, item.getName());
        TextView tvDescValue = helper.getView(R.id.tv_car_desc_value);
        String value = item.getValue();
        if (item.isImportant()) {
            if (!TextUtils.isEmpty(value)) {
                SpannableString spannableValue = new SpannableString(value);
                int valueLength = value.length();
                // When the value contains 元, the enlarged range stops just before its last
                // occurrence. For "12.50元" (length 6, last 元 at index 5) the 1.5x span covers
                // "12.50" and the unit keeps its normal size. Without 元 the whole string is
                // enlarged.
                if (value.contains("元")) {
                    valueLength = value.lastIndexOf("元");
                }
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
                spannableValue.setSpan(sizeSpan, 0, valueLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDescValue.setText(spannableValue);
            } else {
                tvDescValue.setText(value);
            }
        } else {
            tvDescValue.setText(value);
        }
    }
}
