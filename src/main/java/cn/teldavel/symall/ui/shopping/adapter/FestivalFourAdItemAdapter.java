/*
 * Binds each map's "image" value into a rounded image with the def_image placeholder. The image is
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

public class FestivalFourAdItemAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    public FestivalFourAdItemAdapter() {
        super(R.layout.shopping_festival_four_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        RoundCornerImageView img = helper.getView(R.id.iv_four);
        // String.valueOf turns a missing key into the text "null" instead of throwing.
        GlideImageLoader.loadImageWithPlaceHolder(img, String.valueOf(item.get("image")), R.drawable.def_image);
        helper.addOnClickListener(R.id.iv_four);
    }

}
