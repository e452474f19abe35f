/*
 * Shows one bargain item. It reads the bargain id from the launching intent, asks the presenter
 * for the detail, and renders the product, a countdown, the progress text and an action button
 * from the response. Each detail response resets paging and loads the first page of helper
 * records; later pages are added through a tap-to-load footer. The action button's code chooses
 * between sharing, bargaining, opening the order or going to the limit page. Those handlers use
 * the share data, product, button and order id cached from the last detail. A countdown reaching
 * zero, or the error view's retry, reloads the whole detail.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.order.detail.OrderDetailActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.time_square.limit.TimeSquareLimitActivity;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.BargainButton;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.BargainDetail;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.BargainJoin;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.BargainProduct;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.BargainRestAmount;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.BargainShare;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.BargainStatus;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.BargainTitle;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.record.BargainRecord;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.record.BargainRecordAmount;
import cn.teldavel.symall.ui.time_square.limit.bargain.entity.result.BargainResult;
import cn.teldavel.symall.ui.time_square.limit.bargain.frg.BargainResultFragment;
import cn.teldavel.symall.util.time.TimeCountDownResult;
import cn.teldavel.symall.util.time.TimeCountDownUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.utils.wx_util.WxUtil;
import cn.teldavel.symall.view.RoundImageView;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;
import cn.teldavel.symall.utils.CommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：砍价商品详情页
 */

public class BargainDetailActivity extends BaseActivity<BargainDetailPresenter> implements BargainDetailContract.IBargainDetailView {

    /**
     * Intent extra key that the caller must set to the bargain id. It is read once in
     * initDataAndEvent and reused for every request.
     */
    public static final String param_bargain_id = "bargainId";

    ProgressLayout layoutProgress;
    RoundCornerImageView ivProduct;
    TextView tvProductName;
    TextView tvMerchantName;
    TextView tvPrice;
    TextView tvMarketPrice;
    TextView tvMarketPricePrefix;
    TextView tvRemainTime;
    TextView tvDesc;
    TextView tvRest;
    TextView tvAction;
    LinearLayout llBargainRecord;
    TextView tvBargainTitle;
    RecyclerView rvBargainRecord;

    private String bargainId;
    /**
     * The server's last answer on whether another record page exists. It gates both the load-more
     * footer and that footer's click.
     */
    private boolean hasNext;
    /**
     * Record page to request. It starts at 1, is reset to 1 by each detail response, and goes up
     * by one per load-more tap.
     */
    private int pageNo = 1;
    /**
     * Order id from the latest detail, sent on to the order page.
     */
    private String orderId;
    private TimeCountDownUtil timeCountDownUtil;

    /**
     * These three are cached from the latest detail so click handlers can act without refetching.
     * Each stays null until a detail carrying it arrives.
     */
    private BargainShare bargainShare;
    private BargainProduct product;
    private BargainButton button;

    private BargainRecordAdapter recordAdapter;
    /**
     * Footer under the record list, attached only while hasNext is true.
     */
    private View loadMoreView;

    /**
     * The result dialog currently shown, kept so that a new result can dismiss the old one first.
     */
    private BargainResultFragment resultFragment;

    @Override
    protected BargainDetailPresenter getPresenter() {
        return new BargainDetailPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        // Read before any request. If the extra is missing, the id is null and is passed as is to
        // every presenter call.
        bargainId = getIntent().getStringExtra(param_bargain_id);

        recordAdapter = new BargainRecordAdapter();
        rvBargainRecord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvBargainRecord.setAdapter(recordAdapter);

        // Inflated with the list as parent for its layout params but not attached.
        // showBargainRecord adds and removes it as a footer.
        loadMoreView = LayoutInflater.from(mContext).inflate(R.layout.recycleview_load_more, rvBargainRecord, false);
        loadMoreView.setOnClickListener(view -> {
            // Taps do nothing once the server reports no further page, so pageNo never runs past
            // the last page.
            if(hasNext) {
                ++pageNo;
                getBargainRecord();
            }
        });

        timeCountDownUtil = new TimeCountDownUtil();
        // Starts the first load. Records are fetched only after the detail arrives.
        getBargainDetail();
    }

