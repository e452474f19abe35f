/*
 * Shows one merchant's part of the checkout page: product rows, tax, shipping, freight, package
 * and the merchant amount. The root layout is hidden once views are bound and shown only by
 * setOrderProductData, which fills the texts and rebuilds the product rows. Each row opens
 * GoodsActivity with its product id.
 */
package cn.teldavel.symall.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.response.order.MerchantOrderProductResponse;
import cn.teldavel.symall.response.order.OrderProductResponse;
import cn.teldavel.symall.ui.product.info.GoodsActivity;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.order_checkstand_oayep)
public class OrderOayepFragment extends SYFragment {
	@ViewById(R.id.ll_order_checkstand_oayep)
	LinearLayout ll_order_checkstand_oayep;
	
	@ViewById(R.id.ll_oayep_list)
	LinearLayout ll_oayep_list;
	
	@ViewById(R.id.tv_merchant_order)
	TextView tv_merchant_order;
	
	@ViewById(R.id.tv_tax_info)
	TextView tv_tax_info;
	
	@ViewById(R.id.tv_tax_desc)
	TextView tv_tax_desc;
	
	@ViewById(R.id.tv_shipping_info)
	TextView tv_shipping_info;
	
	@ViewById(R.id.tv_shipping_desc)
	TextView tv_shipping_desc;
	
	@ViewById(R.id.tv_freight)
	TextView tv_freight;
	
	@ViewById(R.id.tv_package_info)
	TextView tv_package_info;
	
	@AfterViews
	public void afterViewProcess() {
		// Stays hidden until data arrives, so an order with no data for this part shows nothing
		// here.
		ll_order_checkstand_oayep.setVisibility(View.GONE);
	}
	
	/**
	 * Can be called again: rows and texts are replaced, not appended. getMerchantOrderAmount must
	 * be non-null because toString is called on it.
	 */
	public void setOrderProductData(MerchantOrderProductResponse merchantOrderProduct) {
		ll_order_checkstand_oayep.setVisibility(View.VISIBLE);
		
		setOrderProductList(merchantOrderProduct.getProducts());
		tv_tax_info.setText(merchantOrderProduct.getSubTax());
		tv_tax_desc.setText(merchantOrderProduct.getTaxInfo());
		tv_shipping_info.setText(merchantOrderProduct.getShippingInfo());
		tv_shipping_desc.setText(merchantOrderProduct.getShippingDesc());
		tv_freight.setText(merchantOrderProduct.getSubFreight());
		tv_package_info.setText(merchantOrderProduct.getPackageInfo());
		// The amount is formatted through the amount_identify string, which the per-item price
		// also uses.
		tv_merchant_order.setText(getString(R.string.amount_identify, merchantOrderProduct.getMerchantOrderAmount().toString()));
	}
	
	private void setOrderProductList(List<OrderProductResponse> orderProductlist) {
		// Removes rows from an earlier call so products are not listed twice.
		ll_oayep_list.removeAllViews();
		for(OrderProductResponse orderProduct : orderProductlist){
			// Each row is inflated without a parent and then added to ll_oayep_list at the end of
			// the loop.
			View item = View.inflate(mContext, R.layout.order_checkstand_oayep_item, null);
			((TextView) item.findViewById(R.id.tv_oayep_name)).setText(orderProduct.getName());
			((TextView) item.findViewById(R.id.tv_oayep_price)).setText(getString(R.string.amount_identify, orderProduct.getPrice()));
			((TextView) item.findViewById(R.id.tv_params)).setText(getString(R.string.goods_params_num, orderProduct.getQuantity()));
			((TextView) item.findViewById(R.id.tv_oayep_tax)).setText(getString(R.string.oayep_tax, orderProduct.getTax().toString()));
			// Copied into a final local so each row's listener keeps its own product id.
			final long product = orderProduct.getProduct();
			LinearLayout ll_oayep_item = (LinearLayout) item.findViewById(R.id.ll_oayep_item);
			ll_oayep_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, GoodsActivity.class);
					intent.putExtra("productId", product);
					startActivity(intent);
				}
			});
			ll_oayep_list.addView(item);
		}
	}
}
