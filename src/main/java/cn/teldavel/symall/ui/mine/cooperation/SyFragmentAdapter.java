/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, with the count taken
 * straight from the list size.
 */
package cn.teldavel.symall.ui.mine.cooperation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages are the given fragments in list order.
 */
public class SyFragmentAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list itself is kept, not a copy, so its contents decide both the pages and
     * their number.
     */
    private List<Fragment> fragmentList;

    public SyFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
        super(fragmentManager);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        // The index runs from 0 to getCount() minus 1, so it always falls within the list.
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
