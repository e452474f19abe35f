/*
 * Binds category items to image cells, drawing the cell at the selected position larger than the
 * others. convert reads the holder's adapter position, sizes the image view from dimension
 * resources and loads the item image through the Glide helper, using one default drawable as both
 * placeholder and error image. It also registers a child click on the cell layout.
 * setSelectedPosition stores the index and redraws every cell, so the enlarged cell moves to the
 * new position.
 */
package cn.teldavel.symall.ui.take_out.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutCategoryItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CategoryImageAdapter extends BaseQuickAdapter<TakeOutCategoryItem,BaseViewHolder> {

    /**
     * Starts at 0, so the first cell is enlarged before any selection is made.
     */
    private int selectedPosition = 0;

    public CategoryImageAdapter() {
        super(R.layout.take_out_category_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeOutCategoryItem item) {
        int position = helper.getAdapterPosition();
        ImageView categoryProduct = helper.getView(R.id.iv_category);
        // Fresh params on every bind, so a recycled view never keeps the size chosen for its
        // previous position.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        if(position == selectedPosition){
            // The selected cell gets the space_size_60 offset for both sides, and the others get
            // space_size_54.
            params.height = mContext.getResources().getDimensionPixelOffset(R.dimen.space_size_60);
            params.width = mContext.getResources().getDimensionPixelOffset(R.dimen.space_size_60);
        }else {
            params.height = mContext.getResources().getDimensionPixelOffset(R.dimen.space_size_54);
            params.width = mContext.getResources().getDimensionPixelOffset(R.dimen.space_size_54);
        }
        categoryProduct.setLayoutParams(params);
        GlideImageLoader.loadImageWithPlaceHolder(categoryProduct,item.getImage(),R.drawable.take_out_hot_li_def,R.drawable.take_out_hot_li_def);
        helper.addOnClickListener(R.id.layout_category_image);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is needed because both the previously selected cell and the new one must
        // be resized.
        notifyDataSetChanged();
    }
}
