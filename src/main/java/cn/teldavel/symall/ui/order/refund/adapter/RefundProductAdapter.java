/*
 * Binds one returned product per row of the nested list inside a refund row. It loads the product
 * image, passing the same default picture for both placeholder arguments. It fills in the name and
 * the specification text, a labelled quantity, and a price prefixed with the yuan sign. The price
 * and quantity values are shown as received, without formatting.
 */
package cn.teldavel.symall.ui.order.refund.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.refund.entity.ReturnProductResponse;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RefundProductAdapter extends BaseQuickAdapter<ReturnProductResponse, BaseViewHolder> {

    public RefundProductAdapter() {
        super(R.layout.refund_product_listview_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnProductResponse item) {
        ImageView productImage = helper.getView(R.id.refund_product_image);
        TextView name = helper.getView(R.id.refund_product_name);
        TextView spec = helper.getView(R.id.refund_product_spec);
        TextView number = helper.getView(R.id.refund_product_number);
        TextView priceReason = helper.getView(R.id.refund_product_reason);
        TextView price = helper.getView(R.id.refund_product_price);
        GlideImageLoader.loadImageWithPlaceHolder(productImage, item.getProductImage(), R.drawable.pic_def_shangpintupian, R.drawable.pic_def_shangpintupian);
        name.setText(item.getProductName());
        spec.setText(item.getSpecificaDepict());
        // The label means quantity, so a quantity of 2 shows as "数量 : 2".
        number.setText("数量 : " + item.getQuantity());
        price.setText(" ¥ " + item.getPrice());
    }
}
