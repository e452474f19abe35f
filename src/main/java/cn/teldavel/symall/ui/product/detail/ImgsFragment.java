/*
 * Shows a product's introduction images in a WebView. onCreate queues a request for the product
 * id, and onCreateView builds a zoomable full-size WebView. The success listener turns the
 * returned URL list into an HTML page and loads it into that view. Errors and non-success codes
 * end in a toast.
 */
package cn.teldavel.symall.ui.product.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class ImgsFragment extends SYFragment {
	private WebView wv_container;
	private SYListener re_img = new SYListener() {
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			clearDialog();
			// Only the "000000" code counts as success; any other code shows the server message
			// instead.
			if(code.equals("000000")){
				TypeToken<List<String>> typeToken=new TypeToken<List<String>>(){};
				Type type=typeToken.getType();
				List<String> imgs= JsonUtil.getData(result.get("items"),type);
				String data="";
				// Template whose "url" token is swapped for each image; every picture fills the
				// view width and sits on its own line.
				String img="<img src='url' width='100%'/><br/>";
				for(String url:imgs){
					// htmlEncode escapes quotes, so a URL containing ' becomes &#39; and cannot
					// end the single-quoted src early.
					data+=img.replace("url",TextUtils.htmlEncode(url));
				}
				// Example: two URLs give two img tags, each followed by a br tag, shown as one
				// page.
				wv_container.loadData(data,"text/html", "utf8");
			}else{
				SYUtil.showToast(msg);
			}
		}
	};
	private Response.ErrorListener err_img = new Response.ErrorListener() {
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
		SYRequest req_img = new SYRequest("http://api.shop.example/router.do?service=mobile.product.introduce.get&version=2.0",
				re_img, err_img);
		req_img.put("productId", productId + "");
		VolleyUtil.addToRequestQueue(req_img);
		showDialog();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The success listener writes into wv_container, which is assigned only here.
		wv_container = new WebView(mContext);
		wv_container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		WebSettings ws=wv_container.getSettings();
		// Built-in zoom controls and zoom support let the user enlarge images that are stretched
		// to 100% width.
		ws.setBuiltInZoomControls(true);
		ws.setSupportZoom(true);
		return wv_container;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}
