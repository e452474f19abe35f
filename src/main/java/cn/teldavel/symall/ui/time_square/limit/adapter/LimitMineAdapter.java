/*
 * Binds each row of the user's own limited-time products, and also runs a live countdown of the
 * time left for each row. Countdowns are kept in a map keyed by adapter position and in the
 * countdown label's tag. On each bind, any countdown found there is stopped before a new one is
 * started. When a countdown ends, it asks the hosting activity to reload its data. stopCountDown
 * stops and forgets every stored countdown.
 */
package cn.teldavel.symall.ui.time_square.limit.adapter;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.limit.TimeSquareLimitActivity;
import cn.teldavel.symall.ui.time_square.limit.entity.LimitMineProduct;
import cn.teldavel.symall.util.time.TimeCountDownResult;
import cn.teldavel.symall.util.time.TimeCountDownUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;
import cn.teldavel.symall.widget.textview.ImageTagTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LimitMineAdapter extends BaseQuickAdapter<LimitMineProduct, BaseViewHolder> {

    /**
     * Used only when a countdown completes, to trigger a data reload.
     */
    private TimeSquareLimitActivity mActivity;

    /**
     * Maps adapter position to that row's running countdown, or to null when the row has none, so
     * rebinds and stopCountDown can end it.
     */
    private final SparseArray<TimeCountDownUtil> countDownUtilSparseArray;

    public LimitMineAdapter(TimeSquareLimitActivity activity) {
        super(R.layout.time_square_limit_mine_item);
        mActivity = activity;
        countDownUtilSparseArray = new SparseArray<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, LimitMineProduct item) {
        ImageView ivLabel = helper.getView(R.id.iv_label);

        RoundCornerImageView ivProduct = helper.getView(R.id.iv_product);
        ImageTagTextView tvName = helper.getView(R.id.tv_name);

        TextView tvLabel = helper.getView(R.id.tv_label);
        TextView tvRemainTime = helper.getView(R.id.tv_remain_time);

        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);

        String activeType = item.getActiveType();
        ivLabel.setVisibility(View.VISIBLE);
        // The matching icon is also put inline before the product name, in addition to the corner
        // badge.
        if ("groupon".equals(activeType)) {
            GlideImageLoader.loadImage(ivLabel, R.drawable.xshd_pt_ico);
            tvName.insertDrawable(R.drawable.xshd_tab_pt_ico, item.getName());
        } else if ("bargain".equals(activeType)) {
            GlideImageLoader.loadImage(ivLabel, R.drawable.xshd_kj_ico);
            tvName.insertDrawable(R.drawable.xshd_tab_kj_ico, item.getName());
        } else {
            tvName.insertDrawable(0, item.getName());
            ivLabel.setVisibility(View.GONE);
        }

        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.def_image);

        String label = item.getLabel();
        tvLabel.setText(label);
        // A null or empty label hides the view rather than leaving a blank gap.
        tvLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);

        long remainTime = item.getRemainTime();

        final String remainTimeName = item.getRemainTimeName();
        TimeCountDownUtil countDownUtil = null;
        // End any countdown still tied to this position or to this reused label.
        TimeCountDownUtil previous = countDownUtilSparseArray.get(helper.getAdapterPosition());
        if (previous != null) {
            previous.stop();
        }
        // The tag catches a countdown started while this recycled view was bound to a different
        // position, which the position lookup alone would miss.
        Object previousOfView = tvRemainTime.getTag();
        if (previousOfView instanceof TimeCountDownUtil) {
            ((TimeCountDownUtil) previousOfView).stop();
        }
        // Only a positive remaining time starts a ticker; zero or negative shows just the caption
        // with no clock.
        if (remainTime > 0) {
            countDownUtil = new TimeCountDownUtil();
            countDownUtil.stop();
            countDownUtil.start(remainTime);
            countDownUtil.setTimeCountDownResult(new TimeCountDownResult() {
                @Override
                public void handleResult(String day, String hour, String minute, String second) {
                    // Days are folded into hours, so day "1" and hour "05" become hour "29",
                    // giving the caption followed by "29:mm:ss".
                    if (!TextUtils.isEmpty(day) && !"0".equals(day)) {
                        hour = String.valueOf(Integer.parseInt(day) * 24 + Integer.parseInt(hour));
                    }
                    String time = remainTimeName + hour + ":" + minute + ":" + second;
                    tvRemainTime.setText(time);
                }

                @Override
                public void handleComplete() {
                    if (mActivity != null) {
                        // A finished countdown reloads the activity's data, so the list can
                        // refresh with current state.
                        mActivity.initData();
                    }
                }
            });
        } else {
            tvRemainTime.setText(remainTimeName);
        }
        // A null is stored when no countdown started, so the map entry and the tag no longer point
        // at a stopped timer; stopCountDown skips nulls.
        countDownUtilSparseArray.put(helper.getAdapterPosition(), countDownUtil);
        tvRemainTime.setTag(countDownUtil);

        // The same split as the list adapter: with "¥" and "12.80", only "12" is drawn at 1.5
        // times the size.
        String price = item.getRmb()+ item.getPrice();
        SpannableString spannableString = new SpannableString(price);
        int index = price.indexOf(".");
        if (index <= 0) {
            index = price.length();
        }
        spannableString.setSpan(new RelativeSizeSpan(1.5f), item.getRmb().length(), index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spannableString);

        // The market price text starts with its caption, followed by the currency and the amount.
        tvMarketPrice.setText(item.getMarketPriceName() + item.getRmb() + item.getMarketPrice());
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvMarketPrice.setVisibility(item.isShowMarketPrice() ? View.VISIBLE : View.INVISIBLE);

        //最后一项隐藏分隔块
        View dividerView = helper.getView(R.id.view_divider);
        // Only the row at the last data position hides its divider; it relies on the adapter
        // position matching the data index.
        dividerView.setVisibility(getData().size() - 1 == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);
    }

    /**
     * Stops every countdown still stored and then empties the map; rows bound afterwards start
     * fresh countdowns.
     */
    public void stopCountDown() {
        if (countDownUtilSparseArray != null && countDownUtilSparseArray.size() > 0) {
            for (int i = 0; i < countDownUtilSparseArray.size(); i++) {
                TimeCountDownUtil countDownUtil = countDownUtilSparseArray.valueAt(i);
                if (countDownUtil != null) {
                    countDownUtil.stop();
                }
            }
            countDownUtilSparseArray.clear();
        }
    }
}
