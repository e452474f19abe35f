/*
 * Shows one name and value pair per row. For entries flagged important, the value is drawn at 1.5
 * times size, with everything from the last 元 onward left at normal size. Empty values and values
 * that are not important are set as plain text.
 */
package cn.teldavel.symall.ui.mine.park.order.list.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.park.order.list.entity.ParkPayRecordDesc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 停车缴费描述
 *
 */

public class ParkPayRecordDescAdapter extends BaseQuickAdapter<ParkPayRecordDesc,BaseViewHolder> {

    public ParkPayRecordDescAdapter() {
        super(R.layout.park_pay_record_desc_item);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ParkPayRecordDesc item) {
        baseViewHolder.setText(R.id.tv_car_desc_name,item.getName())
                .setText(R.id.tv_car_desc_value,item.getValue());
        TextView textView = baseViewHolder.getView(R.id.tv_car_desc_value);
        String value = item.getValue();
        if(item.isImportant()){ //将金额符号不进行放大
            if(!TextUtils.isEmpty(value)){
                SpannableString spStr = new SpannableString(value);
                // yuanIndex defaults to the full length, so a value with no 元 is enlarged
                // entirely; for example "12.50元" gives index 5, enlarging "12.50" and leaving "元"
                // at normal size.
                int valueLength = value.length();
                //是否包含 元  这个字
                int yuanIndex = valueLength;
                if(value.contains("元")) {
                    // lastIndexOf takes the final 元, so any earlier 元 stays inside the enlarged
                    // range; if 元 is the first character, the range is 0 to 0 and nothing grows.
                    yuanIndex = value.lastIndexOf("元");
                }
                //调整字体的 大小
                RelativeSizeSpan spStr1 = new RelativeSizeSpan(1.5f);
                spStr.setSpan(spStr1, 0,yuanIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spStr);
            }else {
                textView.setText(value);
            }

        }else { //默认的处理方式
            textView.setText(value);
        }
    }
}
