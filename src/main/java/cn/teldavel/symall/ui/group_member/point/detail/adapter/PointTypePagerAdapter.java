/*
 * Pages a ViewPager through a caller-supplied list of fragments, one page per list position.
 */
package cn.teldavel.symall.ui.group_member.point.detail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.teldavel.symall.core.frg.BaseMVPFragment;

import java.util.List;

/**
 * 积分明细的分页: 每种积分一页
 */
public class PointTypePagerAdapter extends FragmentPagerAdapter {

    /**
     * The constructor's list is kept by reference, not copied, so later changes to it change what
     * the pager sees.
     */
    private List<BaseMVPFragment> mFragmentList;

    public PointTypePagerAdapter(FragmentManager fm, List<BaseMVPFragment> data) {
        super(fm);
        this.mFragmentList = data;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of a crash; getItem still assumes a non-null list
        // and a position below this count.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
