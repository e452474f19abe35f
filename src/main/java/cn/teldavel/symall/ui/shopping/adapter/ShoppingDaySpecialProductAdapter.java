/*
 * Binds day-special products as square images with a price below. The host must call setWidth with
 * the image size, because the field starts at 0. Only the first four positions show content; later
 * rows are hidden.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.shopping.entity.ShoppingSubItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShoppingDaySpecialProductAdapter extends BaseQuickAdapter<ShoppingSubItem, BaseViewHolder> {

    /**
     * Side length of each product image in pixels, set by the host.
     */
    private int width;

    public ShoppingDaySpecialProductAdapter() {
        super(R.layout.shopping_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingSubItem item) {
        ImageView ivProduct = helper.getView(R.id.iv_product);
        TextView tvPrice = helper.getView(R.id.tv_price);

        //根据组件实际宽度设置商品图片宽度，确保自适应宽度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivProduct.getLayoutParams();
        params.width = width;
        params.height = width;
        ivProduct.setLayoutParams(params);

        // Rows from position 4 on are hidden, which caps the strip at four products. The size is
        // still applied first.
        if (helper.getAdapterPosition() >= 4) {
            ivProduct.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            return;
        }
        ivProduct.setVisibility(View.VISIBLE);
        tvPrice.setVisibility(View.VISIBLE);

        // The two parts are joined as given; a null part becomes the text "null".
        String price = item.getRmb() + item.getPrice();
        // Adds the yuan sign only when it is missing. For example, "" + "9.9" becomes "¥9.9",
        // while "¥" + "9.9" stays as it is.
        if (!TextUtils.isEmpty(price) && !price.contains("¥")) {
            price = "¥" + price;
        }
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.sale_images_def);
        helper.setText(R.id.tv_price, price);
        helper.addOnClickListener(R.id.ll_product);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
