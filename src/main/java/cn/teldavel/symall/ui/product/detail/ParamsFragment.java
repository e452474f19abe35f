/*
 * Lists a product's parameters as key/value rows. onCreate queues a request with the product id,
 * and onCreateView builds a vertical LinearLayout inside a ScrollView. The success listener
 * decodes the "items" list and passes it to bindView, which fills that layout. A failed request
 * only shows a toast and leaves the layout empty.
 */
package cn.teldavel.symall.ui.product.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.product.ProductParameterValueResponse;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class ParamsFragment extends SYFragment {
	/**
	 * Assigned in onCreateView and filled by bindView, so a response can only be bound after the
	 * view exists.
	 */
	private LinearLayout ll_container;

	private SYListener re_params = new SYListener() {
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			clearDialog();

			TypeToken<List<ProductParameterValueResponse>> typeToken = new TypeToken<List<ProductParameterValueResponse>>() {};
			Type type = typeToken.getType();
			// Items are decoded into a list of ProductParameterValueResponse through the Gson
			// TypeToken type.
			List<ProductParameterValueResponse> params = JsonUtil.getData(result.get("items"), type);
			bindView(params);
		}
	};
	private Response.ErrorListener err_params = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError err) {
			clearDialog();

			SYUtil.showToast(R.string.server_failed);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		long productId = getArguments().getLong("productId");
		SYRequest req_params = new SYRequest("http://api.shop.example/router.do?service=mobile.product.baseInfo.get&version=2.0",
				re_params, err_params);
		req_params.put("productId", productId + "");
		mRequestQueue.add(req_params);
		showDialog();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ll_container = new LinearLayout(mContext);
		ll_container.setLayoutParams(lp);
		ll_container.setOrientation(LinearLayout.VERTICAL);

		ScrollView sv = new ScrollView(mContext);
		sv.setLayoutParams(lp);
		// A ScrollView holds a single child, so all rows go into ll_container and the ScrollView
		// only adds scrolling.
		sv.addView(ll_container);

		return sv;
	}

	/**
	 * A null or empty list clears the container and shows a "no parameters" text. Otherwise one
	 * inflated row per parameter is appended without removing existing views, so three parameters
	 * add three rows.
	 */
	private void bindView(List<ProductParameterValueResponse> params) {
		if (params == null || params.size() <= 0) {
			ll_container.removeAllViews();

			TextView tv = new TextView(mContext);
			tv.setText("该商品没有参数");
			ll_container.addView(tv);
		} else {
			// 将集合中的数据逐一添加
			for (ProductParameterValueResponse paramItem : params) {
				// Inflated with no parent; the addView call below attaches it to the container.
				LinearLayout ll_row = (LinearLayout) View.inflate(mContext, R.layout.goods_detail_params, null);
				TextView tv_key = (TextView) ll_row.findViewById(R.id.tv_key);
				TextView tv_value = (TextView) ll_row.findViewById(R.id.tv_value);
				tv_key.setText(paramItem.getParameterName());
				tv_value.setText(paramItem.getParameterValue());

				ll_container.addView(ll_row);
			}
		}
	}
}
