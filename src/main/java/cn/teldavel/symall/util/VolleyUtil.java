/*
 * Lazily creates one app-wide Volley RequestQueue and one ImageLoader that shares it. Both getters
 * are synchronized, so concurrent first calls still build a single instance. Requests can be
 * queued as they are, or after their parameters are signed.
 */
package cn.teldavel.symall.util;

import android.graphics.Bitmap;
import android.util.LruCache;

import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.net.ParamsInterceptor;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * 全局唯一的Volley请求队列与图片加载器
 */
public class VolleyUtil {

    private static RequestQueue mRequestQueue;
    private static ImageLoader mImageLoader;

    public static synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(SYApplication.getInstance());
        }
        return mRequestQueue;
    }

    /**
     * 图片内存缓存为最大内存的1/8
     */
    public static synchronized ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            // Capacity is counted in bytes through sizeOf. Example: a 256 MB heap limit gives 32
            // MB, and least recently used bitmaps are evicted beyond that.
            final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
            // getRequestQueue is called inside this synchronized method; both lock the class
            // monitor, which is reentrant.
            mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }

    public static void addToRequestQueue(SYRequest request) {
        getRequestQueue().add(request);
    }

    /**
     * @param sign 是否加入公共参数、随机数与签名
     */
    public static void addToRequestQueue(SYRequest request, boolean sign) {
        if (sign) {
            // The return value is discarded; signing runs before add, since the queue may dispatch
            // the request right away.
            new ParamsInterceptor().getParamWithSignature(request.getParam());
        }
        addToRequestQueue(request);
    }
}
