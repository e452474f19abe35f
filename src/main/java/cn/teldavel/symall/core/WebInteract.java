/*
 * Bridges a WebView page to native screens and requests. interceptUrl parses a link into a
 * function name and String parameters, then does one of two things. If ActionFunction maps the
 * name to a screen, it starts that screen; otherwise it reflectively calls a public instance
 * method here and then runs fixed branches for coupons, mini programs, cart adds and the market
 * tab. Methods marked @JavascriptInterface are also called directly by page script, and the
 * getWeb* methods store share data that sharePage and showWebShareFragment read later. webFragment
 * and fm stay null unless the matching constructor is used, so the share and specification dialogs
 * need the three-argument form.
 */
package cn.teldavel.symall.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.SYWebFragment;
import cn.teldavel.symall.net.OkHttpManager;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.jml.JmlHtmlActivity;
import cn.teldavel.symall.ui.jml.JmlRegisterAuthorizeActivity;
import cn.teldavel.symall.ui.jml.JmlUtil;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.ui.mine.MineServiceManager;
import cn.teldavel.symall.ui.mine.main.entity.MemberInfo;
import cn.teldavel.symall.ui.product.ParamFragment;
import cn.teldavel.symall.ui.product.entity.SpecificResponse;
import cn.teldavel.symall.ui.share.web.product.ShareWebFragment;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.utils.SignUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.utils.wx_util.WxUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * @Description： WebView 交互类
 */
public class WebInteract {

	/**
	 * Used to start activities and also cast to Activity for overridePendingTransition in the
	 * login paths, so those paths need an Activity context.
	 */
	private final Context mContext;
	private SYWebFragment webFragment;
	private FragmentManager fm;// fragmentManager
	/**
	 * The four share fields stay null until page script pushes values through the getWeb* methods,
	 * and keep the last pushed value afterwards.
	 */
	private String shareContent; // 分享多行文本
	private String shareUrl; // 分享链接
	private String shareTitle; // 分享标题
	private String shareImage; // 分享图片
	private ShareWebFragment shareWebFragment; // dialogFragment分享
	// 分享内容(全局)
	public static final String SHARE_CONTENT = "shareContent";
	public static final String SHARE_IMG = "shareImage";
	public static final String SHARE_TITLE = "shareTitle";

	/**
	 * Leaves fm and webFragment null, so only paths that use neither work with this instance.
	 */
	public WebInteract(Context mContext) {
		this.mContext = mContext;
	}

	public WebInteract(Context mContext, FragmentManager fm) {
		this.mContext = mContext;
		this.fm = fm;
	}

	public WebInteract(Context mContext, FragmentManager fm, SYWebFragment webFragment) {
		this.mContext = mContext;
		this.fm = fm;
		this.webFragment = webFragment;
	}

