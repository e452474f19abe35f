/*
 * Binds each map's "image" value into a rounded image with the ad_def2 placeholder. The image is
 * registered as a child click target, so the host handles taps through the adapter's child click
 * listener.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class FestivalTwoAdItemAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    public FestivalTwoAdItemAdapter() {
        super(R.layout.shopping_festival_two_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        RoundCornerImageView img = helper.getView(R.id.iv_two);
        // String.valueOf turns a missing key into the text "null" instead of throwing.
        GlideImageLoader.loadImageWithPlaceHolder(img, String.valueOf(item.get("image")), R.drawable.ad_def2);
        helper.addOnClickListener(R.id.iv_two);
    }

}
