/*
 * Shows a row of recommended products for one product id. The id goes from getInstance's arguments
 * into a request that is queued once the activity is created. A successful reply is parsed, cached
 * on the application, and turned into one item view per entry by bindView. Each item carries its
 * product id as a tag, so tapping it opens GoodsActivity for that product.
 */
package cn.teldavel.symall.ui.product.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.product.AdviceResponse;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class AdviceFragment extends SYFragment {

	private LinearLayout ll_container;

	/**
	 * Stores the id under the "productId" key that onActivityCreated reads back. A fragment built
	 * any other way would send 0, since Bundle.getLong returns 0 for a missing key.
	 */
	public static AdviceFragment getInstance(long productId) {
		Bundle data = new Bundle();
		data.putLong("productId", productId);
		AdviceFragment frg_advice = new AdviceFragment();
		frg_advice.setArguments(data);
		return frg_advice;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.goods_info_advice, container,
				false);
		ll_container = (LinearLayout) view.findViewById(R.id.ll_container);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle data = getArguments();
		// The request is queued here, after onCreateView, so ll_container already exists when a
		// reply reaches bindView.
		SYRequest req_advice = new SYRequest(
				"http://api.mall.example/router.do?service=mobile.product.suggest.get&version=2.0",
				resp_advice, error_advice);
		// The id is sent as a string parameter, so id 42 is sent as "42".
		req_advice.put("productId", "" + data.getLong("productId"));
		VolleyUtil.addToRequestQueue(req_advice);
	}

	private SYListener resp_advice = new SYListener() {

		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			// Only code "000000" counts as success. Any other code, or a null parse result, leaves
			// the container unchanged.
			if (code.equals("000000")) {
				Type type = new TypeToken<List<AdviceResponse>>() {
				}.getType();
				List<AdviceResponse> data = (List<AdviceResponse>) JsonUtil
						.getData(result.get("items"), type);
				if (data != null) {
					// The parsed list is stored under the key "AdviceResponse" before the views
					// are built.
					SYApplication.getInstance().setAppCacheData(
							"AdviceResponse", data);
					bindView(data);
				}
			}
		}
	};
	
	/**
	 * Network errors are ignored, so the container simply stays empty.
	 */
	private Response.ErrorListener error_advice = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError arg0) {
		}
	};
	
	private View.OnClickListener listener_ad = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Reads the tag that bindView set from ad.getId(). The cast expects that tag to be a
			// Long.
			long id = (Long) v.getTag();
			Intent intent = new Intent(mContext, GoodsActivity.class);
			intent.putExtra("productId", id);
			startActivity(intent);
		}
	};

	private void bindView(List<AdviceResponse> data) {
		if (data != null) {
			// Clears earlier items so a repeated reply replaces the row instead of appending to
			// it.
			ll_container.removeAllViews();
			// Element 0 of the screen size array is divided by 3, so a value of 1080 gives items
			// 360 pixels wide.
			int width = SYUtil.getScreenPixels(mContext)[0] / 3;
			for (AdviceResponse ad : data) {
				View view = View.inflate(mContext,
						R.layout.goods_info_advice_item, null);
				view.setLayoutParams(new ViewGroup.LayoutParams(width,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				NetworkImageView niv_img = (NetworkImageView) view
						.findViewById(R.id.niv_img);
				TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
				TextView tv_price = (TextView) view
						.findViewById(R.id.tv_price);
				niv_img.setImageUrl(ad.getImage(), mImageLoader);
				tv_name.setText(ad.getName());
				tv_price.setText("￥" + SYUtil.parsePrice(ad.getPrice()));
				// The product id rides on the item view so the shared listener_ad can tell which
				// product was tapped.
				view.setTag(ad.getId());
				view.setOnClickListener(listener_ad);
				ll_container.addView(view);
			}
		}
	}
}
