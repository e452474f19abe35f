/*
 * Binds SupermarketSubItem entries to category cells that show a title and an image, with
 * def_image as the placeholder.
 */
package cn.teldavel.symall.ui.supermarket.adapter;

import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketSubItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AllCategoryAdapter extends BaseQuickAdapter<SupermarketSubItem, BaseViewHolder> {

    public AllCategoryAdapter() {
        // Every row inflates supermarket_all_category_item. convert looks up tv_name and
        // iv_category there by id.
        super(R.layout.supermarket_all_category_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupermarketSubItem item) {
        ImageView ivCategory = helper.getView(R.id.iv_category);
        helper.setText(R.id.tv_name, item.getTitle());
        GlideImageLoader.loadImageWithPlaceHolder(ivCategory, item.getImage(), R.drawable.def_image);
    }
}
