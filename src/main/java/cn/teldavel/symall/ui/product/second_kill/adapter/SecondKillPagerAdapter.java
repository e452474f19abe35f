/*
 * Supplies the second-kill pager with a caller-owned list of SecondKillFragment pages and lets
 * that list be swapped. When a refresh is requested, setFragmentList removes the old fragments
 * from the FragmentManager synchronously before notifying the pager, so new pages are created
 * instead of reused.
 */
package cn.teldavel.symall.ui.product.second_kill.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import cn.teldavel.symall.ui.product.second_kill.frg.SecondKillFragment;

import java.util.List;

public class SecondKillPagerAdapter extends FragmentPagerAdapter {

    private List<SecondKillFragment> mFragmentList;
    private FragmentManager fm;

    public SecondKillPagerAdapter(FragmentManager fm, List<SecondKillFragment> fragmentList) {
        super(fm);
        this.fm = fm;
        this.mFragmentList = fragmentList;
    }

    /**
     * Has no body, so the base class does not detach fragments that page out of range, and they
     * stay attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void setFragmentList(List<SecondKillFragment> mFragmentList, boolean needRefresh) {
        if (needRefresh && this.mFragmentList != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            for (Fragment fragment : this.mFragmentList) {
                transaction.remove(fragment);
            }
            transaction.commit();
            // Runs the removal now, before notifyDataSetChanged, because FragmentPagerAdapter
            // looks up existing fragments by a position-based tag and would otherwise reattach the
            // old ones.
            fm.executePendingTransactions();
        }
        this.mFragmentList = mFragmentList;
        notifyDataSetChanged();
    }
}
