/*
 * Shows the daily sign-in campaign screen: a coloured title, a four-day sign strip, an expiry tip
 * and a paged product list, with taps leading to sign-in, make-up sign-in or product detail. Home
 * data is requested in initDataAndEvent and on pull-to-refresh, and arrives in
 * showSingActivityHomeInfo. The view callbacks showContent and showError close a pending refresh
 * and, through the refreshProduct flag, reload the product list from page 1. Further pages load
 * when the scroll view reaches the bottom, guarded by hasNext and isLoadMore. Successful returns
 * from the sign screens and an "OrderSuccess" notice reload the data.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.group_member.day_sign_1.DaySign1Activity;
import cn.teldavel.symall.ui.group_member.day_sign_1.activity.entity.SignActivityInfo;
import cn.teldavel.symall.ui.group_member.day_sign_1.entity.Day;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.entity.ProductInfo;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 签到活动
 *
 */
public class SignActivity extends BaseActivity<SignPresenter> implements SignContract.ISignView {

    /**
     * Views assigned by SignActivity_ViewBinding; they are package-private so that class can set
     * and clear them, and they are null after unbind.
     */
    SmartRefreshLayout refreshLayout;
    ProgressLayout layoutProgress;
    NestedScrollView mNestedScrollView;
    TextView tvTitle;
    TextView tvSubTitle;
    TextView tvSignStatus;
    ImageView ivSignDayYesterday;
    TextView tvSignDayYesterday;
    ImageView ivSignDayToday;
    TextView tvSignDayToday;
    ImageView ivSignDayTomorrow;
    TextView tvSignDayTomorrow;
    ImageView ivSignDayEnd;
    TextView tvSignDayEnd;
    LinearLayout llTip;
    TextView tvTip;
    LinearLayout llProduct;
    RecyclerView rvProductList;

    /**
     * isRefresh is true while a pull-to-refresh is pending and is cleared by whichever callback
     * closes it first; refreshProduct asks the next showContent to reload the product list from
     * page 1.
     */
    private boolean isRefresh, refreshProduct;
    /**
     * isLoadMore blocks a second page request until showProductList returns; hasNext holds the
     * flag from the latest page response and gates scroll loading.
     */
    private boolean isLoadMore = false, hasNext;
    /**
     * One-based page index: page 1 replaces the list, higher pages append to it.
     */
    private int pageNo = 1;

