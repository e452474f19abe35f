/*
 * Builds the integral paradise home screen. getIntegralParadiseHome asks the presenter for the
 * home data. showIntegralParadiseHome then fills the point, lottery, day-sign and task cards,
 * selects the first region, and builds one tab and one IntegralCategoryFragment per category. Each
 * category page receives the current region code, so choosing another region in the drop-down
 * popup rebuilds the page list with refreshRegion set. Tab and page listeners keep
 * selectedCategoryIndex and both widgets in step, and that index is restored after every rebuild.
 */
package cn.teldavel.symall.ui.group_member.frg.integral_paradise;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.group_member.GroupMemberActivity;
import cn.teldavel.symall.ui.group_member.day_sign_1.DaySign1Activity;
import cn.teldavel.symall.ui.group_member.exchange_record.list.ExchangeRecordListActivity;
import cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity.DaySign;
import cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity.Integral;
import cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity.IntegralCategory;
import cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity.IntegralParadiseHome;
import cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity.IntegralRegion;
import cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity.Lottery;
import cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity.Task;
import cn.teldavel.symall.ui.group_member.frg.integral_paradise.frg.IntegralCategoryFragment;
import cn.teldavel.symall.ui.group_member.frg.integral_paradise.frg.IntegralCategoryPagerAdapter;
import cn.teldavel.symall.ui.group_member.lottery.LotteryActivity;
import cn.teldavel.symall.ui.group_member.point.convert.PointConvertActivity;
import cn.teldavel.symall.ui.group_member.point.onLine.OnLinePointActivity;
import cn.teldavel.symall.ui.group_member.task.TaskCentreActivity;
import cn.teldavel.symall.utils.BitmapUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IntegralParadiseFragment extends BaseMVPFragment<IntegralParadisePresenter>
        implements IntegralParadiseContract.IntegralParadiseView {

    RoundCornerImageView ivDaySign;
    RoundCornerImageView ivLottery;
    RoundCornerImageView ivTask;

    TextView tvPointName;
    TextView tvPointCount;

    TextView tvLotteryName;
    TextView tvLotteryTitle;

    TextView tvDaySignName;
    TextView tvDaySignTitle;

    TextView tvTaskName;
    TextView tvTaskTitle;

    TabLayout tlCategory;
    ViewPager vpCategory;

    TextView tvRegion;

    ProgressLayout layoutProgress;

    /**
     * Null when the host is not a GroupMemberActivity; the back button then does nothing.
     */
    private GroupMemberActivity mActivity;

    private List<IntegralCategory> categoryList;
    private List<IntegralRegion> regionList;
    private List<IntegralCategoryFragment> fragmentList;

    private IntegralCategoryPagerAdapter pagerAdapter;

    private Drawable expandDrawable;
    private Drawable shrinkDrawable;
    private PopupWindow popupWindow;

    /**
     * Code of the current region, handed to every category fragment and used to mark the selected
     * row in the popup; it is set from the first region on load and from each popup choice.
     */
    private String regionType;
    /**
     * Survives rebuilds of the page list, so after a region change the pager reopens the same tab
     * position.
     */
    private int selectedCategoryIndex;
    /**
     * Passed to the pager adapter on a rebuild and cleared right after, so it applies only to the
     * next rebuild; a popup choice or setRefreshRegion sets it.
     */
    private boolean refreshRegion;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_paradise;
    }

    @Override
    protected IntegralParadisePresenter getPresenter() {
        return new IntegralParadisePresenter(mContext, this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getActivity() != null && getActivity() instanceof GroupMemberActivity) {
            mActivity = (GroupMemberActivity) getActivity();
        }
        expandDrawable = ContextCompat.getDrawable(mContext, R.drawable.jfsc_ddm_ico);
        // The collapsed arrow turned 180 degrees marks the open popup; showRegion and its dismiss
        // listener swap the two drawables.
        shrinkDrawable = BitmapUtil.rotate(mContext, expandDrawable, 180);
        getIntegralParadiseHome();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Offline this returns without a request. It is also the error view's retry action, and it
     * creates the presenter if none exists yet.
     */
    public void getIntegralParadiseHome() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (mPresenter == null) {
                mPresenter = getPresenter();
            }
            mPresenter.getPointParadiseHome();
        }
    }

    @Override
    public void showIntegralParadiseHome(IntegralParadiseHome integralParadiseHome) {
        // A null result is ignored, so the screen keeps whatever progress state it had.
        if (integralParadiseHome == null) {
            return;
        }
        loadSuccess();
        showIntegral(integralParadiseHome.getIntegral());
        showLottery(integralParadiseHome.getLottery());
        showDaySign(integralParadiseHome.getDaySign());
        showTask(integralParadiseHome.getTask());
        categoryList = integralParadiseHome.getQueryCategorys();
        regionList = integralParadiseHome.getQueryRegions();
        // The first region becomes the default. If the list is empty or its first entry is null,
        // regionType keeps its previous value, which is null on a first load.
        if (regionList != null && regionList.size() > 0) {
            IntegralRegion region = regionList.get(0);
            if (region != null) {
                regionType = region.getCode();
                tvRegion.setText(region.getName());
                tvRegion.setCompoundDrawablesWithIntrinsicBounds(null, null, expandDrawable, null);
            }
        }
        // Tabs and pages are built from the same list, so their positions match.
        initTabLayout(categoryList);
        initFragment(categoryList);
    }

    /**
     * Each card helper returns early on a null section and leaves that card's views unchanged;
     * images are requested only for a non-empty URL, with a placeholder.
     */
    private void showIntegral(Integral integral) {
        if (integral == null) {
            return;
        }
        tvPointName.setText(integral.getName());
        tvPointCount.setText(integral.getValue());
    }

    private void showLottery(Lottery lottery) {
        if (lottery == null) {
            return;
        }
        tvLotteryName.setText(lottery.getName());
        tvLotteryTitle.setText(lottery.getValue());
        String imageUrl = lottery.getImage();
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideImageLoader.loadImageWithPlaceHolder(ivLottery, imageUrl, R.drawable.jfly_cj_def_img);
        }
    }

    private void showDaySign(DaySign daySign) {
        if (daySign == null) {
            return;
        }
        tvDaySignName.setText(daySign.getName());
        tvDaySignTitle.setText(daySign.getValue());
        String imageUrl = daySign.getImage();
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideImageLoader.loadImageWithPlaceHolder(ivDaySign, imageUrl, R.drawable.jfly_qd_def_img);
        }
    }

    private void showTask(Task task) {
        if (task == null) {
            return;
        }
        tvTaskName.setText(task.getName());
        tvTaskTitle.setText(task.getValue());
        String imageUrl = task.getImage();
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideImageLoader.loadImageWithPlaceHolder(ivTask, imageUrl, R.drawable.jfly_cw_def_img);
        }
    }

    private void initTabLayout(List<IntegralCategory> categoryList) {
        // A null or empty list leaves the existing tabs in place.
        if (categoryList != null && categoryList.size() > 0) {
            tlCategory.removeAllTabs();
            for (int i = 0; i < categoryList.size(); i++) {
                IntegralCategory category = categoryList.get(i);
                // Null categories are skipped here and in initFragment alike, so tab i and page i
                // show the same category. For [A, null, B], both hold A then B, though B's
                // fragment gets index 2, its place in the source list.
                if (category != null) {
                    tlCategory.addTab(tlCategory.newTab().setCustomView(getTabItemView(category)));
                }
            }
            // A tab tap stores its position and moves the pager to it.
            tlCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int index = tab.getPosition();
                    selectedCategoryIndex = index;
                    vpCategory.setCurrentItem(index);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    private View getTabItemView(IntegralCategory category) {
        // Inflated with no parent, so the root's XML layout attributes are not applied and the tab
        // sizes the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.integral_paradise_category_tab_item, null);
        TextView tvTabItem = view.findViewById(R.id.tv_tab_item);
        tvTabItem.setText(category.getName());
        return view;
    }

    private void initFragment(List<IntegralCategory> categoryList) {
        FragmentManager fragmentManager = getChildFragmentManager();
        // A fresh list is made on every call; the adapter is created once and afterwards only
        // receives the new list together with refreshRegion.
        fragmentList = new ArrayList<>();
        for (int i = 0; categoryList != null && i < categoryList.size(); i++) {
            IntegralCategory category = categoryList.get(i);
            if (category != null) {
                IntegralCategoryFragment fragment = IntegralCategoryFragment.newInstance(category.getCode(), regionType, i);
                fragmentList.add(fragment);
            }
        }
        vpCategory.removeAllViews();
        if (pagerAdapter == null) {
            pagerAdapter = new IntegralCategoryPagerAdapter(fragmentManager, fragmentList);
        } else {
            pagerAdapter.setFragmentList(fragmentList, refreshRegion);
        }
        vpCategory.setAdapter(pagerAdapter);
        // Keeps every category page alive off screen; ViewPager treats a limit below 1 as 1.
        vpCategory.setOffscreenPageLimit(fragmentList.size());
        vpCategory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectedCategoryIndex = i;
                // A swipe selects the matching tab, which fires onTabSelected with the same index;
                // requireNonNull throws if no tab exists at i.
                Objects.requireNonNull(tlCategory.getTabAt(i)).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Cleared only after the adapter has received the flag.
        if (refreshRegion) {
            refreshRegion = false;
        }
        // Reopens the previously selected position, which is 0 after a first load.
        vpCategory.setCurrentItem(selectedCategoryIndex);

    }

    /**
     * Routes each clickable id on the screen; unknown ids fall through to default and are ignored.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (mActivity != null) {
                    mActivity.finish();
                }
                break;
            case R.id.tv_point_record:
                goRecord();
                break;
            case R.id.tv_convert_point:
                goConvert();
                break;
            case R.id.tv_more:
                goMineExchange();
                break;
            case R.id.fl_lottery:
                goLottery();
                break;
            case R.id.fl_day_sign:
                goDaySign();
                break;
            case R.id.fl_task:
                goTaskCentre();
                break;
            case R.id.tv_region:
                showRegion();
                break;
            default:
                break;
        }
    }

    /**
     * Like the other navigation helpers below, this starts its screen only while the network is
     * available and otherwise does nothing without a message.
     */
    private void goConvert() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, PointConvertActivity.class);
            startActivity(intent);
        }
    }

    private void goRecord() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, OnLinePointActivity.class);
            startActivity(intent);
        }
    }

    private void goLottery() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, LotteryActivity.class);
            startActivity(intent);
        }
    }

    /**
     * goDaySign and goTaskCentre build their intent from mActivity rather than mContext.
     */
    private void goDaySign() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mActivity, DaySign1Activity.class);
            startActivity(intent);
        }
    }

    private void goTaskCentre() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mActivity, TaskCentreActivity.class);
            startActivity(intent);
        }
    }

    private void goMineExchange() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, ExchangeRecordListActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Closes any popup that is still showing before building a new one; the new adapter highlights
     * the row whose code equals regionType.
     */
    private void showRegion() {
        dismissIntegralRegionPop();
        popupWindow = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.integral_region_pop, null);
        RecyclerView rvRegion = view.findViewById(R.id.rv_integral_region_pop);
        IntegralRegionAdapter adapter = new IntegralRegionAdapter(regionType);
        rvRegion.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvRegion.setAdapter(adapter);
        adapter.setNewData(regionList);
        // Picking a region closes the popup, updates the label and regionType, and rebuilds the
        // pages with refreshRegion set while keeping the selected tab position.
        adapter.setOnItemClickListener((adapter12, view1, position) -> {
            dismissIntegralRegionPop();
            IntegralRegion region = adapter.getData().get(position);
            tvRegion.setText(region.getName());
            regionType = region.getCode();
            refreshRegion = true;
            initFragment(categoryList);
        });
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The background drawable lets outside touches dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.update();
        popupWindow.showAsDropDown(tvRegion, 0, 0, Gravity.BOTTOM);
        // While the popup is open, the label shows the rotated arrow on white; the dismiss
        // listener restores the base background and the collapsed arrow.
        tvRegion.setCompoundDrawablesWithIntrinsicBounds(null, null, shrinkDrawable, null);
        tvRegion.setBackgroundColor(getResources().getColor(R.color.white));
        popupWindow.setOnDismissListener(() -> {
            tvRegion.setBackgroundColor(getResources().getColor(R.color.base_bg));
            tvRegion.setCompoundDrawablesWithIntrinsicBounds(null, null, expandDrawable, null);
        });
    }

    /**
     * popupWindow is cleared only when it was showing; otherwise the old reference stays until
     * showRegion replaces it.
     */
    private void dismissIntegralRegionPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Returns this so a caller can chain it after creating the fragment; the value applies at the
     * next initFragment.
     */
    public IntegralParadiseFragment setRefreshRegion(boolean refreshRegion) {
        this.refreshRegion = refreshRegion;
        return this;
    }

    @Override
    public void showLoading() {
        // Skipped once content is showing, so later loads do not cover the filled screen.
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
    }

    @Override
    public void showError(String msg) {
        // The error view's retry reloads the home data through getIntegralParadiseHome.
        layoutProgress.showError(v -> getIntegralParadiseHome());
    }

    /**
     * Rows for the region popup. The code is fixed when the popup is built, and a row is shown
     * selected when its code equals it.
     */
    private static class IntegralRegionAdapter extends BaseQuickAdapter<IntegralRegion, BaseViewHolder> {

        private final String code;

        public IntegralRegionAdapter(String code) {
            super(R.layout.integral_region_pop_item);
            this.code = code;
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegralRegion item) {
            TextView tvItem = helper.getView(R.id.tv_item);
            tvItem.setText(item.getName());
            tvItem.setSelected(code.equals(item.getCode()));
        }
    }
}