	/**
	 * Example: "x=openFoo?a=1&b=2" gives function name "openFoo" and parameters a=1, b=2. The part
	 * before the first "?" must contain "=", because the name is taken from index 1 of that split.
	 */
	public void interceptUrl(String url) {
		LogUtil.e("WebInteract", "url=" + url);
		// When offline the whole call is dropped silently, before any login check or navigation.
		if (!NetWorkUtil.isNetworkAvailable(mContext)) return;

		String functionName = null;
		Map<String, Object> paramsMap = null;
		// 第一个“?”前 “=” 后的部分为方法名；“?”后为参数：若参数中含 “url=” 且含 “?”，则以第一个 “=” 拆成一个参数，否则按 “&” 拆分为 map
		int index = url.indexOf("?");
		if(index != -1) {
			String firstUrl = url.substring(0, index);//第一个问号前的部分
			String secondUrl = url.substring(index + 1); //第一个问号后的部分

			// Takes only the text between the first and second "=", so "a=b=c" yields "b".
			functionName = firstUrl.split("=")[1];

			// Example: "url=h/p?id=3" is kept as one entry, url -> "h/p?id=3", so the embedded
			// query survives. Everything after the first "=" becomes the value, including any
			// further "&" pairs.
			if(secondUrl.contains("url=") && secondUrl.contains("?")) {
				int index2 = secondUrl.indexOf("=");
				String key = secondUrl.substring(0, index2);
				String value = secondUrl.substring(index2 + 1);

				paramsMap = new HashMap<String, Object>();
				paramsMap.put(key, value);
			} else{
				paramsMap = StringUtil.splitToMap(secondUrl, "&");
			}

		} else {
			functionName = url.split("=")[1];
		}

		// 判断是否要登录
		if (ActionFunction.getFunctionLogin(functionName)) {
			if (!CoreApplication.isLogin(mContext)) {
				return;
			}
		}

		// 参数放入 intent，并作为本地方法的参数
		Intent intent = new Intent();
		Class[] paraTypes = null;
		Object[] paraValues = null;
		if (paramsMap != null && paramsMap.size() > 0) {
			int index2 = 0;
			// Every value is typed as String, so reflection looks for a method with exactly N
			// String parameters. Arguments follow the map's iteration order, which need not match
			// their order in the URL.
			paraTypes = new Class[paramsMap.size()];
			paraValues = new Object[paramsMap.size()];
			for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
				Object v = entry.getValue();
				// Null, empty, "null" and "undefined" are all normalised to "" in both the intent
				// extras and the reflective arguments.
				if (v == null || "".equals(v) || "null".equals(v) || "undefined".equals(v)) {
					paraTypes[index2] = String.class;
					paraValues[index2] = "";
					intent.putExtra(entry.getKey(), "");
					index2++;
				} else {
					String value = v.toString();
					paraTypes[index2] = String.class;
					paraValues[index2] = value;
					intent.putExtra(entry.getKey(), value);
					index2++;
				}
			}
		}


		// 如果没有跳转页面，则调用本地方法
		if (StringUtil.isEmpty(ActionFunction.getFunctionJump(functionName))) {
			try {
				Class c = this.getClass();
				Method method = null;
				if (paraTypes != null) {
					method = c.getDeclaredMethod(functionName, paraTypes);
					if (isPublicInstanceMethod(method)) {
						method.invoke(this, paraValues);
					}
				} else {
					method = c.getDeclaredMethod(functionName);
					if (isPublicInstanceMethod(method)) {
						method.invoke(this);
					}
				}
			} catch (Exception e) {}

			// 如果函数是领取优惠券，调用请求
			if ("receiveCoupon".equals(functionName) && CoreApplication.isLogin(mContext) && NetWorkUtil.isNetworkAvailable(mContext)) {
				// With an empty map, getParseParams returns the bare URL without member, device or
				// signature parameters.
				if (paramsMap == null) paramsMap = new HashMap<String, Object>();
				receiveCoupon(paramsMap);
			}

			// 跳转微信小程序
			if("openWxMin".equals(functionName)){
				if(paramsMap != null){
					String path = null;
					if(paramsMap.containsKey("path") ){
						path = String.valueOf(paramsMap.get("path"));

						// The scene is appended only when a path exists. Example: path "pages/a"
						// and scene "x y" become "pages/a?scene=x+y".
						if(paramsMap.containsKey("scene")) {
							StringBuilder param = new StringBuilder(path);
							String scene = String.valueOf(paramsMap.get("scene"));
							String encode = null;
							try {
								encode = URLEncoder.encode(scene, "UTF-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							param.append("?").append("scene").append("=").append(encode);
							path = param.toString();
						}

					}

					String appid = null;
					if(paramsMap.containsKey("appid")){
						appid = String.valueOf(paramsMap.get("appid"));
					}

					String userName = null;
					if(paramsMap.containsKey("userName")){
						userName = String.valueOf(paramsMap.get("userName"));
					}

					// path or appid is null when its key is absent from the link.
					WxUtil.wxUtil.openMiniProgram(path, appid);

				}
			}

			// A four-parameter link could also match the public addCart reflectively above. A
			// two-parameter one cannot, so it is handled only here.
			if("addCart".equals(functionName) && CoreApplication.isLogin(mContext) ){
				if(paramsMap != null){
					String productId = null;
					if(paramsMap.containsKey("productId") ){
						productId = String.valueOf(paramsMap.get("productId"));
					}

					String merchantCode = null;
					if(paramsMap.containsKey("merchantCode") ){
						merchantCode = String.valueOf(paramsMap.get("merchantCode"));
					}
					chooseSpecificOrAddCart(merchantCode,productId);

				}
			}

			// 首页打开市场页
			if("openMarket".equals(functionName)){
				// Tab index 2. CLEAR_TOP with SINGLE_TOP reuses an existing IndexActivity in the
				// task and delivers the intent through onNewIntent.
				Intent intent1 = new Intent(mContext, IndexActivity.class);
				intent1.putExtra("index", 2);
				intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mContext.startActivity(intent1);
			}

		} else {
			// The intent already carries every link parameter as an extra under its URL key, so
			// the target screen reads them by those names.
			intent.setClassName(mContext, ActionFunction.getFunctionJump(functionName));
			// 首页打开卖场页
			if("openStoreHome".equals(functionName)){
				intent.putExtra("index", 1);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			}
			// 仁心会需要先核实
			if("openJml".equals(functionName)){
				// The mapped class is never started for openJml; checkJml chooses the destination,
				// so the return skips startActivity.
				checkJml();
				return;
			}
			// 标记从购物车进入
			if ("openCart".equals(functionName)) {
				// Static flag set before launch so the cart screen can tell how it was opened.
				CartBaseActivity.isFromCartActivity = true;
			}
			mContext.startActivity(intent);
			// login 底部弹出动画
			if("login".equals(functionName)){
				((Activity) mContext).overridePendingTransition(R.anim.push_bottom_in, R.anim.no_change);
			}
		}
	}

	/**
	 * Limits reflective dispatch to public instance methods, so private helpers such as checkJml,
	 * goJml or receiveCoupon cannot be named in a link.
	 */
	private static boolean isPublicInstanceMethod(Method method) {
		int modifiers = method.getModifiers();
		return Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers);
	}

