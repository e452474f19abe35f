/*
 * Binds each VillageSubItem in the all-categories grid to one village_home_category_item cell. The
 * cell shows the item's title as its name and loads the item's image into the icon, with def_image
 * as the placeholder.
 */
package cn.teldavel.symall.ui.extension_function.village.home.adapter;

import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.extension_function.village.home.entity.VillageSubItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 首页-全部分类
 *
 */

public class VillageCategoryAdapter extends BaseQuickAdapter<VillageSubItem, BaseViewHolder> {

    public VillageCategoryAdapter() {
        super(R.layout.village_home_category_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageSubItem item) {
        // The image view is fetched so the Glide loader can target it, while the title is set
        // through the holder's setText helper directly.
        ImageView ivCategory = helper.getView(R.id.iv_category);
        helper.setText(R.id.tv_name, item.getTitle());

        GlideImageLoader.loadImageWithPlaceHolder(ivCategory, item.getImage(), R.drawable.def_image);
    }
}
