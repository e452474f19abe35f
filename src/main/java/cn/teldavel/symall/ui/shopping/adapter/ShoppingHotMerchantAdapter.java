/*
 * Binds hot merchant entries as square images with a name below. Each image is a quarter of the
 * component width after a 15dp gap allowance. Only the first four positions show content; later
 * rows are hidden.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.shopping.entity.ShoppingSubItem;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShoppingHotMerchantAdapter extends BaseQuickAdapter<ShoppingSubItem, BaseViewHolder> {

    private int componentWidth;

    public ShoppingHotMerchantAdapter() {
        super(R.layout.shopping_hot_merchant_item);
        // The component width is the screen width minus 44dp of margins.
        componentWidth = DeviceUtil.getScreenPixelsWidth(mContext) - DeviceUtil.dp2px(mContext, 44.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingSubItem item) {
        int itemWidth = getWidth();
        ImageView ivProduct = helper.getView(R.id.iv_hot_merchant);
        TextView tvTitle = helper.getView(R.id.tv_hot_merchant_name);
        //根据组件实际宽度设置商品图片宽度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivProduct.getLayoutParams();
        params.width = itemWidth; //Component宽度的1/4
        params.height = itemWidth;
        ivProduct.setLayoutParams(params);

        // Content is hidden from position 4 on, so the row holds four merchants.
        if (helper.getAdapterPosition() >= 4) {
            ivProduct.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            return;
        }
        ivProduct.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.hot_def_images);
        // Keeps the name from running wider than its image.
        tvTitle.setMaxWidth(itemWidth);
        helper.setText(R.id.tv_hot_merchant_name, item.getName());
        helper.addOnClickListener(R.id.ll_hot_merchant_item);
    }

    private int getWidth() {
        // At 1080px and 3x density: componentWidth = 1080 - 132 = 948, then (948 - 45) / 4 = 225px
        // per image.
        return (componentWidth - DeviceUtil.dp2px(mContext, 15)) / 4;
    }
}
