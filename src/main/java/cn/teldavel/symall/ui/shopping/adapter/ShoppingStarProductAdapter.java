/*
 * Binds a ShoppingSubItem into a star product cell with image, name, sale price and a
 * struck-through market price. The market price text is set on every bind, but the view is only
 * visible when the item's isShowSavePrice flag is true. Taps on ll_star_product go to the child
 * click listener set on this adapter.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import android.graphics.Paint;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.shopping.entity.ShoppingSubItem;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShoppingStarProductAdapter extends BaseQuickAdapter<ShoppingSubItem, BaseViewHolder> {

	public ShoppingStarProductAdapter() {
		super(R.layout.shopping_star_product_item);
	}

	@Override
	protected void convert(BaseViewHolder helper, ShoppingSubItem item) {
		ImageView iv = helper.getView(R.id.iv_product);
		TextView tvName = helper.getView(R.id.tv_product_name);
		TextView tvPrice = helper.getView(R.id.tv_price);
		TextView tvMarketPrice = helper.getView(R.id.tv_market_price);

		GlideImageLoader.loadImageWithPlaceHolder(iv, item.getImage(), R.drawable.sale_images_def);
		tvName.setText(item.getName());

		String price = item.getPrice();
		CommonUtil.setPrice(tvPrice, new RelativeSizeSpan(0.8f), price, "¥", "¥");
		helper.addOnClickListener(R.id.ll_star_product);

		// 市场价，划线显示
		tvMarketPrice.setVisibility(item.isShowSavePrice() ? View.VISIBLE : View.GONE);
		// Visibility is set both ways on every bind, so a recycled holder never keeps the previous
		// item's state.
		String marketPrice = item.getMarketPrice();
		CommonUtil.setPrice(tvMarketPrice, new RelativeSizeSpan(0.8f), marketPrice, "¥", "¥");
		// setFlags replaces the paint's flags with exactly these two, so any other flag already on
		// the paint is cleared, and repeated binds always leave the same result.
		tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
	}
}
