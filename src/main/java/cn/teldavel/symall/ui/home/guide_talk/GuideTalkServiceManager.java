/*
 * Wraps GuideTalkApi, created once per instance from the RetrofitServiceManager singleton, and
 * adds the current member id from CoreApplication to every call. Each method composes the request
 * with SchedulersCompat.applyIoSchedulers() and returns the Observable. Nothing is sent until the
 * presenter subscribes.
 */
package cn.teldavel.symall.ui.home.guide_talk;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

/**
 * 导购说
 */
public class GuideTalkServiceManager {
    private GuideTalkApi guideTalkApi;

    public GuideTalkServiceManager() {
        guideTalkApi = RetrofitServiceManager.getInstance().create(GuideTalkApi.class);
    }

    /**
     * 获取导购说
     */
    public Observable<ApiResponse> getGuideTalkList(String saleId, String pageNo, String pageSize) {
        // The member id is read on each call rather than stored, so a changed id applies to the
        // next request.
        Observable<ApiResponse> apiObservable = guideTalkApi.getGuideTalkList(CoreApplication.getSyMemberId(), saleId, pageNo, pageSize)
                .compose(SchedulersCompat.applyIoSchedulers());
        return apiObservable;
    }

    /**
     * 获取导购员信息
     */
    public Observable<ApiResponse> getGuideInfo() {
        Observable<ApiResponse> apiObservable = guideTalkApi.getGuideInfo(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.applyIoSchedulers());
        return apiObservable;
    }


    /**
     * 导购说点赞
     * */
    public Observable<ApiResponse> doPraise(String diaryId) {
        Observable<ApiResponse> apiObservable = guideTalkApi.doPraise(CoreApplication.getSyMemberId(), diaryId)
                .compose(SchedulersCompat.applyIoSchedulers());

        return apiObservable;
    }


    /**
     * 导购说取消点赞
     * */
    public Observable<ApiResponse> cancelPraise(String diaryId) {
        Observable<ApiResponse> apiObservable = guideTalkApi.cancelPraise(CoreApplication.getSyMemberId(), diaryId)
                .compose(SchedulersCompat.applyIoSchedulers());
        return apiObservable;
    }
}
