/*
 * Wraps the Retrofit-built CardApi so that callers get each card request as an Observable with the
 * SchedulersCompat IO transformer already applied. Every method forwards its arguments unchanged;
 * paging values stay strings, as the API takes them.
 */
package cn.teldavel.symall.ui.mine.card;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

/**
 * Description: 会员卡业务管理
 */

public class CardServiceManager {

    private CardApi cardApi;

    public CardServiceManager() {
        // Builds the API proxy from RetrofitServiceManager's instance; each manager holds its own
        // proxy.
        cardApi = RetrofitServiceManager.getInstance().create(CardApi.class);
    }

    /**
     * No request is sent here; a Retrofit Observable makes its call only when it is subscribed, as
     * the presenters do.
     */
    public Observable<ApiResponse> getVirtualCardList(String memberId, String token) {
        return cardApi.getVirtualCardList(memberId, token)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> setDefaultCard(String memberId, String token, String cardId) {
        return cardApi.setDefaultCard(memberId, token, cardId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getCardDetail(String cardId) {
        return cardApi.getCardDetail(cardId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getCardBalanceList(String cardNo, String pageSize, String pageNo) {
        return cardApi.getCardBalanceList(cardNo, pageSize, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getCardPointList(String cardNo, String pageSize, String pageNo) {
        return cardApi.getCardPointList(cardNo, pageSize, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getCardConsumeList(String cardNo, String pageSize, String pageNo) {
        return cardApi.getCardConsumeList(cardNo, pageSize, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
}
