/*
 * Pages a ViewPager through a list of CenterCouponFragment, one page per position, using the list
 * handed to the constructor.
 */
package cn.teldavel.symall.ui.home.ticket.center.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.teldavel.symall.ui.home.ticket.center.frg.CenterCouponFragment;

import java.util.List;

/**
 * 领券中心的分页: 每个优惠券分类一页
 */
public class CenterCouponCategoryPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied; after changing the caller's list the pager needs
     * notifyDataSetChanged to notice.
     */
    private List<CenterCouponFragment> mFragmentList;

    public CenterCouponCategoryPagerAdapter(FragmentManager fm, List<CenterCouponFragment> data) {
        super(fm);
        this.mFragmentList = data;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages; getItem still needs a non-null list and a position inside
        // it.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