    private View footerView;// 没有更多数据
    /**
     * Set only when the home response carries exactly four days, in the order yesterday, today,
     * tomorrow, end; onClick reads them later.
     */
    private SignActivityInfo.Day yesterday, today, tomorrow, endDay;// 近4天数据
    private SignActivityProductAdapter productListAdapter;// 签到活动商品列表适配器
    /**
     * Its code decides between make-up sign-in and sign-in when the status text is tapped.
     */
    private SignActivityInfo.Button button;// 签到按钮数据
    /**
     * Both request codes are handled alike in onActivityResult, which reloads the home data when
     * either returns RESULT_OK.
     */
    private static final int REQUEST_CODE_REPAIR = 1000;
    private static final int REQUEST_CODE_SIGN = 1001;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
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
    protected SignPresenter getPresenter() {
        return new SignPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        // The bound view fields must already be assigned here, since rvProductList and the others
        // are dereferenced; the first home request is sent last, after every listener is attached.
        super.initDataAndEvent(savedInstanceState);

        // Inflated once against the list's parent without attaching, so the same footer instance
        // can be removed and re-added by showProductList.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, ((ViewGroup) rvProductList.getParent()), false);
        productListAdapter = new SignActivityProductAdapter();
        rvProductList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvProductList.setAdapter(productListAdapter);

        // i1 is the new vertical scroll offset; it equals child height minus viewport height only
        // at the very bottom, e.g. content of 2000 px in an 800 px viewport triggers at offset
        // 1200. The match is exact, so a scroll that stops short of the bottom loads nothing.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, i, i1, i2, i3) -> {
            if (i1 == ((mNestedScrollView.getChildAt(0).getMeasuredHeight()) - (mNestedScrollView.getMeasuredHeight())) && hasNext
                    && !isLoadMore && NetWorkUtil.isNetworkAvailable(mContext)) {
                // Set before the request so further bottom scroll events do not request the same
                // page again; showProductList clears it.
                isLoadMore = true;
                pageNo++;
                getSignActivityProductList();
            }
        });

        // Only the button inside a row is handled here; convert registers it. When the item's
        // not-buy reason equals the fixed string also tested in convert, the button starts sign-in
        // and marks the product list for reload, otherwise it opens the product detail.
        productListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProductInfo item = productListAdapter.getItem(position);
            String notBuyReasons = item.getNotBuyReasons();
            if (view.getId() == R.id.tv_go_sign) {
                if ("\u6682\u65e0\u8d44\u683c".equals(notBuyReasons)) {
                    refreshProduct = true;
                    goSign();
                } else {
                    goProductDetail(item);
                }
            }
        });

        // A tap anywhere else on the row opens the product detail.
        productListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductInfo item = productListAdapter.getItem(position);
            goProductDetail(item);
        });

        // Pull-to-refresh reloads the home data and, through refreshProduct, page 1 of the product
        // list once showContent runs.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshProduct = true;
            isRefresh = true;
            getSignActivityHome();
        });

        getSignActivityHome();
    }

    /**
     * 获取签到活动首页数据
     */
    private void getSignActivityHome() {
        // Without a network no request is sent, so a pending pull-to-refresh is closed here as
        // failed; otherwise its spinner would keep running.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getSignActivityHome();
        } else {
            if (isRefresh) {
                isRefresh = false;
                refreshLayout.finishRefresh(false);
            }
        }
    }

    @Override
    public void showSingActivityHomeInfo(SignActivityInfo info) {
        // A pending refresh is closed as successful before the data is checked; a null info then
        // switches to the error state, whose tap retries the home request.
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
        }
        if (info == null) {
            showError("");
            return;
        }
        // 标题
        showTitle(info.getTitle());
        // 副标题
        tvSubTitle.setText(info.getSubTitle());
        // 签到信息
        button = info.getButton();
        if (button != null) {
            tvSignStatus.setText(button.getWord());
        }
        // 日期签到信息
        List<SignActivityInfo.Day> days = info.getDays();
        showDay(days);
        // 提示
        llTip.setVisibility(info.getExpireDate().isEmpty() ? View.GONE : View.VISIBLE);
        tvTip.setText(info.getExpireDate());
    }

    /**
     * 显示标题
     * @param titles 标题
     */
    private void showTitle(List<SignActivityInfo.Title> titles) {
        // Leaves the title view untouched when there are no parts.
        if (titles == null || titles.size() <= 0) {
            return;
        }

        // One entry per title part, keyed by position; the loop below takes its size as the part
        // count.
        SparseBooleanArray strPositionArray = new SparseBooleanArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < titles.size(); i++) {
            SignActivityInfo.Title title = titles.get(i);
            strPositionArray.append(i, title.isRed());
            builder.append(title.getName());
        }
        String desc = builder.toString();

        if (!TextUtils.isEmpty(desc)) {
            // Cumulative end offsets of the parts in the joined text, e.g. parts "ab", "cde", "f"
            // join to "abcdef" with offsets [2, 5, 6].
            List<Integer> strLengthList = new ArrayList<>();
            for (int i = 0; i < strPositionArray.size(); i++) {
                SignActivityInfo.Title title = titles.get(i);
                String name = title.getName();
                strLengthList.add((i == 0 ? 0 : strLengthList.get(i - 1)) + name.length());
            }
            // Black and red are passed as the two colours; setDescText cycles through them by part
            // index.
            setDescText(tvTitle, desc, strLengthList, mContext.getResources().getColor(R.color.base_font_black)
                    , mContext.getResources().getColor(R.color.base_font_red));
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Colours part i of desc from the previous end offset (0 for the first) to strLengthList[i]
     * with colors[i % colors.length]. With offsets [2, 5, 6] and colours black, red: [0,2) black,
     * [2,5) red, [5,6) black. Offsets must be ascending and within the length of desc.
     */
    private void setDescText(TextView tv, String desc, List<Integer> strLengthList, Integer... colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder(desc);
        for (int i = 0; i < strLengthList.size(); i++) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colors[i % colors.length]);
            if (i == 0) {
                builder.setSpan(colorSpan, 0, strLengthList.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(colorSpan, strLengthList.get((i - 1)), strLengthList.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(builder);
    }

    /**
     * The strip is filled only when exactly four days arrive; any other count leaves the previous
     * views and day fields as they were.
     */
    private void showDay(List<SignActivityInfo.Day> days) {
        if (days != null && days.size() > 0 && days.size() == 4) {
            yesterday = days.get(0);
            today = days.get(1);
            tomorrow = days.get(2);
            endDay = days.get(3);
            setDay(ivSignDayYesterday, tvSignDayYesterday, yesterday);
            setDay(ivSignDayToday, tvSignDayToday, today);
            setDay(ivSignDayTomorrow, tvSignDayTomorrow, tomorrow);
            setDay(ivSignDayEnd, tvSignDayEnd, endDay);
        }
    }

    /**
     * Picks the circle icon from the day's sign type: repair-pending gets the make-up icon, signed
     * and make-up-signed share the selected icon, and every other type, unknown ones included,
     * gets the default icon. The day label is set in every case.
     */
    private void setDay(ImageView iv, TextView tv, SignActivityInfo.Day day) {
        if (Day.sign_type_time_not.equals(day.getSignType())) {// 签到时间未到
            GlideImageLoader.loadCircleImage(mContext, iv, R.drawable.qd_def_ico);
        } else if (Day.sign_type_wait.equals(day.getSignType())) {// 等待签到
            GlideImageLoader.loadCircleImage(mContext, iv, R.drawable.qd_def_ico);
        } else if (Day.sign_type_repair.equals(day.getSignType())) {// 等待补签
            GlideImageLoader.loadCircleImage(mContext, iv, R.drawable.qd_bq_ico);
        } else if (Day.sign_type_signed.equals(day.getSignType())
                || Day.sign_type_has_repair.equals(day.getSignType())) {// 已签到或已补签
            GlideImageLoader.loadCircleImage(mContext, iv, R.drawable.qd_sele_ico);
        } else {// 其他
            GlideImageLoader.loadCircleImage(mContext, iv, R.drawable.qd_def_ico);
        }
        tv.setText(day.getDay());
    }

    /**
     * 获取签到活动商品列表
     */
    private void getSignActivityProductList() {
        // Without a network nothing is sent; pageNo and isLoadMore stay as the caller set them.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getSignActivityProductList(pageNo);
        }
    }

    @Override
    public void showProductList(List<ProductInfo> productList, boolean hasNext) {
        // Stored for the scroll listener. The footer is removed first and re-added only when no
        // further page exists, so the one footer instance follows the last loaded page only when
        // nothing more can be loaded.
        this.hasNext = hasNext;
        productListAdapter.removeFooterView(footerView);
        // Page 1 replaces the list, or hides the whole product section when it is null or empty;
        // later pages append.
        if (pageNo == 1) {
            if (productList != null && productList.size() > 0) {// 有商品
                llProduct.setVisibility(View.VISIBLE);
                rvProductList.setVisibility(View.VISIBLE);
                productListAdapter.setNewData(productList);
            } else {// 无商品
                llProduct.setVisibility(View.GONE);
                rvProductList.setVisibility(View.GONE);
            }
        } else {
            productListAdapter.addData(productList);
        }
        if (!hasNext) {
            productListAdapter.addFooterView(footerView);
        }
        // Releases the scroll guard so the next bottom scroll can request the following page.
        if (isLoadMore) {
            isLoadMore = false;
        }
    }

    @Override
    public void showLoading() {
        // Switches to the loading state only while the progress layout is not already showing
        // content, so a reload keeps visible content on screen.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // Runs only on the first switch to content; that switch also starts the first product-list
        // request on a new thread, and later calls skip this block.
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
            new Thread(() -> {
                try {
                    Thread.sleep(0);
                    getSignActivityProductList();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        }
        // A refresh still pending here brought no home data (a refused or empty answer).
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        // Set by pull-to-refresh, by a sign-in started from a product row and by an order-success
        // notice; resets paging and reloads page 1 once.
        if (refreshProduct) {
            pageNo = 1;
            getSignActivityProductList();
            refreshProduct = false;
        }
    }

    @Override
    public void showError(String msg) {
        // The error state's retry re-requests the home data; a pending refresh is closed as
        // failed.
        layoutProgress.showError(view -> getSignActivityHome());
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Package-private so SignActivity_ViewBinding can call it for its four click targets; it
     * switches on the clicked view's id.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:// 返回
                finish();
                break;
            case R.id.tv_sign_status:// 签到
                // The repair code opens make-up sign-in; any other code, the wait code included,
                // opens sign-in. Nothing happens before home data has set button.
                if (button != null) {
                    String code = button.getCode();
                    if (SignActivityInfo.sign_type_repair.equals(code)) {// 去补签
                        goRepair();
                    } else if (SignActivityInfo.sign_type_wait.equals(code)) {// 去签到
                        goSign();
                    } else {
                        goSign();
                    }
                }
                break;
            case R.id.ll_sign_day_yesterday:// 昨天
                // Yesterday's cell reacts only while that day is waiting for make-up sign-in.
                if (yesterday != null && SignActivityInfo.sign_type_repair.equals(yesterday.getSignType())) {
                    goRepair();
                }
                break;
            case R.id.ll_sign_day_today:// 今天
                // Today's cell reacts only while today is waiting for sign-in; tomorrow and end
                // cells have no click binding.
                if (today != null && SignActivityInfo.sign_type_wait.equals(today.getSignType())) {
                    goSign();
                }
                break;
        }
    }

    /**
     * 补签
     */
    private void goRepair() {
        // Opens the shared sign screen in make-up mode; a RESULT_OK return reloads the home data.
        Intent intent = new Intent(mContext, DaySign1Activity.class);
        intent.putExtra(DaySign1Activity.PARAM_FLAG, DaySign1Activity.PARAM_FLAG_REPAIR);
        startActivityForResult(intent, REQUEST_CODE_REPAIR);
    }

    /**
     * 签到
     */
    private void goSign() {
        // Same screen in sign-in mode, under its own request code.
        Intent intent = new Intent(mContext, DaySign1Activity.class);
        intent.putExtra(DaySign1Activity.PARAM_FLAG, DaySign1Activity.PARAM_FLAG_SIGN);
        startActivityForResult(intent, REQUEST_CODE_SIGN);
    }

    // -------------------------签到活动商品-------------------------

    /**
     * 跳转商品详情
     * @param item 商品信息
     */
    private void goProductDetail(ProductInfo item) {
        // The id is cast to int before becoming text; the warehouse comes from shared preferences,
        // and the screen is started with no result expected.
        Intent intent = new Intent(mContext, SyDetailActivity.class);
        intent.putExtra("productId", String.valueOf((int) item.getId()));
        intent.putExtra("warehouse", SharedPreferencesUtil.getString("warehouse"));
        mContext.startActivity(intent);
    }

    public void addToCart(ProductInfo item) {
        // Does nothing without a network. Always adds quantity "1" with cart type "common" and
        // blank specifics and sales account; the id goes through String.valueOf without the int
        // cast used in goProductDetail.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String merchantCode = item.getMerchantCode();
            String productId = String.valueOf(item.getId());
            String warehouse = SharedPreferencesUtil.getString("warehouse");
            mPresenter.addToCart(merchantCode, warehouse, productId, "1", "", "common", "");
        }
    }

    /**
     * 加入购物车成功
     * @param cartCount 购物车商品数量
     */
    @Override
    public void addToCartSuccess(String cartCount) {
        // Kept in the static CoreApplication.cartCount, which is shared across the app process.
        CoreApplication.cartCount = cartCount;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful returns from the two sign screens reload the home data; cancelled ones
        // change nothing. The product list reloads only if refreshProduct was set before leaving.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REPAIR:
                case REQUEST_CODE_SIGN:
                    getSignActivityHome();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void notifyAllActivity(String code) {
        super.notifyAllActivity(code);
        // An "OrderSuccess" notice reloads both the home data and, via refreshProduct, page 1 of
        // the products; other codes only reach the base class.
        if ("OrderSuccess".equals(code)) {
            refreshProduct = true;
            getSignActivityHome();
        }
    }

    /**
     * Binds each ProductInfo to sign_activity_product_item; row and button clicks go to the
     * listeners set in initDataAndEvent.
     */
    public static class SignActivityProductAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {

        public SignActivityProductAdapter() {
            super(R.layout.sign_activity_product_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductInfo item) {
            ImageView ivProduct = helper.getView(R.id.iv_product);
            TextView tvProductName = helper.getView(R.id.tv_product_name);
            TextView tvStock = helper.getView(R.id.tv_stock);
            TextView tvPrice = helper.getView(R.id.tv_price);
            TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
            TextView tvReason = helper.getView(R.id.tv_reason);
            TextView tvGoSign = helper.getView(R.id.tv_go_sign);

            GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getDefaultProductImage(), R.drawable.def_image);
            tvProductName.setText(item.getName());
            int totalStock = 0;
            // Stock arrives as text, is parsed with BigDecimal and truncated, e.g. "3.7" becomes 3
            // and "0.5" becomes 0; a non-numeric string throws NumberFormatException. Null, empty
            // or zero stock hides the stock line but keeps its space.
            String stockStr = item.getStock();
            if (stockStr != null && !stockStr.isEmpty()) {
                totalStock = new BigDecimal(stockStr).intValue();
                if (totalStock == 0) {
                    tvStock.setVisibility(View.INVISIBLE);
                } else {
                    tvStock.setVisibility(View.VISIBLE);
                    tvStock.setText("\u5269\u4f59" + totalStock + "\u4ef6,\u5148\u5230\u5148\u5f97");
                }
            } else {
                tvStock.setVisibility(View.INVISIBLE);
            }
            PriceUtil.setPrice(tvPrice, item.getPrice(), new RelativeSizeSpan(1.4f));
            PriceUtil.setPrice(tvMarketPrice, item.getMarketPrice());
            // Paint flags are set on every bind because rows are recycled; visibility then follows
            // isShowSavePrice.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 中划线
            tvMarketPrice.setVisibility(item.isShowSavePrice() ? View.VISIBLE : View.GONE);

            // Stock above zero enables the button and picks its texts by the same reason check as
            // the click listener; zero or missing stock disables it with the sold-out texts, so
            // those rows send no button taps.
            if (totalStock > 0) { // 有货
                tvGoSign.setEnabled(true);
                if ("\u6682\u65e0\u8d44\u683c".equals(item.getNotBuyReasons())) {
                    tvGoSign.setText("\u5148\u53bb\u7b7e\u5230");
                    tvReason.setText("\u5c1a\u672a\u83b7\u5f97\u5151\u6362\u8d44\u683c");
                } else {
                    tvGoSign.setText("\u7acb\u5373\u8d2d\u4e70");
                    tvReason.setText("\u6570\u91cf\u6709\u9650 \u6b32\u8d2d\u4ece\u901f");
                }
            } else {
                tvGoSign.setEnabled(false);
                tvGoSign.setText("\u5df2\u552e\u7f44");
                tvReason.setText("\u665a\u6765\u4e00\u6b65 \u770b\u770b\u5176\u4ed6");
            }
            // Registers the button for the adapter's child-click callback; without it the
            // tv_go_sign branch in initDataAndEvent never runs.
            helper.addOnClickListener(R.id.tv_go_sign);
        }
    }
}
