/*
 * Binds ad tiles. Each tile loads the map's "image" value into a rounded image view with a
 * placeholder and reports clicks on it. The tile at the selected adapter position grows to 108dp
 * square while the others stay 96dp. setSelectedPosition redraws every row, so the previous
 * selection shrinks back.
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

public class FestivalAd2023ItemAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no tile is enlarged until a position is set.
     */
    private int selectedPosition = -1;

    public FestivalAd2023ItemAdapter() {
        super(R.layout.shopping_festival_2023_item);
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

    public FestivalAd2023ItemAdapter setSelectedPosition(int newPosition) {
        // Stored as given, with no modulo as in the indicator adapter, so it must be an adapter
        // position.
        selectedPosition = newPosition;
        notifyDataSetChanged();
        return this;
    }
}
