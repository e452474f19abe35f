/*
 * Shows a merchant's own-shipping part of the checkout. It holds product rows with activity
 * badges, shipping, freight, package and amount texts, an optional full-subtract rebate row, a
 * note field, and two child fragments for delivery time and coupon. setOrderProductData must run
 * before the delivery-time calls: it stores shippingInfo, and setDeliveryTime and getDeliveryTime
 * use the delivery-time fragment only while that text is null according to StringUtils.isNull.
 * Coupon calls pass straight through to the child OrderCouponFragment, which reports changes to
 * the host activity.
 */
package cn.teldavel.symall.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.response.order.MerchantOrderProductResponse;
import cn.teldavel.symall.response.order.OrderProductResponse;
import cn.teldavel.symall.ui.product.info.GoodsActivity;
import cn.teldavel.symall.util.StringUtils;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentById;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.order_checkstand_self)
public class OrderSelfFragment extends SYFragment {
	@ViewById(R.id.ll_order_checkstand_self)
	LinearLayout ll_order_checkstand_self;
	
	@ViewById(R.id.ll_goods_list)
	LinearLayout ll_goods_list;
	
	@ViewById(R.id.ll_shipping_info)
	LinearLayout ll_shipping_info;
	
	@ViewById(R.id.ll_full_subtract)
	LinearLayout ll_full_subtract;
	
	@ViewById(R.id.tv_rebate_name)
	TextView tv_rebate_name;
	
	@ViewById(R.id.tv_rebate_price)
	TextView tv_rebate_price;
	
	@ViewById(R.id.tv_shipping_info)
	TextView tv_shipping_info;
	
	@ViewById(R.id.tv_shipping_desc)
	TextView tv_shipping_desc;
	
	@ViewById(R.id.tv_freight)
	TextView tv_freight;
	
	@ViewById(R.id.tv_package_info)
	TextView tv_package_info;
	
	@ViewById(R.id.tv_merchant_order)
	TextView tv_merchant_order;
	
	@ViewById(R.id.et_self_note)
	EditText et_self_note;
	
	@ViewById(R.id.ll_delivery_time)
	LinearLayout ll_delivery_time;
	
	/**
	 * Both are looked up among this fragment's child fragments rather than the activity's.
	 */
	@FragmentById(value = R.id.frg_delivery_time, childFragment = true)
	DeliveryTimeFragment frg_delivery_time;
	@FragmentById(value = R.id.frg_order_coupon, childFragment = true)
	OrderCouponFragment frg_order_coupon;
	
	/**
	 * Set by setOrderProductData. When it is null according to StringUtils.isNull, the shipping
	 * row is hidden and the delivery-time picker is used instead.
	 */
	private String shippingInfo;
	
	@AfterViews
	public void afterViewProcess() {
		ll_order_checkstand_self.setVisibility(View.GONE);
	}
	
	public void setOrderProductData(MerchantOrderProductResponse merchantOrderProduct) {
		ll_order_checkstand_self.setVisibility(View.VISIBLE);
		
		setOrderProductList(merchantOrderProduct.getProducts());
		this.shippingInfo = merchantOrderProduct.getShippingInfo();
		// Example: with no shipping info the shipping row is gone, and a later setDeliveryTime
		// shows the picker and passes the map to it.
		if (StringUtils.isNull(shippingInfo)) {
			ll_shipping_info.setVisibility(View.GONE);
		} else {
			ll_shipping_info.setVisibility(View.VISIBLE);
			tv_shipping_info.setText(merchantOrderProduct.getShippingInfo());
			tv_shipping_desc.setText(merchantOrderProduct.getShippingDesc());
		}
		tv_freight.setText(merchantOrderProduct.getSubFreight());
		tv_package_info.setText(merchantOrderProduct.getPackageInfo());
		tv_merchant_order.setText(getString(R.string.amount_identify, merchantOrderProduct.getMerchantOrderAmount().toString()));
	}

	/**
	 * While shipping info is present the picker row stays hidden and the map is not passed on.
	 */
	public void setDeliveryTime(Map<String, Object> deliveryTime){
		if(StringUtils.isNull(shippingInfo)){
			frg_delivery_time.setDeliveryTime(deliveryTime);
			ll_delivery_time.setVisibility(View.VISIBLE);
		}else{
			ll_delivery_time.setVisibility(View.GONE);
		}
	}
	
	public String getDeliveryTime(){
		// Returns null when shipping info is present, matching the hidden picker.
		return StringUtils.isNull(shippingInfo) ? frg_delivery_time.getDeliveryTime() :null;
	}
	
	public void setCouponCode(int couponCodeCount){
		frg_order_coupon.setCouponCode(couponCodeCount);
	}
	
	/**
	 * Returns the child's id: -1 after the user clears the coupon, otherwise the picked id, or 0
	 * before any choice.
	 */
	public long getCouponCodeId(){
		return frg_order_coupon.getCouponCodeId();
	}

	public void setRebateActive(Map<String, Object> rebateActive) {
		// A null map hides the rebate row. Otherwise "rebateName" and "rebatePrice" must both be
		// present, because toString is called on each.
		if(rebateActive != null) {
			tv_rebate_name.setText(rebateActive.get("rebateName").toString());
			tv_rebate_price.setText(rebateActive.get("rebatePrice").toString());
			ll_full_subtract.setVisibility(View.VISIBLE);
		} else {
			ll_full_subtract.setVisibility(View.GONE);
		}
	}

	private void setOrderProductList(List<OrderProductResponse> orderProductlist) {
		// Clears rows from an earlier call; the addView calls below ask for a new layout.
		ll_goods_list.removeAllViewsInLayout();
		for(OrderProductResponse orderProduct : orderProductlist){
			View item = View.inflate(mContext, R.layout.order_checkstand_goods_item, null);
			((TextView) item.findViewById(R.id.tv_goods_name)).setText(orderProduct.getName());
			((TextView) item.findViewById(R.id.tv_goods_price)).setText("￥" + orderProduct.getPrice());
			String param = getString(R.string.goods_params_num,orderProduct.getQuantity());
			((TextView) item.findViewById(R.id.tv_params)).setText(param);

			LinearLayout ll_active_images = (LinearLayout) item.findViewById(R.id.ll_active_images);
			ll_active_images.removeAllViews();
			List<String> activeImageList = orderProduct.getActiveImages();
			// A null or empty list adds no badges. Each URL loads through mImageLoader into its
			// own inflated image view.
			if(activeImageList != null && activeImageList.size() > 0){
				for (String activeImage : activeImageList) {
					View view = View.inflate(mContext,R.layout.order_checkstand_goods_active,null);
					NetworkImageView niv_active_image = (NetworkImageView) view.findViewById(R.id.niv_active_image);
					niv_active_image.setImageUrl(activeImage, mImageLoader);
					ll_active_images.addView(view);
				}
			}


			// Copied into a final local so each row's listener keeps its own product id.
			final long product = orderProduct.getProduct();
			LinearLayout ll_goods_item = (LinearLayout) item.findViewById(R.id.ll_goods_item);
			ll_goods_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, GoodsActivity.class);
					intent.putExtra("productId", product);
					startActivity(intent);
				}
			});
			ll_goods_list.addView(item);
		}
	}
	
	public String getSelfNote(){
		// Trimmed text, or an empty string when nothing was typed.
		return et_self_note.getText().toString().trim();
	}
}
