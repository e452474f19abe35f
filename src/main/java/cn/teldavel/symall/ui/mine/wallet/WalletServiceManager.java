/*
 * Wraps every WalletApi endpoint in a method that returns the same Observable after passing it
 * through SchedulersCompat.applyIoSchedulers, so callers only subscribe and receive an
 * ApiResponse. The constructor builds the WalletApi implementation once from
 * RetrofitServiceManager, and every method reuses it. Methods without a memberId parameter read it
 * from CoreApplication.getSyMemberId(); the others take it from the caller. The pay-code and
 * password-pay calls also add a device id from DeviceUtil. Nothing reaches the network until the
 * returned Observable is subscribed.
 */
package cn.teldavel.symall.ui.mine.wallet;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;
import cn.teldavel.symall.utils.DeviceUtil;

import rx.Observable;

/**
 * Keeps no per-request state and each method builds a new Observable, so one instance can serve
 * repeated or overlapping requests. Paging counters and results belong to the caller.
 */
public class WalletServiceManager {

    private WalletApi api;

    /**
     * The proxy is built here, once per instance, so each wrapper below only assembles a call on
     * it and shares whatever Retrofit setup RetrofitServiceManager provides.
     */
    public WalletServiceManager() {
        //生成api
        api = RetrofitServiceManager.getInstance().create(WalletApi.class);
    }

