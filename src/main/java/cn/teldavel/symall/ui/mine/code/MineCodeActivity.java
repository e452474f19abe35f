/*
 * Shows a screen with two tabs, a member code page and a pay code page, and opens on the tab
 * chosen by the "flag" intent extra. The TabLayout and the ViewPager keep each other in step.
 * Choosing a tab moves the pager and sets the title and extra controls through showTypeView, and
 * swiping the pager chooses the matching tab. textViewSparseArray holds each tab's label so that
 * the chosen one can be marked selected. Clicks on bound views close the screen, open a coupon
 * dialog or start the scanner. Public methods show or swap the pay card and set the coupon badge.
 */
package cn.teldavel.symall.ui.mine.code;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.scan.CaptureActivity;
import cn.teldavel.symall.ui.mine.code.frg.coupon.MineCodeCouponFragment;
import cn.teldavel.symall.ui.mine.code.frg.member_code.MemberCodeFragment;
import cn.teldavel.symall.ui.mine.code.frg.pay_code.PayCodeFragment;
import cn.teldavel.symall.ui.mine.wallet.pay_code.entity.PayCode;
import cn.teldavel.symall.ui.mine.wallet.pay_code.frg.PayCodeCardFragment;
import cn.teldavel.symall.utils.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MineCodeActivity extends BaseActivity {

    /**
     * These view fields are filled by MineCodeActivity_ViewBinding, and that binding sets them
     * back to null on unbind.
     */
    TextView tvTitle;
    TabLayout tlCode;
    ViewPager vpCode;
    LinearLayout llMerchantPayCode;
    FrameLayout flMineCoupon;
    TextView tvCouponCount;
    public static final String PARAM_FLAG = "flag";
    public static final String FLAG_MEMBER_CODE = "memberCode";
    public static final String FLAG_PAY_CODE = "payCode";

    private String flag;
    /**
     * Holds 0 for the member code tab and 1 for the pay code tab. It is kept in step by
     * showTypeView.
     */
    private int tabSelectedPosition;
    /**
     * Maps each tab position to its label TextView. It is filled while tabs are built, so keys run
     * from 0 without gaps.
     */
    private SparseArray<TextView> textViewSparseArray;
    private MemberCodeFragment memberCodeFragment;
    private PayCodeFragment payCodeFragment;
    private MineCodeCouponFragment couponFragment;
    private PayCodeCardFragment payCodeCardFragment;
    private PayCode payCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_code;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // If the extra is missing or unknown, no branch below matches and the position keeps its
        // default 0, so the member code tab opens.
        flag = getIntent().getStringExtra(PARAM_FLAG);
        if ("".equals(flag)) {
            tabSelectedPosition = 0;
        } else if (FLAG_MEMBER_CODE.equals(flag)) {
            tabSelectedPosition = 0;
        } else if (FLAG_PAY_CODE.equals(flag)) {
            tabSelectedPosition = 1;
        }
        // Sets the title and extra controls now, because selecting tab 0 below does not reach
        // onTabSelected.
        showTypeView(tabSelectedPosition);
        List<String> data = new ArrayList<>();
        data.add("会员码");
        data.add("付款码");
        initTabLayout(data);
        initFragment();
        //设置默认的条目
        Objects.requireNonNull(tlCode.getTabAt(tabSelectedPosition)).select();
        // The label highlight is set directly, because tab 0's selection never passes through
        // onTabSelected. This needs initTabLayout to have filled the array first.
        textViewSparseArray.get(tabSelectedPosition).setSelected(true);
    }

    /**
     * 初始化条目
     */
    private void initTabLayout(List<String> list) {
        tlCode.removeAllTabs();
        textViewSparseArray = new SparseArray<>();
        for (int i = 0; i < list.size(); i++) {
            final String data = list.get(i);
            if (data != null) {
                tlCode.addTab(tlCode.newTab().setCustomView(getTabItemView(data, i)));
            }
        }
        // Clears any selected state on every label before the listener takes over highlighting.
        clearTextViewSparseArray();
        tlCode.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//选中
                int position = tab.getPosition();
                // Unmarks all labels, then marks only the chosen one, so exactly one tab looks
                // selected.
                clearTextViewSparseArray();
                textViewSparseArray.get(position).setSelected(true);
                // Keeps the pager on the chosen page. When the pager itself caused the selection,
                // the item is already current.
                vpCode.setCurrentItem(position);
                switch (position) {
                    case 0:
                        tvTitle.setText("会员码");
                        break;
                    case 1:
                        tvTitle.setText("付款码");
                        break;
                }
                showTypeView(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//未选中

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {//再次选中

            }
        });
        // Casts the TabLayout's first child, the LinearLayout that holds the tab views, so that
        // dividers in the hint color are drawn between the tabs.
        LinearLayout layout = (LinearLayout) tlCode.getChildAt(0);
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        layout.setDividerDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.base_font_hint)));
    }

    /**
     * 获取每个条目的内容
     */
    private View getTabItemView(String data, int position) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.member_code_tab_item, null);
        TextView tabItem = itemView.findViewById(R.id.tv_tab_item);
        tabItem.setText(data);
        // Records the label under its position, which the selection code later reads with
        // get(position).
        textViewSparseArray.put(position, tabItem);
        return itemView;
    }

    private void clearTextViewSparseArray() {
        if (null != textViewSparseArray && textViewSparseArray.size() > 0) {
            for (int i = 0; i < textViewSparseArray.size(); i++) {
                // Reads by index as a key, which is valid only because keys are the positions 0 to
                // size minus 1.
                textViewSparseArray.get(i).setSelected(false);
            }
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<BaseMVPFragment> data = new ArrayList<>();
        memberCodeFragment = new MemberCodeFragment();
        payCodeFragment = new PayCodeFragment();
        data.add(memberCodeFragment);
        data.add(payCodeFragment);
        // The pages are the two fragments in order: member code at 0 and pay code at 1. This order
        // must match the tab order.
        vpCode.removeAllViews();
        CodePagerAdapter pagerAdapter = new CodePagerAdapter(fragmentManager, data);
        vpCode.setAdapter(pagerAdapter);
        // With the limit equal to the page count (2), both pages stay loaded, so switching tabs
        // never recreates them.
        vpCode.setOffscreenPageLimit(data.size());
        vpCode.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping selects the matching tab, so the title, label highlight and extra
                // controls update the same way a tab tap does.
                Objects.requireNonNull(tlCode.getTabAt(position)).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 显示对应的视图
     */
    private void showTypeView(int tabSelectedPosition) {
        // Stores the position even when it is neither 0 nor 1. In that case the views are left
        // unchanged.
        this.tabSelectedPosition = tabSelectedPosition;
        switch (tabSelectedPosition) {
            case 0:
                llMerchantPayCode.setVisibility(View.GONE);
                flMineCoupon.setVisibility(View.VISIBLE);
                tvTitle.setText("会员码");
                break;
            case 1:
                llMerchantPayCode.setVisibility(View.VISIBLE);
                flMineCoupon.setVisibility(View.GONE);
                tvTitle.setText("付款码");
                break;
        }
    }

    /**
     * Receives clicks from the listeners set up in MineCodeActivity_ViewBinding, told apart by
     * view id.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_mine_coupon:
                showCouponFragment();
                break;
            case R.id.ll_merchant_pay_code:
                goCapture();
                break;
        }
    }

    /**
     * 扫一扫
     */
    private void goCapture() {
        // When no network is available, the tap does nothing and the scanner is not opened.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, CaptureActivity.class);
            startActivity(intent);
        }
    }

    //显示优惠券
    private void showCouponFragment() {
        // Dismissing clears couponFragment, so a new dialog is built on every call and at most one
        // is shown.
        dismissCouponFragment();
        if (couponFragment == null) {
            couponFragment = new MineCodeCouponFragment();
        }
        couponFragment.showAllowingStateLoss(getSupportFragmentManager(), "MineCodeActivity");
    }

    private void dismissCouponFragment() {
        if (couponFragment != null) {
            couponFragment.dismiss();
            couponFragment = null;
        }
    }

    //显示卡片信息
    public void showCardFragment() {
        dismissCardFragment();
        if (payCodeFragment != null) {
            // Takes the card currently shown on the pay code page. If that page is null, the last
            // stored payCode is passed on instead.
            payCode = payCodeFragment.getCurrentPayCode();
        }
        payCodeCardFragment = PayCodeCardFragment.newInstance(payCode);
        payCodeCardFragment.showAllowingStateLoss(getSupportFragmentManager(), "MineCodeActivity");
    }

    private void dismissCardFragment() {
        if (payCodeCardFragment != null) {
            payCodeCardFragment.dismiss();
            payCodeCardFragment = null;
        }
    }

    //更换卡片
    public void changeCard(PayCode payCode) {
        // Closes the card dialog, hands the chosen card to the pay code page, and then calls its
        // getPayCode.
        dismissCardFragment();
        if (payCodeFragment != null) {
            payCodeFragment.setSelectedPayCode(payCode);
            payCodeFragment.getPayCode();
        }
    }

    public void setCouponCount(String count) {
        // Hides the badge when count is null or empty, and shows it otherwise.
        tvCouponCount.setVisibility(TextUtils.isEmpty(count) ? View.GONE : View.VISIBLE);
        tvCouponCount.setText(count);
    }

    /**
     * Serves a fixed list of fragment instances by position, so getItem returns the same object
     * each time.
     */
    public static class CodePagerAdapter extends FragmentPagerAdapter {

        private List<BaseMVPFragment> mFragmentList;

        public CodePagerAdapter(FragmentManager fm, List<BaseMVPFragment> fragments) {
            super(fm);
            this.mFragmentList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }


        /**
         * Leaving this empty means pages are never removed when they leave the screen.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //不销毁页面
        }

    }
}
