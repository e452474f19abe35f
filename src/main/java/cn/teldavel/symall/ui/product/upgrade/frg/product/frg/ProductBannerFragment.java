/*
 * Shows a product's images in a BGABanner carousel and opens a photo screen at the tapped image.
 * getProductImageList filters the product's media down to entries whose type is "image".
 * initViewPager then sets an item adapter that sizes each image and loads it with a placeholder,
 * and feeds the list to the banner. It also builds a comma-joined URL string that is passed on
 * with the tapped position. This runs once from initEventAndData and again on each refresh with a
 * new detail.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.frg;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.product.entity.ProductMedia;
import cn.teldavel.symall.ui.product.upgrade.entity.ProductDetail;
import cn.teldavel.symall.utils.ActivityUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品轮播图
 */
public class ProductBannerFragment extends BaseMVPFragment {

    private final static String MEDIA_TYPE_IMAGE = "image";

    /**
     * This is set by the view binding, so initViewPager must only run after binding.
     */
    BGABanner bgaBanner;

    /**
     * refresh replaces this, and getProductImageList reads it on each rebuild.
     */
    private ProductDetail productDetail;

    public static ProductBannerFragment newInstance(ProductDetail productDetail) {
        ProductBannerFragment bannerFragment = new ProductBannerFragment();
        Bundle args = new Bundle();
        args.putSerializable("productDetail", productDetail);
        bannerFragment.setArguments(args);
        return bannerFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_product_banner;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        if (getArguments() != null) {
            productDetail = (ProductDetail) getArguments().getSerializable("productDetail");
        }
        initViewPager(getProductImageList());

    }

    public void refresh(ProductDetail productDetail) {
        this.productDetail = productDetail;
        initViewPager(getProductImageList());
    }

    private void initViewPager(List<ProductMedia> images) {
        // With a null or empty list nothing is set, so the banner keeps any earlier adapter, data
        // and delegate.
        if (images != null && images.size() >0 ) {
            StringBuilder imageSb = new StringBuilder();
            for (int i=0;i<images.size();i++) {
                imageSb.append(images.get(i).getUrl()).append(",");
            }
            // This trims the trailing comma: URLs u1 and u2 build "u1,u2," and become "u1,u2". The
            // list is non-empty here, so length minus one is never negative.
            final String imagesStr = imageSb.toString().substring(0, imageSb.toString().length()-1);
            bgaBanner.setAdapter(new BGABanner.Adapter<View, ProductMedia>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, ProductMedia model, int position) {
                    ImageView ivBannerItem = (ImageView) itemView.findViewById(R.id.iv_banner_item);
                    ivBannerItem.setAdjustViewBounds(true);
                    ViewGroup.LayoutParams params = ivBannerItem.getLayoutParams();
                    if (params != null) {
                        // The height is fixed to the device width while the width wraps content
                        // and adjustViewBounds is on. Each image is therefore as tall as the
                        // screen is wide and keeps its aspect ratio. The max width of ten device
                        // widths barely limits it.
                        params.height = CoreApplication.DEVICE_WIDTH;
                        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        ivBannerItem.setLayoutParams(params);
                        ivBannerItem.setMaxWidth(CoreApplication.DEVICE_WIDTH * 10);
                        ivBannerItem.setMaxHeight(CoreApplication.DEVICE_WIDTH);
                    }
                    GlideImageLoader.loadImageWithPlaceHolder(ivBannerItem, model.getUrl(), R.drawable.pic_def_shangpintupian);

                }
            });
            // Null is passed for the per-item tips.
            bgaBanner.setData(R.layout.frg_produc_banner_item, images, null);

            bgaBanner.setDelegate(new BGABanner.Delegate<View, ProductMedia>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, ProductMedia model, int position) {
                    // The position indexes the filtered image list, which matches the order of
                    // URLs in imagesStr.
                    ActivityUtil.getInstance().stepToPhotoActivity(ProductBannerFragment.this.getActivity(), imagesStr, position);
                }

            });
        }
    }

    /**
     * Returns null when there is no detail or the product has no media. Returns an empty list when
     * media exist but none is an image. initViewPager treats both cases alike.
     */
    private List<ProductMedia> getProductImageList() {
        List<ProductMedia> mediaList = new ArrayList<>();
        if (productDetail != null) {
            List<ProductMedia> medias = productDetail.getProduct().getProductMedias();
            if (medias != null && medias.size() >0) {
                for (int i =0;i<medias.size();i++) {
                    ProductMedia productMedia = medias.get(i);
                    // Calling equals on the constant means a null type simply fails the check.
                    if (MEDIA_TYPE_IMAGE.equals(productMedia.getType())) {
                        mediaList.add(productMedia);
                    }
                }
                return mediaList;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

}
