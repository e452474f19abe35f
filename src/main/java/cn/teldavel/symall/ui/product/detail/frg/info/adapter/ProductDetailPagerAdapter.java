/*
 * Pager adapter backed by a replaceable fragment list. An unset list reports zero pages, and
 * getItem returns the list entry at the pager's position.
 */
package cn.teldavel.symall.ui.product.detail.frg.info.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the product detail (商品/详情/评价). The list may be set after the adapter is attached,
 * so setting it refreshes the pager.
 */
public class ProductDetailPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public ProductDetailPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The pager requests only positions below getCount, so a null list gives zero pages and is
        // never indexed.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }
}
