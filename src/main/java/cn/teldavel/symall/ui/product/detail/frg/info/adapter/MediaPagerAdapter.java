/*
 * Supplies the fragments of the media pager from a replaceable list. setFragmentList swaps the
 * list and, when asked, first removes the previous fragments from the FragmentManager. Because
 * getItemPosition always reports POSITION_NONE, the notifyDataSetChanged that follows makes the
 * pager drop and recreate every page from the new list.
 */
package cn.teldavel.symall.ui.product.detail.frg.info.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import cn.teldavel.symall.core.frg.BaseMVPFragment;

import java.util.List;

public class MediaPagerAdapter extends FragmentPagerAdapter {
  private FragmentManager fm;
  private List<BaseMVPFragment> mFragmentList;

  public MediaPagerAdapter(FragmentManager fm, List<BaseMVPFragment> mFragmentList) {
    super(fm);
    this.fm = fm;
    this.mFragmentList = mFragmentList;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment fragment;
    // For a null or empty list this returns null, but getCount reports 0 in that case, so the
    // pager requests no item.
    if (mFragmentList != null && mFragmentList.size() > 0) {
      fragment = mFragmentList.get(position);
    } else {
      fragment = null;
    }
    return fragment;
  }

  @Override
  public int getCount() {
    return mFragmentList != null && mFragmentList.size() > 0 ? mFragmentList.size() : 0;
  }

  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
   super.destroyItem(container, position, object);
  }

  public void setFragmentList(List<BaseMVPFragment> list, boolean isRemoveOld) {
    if (isRemoveOld && mFragmentList != null) {
      // FragmentPagerAdapter finds added fragments again by a tag built from the pager id and
      // position. The old fragments are therefore removed, and the transaction runs at once,
      // before the new list is installed; otherwise a reused tag could bring back an old fragment.
      FragmentTransaction ft = fm.beginTransaction();
      for (Fragment f : mFragmentList) {
        ft.remove(f);
      }
      // Allows the removal to commit even after the host's state has been saved.
      ft.commitAllowingStateLoss();
      fm.executePendingTransactions();
    }
    mFragmentList = list;
    notifyDataSetChanged();
  }
}
