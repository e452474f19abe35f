/*
 * Runs the daily check-in screen: a seven-column week strip or month calendar of check-in days,
 * the points and streak text, the repair-card count, and a paged grid of recommended products.
 * User actions call DaySignPresenter, which answers through the IDaySignView callbacks here
 * (showDaySignInfo, showDaySignMonth, showCounterSign, showProductList and the rest), and those
 * callbacks refresh the views. Repairing a missed day chains several presenter calls with a
 * rewarded video ad. The chosen day is held in counterSignDay and the earned card in
 * counterSignCard until the server confirms each step. A button pins the MemberPointAppWidget to
 * the home screen, and a successful check-in broadcasts an update action within this app's
 * package.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1;

import cn.teldavel.symall.ui.group_member.lottery.LotteryActivity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.app_widget.MemberPointAppWidget;
import cn.teldavel.symall.ui.group_member.GroupMemberActivity;
import cn.teldavel.symall.ui.group_member.day_sign_1.activity.SignActivity;
import cn.teldavel.symall.ui.group_member.day_sign_1.entity.Day;
import cn.teldavel.symall.ui.group_member.day_sign_1.entity.DaySignContent;
import cn.teldavel.symall.ui.group_member.day_sign_1.entity.DaySignInfo;
import cn.teldavel.symall.ui.group_member.day_sign_1.entity.DaySignMonth;
import cn.teldavel.symall.ui.group_member.day_sign_1.entity.DaySignResult;
import cn.teldavel.symall.ui.group_member.day_sign_1.frg.counter_sign.DaySignCounterFragment;
import cn.teldavel.symall.ui.group_member.day_sign_1.frg.sign_rule.DaySignRuleFragment;
import cn.teldavel.symall.ui.group_member.day_sign_1.frg.sign_success.DaySignSuccessFragment;
import cn.teldavel.symall.ui.group_member.point.onLine.OnLinePointActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.index.entity.FestivalInfo;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.entity.ProductInfo;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.StatusBarUtils;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The activity is both the presenter's view and the listener for its own rewarded video ad, so ad
 * callbacks drive the repair-card flow directly without a separate listener object.
 */
public class DaySign1Activity extends BaseActivity<DaySignPresenter> implements DaySignContract.IDaySignView, RewardVideoADListener {
    private static final String TAG = DaySign1Activity.class.getSimpleName();

    /**
     * Static, and assigned in initDataAndEvent before any use; it is read only when pinning the
     * widget, to check the stored isWidgetExist flag.
     */
    private static SharedPreferencesUtil mSharedPreferencesUtil;

    private static final String posID = "YOUR_POS_ID";//激励视频广告位ID
    /**
     * daySignDateStatus always holds one of these two values; setDaySignDateStatus shows the week
     * strip for open and the month calendar for shrink.
     */
    public static final String day_sign_date_status_open = "open";//展开日期
    public static final String day_sign_date_status_shrink = "shrink";//收起日期
    /**
     * Format of yyyyMM, the month key passed to the presenter when a calendar month is loaded.
     */
    public static final String pattern = "yyyyMM";

