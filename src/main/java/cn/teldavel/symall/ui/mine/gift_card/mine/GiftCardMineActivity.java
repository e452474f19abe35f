/*
 * Shows the user's gift cards with one tab and one pager page per category. On start it asks the
 * presenter for the categories when the network is up; otherwise it shows the error view, whose
 * retry repeats the request. The presenter answers through showMineCategory, which rebuilds the
 * tabs and then the fragments. Tabs and pages skip the same null entries, so their positions stay
 * aligned, and two listeners keep TabLayout and ViewPager selecting each other.
 * selectedCategoryIndex and refreshFragment carry state from one reload to the next.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.gift_card.mine.entity.GiftCardMineCategory;
import cn.teldavel.symall.ui.mine.gift_card.mine.frg.GiftCardMineListFragment;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GiftCardMineActivity extends BaseActivity<GiftCardMinePresenter>
    implements GiftCardMineContract.IGiftCardMineView {

  /**
   * Last category list delivered by the presenter. initFragment reads this field instead of taking
   * a parameter, so showMineCategory must store the list before calling it.
   */
  private List<GiftCardMineCategory> mineCategoryList;

  @BindView(R.id.layout_progress)
  ProgressLayout layoutProgress;

  @BindView(R.id.tl_gift_card_mine)
  TabLayout tlGiftCardMine;

  @BindView(R.id.vp_category)
  ViewPager vpCategory;

  private MineCategoryPagerAdapter pagerAdapter;
  /**
   * Page the user last selected, starting at 0. It is reapplied at the end of initFragment so that
   * a reload keeps the same category open.
   */
  private int selectedCategoryIndex;
  /**
   * One-shot flag set through setRefreshFragment. When it is true, the next initFragment removes
   * the old fragments from the FragmentManager and then clears the flag.
   */
  private boolean refreshFragment;

  @Override
  protected GiftCardMinePresenter getPresenter() {
    return new GiftCardMinePresenter(mContext, this);
  }

  @Override
  protected void initDataAndEvent() {
    super.initDataAndEvent();

    getGiftCardMineHome();
  }

  private void getGiftCardMineHome() {

    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      mPresenter.getGiftCardMineHome();
    } else {
      showError("");
    }
  }

  @Override
  public void showMineCategory(List<GiftCardMineCategory> mineCategoryList) {

    this.mineCategoryList = mineCategoryList;

    initTabLayout(mineCategoryList);
    initFragment();
  }

  private void initTabLayout(List<GiftCardMineCategory> mineCategoryList) {

    // A null or empty list leaves the existing tabs untouched.
    if (mineCategoryList == null || mineCategoryList.size() <= 0) {
      return;
    }

    // Clears tabs from an earlier load so that a retry or refresh does not duplicate them.
    tlGiftCardMine.removeAllTabs();

    for (int i = 0; i < mineCategoryList.size(); i++) {
      GiftCardMineCategory category = mineCategoryList.get(i);
      if (category == null) {
        continue;
      }
      tlGiftCardMine.addTab(tlGiftCardMine.newTab().setCustomView(getTabItemView(category)));
    }

    tlGiftCardMine.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {

        int position = tab.getPosition();

        // Tab selection drives the pager, and the page listener below drives tab selection back.
        // Selecting an item that is already current does not fire the other side's selection
        // callback again, so the two listeners do not loop.
        vpCategory.setCurrentItem(position);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  public void initFragment() {

    if (mineCategoryList == null || mineCategoryList.size() <= 0) {
      return;
    }

    FragmentManager fragmentManager = getSupportFragmentManager();

    // Fragment i gets the raw list index i together with the category code. Null categories add no
    // page, which matches the tabs built in initTabLayout.
    List<GiftCardMineListFragment> mFragmentList = new ArrayList<>();
    for (int i = 0; i < mineCategoryList.size(); i++) {
      GiftCardMineCategory category = mineCategoryList.get(i);
      if (category == null) {
        continue;
      }

      mFragmentList.add(GiftCardMineListFragment.newInstance(category.getCode(), i));
    }

    // Drops any page views left over from an earlier adapter before the adapter is set again.
    vpCategory.removeAllViews();

    // The first load creates the adapter. Later loads swap its fragment list, and remove the old
    // fragments first only when refreshFragment is set.
    if (pagerAdapter == null) {
      pagerAdapter = new MineCategoryPagerAdapter(fragmentManager, mFragmentList);
    } else {
      pagerAdapter.setFragmentList(mFragmentList, refreshFragment);
    }

    vpCategory.setAdapter(pagerAdapter);
    // A limit equal to the page count keeps every category page alive. For example, 3 categories
    // give a limit of 3, so no page is torn down while swiping.
    vpCategory.setOffscreenPageLimit(mFragmentList.size());
    vpCategory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int position) {

        selectedCategoryIndex = position;

        TabLayout.Tab tab = tlGiftCardMine.getTabAt(position);
        // requireNonNull throws if the pager reaches a position that has no tab.
        Objects.requireNonNull(tab).select();
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });

    // The flag is reset only after setFragmentList has read it, so one refresh request removes the
    // old fragments exactly once.
    if (refreshFragment) {
      refreshFragment = false;
    }

    vpCategory.setCurrentItem(selectedCategoryIndex);
  }

  /**
   * Pager adapter over a list of prebuilt fragments. Because destroyItem does nothing, a page
   * stays attached once it has been created.
   */
  public static class MineCategoryPagerAdapter extends FragmentPagerAdapter {

    private List<GiftCardMineListFragment> mFragmentList;

    /**
     * Kept so that setFragmentList can remove the old fragments directly.
     */
    private final FragmentManager fragmentManager;

    public MineCategoryPagerAdapter(FragmentManager fm,
        List<GiftCardMineListFragment> mFragmentList) {
      super(fm);
      this.fragmentManager = fm;
      this.mFragmentList = mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {

      // When the list is empty this returns null; getCount is 0 in that case, so the pager does
      // not request an item.
      if (mFragmentList != null && mFragmentList.size() > 0) {
        return mFragmentList.get(position);
      }

      return null;
    }

    @Override
    public int getCount() {
      return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // 重写该方法，避免销毁Fragment
    }

    public void setFragmentList(List<GiftCardMineListFragment> mFragmentList, boolean isCouponUse) {

      // FragmentPagerAdapter reattaches a fragment already registered under a position's tag
      // instead of calling getItem. The old fragments are therefore removed here so that the new
      // list is actually shown, and executePendingTransactions applies the removal before
      // notifyDataSetChanged runs.
      if (isCouponUse) {

        if (this.mFragmentList != null) {

          FragmentTransaction transaction = fragmentManager.beginTransaction();
          for (Fragment fragment : this.mFragmentList) {
            transaction.remove(fragment);
          }
          transaction.commit();
          fragmentManager.executePendingTransactions();
        }
      }

      this.mFragmentList = mFragmentList;

      notifyDataSetChanged();
    }
  }

  private View getTabItemView(GiftCardMineCategory category) {

    View customView = LayoutInflater.from(mContext).inflate(R.layout.gift_card_mine_tab_item, null);

    TextView tvTabItem = customView.findViewById(R.id.tv_tab_item);
    tvTabItem.setText(category.getName());

    return customView;
  }

  void onClick(View view) {
    if (view.getId() == R.id.iv_back) {
      finish();
    }
  }

  /**
   * Returns this for chaining. The next initFragment consumes the flag.
   */
  public GiftCardMineActivity setRefreshFragment(boolean refreshFragment) {
    this.refreshFragment = refreshFragment;
    return this;
  }

  @Override
  public void showLoading() {

    // Loading is shown only while content is not displayed, so a reload keeps categories that are
    // already visible on screen. A layout that is INVISIBLE is made visible again.
    if (!layoutProgress.isContent()) {
      layoutProgress.showLoading();

      if (layoutProgress.getVisibility() == View.INVISIBLE) {
        layoutProgress.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void showContent() {

    if (!layoutProgress.isContent()) {
      layoutProgress.showContent();
    }
  }

  @Override
  public void showError(String msg) {

    // The message is not displayed. Clicking the error view retries through getGiftCardMineHome,
    // which checks the network again.
    layoutProgress.showError(v -> getGiftCardMineHome());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_gift_card_mine;
  }

  @Override
  protected int getStatusBarColor() {
    return R.color.white;
  }

  @Override
  protected boolean isUseBlackFontWithStatusBar() {
    return true;
  }
}