    /**
     * The member id is read when this method runs, not when the Observable is subscribed. An
     * Observable built before a member id change keeps sending the old id.
     */
    public Observable<ApiResponse> getWalletHome() {
        return api.getWalletHome(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * latidue and longitude pass through unchanged, in that order, as the latitude and longitude
     * query values.
     */
    public Observable<ApiResponse> getWalletHomeMerchantList(String latidue, String longitude, int pageNo) {
        return api.getWalletHomeMerchantList(CoreApplication.getSyMemberId(), latidue, longitude, pageNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * This takes memberId from the caller and calls mobile.member.money.balance.home at version
     * 2.1. getMineBalanceHome instead reads the stored id and calls api.money.balance.home.
     */
    public Observable<ApiResponse> getWalletBalanceHome(String memberId) {
        return api.getWalletBalanceHome(memberId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * Hits api.money.bill.list at version 2.0 with a caller-given member id. getBillList hits the
     * same service at 2.1 with the stored id.
     */
    public Observable<ApiResponse> getWalletBalanceList(String memberId, int pageNo) {
        return api.getWalletBalanceList(memberId, pageNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getMineBalanceHome() {
        return api.getWalletBalanceHomeMine(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getMineBalanceList(int pageNo) {
        return api.getMineBalanceList(CoreApplication.getSyMemberId(), pageNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getBillList(int pageNo) {
        return api.getBillList(CoreApplication.getSyMemberId(), pageNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getMerchantDetail(String merchantCode) {
        return api.getMerchantDetail(CoreApplication.getSyMemberId(), merchantCode)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> merchantCollect(String merchantId) {
        return api.merchantCollect(CoreApplication.getSyMemberId(), merchantId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> merchantCancelCollect(String merchantId) {
        return api.merchantCancelCollect(CoreApplication.getSyMemberId(), merchantId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getMerchantListFilter() {
        return api.getMerchantListFilter()
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getMerchantList(String categoryId,
                                                   String orderType,
                                                   String filterCond,
                                                   String searchWord,
                                                   String latitude,
                                                   String longitude,
                                                   int pageNo) {
        // The stored member id is prepended and all seven values go through unchanged, in the
        // order the interface declares. A null filter value is left out of the URL by Retrofit
        // rather than sent empty.
        return api.getMerchantList(CoreApplication.getSyMemberId(),
                categoryId, orderType, filterCond, searchWord, latitude, longitude, pageNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getWalletRechargeHome(String memberId) {
        return api.getWalletRechargeHome(memberId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> recharge(String memberId, String orderAmount, String paymentPluginId) {
        // appType is fixed to this literal here, so callers cannot choose it and every recharge
        // request from this class carries the same value.
        return api.recharge(memberId, orderAmount, paymentPluginId, "shangou")
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> rechargeOther(String memberId, String orderAmount) {
        return api.rechargeOther(memberId, orderAmount)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> rechargeDetail(String memberId, String orderSn) {
        return api.rechargeDetail(memberId, orderSn)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getOneCardHome() {
        return api.getOneCardHome(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> checkOneCard(String cardNo, String captcha) {
        return api.checkOneCard(CoreApplication.getSyMemberId(), cardNo, captcha)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> retreatOneCard(String cardNo, String captcha, String cardAmount) {
        return api.retreatOneCard(CoreApplication.getSyMemberId(), cardNo, captcha, cardAmount)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getMemberCode() {
        String memberId = CoreApplication.getSyMemberId();
        return api.getMemberCode(memberId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getPayCode(String assetNo) {
        // The device id is looked up from the application context on every call and sent as
        // deviceId alongside assetNo. passwordPay repeats the same lookup.
        String deviceId = DeviceUtil.getDeviceId(CoreApplication.getInstance());
        return api.getPayCode(CoreApplication.getSyMemberId(), deviceId, assetNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> checkPayCode(String memberId, String payCode) {
        return api.checkPayCode(memberId, payCode)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> passwordPay(String memberId, String partner, String prepayId, String assetType,
                                               String assetNo, String payPassword, String couponId,
                                               String redPacketId) {
        // The caller passes only eight values. deviceId is appended last, matching its position
        // after redPacketId in WalletApi.passwordPay.
        String deviceId = DeviceUtil.getDeviceId(CoreApplication.getInstance());
        return api.passwordPay(memberId, partner, prepayId, assetType, assetNo,
                payPassword, couponId, redPacketId, deviceId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * Both memberId and password come from the caller, so this checks the password for whatever
     * member id is passed, not only the stored one.
     */
    public Observable<ApiResponse> checkPayPassword(String memberId, String password) {
        return api.checkPayPassword(memberId, password)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> closePay(String memberId, String prepayId) {
        return api.closePay(memberId, prepayId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> tradeDetail(String memberId, String tradeNo) {
        return api.tradeDetail(memberId, tradeNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * redStatus and pageNo are forwarded as given. The first page number and the page advance are
     * decided by the caller.
     */
    public Observable<ApiResponse> getRedPacketList(String memberId, String redStatus, int pageNo) {
        return api.getRedPacketList(memberId, redStatus, pageNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getStoreValueCardHome() {
        return api.getStoreValueCardHome(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getStoreValueCardDetail(String cardNo) {
        return api.getStoreValueCardDetail(CoreApplication.getSyMemberId(), cardNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getStoreValueCardDetailList(String cardNo, int pageNo) {
        return api.getStoreValueCardDetailList(CoreApplication.getSyMemberId(), cardNo, pageNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> syncStoreValueCardDetail(String cardNo) {
        return api.syncStoreValueCardDetail(CoreApplication.getSyMemberId(), cardNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> unbindStoreValueCard(String cardNo) {
        return api.unbindStoreValueCard(CoreApplication.getSyMemberId(), cardNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getBindStoreValueCardCaptcha(String cardNo) {
        return api.getBindStoreValueCardCaptcha(CoreApplication.getSyMemberId(), cardNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> bindStoreValueCardByCaptcha(String cardNo, String captcha) {
        return api.bindStoreValueCardByCaptcha(CoreApplication.getSyMemberId(), cardNo, captcha)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> bindStoreValueCardByPassword(String cardNo, String password) {
        return api.bindStoreValueCardByPassword(CoreApplication.getSyMemberId(), cardNo, password)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * Returns the raw ApiResponse; the subscriber reads from it whether a pay password is set.
     */
    public Observable<ApiResponse> checkPayPasswordStatus() {
        return api.checkPayPasswordStatus(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> transferStoreValueCardIntoBalance(
            String cardNo, String chargeAmount, String payPassword) {
        // chargeAmount is forwarded as a String without parsing, so "50.00" reaches the server
        // exactly as typed. The member id is read from CoreApplication at call time.
        return api.transferStoreValueCardIntoBalance(
                CoreApplication.getSyMemberId(), cardNo, chargeAmount, payPassword)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }
}
