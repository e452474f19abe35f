/*
 * Shows an auction product: its amounts, status, countdown, product and merchant names, bid
 * period, bid count and a paged list of bidders. The ProductDetail arrives either as a serialized
 * argument or through refresh, and initData copies it into the views and requests bidder page 1.
 * The presenter answers through showAuctionBidderList or showError, and both read the shared
 * pageNo to decide whether to replace, append or step back. Sharing, bid updates and product
 * reloads are handed to the AuctionCallback set by the host; without one, those actions do
 * nothing.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.frg.auction;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.product.upgrade.entity.Product;
import cn.teldavel.symall.ui.product.upgrade.entity.ProductDetail;
import cn.teldavel.symall.ui.product.upgrade.entity.ProductMerchant;
import cn.teldavel.symall.ui.product.upgrade.frg.product.adapter.AmountAdapter;
import cn.teldavel.symall.ui.product.upgrade.frg.product.frg.AuctionStatementFragment;
import cn.teldavel.symall.ui.product.upgrade.frg.product.frg.auction.adapter.AuctionBidderAdapter;
import cn.teldavel.symall.ui.product.upgrade.frg.product.frg.auction.entity.AuctionBidder;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.CountTimerView;

import java.util.List;

public class ProductAuctionFragment extends BaseMVPFragment<ProductAuctionPresenter>
        implements ProductAuctionContract.IProductAuctionView {

    @BindView(R.id.rv_amount) RecyclerView rvAmount;                    // 金额列表
    @BindView(R.id.tv_auction_status) TextView tvAuctionStatus;         // 拍卖状态
    @BindView(R.id.tv_product_name) TextView tvProductName;             // 产品名称
    @BindView(R.id.view_auction_count) CountTimerView viewActionCount;  // 倒计时
    @BindView(R.id.tv_merchant_name) TextView tvMerchantName;           // 商家名称
    @BindView(R.id.tv_auction_period) TextView tvAuctionPeriod;         // 拍卖时间
    @BindView(R.id.ll_bid_desc) LinearLayout llBidDesc;                 // 拍卖报价信息
    @BindView(R.id.tv_bid_count) TextView tvBidCount;                   // 报价人数
    @BindView(R.id.tv_update_bid_date) TextView tvUpdateBidDate;        // 报价更新时间
    @BindView(R.id.rv_auction_bidder) RecyclerView rvAuctionBidder;     // 报价用户列表
    @BindView(R.id.ll_check_more) LinearLayout llCheckMore;             // 查看更多

    private AmountAdapter amountAdapter;
    private AuctionBidderAdapter auctionBidderAdapter;

    private ProductDetail productDetail;
    private ProductMerchant productMerchant;

    /**
     * Page of the bidder list last requested. Page 1 means the next result replaces the list, and
     * higher values append to it. initData and the bid-update tap reset it to 1; "check more"
     * raises it.
     */
    private int pageNo = 1;
    /**
     * Time text of the last bid update, supplied by the host through setUpdateBidDate. While it is
     * empty, the update-time label stays hidden.
     */
    private String updateBidDate;
    /**
     * The statement dialog last shown, kept so the next tap can dismiss it before showing a new
     * one.
     */
    private AuctionStatementFragment statementFragment;
    /**
     * Host callback. Every use is null-checked, so with none set, share, bid update and countdown
     * end have no effect.
     */
    private AuctionCallback auctionCallback;

    @Override
    protected ProductAuctionPresenter getPresenter() {
        return new ProductAuctionPresenter(mContext, this);
    }

    /**
     * Stores the detail under the "productDetail" key. initEventAndData reads it back from that
     * key only when no detail was set through refresh first.
     */
    public static ProductAuctionFragment newInstance(ProductDetail productDetail) {
        ProductAuctionFragment productAuctionFragment = new ProductAuctionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productDetail", productDetail);
        productAuctionFragment.setArguments(bundle);
        return productAuctionFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_product_auction;
    }

    @Override
    protected void initEventAndData(@Nullable Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);

        // A detail passed to refresh before the views existed is kept, and it wins over the
        // argument copy.
        if (productDetail == null) {
            productDetail = (ProductDetail) getArguments().getSerializable("productDetail");
        }

        // The adapters are created here, and refresh checks amountAdapter to tell whether the
        // views are ready yet.
        amountAdapter = new AmountAdapter();
        rvAmount.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvAmount.setAdapter(amountAdapter);

        auctionBidderAdapter = new AuctionBidderAdapter();
        rvAuctionBidder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Draws the divider_eeeeee drawable between bidder rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_eeeeee));
        rvAuctionBidder.addItemDecoration(itemDecoration);
        rvAuctionBidder.setAdapter(auctionBidderAdapter);

        // With no detail, nothing is loaded.
        if (productDetail == null) {
            return;
        }

        initData();
    }

    /**
     * Stores the new detail even when the views are not ready. Once they are, it redraws
     * everything and reloads bidder page 1. A null detail is stored but loads nothing.
     */
    public void refresh(ProductDetail productDetail) {
        this.productDetail = productDetail;
        if (productDetail == null || amountAdapter == null) {
            return;
        }

        initData();
    }

    private void initData() {
        amountAdapter.setNewData(productDetail.getAmounts());

        tvAuctionStatus.setText(productDetail.getRemainTimeName());

        // Clears any earlier countdown before starting again from getRemainTime, since initData
        // runs again on every refresh.
        viewActionCount.removeCountTimer();
        viewActionCount.setShowDay(true);
        viewActionCount.startCountTimer(productDetail.getRemainTime());
        // When the countdown listener fires, the host is asked to reload the product. Without a
        // callback, nothing happens.
        viewActionCount.setCountTimerListener(v -> {
            if (auctionCallback != null) {
                auctionCallback.refreshProduct();
            }
        });

        // Product and merchant may be null, and their labels then keep whatever text they had
        // before.
        Product product = productDetail.getProduct();
        if (product != null) {
            tvProductName.setText(product.getName());
        }

        productMerchant = productDetail.getMerchant();
        if (productMerchant != null) {
            tvMerchantName.setText(productMerchant.getName());
        }


        tvAuctionPeriod.setText(productDetail.getBidDate());
        tvBidCount.setText(productDetail.getBidCount());
        // updateBidDate is set only through setUpdateBidDate, so this label appears only after the
        // host has supplied a time.
        tvUpdateBidDate.setVisibility(TextUtils.isEmpty(updateBidDate) ? View.GONE : View.VISIBLE);
        tvUpdateBidDate.setText(updateBidDate);

        // Every redraw starts paging over, so the next answer replaces the bidder list instead of
        // appending to it.
        pageNo = 1;
        getProductAuctionPriceList();
    }

    @Override
    public void showLoading() {
        MyUtil.showLoadDialog(mContext);
    }

    @Override
    public void showContent() {
        MyUtil.clearLoadDialog();
    }

    /**
     * A failed "check more" steps its page back so the next tap asks for the same page.
     */
    @Override
    public void showError(String errorMsg) {
        MyUtil.clearLoadDialog();
        // Page 1 is never lowered. For example, a failed page 3 returns pageNo to 2, but a failed
        // first load leaves it at 1.
        if (pageNo > 1) pageNo--;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so its finish callback cannot reload the product after the view is
        // gone; initData starts it again with a new view.
        viewActionCount.removeCountTimer();
        super.onDestroyView();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_share, R.id.ll_update_bid, R.id.ll_statement, R.id.ll_auction_progress, R.id.ll_check_more})
    void onClick(View view) {

        // All five bound views reach this one method, and the branch is chosen by the clicked
        // view's id.
        switch (view.getId()) {

            case R.id.tv_share:
                if (auctionCallback != null) {
                    auctionCallback.shareProduct();
                }
                break;

            case R.id.ll_update_bid:
                // Offline, the tap returns before pageNo is reset or the host is asked for
                // anything.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }
                if (auctionCallback != null) {
                    // Paging restarts before the host is asked for new bids. The time text, such
                    // as 14:05:09, is passed only to the host; this local variable does not change
                    // the field.
                    pageNo = 1;
                    String updateBidDate = DateUtil.getCurrentTime("HH:mm:ss");
                    auctionCallback.updateBidPrice(updateBidDate);
                }
                break;

            case R.id.ll_statement:
            // The statement tap and the progress tap open the same statement dialog.
            case R.id.ll_auction_progress:
                showStatementFragment();
                break;

            case R.id.ll_check_more:
                // A tap while offline does nothing, so no page is skipped.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }
                // For example, pageNo goes from 1 to 2, page 2 is requested and its result is
                // appended. If the request fails, showError brings pageNo back to 1.
                pageNo++;
                getProductAuctionPriceList();
                break;
        }
    }

    /*
     * 显示拍卖说明
     */
    private void showStatementFragment() {
        // A visible earlier dialog is dismissed so only one is shown. The new one is always built
        // from the current productDetail.
        if (statementFragment != null && statementFragment.isVisible()) {
            statementFragment.dismiss();
            statementFragment = null;
        }
        statementFragment = AuctionStatementFragment.newInstance(productDetail);
        statementFragment.showAllowingStateLoss(getChildFragmentManager(), "AuctionStatementFragment");
    }

    /*
     * 报价
     */
    private void getProductAuctionPriceList() {
        // Offline, no request is sent and pageNo stays as it is.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        mPresenter.getAuctionProductPriceList(productDetail.getAuctionProductId(), pageNo);
    }

    @Override
    public void showAuctionBidderList(List<AuctionBidder> list, boolean hasNext) {
        // A null or empty list hides the whole bidder list and leaves llCheckMore as it was.
        if (list == null || list.size() <= 0) {
            rvAuctionBidder.setVisibility(View.GONE);
            return;
        }

        rvAuctionBidder.setVisibility(View.VISIBLE);
        // Page 1 replaces the rows and any later page appends to them. The choice uses pageNo as
        // it stands when the answer arrives.
        if (pageNo == 1) {
            auctionBidderAdapter.setNewData(list);
        } else {
            auctionBidderAdapter.addData(list);
        }

        // "Check more" stays visible only while the result reports more pages.
        llCheckMore.setVisibility(hasNext ? View.VISIBLE : View.GONE);
    }

    public void setAuctionCallback(AuctionCallback auctionCallback) {
        this.auctionCallback = auctionCallback;
    }

    public void setUpdateBidDate(String updateBidDate) {
        this.updateBidDate = updateBidDate;
    }

    /**
     * Implemented by the host: sharing, fetching fresh bids stamped with the given time, and
     * reloading the product when the countdown ends.
     */
    public interface AuctionCallback {
        void shareProduct();
        void updateBidPrice(String updateBidDate);
        void refreshProduct();
    }
}
