/*
 * Shows each sort option as one text row and marks as selected the row whose value equals the
 * value given to setValue. Taps on the text view go through the adapter's child-click listener,
 * not through this class.
 */
package cn.teldavel.symall.ui.take_out.frg;

import android.text.TextUtils;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutOrderType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ComprehensiveSortAdapter extends BaseQuickAdapter<TakeOutOrderType,BaseViewHolder> {
    private String value;
    public ComprehensiveSortAdapter() {
        super(R.layout.take_out_frg_comprehensive_sort_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeOutOrderType item) {
        TextView tvName = helper.getView(R.id.tv_name);
        helper.setText(R.id.tv_name,item.getName());
        // An empty or null value deselects every row, so a recycled view never keeps an old
        // selected state.
        if(!TextUtils.isEmpty(value)){
            tvName.setSelected(value.equals(item.getValue()));
        }else {
            tvName.setSelected(false);
        }
        helper.addOnClickListener(R.id.tv_name);
    }

    public void setValue(String value) {
        this.value = value;
    }
}
