/*
 * Builds one lazily created OkHttpClient that all callers share, using ApiDns for resolution plus
 * the header and parameter interceptors. It also offers helpers that turn a response body into a
 * string, gunzipping it when any response header has the value gzip.
 */
package cn.teldavel.symall.net;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpManager {

    private static OkHttpClient okHttpClient;

    public static OkHttpClient getInstance() {
        if (okHttpClient == null) {
            // Double-checked creation: the second null test inside the lock stops two threads that
            // both saw null from building two clients.
            synchronized (OkHttpManager.class) {
                if (okHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectionSpecs(
                                    Arrays.asList(
                                            ConnectionSpec.MODERN_TLS,
                                            ConnectionSpec.COMPATIBLE_TLS,
                                            ConnectionSpec.CLEARTEXT));
                    // Application interceptors run in the order they are added, so
                    // HeaderInterceptor sees the request before ParamsInterceptor rewrites its
                    // query or form body.
                    builder.dns(new ApiDns())
                            .addInterceptor(new HeaderInterceptor())
                            .addInterceptor(new ParamsInterceptor());
                    builder.connectTimeout(10, TimeUnit.SECONDS);
                    builder.readTimeout(15, TimeUnit.SECONDS);
                    builder.writeTimeout(15, TimeUnit.SECONDS);
                    builder.retryOnConnectionFailure(true);
                    okHttpClient = builder.build();
                }
            }
        }
        return okHttpClient;
    }

    public static String uncompressToString(byte[] b, String encoding) {
        // Null or empty input returns null. Any IOException also returns null, including input
        // that is not gzip data and an unsupported encoding name.
        if (b == null || b.length == 0) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(b);

        try {
            GZIPInputStream gzipInputStream = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int offset;
            while ((offset = gzipInputStream.read(buffer)) >= 0) {
                out.write(buffer, 0, offset);
            }
            return out.toString(encoding);
        } catch (IOException e) {
            Log.e("gzip compress error.", e.getMessage());
            return null;
        }
    }

    public static boolean isGzip(byte[] data) {
        // gzip header bytes 0x1f 0x8b
        int magic = (data[0] << 8) | (data[1] & 0xff);
        return magic == 8075;
    }

    public static String getJsonStr(Response response) {

        String responseStr;
        Headers headers = response.headers();
        boolean isGzip = false;

        for (int i = 0; i < headers.size(); i++) {
            // Matches the exact value gzip under any header name, not only Content-Encoding.
            if (headers.value(i).equals("gzip")) {
                isGzip = true;
            }
        }
        try {
            // Either branch consumes the one-shot response body. Any exception, including a null
            // body, is logged and null is returned.
            if (isGzip) {
                String encoding = "UTF-8";
                responseStr = OkHttpManager.uncompressToString(response.body().bytes(), encoding);
            } else {
                responseStr = response.body().string();
            }
            return responseStr;
        } catch (Exception e) {
            Log.e("HttpUtil", e.getMessage());
        }
        return null;
    }
}
