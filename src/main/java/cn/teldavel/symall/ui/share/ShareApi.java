/*
 * Retrofit interface for the share QR request. The body stays raw because the caller decodes it
 * straight into a bitmap.
 */
package cn.teldavel.symall.ui.share;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ShareApi {
    @GET("/router.do?service=mobile.promoter.web.wxcode&version=2.0")
    Observable<ResponseBody> getWebShareInfo(
            @Query("memberId") String memberId,
            @Query("salesAccountId") long salesAccountId,
            @Query("webUrl") String webUrl);
}
