/*
 * Serves the message-centre pages to a ViewPager from a list passed in at construction, with
 * optional page titles set through setTitleList.
 */
package cn.teldavel.symall.ui.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.teldavel.symall.core.frg.BaseMVPFragment;

import java.util.List;

/**
 * 消息中心 Fragment Adapter
 */

public class MessagePagerAdapter extends FragmentPagerAdapter {

    private List<BaseMVPFragment> fragmentList;
    private List<String> titleList;

    public MessagePagerAdapter(FragmentManager fm, List<BaseMVPFragment> fragmentList) {
        super(fm);
        // Stores the caller's list reference, not a copy.
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null until setTitleList is called; a position past the end of the title list
        // throws.
        return titleList == null ? null : titleList.get(position);
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }
}
