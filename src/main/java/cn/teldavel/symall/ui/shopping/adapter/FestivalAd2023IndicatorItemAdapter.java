/*
 * Sizes and enables the dots of a page indicator. The dot at the selected position is drawn 24dp
 * wide and 8dp tall, and every other dot is 8dp square. Callers move the selection through
 * setSelectedPosition, which redraws all rows.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.MyUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class FestivalAd2023IndicatorItemAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * When there is data, this is always a data index, because setSelectedPosition reduces it
     * modulo the list size.
     */
    private int selectedPosition = 0;

    public FestivalAd2023IndicatorItemAdapter() {
        super(R.layout.shopping_festival_2023_indicator);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        ImageView indicatorImg = helper.getView(R.id.iv_festival_ad_2023_indicator);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorImg.getLayoutParams();
        if (selectedPosition == helper.getAdapterPosition()) {
            params.height = MyUtil.convertDpToPixel(mContext, 8);
            params.width = MyUtil.convertDpToPixel(mContext, 24);
        } else {
            params.height = MyUtil.convertDpToPixel(mContext, 8);
            params.width = MyUtil.convertDpToPixel(mContext, 8);
        }

        if (getData().size() > 0) {
            // Only the selected dot is enabled. The check is skipped on empty data so the modulo
            // never divides by zero.
            indicatorImg.setEnabled(selectedPosition == helper.getAdapterPosition() % getData().size());
        }

        indicatorImg.setLayoutParams(params);
    }

    public FestivalAd2023IndicatorItemAdapter setSelectedPosition(int newPosition) {
        if (getData().size() > 0) {
            // Wraps a running page count into the list. For example, 12 with five items selects
            // index 2.
            this.selectedPosition = newPosition % getData().size();
        } else {
            this.selectedPosition = newPosition;
        }
        notifyDataSetChanged();
        return this;
    }
}
