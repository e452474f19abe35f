/*
 * Drives the vertical position of MerchantPagerView inside a CoordinatorLayout through its
 * translationY, using the title view and content view it depends on. The pager rests at an anchor
 * offset below the merchant details. Dragging up moves it toward the bottom of the title bar,
 * where it is pinned; dragging down lets it slide past the anchor toward the bottom of the screen.
 * On release it snaps back to the anchor or slides off the bottom. Animated moves run on a
 * Scroller stepped by a Runnable posted to a Handler. The static isTop flag records whether the
 * pager is pinned, and MerchantPagerView reads it too.
 */
package cn.teldavel.symall.ui.take_out.merchant.view;

import android.content.Context;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.take_out.merchant.frg.comment.CommentFragment;
import cn.teldavel.symall.ui.take_out.merchant.frg.info.InfoFragment;
import cn.teldavel.symall.ui.take_out.merchant.frg.product.ProductFragment;
import cn.teldavel.symall.utils.DeviceUtil;

/**
 * class：PagerViewBehavior
 */
public class PagerViewBehavior extends CoordinatorLayout.Behavior<MerchantPagerView> {

    private MerchantTitleView titleView;            //标题栏
    private MerchantContentView contentView;        //内容部分
    private MerchantPagerView pagerView;            //ViewPager
    private CoordinatorLayout parentView;           //最外层父视图

    private int pagerViewMarginTop;                 //PagerView相对于父视图顶部的距离
    private int pagerViewCenterMargin;              //PagerView相对于父视图顶部的距离的中间
    private int pagingTouchSlop;                    //用于屏蔽ViewPager点击滑动冲突

    /**
     * Length in milliseconds of every animated move started through startScroll.
     */
    private int duration = 300;

    public static boolean isTop;                    //是否处于吸顶状态

    private Scroller scroller;
    private Handler handler;
    private Context context;

    /**
     * Sum of dy over one nested-scroll gesture; it is reset in onStopNestedScroll, and once it
     * passes pagingTouchSlop, horizontal paging is turned off for the rest of the gesture.
     */
    private int verticalPagingTouch;

    public PagerViewBehavior(Context context) {
        this(context, null);
    }

