/*
 * Forwards child-view clicks from one merchant's nested product list back to the merchant adapter.
 * At construction it captures the product adapter, the merchant item, the view holder, a selection
 * image view and the merchant row's position. Each click then calls onProductChildClick with those
 * captured values plus the tapped view and the product index.
 */
package cn.teldavel.symall.ui.cart.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.teldavel.symall.ui.cart.entity.MerchantCartItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class CartMerchantItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Held unchanged for the listener's lifetime, so a recycled holder needs a new listener to
     * report the right merchant.
     */
    public final CartMerchantItemAdapter merchantItemAdapter;
    public final MerchantProductAdapter productAdapter;
    public final MerchantCartItem merchantCartItem;
    public final BaseViewHolder holder;
    public final ImageView chooseView;
    public final int position;

    public CartMerchantItemChildClickListener(CartMerchantItemAdapter cartMerchantItemAdapter, MerchantProductAdapter merchantProductAdapter, MerchantCartItem merchantCartItem, BaseViewHolder baseViewHolder, ImageView chooseView, int position) {
        this.merchantItemAdapter = cartMerchantItemAdapter;
        this.productAdapter = merchantProductAdapter;
        this.merchantCartItem = merchantCartItem;
        this.holder = baseViewHolder;
        this.chooseView = chooseView;
        this.position = position;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int productPosition) {
        // productPosition indexes the nested product list, while position is the merchant row's
        // position in the outer list.
        this.merchantItemAdapter.onProductChildClick(this.productAdapter, this.merchantCartItem, this.holder, this.chooseView, this.position, baseQuickAdapter, view, productPosition);
    }
}
