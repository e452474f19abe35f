/*
 * Binds auction products into half-screen-width grid cells with a square image, a live countdown,
 * name, price and bid count. Each bind cancels the countdown already running on that cell's time
 * view, then starts a new one if time remains and stores it under the view's hash code. The owner
 * calls cancelAllTimers to stop the stored timers. Calling clearCountDownTimer first would leave
 * those timers running with no reference to cancel them.
 */
package cn.teldavel.symall.ui.auction.list.adapter;

import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.auction.list.entity.AuctionProduct;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AuctionListAdapter extends BaseQuickAdapter<AuctionProduct, BaseViewHolder> {

    /**
     * Screen width minus 30 dp of spacing, split between two columns; a 1080 px screen at density
     * 3 gives (1080 - 90) / 2 = 495 px.
     */
    private int width = (DeviceUtil.getScreenPixelsWidth(mContext) - DeviceUtil.dp2px(mContext, 30)) / 2;
    /**
     * Equal to width, so the product image is square.
     */
    private int height = width;
    /**
     * One timer per countdown view, keyed by the view's hash code, so a recycled cell finds and
     * replaces its own timer.
     */
    private SparseArray<CountDownTimer> countDownTimerSparseArray = new SparseArray<>();

    public AuctionListAdapter() {
        super(R.layout.auction_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionProduct item) {
        LinearLayout llItemContainer = helper.getView(R.id.ll_auction_list_item);
        // The cast needs the item root to be laid out by a GridLayoutManager.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) llItemContainer.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = width;
        llItemContainer.setLayoutParams(params);

        RoundCornerImageView orderImage = helper.getView(R.id.iv_auction_product);
        FrameLayout.LayoutParams paramsItem = (FrameLayout.LayoutParams) orderImage.getLayoutParams();
        paramsItem.height = height;
        orderImage.setLayoutParams(paramsItem);
        GlideImageLoader.loadImageWithPlaceHolder(mContext, orderImage,
                item.getProductImage(), R.drawable.def_img_commodity, R.drawable.def_img_commodity);

        LinearLayout llAuctionDateDesc = helper.getView(R.id.ll_auction_date_desc);
        final TextView tvAuctionTime = helper.getView(R.id.tv_auction_time);

        // Recycled holders reuse the same TextView, so the earlier timer must stop or two timers
        // would write different times into it.
        CountDownTimer cdt = countDownTimerSparseArray.get(tvAuctionTime.hashCode());
        if (cdt != null) {
            cdt.cancel();
        }

        final long remainTime = item.getRemainTime();
        helper.setText(R.id.tv_auction_status, item.getRemainTimeName());
        // With zero or negative time no timer starts, and the date row is hidden below.
        if (remainTime > 0) {
            // remainTime is in milliseconds and ticks come every 1000 ms; onFinish writes the zero
            // string so the text does not freeze on the last tick.
            CountDownTimer countDownTimer = new CountDownTimer(remainTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String dateStr = DateUtil.getSecToDateStr(millisUntilFinished);
                    tvAuctionTime.setText(dateStr);

                }

                @Override
                public void onFinish() {
                    String dateStr = DateUtil.getSecToDateStr(0);
                    tvAuctionTime.setText(dateStr);
                }
            }.start();
            if (countDownTimerSparseArray != null) {
                // Replaces the entry left by the earlier bind of this view.
                countDownTimerSparseArray.put(tvAuctionTime.hashCode(), countDownTimer);
            }
        }
        llAuctionDateDesc.setVisibility(remainTime > 0 ? View.VISIBLE : View.GONE);

        helper.setText(R.id.tv_auction_name, item.getProductName())
                .setText(R.id.tv_auction_price, item.getProductPrice());

        TextView tvCount = helper.getView(R.id.tv_auction_count);
        String bidCount = item.getBidCount();
        String strBidCount = item.getPreBidCount() + bidCount + item.getSufBidCount();
        // Hidden for an empty or "0" count, though the prefixed and suffixed text is still set.
        tvCount.setVisibility(TextUtils.isEmpty(bidCount) || "0".equals(bidCount) ? View.GONE : View.VISIBLE);
        tvCount.setText(strBidCount);

        helper.addOnClickListener(R.id.ll_auction_list_item);
    }

    /**
     * Removes the references without cancelling, so run cancelAllTimers first.
     */
    public void clearCountDownTimer() {
        if (countDownTimerSparseArray != null && countDownTimerSparseArray.size() > 0) {
            countDownTimerSparseArray.clear();
        }
    }

    /**
     * Stops every stored timer but keeps the entries.
     */
    public void cancelAllTimers() {
        if (countDownTimerSparseArray != null && countDownTimerSparseArray.size() > 0) {
            int size = countDownTimerSparseArray.size();
            CountDownTimer cdt;
            for (int i = 0; i < size; i++) {
                cdt = countDownTimerSparseArray.get(countDownTimerSparseArray.keyAt(i));
                if (cdt != null)
                    cdt.cancel();
            }
        }
    }
}
