/*
 * Merchant header view that sits above a pager. It inflates the header layout and fills it through
 * initData with banner, avatar, name, tags, notice, a full and a compact coupon list and a
 * discount list. As the host reports scroll deltas to updateTopView, the compact header (notice
 * text, tags, compact coupons) fades out while the full coupons, discounts and notice panel fade
 * in; an opened flag is set and the backdrop darkens. checkTopView puts all of this back to the
 * closed state. setPagerViewBehavior must be called before initData, showMerchantCoupon or the
 * pager methods, since they call the behavior directly; setRestHeight and setMerchantActivity feed
 * the backdrop fade, coupon picks and the activity's bottom cart.
 */
package cn.teldavel.symall.ui.take_out.merchant.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.ui.take_out.merchant.adapter.DiscountItemAdapter;
import cn.teldavel.symall.ui.take_out.merchant.adapter.MerchantCouponAdapter;
import cn.teldavel.symall.ui.take_out.merchant.adapter.MerchantCouponMinAdapter;
import cn.teldavel.symall.ui.take_out.merchant.entity.DiscountItem;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCouponItem;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantDiscount;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantHomeInfo;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantNotice;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantTag;
import cn.teldavel.symall.ui.video.VideoFragment;
import cn.teldavel.symall.ui.video.VideoPlayerActivity;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 *  @description:  商家滑动布局
 */
public class MerchantContentView extends FrameLayout {
    private Context mContext;
    public LinearLayout llContentTop; //顶部布局
    public LinearLayout llContent;
    private ImageView ivBanner;
    private ImageView ivMerchantHome; //商家头像
    private LinearLayout llPlay;
    private TextView tvMerchantName; //商家名称
    private TextView tvMerchantDisplay;
    private TextView tvNotice; //商家信息
    public RecyclerView rvCoupon; //商家优惠券
    public RecyclerView rvCouponMin; //商家优惠券(三角符号)
    public RecyclerView rvDiscount;
    private DiscountItemAdapter discountItemAdapter;
    private PagerViewBehavior pagerViewBehavior;
    public LinearLayout llTag; //标签
    private LinearLayout llNotice; //商户公告
    private TextView tvNoticeTitle;
    private TextView tvNoticeContent;
    public RelativeLayout rlContentDetail; //全部内容
    public LinearLayout llPackUp; // 收起按钮
    private View viewBg; //背景
    private MerchantCouponAdapter merchantCouponAdapter; //商家优惠券
    private MerchantCouponMinAdapter merchantCouponMinAdapter; //商家优惠券三角
    private TakeOutMerchantActivity merchantActivity;

    /**
     * Running total of the negated scroll deltas, used only for the backdrop fade.
     */
    private float scrollDy; //移动距离
    /**
     * Supplied by the host; scales the backdrop fade ramp.
     */
    private int restHeight; //剩余高度
    private int bgAlpha; //背景透明度
    /**
     * 1 means the compact header is fully shown; 0 means it is fully faded and the view counts as
     * opened.
     */
    private float topAlpha;
    /**
     * Recomputed on every updateTopView call from the current heights of the compact header parts.
     */
    private int topHeight; //顶部高度
    /**
     * Running total of the negated scroll deltas, used for the header crossfade; reset only by
     * checkTopView.
     */
    private int topScrollDy; //布局移动距离
    private boolean isOpened; //布局是否展开
    /**
     * Passed to the behavior each time the coupon lists are refreshed.
     */
    private boolean needTranslate;

    private VideoFragment videoFragment;
    private MerchantHomeInfo merchantHomeInfo;
    /**
     * Decides whether both coupon lists are shown whenever updateTopView or checkTopView resets
     * visibility.
     */
    private boolean hasCoupon = false;


    /**
     * Both shorter constructors chain to the three-argument one, so initView runs however the view
     * is created.
     */
    public MerchantContentView(Context context) {
        this(context, null);
    }