    private void getBargainDetail() {
        // When offline, no request is made and neither a loading nor an error state is shown.
        if(!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        mPresenter.getBargainDetail(bargainId);
    }

    @Override
    public void showBargainDetail(BargainDetail detail) {
        // A null detail brings up the error view, whose retry calls getBargainDetail again.
        if(detail == null) {
            showError("");
            return;
        }
        this.orderId = detail.getOrderId();
        this.bargainShare = detail.getShare();
        showProduct(detail);
        showStatus(detail);
        showJoin(detail);
        showButton(detail);
        // Reset so that a reload (countdown end or retry) replaces the record list from page one
        // instead of appending to it.
        pageNo = 1;
        getBargainRecord();
    }

    /**
     * 显示商品信息
     */
    private void showProduct(BargainDetail detail) {
        BargainProduct product = detail.getProduct();
        if(product != null) {
            this.product = product;
            GlideImageLoader.loadImageWithPlaceHolder(ivProduct, product.getImage(), R.drawable.def_image);
            tvProductName.setText(product.getName());
            tvMerchantName.setText(product.getMerchantName());

            // For example, prefix "¥" and price "9.90" give "¥9.90". The span covers index 1 to 5,
            // so only the number is drawn 1.5 times larger.
            String price = product.getRmb() + product.getPrice();
            SpannableString spannableString = new SpannableString(price);
            int endIndex = price.length();
            spannableString.setSpan(new RelativeSizeSpan(1.5f), product.getRmb().length(), endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(spannableString);

            price = product.getRmb() + product.getMarketPrice();
            tvMarketPrice.setText(price);
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // INVISIBLE rather than GONE keeps the space of both views, so the layout does not
            // shift when the market price is hidden.
            tvMarketPrice.setVisibility(product.isShowMarketPrice() ? View.VISIBLE : View.INVISIBLE);
            tvMarketPricePrefix.setVisibility(product.isShowMarketPrice() ? View.VISIBLE : View.INVISIBLE);

        }
    }

    private void showStatus(final BargainDetail detail) {
        final BargainStatus item = detail.getStatus();
        if(item != null) {
            // When the time is shown, only a positive remaining time starts the countdown; zero or
            // less leaves tvRemainTime untouched. When it is not shown, the title alone fills the
            // view.
            if(item.isShowRemainTime()) {
                if(item.getRemainTime() > 0) {
                    timeCountDownUtil.start(item.getRemainTime());
                    timeCountDownUtil.setTimeCountDownResult(new TimeCountDownResult() {
                        @Override
                        public void handleResult(String day, String hour, String minute, String second) {
                            if (!TextUtils.isEmpty(day) && !"0".equals(day)) {
                                // Days are folded into hours so the text reads
                                // hours:minutes:seconds. For example, day "1" and hour "05" give
                                // hour "29".
                                hour = String.valueOf(Integer.parseInt(day) * 24 + Integer.parseInt(hour));
                            }
                            String time = hour + ":" + minute + ":" + second + item.getTitle();
                            // tvRemainTime is set to null when the view binding is cleared, so a
                            // late tick must not touch it.
                            if (tvRemainTime != null) {
                                tvRemainTime.setText(time);
                            }
                        }

                        @Override
                        public void handleComplete() {
                            // Reloads the whole detail when the countdown ends, which re-renders
                            // the status and restarts record paging.
                            getBargainDetail();
                        }
                    });
                }
            } else {
                tvRemainTime.setText(item.getTitle());
            }
        }
    }

    private void showJoin(BargainDetail detail) {
        BargainJoin join = detail.getJoin();
        if(join != null) {
            List<BargainTitle> description = join.getTitle();
            if(description != null && description.size() > 0) {
                // Position i records whether segment i is flagged red. The array is handed to
                // segmentColors along with the black and red font colours.
                SparseBooleanArray array = new SparseBooleanArray();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < description.size(); i++) {
                    BargainTitle title = description.get(i);
                    array.append(i, title.isRed());
                    builder.append(title.getName());
                }
                String descText = builder.toString();
                if(!TextUtils.isEmpty(descText)) {
                    // indexList holds cumulative end offsets. For example, names "ab", "cde" and
                    // "f" give [2, 5, 6], so segment 1 spans [2, 5) of "abcdef".
                    List<Integer> indexList = new ArrayList<>();
                    for (int i = 0; i < array.size(); i++) {
                        String obj = description.get(i).getName();
                        int index;
                        if (i == 0) {
                            index = 0;
                        } else {
                            index = indexList.get(i - 1);
                        }
                        indexList.add(index + obj.length());
                    }
                    setDescText(tvDesc, descText, indexList, CommonUtil.segmentColors(array, mContext.getResources().getColor(R.color.base_font_black),
                            mContext.getResources().getColor(R.color.base_font_red)));
                } else {
                    // Hidden only when the titles join to an empty string. A null or empty title
                    // list leaves tvDesc as it was.
                    tvDesc.setVisibility(View.GONE);
                }
            }

            List<BargainRestAmount> rest = join.getAmount();
            if(rest != null && rest.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < rest.size(); i++) {
                    BargainRestAmount amount = rest.get(i);
                    builder.append(amount.getName());
                }
                String text = builder.toString();
                SpannableString spannableString = new SpannableString(text);
                // Only the first amount's text is shrunk to 0.75 size. For example, names "ab" and
                // "12" shrink just "ab".
                spannableString.setSpan(new RelativeSizeSpan(0.75f), 0, rest.get(0).getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvRest.setText(spannableString);
                tvRest.setVisibility(View.VISIBLE);
            } else {
                tvRest.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Segment i is coloured over [indexList[i-1], indexList[i]), or over [0, indexList[0]) when i
     * is 0. Colours cycle through the varargs by position; segmentColors gives one per segment.
     */
    private void setDescText(TextView tvDesc, String descText, List<Integer> indexList, Integer... colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder(descText);
        for (int i = 0; i < indexList.size(); i++) {
            int index;
            ForegroundColorSpan span = new ForegroundColorSpan(colors[i % colors.length]);
            if(i == 0) {
                index = indexList.get(i);
                builder.setSpan(span, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                index = indexList.get(i);
                builder.setSpan(span, indexList.get(i - 1), index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvDesc.setText(builder);
    }

    private void showButton(BargainDetail detail) {
        // Stored even when null. A detail without a button then makes buttonAction do nothing,
        // while tvAction keeps its old text.
        this.button = detail.getButton();
        if(button != null) {
            tvAction.setText(button.getWord());
        }
    }

    private void getBargainRecord() {
        if(!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        mPresenter.getBargainRecord(bargainId, pageNo);
    }

    @Override
    public void showBargainRecord(List<BargainRecord> data, boolean hasNext) {
        this.hasNext = hasNext;
        // Removed first so the footer is never added twice. It goes back only if another page
        // exists.
        recordAdapter.removeFooterView(loadMoreView);
        // The first page replaces the list and hides it when empty; later pages append to it.
        if(pageNo == 1) {
            if(data != null && data.size() > 0) {
                rvBargainRecord.setVisibility(View.VISIBLE);
                recordAdapter.setNewData(data);
            } else {
                rvBargainRecord.setVisibility(View.GONE);
            }
        } else {
            recordAdapter.addData(data);
        }
        if(hasNext) {
            recordAdapter.addFooterView(loadMoreView);
        }
    }

    /**
     * Package-private so the binding class in the same package can call it for the back, product
     * and action views.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_product:
                // product is null until a detail with a product arrives; until then
                // goProductDetail returns without navigating.
                goProductDetail(product);
                break;
            case R.id.tv_bargain_action:
                buttonAction();
                break;
            default:
                break;
        }
    }

    private void buttonAction() {
        if(button == null) {
            return;
        }
        // Any code other than the four below, including null, does nothing.
        String action = button.getCode();
        // The button code chooses the action: share, join to bargain, open the order, or go to the
        // limit page.
        if("share".equals(action)) {
            share();
        } else if("join".equals(action)) {
            bargain();
        } else if("order".equals(action)) {
            goOrderDetail();
        } else if("home".equals(action)) {
            goLimit();
        }
    }

    private void bargain() {
        if(NetWorkUtil.isNetworkAvailable(mContext)) {
            // The outcome comes back through showBargainResult. The detail is not reloaded here.
            mPresenter.bargain(bargainId);
        }
    }

    @Override
    public void showBargainResult(BargainResult result) {
        // A null result shows nothing.
        if(result == null) {
            return;
        }
        showBargainResultFragment(result);
    }

    private void showBargainResultFragment(BargainResult result) {
        // Dismisses any visible earlier result first, so only one result dialog is on screen.
        dismissBargainResultFragment();
        resultFragment = BargainResultFragment.newInstance(result);
        // Allowing state loss lets the dialog be shown even after the activity's state has been
        // saved, though it is then not restored with that state.
        resultFragment.showAllowingStateLoss(getSupportFragmentManager(), "BargainResultFragment");
    }

    private void dismissBargainResultFragment() {
        if(resultFragment != null && resultFragment.isVisible()) {
            resultFragment.dismiss();
        }
        // Cleared even when the dialog was not visible, so the field only ever refers to the
        // latest dialog.
        resultFragment = null;
    }

    private void share() {
        if(bargainShare != null) {
            // No share happens until a detail carrying share data has arrived.
            WxUtil.init(mContext).shareMiniProgramInfo(bargainShare.getUrl(), bargainShare.getTitle(), bargainShare.getImage(), bargainShare.getDesc());
        }
    }

    private void goOrderDetail() {
        if(!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        // orderId is parsed as a double and truncated to a long, so "1024.0" becomes "1024". The
        // field keeps the rewritten value.
        intent.putExtra("orderId", orderId = String.valueOf(Double.valueOf(orderId).longValue()));
        startActivity(intent);
    }

    private void goLimit() {
        if(!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        Intent intent = new Intent(mContext, TimeSquareLimitActivity.class);
        startActivity(intent);
    }

    private void goProductDetail(BargainProduct product) {
        if(product == null || !NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        Intent intent = new Intent(mContext, SyDetailActivity.class);
        intent.putExtra("productId", String.valueOf(product.getId()));
        intent.putExtra("merchantCode", product.getMerchantCode());
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bargain_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    public void showLoading() {
        // Once the content is showing, later loads leave it in place instead of switching back to
        // the loading view.
        if(!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            // Restores visibility in case the layout had been made INVISIBLE.
            if(layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if(!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String errorMessage) {
        // The message is ignored. The error view's retry reloads the detail, which also restarts
        // record paging.
        layoutProgress.showError(view -> getBargainDetail());
    }

    /**
     * Renders one helper record: portrait, name, and a multi-coloured amount line built the same
     * way as the join description.
     */
    private static class BargainRecordAdapter extends BaseQuickAdapter<BargainRecord, BaseViewHolder> {

        public BargainRecordAdapter() {
            super(R.layout.bargain_detail_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, BargainRecord item) {
            GlideImageLoader.loadImageWithPlaceHolder((RoundImageView) helper.getView(R.id.iv_portrait), item.getMemberPortrait(), R.drawable.mine_default_portrait);
            helper.setText(R.id.tv_name, item.getMemberName());

            TextView desc = helper.getView(R.id.tv_bargain_desc);
            List<BargainRecordAmount> descList = item.getBargainAmount();
            // With a null or empty amount list, the description view is not touched.
            if(descList != null && descList.size() > 0) {
                SparseBooleanArray array = new SparseBooleanArray();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < descList.size(); i++) {
                    BargainRecordAmount amount = descList.get(i);
                    array.append(i, amount.isRed());
                    builder.append(amount.getName());
                }
                String descText = builder.toString();
                if(!TextUtils.isEmpty(descText)) {
                    // Set visible explicitly because a recycled holder may have been hidden for an
                    // earlier item.
                    desc.setVisibility(View.VISIBLE);
                    List<Integer> indexList = new ArrayList<>();
                    for (int i = 0; i < array.size(); i++) {
                        String obj = descList.get(i).getName();
                        int index;
                        if (i == 0) {
                            index = 0;
                        } else {
                            index = indexList.get(i - 1);
                        }
                        indexList.add(index + obj.length());
                    }
                    // Failures while building the spans are logged, and the row keeps whatever
                    // text it already had.
                    try {
                        setDescText(desc, descText, indexList, CommonUtil.segmentColors(array, mContext.getResources().getColor(R.color.base_font_black),
                            mContext.getResources().getColor(R.color.base_font_red)));
                    } catch (Exception e) {
                        LogUtil.e("Exception", e.getMessage());
                    }
                } else {
                    desc.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Same span layout as the activity's setDescText. This static nested class has no activity
         * instance on which to call that private method.
         */
        private void setDescText(TextView tvDesc, String descText, List<Integer> indexList, Integer... colors) {
            SpannableStringBuilder builder = new SpannableStringBuilder(descText);
            for (int i = 0; i < indexList.size(); i++) {
                int index;
                ForegroundColorSpan span = new ForegroundColorSpan(colors[i % colors.length]);
                if(i == 0) {
                    index = indexList.get(i);
                    builder.setSpan(span, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    index = indexList.get(i);
                    builder.setSpan(span, indexList.get(i - 1), index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tvDesc.setText(builder);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timeCountDownUtil != null) {
            // The callback is cleared before stopping, so no tick or completion can update views
            // or start a reload after the activity is destroyed.
            timeCountDownUtil.setTimeCountDownResult(null);
            timeCountDownUtil.stop();
        }
    }
}
