/*
 * Supplies a pager with a fixed list of fragments, where position n shows the nth fragment and the
 * page count is the list size. A null list gives zero pages.
 */
package cn.teldavel.symall.ui.group_member.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 团员个人中心 viewpager 适配器
 */

public class GroupMemberViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public GroupMemberViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null only when the list is null, and then getCount reports zero pages.
        if (fragmentList != null) {
            return fragmentList.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (fragmentList != null) {
            return fragmentList.size();
        }
        return 0;
    }
}
