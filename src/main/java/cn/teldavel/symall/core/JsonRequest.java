/*
 * A Volley request that decodes the response body as UTF-8 into a JSONObject and sends fixed
 * headers with every call. Parameters added with put go into a lazily created map. For GET, the
 * whole map is rebuilt into a query string each time and set as the redirect URL. For other
 * methods, Volley reads the same map through getParams to build the request body.
 */
package cn.teldavel.symall.core;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 提交JSON
 */
public class JsonRequest extends Request<JSONObject> {
    private Response.Listener<JSONObject> listener;
    private Map<String, String> param;

    /**
     * @param url           请求url
     * @param listener      响应成功时回调
     * @param errorListener 请求发生错误时回调
     */
    public JsonRequest(String url,
                       Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        // A request built without a method is a GET, so put rewrites its URL.
        this(Request.Method.GET, url, listener, errorListener);
    }

    /**
     * @param url           请求url
     * @param listener      响应成功时回调
     * @param errorListener 请求发生错误时回调
     */
    public JsonRequest(int method,
                       String url,
                       Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return getParam();
    }


    public Map<String, String> getParam() {
        // Created lazily so getParams and put share one map, even when no parameter is ever added.
        if (param == null)
            param = new HashMap<String, String>();
        return param;
    }

    public void put(String key, String value) {
        Map<String, String> param = getParam();
        param.put(key, value);
        if (this.getMethod() == Request.Method.GET) {
            String param_get = "";
            // Values are URI-encoded and keys are not. Because HashMap order is unspecified,
            // parameter order can change. Example: a=1 and b="x y" give "&a=1&b=x%20y".
            for (String keyname : param.keySet()) {
                param_get += "&" + keyname + "=" + Uri.encode(param.get(keyname));
            }
            // replaceFirst treats "&" as a regex, which matches the literal character. It turns
            // the leading "&" into "?", giving "?a=1&b=x%20y". Appending to getOriginUrl keeps the
            // query from growing with repeated calls.
            param_get = param_get.replaceFirst("&", "?");
            setRedirectUrl(getOriginUrl() + param_get);
        }
    }

    @Override
    protected void deliverResponse(JSONObject jsonObject) {
        listener.onResponse(jsonObject);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any decoding or JSON syntax failure becomes a ParseError, which Volley delivers to
            // the error listener instead of the response listener.
            String jsonString = new String(response.data, "UTF-8");
            return Response.success(
                    new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call, so changes made by callers do not affect later
        // requests.
        Map<String, String> headers = new HashMap<String, String>();

        headers.put("currentMobile", "01");
        headers.put("App-Version", "2000");
        headers.put("Channel", "01");
        headers.put("Network", "");
        headers.put("Appkey", "");

        return headers;
    }
}