    /**
     * Intent extra saying how the screen was opened; the starting calendar mode, the first month
     * load in showContent and the behaviour of backUp all depend on it, and a missing extra
     * matches none of the three values.
     */
    public static final String PARAM_FLAG = "paramFlag";
    public static final String PARAM_FLAG_SIGN = "sign";
    public static final String PARAM_FLAG_REPAIR = "repair";
    public static final String PARAM_FLAG_WIDGET = "widget";

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.rv_month)
    RecyclerView rvMonth;
    @BindView(R.id.ll_day_sign_week)
    LinearLayout llDaySignWeek;
    @BindView(R.id.ll_day_sign_month)
    LinearLayout llDaySignMonth;
    @BindView(R.id.tv_continue_day)
    TextView tvContinueDay;
    @BindView(R.id.tv_point_name)
    TextView tvPointName;
    @BindView(R.id.tv_point_count)
    TextView tvPointCount;
    @BindView(R.id.tv_immediately_sign)
    TextView tvImmediatelySign;
    @BindView(R.id.tv_next_day)
    TextView tvNextDay;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    @BindView(R.id.tv_counter_sign_count)
    TextView tvCounterSignCount;
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.rv_week)
    RecyclerView rvWeek;
    @BindView(R.id.rv_day_sign)
    RecyclerView rvDaySign;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.ll_plug_in)
    LinearLayout llPlugin;

    /**
     * True from the end of initDataAndEvent until showContent first runs in repair mode, so the
     * current month is fetched only on that first content display.
     */
    private boolean isFirst;
    //签到结果页面
    private DaySignSuccessFragment daySignSuccessFragment;

    //签到规则页面
    private DaySignRuleFragment ruleFragment;

    //补签时激励视频广告展示页面
    private DaySignCounterFragment counterFragment;

    private DaySignAdapter adapter;
    private DaySignMonth daySignMonth;
    private DaySignAdapter monthAdapter;

    /**
     * Starts as open (week strip), is switched to shrink for repair entry, and is toggled by the
     * ll_open and ll_shrink buttons.
     */
    private String daySignDateStatus = day_sign_date_status_open;
    /**
     * Month currently requested for the calendar: the current month at start and on ll_open,
     * otherwise the lastMonth or nextMonth value the server sent with the previous month.
     */
    private String yyyyMM;
    /**
     * Set after a check-in or a repair succeeds; backUp reads it to return RESULT_OK to a caller
     * that opened this screen with the sign or repair flag.
     */
    private boolean hasSigned = false;

    //补签日期
    private String counterSignDay;
    //补签卡
    private String counterSignCard;
    //打开该页面类型
    private String paramFlag;
    /**
     * Last home info received; showRuleFragment reads its rule and does nothing while this is
     * still null.
     */
    private DaySignInfo daySignInfo;

    //商品推荐
    private ProductListAdapter productListAdapter;
    /**
     * Guards the product load in showDaySignInfo; while it is false, each home info refresh
     * restarts the product list at page 1.
     */
    private boolean isInitProductList = false;
    /**
     * Flag from the last product page; the scroll listener requests another page only while it is
     * true.
     */
    private boolean hasNext;

    /**
     * Two-space separator appended after each name when the streak, next-day and repair texts are
     * built; setDescText widens later colour spans by its length.
     */
    private final String spanStr = "  ";
    private RewardVideoAD mRewardVideoAD;
    /**
     * Product page number, 1-based; initProductList resets it to 1, the scroll listener increments
     * it, and showProductList replaces the list only when it is 1 and appends otherwise.
     */
    private int pageNo = 1;
    private boolean isLoadMore;
    private boolean mIsLoadSuccess;

    /**
     * Created only on the pre-O branch of showPluginDesktopFragment; onActivityResult and
     * completeAddAppWidget use it and appWidgetManager, so that branch must run before their
     * results arrive.
     */
    private AppWidgetHost mAppWidgetHost = null;    //存放AppWidget的容器，即AppWidget的管理者
    private AppWidgetManager appWidgetManager = null;
    /**
     * Request codes for onActivityResult: the first covers the widget picker, the second covers
     * the configure step or its direct completion.
     */
    private static final int MY_REQUEST_APPWIDGET = 1;
    private static final int MY_CREATE_APPWIDGET = 2;
    private static final int HOST_ID = 1024;

    /**
     * Set by onReward; onVideoComplete sends the repair card itself only when no reward callback
     * has set this first.
     */
    private boolean isReward = false;


    @Override
    protected DaySignPresenter getPresenter() {
        return new DaySignPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);

        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();

        // getStringExtra gives null when the extra is absent, and every later check uses
        // constant.equals(paramFlag), so a null flag just matches nothing.
        paramFlag = getIntent().getStringExtra(PARAM_FLAG);

        // Repair entry opens straight into the month calendar instead of the week strip.
        if (PARAM_FLAG_REPAIR.equals(paramFlag)) {
            daySignDateStatus = day_sign_date_status_shrink;
        }

        adapter = new DaySignAdapter();
        // Seven columns so each row of Day items lines up under the seven weekday labels in
        // rvWeek.
        rvDaySign.setLayoutManager(new GridLayoutManager(mContext, 7));
        rvDaySign.setAdapter(adapter);

        // Tapping a repair-type day stores its full date and asks the presenter whether a repair
        // card is available; tapping a waiting day checks in; any other sign type does nothing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Day day = adapter.getItem(position);
            if (day == null) return;
            String signType = day.getSignType();
            /***
             * 如果点击的是补签，检查补签卡个数
             */
            if (Day.sign_type_repair.equals(signType)) {
                counterSignDay = day.getFullDay();

                checkCounterSign();
            } else if (Day.sign_type_wait.equals(signType)) {
                sign();
            }
        });

        // Labels run Monday to Sunday and fill one seven-column row, matching the column order of
        // both day grids.
        DaySignWeekAdapter weekAdapter = new DaySignWeekAdapter();
        List<String> dayNames = new ArrayList<>();
        dayNames.add("周一");
        dayNames.add("周二");
        dayNames.add("周三");
        dayNames.add("周四");
        dayNames.add("周五");
        dayNames.add("周六");
        dayNames.add("周日");
        rvWeek.setLayoutManager(new GridLayoutManager(mContext, 7));
        rvWeek.setAdapter(weekAdapter);
        weekAdapter.setNewData(dayNames);

        rvMonth.setLayoutManager(new GridLayoutManager(mContext, 7));
        monthAdapter = new DaySignAdapter();
        rvMonth.setAdapter(monthAdapter);

        // Same click rules as the week strip, so repairs and check-ins also work from the month
        // calendar.
        monthAdapter.setOnItemClickListener((adapter1, view, position) -> {
            Day day = monthAdapter.getItem(position);
            if (day == null) return;
            String signType = day.getSignType();
            /***
             * 如果点击的是补签，检查补签卡个数
             */
            if (Day.sign_type_repair.equals(signType)) {
                counterSignDay = day.getFullDay();

                checkCounterSign();
            } else if (Day.sign_type_wait.equals(signType)) {
                sign();
            }
        });


        // The next-month arrow starts GONE; showDaySignMonth shows it only once the server reports
        // a next month.
        yyyyMM = DateUtil.getCurrentTime(pattern);
        ivNext.setVisibility(View.GONE);

        productListAdapter = new ProductListAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rvProductList.setLayoutManager(layoutManager);
        rvProductList.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
        rvProductList.setAdapter(productListAdapter);
        // Add-to-cart taps come from the child click id registered in ProductListAdapter.convert;
        // they reach the presenter only when the user is logged in, and other child ids are
        // ignored.
        productListAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            ProductInfo productInfo = productListAdapter.getItem(position);
            if (productInfo == null) return;
            switch (view.getId()) {
                case R.id.iv_add_to_cart:
                    if (CoreApplication.isLogin(mContext)) {
                        addToCart(productInfo.getMerchantCode(), String.valueOf(productInfo.getId()));
                    }
                    break;
                default:
                    break;
            }
        });
        productListAdapter.setOnItemClickListener((adapter1, view, position) -> {
            ProductInfo productInfo = productListAdapter.getItem(position);
            if (productInfo == null) return;
            goProductDetail(productInfo);
        });

        // Loads the next page when scrolled exactly to the bottom, where the scroll range is the
        // content child's measured height minus the viewport's: with content 3000 px and viewport
        // 1800 px it fires at scrollY 1200, and only while hasNext is true.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY == (mNestedScrollView.getChildAt(0).getMeasuredHeight() - mNestedScrollView.getMeasuredHeight()) && hasNext) {
                isLoadMore = true;
                pageNo += 1;
                getProductList();
            }

            // The back-to-top button appears once the page is scrolled more than 720 pixels and
            // hides again at or above that point.
            if (scrollY <= 720) {
                ivToTop.setVisibility(View.GONE);
            } else {
                ivToTop.setVisibility(View.VISIBLE);
            }
        });

        // The pin-widget entry is shown only on Android O and later, the versions where
        // AppWidgetManager.requestPinAppWidget exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            llPlugin.setVisibility(View.VISIBLE);
        } else {
            llPlugin.setVisibility(View.GONE);
        }

        // isFirst is set before the first home info request so that showContent can load the
        // repair-mode month exactly once.
        isFirst = true;
        setDaySignDateStatus();
        getDaySignHomeInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The transparent colour is applied only from Android M up; setLightStatusBar runs on
        // every version, on each resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarColor(this, R.color.transparent);
        }

        StatusBarUtils.setLightStatusBar(this, false, true);
    }

    private void setDaySignDateStatus() {
        // The week strip is visible only for open and the month container only for shrink, so
        // exactly one shows for the two defined values.
        llDaySignWeek.setVisibility(day_sign_date_status_open.equals(daySignDateStatus) ? View.VISIBLE : View.GONE);
        llDaySignMonth.setVisibility(!day_sign_date_status_shrink.equals(daySignDateStatus) ? View.GONE : View.VISIBLE);
    }

    private void getDaySignHomeInfo() {
        // Like every network-backed request here, it silently does nothing when no network is
        // available; no message is shown.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getDaySignHomeInfo();
        }
    }

    @Override
    public void showDaySignInfo(DaySignInfo daySignInfo) {
        // A null result puts the progress layout into its error state, whose retry reloads home
        // info.
        if (daySignInfo == null) {
            showError("");
            return;
        }

        this.daySignInfo = daySignInfo;
        // Once the server reports today as signed, the check-in button is disabled and its label
        // switches to the signed text.
        tvImmediatelySign.setEnabled(!daySignInfo.isSignIn());
        String immedatelySignStr = daySignInfo.isSignIn() ? "已签到" : "立即签到";
        tvImmediatelySign.setText(immedatelySignStr);
        showDaySignContent(daySignInfo.getContent());
        // The week strip's days come from home info; the month grid is filled separately by
        // showDaySignMonth.
        adapter.setNewData(daySignInfo.getDays());

        showRepairSignCount(daySignInfo.getRepairSignCount());

        if (!isInitProductList) {
            initProductList();
        }
    }

    /**
     * 银子和今日连续签到天数
     */
    private void showDaySignContent(DaySignContent content) {
        // A null content leaves all three texts as they were; each part below also skips itself
        // when null.
        if (content == null) return;
        showIntegral(content.getIntegral());
        showTodaySign(content.getTodaySign());
        showTomorrowSign(content.getTomorrowSign());
    }

    private void showIntegral(DaySignContent.Integral integral) {
        if (integral == null) return;
        tvPointName.setText(integral.getName());
        tvPointCount.setText(integral.getValue());
    }

    /**
     * Joins the names with spanStr and colours the segments alternately. For names "AB" and "CDE"
     * the text is "AB  CDE  " with end indices [2, 5]; setDescText colours 0–2 black and 2–7 red,
     * which covers the two spaces and "CDE".
     */
    private void showTodaySign(List<DaySignContent.TodaySign> todaySigns) {
        if (todaySigns == null || todaySigns.size() <= 0) return;

        SparseBooleanArray booleanArray = new SparseBooleanArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < todaySigns.size(); i++) {
            DaySignContent.TodaySign ts = todaySigns.get(i);
            booleanArray.append(i, ts.isRed());
            sb.append(ts.getName());
            sb.append(spanStr);

        }
        String s = sb.toString();
        if (TextUtils.isEmpty(s)) {
            tvContinueDay.setVisibility(View.GONE);
            return;
        }
        List<Integer> endIndexList = new ArrayList<>();
        // End indices are cumulative name lengths without the separators; setDescText adds the
        // separator length back for every segment after the first.
        for (int i = 0; i < booleanArray.size(); i++) {
            int stardIndex = i == 0 ? 0 : endIndexList.get(i - 1);
            DaySignContent.TodaySign ts = todaySigns.get(i);
            String name = ts.getName();
            int length = name.length();
            endIndexList.add(stardIndex + length);
        }
        // Colour follows position, not isRed: the first, third and other odd-numbered segments get
        // black, the others red.
        setDescText(tvContinueDay, s, endIndexList, mContext.getResources().getColor(R.color.base_font_black), mContext.getResources().getColor(R.color.base_font_red));
        tvContinueDay.setVisibility(View.VISIBLE);
    }

    /**
     * Same joining and colouring as showTodaySign, with the hint colour in place of black for
     * alternate segments.
     */
    private void showTomorrowSign(List<DaySignContent.TomorrowSign> tomorrowSigns) {
        if (tomorrowSigns == null || tomorrowSigns.size() <= 0) return;

        SparseBooleanArray booleanArray = new SparseBooleanArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tomorrowSigns.size(); i++) {
            DaySignContent.TomorrowSign ts = tomorrowSigns.get(i);
            booleanArray.append(i, ts.isRed());
            sb.append(ts.getName());
            sb.append(spanStr);

        }
        String s = sb.toString();
        if (TextUtils.isEmpty(s)) {
            tvNextDay.setVisibility(View.GONE);
            return;
        }
        List<Integer> endIndexList = new ArrayList<>();
        for (int i = 0; i < booleanArray.size(); i++) {
            int stardIndex = i == 0 ? 0 : endIndexList.get(i - 1);
            DaySignContent.TomorrowSign ts = tomorrowSigns.get(i);
            String name = ts.getName();
            int length = name.length();
            endIndexList.add(stardIndex + length);
        }
        setDescText(tvNextDay, s, endIndexList, mContext.getResources().getColor(R.color.base_font_hint), mContext.getResources().getColor(R.color.base_font_red));
        tvNextDay.setVisibility(View.VISIBLE);

    }

    /**
     * Same joining and colouring as showTodaySign, applied to the repair-card count line; an empty
     * text hides the line with INVISIBLE, so its space in the layout stays reserved.
     */
    private void showRepairSignCount(List<DaySignInfo.RepairSignCount> repairSignCounts) {
        if (repairSignCounts == null || repairSignCounts.size() <= 0) return;

        SparseBooleanArray booleanArray = new SparseBooleanArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < repairSignCounts.size(); i++) {
            DaySignInfo.RepairSignCount ts = repairSignCounts.get(i);
            booleanArray.append(i, ts.isRed());
            sb.append(ts.getName());
            sb.append(spanStr);

        }
        String s = sb.toString();
        if (TextUtils.isEmpty(s)) {
            tvCounterSignCount.setVisibility(View.INVISIBLE);
            return;
        }
        List<Integer> endIndexList = new ArrayList<>();
        for (int i = 0; i < booleanArray.size(); i++) {
            int stardIndex = i == 0 ? 0 : endIndexList.get(i - 1);
            DaySignInfo.RepairSignCount ts = repairSignCounts.get(i);
            String name = ts.getName();
            int length = name.length();
            endIndexList.add(stardIndex + length);
        }
        setDescText(tvCounterSignCount, s, endIndexList, mContext.getResources().getColor(R.color.base_font_black), mContext.getResources().getColor(R.color.base_font_red));
        tvCounterSignCount.setVisibility(View.VISIBLE);
    }


    /**
     * Each segment gets colors[i % colors.length]; segment 0 spans from 0 to its end index, and
     * each later segment spans from the previous end index to its own end index plus the separator
     * length.
     */
    private void setDescText(TextView view, String contentText, List<Integer> endIndexList, Integer... colors) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contentText);
        for (int i = 0; i < endIndexList.size(); i++) {
            // With two colours, even indices take the first colour and odd indices the second.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colors[i % (colors.length)]);
            if (i == 0) {
                spannableStringBuilder.setSpan(colorSpan, 0, endIndexList.get(i), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int stardIndex = endIndexList.get(i - 1);
                int space = 0;
                // Texts built by the show methods always contain spanStr, so space is 2 for them.
                if (contentText.contains(spanStr)) {
                    space = spanStr.length();
                }
                spannableStringBuilder.setSpan(colorSpan, stardIndex, endIndexList.get(i) + space, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        view.setText(spannableStringBuilder);
    }

    /**
     * Loads the calendar for whatever yyyyMM holds; callers set yyyyMM first.
     */
    private void getSignMonth() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getSignMonth(yyyyMM);
        }
    }

    /**
     * Resets yyyyMM to today's month before loading; only the first repair-mode showContent calls
     * it.
     */
    private void getCurrentMonth() {
        yyyyMM = DateUtil.getCurrentTime(pattern);
        getSignMonth();
    }

    @Override
    public void showDaySignMonth(DaySignMonth daySignMonth) {
        // A null month leaves the previous calendar on screen.
        if (daySignMonth == null) return;

        this.daySignMonth = daySignMonth;
        monthAdapter.setNewData(daySignMonth.getDays());
        tvYearMonth.setText(daySignMonth.getCurrentMonthName());
        // Arrows are hidden with INVISIBLE when the server sends an empty month key, so they keep
        // their space and the title stays put.
        ivNext.setVisibility(TextUtils.isEmpty(daySignMonth.getNextMonth()) ? View.INVISIBLE : View.VISIBLE);
        ivLast.setVisibility(TextUtils.isEmpty(daySignMonth.getLastMonth()) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * First step of a repair: the presenter answers in showCounterSign with whether a repair card
     * is available.
     */
    private void checkCounterSign() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.checkCounterSign();
        }
    }

    @Override
    public void showCounterSign(boolean hasCounterSign) {
        // With a card the stored day is repaired at once; without one the counter dialog is shown.
        if (hasCounterSign) {
            counterSign(counterSignDay);
        } else {
            showCounterSignFragment();
        }
    }

    private void counterSign(String day) {
        // An empty day is ignored; counterSignSuccess clears the day, so a later ad close does not
        // repeat a finished repair.
        if (TextUtils.isEmpty(day)) return;

        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.counterSign(day);
        }
    }

    @Override
    public void counterSignSuccess() {
        // Clears the day first, then reloads home info and the month so both grids show the
        // repaired day.
        counterSignDay = null;
        getDaySignHomeInfo();
        getSignMonth();
        hasSigned = true;
    }

    private void showCounterSignFragment() {
        // Any visible earlier dialog is closed first, so only one counter dialog is shown at a
        // time.
        dismissCounterFragment();
        counterFragment = new DaySignCounterFragment();
        counterFragment.showAllowingStateLoss(getSupportFragmentManager(), DaySign1Activity.class.getSimpleName());
    }

    private void dismissCounterFragment() {
        // Only a visible instance is dismissed and cleared; a dialog that is not visible stays and
        // is simply replaced in the field by the next one.
        if (counterFragment != null && counterFragment.isVisible()) {
            counterFragment.dismiss();
            counterFragment = null;
        }
    }

    /**
     * Asks the presenter for a repair card; the reply arrives in showCounterSignCard, which starts
     * loading the rewarded ad.
     */
    public void getCounterSignCard() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCounterSignCard();
        }
    }

    @Override
    public void showCounterSignCard(String counterSignCard) {
        // The card is held until sendCounterSignCardSuccess clears it after the server accepts it.
        this.counterSignCard = counterSignCard;

        initLoadAd();
    }

    private void sendCounterSignCard() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // An empty card stops the send, which also blocks a second send once the first has
            // succeeded.
            if (TextUtils.isEmpty(counterSignCard)) return;

            mPresenter.sendCounterSignCard(counterSignCard);
        }
    }

    @Override
    public void sendCounterSignCardSuccess() {
        counterSignCard = null;
    }

    /**
     * 初始化商品介绍
     */
    private void initProductList() {
        // Restarts at page 1, so showProductList replaces the whole list instead of appending.
        pageNo = 1;
        getProductList();
    }

    private void getProductList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getProductList(pageNo);
        }
    }

    @Override
    public void showProductList(List<ProductInfo> products, boolean hasNext) {
        this.hasNext = hasNext;
        // On page 1 an empty or null result hides the product grid entirely.
        if (pageNo == 1) {//第一页
            if (products != null && products.size() > 0) {
                rvProductList.setVisibility(View.VISIBLE);
                productListAdapter.setNewData(products);
            } else {
                rvProductList.setVisibility(View.GONE);
            }
        } else {
            // Later pages are appended after the existing items.
            productListAdapter.addData(products);
        }
        if (isLoadMore) {
            isLoadMore = false;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_rule, R.id.tv_point_mall,
            R.id.ll_point, R.id.tv_immediately_sign, R.id.iv_go_sign_activity,
            R.id.ll_open, R.id.iv_last,
            R.id.iv_next, R.id.ll_shrink, R.id.tv_do_task,
            R.id.iv_to_top, R.id.ll_plug_in})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                backUp();
                break;
            case R.id.tv_rule:
                showRuleFragment();
                break;
            case R.id.tv_point_mall:
                goPointMall();
                break;
            case R.id.ll_point:
                goPoint();
                break;
            case R.id.tv_immediately_sign:
                sign();
                break;
            // Opening the calendar switches to the month view and always reloads the current
            // month, whatever month was last viewed.
            case R.id.ll_open:
                daySignDateStatus = day_sign_date_status_shrink;
                setDaySignDateStatus();
                yyyyMM = DateUtil.getCurrentTime(pattern);
                getSignMonth();
                break;
            case R.id.ll_shrink:
                daySignDateStatus = day_sign_date_status_open;
                setDaySignDateStatus();
                break;
            case R.id.iv_last:
                // Paging uses the server's last/next month keys and does nothing until a first
                // month has loaded.
                if (daySignMonth == null) break;
                yyyyMM = daySignMonth.getLastMonth();
                getSignMonth();
                break;
            case R.id.iv_next:
                if (daySignMonth == null) break;
                yyyyMM = daySignMonth.getNextMonth();
                getSignMonth();
                break;
            case R.id.tv_do_task:
                getCounterSignCard();
                break;
            case R.id.iv_go_sign_activity:
                if (CoreApplication.isLogin(mContext)) {
                    startActivity(new Intent(mContext, SignActivity.class));
                }
                break;
            case R.id.iv_to_top:
                mNestedScrollView.smoothScrollTo(0, 0);
                break;
            case R.id.ll_plug_in:
                showPluginDesktopFragment();
                break;
            default:
                break;
        }
    }


    private void backUp() {
        // Widget entry returns to the index screen's first tab, reusing an existing index instance
        // via CLEAR_TOP and SINGLE_TOP instead of stacking a new one.
        if (PARAM_FLAG_WIDGET.equals(paramFlag)) {
            Intent intent = new Intent(mContext, IndexActivity.class);
            intent.putExtra("index", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (PARAM_FLAG_REPAIR.equals(paramFlag) || PARAM_FLAG_SIGN.equals(paramFlag)) {
            // Callers that opened the screen to sign or repair get RESULT_OK only if a check-in or
            // repair succeeded here.
            if (hasSigned) {
                setResult(RESULT_OK);
            }
        }
        finish();
    }

    private void goPoint() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, OnLinePointActivity.class));
        }
    }

    /**
     * The result comes back in showDaySignResult.
     */
    private void sign() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {

            mPresenter.daySign();
        }
    }

    @Override
    public void showDaySignResult(DaySignResult daySignResult) {
        // Refreshes home info and the month, closes any earlier success dialog, notifies the app,
        // then shows a new dialog for this result.
        getDaySignHomeInfo();
        getSignMonth();
        dismissSuccessFragment();
        sendDaySignSuccessBroadcast();
        daySignSuccessFragment = DaySignSuccessFragment.newInstance(daySignResult);
        daySignSuccessFragment.showAllowingStateLoss(getSupportFragmentManager(), "DaySignSuccessFragment");

        hasSigned = true;
    }

    private void sendDaySignSuccessBroadcast() {
        // The update action is limited to this app's package by setPackage, so only this app's
        // receivers get it.
        Intent intent = new Intent();
        intent.setAction("android.appwidget.action.APPWIDGET_APP_UPDATE");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private void dismissSuccessFragment() {
        // As with the other dialogs, only a visible instance is dismissed and cleared.
        if (daySignSuccessFragment != null && daySignSuccessFragment.isVisible()) {
            daySignSuccessFragment.dismiss();
            daySignSuccessFragment = null;
        }
    }

    private void goPointMall() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, GroupMemberActivity.class));
        }
    }

    private void showRuleFragment() {
        // Needs the rule from loaded home info, so it does nothing before the first successful
        // load.
        if (daySignInfo == null) return;
        dismissRuleFragment();
        ruleFragment = DaySignRuleFragment.newInstance(daySignInfo.getRule());
        ruleFragment.showAllowingStateLoss(getSupportFragmentManager(), DaySign1Activity.class.getSimpleName());
    }

    private void dismissRuleFragment() {
        if (ruleFragment != null && ruleFragment.isVisible()) {
            ruleFragment.dismiss();
            ruleFragment = null;
        }
    }

    private void showPluginDesktopFragment() {
        // A stored isWidgetExist value of true shows a toast and stops; it defaults to false when
        // nothing is stored.
        boolean isWidgetExist = mSharedPreferencesUtil.getBoolean("isWidgetExist", false);
        if (isWidgetExist) {
            MyUtil.showToast("小组件已存在桌面,请勿重复添加!");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager mAppWidgetManager = null;
            mAppWidgetManager = getSystemService(AppWidgetManager.class);
            ComponentName myProvider = new ComponentName(mContext, MemberPointAppWidget.class);
            Bundle bundle = new Bundle();
            bundle.putString("ggg", "ggg");

            // On launchers that don't support pinning, nothing happens and no message is shown.
            if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent pinnedWidgetCallbackIntent = new Intent(mContext, MemberPointAppWidget.class);
                // The broadcast PendingIntent targets MemberPointAppWidget and is sent by the
                // system once the user confirms the pin.
                PendingIntent callback = PendingIntent.getBroadcast(mContext, 0, pinnedWidgetCallbackIntent, 0);
                mAppWidgetManager.requestPinAppWidget(myProvider, bundle, callback);
            }
        } else {
            // Before O the widget id is allocated from a host that is listening, then the system
            // picker is opened; onActivityResult continues from its result.
            mAppWidgetHost = new AppWidgetHost(mContext, HOST_ID);
            mAppWidgetHost.startListening();
            appWidgetManager = AppWidgetManager.getInstance(mContext);

            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);

            int appWidgetId = mAppWidgetHost.allocateAppWidgetId();
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

            startActivityForResult(intent, MY_REQUEST_APPWIDGET);
        }
    }

    private void goProductDetail(ProductInfo productInfo) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, SyDetailActivity.class);
            // The detail screen receives the product id as a string together with the merchant
            // code.
            intent.putExtra("productId", String.valueOf(productInfo.getId()));
            intent.putExtra("merchantCode", productInfo.getMerchantCode());
            mContext.startActivity(intent);
        }
    }

    public void addToCart(String merchantCode, String productId) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Passes the member id from CoreApplication and fixed values for the remaining
            // presenter arguments.
            mPresenter.addToCart(merchantCode, CoreApplication.getMid(), productId, "1", "", "common", "");
        }
    }

    @Override
    public void addToCartSuccess(String cartCount) {
        // Stores the returned count in the app-wide field, where other screens can read it.
        CoreApplication.cartCount = cartCount;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_sign1;
    }

    @Override
    public void showLoading() {
        // Switches to the loading state only when content is not already showing, so refreshes
        // after the first load don't blank the page.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }

        // Repair entry needs the month calendar filled, so the first content display loads the
        // current month once.
        if (isFirst && PARAM_FLAG_REPAIR.equals(paramFlag)) {
            getCurrentMonth();
            isFirst = false;
        }
    }

    @Override
    public void showError(String error) {
        // The message is not shown; the error layout offers a retry that reloads home info.
        layoutProgress.showError(v -> getDaySignHomeInfo());
    }

    // -----------------------------------
    // ************* 激励视频广告 ***********
    // -----------------------------------

    private void initLoadAd() {
        // A new ad object is built for each request, and the load flag is reset before loadAD;
        // onADLoad shows the ad once it has loaded.
        mRewardVideoAD = new RewardVideoAD(DaySign1Activity.this, posID, this, false);
        mIsLoadSuccess = false;
        mRewardVideoAD.loadAD();
    }

    @Override
    public void onADLoad() {
        mIsLoadSuccess = true;
        // Shows the ad only when isAdValid confirms the loaded ad object is still valid.
        if (isAdValid(true, mRewardVideoAD != null && mRewardVideoAD.isValid(), true)) {
            mRewardVideoAD.showAD();
        }
    }

    @Override
    public void onVideoCached() {
        LogUtil.e(TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        LogUtil.e(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        LogUtil.e(TAG, "onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // Sending the card on reward makes it available before the ad is closed.
        isReward = true;
        sendCounterSignCard();
    }

    @Override
    public void onADClick() {
        LogUtil.e(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        // Sends the card on completion only if no reward callback came first; a card already
        // accepted is blocked by the empty check in sendCounterSignCard.
        if (!isReward) {
            sendCounterSignCard();
        }
    }

    @Override
    public void onADClose() {
        LogUtil.e(TAG, "onADClose");
        // Closing the ad retries the repair for the stored day, whether or not a reward was
        // received.
        counterSign(counterSignDay);

    }

    @Override
    public void onError(AdError adError) {
        LogUtil.e(TAG, adError.getErrorMsg());
        MyUtil.showToast("加载广告失败,请稍后再试!");
    }

    /**
     * Returns isValid unchanged. It shows the load message when loading failed; otherwise it shows
     * the validity message when showToast is false or the ad is invalid. With onADLoad's arguments
     * (true, valid, true), a toast appears only for an invalid ad.
     */
    public static boolean isAdValid(boolean loadSuccess, boolean isValid, boolean showToast) {
        if (!loadSuccess) {
            MyUtil.showToast("请加载广告成功后再进行校验 ！ ");
        } else if (!showToast || !isValid) {
            MyUtil.showToast("广告" + (isValid ? "有效" : "无效"));
        }
        return isValid;
    }

    /**
     * 跳转添加桌面小部件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or configure step ends the flow without adding a widget.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case MY_REQUEST_APPWIDGET:
                LogUtil.e(TAG, "MY_REQUEST_APPWIDGET intent info is -----> " + data);

                // The picker returns the allocated id; INVALID_APPWIDGET_ID is the default when
                // none is present.
                int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                LogUtil.e(TAG, "MY_REQUEST_APPWIDGET : appWidgetId is ----> " + appWidgetId);

                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    AppWidgetProviderInfo appWidget = appWidgetManager.getAppWidgetInfo(appWidgetId);

                    // A provider with a configure activity must finish that step first, and its
                    // result comes back under MY_CREATE_APPWIDGET.
                    if (appWidget.configure != null) {
                        LogUtil.e(TAG, "The AppWidgetProviderInfo configure info -----> " + appWidget.configure);

                        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
                        intent.setComponent(appWidget.configure);
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                        startActivityForResult(intent, MY_CREATE_APPWIDGET);
                    } else {
                        // Without a configure activity the result is fed straight back in as a
                        // successful create, so completeAddAppWidget gets the picker's data.
                        onActivityResult(MY_CREATE_APPWIDGET, RESULT_OK, data);
                    }
                }
                break;

            case MY_CREATE_APPWIDGET:
                completeAddAppWidget(data);//完成添加小部件
                break;

            default:
                break;
        }
    }

    private void completeAddAppWidget(Intent data) {
        Bundle extras = data.getExtras();
        // A missing id becomes -1, which shows an error toast and stops.
        int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        LogUtil.e(TAG, "completeAddAppWidget : appWidgetId is ----> " + appWidgetId);

        if (appWidgetId == -1) {
            MyUtil.showToast("添加窗口小部件有误");
            return;
        }

        AppWidgetProviderInfo appWidget = appWidgetManager.getAppWidgetInfo(appWidgetId);
        // Builds a host view for the widget, with layout params taken from the provider's minimum
        // width and height.
        AppWidgetHostView appView = mAppWidgetHost.createView(mContext, appWidgetId, appWidget);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                appWidget.minWidth, appWidget.minHeight);
    }

    @Override
    public void notifyAllActivity(String msg) {
        super.notifyAllActivity(msg);
        // A lottery-success message reloads home info so the points and sign state on this screen
        // match.
        if (LotteryActivity.FLAG_LOTTERY_SUCCESS.equals(msg)) {
            getDaySignHomeInfo();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through backUp so the widget and result handling run, and is then
        // passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backUp();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Binds recommended products: image, not-buyable overlay with its reason, name, current price,
     * struck-through market price and an add-to-cart button.
     */
    public static class ProductListAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {

        private final FestivalInfo festivalInfo;

        public ProductListAdapter() {
            super(R.layout.day_sign_product_list_item);

            // The festival info is read from shared preferences once, at construction, so later
            // changes to it are not seen by this adapter.
            festivalInfo = (FestivalInfo) SharedPreferencesUtil.getObjectFromShare(mContext, "festivalInfo");
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductInfo item) {
            RoundCornerImageView riv = helper.getView(R.id.riv_product);
            LinearLayout notBuyLayout = helper.getView(R.id.ll_not_buy);
            TextView notBuyTv = helper.getView(R.id.tv_not_buy);
            ImageView addToCartView = helper.getView(R.id.iv_add_to_cart);

            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvPrice = helper.getView(R.id.tv_price);
            TextView tvMarketPrice = helper.getView(R.id.tv_market_price);

            GlideImageLoader.loadImageWithPlaceHolder(riv, item.getDefaultProductImage(), R.drawable.def_image);

            // Products that can't be bought show the overlay; the reason text is hidden when
            // empty.
            if (item.isBuy()) {
                notBuyLayout.setVisibility(View.GONE);
            } else {
                notBuyLayout.setVisibility(View.VISIBLE);
                String notBuyReasons = item.getNotBuyReasons();
                notBuyTv.setText(notBuyReasons);
                notBuyTv.setVisibility(TextUtils.isEmpty(notBuyReasons) ? View.GONE : View.VISIBLE);
            }
            // The cart button is disabled for products that can't be added, so such taps don't
            // reach the child click listener.
            addToCartView.setEnabled(item.isCanAddCart());

            tvName.setText(item.getName());

            ImageView ivFestival = helper.getView(R.id.iv_festival);
            if (null != festivalInfo && festivalInfo.isEnabled()) {
                ivFestival.setVisibility(View.GONE);
                GlideImageLoader.loadImageWithPlaceHolder(ivFestival, festivalInfo.getListImage(), R.drawable.def_image);
            } else {
                ivFestival.setVisibility(View.GONE);
            }

            // The current price is drawn 1.5 times larger; the market price keeps its normal size.
            PriceUtil.setPrice(tvPrice, item.getPrice(), new RelativeSizeSpan(1.5f));
            PriceUtil.setPrice(tvMarketPrice, item.getMarketPrice(), new RelativeSizeSpan(1.0f));
            // Strike-through marks the market price as the old price; it is shown only when the
            // product allows showing the saving.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvMarketPrice.setVisibility(item.isShowSavePrice() ? View.VISIBLE : View.GONE);

            // Registers the cart button so its taps reach the activity's child click listener.
            helper.addOnClickListener(R.id.iv_add_to_cart);
        }
    }

    /**
     * Shows one weekday label per cell in the seven-column week header.
     */
    public static class DaySignWeekAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public DaySignWeekAdapter() {
            super(R.layout.day_sign_week_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_day_sign_week, item);
        }
    }

    /**
     * Used by both the week strip and the month calendar; each Day shows its number and an icon
     * chosen by its sign type.
     */
    public static class DaySignAdapter extends BaseQuickAdapter<Day, BaseViewHolder> {

        public DaySignAdapter() {
            super(R.layout.day_sign_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, Day item) {
            ImageView ivSignDay = helper.getView(R.id.iv_sign_day);
            TextView tvRepair = helper.getView(R.id.tv_repair);
            // The repair label is reset to GONE on every bind because recycled rows may still show
            // it from an earlier item.
            tvRepair.setVisibility(View.GONE);

            // Not-yet, waiting and unknown types share the default icon, repair days get the
            // repair icon, and signed days get the selected icon.
            if (Day.sign_type_time_not.equals(item.getSignType())) {
                GlideImageLoader.loadCircleImage(mContext, ivSignDay, R.drawable.qd_def_ico);

            } else if (Day.sign_type_wait.equals(item.getSignType())) {
                GlideImageLoader.loadCircleImage(mContext, ivSignDay, R.drawable.qd_def_ico);

            } else if (Day.sign_type_repair.equals(item.getSignType())) {
                GlideImageLoader.loadCircleImage(mContext, ivSignDay, R.drawable.qd_bq_ico);

            } else if (Day.sign_type_signed.equals(item.getSignType())) {
                GlideImageLoader.loadCircleImage(mContext, ivSignDay, R.drawable.qd_sele_ico);

            } else if (Day.sign_type_has_repair.equals(item.getSignType())) {
                // Days repaired earlier use the signed icon and also show the repair label.
                GlideImageLoader.loadCircleImage(mContext, ivSignDay, R.drawable.qd_sele_ico);


                tvRepair.setVisibility(View.VISIBLE);
            } else {
                GlideImageLoader.loadCircleImage(mContext, ivSignDay, R.drawable.qd_def_ico);

            }
            helper.setText(R.id.tv_sign_day, item.getDay());
        }
    }
}
