/*
 * Both request paths collect the request's own parameters into a map, add a fresh randomNo and let
 * getParam fill in the common fields. They then sign that same map with SignUtil.signKey and
 * append the fields and the signature to the request. The public getParamWithSignature methods
 * return the same kind of signed map without a request.
 */
package cn.teldavel.symall.net;

import android.text.TextUtils;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.utils.SignUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds common client fields and a signature to every GET query and to every POST form body;
 * other bodies and methods pass through unchanged.
 */
public class ParamsInterceptor implements Interceptor {

    private static final String TAG = "ParamsInterceptor";

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request newRequest = originalRequest;
        String method = originalRequest.method();

        if (METHOD_GET.equals(method)) {
            newRequest = addGetParams(originalRequest);
        } else if (METHOD_POST.equals(method)) {
            newRequest = addPostParams(originalRequest);
        }

        return chain.proceed(newRequest);
    }

    /**
     * The builder is copied from the original URL, so every original query parameter stays in the
     * URL, including service and version. Service and version are only left out of the signed map.
     */
    private Request addGetParams(Request request) throws IOException {
        Map<String, String> params = new HashMap<>();

        HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
        Set<String> names = request.url().queryParameterNames();


        for (String name : names) {
            if (name.equals("service") || name.equals("version")) {
                continue;
            }
            // queryParameter returns only the first value of a repeated name, so later values are
            // not signed.
            String value = request.url().queryParameter(name);
            params.put(name, value);
        }

        String randomNo = SignUtil.randomUUID();
        params.put("randomNo", randomNo);

        Map<String, String> finalParams = getParam(params);

        // setEncodedQueryParameter replaces any warehouse already in the query and treats the
        // value as already encoded. The other fields are appended. appName through
        // screenResolution are read again from DeviceUtil and NetWorkUtil rather than taken from
        // finalParams.
        httpUrlBuilder.setEncodedQueryParameter("warehouse", finalParams.get("warehouse"))
               .addQueryParameter("terminal", "1")
                .addQueryParameter("appName", DeviceUtil.getAppName(CoreApplication.getInstance()))
                .addQueryParameter("appVersion", DeviceUtil.getVersionName(CoreApplication.getInstance()))
                .addQueryParameter("networkType", NetWorkUtil.getNetworkType(CoreApplication.getInstance()))
                .addQueryParameter("deviceModel", DeviceUtil.getDeviceModel())
                .addQueryParameter("systemVersion", DeviceUtil.getSystemVersion())
                .addQueryParameter("screenResolution", DeviceUtil.getScreenResolution(CoreApplication.getInstance()))
                .addQueryParameter("randomNo", randomNo)
                .addQueryParameter("signature", SignUtil.generateSign(finalParams, SignUtil.signKey));
        HttpUrl httpUrl = httpUrlBuilder.build();

        Request newRequest = request.newBuilder()
                .url(httpUrl)
                .build();
        // finalParams is the same map object as params, because getParam fills and returns its
        // argument. So the clear happens only after the signature has been computed.
        params.clear();
        return newRequest;
    }

    private Request addPostParams(Request request) throws IOException {
        Request newRequest = request;

        if (request.body() instanceof FormBody) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();
            Map<String, String> params = new HashMap<>();
            //把原来的参数添加到新的构造器，（因为没找到直接添加，所以就new新的）
            for (int i = 0; i < formBody.size(); i++) {
                // The encoded pairs go into the new body unchanged, while the decoded name and
                // value are what get signed.
                bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                // If a form name repeats, only its last value stays in the map.
                params.put(formBody.name(i), formBody.value(i));
            }
            // As for GET: the body's fields, the client fields and randomNo are signed, and
            // service and version stay in the URL outside the signature.
            String randomNo = SignUtil.randomUUID();
            params.put("randomNo", randomNo);
            Map<String, String> finalParams = getParam(params);
            //添加新的参数
            formBody = bodyBuilder
                    .add("warehouse", finalParams.get("warehouse"))
                    .add("terminal", "1")
                    .add("appName", finalParams.get("appName"))
                    .add("appVersion", finalParams.get("appVersion"))
                    .add("networkType", finalParams.get("networkType"))
                    .add("deviceModel", finalParams.get("deviceModel"))
                    .add("systemVersion", finalParams.get("systemVersion"))
                    .add("screenResolution", finalParams.get("screenResolution"))
                    .add("randomNo", randomNo)
                    .add("signature", SignUtil.generateSign(finalParams, SignUtil.signKey))
                    .build();
            // post() swaps in the rebuilt body and keeps the URL and headers. If the form already
            // had a field such as warehouse, the body now carries it twice.
            newRequest = request.newBuilder().post(formBody).build();
        }

        return newRequest;
    }

    /**
     * Mutates and returns the caller's map. It adds or overwrites warehouse, terminal and the six
     * app and device fields, and leaves every other entry, including randomNo, in place.
     */
    public Map<String, String> getParam(Map<String, String> params) {

        String warehouse = getWarehouse(params);
        params.put("warehouse", warehouse);
        params.put("terminal", "1");
        params.put("appName", DeviceUtil.getAppName(CoreApplication.getInstance()));
        params.put("appVersion", DeviceUtil.getVersionName(CoreApplication.getInstance()));
        params.put("networkType", NetWorkUtil.getNetworkType(CoreApplication.getInstance()));
        params.put("deviceModel", DeviceUtil.getDeviceModel());
        params.put("systemVersion", DeviceUtil.getSystemVersion());
        params.put("screenResolution", DeviceUtil.getScreenResolution(CoreApplication.getInstance()));
        return params;
    }

    /**
     * A null or empty map yields an empty string. For {randomNo: r} or {warehouse: ""}, the stored
     * warehouse preference is used, with CoreApplication.getMid() as a string as its default. For
     * {warehouse: "7"}, the result is "7".
     */
    private String getWarehouse(Map<String, String> params) {
        String warehouse = "";
        if (params != null && params.size() > 0) {
            if (!params.containsKey("warehouse")) {
                warehouse = SharedPreferencesUtil.getString("warehouse", String.valueOf(CoreApplication.getMid()));
            } else {
                if (TextUtils.isEmpty(params.get("warehouse"))) {
                    warehouse = SharedPreferencesUtil.getString("warehouse", String.valueOf(CoreApplication.getMid()));
                } else {
                    warehouse = params.get("warehouse");
                }
            }
        }
        return warehouse;
    }

    /**
     * Signs a map that holds only randomNo and the common fields. The signature is added after
     * signing, so it is not part of the signed data.
     */
    public Map<String, String> getParamWithSignature() {
        Map<String, String> params = new HashMap<>();
        String randomNo = SignUtil.randomUUID();
        params.put("randomNo", randomNo);
        Map<String, String> finalParams = getParam(params);
        finalParams.put("signature", SignUtil.generateSign(finalParams, SignUtil.signKey));
        return finalParams;
    }

    /**
     * Adds randomNo and the common fields to the caller's map and returns that same map, so the
     * argument must be mutable and is changed.
     */
    public Map<String, String> getParamWithSignature(Map<String, String> params) {
        String randomNo = SignUtil.randomUUID();
        params.put("randomNo", randomNo);
        Map<String, String> finalParams = getParam(params);
        finalParams.put("signature", SignUtil.generateSign(finalParams, SignUtil.signKey));
        return finalParams;
    }


}
