/*
 * Pages a ViewPager through a list of MineCouponFragment, one page per position, in the same shape
 * as the coupon-center pager.
 */
package cn.teldavel.symall.ui.home.ticket.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.teldavel.symall.ui.home.ticket.mine.frg.MineCouponFragment;

import java.util.List;

/**
 * 我的优惠券的分页: 每个状态一页
 */
public class MineCouponCategoryPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied; call notifyDataSetChanged after changing the list so the
     * pager picks it up.
     */
    private List<MineCouponFragment> mFragmentList;

    public MineCouponCategoryPagerAdapter(FragmentManager fm, List<MineCouponFragment> data) {
        super(fm);
        this.mFragmentList = data;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list means zero pages; getItem has no null or range check.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
