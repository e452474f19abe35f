/*
 * Shows brand-guide categories as tabs above a pager of BrandFragment pages. At start it reads the
 * flag and tag ID extras, then asks the presenter for the list only when the network is available.
 * The presenter's callback builds the tabs and the pages from the same list. Two listeners keep
 * tabs and pages in step: selecting a tab moves the pager, and selecting a page selects the tab.
 * The flag chooses the first page shown: floor opens the first page and brand the second.
 */
package cn.teldavel.symall.ui.time_square.brand_guide;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.time_square.brand_guide.BrandGuideContract.IBrandGuideView;
import cn.teldavel.symall.ui.time_square.brand_guide.entity.BrandGuideItem;
import cn.teldavel.symall.ui.time_square.brand_guide.frg.BrandFragment;
import cn.teldavel.symall.ui.time_square.home.TimeSquareFragment;
import cn.teldavel.symall.utils.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <p>Description: 潮玩广场品牌顾问页面</p>
 */
public class TimeSquareBrandGuideActivity extends BaseActivity<BrandGuidePresenter>
   implements IBrandGuideView {

  /**
   * Intent extra key; its value is passed to every BrandFragment this screen creates.
   */
  public static final String param_tag_id = "tagId";

  /**
   * Intent extra key for the starting page; getIndex maps only flag_floor and flag_brand to a
   * page.
   */
  public static final String param_flag = "flag";
  public static final String flag_floor = "floor";
  public static final String flag_brand = "brand";

  /**
   * Built on the first list and reused afterwards, with only its fragment list replaced.
   */
  private MinePagerAdapter pagerAdapter;

  @BindView(R.id.tl_brand_guide) TabLayout tlBrandGuide;
  @BindView(R.id.vp_brand_guide) ViewPager vpBrandGuide;

  /**
   * true - 表示需要移除上次创建的fragment再重新创建
   * false - 切换到对应的fragment即可
   */
  private boolean refreshFragment;

  /**
   * 查询标识
   */
  private String flag;

  /**
   * 标签ID
   */
  private String tagId;

  /**
   * 选中的tab下标
   */
  private int selectedCategoryIndex;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_time_square_brand_guide;
  }

  @Override
  protected int getStatusBarColor() {
    return R.color.white;
  }

  @Override
  protected boolean isUseBlackFontWithStatusBar() {
    return true;
  }

  @Override
  protected BrandGuidePresenter getPresenter() {
    return new BrandGuidePresenter(mContext, this);
  }

  @Override
  protected void initDataAndEvent() {
    super.initDataAndEvent();
    flag = getIntent().getStringExtra(param_flag);
    // A missing or empty flag falls back to flag_floor, so the first page opens.
    if (TextUtils.isEmpty(flag)) {
      // 默认
      flag = flag_floor;
    }
    // 接收标签ID
    tagId = getIntent().getStringExtra(param_tag_id);
    getBrandGuideHome();
  }

  private void getBrandGuideHome() {
    // Without a network no request is sent and nothing here retries, so the screen stays without
    // tabs.
    if (NetWorkUtil.isNetworkAvailable(mContext)) {
      mPresenter.getBrandGuideHome(TimeSquareFragment.time_square_code);
    }
  }

  @Override
  public void showBrandGuideList(List<BrandGuideItem> list) {
    // A null or empty list leaves any existing tabs and pages unchanged.
    if (list != null && list.size() > 0) {
      // 设置数据
      initTabLayout(list);
      initFragment(list);
    }
  }

  private void initTabLayout(List<BrandGuideItem> list) {
    if (list != null && list.size() > 0) {
      // Existing tabs are cleared first, so a repeated call rebuilds them instead of appending.
      tlBrandGuide.removeAllTabs();
      for (int i = 0; i < list.size(); i++) {
        BrandGuideItem category = list.get(i);
        // Null entries are skipped here and in initFragment, so tab and page positions line up
        // with each other.
        if (category != null) {
          tlBrandGuide.addTab(tlBrandGuide.newTab().setCustomView(getTabItemView(category)));
        }
      }
      // TabLayout Item选中监听事件
      tlBrandGuide.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          // A tab's position is used directly as the pager index because both were built from the
          // same list in the same order.
          int index = tab.getPosition();
          vpBrandGuide.setCurrentItem(index);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
      });
    }
  }

  /**
   * 获取分类Tab的View
   */
  private View getTabItemView(BrandGuideItem item) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.brand_guide_tab_item, null);
    TextView tvTabItem = view.findViewById(R.id.tv_tab_item);
    tvTabItem.setText(item.getName());
    return view;
  }

  public void initFragment(List<BrandGuideItem> list) {
    if (list != null && list.size() > 0) {
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      List<BrandFragment> fragmentList = new ArrayList<>();
      for (int i = 0; i < list.size(); i++) {
        BrandGuideItem item = list.get(i);
        if (item != null) {
          // Each page receives its own category item together with the tag ID from the intent.
          fragmentList.add(BrandFragment.newInstance(item, tagId));
        }
      }
      vpBrandGuide.removeAllViews();
      // The first call creates the adapter. Later calls swap in the new list and remove the old
      // fragments first only when refreshFragment is true.
      if (pagerAdapter == null) {
        pagerAdapter = new MinePagerAdapter(supportFragmentManager, fragmentList);
      } else {
        pagerAdapter.setFragmentList(fragmentList, refreshFragment);
      }
      vpBrandGuide.setAdapter(pagerAdapter);
      // The offscreen limit equals the page count, so once a page is created it is kept rather
      // than rebuilt when the user moves away.
      vpBrandGuide.setOffscreenPageLimit(fragmentList.size());
      vpBrandGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
          selectedCategoryIndex = position;
          // requireNonNull throws if a selected page has no tab at the same position.
          Objects.requireNonNull(tlBrandGuide.getTabAt(position)).select();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
      });
      // 处理fragment
      if (refreshFragment) {
        refreshFragment = false;
      }
      // Example: flag "brand" gives index 1 and opens the second page; any flag other than floor
      // or brand gives -1, which is passed to setCurrentItem as is.
      selectedCategoryIndex = getIndex(flag);
      vpBrandGuide.setCurrentItem(selectedCategoryIndex);
    }
  }

  private int getIndex(String flag) {
    if (flag_floor.equals(flag)) {
      return 0;
    } else if (flag_brand.equals(flag)) {
      return 1;
    } else {
      return -1;
    }
  }

  @OnClick({
     R.id.iv_back
  })
  void onClick(View view) {
    // Only the back button is bound here; tapping it closes the screen.
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }

  /**
   * MinePagerAdapter
   */
  public static class MinePagerAdapter extends FragmentPagerAdapter {
    /**
     * The pages currently served; setFragmentList replaces the whole list.
     */
    private List<BrandFragment> mFragmentList;
    /**
     * Kept so setFragmentList can remove the old fragments in its own transaction.
     */
    private final FragmentManager fragmentManager;

    public MinePagerAdapter(FragmentManager fm, List<BrandFragment> fragmentList) {
      super(fm);
      this.fragmentManager = fm;
      this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
      // Yields null when the list is null or empty, which is also when getCount returns zero.
      Fragment fragment = null;
      if (mFragmentList != null && mFragmentList.size() > 0) {
        fragment = mFragmentList.get(position);
      }
      return fragment;
    }

    @Override
    public int getCount() {
      if (null == mFragmentList) {
        return 0;
      } else {
        return mFragmentList.size();
      }
    }

    /**
     * When refresh is set, the old fragments are removed and executePendingTransactions applies
     * the removal at once, before notifyDataSetChanged makes the pager reload. Without refresh, no
     * removal is done.
     */
    public void setFragmentList(List<BrandFragment> fragmentList, boolean refresh) {
      // 处理fragment
      if (refresh && mFragmentList != null) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : mFragmentList) {
          ft.remove(fragment);
        }
        ft.commit();
        fragmentManager.executePendingTransactions();
      }
      this.mFragmentList = fragmentList;
      notifyDataSetChanged();
    }

    /**
     * Left empty and super is not called, so a page's fragment is not detached when it leaves the
     * pager's range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // 不销毁fragment
    }
  }

  /**
   * The loading, content and error callbacks do nothing here; the presenter's load dialog is the
   * only progress feedback on this screen.
   */
  @Override
  public void showLoading() {

  }

  @Override
  public void showContent() {

  }

  @Override
  public void showError(String msg) {

  }
}
