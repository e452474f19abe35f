/*
 * Binds SupermarketSubItem entries to slogan cells with a title and an image. The image
 * placeholder is csdj_top_def rather than the def_image used by the category cells.
 */
package cn.teldavel.symall.ui.supermarket.adapter;

import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketSubItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SloganAdapter extends BaseQuickAdapter<SupermarketSubItem, BaseViewHolder> {

    public SloganAdapter() {
        // The layout must contain iv_slogan and tv_slogan, which convert looks up by id.
        super(R.layout.supermarket_slogan_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupermarketSubItem item) {
        ImageView ivSlogan = helper.getView(R.id.iv_slogan);
        helper.setText(R.id.tv_slogan, item.getTitle());
        GlideImageLoader.loadImageWithPlaceHolder(ivSlogan, item.getImage(), R.drawable.csdj_top_def);
    }
}
