/*
 * Wraps each GroupMemberApi endpoint in a method that fills in the arguments the app already holds
 * and returns the Observable<ApiResponse> after passing it through
 * SchedulersCompat.applyIoSchedulers. Shared arguments are read at call time from three places:
 * the member id from CoreApplication.getSyMemberId(), the "groupId" preference with a fixed
 * fallback, and the "token" preference. Presenters such as GroupMemberPresenter call these methods
 * and subscribe to the result, which is when the request is actually made. Nothing is cached here,
 * so a changed member id or stored group id applies from the next call on.
 */
package cn.teldavel.symall.ui.group_member;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;

import rx.Observable;

/**
 * Holds no per-request state, so one instance can serve any number of calls, and each method
 * builds a fresh Observable.
 */
public class GroupMemberServiceManager {

    /**
     * Retrofit proxy for GroupMemberApi, set once in the constructor; every method goes through
     * it.
     */
    private GroupMemberApi api;

    public GroupMemberServiceManager() {
        // The proxy comes from the RetrofitServiceManager singleton, so that instance's base URL
        // and call adapter decide where the /router.do paths resolve and how the Observable return
        // type is produced.
        this.api = RetrofitServiceManager.getInstance().create(GroupMemberApi.class);
    }

    // 会员首页
    public Observable<ApiResponse> getHomeInfo(String memberId, String groupId) {
        // memberId and groupId pass straight through from the caller, unlike most methods here,
        // which look them up; GroupMemberPresenter supplies both.
        return api.getHomeInfo(memberId, groupId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 注册
    public Observable<ApiResponse> register(String memberId) {
        return api.register(memberId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取成长值明细
    public Observable<ApiResponse> getGrowthList(int pageNo) {
        // The group id comes from the "groupId" preference and falls back to a fixed id when
        // nothing is stored. The stored value must be a String, or the cast throws
        // ClassCastException. The same lookup and fallback are repeated in the card, point, mall,
        // exchange and rank methods below, so changing the key or the fallback means changing
        // every copy.
        String groupId = (String) SharedPreferencesUtil.getInstance()
                .get("groupId", "34061a1f1dc60ef374fd179899116dd5");
        // pageNo is sent as its decimal value with no bounds check here; the first page number and
        // the end-of-list handling are left to the server and the caller.
        return api.getGrowthList(groupId, pageNo).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());

    }

    // 获取卡包卡列表
    public Observable<ApiResponse> getCardList() {
        // The member id is read from CoreApplication at call time instead of being taken as an
        // argument, so the request carries whatever getSyMemberId() returns at that moment.
        return api.getCardList(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取卡包一卡通明细
    public Observable<ApiResponse> getCardOnlineTicketList(String cardNo, String month) {
        // month is forwarded as given; nothing here parses or checks its format.
        return api.getCardOnlineTicketList(CoreApplication.getSyMemberId(), cardNo, month)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取卡包一卡通明细详情
    public Observable<ApiResponse> getCardOnlineTicketDetail(String deptId, String deptName, String saleId, String saleDate) {
        // Unlike its list counterpart, this call sends no member id; the record is selected only
        // by the four sale fields passed in.
        return api.getCardOnlineTicketDetail(deptId, deptName, saleId, saleDate)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 绑定卡
    public Observable<ApiResponse> bindCard(String cardNo, String mobile, String captcha) {
        // Only cardNo, mobile and captcha vary per call; groupId follows the preference lookup
        // described at getGrowthList.
        String groupId = (String) SharedPreferencesUtil.getInstance()
                .get("groupId", "34061a1f1dc60ef374fd179899116dd5");
        return api.bindCard(groupId, cardNo, mobile, captcha)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取验证码
    public Observable<ApiResponse> getCaptcha(String mobile) {
        // verifyType is always the constant "12" here, so callers cannot choose another value
        // through this method.
        return api.getCaptcha(mobile, CoreApplication.getSyMemberId(), "12")
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取卡包内会员卡详情
    public Observable<ApiResponse> getCardDetail(String cardNo) {
        // Same stored group id lookup and fallback as getGrowthList.
        String groupId = (String) SharedPreferencesUtil.getInstance()
                .get("groupId", "34061a1f1dc60ef374fd179899116dd5");
        return api.getCardDetail(groupId, cardNo).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 卡解绑
    public Observable<ApiResponse> unBindCard(String cardNo) {
        String groupId = (String) SharedPreferencesUtil.getInstance()
                .get("groupId", "34061a1f1dc60ef374fd179899116dd5");
        // Unbinding sends only the group id and card number; no member id or captcha goes with it.
        return api.unBindCard(groupId, cardNo).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取商超卡积分明细
    public Observable<ApiResponse> getSupermarketPointByMonth(String cardNo, String month) {
        // The supermarket and mall monthly point calls differ only in service name; both take the
        // current member id, the card number and the month.
        return api.getSupermarketPointByMonth(CoreApplication.getSyMemberId(), cardNo, month)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取商城卡积分明细
    public Observable<ApiResponse> getMallPointByMonth(String cardNo, String month) {
        return api.getMallPointByMonth(CoreApplication.getSyMemberId(), cardNo, month)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取卡包会员卡信息
    public Observable<ApiResponse> getExchangeCardInfo(String cardNo) {
        // Same stored group id lookup and fallback as getGrowthList.
        String groupId = (String) SharedPreferencesUtil.getInstance()
                .get("groupId", "34061a1f1dc60ef374fd179899116dd5");
        return api.getExchangeCardInfo(groupId, cardNo).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 卡包积分兑换
    public Observable<ApiResponse> exchangeCardPoint(String cardNo, String memberId, String integralValue, String cardBusinesType) {
        // Unlike the card-info call above, the member id is a parameter here rather than read from
        // CoreApplication; integralValue and cardBusinesType are passed through as untouched
        // strings.
        String groupId = (String) SharedPreferencesUtil.getInstance()
                .get("groupId", "34061a1f1dc60ef374fd179899116dd5");
        return api.exchangeCardPoint(groupId, cardNo, memberId, integralValue, cardBusinesType)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取线上积分列表
    public Observable<ApiResponse> getOnLinePointList(int pageNo) {
        // Same stored group id lookup and fallback as getGrowthList.
        String groupId = (String) SharedPreferencesUtil.getInstance()
                .get("groupId", "34061a1f1dc60ef374fd179899116dd5");
        return api.getOnLinePointList(groupId, pageNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 商城首页返回信息
    public Observable<ApiResponse> getMallHomeInfo() {
        String groupId = (String) SharedPreferencesUtil.getInstance()
                .get("groupId", "34061a1f1dc60ef374fd179899116dd5");
        return api.getMallHomeInfo(groupId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取积分兑换商品列表
    public Observable<ApiResponse> getExchangeProductList(String integralCategory, String integralValue, int pageNo) {
        // No member or group id is attached; the list is selected only by category, point value
        // and page.
        return api.getExchangeProductList(integralCategory, integralValue, pageNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取积分兑换商品详情
    public Observable<ApiResponse> getExchangeProduct(String productId) {
        // The argument order differs from this wrapper's: the API takes productId first, then the
        // current member id.
        return api.getExchangeProduct(productId, CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 积分兑换商品
    public Observable<ApiResponse> exchangeProduct(String memberId, String productId) {
        // memberId comes from the caller while groupId comes from preferences; the API orders them
        // memberId, groupId, productId.
        String groupId = (String) SharedPreferencesUtil.getInstance()
                .get("groupId", "34061a1f1dc60ef374fd179899116dd5");
        return api.exchangeProduct(memberId, groupId, productId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取积分兑换记录列表
    public Observable<ApiResponse> getExchangeRecordList(String memberId, int pageNo) {
        // Pass-through of the caller's member id and page, with no lookup.
        return api.getExchangeRecordList(memberId, pageNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取积分兑换记录详情
    public Observable<ApiResponse> getExchangeRecordDetail(String memberId, String recordId) {
        return api.getExchangeRecordDetail(memberId, recordId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());}

    // 积分领用核销
    public Observable<ApiResponse> verifyExchangeRecord(String recordId, String password) {
        // The record is verified for the current member; recordId and password are sent unchanged
        // as query values.
        return api.verifyExchangeRecord(CoreApplication.getSyMemberId(), recordId, password)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 等级权益列表
    public Observable<ApiResponse> getRankPrivilegeList() {
        // Same stored group id lookup and fallback as getGrowthList.
        String groupId = (String) SharedPreferencesUtil.getInstance()
                .get("groupId", "34061a1f1dc60ef374fd179899116dd5");
        return api.getRankPrivilegeList(groupId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 检测实名认证
    public Observable<ApiResponse> checkAutonym() {
        return api.checkAutonym(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 领取券
    public Observable<ApiResponse> receiveRankPrivilegeCoupon() {
        return api.receiveRankPrivilegeCoupon(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取天天签到信息
    public Observable<ApiResponse> getDaySignInfo1() {
        // Uses the api.member.task variant (getDaySignInfo1), not the mobile.member.task one the
        // API also declares.
        return api.getDaySignInfo1(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 天天签到
    public Observable<ApiResponse> daySign1() {
        // Likewise calls daySign1, the api.member.task.signin service.
        return api.daySign1(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 按月获取签到
    public Observable<ApiResponse> getSignMonth(String yyyyMM) {
        // yyyyMM is sent under a query key of the same name as given, so the caller is responsible
        // for formatting the month.
        return api.getSignMonth(CoreApplication.getSyMemberId(), yyyyMM)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 判断是否可以补签
    public Observable<ApiResponse> checkCounterSign() {
        return api.checkCounterSign(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 补签
    public Observable<ApiResponse> counterSign(String day) {
        // day is sent as given. checkCounterSign is the separate call that asks whether a make-up
        // sign-in is allowed, and nothing here requires calling it first.
        return api.counterSign(CoreApplication.getSyMemberId(), day)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取可以赠送的商品礼包券
    public Observable<ApiResponse> getCounterSignCard() {
        // The token is read from the "token" preference on each call and sent with the member id;
        // sendCounterSignCard repeats the same lookup.
        String token = SharedPreferencesUtil.getInstance().getString("token");
        return api.getCounterSignCard(CoreApplication.getSyMemberId(), token)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 赠送商品券
    public Observable<ApiResponse> sendCounterSignCard(String sn) {
        String token = SharedPreferencesUtil.getInstance().getString("token");
        return api.sendCounterSignCard(CoreApplication.getSyMemberId(), token, sn)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取每日签到商品列表
    public Observable<ApiResponse> getDaySignProductList(int pageNo) {
        // Only the page number is sent, so the list does not depend on the member.
        return api.getDaySignProductList(pageNo).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取签到有礼信息
    public Observable<ApiResponse> getSignActivityHome() {
        return api.getSignActivityHome(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取签到有礼商品列表
    public Observable<ApiResponse> getSignActivityProductList(int pageNo) {
        return api.getSignActivityProductList(CoreApplication.getSyMemberId(), pageNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取积分天堂信息
    public Observable<ApiResponse> getPointParadiseHome() {
        return api.getPointParadiseHome(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取积分福利商品列表
    public Observable<ApiResponse> getIntegralProductList(String categoryType, String regionType, int pageNo) {
        // categoryType and regionType pass through; this shares its service name with
        // getExchangeProductList but uses version 2.1 and different parameters.
        return api.getIntegralProductList(categoryType, regionType, pageNo)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取任务中心信息
    public Observable<ApiResponse> getTaskCentre() {
        return api.getTaskCentre(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 完成分享任务
    public Observable<ApiResponse> shareTask() {
        return api.shareTask(CoreApplication.getSyMemberId())
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取抽奖首页信息
    public Observable<ApiResponse> getLotteryHome() {
        // lotteryCode is always the constant "jtjfcj", so every home request targets that one
        // code. drawLottery and getLotteryRecord instead take a lotteryId from the caller.
        return api.getLotteryHome(CoreApplication.getSyMemberId(), "jtjfcj")
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 抽奖
    public Observable<ApiResponse> drawLottery(String lotteryId) {
        return api.drawLottery(CoreApplication.getSyMemberId(), lotteryId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 领取奖品
    public Observable<ApiResponse> sendLottery(long lotteryPrizeId, long lotteryRecordId) {
        // Prize and record ids are long values sent as decimal text alongside the current member
        // id.
        return api.sendLottery(CoreApplication.getSyMemberId(), lotteryPrizeId, lotteryRecordId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 获取中奖记录
    public Observable<ApiResponse> getLotteryRecord(int pageNo, String lotteryId) {
        // The wrapper takes pageNo before lotteryId and prepends the current member id, matching
        // the API's order.
        return api.getLotteryRecord(CoreApplication.getSyMemberId(), pageNo, lotteryId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    // 添加到购物车
    public Observable<ApiResponse> addToCart(String merchantCode,
                                             String warehouse,
                                             String productId,
                                             String quantity,
                                             String specifics,
                                             String cartType,
                                             String salesAccountId) {
        // The current member id is prepended to the seven caller values. quantity is a String, so
        // the caller formats the count.
        return api.addToCart(CoreApplication.getSyMemberId(), merchantCode, warehouse,
                productId, quantity, specifics, cartType, salesAccountId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }
}
