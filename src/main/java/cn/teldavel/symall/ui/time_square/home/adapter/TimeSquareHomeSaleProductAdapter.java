/*
 * Binds one product card in a horizontal list: image with placeholder, name, and a price line
 * styled by CommonUtil.setPrice, with the buy button registered as a child click.
 */
package cn.teldavel.symall.ui.time_square.home.adapter;

import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareHomeProduct;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 首页金街商城Item
 */

public class TimeSquareHomeSaleProductAdapter extends BaseQuickAdapter<TimeSquareHomeProduct, BaseViewHolder> {

    /**
     * 构造函数
     */
    public TimeSquareHomeSaleProductAdapter() {
        super(R.layout.time_square_home_sale_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSquareHomeProduct item) {
        RoundCornerImageView ivProduct = helper.getView(R.id.iv_product);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrice = helper.getView(R.id.tv_price);

        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.def_image);

        tvName.setText(item.getName());

        // The shown text is getRmb() followed directly by getPrice(). setPrice receives it
        // together with a 1.5x relative size span and decides which part to enlarge.
        String price = item.getRmb() + item.getPrice();
        CommonUtil.setPrice(tvPrice, new RelativeSizeSpan(1.5f), price);

        // Registering tv_buy sends its taps to the owner's OnItemChildClickListener, which adds
        // the product to the cart instead of opening its detail.
        helper.addOnClickListener(R.id.tv_buy);
    }
}
