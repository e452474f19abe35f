/*
 * Backs a pager with a fragment list given at construction: page i is element i of the list, and
 * the page count is the list size, or zero when the list is null.
 */
package cn.teldavel.symall.ui.vote.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class VoteViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public VoteViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
        super(fragmentManager);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList != null ?fragmentList.get(i) : null;
    }

    @Override
    public int getCount() {
        return fragmentList != null ?fragmentList.size() : 0;
    }
}
