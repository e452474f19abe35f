/*
 * Binds each VillageSubItem of the brand-philosophy section to one village_slogan_item cell. The
 * cell puts the item's title in tv_slogan and loads its image into iv_slogan, with def_logo rather
 * than def_image as the placeholder.
 */
package cn.teldavel.symall.ui.extension_function.village.home.adapter;

import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.extension_function.village.home.entity.VillageSubItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 首页-全部分类-品牌理念
 *
 */

public class VillageSloganAdapter extends BaseQuickAdapter<VillageSubItem, BaseViewHolder> {

    public VillageSloganAdapter() {
        super(R.layout.village_slogan_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageSubItem item) {
        ImageView ivSlogan = helper.getView(R.id.iv_slogan);
        helper.setText(R.id.tv_slogan, item.getTitle());

        GlideImageLoader.loadImageWithPlaceHolder(ivSlogan, item.getImage(), R.drawable.def_logo);
    }
}
