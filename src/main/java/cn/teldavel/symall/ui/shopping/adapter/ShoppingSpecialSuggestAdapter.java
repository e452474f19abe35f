/*
 * Binds each special suggest entry, a map, to a row with a rounded ad image above a horizontal
 * strip of products. The map's "image" value feeds the picture. Its "itemSubs" value is turned
 * into ShoppingSubItem objects for a nested ShoppingSpecialSuggestProductAdapter. Taps on a
 * product in the strip open SyDetailActivity for that product. Taps on the ad image are only
 * registered here and go to whatever child click listener is set on this adapter.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.shopping.entity.ShoppingSubItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class ShoppingSpecialSuggestAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

	public ShoppingSpecialSuggestAdapter() {
		super(R.layout.shopping_special_suggest_item);
	}

	@Override
	protected void convert(BaseViewHolder helper, Map<String, Object> item) {
		// 广告图片
		RoundCornerImageView iv = helper.getView(R.id.iv_special_suggest);
		RecyclerView rv = helper.getView(R.id.rv_special_suggest_product);

		// String.valueOf turns a missing or null "image" value into the text "null" rather than a
		// null reference, and that text is what the loader receives.
		GlideImageLoader.loadImageWithPlaceHolder(iv, String.valueOf(item.get("image")), R.drawable.banner_def);

		// Writing the raw value to JSON and parsing it back turns whatever the map holds, such as
		// a list of maps, into typed items; the result can be null or empty, which the check below
		// handles.
		List<ShoppingSubItem> itemSubs = FastJsonUtil.toList(FastJsonUtil.toJSONString(item.get("itemSubs")), ShoppingSubItem.class);
		if (itemSubs != null && itemSubs.size() > 0) {
			rv.setVisibility(View.VISIBLE);
		} else {
			rv.setVisibility(View.GONE);
		}
		// A new nested adapter and layout manager are created on every bind, so a recycled row
		// never keeps the previous entry's products.
		ShoppingSpecialSuggestProductAdapter shoppingSpecialSuggestProductAdapter = new ShoppingSpecialSuggestProductAdapter();
		rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
		rv.setAdapter(shoppingSpecialSuggestProductAdapter);
		shoppingSpecialSuggestProductAdapter.setNewData(itemSubs);

		// The lambda reads from the adapter it is handed, so position indexes this row's own
		// product list.
		shoppingSpecialSuggestProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			ShoppingSubItem subItem = (ShoppingSubItem) adapter.getData().get(position);
			goDetail(subItem);
		});
		helper.addOnClickListener(R.id.iv_special_suggest);
	}


	/**
	 * Product id and merchant code come from the tapped item, while the warehouse is read from
	 * shared preferences at click time, so it reflects the stored value at that moment.
	 */
	private void goDetail(ShoppingSubItem subItem) {
		Intent intent = new Intent(mContext, SyDetailActivity.class);
		intent.putExtra("productId", subItem.getId());
		intent.putExtra("merchantCode",subItem.getMerchantCode());
		intent.putExtra("warehouse",SharedPreferencesUtil.getString("warehouse"));
		mContext.startActivity(intent);
	}
}
