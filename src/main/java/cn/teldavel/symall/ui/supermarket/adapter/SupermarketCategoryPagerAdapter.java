/*
 * Serves a replaceable list of SupermarketCategoryFragment pages to a ViewPager.
 */
package cn.teldavel.symall.ui.supermarket.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import cn.teldavel.symall.ui.supermarket.frg.SupermarketCategoryFragment;

import java.util.List;

public class SupermarketCategoryPagerAdapter extends FragmentPagerAdapter {

    private List<SupermarketCategoryFragment> mFragmentList;
    private FragmentManager fragmentManager;

    public SupermarketCategoryPagerAdapter(FragmentManager fm, List<SupermarketCategoryFragment> data) {
        super(fm);
        // Kept so that setFragmentList can open its own removal transaction.
        this.fragmentManager = fm;
        this.mFragmentList = data;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for an empty list. getCount reports 0 in that case, so the pager requests
        // no items.
        return mFragmentList != null && mFragmentList.size() > 0 ? mFragmentList.get(position) : null;
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    public void setFragmentList(List<SupermarketCategoryFragment> newFragments) {
        if (mFragmentList != null) {
            // FragmentPagerAdapter reattaches any fragment it finds in the manager under its
            // position tag, so the old pages must be removed first. executePendingTransactions
            // finishes that removal before the pager refreshes.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : mFragmentList) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        this.mFragmentList = newFragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every current page as gone. notifyDataSetChanged then rebuilds all
        // pages from the new list.
        return PagerAdapter.POSITION_NONE;
    }

}
