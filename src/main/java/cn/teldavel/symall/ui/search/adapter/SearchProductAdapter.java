/*
 * Binds each SearchProduct to a search_product_item row, showing its word name and an approximate
 * product count. A tap on the row's container is reported through the adapter's child-click
 * listener.
 */
package cn.teldavel.symall.ui.search.adapter;

import android.app.Activity;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.search.entity.SearchProduct;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchProductAdapter extends BaseQuickAdapter<SearchProduct, BaseViewHolder> {

    private static final String TAG = "SearchProductAdapter";

    private Activity mActivity;

    public SearchProductAdapter(Activity activity) {
        super(R.layout.search_product_item);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchProduct item) {
        // The count text means "about N items": for example, a count of 12 renders as 约12件商品.
        helper.setText(R.id.tv_search_product_name, item.getWordName())
                .setText(R.id.tv_search_product_quantity, "约" + item.getProductCount() + "件商品");
        helper.addOnClickListener(R.id.ll_search_product);
    }
}
