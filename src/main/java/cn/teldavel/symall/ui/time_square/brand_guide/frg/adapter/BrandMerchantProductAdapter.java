/*
 * Binds one cell of a merchant's horizontal product strip: the image with a placeholder, the name,
 * and a price text joined from the currency symbol and the price. The cell width and the square
 * image size come from the screen width, so about three cells share what is left after 180 dp. The
 * divider after the last cell is hidden.
 */
package cn.teldavel.symall.ui.time_square.brand_guide.frg.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.brand_guide.frg.entity.BrandGuideProduct;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @desc: 品牌商户商品
 */

public class BrandMerchantProductAdapter extends BaseQuickAdapter<BrandGuideProduct, BaseViewHolder> {

    /**
     * Screen width minus 180 dp, split in three; the times 5 then divide by 5 keeps the width
     * unchanged. For a 1080 px screen where 180 dp is 540 px, this gives (1080 - 540) / 3 = 180
     * px.
     */
    private final int mWidth = (DeviceUtil.getScreenPixelsWidth(mContext) * 5 / 5 - DeviceUtil.dp2px(180.0F)) / 3;
    /**
     * Same formula as mWidth, so the product image comes out square.
     */
    private final int mHeight = (DeviceUtil.getScreenPixelsWidth(mContext) * 5 / 5 - DeviceUtil.dp2px(180.0F)) / 3;

    public BrandMerchantProductAdapter() {
        super(R.layout.frg_brand_merchant_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandGuideProduct item) {
        RoundCornerImageView iv_product = (RoundCornerImageView) helper.getView(R.id.iv_product);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price = helper.getView(R.id.tv_price);

        GlideImageLoader.loadImageWithPlaceHolder(iv_product, item.getImage(), R.drawable.def_image);
        tv_name.setText(item.getName());
        // Plain string joining, so symbol "¥" and price "59.90" show as "¥59.90" with no number
        // formatting.
        tv_price.setText(item.getRmb() + item.getPrice());

        LinearLayout ll_product = (LinearLayout) helper.getView(R.id.ll_product);
        // The cast needs ll_product to sit directly inside a LinearLayout in the item layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_product.getLayoutParams();
        layoutParams.width = mWidth;
        ll_product.setLayoutParams(layoutParams);

        // The cast needs the image's parent to be a FrameLayout; otherwise it throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iv_product.getLayoutParams();
        params.width = mWidth;
        params.height = mHeight;

        iv_product.setLayoutParams(params);

        // Hides the divider only for the last product in this strip.
        helper.getView(R.id.view_divider).setVisibility((getData().size() - 1) == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);
    }

}
