/*
 * Hosts the parking coupon screen, with one tab and one CarCouponFragment for each coupon category
 * fetched by CarCouponHomePresenter. On start it requests the categories.
 * showCarCouponCategoryList then builds the tabs and the fragments in the same order, so tab index
 * i and fragmentList index i refer to the same category. Selecting a tab updates the tab views,
 * records that category's code in carCouponCode, and shows the matching fragment while hiding the
 * rest. Loading, content and error states are shown through layoutProgress.
 */
package cn.teldavel.symall.ui.mine.park.car_coupon;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.park.car_coupon.entity.CarCouponCategory;
import cn.teldavel.symall.ui.mine.park.car_coupon.frg.CarCouponFragment;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 停车券
 */
public class ParkCarCouponActivity extends BaseActivity<CarCouponHomePresenter> implements CarCouponHomeContract.ICarCouponHomeView {

    ProgressLayout layoutProgress;
    TabLayout tlParkCarCoupon;

    /**
     * Set on every showCarCouponCategoryList call, including null or empty lists, which leave the
     * tabs and fragments as they were.
     */
    private List<CarCouponCategory> categoryList;
    /**
     * Code of the selected category; getSelectedTabPosition maps it back to a tab index.
     */
    private String carCouponCode;

    public static final String coupon_code_unUsed = "unUsed";
    public static final String coupon_code_used = "used";
    public static final String coupon_code_expired = "expired";

    private List<CarCouponFragment> fragmentList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_park_car_coupon;
    }

    @Override
    protected CarCouponHomePresenter getPresenter() {
        return new CarCouponHomePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        StatusBarUtil.setLightMode(mContext);
        StatusBarUtil.setTransparent(mContext);
        getCarCouponHome();
    }

    /**
     * Requests only when the network is available; when offline, no loading or error state is
     * shown.
     */
    private void getCarCouponHome() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getParkCarCouponHome();
        }
    }

    /**
     * Returns the index of the category whose code equals carCouponCode, or 0 when the code is
     * empty or not found; with codes A, B and C and carCouponCode B, the result is 1.
     */
    private int getSelectedTabPosition() {
        if (TextUtils.isEmpty(carCouponCode)) return 0;

        if (categoryList != null && !categoryList.isEmpty()) {
            for (int i = 0; i < categoryList.size(); i++) {
                CarCouponCategory carCouponCategory = categoryList.get(i);
                if (carCouponCode.equals(carCouponCategory.getCode())) {
                    return i;
                }
            }
        }
        return 0;
    }

    private void setSelectedCouponCode(int position) {
        carCouponCode = categoryList.get(position).getCode();

    }

    private void setSelectedTab() {
        // Throws NullPointerException when no tab exists at that index, for example before initTab
        // has added any tabs.
        Objects.requireNonNull(tlParkCarCoupon.getTabAt(getSelectedTabPosition())).select();
    }

    private void initTab() {
        // Clears the tabs of an earlier category list before building the new ones.
        tlParkCarCoupon.removeAllTabs();

        for (int i = 0; i < categoryList.size(); i++) {
            View tabItemView = getTabItemView(i);
            // The first tab is selected automatically on add, before the listener below exists.
            ((TextView) tabItemView.findViewById(R.id.tv_tab_item)).setSelected(i == 0);
            tabItemView.findViewById(R.id.view_indicator).setSelected(i == 0);
            tlParkCarCoupon.addTab(tlParkCarCoupon.newTab().setCustomView(tabItemView));
        }

        // Five or more tabs use scrollable mode; four or fewer share the width in fixed mode.
        if (categoryList.size() > 4) {
            tlParkCarCoupon.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tlParkCarCoupon.setTabMode(TabLayout.MODE_FIXED);
        }

        tlParkCarCoupon.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();

                // Loops over the size of categoryList, so it relies on there being exactly one tab
                // per category, as built above.
                for (int i = 0; i < categoryList.size(); i++) {
                    View tabView = tlParkCarCoupon.getTabAt(i).getCustomView();
                    ((TextView) tabView.findViewById(R.id.tv_tab_item)).setSelected(i == tabPosition);
                    tabView.findViewById(R.id.view_indicator).setSelected(i == tabPosition);
                }
                // Keeps carCouponCode and the visible fragment in step with the selected tab.
                setSelectedCouponCode(tabPosition);
                showFragment(tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View getTabItemView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.park_car_coupon_tab_item, null);
        ((TextView) view.findViewById(R.id.tv_tab_item)).setText(categoryList.get(position).getName());
        return view;
    }

    @Override
    public void showLoading() {
        // Skipped once layoutProgress reports content, so a later request does not cover the
        // visible tabs with the loading view.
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
        // The message is not shown; the retry action reruns getCarCouponHome, including its
        // network check.
        layoutProgress.showError(v -> getCarCouponHome());
    }

    @Override
    public void showCarCouponCategoryList(List<CarCouponCategory> carCouponCategoryList) {
        this.categoryList = carCouponCategoryList;
        if (categoryList != null && !categoryList.isEmpty()) {
            initTab();
            initFragment();
        }
    }

    /**
     * Adds every fragment to the container in one transaction, each given its category code and
     * index, and shows only the first. CarCouponFragment loads its own list on creation only at
     * index 0; the others load when their tab is selected.
     */
    private void initFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentList = new ArrayList<>();

        for (int i = 0; i < categoryList.size(); i++) {
            CarCouponFragment carCouponFragment = CarCouponFragment.newInstance(categoryList.get(i).getCode(), i);
            fragmentList.add(carCouponFragment);
            fragmentTransaction.add(R.id.fl_car_coupon_content, carCouponFragment);
        }

        for (int i = 0; i < categoryList.size(); i++) {
            if (i == 0) {
                fragmentTransaction.show(fragmentList.get(i));
            } else {
                fragmentTransaction.hide(fragmentList.get(i));
            }
        }
        fragmentTransaction.commit();
    }

    /**
     * Does nothing before initFragment has built the list. lazyLoadEveryTime makes the shown
     * fragment reload page 1 each time its tab is selected.
     */
    private void showFragment(int position) {
        if (fragmentList != null && !fragmentList.isEmpty()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragmentList.size(); i++) {
                CarCouponFragment carCouponFragment = fragmentList.get(i);
                if (position == i) {
                    fragmentTransaction.show(carCouponFragment);
                    carCouponFragment.lazyLoadEveryTime();
                } else {
                    fragmentTransaction.hide(carCouponFragment);
                }
            }

            fragmentTransaction.commit();
        }
    }


    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    /**
     * 是否使用黑色字体作为状态栏默认字体
     */
    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    /**
     * Package-private so the view binding in this package can call it; only the back button
     * finishes the activity.
     */
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
