/*
 * Builds a two-page favourites screen. initDataAndEvent makes the back icon finish the activity
 * and puts a goods fragment and a merchant fragment into the ViewPager through SyFragmentAdapter.
 * It then links the TabLayout to that pager and labels the tabs from TITLES.
 */
package cn.teldavel.symall.ui.mine.collection;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.collection.frg.CollectionGoodFragment;
import cn.teldavel.symall.ui.mine.collection.frg.CollectionMerchantFragment;
import cn.teldavel.symall.ui.mine.cooperation.SyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏夹：商品 / 店铺 两个标签页。Extra "type" picks the first page shown (0 goods, 1 merchants).
 */
public class CollectionActivity extends BaseActivity {

    /**
     * Titles are matched to pages by index, so this order must follow the order of fragmentList
     * below.
     */
    private static final String[] TITLES = {"商品", "店铺"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CollectionGoodFragment());
        fragmentList.add(new CollectionMerchantFragment());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new SyFragmentAdapter(getSupportFragmentManager(), fragmentList));

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // setupWithViewPager rebuilds the tabs from the adapter, which supplies no page titles, so
        // the labels have to be set after this call or they would be lost.
        tabLayout.setupWithViewPager(viewPager);
        // Assumes TITLES has no more entries than the pager has pages; getTabAt returns null past
        // the last tab.
        for (int i = 0; i < TITLES.length; i++) {
            tabLayout.getTabAt(i).setText(TITLES[i]);
        }
        // ViewPager clamps the index into range, so an extra of 5 opens page 1, and a missing
        // extra opens page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("type", 0));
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
