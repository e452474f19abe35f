/*
 * Retrofit declaration of the scan lookup: a GET to router.do with service and version fixed in
 * the query. ParamsInterceptor keeps these two in the URL but leaves them out of the signature.
 */
package cn.teldavel.symall.scan;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CaptureApi {
    /**
     * 扫码
     * 返回结果根据扫码结果(scanType)分类
     *
     * @param memberId  会员ID
     * @param deviceId  设备ID
     * @param scanWord  扫码信息
     */
    @GET("/router.do?service=mobile.scan&version=2.0")
    Observable<ApiResponse> getScanResult(@Query("memberId") String memberId,
                                          @Query("deviceId") String deviceId,
                                          @Query("scanWord") String scanWord
    );
}
