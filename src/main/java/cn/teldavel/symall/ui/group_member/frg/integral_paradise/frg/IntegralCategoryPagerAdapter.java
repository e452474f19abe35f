/*
 * Serves a caller-supplied list of category fragments to a ViewPager, returning the list entry for
 * each position. setFragmentList swaps in a new list, optionally removing the old fragments from
 * the FragmentManager first. destroyItem does nothing, so visited pages stay attached.
 */
package cn.teldavel.symall.ui.group_member.frg.integral_paradise.frg;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

public class IntegralCategoryPagerAdapter extends FragmentPagerAdapter {
    private List<IntegralCategoryFragment> mFragmentList;
    private FragmentManager fragmentManager;

    public IntegralCategoryPagerAdapter(FragmentManager fm, List<IntegralCategoryFragment> fragmentList) {
        super(fm);
        this.fragmentManager = fm;
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Returns null when the list is null or empty; getCount is then 0.
        if(mFragmentList != null && mFragmentList.size() > 0){
            fragment = mFragmentList.get(position);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    public void setFragmentList(List<IntegralCategoryFragment> fragmentList, boolean clearOld) {
        // FragmentPagerAdapter finds an existing fragment by a tag built from the position.
        // Without removing the old fragments, the pager would keep showing them after the swap.
        if (clearOld && mFragmentList != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : mFragmentList) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
            // Runs the removal now so it is finished before notifyDataSetChanged makes the pager
            // instantiate pages again.
            fragmentManager.executePendingTransactions();
        }
        mFragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept alive; fragments are only removed in setFragmentList
    }
}
