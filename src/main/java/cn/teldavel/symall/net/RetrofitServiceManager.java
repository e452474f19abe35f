/*
 * Lazily built singleton wrapping one Retrofit instance on the shared OkHttp client, so every
 * service interface created through it gets the same headers, Gson conversion and Observable
 * return types.
 */
package cn.teldavel.symall.net;

import cn.teldavel.symall.core.UrlConstants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例：共用 OkHttpManager 的客户端，gson 解析，返回 RxJava Observable
 */
public class RetrofitServiceManager {
    private static RetrofitServiceManager instance;
    private final Retrofit mRetrofit;

    private RetrofitServiceManager() {
        // Retrofit requires the base URL to end with a slash, and relative endpoint paths resolve
        // beneath it.
        mRetrofit = new Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl(UrlConstants.SERVER_URL + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitServiceManager getInstance() {
        if (instance == null) {
            instance = new RetrofitServiceManager();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }
}
