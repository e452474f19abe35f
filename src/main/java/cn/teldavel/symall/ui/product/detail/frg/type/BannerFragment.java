/*
 * Shows a product's image media in a square, swipeable banner and opens a photo viewer when an
 * image is tapped. The product detail arrives either through the fragment arguments or later
 * through refresh. Both paths filter its media down to entries of type image and pass that list to
 * initViewPager, which sizes the banner and sets the tap delegate and the item adapter. A null or
 * empty list leaves the banner as it was.
 */
package cn.teldavel.symall.ui.product.detail.frg.type;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.product.entity.ProductMedia;
import cn.teldavel.symall.utils.ActivityUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends BaseMVPFragment  {

    /**
     * Current product, replaced by refresh and read only by getProductImageList.
     */
    private ProductDetail productDetail;
    private static final String MEDIA_TYPE_IMAGE = "image";
    private static final String MEDIA_TYPE_VIDEO = "video";

    /**
     * Stores the detail under the key productDetail, the same key initEventAndData reads back.
     */
    public static BannerFragment newInstance(ProductDetail productDetail) {
        BannerFragment bannerFragment = new BannerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productDetail", productDetail);
        bannerFragment.setArguments(bundle);
        return bannerFragment;
    }

    /**
     * Set by BannerFragment_ViewBinding from R.id.banner_product and set to null again on unbind.
     */
    BGABanner bgaBanner;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        if (getArguments() != null) {
            productDetail = (ProductDetail) getArguments().getSerializable("productDetail");
        }
        initViewPager(getProductImageList());
    }

    /**
     * Replaces the product and rebuilds the banner; if the new detail has no image media, the
     * banner keeps showing the previous images.
     */
    public void refresh(ProductDetail productDetail) {
        this.productDetail = productDetail;
        initViewPager(getProductImageList());
    }

    private void initViewPager(List<ProductMedia> productMediaList) {
        if (productMediaList != null && productMediaList.size() > 0) {
            ViewGroup.LayoutParams layoutParams = bgaBanner.getLayoutParams();
            // Width and height both take the device width, so the banner becomes a full-width
            // square.
            layoutParams.width = CoreApplication.DEVICE_WIDTH;
            layoutParams.height = CoreApplication.DEVICE_WIDTH;
            bgaBanner.setLayoutParams(layoutParams);
            // Joins every URL with commas for the photo screen. The guard above ensures at least
            // one item, so cutting the last character only drops the trailing comma: URLs a and b
            // give "a,b," and then "a,b".
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < productMediaList.size(); i++) {
                s.append(productMediaList.get(i).getUrl()).append(",");
            }
            String imageUrls = s.toString().substring(0, s.toString().length() - 1);
            // A tap opens the photo screen with the full joined URL string and the tapped index,
            // so the viewer can start at that image.
            bgaBanner.setDelegate((BGABanner.Delegate<View, ProductMedia>) (banner, itemView, model, position) ->
                    ActivityUtil.getInstance().stepToPhotoActivity(getActivity(), imageUrls, position));
            // Item views are inflated from frg_produc_banner_item; the third argument passes no
            // tip texts.
            bgaBanner.setData(R.layout.frg_produc_banner_item, productMediaList, null);
            // Each item loads its own media URL into iv_banner_item and shows the default product
            // picture until the image arrives.
            bgaBanner.setAdapter((BGABanner.Adapter<View, ProductMedia>) (banner, itemView, model, position) -> {
                ImageView btnBanner;
                btnBanner = itemView.findViewById(R.id.iv_banner_item);
                GlideImageLoader.loadImageWithPlaceHolder(btnBanner, model.getUrl(), R.drawable.pic_def_shangpintupian);

            });
        }
    }

    /**
     * 获取商品Image列表
     */
    private List<ProductMedia> getProductImageList() {
        List<ProductMedia> productImages = new ArrayList<>();
        // Returns null when there is no detail or no media at all. Otherwise it returns a list,
        // which is empty if no entry has type image.
        if (null == productDetail) {
            return null;
        }

        List<ProductMedia> productMediaList = productDetail.getProductMedias();
        if (null == productMediaList || productMediaList.size() <= 0) {
            return null;
        }

        for (int i = 0; i < productMediaList.size(); i++) {
            ProductMedia productMedia = productMediaList.get(i);
            // Keeps only entries whose type equals image; a null type does not match the constant.
            if (TextUtils.equals(MEDIA_TYPE_IMAGE, productMedia.getType())) {
                productImages.add(productMedia);
            }
        }
        return productImages;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_product_banner;
    }
}
