/*
 * Blocking HTTP helpers built on HttpURLConnection: GET with query parameters, POST of a JSON
 * body, and POST of raw bytes. Every path opens through open, which applies the same timeouts.
 * Every path ends in read, which returns the body as UTF-8 text, or null for any status other than
 * 200, and always disconnects.
 */
package cn.teldavel.symall.util;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

/**
 * HttpURLConnection 同步请求，须在子线程调用
 */
public class HttpUtil {

    /**
     * Milliseconds, used for both the connect and the read timeout; a timeout reaches the caller
     * as an IOException.
     */
    private static final int TIMEOUT = 15000;

    /**
     * GET，params 的键值拼到 url 之后
     */
    public static String httpGet(String url, JSONObject params) throws IOException {
        StringBuilder sb = new StringBuilder(url);
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // The first parameter gets "?" unless the url already contains one, and later ones
                // get "&"; values are URL-encoded, keys are appended as they are. Example: url
                // "a?x=1" with key k and value "b c" gives "a?x=1&k=b+c".
                sb.append(sb.indexOf("?") == -1 ? "?" : "&").append(key).append("=")
                        .append(URLEncoder.encode(params.optString(key), "UTF-8"));
            }
        }
        HttpURLConnection conn = open(sb.toString());
        return read(conn);
    }

    public static String httpPostJson(String url, JSONObject json) throws IOException {
        // A null json object is sent as the empty object "{}".
        return post(url, "application/json;charset=UTF-8",
                (json == null ? "{}" : json.toString()).getBytes("UTF-8"));
    }

    /**
     * 上传字节流（如头像）
     */
    public static String httpPostByte(byte[] data, String url) throws IOException {
        return post(url, "application/octet-stream", data);
    }

    private static String post(String url, String contentType, byte[] body) throws IOException {
        HttpURLConnection conn = open(url);
        conn.setRequestMethod("POST");
        // Output must be enabled and headers set before getOutputStream, because writing the body
        // starts the request.
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", contentType);
        OutputStream out = conn.getOutputStream();
        out.write(body);
        out.close();
        return read(conn);
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        return conn;
    }

    /**
     * 非200返回null
     */
    private static String read(HttpURLConnection conn) throws IOException {
        try {
            // getResponseCode sends the request if it has not been sent yet; a 201 or 204 also
            // yields null here.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            in.close();
            return bos.toString("UTF-8");
        } finally {
            // Runs on every exit, including the null return and thrown exceptions.
            conn.disconnect();
        }
    }
}
