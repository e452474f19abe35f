/*
 * Shows a bottom dialog for placing an auction bid. initEventAndData reads the ProductDetail
 * passed through newInstance and fills the title, the shown total and the bid-amount list. It then
 * sets the opening bid to the start price plus one increment. The reduce and add buttons step
 * currentPrice by addPrice through setBidPrice, which updates the label and rounds the stored
 * value. The confirm button passes currentPrice as a string to the BidCallback registered with
 * setBidCallback.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.product.upgrade.entity.AuctionPrice;
import cn.teldavel.symall.ui.product.upgrade.entity.ProductDetail;
import cn.teldavel.symall.ui.product.upgrade.frg.product.frg.adapter.AuctionBidAmountAdapter;
import cn.teldavel.symall.ui.product.upgrade.frg.product.frg.entity.AuctionBidAmount;
import cn.teldavel.symall.utils.MyUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 出价页面
 */
public class AuctionBidFragment extends BaseDialogMVPFragment {

    TextView tvAuctionTitle;

    RecyclerView rvBidDesc;

    TextView tvBidPrice;

    /**
     * These are the items for rvBidDesc. The list stays null when the product or its bid price is
     * absent.
     */
    private List<AuctionBidAmount> bidAmountList;

    private AuctionBidAmountAdapter bidAmountAdapter;

    /**
     * 加价幅度
     */
    private float addPrice;


    /**
     * 基础价格
     */
    private float startPrice;

    /**
     * 当前价格
     */
    private float currentPrice;

    /**
     * 价格货币标识
     */
    private String rmb;

    /**
     * This is null until setBidCallback is called. Confirming without a callback does nothing.
     */
    private BidCallback bidCallback;

    /**
     * The detail is passed as a Serializable argument, so it survives fragment recreation.
     */
    public static AuctionBidFragment newInstance(ProductDetail productDetail) {
        AuctionBidFragment auctionBidFragment = new AuctionBidFragment();
        Bundle args = new Bundle();
        args.putSerializable("productDetail", productDetail);
        auctionBidFragment.setArguments(args);
        return auctionBidFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_product_auction_bid;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        ProductDetail productDetail = (ProductDetail)getArguments().getSerializable("productDetail");
        if (productDetail != null) {
            AuctionPrice auctionPrice = productDetail.getBitPrice();
            if (auctionPrice != null) {
                bidAmountList = auctionPrice.getAmounts();
                tvAuctionTitle.setText(auctionPrice.getTitle());
                // The label first shows the sum-price string as given. The first add or reduce
                // replaces it with rmb plus the formatted currentPrice.
                tvBidPrice.setText(auctionPrice.getSumPrice());
                String startPriceStr = auctionPrice.getStartPrice();
                String addPriceStr = auctionPrice.getAddPrice();
                // An empty or null string counts as zero. Any other text must parse as a decimal,
                // or BigDecimal throws NumberFormatException.
                if (TextUtils.isEmpty(startPriceStr)) {
                    startPrice = 0;
                } else {
                    startPrice = new BigDecimal(startPriceStr).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                }
                if (TextUtils.isEmpty(addPriceStr)) {
                    addPrice = 0;
                } else {
                    addPrice = new BigDecimal(addPriceStr).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                }
                // The opening bid is the start price plus one increment, rounded to 2 decimals.
                // For example, start "100" and add "10.5" give 110.5.
                currentPrice = new BigDecimal(startPrice + addPrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                rmb = auctionPrice.getRmb();
            }
        }

        bidAmountAdapter = new AuctionBidAmountAdapter();
        rvBidDesc.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_white_16));
        rvBidDesc.addItemDecoration(dividerItemDecoration);
        rvBidDesc.setAdapter(bidAmountAdapter);
        bidAmountAdapter.setNewData(bidAmountList);

    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart because the dialog window exists by then. The window fills the
        // screen width, wraps its content height, sits at the bottom, and has a transparent
        // background.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_bid_reduce:
                bidReduce();
                break;
            case R.id.ll_bid_add:
                bidAdd();
                break;
            case R.id.tv_ensure_bid:
                // The price is sent through String.valueOf(float). For example, 110.5f becomes
                // "110.5" and 120f becomes "120.0".
                if (bidCallback != null) {
                    bidCallback.ensureBid(String.valueOf(currentPrice));
                }
                break;
            default:
                break;
        }

    }

    private void bidReduce() {
        // The floor is the same start-plus-increment value used for the opening bid, so reducing
        // never goes below it. Example: with start 100 and add 10, a bid of 130 reduces to 120 and
        // then to 110. At 110 the toast is shown instead.
        float minCurrentPrice = new BigDecimal(startPrice+addPrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        if (currentPrice > minCurrentPrice) { //currentPrice > startPrice+addPrice
            currentPrice -= addPrice;
            setBidPrice(currentPrice);
        } else {
            // This is reached when currentPrice is already at the floor, and the message quotes
            // currentPrice.
            MyUtil.showToast("您的最低出价必须大于或等于" + currentPrice);
        }
    }

    private void bidAdd() {
        // There is no upper bound, and each click adds one increment.
        currentPrice += addPrice;
        setBidPrice(currentPrice);
    }

    /**
     * The "0.##" pattern drops trailing zeros: 110.50 shows as "110.5" and 120.00 as "120",
     * prefixed with rmb. currentPrice is then re-rounded to two decimals after each step.
     */
    private void setBidPrice(float price) {
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        String bigPrice = decimalFormat.format(price);
        currentPrice=new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        bigPrice = rmb+bigPrice;
        tvBidPrice.setText(bigPrice);
    }

    /**
     * This receives the confirmed bid as a string.
     */
    public interface BidCallback {
        void ensureBid(String bidPrice);
    }

    /**
     * 出价后需要将结果回调回去
     * @param bidCallback of {@link BidCallback}
     */
    public void setBidCallback(BidCallback bidCallback) {
        this.bidCallback = bidCallback;
    }
}
