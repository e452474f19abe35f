/*
 * Shows a product page built from a ProductDetail inside a SlideDetailLayout. At the top is a
 * square media pager with an optional video page before a banner page, below it an auction section
 * hosted as a child fragment, and in the pane the user drags open are the same parameter table and
 * introduction images as the detail screen. initEventAndData builds everything once, and
 * refreshProduct later stores new data, hands it to the existing banner and auction fragments and
 * rebuilds the introduction. Auction callbacks reach the host through ProductCallback and
 * ProductDetailActivity, and slide state changes lock or unlock the activity's pager and switch
 * its title.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.product.detail.frg.info.adapter.MediaPagerAdapter;
import cn.teldavel.symall.ui.product.detail.frg.type.VideoPlayerFragment;
import cn.teldavel.symall.ui.product.entity.ProductMedia;
import cn.teldavel.symall.ui.product.upgrade.ProductDetailActivity;
import cn.teldavel.symall.ui.product.upgrade.entity.Product;
import cn.teldavel.symall.ui.product.upgrade.entity.ProductDetail;
import cn.teldavel.symall.ui.product.upgrade.entity.ProductIntroduce;
import cn.teldavel.symall.ui.product.upgrade.entity.ProductIntroduceParam;
import cn.teldavel.symall.ui.product.upgrade.frg.product.frg.ProductBannerFragment;
import cn.teldavel.symall.ui.product.upgrade.frg.product.frg.auction.ProductAuctionFragment;
import cn.teldavel.symall.utils.ActivityUtil;
import cn.teldavel.symall.widget.SlideDetailLayout;
import cn.teldavel.symall.widget.viewpager.NoScrollViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class ProductFragment extends BaseMVPFragment implements SlideDetailLayout.OnSlideDetailListener {

    /**
     * Type value that marks a ProductMedia entry as the video for the first pager page.
     */
    private static final String MEDIA_TYPE_VIDEO = "video";

    SlideDetailLayout slideDetailLayout;
    TextView tvDragStatus;
    NoScrollViewPager viewpagerMedia;
    LinearLayout llPlay;
    TextView tvPlayButton;
    NestedScrollView nsvProduct;
    LinearLayout llIntroduceParams;
    TableLayout tlIntroduceParams;
    LinearLayout llIntroducePictureContent;
    LinearLayout llIntroduceImg;
    ImageView ivToTop;

    /**
     * Set only when the host is a ProductDetailActivity; every use checks it for null.
     */
    private ProductDetailActivity detailActivity;
    private ProductDetail productDetail;
    private ProductBannerFragment bannerFragment;
    private ProductAuctionFragment auctionFragment;
    private MediaPagerAdapter mediaPagerAdapter;
    private ProductCallback productCallback;
    private VideoPlayerFragment videoPlayerFragment;

    /**
     * True when the product has a video, making page 0 the video and page 1 the banner; when
     * false, the banner is alone at page 0.
     */
    private boolean hasVideo;
    private String images;
    /**
     * Last date reported by the auction fragment's updateBidPrice, handed back to it on the next
     * refresh.
     */
    private String updateBidDate;

    public static ProductFragment newInstance(ProductDetail productDetail) {
        ProductFragment fragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putSerializable("productDetail",productDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        if (getActivity() instanceof ProductDetailActivity){
            detailActivity = (ProductDetailActivity) getActivity();
        }
        productDetail = (ProductDetail) getArguments().getSerializable("productDetail");

        setListener();
        // false means the first build, which creates the pager pages and the auction fragment;
        // refreshProduct passes true to reuse them.
        initProductBanner(false);
        initProductContent(false);
        initIntroduce();
    }

    private void setListener(){
        slideDetailLayout.setOnSlideDetailsListener(this);
    }

    /**
     * Relies on the fragments created by initEventAndData; if they do not exist yet, only the
     * introduction is rebuilt.
     */
    public void refreshProduct(ProductDetail productDetail){
        this.productDetail = productDetail;
        initProductBanner(true);
        initProductContent(true);
        initIntroduce();
    }

    private void initProductBanner(boolean isRefresh){
        // Makes the pager a square as wide as the device; its layout params must be FrameLayout
        // params or the cast fails.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewpagerMedia.getLayoutParams();
        params.width = CoreApplication.DEVICE_WIDTH;
        params.height = CoreApplication.DEVICE_WIDTH;
        viewpagerMedia.setLayoutParams(params);
        // Captured by onFinish, which uses its size to reach the banner as the last page.
        final List fragmentList = new ArrayList<>();
        if(isRefresh){
            //更新商品轮播图
            if(bannerFragment != null){
                bannerFragment.refresh(productDetail);
            }
        }else{
            // A video page is added only when no video fragment exists yet.
            if(videoPlayerFragment == null){
                ProductMedia video = getVideo();
                if(video != null){
                    hasVideo = true;
                    // With a video present, swiping between the video and the banner is allowed.
                    viewpagerMedia.setNoScroll(false);
                    llPlay.setVisibility(View.VISIBLE);
                    tvPlayButton.setText(getTime(video.getTime()));
                    videoPlayerFragment = VideoPlayerFragment.newInstance(video);
                    videoPlayerFragment.setVideoPlayerStatusListener(new VideoPlayerFragment.VideoPlayerStatusListener() {

                        @Override
                        public void onClose() {
                            closeVideoFragment();
                        }

                        @Override
                        public void onFinish() {
                            // After playback the pager moves to the last page, the banner, and
                            // swiping is locked again.
                            viewpagerMedia.setCurrentItem(fragmentList.size() - 1);
                            viewpagerMedia.setNoScroll(true);
                        }
                    });
                    fragmentList.add(videoPlayerFragment);
                }else{
                    hasVideo = false;
                    viewpagerMedia.setNoScroll(true);
                    llPlay.setVisibility(View.GONE);
                }
            }
            bannerFragment = ProductBannerFragment.newInstance(productDetail);
            fragmentList.add(bannerFragment);
            mediaPagerAdapter = new MediaPagerAdapter(getChildFragmentManager(),fragmentList);
            viewpagerMedia.setAdapter(mediaPagerAdapter);
        }

        // On the video page the play button is hidden; on any other page it is shown and
        // onPlayPause is called on the video fragment.
        viewpagerMedia.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if(hasVideo && position == 0){
                    llPlay.setVisibility(View.GONE);
                }else{
                    llPlay.setVisibility(View.VISIBLE);
                    if(videoPlayerFragment != null){
                        videoPlayerFragment.onPlayPause();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts on the banner: page 1 when a video comes before it, otherwise page 0.
        viewpagerMedia.setCurrentItem(hasVideo ? 1 : 0);

        // Tapping play unlocks swiping and moves to the video page; without a video the tap does
        // nothing.
        llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hasVideo){
                    viewpagerMedia.setNoScroll(false);
                    showVideoFragment();
                }
            }
        });

    }

    private void showVideoFragment(){
        if(viewpagerMedia != null){
            viewpagerMedia.setCurrentItem(0);
        }
    }

    /**
     * Calls onPlayDestroy on the player, returns to the banner at page 1 and locks swiping again.
     */
    private void closeVideoFragment(){
        if(viewpagerMedia != null){
            if(videoPlayerFragment != null){
                videoPlayerFragment.onPlayDestroy();
            }
            viewpagerMedia.setCurrentItem(1);
            viewpagerMedia.setNoScroll(true);
        }
    }

    /**
     * Formats a duration in seconds as minutes and seconds: "125" gives time 125, min 2, second 5,
     * so 2'5"; "45" gives 00′45"; "60" gives 1'00″. Null or empty input returns null, and
     * non-numeric text makes parseInt throw NumberFormatException.
     */
    private String getTime(String timeStr){
        if(TextUtils.isEmpty(timeStr)){
            return null;
        }
        int time = Integer.parseInt(timeStr);
        int second = time % 60;
        int min = time / 60;
        StringBuilder builder = new StringBuilder();
        if(min == 0){
            builder.append("00\u2032");
        }else{
            builder.append(min).append("'");
        }
        if(second == 0){
            builder.append("00\u2033");
        }else{
            builder.append(second).append("\"");
        }
        return String.valueOf(builder);
    }

    /**
     * Returns the first media entry whose type equals "video", or null when the detail, the
     * product or the media list is missing or contains no video.
     */
    private ProductMedia getVideo(){
        if(productDetail == null){
            return null;
        }
        Product product = productDetail.getProduct();
        if(product == null){
            return null;
        }
        List<ProductMedia> productMedias = product.getProductMedias();
        if(productMedias != null && productMedias.size() > 0){
            for(int i = 0; i < productMedias.size(); i++){
                if(MEDIA_TYPE_VIDEO.equals(productMedias.get(i).getType())){
                    return productMedias.get(i);
                }
            }
        }
        return null;
    }

    private void initProductContent(boolean isRefresh){
        initAuctionProduct(isRefresh);
    }

    /**
     * The first call adds a new auction fragment into fl_product; later calls give the existing
     * one the saved bid date and the new detail.
     */
    private void initAuctionProduct(boolean isRefresh){
        if(!isRefresh){
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            auctionFragment = ProductAuctionFragment.newInstance(productDetail);
            auctionFragment.setAuctionCallback(new ProductAuctionFragment.AuctionCallback() {
                @Override
                public void updateBidPrice(String date) {
                    // The date is stored before the host is asked to reload, so the following
                    // refresh can pass it back to the auction fragment.
                    updateBidDate = date;
                    if(productCallback != null){
                        productCallback.refreshProduct();
                    }
                }

                @Override
                public void refreshProduct() {
                    if(productCallback != null){
                        productCallback.refreshProduct();
                    }
                }

                @Override
                public void shareProduct() {
                    if(detailActivity != null){
                        detailActivity.showShareFragment();
                    }
                }
            });
            transaction.add(R.id.fl_product,auctionFragment);
            // commitAllowingStateLoss lets the add go ahead even after the activity state has been
            // saved, but the change may then be lost on restore.
            transaction.commitAllowingStateLoss();
        }else{
            if(auctionFragment != null){
                auctionFragment.setUpdateBidDate(updateBidDate);
                auctionFragment.refresh(productDetail);
            }
        }
    }

    /**
     * Builds the same table and images as DetailFragment.refresh, and requires a non-null
     * productDetail that has an introduction.
     */
    private void initIntroduce(){
        ProductIntroduce productIntroduce = productDetail.getProductIntroduce();
        List<ProductIntroduceParam> productParam = productIntroduce.getProductParameterValues();
        List<String> imageList = productIntroduce.getIntroduceImages();
        llIntroduceParams.setVisibility(productParam != null && productParam.size() > 0 ? View.VISIBLE : View.GONE);
        if(productParam != null && productParam.size() > 0){
            // Old rows are cleared so each refresh replaces the table rather than adding to it.
            tlIntroduceParams.removeAllViews();
            for(int i=0; i< productParam.size(); i++){
                TableRow tableRow = new TableRow(mContext);
                for(int j=0; j< 2; j++){
                    TextView textView = new TextView(mContext);
                    textView.setPadding(0, 5, 20, 5);
                    textView.setTextSize(12);
                    if(j == 0){
                        textView.setTextColor(getResources().getColor(R.color.base_font_hint));
                        textView.setText(productParam.get(i).getParameterName());
                    }else if (j == 1){
                        textView.setTextColor(getResources().getColor(R.color.base_font_black));
                        textView.setText(productParam.get(i).getParameterValue());
                    }
                    tableRow.addView(textView);
                }
                tlIntroduceParams.addView(tableRow);
                tlIntroduceParams.setColumnShrinkable(1, true);
            }
        }

        llIntroducePictureContent.setVisibility(imageList != null && imageList.size() > 0 ? View.VISIBLE : View.GONE);
        if (imageList != null && imageList.size() > 0){
            llIntroduceImg.removeAllViews();
            StringBuilder imageUrls = new StringBuilder();
            // Leaves images as the URLs joined by commas without a trailing comma, e.g. "a,b" for
            // ["a","b"].
            for (int i = 0; i < imageList.size(); i++) {
                imageUrls.append(imageList.get(i)).append(",");
                images = imageUrls.toString().substring(0,imageUrls.toString().length() - 1);
            }

            for (int i = 0; i < imageList.size(); i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                // The index stored as the id becomes the viewer's starting position when this
                // image is tapped.
                imageView.setId(i);
                setImage(imageList.get(i),imageView);
                llIntroduceImg.addView(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(images)){
                            return;
                        }
                        ActivityUtil.getInstance().stepToPhotoActivity(mContext,images,v.getId());
                    }
                });
            }
        }
    }

    /**
     * Loads the URL as an untransformed ARGB_8888 bitmap, with the default product picture as a
     * placeholder.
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
    public void onStatusChanged(SlideDetailLayout.Status status) {
        // While the detail pane is open, the activity's product pager is locked and the title is
        // set to TITLE_DETAIL. Closing the pane unlocks it and sets TITLE_PRODUCT.
        if(status == SlideDetailLayout.Status.OPEN){
            tvDragStatus.setText(mContext.getResources().getString(R.string.product_drag));
            ivToTop.setVisibility(View.VISIBLE);
            if(detailActivity != null){
                detailActivity.getVpProductDetail().setNoScroll(true);
                detailActivity.changeTitleStatus(ProductDetailActivity.TITLE_DETAIL);
            }
        }else{
            tvDragStatus.setText(mContext.getResources().getString(R.string.product_drag_detail));
            ivToTop.setVisibility(View.GONE);
            if(detailActivity != null){
                detailActivity.getVpProductDetail().setNoScroll(false);
                detailActivity.changeTitleStatus(ProductDetailActivity.TITLE_PRODUCT);
            }
        }
    }

    /**
     * A tap on the drag bar slides the detail pane open; a tap on the to-top button slides it
     * closed and scrolls the product view back to the top.
     */
    void onClick(View view) {
        switch (view.getId()){
            case R.id.fl_product_drag:
                slideDetailLayout.smoothOpen(true);
                break;
            case R.id.iv_to_top:
                slideDetailLayout.smoothClose(true);
                nsvProduct.scrollTo(0,0);
                break;
        }
    }

    /**
     * Receives the auction section's reload requests; while it is unset, those requests are
     * dropped.
     */
    public void setProductCallback(ProductCallback productCallback){
        this.productCallback = productCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_product;
    }

    /**
     * Implemented by the host to reload product data when the auction section asks for it.
     */
    public interface ProductCallback{
        void refreshProduct();
    }
}
