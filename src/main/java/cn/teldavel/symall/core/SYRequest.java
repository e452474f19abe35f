/*
 * Wraps a Volley request whose body is parsed as a JSON object into a map and delivered to
 * SYListener as code, msg and result. put and remove edit one lazily created parameter map. For
 * GET the query string is rebuilt after every change, while for other methods Volley reads the map
 * through getParams. A body that cannot be parsed goes to the error listener as a ParseError and
 * never reaches the listener.
 */
package cn.teldavel.symall.core;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口请求：解析 {"code","msg","result"}，回调 SYListener
 */
public class SYRequest extends Request<Map<String, Object>> {
    private final SYListener listener;
    private Map<String, String> param;

    /**
     * GET 请求
     */
    public SYRequest(String url, SYListener listener, Response.ErrorListener errorListener) {
        this(Request.Method.GET, url, listener, errorListener);
    }

    public SYRequest(int method, String url, SYListener listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * For non-GET methods Volley's default body encoding reads this map, so the same map that put
     * fills becomes the form body.
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return getParam();
    }

    public Map<String, String> getParam() {
        if (param == null)
            param = new HashMap<String, String>();
        return param;
    }

    public void put(String key, String value) {
        // getParam runs first, which guarantees param is non-null by the time updateUrl iterates
        // it.
        getParam().put(key, value);
        updateUrl();
    }

    public void remove(String key) {
        getParam().remove(key);
        updateUrl();
    }

    /**
     * GET 没有请求体，参数拼到原始 url 后面（每次重新拼，不会重复）
     */
    private void updateUrl() {
        if (getMethod() != Request.Method.GET)
            return;
        StringBuilder url = new StringBuilder(getOriginUrl());
        for (Map.Entry<String, String> entry : param.entrySet()) {
            url.append(url.indexOf("?") == -1 ? "?" : "&").append(entry.getKey()).append("=")
                    .append(entry.getValue() == null ? "" : Uri.encode(entry.getValue()));
        }
        setRedirectUrl(url.toString());
    }

    @Override
    protected Response<Map<String, Object>> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, "UTF-8");
            Map<String, Object> data = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
            // Gson returns null for an empty body, which is reported as a ParseError; malformed
            // JSON throws and is caught below.
            if (data == null)
                return Response.error(new ParseError(response));
            return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void deliverResponse(Map<String, Object> data) {
        // A result that is not a JSON object, such as an array or a missing key, reaches the
        // listener as null.
        Object result = data.get("result");
        listener.onResponse(String.valueOf(data.get("code")), (String) data.get("msg"),
                result instanceof Map ? (Map<String, Object>) result : null);
    }
}
