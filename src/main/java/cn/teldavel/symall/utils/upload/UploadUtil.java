/*
 * Builds and sends one multipart POST with OkHttp inside an Rx Observable. The network call runs
 * on whatever scheduler the subscriber chooses, and runs again for each subscription.
 */
package cn.teldavel.symall.utils.upload;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;

/**
 * multipart 表单上传
 */
public class UploadUtil {

    /**
     * 订阅时才发送；每个文件都以 fileKey 为字段名，发出响应体文本，非2xx时报错
     */
    public static Observable<String> sendMultipart(final String url, final Map<String, String> params,
                                                   final String fileKey, final List<File> files) {
        // fromCallable emits the returned string once and completes, or passes any thrown
        // exception to onError; execute blocks, so subscribing on an IO scheduler keeps it off the
        // main thread.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // params and files must not be null; if both are empty there are no parts, and
                // MultipartBody's build() throws.
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
                for (File file : files) {
                    builder.addFormDataPart(fileKey, file.getName(),
                            RequestBody.create(MediaType.parse("image/*"), file));
                }
                Request request = new Request.Builder().url(url).post(builder.build()).build();
                // A new client for each call, so no connection pool or settings are shared between
                // uploads.
                Response response = new OkHttpClient().newCall(request).execute();
                try {
                    if (!response.isSuccessful()) {
                        throw new Exception("upload failed: " + response.code());
                    }
                    return response.body().string();
                } finally {
                    // Closing in finally releases the connection on both the failure path and the
                    // success path.
                    response.close();
                }
            }
        });
    }
}
