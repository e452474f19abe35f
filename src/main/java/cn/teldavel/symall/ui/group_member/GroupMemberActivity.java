/*
 * Hosts the member center as three pages in a ViewPager kept in step with a TabLayout. A code
 * string ("integral", "privilege" or "card") names the page to show. It is read from the launch
 * intent or a new intent, applied in onResume, and rewritten whenever a tab is selected, so
 * returning to the activity restores the last tab. Each selection also recolors the status bar for
 * that page. Success notifications from point conversion, product exchange or lottery reload the
 * integral and card pages.
 */
package cn.teldavel.symall.ui.group_member;

import cn.teldavel.symall.ui.group_member.point.convert.PointConvertActivity;
import cn.teldavel.symall.ui.group_member.lottery.LotteryActivity;
import cn.teldavel.symall.ui.group_member.exchange_product.ExchangeProductActivity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.group_member.adapter.GroupMemberViewPagerAdapter;
import cn.teldavel.symall.ui.group_member.frg.card.CardFragment;
import cn.teldavel.symall.ui.group_member.frg.integral_paradise.IntegralParadiseFragment;
import cn.teldavel.symall.ui.group_member.frg.privilege.PrivilegeFragment;
import cn.teldavel.symall.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员中心首页
 */
public class GroupMemberActivity extends BaseActivity {

    @BindView(R.id.vp_group_member)
    ViewPager vpGroupMember;
    @BindView(R.id.tl_group_member)
    TabLayout tlGroupMember;

    // tab菜单适配器
    private GroupMemberViewPagerAdapter groupMemberViewPagerAdapter;
    // tab菜单名称
    private String[] nameArray;
    // tab菜单图标
    private List<Integer> imageList;
    // 页面数据
    private IntegralParadiseFragment integralParadiseFragment;
    private PrivilegeFragment privilegeFragment;
    private CardFragment cardFragment;
    /**
     * Page key; onResume maps integral to 0, privilege to 1 and card to 2, and the default is the
     * first page.
     */
    private String code = "integral";
    /**
     * Index of the page to select; setStatusBar also writes it.
     */
    private int selectedPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // An intent without the extra keeps the current code.
        if (getIntent() != null && getIntent().hasExtra("code")) {
            code = getIntent().getStringExtra("code");
        }
        initTab();
        initFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stores the code; onResume, which follows a new intent, does the tab switch.
        if (intent != null && intent.hasExtra("code")) {
            code = intent.getStringExtra("code");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An unrecognized code leaves selectedPosition at its previous value. Example: code "card"
        // selects tab 2.
        if ("integral".equals(code)) {
            selectedPosition = 0;
        } else if ("privilege".equals(code)) {
            selectedPosition = 1;
        } else if ("card".equals(code)) {
            selectedPosition = 2;
        }
        if (tlGroupMember != null) {
            tlGroupMember.getTabAt(selectedPosition).select();
        }
        // Selecting a tab that is already selected fires onTabReselected instead of onTabSelected,
        // so the status bar is set explicitly here.
        setStatusBar(selectedPosition);
    }

    /**
     * Positions 0 and 2 set a white bar and call setLightStatusBar with true, only on API 23 (M)
     * and newer. Position 1 sets group_member_bg3 with false on every version. Other positions
     * change nothing.
     */
    private void setStatusBar(int position) {
        if(position == 0){
            selectedPosition = 0;
            // 沉浸式状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtils.setStatusBarColor(this, R.color.white);
                StatusBarUtils.setLightStatusBar(this,true,false);//暗色模式
            }
        } else if (position == 1) {
            selectedPosition = 1;
            // 沉浸式状态栏
            StatusBarUtils.setStatusBarColor(this, R.color.group_member_bg3);
            StatusBarUtils.setLightStatusBar(this, false, false);
        } else if (position == 2) {
            selectedPosition = 2;
            // 沉浸式状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtils.setStatusBarColor(this, R.color.white);
                StatusBarUtils.setLightStatusBar(this, true,false);//暗色模式
            }
        }
    }

    private void initTab() {
        // init tab name
        nameArray = getResources().getStringArray(R.array.group_member_menu_name);
        // init tab image
        TypedArray iconArray = getResources().obtainTypedArray(R.array.group_member_menu_image);
        imageList = new ArrayList<>();
        for (int i = 0; i < iconArray.length(); i++) {
            imageList.add(iconArray.getResourceId(i, 0));
        }
        // The TypedArray is recycled once the resource ids have been copied out.
        iconArray.recycle();

        for (int i = 0; i < imageList.size(); i++) {
            tlGroupMember.addTab(tlGroupMember.newTab().setCustomView(getTabItemView(i)));
        }

        // Tab selection drives the pager, the status bar and the code, so a later onResume
        // reselects the same tab.
        tlGroupMember.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                vpGroupMember.setCurrentItem(position);
                // 设置沉浸式状态栏
                setStatusBar(position);
                if(position == 0){
                    code = "integral";
                }
                if(position == 1){
                    code = "privilege";
                }
                if(position == 2){
                    code = "card";
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 自定义tab菜单
     */
    private View getTabItemView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vote_tab_item, null);
        TextView tv = view.findViewById(R.id.tv_tab_item);
        // The icon is drawn above the label at its intrinsic size.
        tv.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, imageList.get(position)), null, null);
        tv.setText(nameArray[position]);
        return tv;
    }

    /**
     * The list order fixes page indices 0, 1 and 2, which must match the tab order and the code
     * mapping.
     */
    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        integralParadiseFragment = new IntegralParadiseFragment();
        privilegeFragment = new PrivilegeFragment();
        cardFragment = new CardFragment();
        fragmentList.add(integralParadiseFragment);
        fragmentList.add(privilegeFragment);
        fragmentList.add(cardFragment);
        groupMemberViewPagerAdapter = new GroupMemberViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpGroupMember.setAdapter(groupMemberViewPagerAdapter);

        // With three pages, this limit keeps all of them alive, so switching tabs does not rebuild
        // their views.
        vpGroupMember.setOffscreenPageLimit(3);
        vpGroupMember.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping selects the matching tab, whose listener then updates the status bar and
                // code; the two listeners keep tab and page in step.
                tlGroupMember.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void notifyAllActivity(String notifyMsg) {
        super.notifyAllActivity(notifyMsg);

        // Any of the three success flags reloads the integral and card pages; a fragment that is
        // still null is skipped.
        if (PointConvertActivity.FLAG_CONVERT_SUCCESS.equals(notifyMsg) || ExchangeProductActivity.FLAG_EXCHANGE_SUCCESS.equals(notifyMsg)|| LotteryActivity.FLAG_LOTTERY_SUCCESS.equals(notifyMsg)) {
            if (integralParadiseFragment != null) {
                integralParadiseFragment.setRefreshRegion(true);
                integralParadiseFragment.getIntegralParadiseHome();
            }
            if (cardFragment != null) {
                cardFragment.getCardList();
            }
        }
    }
}
