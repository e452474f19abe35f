/*
 * Binds category labels into a list in which exactly one row position, held in selectedPosition,
 * is drawn selected. Taps on a row's name are forwarded as child clicks, so the host can call
 * setSelectedPosition, which moves the highlight and redraws the list.
 */
package cn.teldavel.symall.ui.take_out.merchant.frg.product.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCategoryLabel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @description: 商品分类
 */
public class MerchantCategoryAdapter extends BaseQuickAdapter<MerchantCategoryLabel, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any tap; the value is not checked
     * against the data size.
     */
    private int selectedPosition = 0;

    public MerchantCategoryAdapter() {
        super(R.layout.take_out_merchant_product_category_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantCategoryLabel item) {
        int position = helper.getAdapterPosition();
        TextView textView = helper.getView(R.id.tv_category_name);
        textView.setText(item.getName());
        if (position == selectedPosition) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
        helper.addOnClickListener(R.id.tv_category_name);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every row so the previously selected row clears its state and the new one sets
        // it.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
