/*
 * Binds merchant search results into list rows. Each row shows the merchant's name, image and
 * follower count, plus a nested three-column grid of its products. Every row gets its own
 * MerchantProductAdapter, and tapping a product there opens TakeOutMerchantActivity for that
 * merchant, passing the product through intent extras. Taps on the row's ll_merchant area are only
 * registered here, so they reach whoever sets this adapter's own child-click listener.
 */
package cn.teldavel.symall.ui.search.merchant.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.search.merchant.entity.SearchMerchant;
import cn.teldavel.symall.ui.search.merchant.entity.SearchMerchantProduct;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MerchantAdapter extends BaseQuickAdapter<SearchMerchant, BaseViewHolder> {
    public MerchantAdapter() {
        super(R.layout.search_merchant_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SearchMerchant item) {
        ImageView ivMerchant = helper.getView(R.id.iv_merchant);
        TextView tvFollowCount = helper.getView(R.id.tv_follow_count);
        helper.setText(R.id.tv_merchant_name, item.getName());
        GlideImageLoader.loadImageWithPlaceHolder(mContext, ivMerchant, item.getImage(), R.drawable.def_dianpu, R.drawable.def_dianpu);
        String followCount = item.getFollowCount();
        // An empty or null count hides the label rather than showing the suffix alone.
        tvFollowCount.setVisibility(TextUtils.isEmpty(followCount) ? View.GONE : View.VISIBLE);
        tvFollowCount.setText(followCount + "人关注");

        RecyclerView rvMerchantProduct = helper.getView(R.id.rv_merchant_product);
        // A new inner adapter and grid layout are built on every bind, so a recycled row never
        // keeps the previous merchant's products.
        final MerchantProductAdapter merchantProductAdapter = new MerchantProductAdapter();
        rvMerchantProduct.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvMerchantProduct.setAdapter(merchantProductAdapter);
        merchantProductAdapter.setNewData(item.getProducts());
        merchantProductAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the inner adapter's own data, and item is the merchant captured
                // for this bind, so the product and merchant come from the same row.
                goMerchant(merchantProductAdapter.getData().get(position), item);
            }
        });

        helper.addOnClickListener(R.id.ll_merchant);
    }

    /**
     * Builds the intent from the merchant's code, the tapped product's tag id under labelId and
     * its id under productId. It then starts the activity from the adapter's context.
     */
    private void goMerchant(SearchMerchantProduct searchMerchantProduct, SearchMerchant item) {
        Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
        intent.putExtra("merchantCode", item.getCode());
        intent.putExtra("labelId", searchMerchantProduct.getTagId());
        intent.putExtra("productId", searchMerchantProduct.getId());
        mContext.startActivity(intent);
    }
}
