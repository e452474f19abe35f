/*
 * Hosts the merchant page's three tabs (products, reviews, merchant info) as a tab strip linked to
 * a pager, inside a frame that PagerViewBehavior moves up and down. The constructor only inflates
 * the layout, so initFragment must run before initData or getFragmentList give anything useful.
 * initData then hands merchant data out to the three fragments. When the product page is selected,
 * it reads the static PagerViewBehavior.isTop flag to decide whether the product list may pull to
 * refresh. setTabWidth narrows each tab's underline to its title text by reaching into TabLayout's
 * private fields after layout.
 */
package cn.teldavel.symall.ui.take_out.merchant.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.ui.take_out.merchant.adapter.CommonTabPagerAdapter;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantHomeInfo;
import cn.teldavel.symall.ui.take_out.merchant.frg.comment.CommentFragment;
import cn.teldavel.symall.ui.take_out.merchant.frg.info.InfoFragment;
import cn.teldavel.symall.ui.take_out.merchant.frg.product.ProductFragment;
import cn.teldavel.symall.utils.DeviceUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * class：MerchantPagerView
 * describe：商户详情商品、评价、商家
 */
public class MerchantPagerView extends FrameLayout {

    /**
     * Public because PagerViewBehavior reads it directly to switch horizontal paging on and off
     * during vertical drags.
     */
    public MerchantViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * The length of this array sets the adapter's page count, the offscreen limit and the tab
     * count, so it must match the three fragments added in initFragment.
     */
    private String[] subTitle = new String[] {"商品", "评价", "商家"};      //子标题
    private List<Fragment> fragmentList;
    private CommonTabPagerAdapter commonTabPagerAdapter;

    private ProductFragment productFragment;
    private CommentFragment commentFragment;
    private InfoFragment infoFragment;

    private PagerSelectedListener pagerSelectedListener;

    public MerchantPagerView(Context context) {
        this(context, null);
    }

    public MerchantPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MerchantPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * 向PagerView添加子View
     */
    private void initView(Context context) {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied; addView gives it FrameLayout's default match_parent size instead.
        LinearLayout pagerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.merchant_pager_view, null);

        tabLayout = pagerView.findViewById(R.id.tabLayout);
        viewPager = pagerView.findViewById(R.id.vp_merchant);

        addView(pagerView);
    }

    /**
     * 初始化子Fragment和Tablayout
     */
    public void initFragment(FragmentManager fm) {
        // Fragments made by an earlier call are reused, but a new list and adapter are built on
        // each call.
        fragmentList = new ArrayList<>();
        if (productFragment == null) productFragment = new ProductFragment();
        if (commentFragment == null) commentFragment = new CommentFragment();
        if (infoFragment == null) infoFragment = new InfoFragment();

        fragmentList.clear();
        // The add order fixes the page indexes: 0 is products, 1 reviews, 2 info; onPageSelected
        // and PagerViewBehavior both look pages up by these indexes.
        fragmentList.add(productFragment);
        fragmentList.add(commentFragment);
        fragmentList.add(infoFragment);

        commonTabPagerAdapter = new CommonTabPagerAdapter(fm, subTitle.length, Arrays.asList(subTitle), fragmentList);
        viewPager.setAdapter(commonTabPagerAdapter);

        // A limit equal to the page count keeps every fragment alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(subTitle.length);
        tabLayout.setupWithViewPager(viewPager);         //跟进定制的TabLayout的子标题数和分页数量联动
        tabLayout.setTabMode(TabLayout.MODE_FIXED);     //铺满全屏
        setTabWidth(tabLayout);                         //设置TabLayout底部横线宽度
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The outside listener hears about every selection before the product-page
                // handling below.
                if (pagerSelectedListener != null) pagerSelectedListener.selectedPosition(position);
                if (position == 0) {
                    // Pull-to-refresh on the product list is allowed only while the pager sits
                    // pinned under the title bar.
                    productFragment.setRefreshLayoutEnable(PagerViewBehavior.isTop);
                    // If the pager is not pinned and the product list's selected position is not
                    // 0, the activity is asked to move the pager to the top. The flag is then read
                    // again so the refresh state follows any change that call makes.
                    if (!PagerViewBehavior.isTop && productFragment.getSelectedPosition() != 0) {
                        ((TakeOutMerchantActivity) productFragment.getActivity()).translateToTop();
                        productFragment.setRefreshLayoutEnable(PagerViewBehavior.isTop);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 动态设置TabLayout下划线的宽度<br/>
     * tabLayout.post(Runnable {})保证在控件绘制完成之后才去处理，否则在oncreate中获取不到宽高
     * @param tabLayout
     */
    public static void setTabWidth(final TabLayout tabLayout) {

        // Posting waits until the tab strip has been laid out; run earlier, the widths read below
        // would still be 0.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStrip.setAccessible(true);

                    LinearLayout tabStrip = (LinearLayout) mTabStrip.get(tabLayout);
                    // Each tab gets an equal share of the strip; with a 1080 px strip and 3 tabs,
                    // that is 360 px each.
                    int equalWidth = tabStrip.getWidth() / tabStrip.getChildCount();
                    DeviceUtil.dp2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < tabStrip.getChildCount(); i++) {

                        View tabView = tabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextView = tabView.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);

                        TextView textView = (TextView) mTextView.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);

                        int textViewWidth = textView.getWidth();
                        //宽度为0时手动测量
                        if (textViewWidth == 0) {
                            // A measure spec of 0 means UNSPECIFIED, so the text view reports its
                            // natural width even before its own layout has run.
                            textView.measure(0,0);
                            textViewWidth=textView.getMeasuredWidth();
                        }

                        // The tab is shrunk to the text width and centred in its share: a share of
                        // 360 with text 120 gives margins of 120 on each side, and 120 + 120 + 120
                        // = 360.
                        int margin = (equalWidth - textViewWidth) / 2;

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = textViewWidth;

                        params.leftMargin = margin;
                        params.rightMargin = margin;

                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化数据
     * @param info                商家信息
     * @param needDeliveryFee           是否需要起送费
     * @param warehouse         仓位号
     * @param isRestShow        是否享受生鲜免单
     * @param isNewVipShow      是否显示新会员拦截
     */
    public void initData(MerchantHomeInfo info, boolean needDeliveryFee, String warehouse,
                         String isRestShow, String isNewVipShow) {
        // The null checks make this do nothing if initFragment has not run yet; once the fragments
        // exist, info must not be null.
        if (productFragment != null)
            productFragment.initData(info.getProduct(), needDeliveryFee, warehouse, info.getCode(),
                    isRestShow, isNewVipShow);
        if (commentFragment != null) {
            commentFragment.setMerchantCode(info.getCode());
            commentFragment.setWarehouse(warehouse);
        }
        if (infoFragment != null) infoFragment.setMerchantInfo(info.getMerchantInfo());

    }

    /**
     * Returns null until initFragment has run; PagerViewBehavior indexes this list with the
     * pager's current item.
     */
    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    public void setPagerSelectedListener(PagerSelectedListener pagerSelectedListener) {
        this.pagerSelectedListener = pagerSelectedListener;
    }

    public interface PagerSelectedListener {
        void selectedPosition(int position);
    }
}
