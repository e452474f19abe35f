/*
 * OkHttp interceptor that rewrites every outgoing request with fixed client headers and, when a
 * token is stored, a token header.
 */
package cn.teldavel.symall.net;

import android.text.TextUtils;

import cn.teldavel.symall.application.CoreApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共请求头，已登录时带上 token
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("currentMobile", "01")
                .header("App-Version", "2000")
                .header("Channel", "01");
        // The token is read on each request, so a login or logout takes effect on the next call; a
        // null or empty token leaves the header out.
        String token = CoreApplication.getSyToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }
}
