/*
 * Binds one brand merchant row: the logo with a placeholder, the name, a horizontal strip of label
 * strings and a horizontal strip of products. Each bind builds fresh nested adapters fed from the
 * merchant's lists. A tap on a product in the strip goes through goProductDetail, which opens the
 * detail screen only when the network is up. A tap on the ll_merchant area is passed to this
 * adapter's child-click listener. The divider under a row is hidden on the last row, since
 * getData().size() - 1 equals that row's adapter position.
 */
package cn.teldavel.symall.ui.time_square.brand_guide.frg.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.time_square.brand_guide.frg.entity.BrandGuideMerchant;
import cn.teldavel.symall.ui.time_square.brand_guide.frg.entity.BrandGuideProduct;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @desc: 品牌商户列表页适配器
 */

public class BrandMerchantAdapter extends BaseQuickAdapter<BrandGuideMerchant, BaseViewHolder> {

    public BrandMerchantAdapter() {
        // Every row inflates frg_brand_merchant_item.
        super(R.layout.frg_brand_merchant_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandGuideMerchant item) {
        // 商户logo
        GlideImageLoader.loadImageWithPlaceHolder((RoundCornerImageView) helper.getView(R.id.iv_merchant), item.getLogo(), R.drawable.def_image);
        // 商户名称
        helper.setText(R.id.tv_name, item.getName());
        // 标签
        RecyclerView rv_merchant_label = helper.getView(R.id.rv_merchant_label);
        // A new label adapter and layout manager are made on each bind, so a recycled row shows
        // only the current merchant's labels.
        BrandMerchantLabelAdapter labelAdapter = new BrandMerchantLabelAdapter();
        rv_merchant_label.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_merchant_label.setAdapter(labelAdapter);
        labelAdapter.setNewData(item.getLabels());
        // 商品
        RecyclerView rv_merchant_product = helper.getView(R.id.rv_merchant_product);
        // The product strip is rebuilt per bind in the same way, and its click listener captures
        // this row's productAdapter.
        BrandMerchantProductAdapter productAdapter = new BrandMerchantProductAdapter();
        rv_merchant_product.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_merchant_product.setAdapter(productAdapter);
        productAdapter.setNewData(item.getProducts());
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the nested product list, not the merchant list.
                BrandGuideProduct brandGuideProduct = productAdapter.getData().get(position);
                if (brandGuideProduct == null) {
                    return;
                }
                // The long id is sent as its decimal text, so id 1024 becomes "1024", together
                // with the product's merchant code.
                goProductDetail(String.valueOf(brandGuideProduct.getId()), brandGuideProduct.getMerchantCode());
            }
        });
        // 底部分隔区域
        helper.getView(R.id.view_divider).setVisibility((getData().size() - 1) == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);

        // Registers ll_merchant as a child view, so taps there reach the outer adapter's
        // item-child-click listener rather than the row's item click.
        helper.addOnClickListener(R.id.ll_merchant);
    }

    /**
     * Starts SyDetailActivity with string extras "productId" and "merchantCode"; when the network
     * check fails it does nothing and shows nothing to the user.
     */
    public void goProductDetail(String productId, String merchantCode) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, SyDetailActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("merchantCode", merchantCode);
            mContext.startActivity(intent);
        }
    }

}
