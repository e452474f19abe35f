/*
 * Wraps every MineApi call in the same scheduler transformer from SchedulersCompat. For some calls
 * it also fills in the logged-in member's id or token, or the device id, so screens need not pass
 * them. Calls come in two kinds, those taking memberId as an argument and those reading it
 * themselves, so a caller must know which one it is using. Each method only builds an Observable
 * and the request starts on subscription, but values read from CoreApplication are captured at the
 * moment the method is called.
 */
package cn.teldavel.symall.ui.mine;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;
import cn.teldavel.symall.utils.DeviceUtil;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

public class MineServiceManager {

    /**
     * Created once per manager instance from the shared RetrofitServiceManager; every method below
     * goes through this proxy.
     */
    private final MineApi api = RetrofitServiceManager.getInstance().create(MineApi.class);

    /**
     * The transformer is applied to each call separately, so every returned Observable carries its
     * own scheduling. Without the compose it would keep whatever scheduling the Retrofit call
     * adapter gives it.
     */
    public Observable<ApiResponse> login(String userName, String password, String deviceId) {
        return api.login(userName, password, deviceId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> thirdLogin(String memberType, String openId,
                                              String unionId, String nickname,
                                              String portraitPath, String deviceId,
                                              String mobile) {
        // Arguments pass straight through in the order MineApi declares, so swapping nickname and
        // portraitPath here would silently send each under the other's key.
        return api.thirdLogin(memberType, openId, unionId, nickname, portraitPath, deviceId, mobile)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> captchaLogin(String mobile, String captcha, String deviceId) {
        return api.captchaLogin(mobile, captcha, deviceId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> register(String mobile, String captcha, String deviceId) {
        return api.register(mobile, captcha, deviceId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * memberId, mobile and verifyType all come from the caller; verifyType is forwarded unchanged
     * with no check here.
     */
    public Observable<ApiResponse> getCaptcha(String memberId, String mobile, String verifyType) {
        return api.getCaptcha(memberId, mobile, verifyType)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> setPassword(String memberId, String password, String againPassword) {
        return api.setPassword(memberId, password, againPassword)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getMobile(String userName) {
        return api.getMobile(userName)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> checkCaptcha(String memberId, String mobile, String captcha) {
        return api.checkCaptcha(memberId, mobile, captcha)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Member id and token are read now, not at subscription: an Observable built before login and
     * subscribed after it still carries the earlier values.
     */
    public Observable<ApiResponse> getMineHome() {
        String memberId = CoreApplication.getSyMemberId();
        String token =  CoreApplication.getSyToken();
        return api.getMineHome(memberId, token)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getMemberCode() {
        String memberId = CoreApplication.getSyMemberId();
        return api.getMemberCode(memberId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Only pageNo comes from the caller and memberId is taken from CoreApplication, so
     * getMemberCodeCoupon(2) sends the current member's id with pageNo=2.
     */
    public Observable<ApiResponse> getMemberCodeCoupon(int pageNo) {
        String memberId = CoreApplication.getSyMemberId();
        return api.getMemberCodeCoupon(memberId, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getMineMoreCouponList(long couponId, int pageNo) {
        String memberId = CoreApplication.getSyMemberId();
        return api.getMineMoreCouponList(memberId, couponId, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getMineMoreVirtualCouponList(String name, int pageNo) {
        String memberId = CoreApplication.getSyMemberId();
        return api.getMineMoreVirtualCouponList(memberId, name, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The collection and browse-history calls take memberId from the caller and do not consult
     * CoreApplication.
     */
    public Observable<ApiResponse> getGoodCollectionList(String memberId, String pageNo) {
        return api.getGoodCollectionList(memberId, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> deleteGoodCollection(String memberId, String ids) {
        return api.deleteGoodCollection(memberId, ids)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getMerchantCollectionList(String memberId, String pageNo) {
        return api.getMerchantCollectionList(memberId, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> deleteMerchantCollection(String memberId, String favoriteId) {
        return api.deleteMerchantCollection(memberId, favoriteId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getBrowseHistory(String memberId, String pageSize, String pageNo) {
        return api.getBrowseHistory(memberId, pageSize, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getDepot() {
        return api.getDepot()
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The app code is fixed, so every build queries the version service under SYMALL-ANDROID.
     */
    public Observable<ApiResponse> getVersionInfo() {
        return api.getVersionInfo("SYMALL-ANDROID")
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getShareInfo(String memberId, String shareType, String code, String grouponId) {
        return api.getShareInfo(memberId, shareType, code, grouponId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The login calls take deviceId from the caller, but this one derives it from DeviceUtil with
     * the application instance. The id sent is whatever DeviceUtil.getMyUUID returns at call time.
     */
    public Observable<ApiResponse> unregisterMiPush(String memberId, String regId) {
        String deviceId = DeviceUtil.getMyUUID(CoreApplication.getInstance());
        return api.unregisterMiPush(memberId, regId, deviceId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> checkJml() {
        String memberId = CoreApplication.getSyMemberId();
        return api.checkJml(memberId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Keeps the raw ResponseBody; the subscriber must consume and close it.
     */
    public Observable<ResponseBody> inviteFriend(String memberId, String productId, String merchantCode) {
        return api.inviteFriend(memberId, productId, merchantCode)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The settings and pay-password calls all take memberId explicitly, even though the class can
     * read it itself.
     */
    public Observable<ApiResponse> getSettingInfo(String memberId) {
        return api.getSettingInfo(memberId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    public Observable<ApiResponse> checkPayPasswordStatus(String memberId) {
        return api.checkPayPasswordStatus(memberId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> checkPayPassword(String memberId, String password) {
        return api.checkPayPassword(memberId, password)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> setPayPassword(String memberId, String oldPassword, String newPassword) {
        return api.setPayPassword(memberId, oldPassword, newPassword)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> setNoPassword(String memberId, String free, String password) {
        return api.setNoPassword(memberId, free, password)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> checkAutonym() {
        String memberId = CoreApplication.getSyMemberId();
        return api.checkAutonym(memberId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Pairs the caller's name and ID number with the stored member id and token; only these two
     * values come from the screen.
     */
    public Observable<ApiResponse> addAutonym(String realName,String idCardNo) {
        String memberId = CoreApplication.getSyMemberId();
        String token =  CoreApplication.getSyToken();
        return api.addAutonym(memberId,token,realName,idCardNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getAutonymInfo() {
        String memberId = CoreApplication.getSyMemberId();
        return api.getAutonymInfo(memberId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Reaches the feedback.add service by GET with the stored member id and sends no feedback
     * content.
     */
    public Observable<ApiResponse> getFeedbackHome() {
        String memberId = CoreApplication.getSyMemberId();
        return api.getFeedbackHome(memberId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Nothing is added to the body here, so any member id must already be inside requestBody.
     */
    public Observable<ApiResponse> submitFeedback(RequestBody requestBody) {
        return api.submitFeedback(requestBody)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getFeedbackList(int pageNo) {
        String memberId = CoreApplication.getSyMemberId();
        // Page size is fixed at 20, so getFeedbackList(3) asks for pageNo=3&pageSize=20. Callers
        // cannot pass a page size, so changing it means editing this line.
        int pageSize = 20;
        return api.getFeedbackList(memberId,pageNo,pageSize)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
}
