/*
 * Passes the CartNumberFragment quantity callback on to the merchant adapter: each reported item
 * id and quantity goes to the static CartMerchantItemAdapter.updateProductQuantity, together with
 * the adapter.
 */
package cn.teldavel.symall.ui.cart.adapter;

import cn.teldavel.symall.ui.cart.frg.CartNumberFragment;

public final class CartMerchantItemQuantityCallback implements CartNumberFragment.CartNumberCallBack {
    public final CartMerchantItemAdapter merchantItemAdapter;

    public CartMerchantItemQuantityCallback(CartMerchantItemAdapter cartMerchantItemAdapter) {
        this.merchantItemAdapter = cartMerchantItemAdapter;
    }

    @Override
    public final void updateCartQuantity(long itemId, int quantity) {
        CartMerchantItemAdapter.updateProductQuantity(this.merchantItemAdapter, itemId, quantity);
    }
}