    public MerchantContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MerchantContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        // Inflated without a parent, so the root's own layout parameters are dropped; addView
        // below gives it this frame's defaults.
        FrameLayout mView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.merchant_content_view, null);
        viewBg = mView.findViewById(R.id.view_bg);
        // mutate() gives this view its own drawable state, so setting alpha does not change other
        // views using the same background; it starts fully transparent.
        viewBg.getBackground().mutate().setAlpha(0);
        llContentTop = (LinearLayout) mView.findViewById(R.id.ll_content_top);
        llContent = (LinearLayout) mView.findViewById(R.id.ll_content);
        ivBanner = (ImageView) mView.findViewById(R.id.iv_banner);
        ivMerchantHome = (ImageView) mView.findViewById(R.id.iv_merchant_home);
        llPlay = (LinearLayout) mView.findViewById(R.id.ll_play);
        tvMerchantName = (TextView) mView.findViewById(R.id.tv_merchant_name);
        tvMerchantDisplay = (TextView) mView.findViewById(R.id.tv_merchant_display);
        tvNotice = (TextView) mView.findViewById(R.id.tv_notice);
        rvCoupon = (RecyclerView) mView.findViewById(R.id.rv_coupon);
        rvCouponMin = (RecyclerView) mView.findViewById(R.id.rv_coupon_min);
        rvDiscount = (RecyclerView) mView.findViewById(R.id.rv_discount);
        llTag = (LinearLayout) mView.findViewById(R.id.ll_tag);
        rlContentDetail = (RelativeLayout) mView.findViewById(R.id.rl_content_detail);
        llPackUp = (LinearLayout) mView.findViewById(R.id.ll_pack_up);
        llNotice = (LinearLayout) mView.findViewById(R.id.ll_notice);
        tvNoticeTitle = (TextView) mView.findViewById(R.id.tv_notice_title);
        tvNoticeContent = (TextView) mView.findViewById(R.id.tv_notice_content);
        addView(mView);

        // The detail block stays hidden until the header has been scrolled at least half its
        // height.
        rlContentDetail.setVisibility(GONE);
        //优惠券列表
        DividerItemDecoration hDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        hDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_white_5dp_h));
        if (merchantCouponAdapter == null) {
            merchantCouponAdapter = new MerchantCouponAdapter();
        }
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvCoupon.addItemDecoration(hDecoration);
        rvCoupon.setAdapter(merchantCouponAdapter);
        merchantCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantCouponItem merchantCouponItem = (MerchantCouponItem) adapter.getData().get(position);
                if (view.getId() == R.id.tv_get_coupon) {
                    // Coupon taps do nothing until setMerchantActivity has been called.
                    if (merchantActivity != null) {
                        merchantActivity.pickCoupon(merchantCouponItem);
                    }
                }
            }
        });

        if (merchantCouponMinAdapter == null) {
            merchantCouponMinAdapter = new MerchantCouponMinAdapter();
        }
        rvCouponMin.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvCouponMin.addItemDecoration(hDecoration);
        rvCouponMin.setAdapter(merchantCouponMinAdapter);
        // On finger lift, a tap on the compact coupons is passed on as a click on llContent;
        // returning false lets the list still handle its own touch and scroll.
        rvCouponMin.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    llContent.performClick();
                }
                return false;
            }
        });

        if (discountItemAdapter == null) {
            discountItemAdapter = new DiscountItemAdapter();
        }
        rvDiscount.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration vDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        vDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_5_white_vertical));
        rvDiscount.addItemDecoration(vDecoration);
        rvDiscount.setAdapter(discountItemAdapter);


        //播放视频
        llPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does nothing when no merchant data or no video URL is present.
                if (merchantHomeInfo != null) {
                    String videoUrl = merchantHomeInfo.getVideoUrl();
                    if (!TextUtils.isEmpty(videoUrl)) {
                        gotoVideoPlay(videoUrl);
                    }
                }
            }
        });

    }

    /**
     * 显示视频Fragment
     *
     * @param videoUrl
     */
    private void showVideoFragment(String videoUrl) {
        // Dismisses any visible instance first so only one video dialog is shown; needs
        // merchantActivity to be set for its fragment manager.
        if (videoFragment != null && videoFragment.isVisible()) {
            videoFragment.dismiss();
            videoFragment = null;
        }
        videoFragment = VideoFragment.newInstance(videoUrl);
        videoFragment.showAllowingStateLoss(merchantActivity.getSupportFragmentManager(), "VideoFragment");
    }


    /**
     * 跳转到视频播放页面
     *
     * @param videoUrl
     */
    private void gotoVideoPlay(String videoUrl) {
        // The URL travels under the "playerUrl" extra.
        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
        intent.putExtra("playerUrl", videoUrl);
        mContext.startActivity(intent);
    }

    /**
     * 商家信息设置
     *
     * @param merchantHomeInfo
     */
    public void initData(MerchantHomeInfo merchantHomeInfo) {
        // Kept for the play button listener; merchantHomeInfo must not be null here.
        this.merchantHomeInfo = merchantHomeInfo;
        tvMerchantName.setText(merchantHomeInfo.getName());
        GlideImageLoader.loadImageWithPlaceHolder(ivMerchantHome, merchantHomeInfo.getImage(),
                R.drawable.li_def, R.drawable.li_def);
        //头部图片
        GlideImageLoader.loadImageWithPlaceHolder(ivBanner, merchantHomeInfo.getBanner(),
                R.drawable.take_out_bg, R.drawable.take_out_bg);

        llPlay.setVisibility(TextUtils.isEmpty(merchantHomeInfo.getVideoUrl()) ? GONE : VISIBLE);

        //商品描述
        MerchantDiscount merchantDiscount = merchantHomeInfo.getDiscount();
        StringBuilder sb = new StringBuilder();
        String notice = null;
        if (merchantDiscount != null) {
            List<MerchantTag> tags = merchantDiscount.getTags();
            if (tags != null && tags.size() > 0) {
                // Non-empty tag names are joined with "|"; e.g. "A", "" and "B" build "A|B|", and
                // the trailing bar is cut below to give "A|B".
                for (MerchantTag tag : tags) {
                    if (!TextUtils.isEmpty(tag.getName())) {
                        sb.append(tag.getName()).append("|");
                    }
                }
            }
            // With no usable tags, display is empty and the line is removed from the layout.
            String display = new String(sb);
            if (!TextUtils.isEmpty(display)) {
                display = display.substring(0, display.lastIndexOf("|"));
            }
            tvMerchantDisplay.setText(display);
            tvMerchantDisplay.setVisibility(TextUtils.isEmpty(display) ? GONE : VISIBLE);

            //商家公告
            MerchantNotice merchantNotice = merchantHomeInfo.getDiscount().getNotice();
            // notice stays null when there is no notice, which clears tvNotice.
            if (merchantNotice != null) {
                notice = merchantNotice.getTitle() + ":" + merchantNotice.getContent();
            }
            tvNotice.setText(notice);

            //初始优惠券
            showMerchantCoupon(merchantHomeInfo.getCoupons());

            llNotice.setVisibility(merchantNotice == null ? GONE : VISIBLE);
            //优惠券的公告
            if (merchantNotice != null) {
                tvNoticeTitle.setText(merchantNotice.getTitle());
                tvNoticeContent.setText(merchantNotice.getContent());
            }


            //优惠列表设置
            List<DiscountItem> discountItems = merchantDiscount.getDiscountItems();
            // The list is hidden when null or empty, but the adapter still receives the value as
            // given.
            if (discountItemAdapter != null) {
                if (discountItems != null && discountItems.size() > 0) {
                    rvDiscount.setVisibility(VISIBLE);
                } else {
                    rvDiscount.setVisibility(GONE);
                }
                discountItemAdapter.setNewData(discountItems);
            }
        } else {
            // Without discount data the tag line, notice text and notice panel are emptied and
            // hidden; coupons are still refreshed.
            tvMerchantDisplay.setText(null);
            tvMerchantDisplay.setVisibility(GONE);
            tvNotice.setText(null);
            llNotice.setVisibility(GONE);
            showMerchantCoupon(merchantHomeInfo.getCoupons());
        }
    }

    /**
     * 显示商家优惠列表
     *
     * @param coupons
     */
    public void showMerchantCoupon(List<MerchantCouponItem> coupons) {
        // Both lists get the same coupon list; in the empty case they are hidden and their
        // adapters keep their earlier data.
        if (coupons != null && coupons.size() > 0) {
            hasCoupon = true;
            rvCoupon.setVisibility(VISIBLE);
            rvCouponMin.setVisibility(VISIBLE);
            merchantCouponAdapter.setNewData(coupons);
            merchantCouponMinAdapter.setNewData(coupons);
        } else {
            hasCoupon = false;
            rvCoupon.setVisibility(GONE);
            rvCouponMin.setVisibility(GONE);
        }
        // Runs after the visibility change; throws if setPagerViewBehavior was not called first.
        pagerViewBehavior.translationY(needTranslate);

    }


    public void setNeedTranslate(boolean needTranslate) {
        this.needTranslate = needTranslate;
    }

    public void setPagerViewBehavior(PagerViewBehavior pagerViewBehavior) {
        this.pagerViewBehavior = pagerViewBehavior;
    }


    /**
     * 设置头部布局
     *
     * @param dy
     */
    public void updateTopView(float dy) {
        // Deltas are subtracted, so a negative dy moves the total up toward the opened state.
        topScrollDy -= dy;
        if (rvCouponMin.getVisibility() == VISIBLE) {
            // The compact coupons count toward the header height only while visible.
            topHeight = tvNotice.getHeight() + llTag.getHeight() + rvCouponMin.getHeight();
        } else {
            topHeight = tvNotice.getHeight() + llTag.getHeight();
        }
        // Integer math runs before conversion to float; e.g. topHeight 150 gives 450 / 4 = 112.
        float alphaHeight = topHeight * 3 / 4;
        // Past three quarters of the header height, the compact parts are fully faded, llContent
        // is hidden and the view is marked opened.
        if (topScrollDy >= alphaHeight) {
            rvCouponMin.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
            rvCoupon.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
            llContent.setVisibility(INVISIBLE);
            topAlpha = 0f;
            isOpened = true;
        } else {
            // Linear fade; e.g. topScrollDy 56 with alphaHeight 112.0 gives topAlpha 0.5.
            topAlpha = 1 - topScrollDy / alphaHeight;
            rvCouponMin.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
            rvCoupon.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
            llContent.setVisibility(VISIBLE);
            isOpened = false;
        }
        setOpen(isOpened);
        // Shown once past half the header height (e.g. 75 of 150) and hidden again only by
        // checkTopView.
        if (topScrollDy >= topHeight/2) {
            rlContentDetail.setVisibility(View.VISIBLE);
        }

        // Crossfade: the compact parts use topAlpha and the detail parts use its complement, so at
        // 0.5 both are half visible.
        tvNotice.setAlpha(topAlpha);
        rvCouponMin.setAlpha(topAlpha);
        llTag.setAlpha(topAlpha);
        rvCoupon.setAlpha(1 - topAlpha);
        rvDiscount.setAlpha(1 - topAlpha);
        llNotice.setAlpha(1 - topAlpha);

        // The float delta is truncated for the backdrop, e.g. 2.7 becomes 2.
        setViewBgAlpha((int) dy);
    }

    /**
     * 设置展开状态
     *
     * @param isOpened
     */
    public void setOpen(boolean isOpened) {
        // The bottom cart is hidden while opened, but only when the activity reports index 0.
        this.isOpened = isOpened;
        if (merchantActivity != null) {
            if (merchantActivity.getIndex() == 0) {
                merchantActivity.setBottomCartVisibility(!isOpened);
            }
        }
    }

    public boolean isOpened() {
        return isOpened;
    }


    /**
     * 设置背景透明度
     *
     * @param dy
     */
    private void setViewBgAlpha(int dy) {
        scrollDy = scrollDy - dy;
        // Backdrop ramp over the middle half of restHeight; e.g. with 400 the alpha is 0 up to 100
        // and 255 from 300, and 200 gives (100 * 255 / 300) = 85. With restHeight 0 the first two
        // branches cover every value, so no division happens.
        if (scrollDy <= restHeight / 4) {
            bgAlpha = 0;
        } else if (scrollDy >= restHeight - restHeight / 4) {
            bgAlpha = 255;
        } else {
            bgAlpha = (int) ((scrollDy - restHeight / 4) * 255.0f / (restHeight - restHeight / 4));
        }
        viewBg.getBackground().setAlpha(bgAlpha);
    }

    /**
     * 头部恢复默认
     */
    public void checkTopView() {
        // Zeroes both totals so the next updateTopView starts from a closed header; the detail
        // block is hidden and closed is reported to the activity.
        topScrollDy = 0;
        scrollDy = 0;
        topAlpha = 1;
        llContent.setVisibility(VISIBLE);
        bgAlpha = 0;
        viewBg.getBackground().setAlpha(bgAlpha);
        rvCouponMin.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        tvNotice.setAlpha(topAlpha);
        rvCouponMin.setAlpha(topAlpha);
        llTag.setAlpha(topAlpha);
        rlContentDetail.setVisibility(View.GONE);
        setOpen(false);
    }


    public void translateToTop() {
        // Like the pager methods below, this needs setPagerViewBehavior to have been called.
        pagerViewBehavior.translateToTop();
    }

    public void setMerchantActivity(TakeOutMerchantActivity merchantActivity) {
        this.merchantActivity = merchantActivity;
    }

    public void setRestHeight(int restHeight) {
        this.restHeight = restHeight;
    }

    public void showViewPager() {
        pagerViewBehavior.showPagerView();
    }

    public void hideViewPager() {
        pagerViewBehavior.hidePagerView();
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        // Changes only which coupon lists updateTopView and checkTopView show next; the adapters
        // are left as they are.
        this.hasCoupon = hasCoupon;
    }
}
