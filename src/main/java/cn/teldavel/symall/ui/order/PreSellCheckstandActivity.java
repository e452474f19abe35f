/*
 * Runs the checkout page for presale goods. initData builds one confirm request with member and
 * warehouse ids, and afterViewProcess queues it. Each confirm response fills the address,
 * shipping, payment, coupon and invoice fragments, replaces the presale payment-mode fragment and
 * redraws goods, freight, rebate and totals. Shipping, coupon and payment-mode changes resend that
 * same request object with extra parameters. Submit builds a create request from the fragments'
 * current values, and a successful create opens either the payment result page or online payment
 * and closes this page.
 */
package cn.teldavel.symall.ui.order;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.response.order.OrderProductResponse;
import cn.teldavel.symall.response.order.PaymentMethodResponse;
import cn.teldavel.symall.response.order.PreSellPaymentResponse;
import cn.teldavel.symall.response.order.ReceiverResponse;
import cn.teldavel.symall.response.order.ShippingMethodResponse;
import cn.teldavel.symall.ui.order.payment.PaymentOnlineActivity_;
import cn.teldavel.symall.ui.order.payment.PaymentResultActivity_;
import cn.teldavel.symall.ui.product.info.GoodsActivity;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FragmentById;
import org.androidannotations.annotations.ViewById;

/**
 * 预售商品结算页
 */
