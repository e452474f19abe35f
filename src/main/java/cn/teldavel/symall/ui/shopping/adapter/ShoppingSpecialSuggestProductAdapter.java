/*
 * Binds a ShoppingSubItem into one cell of the horizontal special suggest strip: the product image
 * with a placeholder, the price drawn by CommonUtil.setPrice with a 0.8 relative size span, and
 * the name. Registering ll_special_suggest as a click child is what lets the parent row's listener
 * receive taps on the cell and open the detail screen.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.shopping.entity.ShoppingSubItem;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShoppingSpecialSuggestProductAdapter extends BaseQuickAdapter<ShoppingSubItem, BaseViewHolder> {

	public ShoppingSpecialSuggestProductAdapter() {
		super(R.layout.shopping_special_suggest_product);
	}

	@Override
	protected void convert(BaseViewHolder helper, ShoppingSubItem item) {
		ImageView iv = helper.getView(R.id.iv_product);
		TextView tvPrice = helper.getView(R.id.tv_price);
		String price = item.getPrice();

		GlideImageLoader.loadImageWithPlaceHolder(iv, item.getImage(), R.drawable.sale_images_def);
		CommonUtil.setPrice(tvPrice, new RelativeSizeSpan(0.8f), price, "¥", "¥");
		helper.setText(R.id.tv_name, item.getName());
		helper.addOnClickListener(R.id.ll_special_suggest);
	}
}
