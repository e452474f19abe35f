/*
 * Builds the message centre screen, with two fragment pages in a ViewPager and a matching
 * TabLayout. initDataAndEvent fills fragmentList, adds a tab for each titled page, sizes the tab
 * indicator, attaches MessagePagerAdapter, and links the tabs and the pager so that either one
 * drives the other. tbMsg and vpFrg must be bound before initDataAndEvent runs, because it uses
 * both at once.
 */
package cn.teldavel.symall.ui.message;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.message.adapter.MessagePagerAdapter;
import cn.teldavel.symall.ui.message.frg.interact.InteractMsgFragment;
import cn.teldavel.symall.ui.message.frg.system.SystemMsgFragment;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */

public class MessageActivity extends BaseActivity {

    /**
     * Tab titles by page index: index 0 is systemMsgFragment and index 1 is interactMsgFragment,
     * the order in which they are added to fragmentList.
     */
    private static final String[] titleArray = {"系统消息", "互动消息"};

    /** TabLayout */
    TabLayout tbMsg;

    /** ViewPager */
    ViewPager vpFrg;

    private List<BaseMVPFragment> fragmentList;
    private SystemMsgFragment systemMsgFragment;
    private InteractMsgFragment interactMsgFragment;
    private MessagePagerAdapter messagePagerAdapter;

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);

        fragmentList = new ArrayList<>();
        // If this method runs again, the null checks keep the existing fragments, while
        // fragmentList is rebuilt every time.
        if (systemMsgFragment == null) {
            systemMsgFragment = new SystemMsgFragment();
        }
        if (interactMsgFragment == null) {
            interactMsgFragment = new InteractMsgFragment();
        }
        fragmentList.add(systemMsgFragment);
        fragmentList.add(interactMsgFragment);

        for (int i = 0; i < fragmentList.size(); i++) {
            // Only pages that have a title get a tab, so a page past the end of titleArray can be
            // swiped to but has no tab.
            if (i < titleArray.length) {
                tbMsg.addTab(tbMsg.newTab().setText(titleArray[i]));
            }
        }
        // TabLayout Indicator
        int indicatorWidth = (DeviceUtil.getScreenPixelsWidth(mContext) / 2 - DeviceUtil.dp2px(mContext, 60.0F)) / 2;
        // Half the screen width, minus 60dp, halved. Example: a 1080 px screen at density 3 gives
        // (540 - 180) / 2 = 180.
        TabLayoutUtil.reflex(tbMsg, indicatorWidth, 0);

        if (messagePagerAdapter == null) {
            messagePagerAdapter = new MessagePagerAdapter(getSupportFragmentManager(), fragmentList);
        }
        vpFrg.setAdapter(messagePagerAdapter);
        // Swiping the pager selects the matching tab, and the listener below moves the pager to a
        // tapped tab.
        vpFrg.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tbMsg));
        tbMsg.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpFrg.setCurrentItem(tab.getPosition());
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
     * Wired to iv_back by the binding class.
     */
    void onClick(View view) {
        this.finish();
    }
}