@EActivity(R.layout.checkstand_presell)
public class PreSellCheckstandActivity extends SYActivity 
implements PaymentMethodFragment.OnPaymentMethodSelectListener,
ShippingMethodFragment.OnShippingMethodChangeListener,
OrderCouponFragment.OnOrderCouponUseListener,PreSellPayMethodFragment.PreSellPayMethodListener{
	
	private static final String TAG = PreSellCheckstandActivity.class.getSimpleName();
	
	/**
	 * Intent extra keys read by the online payment screen launched from paymentOrder.
	 */
	public static String PAYMENT_URL = "paymentUrl";
	public static String PAYMENT_METHOD = "paymentMethod";
	
	@ViewById(R.id.head_title) TextView head_title;
	
	@FragmentById(R.id.frg_delivery_address) DeliveryAddressFragment frg_delivery_address;
	
	@ViewById(R.id.ll_goodsList) LinearLayout ll_goodsList;
	
	@FragmentById(R.id.frg_shipping_method) ShippingMethodFragment frg_shipping_method;
	
	@FragmentById(R.id.frg_payment_method) PaymentMethodFragment frg_payment_method;
	
	@FragmentById(R.id.frg_order_coupon) OrderCouponFragment frg_order_coupon;
	
	@FragmentById(R.id.frg_order_invoice) OrderInvoiceFragment frg_order_invoice;
	
	@ViewById(R.id.et_note) EditText et_note;
	
	@ViewById(R.id.tv_send_time) TextView tv_send_time;
	@ViewById(R.id.tv_freight) TextView tv_freight;
	
	
	@ViewById(R.id.ll_full_subtract) LinearLayout ll_full_subtract;
	@ViewById(R.id.tv_rebate_name) TextView tv_rebate_name;
	@ViewById(R.id.tv_rebate_price) TextView tv_rebate_price;
	
	@ViewById(R.id.tv_count_price) TextView tv_count_price;
	@ViewById(R.id.tv_total_amount)TextView tv_total_amount;//总计
	
	private SYRequest req_confirm;
	/**
	 * False until the first re-confirm, after which confirm responses stop overwriting the address
	 * fragment, so an address chosen on this page survives later re-confirms.
	 */
	private boolean againConfirm;
	/**
	 * Created anew on each successful confirm response and null before the first one, while
	 * paymentOrder reads its partial-pay choice.
	 */
	private PreSellPayMethodFragment frg_psp;

    /**
     * Delivery time from the last confirm response, sent unchanged as shippingTime when the order
     * is created.
     */
    private String shippingTime;

	@Override
	protected void initData() {
		SYUtil.showLoadDialog(this);
		//初始化请求
		req_confirm = new SYRequest(Method.POST, "https://api.shop.example/router.do?service=mobile.order.presale.confirm&version=2.0", resp_confirm, error_orderConfirm);
		req_confirm.put("memberId", String.valueOf(SYApplication.getInstance().getMemberId()));
		req_confirm.put("warehouseId", SYApplication.getMid());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG); //统计页面
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG); 
		MobclickAgent.onPause(this);
	}
	
	@AfterViews
	public void afterViewProcess(){
		head_title.setText(R.string.order_checkstand);
		// Depends on initData having already built req_confirm.
		VolleyUtil.addToRequestQueue(req_confirm);
	}
	
	private SYListener resp_confirm = new SYListener() {
		
		@SuppressWarnings("unchecked")
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			
			// "000000" is success, 400000 and 500000 get a generic server-error toast (logged only
			// in development mode) and any other code shows the server's own message. The load
			// dialog is cleared in every branch.
			if(code.equals("000000")){
				
				//收货地址
				Object obj = result.get("receiver");
                // A missing receiver or an empty-string receiver leaves the address fragment as it
                // is.
                if(obj!=null && !"".equals(obj)){
                	ReceiverResponse receiver = JsonUtil.getData(obj, ReceiverResponse.class);
                	if(!againConfirm){//页面初次加载时才设置
                		frg_delivery_address.setAddress(receiver);//display info here
                	}
                }
				
				// The delivery map is used without a null check, so the confirm response must
				// always carry it.
				Map<String, Object> delivery = JsonUtil.getData(result.get("delivery"), Map.class);
				//配送方式
				Type shippingMethodType = new TypeToken<List<ShippingMethodResponse>>(){}.getType();
				List<ShippingMethodResponse> shippingMethodList = JsonUtil.getData(delivery.get("shippingMethods"), shippingMethodType);
				
				frg_shipping_method.setShippingMethod(shippingMethodList);//display info here
				shippingTime = (String)delivery.get("deliveryTime");
				tv_send_time.setText(shippingTime);
                
				//支付方式
				Type paymentMethodType = new TypeToken<List<PaymentMethodResponse>>(){}.getType();
				List<PaymentMethodResponse> paymentMethodList = JsonUtil.getData(result.get("paymentMethods"), paymentMethodType);
				// Passed on every confirm response, so the payment rows are rebuilt each time and
				// the saved choice is reapplied.
				frg_payment_method.setPaymentMethod(paymentMethodList);//display info here
				
				//预售支付方式
				Type type_psPaymethod = new TypeToken<List<PreSellPaymentResponse>>(){}.getType();
				List<PreSellPaymentResponse> pspList = JsonUtil.getData(result.get("payModels"),type_psPaymethod);
				frg_psp = PreSellPayMethodFragment.newInstance(pspList);
				// Each response swaps in a fresh fragment. commitAllowingStateLoss lets the swap
				// proceed even when the response arrives after the activity saved its state, at
				// the cost that the swap may not be restored.
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_presell, frg_psp).commitAllowingStateLoss();
				
				//产品信息
				Type orderProductType = new TypeToken<List<OrderProductResponse>>(){}.getType();
				List<OrderProductResponse> orderProductList = JsonUtil.getData(result.get("products"), orderProductType);
				setGoodsList(orderProductList);//display info here
				
				//优惠券数量
				int couponCodeCount = JsonUtil.getData(result.get("couponCodeCount"),Integer.class);
				frg_order_coupon.setCouponCode(couponCodeCount);//display info here
				frg_order_coupon.setPresellState(true);
				
				//运费
				String transportationCosts = result.get("transportationCosts").toString();
				// Only the exact strings "0" and "0.00" count as free shipping. Any other value,
				// such as "5.00", is formatted into freight_params_price.
				if("0".equals(transportationCosts) || "0.00".equals(transportationCosts)){
					tv_freight.setText(R.string.freight_amount);//免运费
				}else{
					tv_freight.setText(getString(R.string.freight_params_price,transportationCosts));//设置配送费
				}
				//满减活动
				Object rebateObj = result.get("rebateActive");
				if(rebateObj!=null && !"".equals(rebateObj)){
					Map<String,Object> rebateActive = JsonUtil.getData(result.get("rebateActive"), Map.class);
					// When rebateActive is present but parses to null, the rebate row keeps
					// whatever visibility it had before.
					if(rebateActive!=null){
						tv_rebate_name.setText(rebateActive.get("rebateName").toString());
						tv_rebate_price.setText(rebateActive.get("rebatePrice").toString());
						ll_full_subtract.setVisibility(View.VISIBLE);
					}
				}else{
					ll_full_subtract.setVisibility(View.GONE);
				}
				
				//金额
				String payables = result.get("payables").toString();
				//总计金额
				tv_count_price.setText("￥" + payables); 
				
				// 获取发票信息
				Map<String, Object> invoice = JsonUtil.getData(result.get("invoice"), Map.class);
				frg_order_invoice.setInvoice(invoice);
				
				tv_total_amount.setText("￥" + payables);//总计
				
			}else if(code.equals("400000") || code.equals("500000")){
				if(SYApplication.IS_DEVELOPMENT_MODE){
					Log.d(TAG, "code：" + code + ", msg：" + msg);
				}
				SYUtil.showToast(R.string.server_error);
			}else{
				SYUtil.showToast(msg);
			}
			
			SYUtil.clearLoadDialog();
		}
	};

	SYVolleyError error_orderConfirm = new SYVolleyError() {
		@Override
		public void onErrorResponse() {
			SYUtil.clearLoadDialog();
		}
	};
	/**
	 * 设置商品清单列表
	 * @param list 商品列表数据
	 */
	private void setGoodsList(List<OrderProductResponse> list){
		// Clears goods from any earlier confirm response before adding the new list.
		ll_goodsList.removeAllViewsInLayout();
		for (OrderProductResponse goods : list) {
			View item = View.inflate(this, R.layout.order_checkstand_goods_item, null);
			
			TextView tv_goods_name = (TextView) item.findViewById(R.id.tv_goods_name);//产品名
			tv_goods_name.setText(goods.getName());
			
			TextView tv_goods_price = (TextView) item.findViewById(R.id.tv_goods_price);//活动价
			tv_goods_price.setText("￥"+ goods.getPrice());
			
			String param = getString(R.string.goods_params_num, goods.getQuantity());
			TextView tv_params = (TextView)item.findViewById(R.id.tv_params);
			tv_params.setText(param);
			
			//商品活动标签
			LinearLayout ll_active_images = (LinearLayout) item.findViewById(R.id.ll_active_images);
			ll_active_images.removeAllViews();
			List<String> activeImageList = goods.getActiveImages();
			if(activeImageList !=null && activeImageList.size()>0){
				
				for (String activeImage : activeImageList) {
					//加入标签图片
					View view = View.inflate(this, R.layout.order_checkstand_goods_active, null);
					
					NetworkImageView niv_active_image = (NetworkImageView) view.findViewById(R.id.niv_active_image);
					niv_active_image.setImageUrl(activeImage, mImageLoader);
					
					ll_active_images.addView(view);
				}
			}
			// Copied into a final local so each row's click listener opens its own product's page.
			final long product = goods.getProduct();
			LinearLayout ll_goods_item = (LinearLayout) item.findViewById(R.id.ll_goods_item);
			ll_goods_item.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(PreSellCheckstandActivity.this, GoodsActivity.class);
					intent.putExtra("productId", product);
					startActivity(intent);
				}
			});
			ll_goodsList.addView(item);
		}
	}
	
	@Click({R.id.head_back, R.id.btn_submit})
	public void onClick(View view){
		
		switch (view.getId()) {
		case R.id.head_back:
			finish();
			break;
		case R.id.btn_submit:
			createOrder();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 提交订单
	 */
	private void createOrder(){
		
		// A new request is built on each submit, so nothing from an earlier attempt carries over.
		SYRequest req_orderCreate = new SYRequest(Method.POST, "https://api.shop.example/router.do?service=mobile.order.info.create&version=2.0", resp_orderCreate, error_orderCreate);
		req_orderCreate.put("memberId", String.valueOf(SYApplication.getInstance().getMemberId()));
		req_orderCreate.put("grayType", "1");
		req_orderCreate.put("shippingTime", shippingTime);
		
		// Checks run in the order address, payment method, invoice. Any failure shows a toast and
		// returns before queueing, so no load dialog appears.
		if(frg_delivery_address.getReceiverId()<=0){
			SYUtil.showToast(R.string.delivery_address);
		}else{
			req_orderCreate.put("receiverId",String.valueOf(frg_delivery_address.getReceiverId()));
			
			req_orderCreate.put("shippingMethodId", String.valueOf(frg_shipping_method.getShippingMethodId()));
			
			if(TextUtils.isEmpty(frg_payment_method.getPaymentMethodId())){
				SYUtil.showToast(R.string.payment_method_choose);
			}else{
				req_orderCreate.put("paymentMethodId", frg_payment_method.getPaymentMethodId());

				//订单优惠券
				if(frg_order_coupon.getCouponCodeId()>0){
					req_orderCreate.put("couponCodeId",String.valueOf(frg_order_coupon.getCouponCodeId()));
				}

				//发票信息
				String invoiceType = frg_order_invoice.getInvoiceType();
				String invoiceHead = frg_order_invoice.getInvoiceHead();
				String invoiceDetail = frg_order_invoice.getInvoiceDetail();
				// A company invoice needs a non-empty head and a detail other than "-1". A
				// personal invoice needs only a detail other than "-1", and its title is sent only
				// when one was entered. Any other type sends just invoiceType.
				if(invoiceType.equals(frg_order_invoice.INVOICE_COMPANY)){
					if(TextUtils.isEmpty(invoiceHead)){
						SYUtil.showToast(R.string.invoice_head_info);
						return;
					}else if(TextUtils.equals("-1", invoiceDetail)){
						SYUtil.showToast(R.string.invoice_detail);
						return;
					}
					req_orderCreate.put("invoiceType", invoiceType);
					req_orderCreate.put("invoiceTitle", invoiceHead);
					req_orderCreate.put("invoiceContent", invoiceDetail);
				}else if(invoiceType.equals(frg_order_invoice.INVOICE_PERSON)){
					if(TextUtils.equals("-1", invoiceDetail)){
						SYUtil.showToast(R.string.invoice_detail);
						return;
					}
					if (!TextUtils.isEmpty(invoiceHead)) {
						req_orderCreate.put("invoiceTitle", invoiceHead);
					}
					req_orderCreate.put("invoiceType", invoiceType);
					req_orderCreate.put("invoiceContent", invoiceDetail);
				}else{
					req_orderCreate.put("invoiceType", invoiceType);
				}
				
				req_orderCreate.put("memo", et_note.getText().toString().trim());
				
				VolleyUtil.addToRequestQueue(req_orderCreate);
				// The dialog is cleared by resp_orderCreate or error_orderCreate.
				SYUtil.showLoadDialog(this);
			}
		}
	}
	
	SYListener resp_orderCreate = new SYListener() {

		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			
			if(code.equals("000000")){
				
				// The new order id goes straight to payment.
				String orderId = result.get("id").toString();
				
				paymentOrder(orderId);
				
			}else if(code.equals("400000")||code.equals("500000")){
				if(SYApplication.IS_DEVELOPMENT_MODE){
					Log.d(TAG, "code：" + code + ", msg：" + msg);
				}
				SYUtil.showToast(R.string.server_error);
			}else{
				SYUtil.showToast(msg);
			}
			
			SYUtil.clearLoadDialog();
		}
	};
	
	SYVolleyError error_orderCreate = new SYVolleyError() {
		
		@Override
		public void onErrorResponse() {
			
			SYUtil.clearLoadDialog();
		}
	};
	
	/**
	 * 支付订单
	 * @param orderId 已经生成的预售订单号
	 */
	private void paymentOrder(String orderId){
		
		SYUtil.clearLoadDialog();
		
		Intent intent = new Intent();
		// 如果为货到付款的订单支付方式
		String paymentMethod = frg_payment_method.getPaymentMethodId();
		// "cashDelivery" orders skip online payment and open the result page. Every other method
		// opens the online payment page with the method and presale pay model.
		if(paymentMethod.equals("cashDelivery")){			
			intent.setClass(this, PaymentResultActivity_.class);
		}else{		
			intent = new Intent(this, PaymentOnlineActivity_.class);
			intent.putExtra(PAYMENT_URL, "paymentCheckstand");
			intent.putExtra(PAYMENT_METHOD, paymentMethod);
			intent.putExtra("payModel", frg_psp.isPartialPay()?"0":"1");//支付类型,0: 支付定金，1：支付尾款
		}
		intent.putExtra("orderId", orderId);
		startActivity(intent);
		// Closing the checkout keeps Back from returning to an order that has already been
		// created.
		finish();
	}

	/**
	 * Left empty because the fragment saves the choice itself and createOrder reads it back
	 * through getPaymentMethodId.
	 */
	@Override
	public void onPaymentMethodSelected( PaymentMethodResponse paymentMethod) {
	}

	@Override
	public void onShippingMethodChanged(long shippingMethodId) {
		// Pairs the new shipping method with the coupon currently held by the coupon fragment.
		confirmOrder(shippingMethodId, frg_order_coupon.getCouponCodeId());
	}

	@Override
	public void onOrderCouponUse(long couponCodeId) {
		// Pairs the new coupon with the shipping method currently held by the shipping fragment.
		confirmOrder(frg_shipping_method.getShippingMethodId(), couponCodeId);
	}
	
	/**
	 * 重新确认订单
	 * @param shippingMethodId
	 * @param couponCodeId
	 */
	private void confirmOrder(long shippingMethodId,long couponCodeId){
		
		SYUtil.showLoadDialog(this);
		againConfirm = true;
		// These values are put onto the shared req_confirm, which onPreSellPayMethodChanged also
		// fills with payModel before resending it.
		req_confirm.put("shippingMethodId", String.valueOf(shippingMethodId));
		req_confirm.put("couponCodeId", String.valueOf(couponCodeId));
		VolleyUtil.addToRequestQueue(req_confirm);
	}

	@Override
	public void onPreSellPayMethodChanged(String method) {
		//按所选预售支付方式重新确认订单
		againConfirm = true;
		// Sets payModel on the same req_confirm that confirmOrder fills, then resends it, which
		// rebuilds the pay-mode fragment from the new response.
		req_confirm.put("payModel", method);
		SYUtil.showLoadDialog(this);
		VolleyUtil.addToRequestQueue(req_confirm);
		
	}
	
}
