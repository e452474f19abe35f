/*
 * Bottom bar for an auction product page: newInstance packs a ProductDetail into the arguments,
 * initEventAndData reads it back to label and enable the bid view and set the shop view's
 * visibility, and taps on the bound views reach an AuctionBottomCallback set by the host as a view
 * id. The text views are assigned by AuctionBottomFragment_ViewBinding, so they need to be bound
 * before initEventAndData uses them.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.bottom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.product.upgrade.entity.AuctionButton;
import cn.teldavel.symall.ui.product.upgrade.entity.ProductDetail;
import cn.teldavel.symall.ui.product.upgrade.entity.ProductMerchant;

public class AuctionBottomFragment extends BaseMVPFragment {
    TextView tvAuctionBehavior;
    TextView tvShop;
    private AuctionBottomCallback auctionBottomCallback;
    private ProductDetail productDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_bottom_auction;
    }

    /**
     * Storing the detail in arguments rather than a field keeps it when the system recreates the
     * fragment; the key must match the one read in initEventAndData.
     */
    public static AuctionBottomFragment newInstance(ProductDetail productDetail) {
        AuctionBottomFragment productBottomFragment = new AuctionBottomFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("productDetail",productDetail);
        productBottomFragment.setArguments(bundle);
        return productBottomFragment;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        // A missing argument gives null, which skips all view setup and leaves the layout's
        // defaults.
        productDetail= (ProductDetail) getArguments().getSerializable("productDetail");
        if (productDetail!=null){
            AuctionButton button=productDetail.getButton();
            tvAuctionBehavior.setText(button.getTitle());
            // The view is enabled only when the button status equals AuctionButton.TYPE_AUCTION;
            // any other status disables it.
            tvAuctionBehavior.setEnabled(AuctionButton.TYPE_AUCTION.equals(button.getStatus()));
            ProductMerchant productMerchant = productDetail.getMerchant();
            tvShop.setVisibility(TextUtils.isEmpty(productMerchant.getCode()) ? View.GONE : View.VISIBLE);
            tvShop.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the clicked view's id, so the callback decides the action by comparing it with layout
     * ids; with no callback set, taps are dropped.
     */
    void onClick(View view) {
        if (auctionBottomCallback!=null){
            auctionBottomCallback.bottomClick(view.getId());
        }
    }

    public void setAuctionBottomCallback(AuctionBottomCallback auctionBottomCallback) {
        this.auctionBottomCallback = auctionBottomCallback;
    }

    public interface AuctionBottomCallback {
        void bottomClick(int id);
    }
}
