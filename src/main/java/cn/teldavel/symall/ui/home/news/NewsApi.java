/*
 * Retrofit description of the article-list endpoint: a GET with service and version fixed in the
 * path, the category id and page number added as query parameters, and the reply delivered as an
 * RxJava Observable.
 */
package cn.teldavel.symall.ui.home.news;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface NewsApi {

    @GET("/router.do?service=api.jade.article.list&version=2.0")
    Observable<ApiResponse> getNewsList(@Query("articleCategoryId") String articleCategoryId,
                                        @Query("pageNo") int pageNo);
}
