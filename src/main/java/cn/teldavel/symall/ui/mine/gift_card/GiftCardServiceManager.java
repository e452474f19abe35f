/*
 * Wraps the Retrofit GiftCardApi so callers pass only page-level arguments. Where an endpoint
 * wants a member id, each method reads it from CoreApplication at call time. Every method applies
 * the same SchedulersCompat IO transformer before returning the Observable. The api proxy is built
 * once per instance and reused by every call.
 */
package cn.teldavel.symall.ui.mine.gift_card;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class GiftCardServiceManager {

    private GiftCardApi api;

    public GiftCardServiceManager() {
        // Created eagerly in the constructor so the methods below can use it without a null check.
        api = RetrofitServiceManager.getInstance().create(GiftCardApi.class);
    }

    //购买礼品卡-首页
    public Observable<ApiResponse> getGiftCardBuyHome() {
        return api.getGiftCardBuyHome(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    //我的礼品卡-首页
    public Observable<ApiResponse> getGiftCardMineHome() {
        // Unlike the other calls, the mine-home endpoint takes no member id.
        return api.getGiftCardMineHome().compose(SchedulersCompat.applyIoSchedulers());
    }

    //我的礼品卡-分页拉取列表数据
    public Observable<ApiResponse> getGiftCardMineList(String queryType, int pageNo) {
        return api.getGiftCardMineList(CoreApplication.getSyMemberId(), queryType, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    //我的礼品卡-获取礼品卡详情
    public Observable<ApiResponse> getGiftCardMineDetail(String receiveId) {
        return api.getGiftCardMineDetail(CoreApplication.getSyMemberId(), receiveId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    //我的礼品卡-获取生成订单信息
    public Observable<ApiResponse> giftCardMineRecharge(String receiveId) {
        return api.giftCardMineRecharge(CoreApplication.getSyMemberId(), receiveId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
}
