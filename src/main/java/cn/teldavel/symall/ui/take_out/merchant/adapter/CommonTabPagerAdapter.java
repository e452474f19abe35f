/*
 * Serves a fixed set of fragments and tab titles to a ViewPager through FragmentPagerAdapter. That
 * base class calls getItem only for positions whose fragment it has not yet added to the
 * FragmentManager.
 */
package cn.teldavel.symall.ui.take_out.merchant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages are the given fragments; their titles come from the list at the same index, so TabLayout
 * can build its tabs from the adapter.
 */
public class CommonTabPagerAdapter extends FragmentPagerAdapter {

    /**
     * This is set apart from both list sizes and must not exceed either, or getItem and
     * getPageTitle throw IndexOutOfBoundsException.
     */
    private int count;
    private List<String> titles;
    private List<Fragment> fragmentList;

    public CommonTabPagerAdapter(FragmentManager fm, int count, List<String> titles, List<Fragment> fragmentList) {
        super(fm);
        this.count = count;
        this.titles = titles;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