	/**
	 * The service result's "value" decides the destination: an empty or missing value opens the
	 * registration screen, anything else opens the home page with that id. A failed or empty
	 * response does nothing beyond clearing the load dialog.
	 */
	private void checkJml() {
		CompositeSubscription mCompositeSubscription = new CompositeSubscription();

		Subscription checkJml = new MineServiceManager().checkJml()
				.subscribe(new Subscriber<ApiResponse>() {
					@Override
					public void onCompleted() {
						MyUtil.clearLoadDialog();
					}

					@Override
					public void onError(Throwable e) {
						MyUtil.clearLoadDialog();
					}

					@Override
					public void onNext(ApiResponse apiResponse) {
						if (apiResponse.isSuccess(mContext)) {
							Map<String, Object> result = apiResponse.getResult();
							if (result != null && result.size() > 0) {
								String userId = result.get("value") == null ? "" : String.valueOf(result.get("value"));
								if (TextUtils.isEmpty(userId)) {
									goJml();
								} else {
									goHomeJml(userId);
								}
							}
						}
					}
				});
		mCompositeSubscription.add(checkJml);
	}

	/** 进入仁心授权登记页面 */
	private void goJml() {
		Intent intent = new Intent(mContext, JmlRegisterAuthorizeActivity.class);
		MemberInfo memberInfo = CoreApplication.getMemberInfo();
		Bundle bundle = new Bundle();
		bundle.putSerializable("memberInfo", memberInfo);
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}

