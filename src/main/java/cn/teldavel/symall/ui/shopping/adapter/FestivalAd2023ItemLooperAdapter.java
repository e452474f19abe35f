/*
 * Binds the same ad tiles as a seemingly endless list. It reports Integer.MAX_VALUE rows and maps
 * positions back into the data by modulo, both for the bound item and for its view type. Selection
 * works by raw adapter position: that one tile grows to 108dp and the rest stay at 96dp.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class FestivalAd2023ItemLooperAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    private int selectedPosition = -1;

    public FestivalAd2023ItemLooperAdapter() {
        super(R.layout.shopping_festival_2023_item);
    }

    @Override
    public Map<String, Object> getItem(int position) {
        // Position 7 over three items gives index 1. This needs non-empty data.
        int index = position % getData().size();
        return getData().get(index);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        RoundCornerImageView img = helper.getView(R.id.iv_festival_ad_2023_item);
        GlideImageLoader.loadImageWithPlaceHolder(img, String.valueOf(item.get("image")), R.drawable.ad_def2);
        helper.addOnClickListener(R.id.iv_festival_ad_2023_item);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img.getLayoutParams();
        if (selectedPosition == helper.getAdapterPosition()) {
            params.height = MyUtil.convertDpToPixel(mContext, 108);
            params.width = MyUtil.convertDpToPixel(mContext, 108);
        } else {
            params.height = MyUtil.convertDpToPixel(mContext, 96);
            params.width = MyUtil.convertDpToPixel(mContext, 96);
        }
        img.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        // The count ignores the data size, so scrolling never reaches an end.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderLayoutCount();
        int length = getData().size() + headerCount;
        // Keeps the divisor at least 1, so the modulo below can run with no data and no header.
        if (length <= 0) {
            length = 1;
        }
        return super.getItemViewType(position % (length));
    }

    public FestivalAd2023ItemLooperAdapter setSelectedPosition(int newPosition) {
        // Compared with the unwrapped adapter position in convert. A value like 7 enlarges only
        // that row, not every row showing the same item.
        selectedPosition = newPosition;
        notifyDataSetChanged();
        return this;
    }
}
