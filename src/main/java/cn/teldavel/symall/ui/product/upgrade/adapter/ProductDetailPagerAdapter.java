/*
 * Feeds a list of BaseMVPFragment pages to a ViewPager through FragmentPagerAdapter, with tab
 * titles supplied separately through setTitleList and read by the same position index.
 */
package cn.teldavel.symall.ui.product.upgrade.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.teldavel.symall.core.frg.BaseMVPFragment;

import java.util.List;

public class ProductDetailPagerAdapter extends FragmentPagerAdapter {

    private List<BaseMVPFragment> fragmentList;
    private List<String> titleList;

    public ProductDetailPagerAdapter(FragmentManager fm, List<BaseMVPFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list returns null here, but getCount then reports zero, so the pager has no
        // positions to request.
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles share the fragments' positions, so titleList needs at least as many entries as
        // fragmentList or get throws; a null list gives no titles.
        return titleList == null ? null : titleList.get(position);
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }
}