	/** 进入仁心会首页 */
	private void goHomeJml(String userId) {
		// The signature is computed over the five fields and added only afterwards, so it is never
		// part of its own input.
		Map<String, Object> params = new HashMap<>();
		params.put("partner", "YOUR_PARTNER_ID");
		params.put("userId", userId);
		params.put("nonceStr", SignUtil.randomUUID());
		params.put("signType", "MD5");
		params.put("charset", "UTF-8");
		String signature = SignUtil.generateSign(params, "YOUR_SIGN_KEY");
		params.put("signature", signature);

		String urlParameter = null;
		try {
			// If joining throws, urlParameter stays null and the page is still opened with a null
			// "urlParameter" extra.
			urlParameter = JmlUtil.joinKeyValue(params, "&", false, true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Intent intent = new Intent(mContext, JmlHtmlActivity.class);
		intent.putExtra("title", mContext.getString(R.string.heart_member_home));
		intent.putExtra("url", "http://app.partner.example/gateway.php?pageid=mall_app_login");
		intent.putExtra("urlParameter", urlParameter);
		intent.putExtra("flag", "jmlHome");
		mContext.startActivity(intent);
	}

	/** 进入登录页 */
	@JavascriptInterface
	public void login() {
		// SINGLE_TOP avoids stacking a second LoginActivity when one is already on top. The cast
		// below needs an Activity context.
		Intent intent = new Intent(mContext, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_bottom_in, R.anim.no_change);
	}

	/** 获取当前会员ID */
	@JavascriptInterface
	public String getMemberId() {
		// Returned synchronously to the calling page script as the interface method's result.
		return CoreApplication.getSyMemberId();
	}

	/** 进入登录页 */
	@JavascriptInterface
	public void toLogin() {
		Intent intent = new Intent(mContext, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		mContext.startActivity(intent);
		((Activity) mContext).overridePendingTransition(R.anim.push_bottom_in, R.anim.no_change);
	}
	/** 服务热线 */
	public void hotline() {
		// Not annotated for script access; with no parameters it is reached only through
		// interceptUrl's reflective dispatch.
		Intent intent = new Intent(mContext, HtmlActivity.class);
		intent.putExtra("url", "http://m.mall.example/subs/code/6TMdHQD1sN");
		intent.putExtra("title", "服务热线");
		intent.putExtra("flag", "app");
		mContext.startActivity(intent);
	}

	/** 分享页面 */
	@JavascriptInterface
	public void sharePage() {
		// Uses the fragment's loaded URL with client=app stripped, not the shareUrl field.
		// shareTitle is null if the page never pushed one.
		String mLoadUrl = webFragment.getLoadUrl();
		String shareUrl = getShareUrl(mLoadUrl);
		MyUtil.showToast("分享页面!\n分享链接："+shareUrl+"\n分享标题："+shareTitle);
		showWebShareFragment(shareUrl);
	}
	/** dialog分享页面*/
	private void showWebShareFragment(String shareUrl) {
		// Dismisses any earlier dialog so at most one share dialog is tracked.
		if(shareWebFragment != null) {
			shareWebFragment.dismiss();
			shareWebFragment = null;
		}
		// The image comes from the interact object the fragment exposes, while the title comes
		// from this instance.
		String shareImg=webFragment.getWebInteract().getShareImage();
		shareWebFragment = ShareWebFragment.newInstance(shareUrl,shareImg,getShareTitle());
		shareWebFragment.showAllowingStateLoss(fm, "ShareWebFragment");
	}
	/** 选择商品规格 */
	@JavascriptInterface
	public void chooseSpecific(String productId) {
		// 1、判断是否已登陆
		if (!CoreApplication.isLogin(mContext)) return;

		// productId must be a decimal long string for Long.parseLong.
		ParamFragment paramFragment = ParamFragment.newInstance(Long.parseLong(productId));
		paramFragment.show(fm,"");
	}


	/**
	 * 加入购物车
	 *
	 * 参数 memberId：会员ID
	 * merchantCode：商户编码
	 * productId：商品ID
	 * quantity：购买数量
	 * warehouse：仓库编码
	 * cartType：购物车类型
	 */
	public void addCart(final String merchantCode, final String productId,final String quantity,final String specifics) {

		// Without a member id nothing happens, not even the load dialog.
		if (TextUtils.isEmpty(CoreApplication.getSyMemberId())) {
			return;
		}
		SYListener listener = new SYListener() {
			@Override
			public void onResponse(String resultCode, String msg, Map<String, Object> resultMap) {
				// The dialog opened at the show call below is closed on every response, and the
				// error listener closes it too.
				MyUtil.clearLoadDialog();
				// "000000" refreshes the page's cart; "400000" and "500000" show a generic server
				// error; any other code shows the server's message.
				if (resultCode.equals("000000")) {
					MyUtil.showToast(msg);
					if(webFragment != null){
						webFragment.refreshWebCart();
					}
				} else if (resultCode.equals("400000") || resultCode.equals("500000")) {
					MyUtil.showToast(R.string.server_error);
				} else {
					MyUtil.showToast(msg);
				}
			}
		};
		SYVolleyError errorListener = new SYVolleyError() {
			@Override
			public void onErrorResponse() {
				MyUtil.clearLoadDialog();
			}
		};
		MyUtil.showLoadDialog(mContext);

		String url = "http://api.mall.example/router.do?service=mobile.merge.cart.item.add&version=2.2";
		SYRequest request = new SYRequest(url, listener, errorListener);
		request.put("memberId", CoreApplication.getSyMemberId());
		request.put("merchantCode", merchantCode);
		request.put("productId", productId);
		request.put("quantity", quantity);
		request.put("cartType", "common");
		// Warehouse comes straight from getMid here, while getParseParams prefers the stored
		// "warehouse" preference and only falls back to getMid.
		request.put("warehouse", CoreApplication.getMid());

		// The specifics key is sent only when non-empty; the direct path from
		// chooseSpecificOrAddCart passes "" and so omits it.
		if(!TextUtils.isEmpty(specifics)){
			request.put("specifics",specifics);
		}
		VolleyUtil.addToRequestQueue(request, true);
	}

	/** 选择商品规格 或者直接添加购物车*/
	private void chooseSpecificOrAddCart(final String merchantCode,final String productId) {

		SYListener okListener = new SYListener() {
			public void onResponse(String resultCode, String msg, Map<String, Object> resultMap) {
				if (resultCode.equals("000000")) {
					SpecificResponse data = JsonUtil.getData(resultMap, SpecificResponse.class);
					List<String> specificationGroup = data.getSpecificationGroup();
					// More than one specification group opens the picker. Null, zero or one group
					// adds a single unit directly, for example groups ["color"] -> addCart(...,
					// "1", "").
					if(specificationGroup != null && specificationGroup.size() > 1){
						ParamFragment paramFragment = ParamFragment.newInstance(merchantCode,productId,data,webFragment);
						paramFragment.show(fm,"");
					}else{
						addCart(merchantCode, productId, "1", "");
					}
				} else if (resultCode.equals("400000") || resultCode.equals("500000")) {
					MyUtil.showToast(R.string.server_error);
				} else {
					MyUtil.showToast(msg);
				}
			}
		};
		// Failures are not reported to the user on this path.
		SYVolleyError errorListener = new SYVolleyError() {
			public void onErrorResponse() {
			}
		};
		SYRequest request = new SYRequest("http://api.mall.example/router.do?service=mobile.product.specification.get&version=2.0", okListener, errorListener);
		request.put("productId", productId);
		VolleyUtil.addToRequestQueue(request);
	}

	/** 获取H5页面的分享标题*/
	@JavascriptInterface
	public void getWebShareTitle(String shareTitle){
		// Page script calls this to push the title in; sharePage and showWebShareFragment read the
		// stored value later.
		this.shareTitle = shareTitle;
		LogUtil.e("WebInteract", shareTitle);
	}

	/** 获取H5页面的分享详细内容*/
	@JavascriptInterface
	public void getWebShareContent(String shareContent){
		this.shareContent = shareContent;
		LogUtil.e("WebInteract", shareContent);
	}

	/** 获取H5页面的分享url*/
	@JavascriptInterface
	public void getWebShareUrl(String shareUrl){
		this.shareUrl = shareUrl;
		LogUtil.e("WebInteract", shareUrl);
	}

	/** 获取H5页面的分享图片 */
	@JavascriptInterface
	public void getWebShareImg(String shareImage){
		this.shareImage = shareImage;
		LogUtil.e("WebInteract", shareImage);
	}

	@JavascriptInterface
	public void showSource(String html) {
		LogUtil.e("WebInteract", html);
	}

	/** 得到分享标题*/
	public String getShareTitle() {
		return shareTitle;
	}

	/** 得到分享内容 */
	public String getShareContent() {
		return shareContent;
	}

	/** 得到分享图片 */
	public String getShareImage() {
		return shareImage;
	}

	/** 得到分享链接*/
	public String getShareUrl() {
		return shareUrl;
	}

	/**
	 * 去除url中?client=app 或 client=app
	 */
	private String getShareUrl(String mLoadUrl) {
		// Examples: "h?client=app&id=3" -> "h?id=3", "h?client=app" -> "h", "h?id=3&client=app" ->
		// "h?id=3". Only the first matching pattern is applied, and replace removes all of its
		// occurrences.
		if(TextUtils.isEmpty(mLoadUrl)) return null;

		if(mLoadUrl.contains("?client=app&")) {
			return mLoadUrl.replace("?client=app&", "?");
		} else if(mLoadUrl.contains("?client=app")) {
			return mLoadUrl.replace("?client=app", "");
		} else if(mLoadUrl.contains("&client=app")) {
			return mLoadUrl.replace("&client=app", "");
		} else {
			return mLoadUrl;
		}
	}

	/**
	 * 领取优惠券
	 */
	private void receiveCoupon(Map<String, Object> paramsMap) {
		// 请求网络
		String url = "http://api.mall.example/router.do?service=mobile.center.coupon.receive&version=2.0";
		// getParseParams writes the common fields and signature into the caller's paramsMap as
		// well as building the URL.
		String urlAddress = getParseParams(url, paramsMap, true);
		Request request = new Request.Builder()
				.url(urlAddress)
				.get()
				.build();
		LogUtil.e("url",request.url().toString());
		// The request runs asynchronously. A failure is only logged; a response is parsed into
		// ApiResponse, its message is toasted, and the page reloads on success.
		OkHttpManager.getInstance().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Log.i("onFailure", e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String jsonStr = OkHttpManager.getJsonStr(response);
				ApiResponse apiResponse = FastJsonUtil.toBean(jsonStr, ApiResponse.class);
				MyUtil.showToast(apiResponse.getMsg());
				if(apiResponse.isSuccess() && webFragment != null){
					webFragment.refresh();//刷新页面
				}
			}
		});
	}

	/**
	 * 请求时带入会员信息
	 */
	private static String getParseParams(String location, Map<String, Object> params, boolean getWork) {

		if(null != params && !params.isEmpty()){
			// 添加会员ID等公共参数
			params.put("randomNo", SignUtil.randomUUID());
			params.put("memberId", CoreApplication.getSyMemberId());
			params.put("warehouse", SharedPreferencesUtil.getString("warehouse", String.valueOf(CoreApplication.getMid())));
			// 请求终端
			params.put("terminal","1");
			//添加请求手机信息
			params.put("appName", DeviceUtil.getAppName(CoreApplication.getInstance()));
			params.put("appVersion", DeviceUtil.getVersionName(CoreApplication.getInstance()));
			params.put("networkType", NetWorkUtil.getNetworkType(CoreApplication.getInstance()));
			params.put("deviceModel", DeviceUtil.getDeviceModel());
			params.put("systemVersion", DeviceUtil.getSystemVersion());
			params.put("screenResolution", DeviceUtil.getScreenResolution(CoreApplication.getInstance()));

			StringBuffer param = new StringBuffer();
			param.append(location);
			// An empty location gets no separator, so the result starts directly with the first
			// key.
			if(!TextUtils.isEmpty(location) && !location.endsWith("?")) {
				param.append("&");
			}

			// 配置签名
			if(getWork){
				Set<String> keys = params.keySet();
				Map<String, Object> mParams = new HashMap<>();
				for(String key : keys){
					// service and version keys and null values are left out of the signed set; the
					// signature is added to params only after signing.
					if(!key.equals("service") && !key.equals("version") && params.get(key) != null){
						String encode = params.get(key).toString();

						// 先 URL 编码再解码后参与签名
						try {
							encode = URLEncoder.encode(encode, "UTF-8");
							encode = URLDecoder.decode(encode, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						mParams.put(key, encode);
					}
				}
				String signature = SignUtil.generateSign(mParams, SignUtil.signKey);
				params.put("signature",signature);
			}

			//添加params参数
			Object[] objects = params.keySet().toArray();
			for(int i = 0;i<objects.length;i++){
				param.append(objects[i].toString()).append("=");
				param.append(params.get(objects[i].toString()));
				if(i != objects.length-1){
					param.append("&");
				}
			}
			location = param.toString();
		}

		return location;
	}


}
