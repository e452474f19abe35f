/*
 * Builds the product-info page of the product detail screen. The page holds a square media pager
 * (an optional video page before a banner page), the name and share row, promotions, the first
 * comment, suggested products and a child fragment picked by product type. Below these is a
 * picture-and-text section that appears when the slide layout opens. initEventAndData reads the
 * cached festival and the arguments, then initViews takes the ProductDetail from the hosting
 * SyDetailActivity and fills the media pager and then the content. setListener runs last because
 * it wires views that initDetailContent looks up. The parameters and images are loaded lazily on
 * the first open through the presenter, whose callbacks toggle isNeedShowDetail. Many methods cast
 * getActivity() to SyDetailActivity, so the fragment must be hosted there.
 */
package cn.teldavel.symall.ui.product.detail.frg.info;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.index.entity.FestivalInfo;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.detail.frg.info.adapter.MediaPagerAdapter;
import cn.teldavel.symall.ui.product.detail.frg.info.adapter.PromotionsAdapter;
import cn.teldavel.symall.ui.product.detail.frg.type.BannerFragment;
import cn.teldavel.symall.ui.product.detail.frg.type.BargainFragment;
import cn.teldavel.symall.ui.product.detail.frg.type.CommonFragment;
import cn.teldavel.symall.ui.product.detail.frg.type.GroupFragment;
import cn.teldavel.symall.ui.product.detail.frg.type.PreSellFragment;
import cn.teldavel.symall.ui.product.detail.frg.type.SeaAmoyFragment;
import cn.teldavel.symall.ui.product.detail.frg.type.SkillFragment;
import cn.teldavel.symall.ui.product.detail.frg.type.VideoPlayerFragment;
import cn.teldavel.symall.ui.product.entity.ProductBargain;
import cn.teldavel.symall.ui.product.entity.ProductComment;
import cn.teldavel.symall.ui.product.entity.ProductCommentItem;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.product.entity.ProductIntroduce;
import cn.teldavel.symall.ui.product.entity.ProductMedia;
import cn.teldavel.symall.ui.product.entity.ProductMerchant;
import cn.teldavel.symall.ui.product.entity.ProductOayep;
import cn.teldavel.symall.ui.product.entity.ProductOrderPromotion;
import cn.teldavel.symall.ui.product.entity.ProductParameterValue;
import cn.teldavel.symall.ui.product.entity.ProductPreSell;
import cn.teldavel.symall.ui.product.entity.ProductPromotion;
import cn.teldavel.symall.ui.product.entity.ProductSuggest;
import cn.teldavel.symall.ui.product.entity.group.ProductGroup;
import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;
import cn.teldavel.symall.ui.product.second_kill.SecondKillActivity;
import cn.teldavel.symall.util.MyPopupWindow;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.ActivityUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.MyListView;
import cn.teldavel.symall.widget.CountTimerView;
import cn.teldavel.symall.widget.SlideDetailLayout;
import cn.teldavel.symall.widget.viewpager.NoScrollViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProductInfoFragment extends BaseMVPFragment<InfoFragmentPresenter> implements InfoFragmentContract.IInfoFragmentView,
        SlideDetailLayout.OnSlideDetailListener {

    /**
     * These are the keys for productType. initProductType picks one of them and
     * loadProductTypeView matches on it. MEDIA_TYPE_VIDEO is compared with ProductMedia.getType()
     * to find the video.
     */
    private static final String COMMON = "common";
    private static final String SKILL = "skill";
    private static final String SEAMOY = "seamoy";
    private static final String GROUP = "group";
    private static final String type_bargain = "bargain";
    private static final String PRESALES = "presales";
    private static final String MEDIA_TYPE_VIDEO = "video";

    /**
     * Read from the "isWm" argument. When true, the spec row and share button are hidden, and the
     * flag is passed to CommonFragment.
     */
    private boolean isTakeOut;
    /**
     * Passed on to the detail screen opened from a suggested product.
     */
    private String warehouse;
    /**
     * Set when the seckill countdown ends and the detail is reloaded. initSecKillData then
     * rebuilds the SkillFragment labels once and clears the flag.
     */
    private boolean secKillRefresh;

    /**
     * Set in initEventAndData before initViews, because initSkillView and loadProductTypeView
     * begin transactions on it. childTransaction is replaced by each new beginTransaction.
     */
    private FragmentManager childManager;
    private FragmentTransaction childTransaction;
    private CommonFragment commonFragment;
    private GroupFragment groupFragment;
    private BargainFragment bargainFragment;
    private PreSellFragment preSellFragment;
    /**
     * Pages of the media pager. The video comes first when present, and the banner is added last,
     * so the banner is always at index size - 1.
     */
    private List<BaseMVPFragment> fragmentList;

    /**
     * 缓存的节日信息
     */
    private FestivalInfo festivalInfo;

    /**
     * Sized to a square of the device width. It can be swiped only while both a video page and a
     * banner page exist.
     */
    NoScrollViewPager vpMedia;

    ImageView ivFestival;

    /**
     * Play overlay showing the video length. It is hidden when there is no video or while the
     * video page is selected.
     */
    LinearLayout llPlay;

    TextView tvPlayButton;

    // 抢购
    private TextView skillPriceTv, skillMarketPriceTv, skillRestNumberTv, skillTimeTv;

    /**
     * A new window is built on every call to showPromotionsDetail; the field keeps the latest one
     * so its close button can dismiss it.
     */
    private MyPopupWindow popPromotionWindow;

    /**
     * This fragment is its status listener. Opening it loads the picture-and-text detail and locks
     * the activity's outer pager.
     */
    SlideDetailLayout slideDetailLayout;

    View suggestView;

    /**
     * Hidden for takeout products and for group and bargain types, because those types open the
     * spec panel another way or not at all.
     */
    RelativeLayout layoutSpec;

    View layoutShare;

    View promotionView;

    View commentView;

    ScrollView svProductInfo;

    TextView tvCurrentStatus;

    TextView tvParamName;

    /**
     * Restored from saved state in initEventAndData, but initViews then overwrites it with the
     * activity's copy, so the activity's value is the one used.
     */
    private ProductDetail productDetail;

    private List<ProductSuggest> suggests;
    private List<ProductOrderPromotion> orderPromotions;
    private List<String> orderPromotionInstructions;
    /**
     * Stays true until the presenter reports success. Each slide-open while it is true loads the
     * introduce again, and showChange sets it back to true.
     */
    private boolean isNeedShowDetail = true;

    /**
     * Visible only while the slide layout is open. It scrolls back to the info part and closes the
     * slide.
     */
    ImageView ivToTopImg;

    // 图文详情
    TableLayout layoutIntroduceParams;
    LinearLayout layoutIntroduceImgView;
    LinearLayout layoutIntroducePictureContent;
    /**
     * Read in initProductType. initSkillView and initSecKillData use it for the seckill price,
     * stock and countdown.
     */
    private ProductPromotion productPromotion;
    private ProductGroup productGroup;

    // 评论
    private TextView tvCommentName;
    private TextView tvCommentTime;
    private TextView tvCommentMsg;
    private TextView tvLookUp;
    private TextView tvShare;
    View skillRestView;
    /**
     * Taken from the first comment item's isShow. When it is false, tapping any comment target
     * shows a toast instead of opening the comment list.
     */
    private boolean isCanSeeComment = true;

    private Button moreCommentBtn;
    private View commentDataView;
    private View commentMsgView;

    /**
     * Taken from the product's merchant in initViews and passed to suggested-product detail
     * screens.
     */
    private String merchantCode;
    private ProductMerchant merchant;
    /**
     * Comma-joined URLs of the introduce images. The photo viewer gets it together with the tapped
     * image's index.
     */
    private String images;
    /**
     * Product id as text, used to request the introduce from the presenter.
     */
    private String productId;

    /**
     * Countdown view for seckill. When it finishes, the whole detail is requested again from the
     * activity.
     */
    private CountTimerView viewSecondKillCount;
    private ProductPreSell productPresell;
    private ProductOayep productOayep;

    /**
     * 视频播放Fragment
     */
    private VideoPlayerFragment videoPlayerFragment;
    /**
     * True when the detail has a media item of type video. It decides whether page 0 is the video
     * page.
     */
    private boolean hasVideo;
    /**
     * Null until initProductType runs. That method sets it in order of precedence and falls back
     * to COMMON.
     */
    private String productType = null;

    /**
     * GroupFragment reports the chosen group id. It is handed to the activity, which then opens
     * the spec panel in "groupBuy" mode.
     */
    private GroupFragment.GroupIdCallBack groupIdCallBack = groupId -> {
        ((SyDetailActivity) Objects.requireNonNull(getActivity())).setGroupId(groupId);
        ((SyDetailActivity) getActivity()).showSpecificationParam(true, "groupBuy");
    };
    private SeaAmoyFragment seaAmoyFragment;
    private SkillFragment skillFragment;

    /**
     * Packs the detail, the takeout flag and the warehouse into the arguments. initEventAndData
     * reads "isWm" into isTakeOut and reads "warehouse".
     */
    public static ProductInfoFragment newInstance(ProductDetail productDetail, boolean isWm, String warehouse) {
        ProductInfoFragment productInfoFragment = new ProductInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", productDetail);
        bundle.putBoolean("isWm", isWm);
        bundle.putString("warehouse", warehouse);
        productInfoFragment.setArguments(bundle);
        return productInfoFragment;
    }

    @Override
    protected InfoFragmentPresenter getPresenter() {
        return new InfoFragmentPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_info_frg;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        // The festival banner is read from shared preferences before initViews, which decides from
        // it whether the banner image is shown.
        festivalInfo = (FestivalInfo) SharedPreferencesUtil.getObjectFromShare(mContext, "festivalInfo");
        if (savedInstanceState != null) {
            this.productDetail = (ProductDetail) savedInstanceState.getSerializable("productDetail");
        }
        // Order matters here: childManager and the arguments must be ready before initViews, and
        // setListener must come after it, because initDetailContent assigns tvLookUp and
        // moreCommentBtn that setListener wires.
        childManager = getChildFragmentManager();
        isTakeOut = getArguments().getBoolean("isWm");
        warehouse = getArguments().getString("warehouse");
        initViews();
        setListener();
    }

    @Override
    public void onDestroyView() {
        // Stops the seckill countdown so it no longer ticks or reloads the detail once the view is
        // gone; initViews starts it again with a new view.
        if (viewSecondKillCount != null)
            viewSecondKillCount.removeCountTimer();
        super.onDestroyView();
    }

    public void initViews() {
        // The detail always comes from the hosting SyDetailActivity. When it is null, only the
        // media and festival parts are set up, and initDetailContent returns early.
        productDetail = ((SyDetailActivity) getActivity()).getProductDetail();
        if (productDetail != null) {
            // The id is cast to int before formatting, so the text never contains a decimal point.
            productId = String.valueOf((int) productDetail.getId());
            this.merchant = productDetail.getMerchant();
            if (merchant != null) {
                merchantCode = merchant.getCode();
            }
        }
        // The festival image is shown only when a cached festival exists and is enabled. Otherwise
        // the view is removed from layout.
        if (festivalInfo != null && festivalInfo.isEnabled()) {
            ivFestival.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageWithPlaceHolder(ivFestival, festivalInfo.getDetailImage(), R.drawable.def_image);
        } else {
            ivFestival.setVisibility(View.GONE);
        }
        initMedia();
        initDetailContent();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("productDetail", productDetail);
    }

    private void initMedia() {
        // Width and height are both set to the device width, so the media area is a square, for
        // example 1080 × 1080.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vpMedia.getLayoutParams();
        layoutParams.width = CoreApplication.DEVICE_WIDTH;
        layoutParams.height = CoreApplication.DEVICE_WIDTH;
        vpMedia.setLayoutParams(layoutParams);
        fragmentList = new ArrayList<>();
        ProductMedia video = getVideo();
        if (video != null) {
            hasVideo = true;
            // 视频和bannner都显示的时候才可以滚动
            vpMedia.setNoScroll(false);
            llPlay.setVisibility(View.VISIBLE);
            tvPlayButton.setText(getTime(video.getTime()));
            videoPlayerFragment = VideoPlayerFragment.newInstance(video);
            fragmentList.add(videoPlayerFragment);
            // Closing the video destroys playback and returns to the banner. When the video
            // finishes, the pager jumps to the last page, the banner, and swiping is locked again.
            videoPlayerFragment.setVideoPlayerStatusListener(new VideoPlayerFragment.VideoPlayerStatusListener() {
                @Override
                public void onClose() {
                    closeVideoFragment();
                }

                @Override
                public void onFinish() {
                    vpMedia.setCurrentItem(fragmentList.size() - 1);
                    vpMedia.setNoScroll(true);
                }
            });
        } else {
            hasVideo = false;
            // With no video, only the banner page can exist, so swiping is turned off.
            vpMedia.setNoScroll(true);// 视频不存在banner是不能滚动的
            llPlay.setVisibility(View.GONE);
        }
        // The banner is added only when a detail exists. With a video present this always holds,
        // because getVideo returns null without a detail.
        if (productDetail != null) {
            BannerFragment bannerFragment = BannerFragment.newInstance(productDetail);
            fragmentList.add(bannerFragment);
        }
        MediaPagerAdapter mediaPagerAdapter = new MediaPagerAdapter(getChildFragmentManager(), fragmentList);
        vpMedia.setAdapter(mediaPagerAdapter);
        vpMedia.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Landing on page 0 with a video hides the play overlay. Any other page shows the
            // overlay and pauses the video if a player exists.
            @Override
            public void onPageSelected(int position) {// position=0 切换到了视频
                if (hasVideo && position == 0) { // 假如到了视频这个item 就不显示播放按钮了
                    llPlay.setVisibility(View.GONE);
                } else {
                    llPlay.setVisibility(View.VISIBLE);
                    if (videoPlayerFragment != null) {
                        videoPlayerFragment.onPlayPause();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts on the last page, the banner: index 1 with a video, index 0 without.
        vpMedia.setCurrentItem(fragmentList.size() - 1);
        // Tapping play unlocks swiping and jumps to the video page. Without a video the tap does
        // nothing.
        llPlay.setOnClickListener(view -> {
            if (hasVideo) {
                vpMedia.setNoScroll(false);
                showVideoFragment();
            }
        });
    }

    private void showVideoFragment() {
        if (vpMedia != null) {
            vpMedia.setCurrentItem(0);
        }
    }

    /**
     * Playback is destroyed before moving to index 1. With a video present, index 1 is always the
     * banner, and swiping is then locked.
     */
    private void closeVideoFragment() {
        if (vpMedia != null) {
            if (videoPlayerFragment != null) {
                videoPlayerFragment.onPlayDestroy();
            }
            vpMedia.setCurrentItem(1);
            vpMedia.setNoScroll(true);
        }
    }


    /**
     * Formats a duration in seconds as minutes and seconds. For example, "125" gives 2'5", "30"
     * gives 00′30", and "60" gives 1'00″. Zero parts use the prime signs and other parts use ASCII
     * quotes. Empty input returns null, and non-numeric input throws NumberFormatException.
     */
    private String getTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        int videoTimes = Integer.parseInt(time);
        int second = videoTimes % 60;
        int minute = videoTimes / 60;
        StringBuilder builder = new StringBuilder();
        if (minute == 0) {
            builder.append("00′");
        } else {
            builder.append(minute).append("'");
        }
        if (second == 0) {
            builder.append("00″");
        } else {
            builder.append(second).append("\"");
        }
        return String.valueOf(builder);
    }

    /**
     * Returns the first media item whose type is "video". It returns null when there is no detail
     * or the media list is null or empty.
     */
    private ProductMedia getVideo() {
        if (productDetail == null) {
            return null;
        }
        List<ProductMedia> productMedias = productDetail.getProductMedias();
        if (productMedias != null && productMedias.size() > 0) {
            for (int i = 0; i < productMedias.size(); i++) {
                if (MEDIA_TYPE_VIDEO.equals(productMedias.get(i).getType())) {
                    return productMedias.get(i);
                }
            }
        }
        return null;
    }


    /**
     * The look-up text, the comment block and the more button share one listener class. tvLookUp
     * and moreCommentBtn are null-checked because initDetailContent assigns them only when a
     * detail exists.
     */
    private void setListener() {
        if (tvLookUp != null) {
            tvLookUp.setOnClickListener(new DetailCommentOnclickListener());
        }
        commentView.setOnClickListener(new DetailCommentOnclickListener());
        if (moreCommentBtn != null) {
            moreCommentBtn.setOnClickListener(new DetailCommentOnclickListener());
        }
        // 分享
        tvShare = layoutShare.findViewById(R.id.product_detail_share_tv);
        tvShare.setOnClickListener(view -> share());
        // isTakeOut hides both the spec row and the share button.
        layoutSpec.setVisibility(isTakeOut ? View.GONE : View.VISIBLE);
        tvShare.setVisibility(isTakeOut ? View.GONE : View.VISIBLE);
        slideDetailLayout.setOnSlideDetailsListener(this);
        // Runs after the takeout rule and overrides it for the share button. With the "village"
        // flag the button is hidden; otherwise it is made visible again.
        setVisible(!"village".equals(((SyDetailActivity) getActivity()).getFlag()));
    }

    /**
     * Public so the activity can change share visibility later. tvShare is null until setListener
     * has run.
     */
    public void setVisible(boolean flag) {
        if (tvShare != null) {
            tvShare.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Dispatches by view id. The spec row opens the spec panel in normal mode and the drag label
     * opens the slide. The promotion row shows the promotion popup, and the to-top icon does the
     * same as backToInfo.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_spec:
                showSpecificationParam();
                break;
            case R.id.layout_product_drag_label:
                slideDetailLayout.smoothOpen(true);
                break;
            case R.id.layout_sales_promotion:
                showPromotionsDetail();
                break;
            case R.id.iv_to_top_img:
                svProductInfo.smoothScrollTo(0, 0);
                slideDetailLayout.smoothClose(true);
                break;
        }
    }

    /**
     * Acts only when the host is SyDetailActivity. It hides the product view, shows the comment
     * view and then the comment fragment. When comments are hidden, it toasts "No comments yet!".
     */
    private class DetailCommentOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (getActivity() instanceof SyDetailActivity) {
                if (isCanSeeComment) {
                    ((SyDetailActivity) getActivity()).setProductViewIsVisible(false);
                    ((SyDetailActivity) getActivity()).setCommentViewIsVisible(true);
                    ((SyDetailActivity) getActivity()).showCommentFragment();
                } else {
                    MyUtil.showToast("暂无评论!");
                }
            }
        }
    }


    /**
     * Returns early without a detail, so no type fragment is committed. The look-ups below come
     * from views included in this layout and must run before setListener wires them.
     */
    private void initDetailContent() {
        if (productDetail == null) {
            return;
        }
        orderPromotions = productDetail.getProductOrderPromotions();
        orderPromotionInstructions = productDetail.getOrderPromotionInstructions();
        suggests = productDetail.getProductSuggests();
        TextView productName = layoutShare.findViewById(R.id.product_detail_name_tv);
        LinearLayout promotionsLayout = promotionView.findViewById(R.id.layout_detail_sales_promotion_msg);
        commentMsgView = commentView.findViewById(R.id.layout_product_comment_item);
        commentDataView = commentMsgView.findViewById(R.id.layout_product_comment_data);
        tvCommentName = commentMsgView.findViewById(R.id.tv_product_comment_name);
        tvCommentTime = commentMsgView.findViewById(R.id.tv_product_comment_time);
        tvCommentMsg = commentMsgView.findViewById(R.id.tv_product_comment_msg);
        tvLookUp = commentView.findViewById(R.id.detail_lookup_comment_tv);
        moreCommentBtn = commentView.findViewById(R.id.detail_load_more_comment_btn);
        TextView noComment = commentMsgView.findViewById(R.id.tv_product_comment_no);
        LinearLayout suggestProduct = suggestView.findViewById(R.id.layout_suggest_product);

        productName.setText(productDetail.getName());

        // The row is shown only when order promotions exist, but the lines it shows are the
        // promotion instruction strings, not the promotion objects.
        if (orderPromotions != null && orderPromotions.size() > 0) {
            showPromotionView(orderPromotionInstructions, promotionsLayout);
        } else {
            promotionView.setVisibility(View.GONE);
        }

        ProductComment productComment = productDetail.getProductComment();
        String reviewCount = productComment.getReviewCount();
        String reviewContent = productComment.getReviewContent();
        ProductCommentItem productCommentItem = productComment.getProductComment();

        // The review count becomes the text of the link that opens the comment list.
        tvLookUp.setText(reviewCount);
        // Decides between showing the first comment with the more button and showing reviewContent
        // as the empty-state message.
        isCanSeeComment = productCommentItem.isShow();
        if (isCanSeeComment) {
            moreCommentBtn.setVisibility(View.VISIBLE);
            tvCommentName.setText(productCommentItem.getMemberName());
            tvCommentTime.setText(productCommentItem.getCommentTime());
            tvCommentMsg.setText(productCommentItem.getCommentContent());
            commentDataView.setVisibility(View.VISIBLE);
            noComment.setVisibility(View.GONE);
        } else {
            commentDataView.setVisibility(View.GONE);
            noComment.setVisibility(View.VISIBLE);
            noComment.setText(reviewContent);
            moreCommentBtn.setVisibility(View.GONE);
        }
        // The suggestion section is hidden when the list is null or empty.
        if (suggests != null && suggests.size() != 0) {
            showSuggestProduct(suggestProduct, suggests);
        } else {
            suggestView.setVisibility(View.GONE);
        }

        // Runs last, after the views above are filled, because it commits the type fragment and
        // shows the activity's bottom bar.
        initProductType();
    }

    /**
     * Inflates a new popup on each call. The panel's top margin is one third of the screen height,
     * for example 1920 / 3 = 640 px, so it covers the lower two thirds. It lists the order
     * promotion objects and is anchored to the bottom of the activity's ll_detail_info view.
     */
    private void showPromotionsDetail() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_detail_promotions, null);
        View layoutView = popView.findViewById(R.id.pop_layout);
        LinearLayout promotionsContent = popView.findViewById(R.id.pop_promotions_content);
        Button closeBtn = popView.findViewById(R.id.pop_close_btn);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = CoreApplication.DEVICE_HEIGHT / 3;
        layoutView.setLayoutParams(layoutParams);
        popPromotionWindow = new MyPopupWindow(popView);
        PromotionsAdapter adapter = new PromotionsAdapter(mContext, orderPromotions);
        MyListView promotionsListView = new MyListView(mContext);
        promotionsListView.setDividerHeight(0);
        promotionsListView.setDivider(getResources().getDrawable(R.drawable.divider_eeeeee));
        promotionsListView.setAdapter(adapter);
        promotionsContent.addView(promotionsListView);
        popPromotionWindow.setAnimation(0);
        popPromotionWindow.showAtLocation((View) mContext.findViewById(R.id.ll_detail_info), Gravity.BOTTOM, 0, 0);
        // Only the close button dismisses the popup here.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPromotionWindow.dismiss();
            }
        });
    }

    private void showSpecificationParam() {
        ((SyDetailActivity) getActivity()).showSpecificationParam(false, "");
    }

    /**
     * Clears the container first so repeated calls do not stack lines. It adds one 14sp text per
     * string with 5 px above and below.
     */
    private void showPromotionView(List<String> promotionsNameList, LinearLayout promotionContent) {
        promotionContent.removeAllViews();
        for (int i = 0; i < promotionsNameList.size(); i++) {
            TextView textView = new TextView(getActivity());
            textView.setTextColor(getResources().getColor(R.color.base_font_black));
            textView.setTextSize(14);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 5, 0, 5);
            textView.setLayoutParams(layoutParams);
            textView.setText(promotionsNameList.get(i));
            promotionContent.addView(textView);
        }
    }

    /**
     * Each item gets an image width of a third of the screen minus 60 px, for example (1080 - 60)
     * / 3 = 340. Items are added with weight 1 into a horizontal row. Each view keeps its
     * suggestion as a tag for the click handler.
     */
    private void showSuggestProduct(LinearLayout suggestParent, List<ProductSuggest> suggestList) {
        suggestParent.removeAllViews();
        int width = (CoreApplication.DEVICE_WIDTH - 60) / 3;
        int length = suggestList.size();
        for (int i = 0; i < length; i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.product_detail_suggest_item, null);
            ImageView ivImg = view.findViewById(R.id.detail_suggest_img);
            TextView tvPrice = view.findViewById(R.id.detail_suggest_price_tv);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
            ivImg.setLayoutParams(params);
            RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tvPrice.setGravity(Gravity.CENTER_HORIZONTAL);
            tvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            tvPrice.setLayoutParams(tvParams);
            ProductSuggest productSuggest = suggestList.get(i);
            tvPrice.setText("¥" + productSuggest.getPrice());
            GlideImageLoader.loadImageWithPlaceHolder(mContext,ivImg,productSuggest.getImage(),R.drawable.pic_def_shangpintupian,R.drawable.pic_def_shangpintupian);
            suggestParent.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            view.setTag(productSuggest);
            // Opens a new detail screen for the tapped suggestion. It carries the warehouse and
            // merchant code and keeps the "village" flag when the current screen has it.
            view.setOnClickListener(v -> {
                ProductSuggest tag = (ProductSuggest) v.getTag();
                Intent intent = new Intent(getActivity(), SyDetailActivity.class);
                if ("village".equals(((SyDetailActivity) Objects.requireNonNull(getActivity())).getFlag())) {
                    intent.putExtra("param_flag", "village");
                }
                intent.putExtra("productId", "" + tag.getId());
                intent.putExtra("warehouse", warehouse);
                intent.putExtra("merchantCode", merchantCode);
                startActivity(intent);
            });
        }
        // With exactly two items, an invisible third item with weight 1 keeps each visible one at
        // a third of the row. Other counts are not padded.
        if (length == 2) {// 如果只有2个需要后面补一个隐藏的
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.product_detail_suggest_item, null);
            view.setVisibility(View.INVISIBLE);
            suggestParent.addView(view, linearParams);
        }
    }

    /**
     * Later checks override earlier ones, so the precedence is bargain, then group, then presale,
     * then overseas ("seamoy"), then promotion (seckill or common). With no flag set it falls back
     * to COMMON.
     */
    private void initProductType() {
        productPromotion = productDetail.getProductPromotion();
        if (productPromotion.isShow()) {
            if (productPromotion.isKill()) {
                // 秒杀
                productType = SKILL;
                // Commits SkillFragment and starts the countdown as soon as the kill flag is seen.
                // If a later flag wins, loadProductTypeView replaces the fragment in the same
                // container, but the seckill bar set up here stays visible.
                initSkillView();
            } else {
                // 普通商品
                productType = COMMON;
            }
        }
        productOayep = productDetail.getProductOayep();
        if (productOayep.isShow()) {
            productType = SEAMOY;
        }
        productPresell = productDetail.getProductPresell();
        if (productPresell.isShow()) {
            productType = PRESALES;
        }
        productGroup = productDetail.getProductGroup();
        if (productGroup.isShow()) {
            productType = GROUP;
        }
        ProductBargain bargain = productDetail.getBargain();
        if (bargain != null && bargain.isShow()) {
            productType = type_bargain;
        }
        if (TextUtils.isEmpty(productType)) {
            productType = COMMON;
        }
        loadProductTypeView();
    }

    /**
     * Shows the seckill bar and reuses any existing SkillFragment. It wires the countdown, and
     * then initSecKillData fills the bar from productPromotion.
     */
    private void initSkillView() {
        skillRestView.setVisibility(View.VISIBLE);
        childTransaction = childManager.beginTransaction();
        if (skillFragment == null) {
            skillFragment = SkillFragment.newInstance(productDetail);
        }
        childTransaction.replace(R.id.layout_type_content, skillFragment);
        childTransaction.commitAllowingStateLoss();
        skillPriceTv = skillRestView.findViewById(R.id.detail_skill_price_tv);
        skillMarketPriceTv = skillRestView.findViewById(R.id.detail_skill_market_price_tv);
        skillRestNumberTv = skillRestView.findViewById(R.id.detail_skill_rest_number_tv);
        skillTimeTv = skillRestView.findViewById(R.id.skill_time_tv);
        viewSecondKillCount = skillRestView.findViewById(R.id.view_product_count);
        viewSecondKillCount.setCountTimerListener(new CountTimerView.CountTimerListener() {
            @Override
            public void finishCount(boolean isRefresh) {
                // Ignored once detached. Otherwise it sets SecondKillActivity's static refresh
                // flag, marks secKillRefresh, and asks the activity to fetch the detail again.
                if (getActivity() != null) {
                    SecondKillActivity.needRefresh = isRefresh;
                    secKillRefresh = true;
                    ((SyDetailActivity) getActivity()).getDetail();
                }
            }
        });
        initSecKillData(productPromotion);
    }

    /**
     * Fills price, struck-through market price, remaining stock and title. The old countdown is
     * removed before starting a new one from getRemainTime, so reloads never leave two timers
     * running.
     */
    private void initSecKillData(ProductPromotion productPromotion) {
        if (productPromotion == null) {
            return;
        }
        skillPriceTv.setText(productDetail.getPrice());
        String marketPrice = "¥ " + productDetail.getMarketPrice();
        skillMarketPriceTv.setText(marketPrice);
        skillMarketPriceTv.setVisibility(productPromotion.isShow() ? View.VISIBLE : View.GONE);
        skillMarketPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间横线
        skillRestNumberTv.setText(productPromotion.getLeftBuyCount());
        long maxTime = productPromotion.getRemainTime();
        viewSecondKillCount.removeCountTimer();
        viewSecondKillCount.startCountTimer(maxTime);
        skillTimeTv.setText(productPromotion.getTitle());
        // Only after a countdown-triggered reload does the existing SkillFragment rebuild its
        // labels from the new detail.
        if (secKillRefresh) {
            skillFragment.initLabelView(productDetail);
            secKillRefresh = false;
        }
    }

    /**
     * Only the fragment for the chosen productType is shown: it replaces the one in the
     * container. Every type except COMMON reuses its fragment if one already exists, while a new
     * CommonFragment is built on each call.
     */
    private void loadProductTypeView() {
        // SKILL has no branch here. For a seckill product this commits an empty transaction, and
        // the SkillFragment from initSkillView stays in place.
        childTransaction = childManager.beginTransaction();
        if (COMMON.equals(productType)) {
            commonFragment = CommonFragment.newInstance(productDetail, isTakeOut);
            childTransaction.replace(R.id.layout_type_content, commonFragment);
        }
        if (SEAMOY.equals(productType)) {
            if (seaAmoyFragment == null) {
                seaAmoyFragment = SeaAmoyFragment.newInstance(productDetail, productOayep);
            }
            childTransaction.replace(R.id.layout_type_content, seaAmoyFragment);
        }
        if (GROUP.equals(productType)) {
            if (groupFragment == null) {
                groupFragment = GroupFragment.newInstance(productDetail);
            }
            // The callback is attached again on each call, so a reused GroupFragment keeps
            // reporting group ids to this fragment.
            groupFragment.setGroupIdCallBack(groupIdCallBack);
            layoutSpec.setVisibility(View.GONE);
            childTransaction.replace(R.id.layout_type_content, groupFragment);
        }
        if (type_bargain.equals(productType)) {
            if (bargainFragment == null) {
                bargainFragment = BargainFragment.newInstance(productDetail);
            }
            childTransaction.replace(R.id.layout_type_content, bargainFragment);
            layoutSpec.setVisibility(View.GONE);
        }
        if (PRESALES.equals(productType)) {
            if (preSellFragment == null) {
                preSellFragment = PreSellFragment.newInstance(productDetail);
            }
            childTransaction.replace(R.id.layout_type_content, preSellFragment);
        }
        // The commit is allowed after state saving, for example when a countdown reload lands
        // while the activity is stopped. In that case the change is accepted as lost on restore
        // instead of throwing.
        childTransaction.commitAllowingStateLoss();
        ((SyDetailActivity) Objects.requireNonNull(getActivity())).showBottomView();
    }

    /**
     * 标签
     */
    public void initLabelView(ProductDetail productDetail, LinearLayout productDragContentLabel) {
        // Clears the container before adding labels, and hides it when there are no cards.
        List<ProductIdCard> productIdCards = productDetail.getProductIdCards();
        productDragContentLabel.removeAllViews();
        if (productIdCards == null || productIdCards.size() == 0) {
            productDragContentLabel.setVisibility(View.GONE);
            return;
        }
        productDragContentLabel.setVisibility(View.VISIBLE);
        for (int i = 0; i < productIdCards.size(); i++) {
            TextView tvLabel = new TextView(mContext);
            tvLabel.setText(productIdCards.get(i).getName());
            tvLabel.setTextSize(10);
            tvLabel.setTextColor(getResources().getColor(R.color.white));
            // The color is built as "#" plus the card's value, so that value must be hex digits
            // such as FF5500. Otherwise Color.parseColor throws IllegalArgumentException.
            tvLabel.setBackgroundColor(Color.parseColor("#" + productIdCards.get(i).getColor()));
            // Each label is white 10sp text on its card color, with 10/4 px padding and 8 px of
            // space after it.
            tvLabel.setPadding(10, 4, 10, 4);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.rightMargin = 8;
            tvLabel.setLayoutParams(layoutParams);
            productDragContentLabel.addView(tvLabel);
        }
    }

    /**
     * 分享
     */
    private void share() {
        // Skipped when the fragment is detached, because the share fragment is shown by the
        // activity.
        if (getActivity() != null) {
            ((SyDetailActivity) getActivity()).showShareProductFragment();
        }
    }


    /**
     * Public counterpart of the to-top tap for the activity. It scrolls the info part to the top
     * and then closes the slide.
     */
    public void backToInfo() {
        svProductInfo.smoothScrollTo(0, 0);
        slideDetailLayout.smoothClose(true);
    }

    /**
     * When open, the hint says "pull down to view product details", the to-top icon appears, the
     * activity's outer pager is locked so swipes stay here, the introduce is loaded, and the top
     * bar is switched. Any other status restores the "pull up" hint and the outer pager.
     */
    @Override
    public void onStatusChanged(SlideDetailLayout.Status status) {
        if (status == SlideDetailLayout.Status.OPEN) {
            tvCurrentStatus.setText("下拉查看商品详情");
            ivToTopImg.setVisibility(View.VISIBLE);
            ((SyDetailActivity) getActivity()).getVpProductDetailContent().setNoScroll(true);
            showDetail();
            ((SyDetailActivity) getActivity()).changeTopStatus(false);
        } else {
            tvCurrentStatus.setText("上拉查看图文详情");
            ivToTopImg.setVisibility(View.GONE);
            ((SyDetailActivity) getActivity()).getVpProductDetailContent().setNoScroll(false);
            ((SyDetailActivity) getActivity()).changeTopStatus(true);
        }
    }

    /**
     * Forces the next slide-open to load or show the introduce again.
     */
    public void showChange() {
        isNeedShowDetail = true;
    }


    /**
     * Uses the cached productIntroduce if there is one. Otherwise it requests it, but only while
     * isNeedShowDetail is true.
     */
    private void showDetail() {
        if (isNeedShowDetail) {
            if (productIntroduce != null) {
                showDetailIntroduce(productIntroduce);
            } else {
                getDetailIntroduce();
            }
        }
    }

    private ProductIntroduce productIntroduce;

    private void getDetailIntroduce() {
        // Without a network nothing is requested, and isNeedShowDetail stays true, so the next
        // open tries again.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getProductIntroduce(productId);
        }
    }

    @Override
    public void showDetailIntroduce(ProductIntroduce productIntroduce) {
        List<ProductParameterValue> parameters = productIntroduce.getProductParameterValues();
        List<String> imageList = productIntroduce.getIntroduceImages();
        layoutIntroduceParams.removeAllViews();
        if (parameters != null && parameters.size() > 0) {
            for (int i = 0; i < parameters.size(); i++) {
                TableRow tableRow = new TableRow(mContext);
                for (int j = 0; j < 2; j++) {
                    TextView textView = new TextView(mContext);
                    textView.setPadding(0, 5, 20, 5);
                    textView.setTextSize(12);
                    if (j == 0) {
                        textView.setTextColor(getResources().getColor(R.color.base_font_hint));
                        textView.setText(parameters.get(i).getParameterName());
                    } else if (j == 1) {
                        textView.setTextColor(getResources().getColor(R.color.base_font_black));
                        textView.setText(parameters.get(i).getParameterValue());
                    }
                    tableRow.addView(textView);
                }
                layoutIntroduceParams.addView(tableRow);
                layoutIntroduceParams.setColumnShrinkable(1, true);
            }
            tvParamName.setVisibility(View.VISIBLE);
            layoutIntroduceParams.setVisibility(View.VISIBLE);
        } else {
            tvParamName.setVisibility(View.GONE);
            layoutIntroduceParams.setVisibility(View.GONE);
        }

        if (imageList == null || imageList.size() == 0) {
            layoutIntroducePictureContent.setVisibility(View.GONE);
        } else {
            layoutIntroducePictureContent.setVisibility(View.VISIBLE);
            layoutIntroduceImgView.removeAllViews();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < imageList.size(); i++) {
                stringBuilder.append(imageList.get(i)).append(",");
                // Rebuilt on each pass. After the loop it is the full list without the trailing
                // comma; for example, ["a", "b"] gives "a,b".
                images = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
            }
            for (int i = 0; i < imageList.size(); i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                // The image's index is used as its view id, so the click handler can pass the
                // tapped position to the photo viewer.
                imageView.setId(i);
                setImage(imageList.get(i), imageView);
                layoutIntroduceImgView.addView(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(images)) {
                            return;
                        }
                        ActivityUtil.getInstance().stepToPhotoActivity(mContext, images, v.getId());
                    }
                });
            }
            layoutIntroducePictureContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the image as a bitmap without a transform, so FIT_XY scales the whole picture without
     * cropping. ARGB_8888 keeps full colour depth.
     */
    private void setImage(String url, ImageView imageView) {
        Glide.with(mContext)
                .load(url)
                .asBitmap()
                .dontTransform()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(R.drawable.pic_def_shangpintupian)
                .into(imageView);
    }


    @Override
    public void showDetailSuccessful() {
        MyUtil.clearLoadDialog();
        isNeedShowDetail = false;
    }

    @Override
    public void showDetailFailure() {
        // Closes the loading dialog and keeps isNeedShowDetail true, so the next slide-open
        // retries.
        MyUtil.clearLoadDialog();
        isNeedShowDetail = true;
    }

    /**
     * The generic loading, content and error callbacks do nothing here; this screen uses only the
     * detail callbacks above.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(String error) {

    }
}