    public PagerViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        pagingTouchSlop = DeviceUtil.dp2px(context, 5);
        scroller = new Scroller(context);
        handler = new Handler();
    }

    /**
     * 如果两个视图之间没有依赖关系，也就是说 layoutDependsOn()方法 没有返回 true，
     * Behavior 的另外两个方法 onInterceptTouchEvent、onTouchEvent不会被触发，
     * 且 onStartNestedScroll()也不会得到调用
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, MerchantPagerView child, View dependency) {
        // The child and parent are cached here because later methods such as translationY,
        // showPagerView and hidePagerView have no parameters to get them from.
        this.pagerView = child;
        this.parentView = parent;
        //TitleView,ContentView是依赖的View
        if (dependency instanceof MerchantTitleView) {
            this.titleView = (MerchantTitleView) dependency;
            return true;
        } else if (dependency instanceof MerchantContentView) {
            //添加展开折叠逻辑
            this.contentView = (MerchantContentView) dependency;
            // Tapping the pack-up row slides the pager back to the anchor; tapping the coupon row,
            // the details block or its tags slides the pager off the bottom so the full details
            // show.
            this.contentView.llPackUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPagerView();
                }
            });

            contentView.rvCouponMin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hidePagerView();
                }
            });

            //商家详情
            contentView.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hidePagerView();
                }
            });

            //商家详情的标签
            contentView.llTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hidePagerView();
                }
            });
            return true;
        }
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, MerchantPagerView child, int layoutDirection) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // This only runs while the height is WRAP_CONTENT; after the explicit height is set, later
        // layouts go to the default, until setPageViewLayoutParam resets it.
        if (layoutParams.height == CoordinatorLayout.LayoutParams.WRAP_CONTENT) {
            // The pager is as tall as the space under the title bar, so when it is pinned at title
            // height it exactly fills the rest of the parent; a 1920 px parent with a 150 px title
            // gives 1770.
            layoutParams.height = parent.getHeight() - titleView.getHeight();
            child.setLayoutParams(layoutParams);

            //设置PagerView的Margin
            pagerViewMarginTop = titleView.getHeight()
                    + contentView.llContentTop.getHeight()
                    + contentView.llContent.getHeight()
                    + DeviceUtil.dp2px(context, 54);
            if (!contentView.isOpened() && contentView.rvCouponMin.getVisibility() == View.GONE) {             //判断优惠券最小面板是都展示
                pagerViewMarginTop -= contentView.rvCouponMin.getHeight();
            }
            child.setTranslationY(pagerViewMarginTop);
            return true;
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /**
     * 重新计算MerchantPagerView的高度和顶部间隔
     * @param isTab 是否将PagerView移动到顶部间隔处
     */
    public void translationY (boolean isTab) {
        //设置MerchantPagerView的高度
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) pagerView.getLayoutParams();
        // Same height and anchor calculation as onLayoutChild, but the coupon height is subtracted
        // based on isHasCoupon instead.
        layoutParams.height = parentView.getHeight() - titleView.getHeight();
        pagerView.setLayoutParams(layoutParams);

        //设置PagerView的Margin
        pagerViewMarginTop = titleView.getHeight()
                + this.contentView.llContentTop.getHeight()
                + this.contentView.llContent.getHeight()
                + DeviceUtil.dp2px(context, 54);

        if (!contentView.isHasCoupon()) {            //判断优惠券最小面板是都展示
            pagerViewMarginTop -= contentView.rvCouponMin.getHeight();
        }

        //设置剩余高度
        if (contentView != null) {
            // Tells the content view how much screen height lies below the new anchor.
            contentView.setRestHeight(DeviceUtil.getScreenPixelsHeight(CoreApplication.getInstance()) - pagerViewMarginTop);
        }

        // Only when isTab is true is the pager moved to the new anchor at once; either way the
        // pinned flag is cleared.
        if (isTab) {
            pagerView.setTranslationY(pagerViewMarginTop);
            this.contentView.setNeedTranslate(false);
        }
        isTop = false;
    }

    /**
     * 在该方法中进行滑动的逻辑处理，这里也是判断轴、阈值
     * onNestedPreScroll  第三行
     *
     * @param coordinatorLayout 父容器
     * @param child             Behavior所依赖的child---当前的view   其依赖的View是MerchantPagerView
     * @param target            实现了NestedScrollChild接口的子View 例如：RecyclerView、NestedScrollView、WebView
     * @param dx                当前view发生滑动时x方向上的偏移量
     * @param dy                当前view发生滑动时y方向上的偏移量
     * @param consumed          用来记录当前view竖直方向的消耗偏移量
     * @param type              NestedScroll的类型
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, MerchantPagerView child, View target, int dx,
                                  int dy, int[] consumed, int type) {
        verticalPagingTouch += dy;
        // Past about 5 dp of vertical travel, the pager stops taking horizontal swipes, so a drag
        // does not also flip tabs.
        if (pagerView.viewPager.isScrollable() && Math.abs(verticalPagingTouch) > pagingTouchSlop) {
            pagerView.viewPager.setScrollable(false);
        }
        //手指上拉
        if (dy > 0) {
            // On an upward drag the pager is clamped at the title bar's bottom edge; only while it
            // is still below that does it move, and it consumes dy so the inner list does not
            // scroll too.
            if (child.getTranslationY() <= titleView.getHeight()) child.setTranslationY(titleView.getHeight());
            else {
                child.setTranslationY(child.getTranslationY() - dy);
                consumed[1] = dy;
            }
        }
        //手指下拉
        else {
            //          判断当前ViewPager页面，再判断与其关联的Fragment是否可滚动，满足条件才允许下拉
            Fragment fragment = child.getFragmentList().get(child.viewPager.getCurrentItem());
            if (fragment instanceof ProductFragment) {
                if (((ProductFragment) fragment).isScrollAble()) child.setTranslationY(child.getTranslationY() - dy);
            }

            if (fragment instanceof InfoFragment) {
                if (((InfoFragment) fragment).isScrollAble()) child.setTranslationY(child.getTranslationY() - dy);
            }

            if (fragment instanceof CommentFragment) {
                if (((CommentFragment) fragment).isScrollAble()) child.setTranslationY(child.getTranslationY() - dy);
            }
        }

        // isTop becomes true only at exactly the title height, and false once the pager is below
        // it; in between it keeps its last value.
        if (child.getTranslationY() == titleView.getHeight()) isTop = true;
        if (child.getTranslationY() > titleView.getHeight()) isTop = false;

        // Below the anchor, the content view is told how far the finger moved; at or above it, the
        // content view runs its check instead.
        if (child.getTranslationY() > pagerViewMarginTop) {
                //退场商家详情
                this.contentView.updateTopView(dy);
        } else {
            //入场商家详情
            this.contentView.checkTopView();
        }
    }

    /**
     * 在 startNestedScroll 方法中判断滚动方向
     * onStartNestedScroll  第一行
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, MerchantPagerView child,
                                       View directTargetChild, View target, int axes, int type) {
        //停止所有的滚动动作
        handler.removeCallbacks(flingRunnable);
        //竖直方向滚动
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    /**
     * 当RecyclerView来消耗完滑动之后的余事
     * onNestedScroll 第二行
     */
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, MerchantPagerView child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    /**
     * 在该方法里面做松开手指之后的后续动画
     * onStopNestedScroll   第四行
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, MerchantPagerView child, View target, int type) {
        verticalPagingTouch = 0;
        pagerView.viewPager.setScrollable(true);
        // The snap threshold is halfway between the anchor and the parent's bottom: with a 1920
        // parent and 812 anchor it is 1366, so a pager at 1000 returns to 812 and one at 1500
        // slides to 1920; above the anchor nothing snaps.
        pagerViewCenterMargin = (coordinatorLayout.getHeight() + pagerViewMarginTop) / 2;
        //当向上滚动的距离还没达到中点的位置时候，需要向下滚动回original位置
        if (child.getTranslationY() > pagerViewMarginTop && child.getTranslationY() < pagerViewCenterMargin) {
            startScroll((int) child.getTranslationY(), (int) (pagerViewMarginTop - child.getTranslationY()));
        }
        //超过中点位置，需要向上滚动到锚点位置
        else if (child.getTranslationY() >= pagerViewCenterMargin) {
            startScroll((int) child.getTranslationY(), (int) (coordinatorLayout.getHeight() - child.getTranslationY()));
        }
    }

    /**
     * 当RecylerView要产生一个惯性的Fling前会调用该方法，这里总是消耗掉
     */
    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, MerchantPagerView child, View target, float velocityX,
                                 float velocityY, boolean consumed) {
        return true;
    }

    public void showPagerView() {
        isTop = false;
        // The delta is measured from the parent's bottom edge, so the pager ends at the anchor
        // when it starts from the hidden position.
        startScroll((int) pagerView.getTranslationY(), pagerViewMarginTop - parentView.getHeight());
    }

    public void hidePagerView() {
        isTop = false;
        // The end position is the parent's height, which pushes the pager just off the bottom.
        startScroll((int) pagerView.getTranslationY(), (int) (parentView.getHeight() - pagerView.getTranslationY()));
    }

    /**
     * 置顶
     */
    public void translateToTop() {
        isTop = true;
        // The flag is set before the animation starts, and the pager ends at the title bar's
        // bottom edge.
        startScroll((int) pagerView.getTranslationY(), titleView.getHeight() - (int) pagerView.getTranslationY());
    }

    /**
     * 移动
     * @param startX 移动开始位置(Y轴)
     * @param viewportHeight 移动Y轴偏移量
     */
    public void startScroll(int startX, int viewportHeight) {
        // Only the y axis is animated; startX is the start y and viewportHeight the y delta.
        scroller.startScroll(0, startX, 0, viewportHeight, duration);
        handler.post(flingRunnable);
    }

    /**
     * PagerViewHeight 改为content
     */
    public void setPageViewLayoutParam() {
        // Restoring WRAP_CONTENT makes the next onLayoutChild compute the height and anchor again.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) pagerView.getLayoutParams();
        layoutParams.height = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
        pagerView.setLayoutParams(layoutParams);
    }

    /**
     * 让PageView一路向上并获取到合适距离的滚动
     */
    Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run applies the next y from the Scroller and posts itself again until the
            // Scroller reports the move is finished.
            if (scroller.computeScrollOffset()) {
                pagerView.setTranslationY(scroller.getCurrY());
                if (pagerView.getTranslationY() > pagerViewMarginTop) {
                    // Below the anchor the content view gets the start minus the final y, which is
                    // the whole move reversed, not the change in this frame.
                    contentView.updateTopView(scroller.getStartY() - scroller.getFinalY());
                } else {
                    contentView.checkTopView();
                }
                handler.post(this);
            }
        }
    };
}
