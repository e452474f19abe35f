/*
 * Binds each entry map to a single rounded ad image loaded from its "image" value, with banner_def
 * as the placeholder. The image is registered as a click child, so taps go to the child click
 * listener set on this adapter; this class does no navigation itself.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class ShoppingToBePromoterAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {


	public ShoppingToBePromoterAdapter() {
		super(R.layout.shopping_to_be_promoter_item);
	}

	@Override
	protected void convert(BaseViewHolder helper, Map<String, Object> item) {
		// 广告图片
		RoundCornerImageView iv = helper.getView(R.id.iv_to_be_promoter);
		GlideImageLoader.loadImageWithPlaceHolder(iv, String.valueOf(item.get("image")), R.drawable.banner_def);
		helper.addOnClickListener(R.id.iv_to_be_promoter);
	}
}
