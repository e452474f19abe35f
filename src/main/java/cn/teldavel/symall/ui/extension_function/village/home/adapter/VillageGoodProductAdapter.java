/*
 * Binds VillageProduct rows for the featured goods list. Each row gets the product image, a price
 * set through PriceUtil, and a divider whose visibility follows one adapter-wide flag. Taps on the
 * buy button go to the adapter's child-click listener.
 */
package cn.teldavel.symall.ui.extension_function.village.home.adapter;

import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.extension_function.village.home.entity.VillageProduct;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 首页-全部分类-精选好货
 */
public class VillageGoodProductAdapter extends BaseQuickAdapter<VillageProduct, BaseViewHolder> {

    /**
     * Shared by every row and read again on each bind, so a change shows only on rows bound after
     * it, unless the caller refreshes the list.
     */
    private boolean dividerVisible;

    public VillageGoodProductAdapter() {
        super(R.layout.village_good_product_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageProduct item) {
        RoundCornerImageView rivProduct = helper.getView(R.id.riv_product);
        TextView tvPrice = helper.getView(R.id.tv_price);

        GlideImageLoader.loadImageWithPlaceHolder(rivProduct, item.getImage(), R.drawable.def_image);
        PriceUtil.setPrice(tvPrice, item.getPrice());

        // Both states are set on every bind because recycled rows would otherwise keep the divider
        // state of the item they showed before.
        helper.getView(R.id.view_divider).setVisibility(dividerVisible ? View.VISIBLE : View.GONE);

        // Taps on tv_buy reach the OnItemChildClickListener set on this adapter, not the row click
        // listener.
        helper.addOnClickListener(R.id.tv_buy);
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }
}
